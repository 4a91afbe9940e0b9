/*
 * Shows a follow-state button. It inflates a layout holding one text view and styles it from the
 * relationTheme attribute. It then switches the label, the text color and the selected state among
 * four relations. setTheme fills the two color fields that every show method reads, so the theme
 * must be applied before the first show call, as init does.
 */
package com.gartetro.keep.commonui.widget

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.Gravity
import android.widget.RelativeLayout
import android.widget.TextView
import com.gartetro.keep.commonui.R
import d.h.b.a

/**
 * 跟关注跟关系相关的控件
 *
 * @param context Context
 * @param attrs AttributeSet?
 * @param defStyleAttr Int
 */
class RelationLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * The text view is looked up on first access. That happens in setTheme, after init has
     * inflated the layout; any earlier access would find no text view.
     */
    private val textFollowLazy by lazy { findViewById<TextView>(R.id.text_follow) }
    private var selectedTextColor = 0
    private var normalTextColor = 0

    init {
        init(context, attrs)
    }

    fun init(context: Context, attrs: AttributeSet?) {
        inflate(context, R.layout.item_relation, this)

        val typedArray: TypedArray =
            context.obtainStyledAttributes(attrs, R.styleable.RelationLayout)
        // The theme defaults to 0 when the attribute is absent.
        val relationTheme = typedArray.getInteger(R.styleable.RelationLayout_relationTheme, 0)

        setTheme(relationTheme)
        typedArray.recycle()
        // Runs after setTheme so the first label picks up the theme's normal color.
        showFollow()
    }

    fun showFollow() {
        // The selected state is true only for the followed and mutual relations.
        isSelected = false
        textFollowLazy.setText(R.string.follow_string)
        textFollowLazy.setTextColor(normalTextColor)
    }

    fun showFollowed() {
        isSelected = true
        textFollowLazy.setText(R.string.followed_string)
        textFollowLazy.setTextColor(selectedTextColor)
    }

    fun showFollowBack() {
        isSelected = false
        textFollowLazy.setText(R.string.follow_back_string)
        textFollowLazy.setTextColor(normalTextColor)
    }

    fun showMutual() {
        isSelected = true
        textFollowLazy.setText(R.string.mutually_string)
        textFollowLazy.setTextColor(selectedTextColor)
    }

    fun setRelation(relation:Int){
        // Example: 2 shows the followed label, while 0, negative values and anything above 3 fall
        // back to the plain follow label.
        when(relation){
            1 -> showFollowBack()
            2 -> showFollowed()
            3 -> showMutual()
            else -> showFollow()
        }
    }



    fun setTheme(relationTheme: Int) {
        // Only the values 0 to 3 are handled, and any other value leaves the size, background,
        // colors and gravity as they were. Changing the theme does not recolor the current text
        // until the next show call, because only the show methods apply the color fields.
        when (relationTheme) {
            0 -> {
                textFollowLazy.setTextSize(11.0f)//sp
                setBackgroundResource(R.drawable.selector_relation_light_green)//绿色
                selectedTextColor = a.b(context ,R.color.light_green)
                normalTextColor = a.b(context ,R.color.white)
                gravity = Gravity.CENTER
            }

            1 -> {
                textFollowLazy.setTextSize(12.0f)//sp
                setBackgroundResource(R.drawable.selector_relation_white_stroke)
                normalTextColor = a.b(context , R.color.white)
                selectedTextColor = a.b(context , R.color.white)
                gravity = Gravity.CENTER
            }

            2 -> {
                textFollowLazy.setTextSize(11.0f)//sp
                setBackgroundResource(R.drawable.selector_relation_transparent)
                normalTextColor = a.b(context , R.color.white)
                selectedTextColor = a.b(context , R.color.white)
                gravity = Gravity.CENTER
            }
            3 -> {
                textFollowLazy.setTextSize(12.0f)//sp
                setBackgroundResource(R.drawable.selector_relation_transparent_green)
                normalTextColor = a.b(context , R.color.light_green)
                selectedTextColor = a.b(context , R.color.purple_50)
                gravity = Gravity.CENTER
            }
        }
    }
}
