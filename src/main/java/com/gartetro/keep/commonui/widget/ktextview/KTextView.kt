/*
 * Renders text by building an android.text.Layout from the settings kept in a TextStyle, then
 * drawing it at an offset worked out from padding and gravity. Attributes are read once at
 * construction into that style. The setters change the style and then either drop the layout
 * through refreshLayout or rebuild it with makeLayout. onMeasure builds a layout synchronously at
 * the available width, sizes the view from the widest line and the capped height, and may rebuild
 * on AsyncRunner with fewer lines when the height cuts the text. While such a background build
 * runs, reading layout blocks on a shared lock until the builder stores its result and notifies.
 */
package com.gartetro.keep.commonui.widget.ktextview

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Typeface
import android.text.Layout
import android.text.TextPaint
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import app.base.common.ui.widget.touch.TouchBlocker
import app.util4.AppResources
import app.util4.AsyncRunner
import app.text.layout.builder.LayoutBuilder
import com.gartetro.keep.common.utils.ViewUtils
import com.gartetro.keep.commonui.R

/**
 * A text view that draws its text through a [Layout] built from a [TextStyle].
 */
open class KTextView @JvmOverloads constructor(context: Context, private val attrs: AttributeSet? = null, defStyle: Int = 0) : View(context, attrs, defStyle) {

    /**
     * Codes read from the android:ellipsize attribute. -1 is only the default used when the
     * attribute is absent. setEllipsize(Int) maps codes 1 to 4 onto TextUtils.TruncateAt and
     * leaves the style unchanged for any other code.
     */
    private val ellipsizeNone = -1
    private val ellipsizeStart = 1
    private val ellipsizeMiddle = 2
    private val ellipsizeEnd = 3
    private val ellipsizeMarquee = 4
    private val style = TextStyle()
    private val tag = "KTextView"
    /**
     * Monitor shared by the layout getter and the background build in makeLayout. The builder
     * holds it for the whole build, so a reader that enters it afterwards finds loading already
     * false.
     */
    private val lock = Object()

    //true while a layout is being built asynchronously
    @Volatile
    private var loading: Boolean = false

    //true while a reader waits for the asynchronously built layout
    @Volatile
    private var waiting: Boolean = false

    private var ellipsizeDisabled: Boolean = false
    /**
     * Number of lines that fit the measured height, set by updateTruncatedLine. When positive it
     * replaces maxLines in createLayoutBuilder, and -1 means no height limit; setMaxLines resets
     * it.
     */
    private var truncatedLine: Int = -1

    var layout: Layout? = null
        private set
        get() {
            //wait for the layout that is being built asynchronously
            if (loading) {
                // loading is checked again under the lock because the build may have finished
                // between the first check and acquiring the monitor. waiting tells the builder
                // that a notifyAll is needed.
                synchronized(lock) {
                    if (loading) {
                        waiting = true
                        lock.wait()
                    }
                    waiting = false
                    return field
                }
            } else {
                return field
            }
        }

    /**
     * Text and layout attributes of a [KTextView].
     */
    internal class TextStyle constructor(

            //text
            var text: CharSequence = "",
            //layout param
            var gravity: Int = 0,
            var lineSpacingMultiplier: Float = DEFAULT_LINE_SPACING_MULTIPLIER,
            var lineSpacingExtra: Int = DEFAULT_GRAVITY,
            var textSize: Int = DEFAULT_TEXT_SIZE,
            var maxLines: Int = Int.MAX_VALUE,
            var ellipsize: TextUtils.TruncateAt? = null,

            var typeface: Typeface? = null,
            var textColor: ColorStateList? = null,
            var textStyle: Int = DEFAULT_STYLE,

            //`maxWidth` work only when the view's width is `WRAP_CONTENT`
            var maxWidth: Int = DEFAULT_MAX_WIDTH,

            //maxLength work for all ,include the view's width is `MATCH_PARENT`
            var maxLength: Int = NO_MAX_LENGTH) {
        companion object {
            val NO_MAX_LENGTH = -1
            private val DEFAULT_GRAVITY = 0
            private val DEFAULT_MAX_WIDTH = Int.MAX_VALUE
            private val DEFAULT_TEXT_SIZE = ViewUtils.spToPx(13)
            private val DEFAULT_LINE_SPACING_MULTIPLIER = 1.0f
            private val DEFAULT_STYLE = 0
            /**
             * Resolved from resources on first access only, then reused for every view without a
             * textColor attribute.
             */
            private val DEFAULT_COLOR = lazy { ColorStateList.valueOf(AppResources.getColor(R.color.gray_33)) }
            val defaultTextColor: ColorStateList
                get() = DEFAULT_COLOR.value
        }
    }

    init {

        getAttr()
        setOnTouchListener(TouchBlocker.listener())
    }

    private fun getAttr() {

        val a = context.obtainStyledAttributes(attrs, R.styleable.KTextView)
        // Text size is read here but applied last through setTextSize in pixels, so the style
        // default stands in when the attribute is absent.
        val textSize = a.getDimension(R.styleable.KTextView_android_textSize, style.textSize.toFloat())
        style.lineSpacingExtra = a.getDimensionPixelSize(R.styleable.KTextView_android_lineSpacingExtra, style.lineSpacingExtra)
        style.lineSpacingMultiplier = a.getFloat(R.styleable.KTextView_android_lineSpacingMultiplier, style.lineSpacingMultiplier)
        style.gravity = a.getInt(R.styleable.KTextView_android_gravity, style.gravity)
        style.maxLines = a.getInt(R.styleable.KTextView_android_maxLines, style.maxLines)
        style.textStyle = a.getInt(R.styleable.KTextView_android_textStyle, style.textStyle)
        val typeface = a.getInt(R.styleable.KTextView_android_typeface, 0)
        style.maxWidth = a.getDimensionPixelSize(R.styleable.KTextView_android_maxWidth, style.maxWidth)
        val ellipsize = a.getInt(R.styleable.KTextView_android_ellipsize, ellipsizeNone)
        val colors = a.getColorStateList(R.styleable.KTextView_android_textColor)
        if (colors != null) {
            style.textColor = colors
        } else {
            style.textColor = TextStyle.defaultTextColor
        }
        val txtId = R.styleable.KTextView_android_text
        val id = a.getResourceId(txtId, 0)
        // A string resource reference is resolved with getString, and a literal value is kept as
        // the styled CharSequence. A missing or empty value becomes an empty string.
        var text = if (id != 0) {
            resources.getString(id)
        } else {
            val it = a.getText(txtId)
            if (it.isNullOrEmpty()) "" else it
        }
        style.text = text
        style.maxLength = a.getInt(R.styleable.KTextView_android_maxLength, style.maxLength)

        a.recycle()
        // These calls run after recycle because they only use values already copied out of the
        // TypedArray. setGravity fills in START and TOP when the attribute lacks a horizontal or
        // vertical part.
        applyFontFamily(typeface)
        setEllipsize(ellipsize)
        setGravity(style.gravity)
        setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
    }

    /**
     * Maps 1, 2 and 3 to the sans-serif, serif and monospace families. Any other value gives null,
     * which Typeface.create in createLayoutBuilder treats as the default family. The style changes
     * without rebuilding the layout.
     */
    fun applyFontFamily(typeface: Int) {
        style.typeface = when (typeface) {
            1 -> Typeface.SANS_SERIF
            2 -> Typeface.SERIF
            3 -> Typeface.MONOSPACE
            else -> null
        }
    }

    fun getAttrs(): AttributeSet? {

        return attrs
    }

    private fun setEllipsize(ellipsize: Int) {
        when (ellipsize) {
            ellipsizeStart -> style.ellipsize = TextUtils.TruncateAt.START

            ellipsizeMiddle -> style.ellipsize = TextUtils.TruncateAt.MIDDLE

            ellipsizeEnd -> style.ellipsize = TextUtils.TruncateAt.END

            ellipsizeMarquee -> style.ellipsize = TextUtils.TruncateAt.MARQUEE
        }
    }

    /**
     * Width left for text inside the padding. It is zero or negative until the view has been
     * measured, which onDraw checks.
     */
    fun getBoxWidth(): Int {

        return measuredWidth - paddingLeft - paddingRight
    }

    private fun getBoxHeight(): Int {

        return measuredHeight - paddingTop - paddingBottom
    }

    /**
     * Alignment is baked into the built layout, which is why setGravity rebuilds only when the
     * horizontal part changes.
     */
    private fun getLayoutAlignment(): Layout.Alignment {

        return when (style.gravity and Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK) {
            Gravity.LEFT -> Layout.Alignment.valueOf("ALIGN_LEFT")

            Gravity.CENTER_HORIZONTAL -> Layout.Alignment.ALIGN_CENTER

            Gravity.RIGHT -> Layout.Alignment.valueOf("ALIGN_RIGHT")

            Gravity.START -> Layout.Alignment.ALIGN_NORMAL

            Gravity.END -> Layout.Alignment.ALIGN_OPPOSITE

            else -> Layout.Alignment.ALIGN_NORMAL
        }
    }

    /**
     * Shifts the layout horizontally inside the padded box, with the mask folding START into LEFT
     * and END into RIGHT. Example: paddingLeft 10, box 200 and layout 120 give 90 for RIGHT and 10
     * + 40 = 50 for center. A layout at least as wide as the box stays at paddingLeft.
     */
    private fun getLeftOffset(): Int {

        var offset = paddingLeft

        if (layout != null) {
            val gravity = style.gravity and Gravity.HORIZONTAL_GRAVITY_MASK
            if (gravity == Gravity.LEFT) {
                return offset
            }
            val boxWidth = getBoxWidth()
            val layoutWidth = layout!!.width
            if (layoutWidth >= boxWidth) {
                return offset
            }
            offset += if (gravity == Gravity.RIGHT) boxWidth - layoutWidth else (boxWidth - layoutWidth) / 2
        }
        return offset
    }

    /**
     * Vertical counterpart of getLeftOffset. Example: measuredHeight 100, padding 8 top and bottom
     * and a layout 40 high. BOTTOM gives 100 - 40 - 8 = 52, and center gives (84 - 40) / 2 + 8 =
     * 30. A layout at least as tall as the box starts at paddingTop.
     */
    private fun getTopOffset(): Int {

        var offset = paddingTop

        if (layout != null) {
            val gravity = style.gravity and Gravity.VERTICAL_GRAVITY_MASK
            if (gravity == Gravity.TOP || gravity == 0) {
                return offset
            }
            val boxHeight = getBoxHeight()
            val layoutHeight = layout!!.height
            if (layoutHeight >= boxHeight) {
                return offset
            }
            when (gravity) {
                Gravity.BOTTOM -> {
                    offset = measuredHeight - layoutHeight - paddingBottom
                    if (offset < paddingTop) {
                        return paddingTop
                    }
                }
                else -> offset = (boxHeight - layoutHeight) / 2 + paddingTop
            }
        }
        return offset
    }

    /**
     * change the text and refresh layout
     */
    open fun setText(text: CharSequence?) {
        // Forcing the refresh matters when there is no layout yet, for example after empty text,
        // since refreshLayout otherwise requests nothing. A null argument is stored as an empty
        // string.
        if (style.text != text) {
            style.text = text ?: ""
            refreshLayout(true)
        }
    }

    fun clearLayout() {
        layout = null
    }

    /**
     * Builds a layout for the given content width. With sync true it is built on the calling
     * thread and is ready on return. With sync false the build is handed to AsyncRunner, and
     * readers of layout block until it is stored.
     */
    fun makeLayout(width: Int, sync: Boolean) {
        if (style.text.isEmpty()) {
            layout = null
            return
        }
        //make max length work
        if (style.maxLength != TextStyle.NO_MAX_LENGTH) {
            var maxLength = style.maxLength
            if (maxLength < 0) {
                maxLength = style.text.length
            } else if (maxLength > style.text.length) {
                maxLength = style.text.length
            }
            style.text = style.text.subSequence(0, maxLength)
        }
        val layoutBuilder = createLayoutBuilder(style.text, width)
        if (sync) {
            layout = layoutBuilder.build()
            val message = "main makeNewLayout:$layout"
            // draw once off screen with the new layout
            AsyncRunner.execute { layout?.draw(Canvas()) }
        } else {
            // Set before scheduling so that any read of layout from now on waits for this build.
            loading = true
            AsyncRunner.execute {
                synchronized(lock) {
                    layout = layoutBuilder.build()
                    loading = false
                    if (waiting) {
                        lock.notifyAll()
                    }
                    Log.w(tag, "io makeNewLayout:$layout")
                    // draw once off screen with the new layout
                    layout?.draw(Canvas())
                }
            }
        }
    }

    /**
     * A positive truncatedLine takes the place of maxLines, so a height-limited rebuild keeps only
     * the lines that fit. The typeface combines the family with the textStyle bits.
     */
    fun createLayoutBuilder(text: CharSequence, width: Int): LayoutBuilder {
        return LayoutBuilder().apply {
            setWidth(width)
            setText(text)
            setTextSize(style.textSize)
            setMaxLines(
                    if (truncatedLine > 0) truncatedLine
                    else style.maxLines
            )
            setAlignment(getLayoutAlignment())
            setLineSpacingMultiplier(style.lineSpacingMultiplier)
            setLineSpacingExtra(style.lineSpacingExtra)
            setIncludePad(true)
            setTextColor(style.textColor)
            setTypeface(Typeface.create(style.typeface, style.textStyle))
            if (!ellipsizeDisabled) {
                setEllipsize(style.ellipsize)
            }
        }
    }

    /**
     * Drops the current layout and requests a new one;
     * [makeLayoutForce] requests it even when there is no layout yet.
     */
    internal fun refreshLayout(makeLayoutForce: Boolean = false) {
        // Without a layout and without force nothing is requested, because the next measure or
        // draw builds a layout anyway.
        val hadLayout = layout != null
        if (hadLayout) {
            clearLayout()
        }
        if (hadLayout || makeLayoutForce) {
            requestLayout()
            invalidate()
        }
    }

    fun measureLayoutHeight(layout: Layout?): Int {
        if (layout == null) return 0
        val allLineHeight = layout.height
        val lineHeight = if (layout.lineCount > style.maxLines) {
            layout.getLineTop(style.maxLines)
        } else {
            allLineHeight
        }

        return Math.max(lineHeight, suggestedMinimumHeight)
    }

    /**
     * Returns the width of the widest line, or -1 if any line but the last one
     * does not end with a line break.
     */
    fun getMaxLineWidth(layout: Layout?): Int {
        if (layout == null) return -1
        var width = 0.0f
        val lines = layout.lineCount
        val text = layout.text
        // Wrapped lines make the line widths depend on the build width, so -1 tells onMeasure to
        // use the desired width of the whole text instead. Example: two lines ending in a break,
        // 80.3 and 120.2 wide, give 121.
        for (i in 0 until lines - 1) {
            if (text[layout.getLineEnd(i) - 1] != '\n') {
                return -1
            }
        }
        for (i in 0 until lines) {
            val lineWidth = layout.getLineWidth(i)
            width = Math.max(width, lineWidth)
        }
        return Math.ceil(width.toDouble()).toInt()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Nothing is drawn before the view has content width. A missing layout is then built on
        // the UI thread at that width.
        if (getBoxWidth() <= 0) return

        if (layout == null) {
            makeLayout(getBoxWidth(), true)
        }

        canvas.save()
        canvas.translate(getLeftOffset().toFloat(), getTopOffset().toFloat())
        layout?.draw(canvas)
        canvas.restore()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val widthMode = View.MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = View.MeasureSpec.getMode(heightMeasureSpec)
        var widthSize = View.MeasureSpec.getSize(widthMeasureSpec)
        var heightSize = View.MeasureSpec.getSize(heightMeasureSpec)
        if (widthMode != View.MeasureSpec.EXACTLY) {
            // With an AT_MOST or UNSPECIFIED width and no layout yet, a first layout is built at
            // the widest allowed width, limited by maxWidth, so the natural line widths can be
            // read.
            if (layout == null && style.text.isNotEmpty()) {
                val available = if (widthMode == View.MeasureSpec.AT_MOST) Math.min(widthSize, style.maxWidth) else style.maxWidth
                makeLayout(Math.max(available - paddingLeft - paddingRight, 0), true)
            }
            if (layout == null || style.text.length <= 0) {
                widthSize = 0
            } else {
                var lineWidth = getMaxLineWidth(layout!!)
                if (lineWidth < 0) {
                    lineWidth = Math.ceil(Layout.getDesiredWidth(style.text, 0, style.text.length, getPaint()).toDouble()).toInt()
                }
                // Text width plus padding, capped by the AT_MOST size.
                val measuredWidth = lineWidth + (paddingLeft + paddingRight)
                widthSize = if (widthMode == View.MeasureSpec.AT_MOST) Math.min(measuredWidth, widthSize) else measuredWidth
            }
        }
        if (widthMode != View.MeasureSpec.EXACTLY) {
            widthSize = Math.min(widthSize, style.maxWidth)
        }
        // The layout is rebuilt synchronously when it is missing or wider than the final text
        // width, so it matches the width just chosen.
        var textWidth = widthSize - paddingLeft - paddingRight
        if (layout != null) {
            if (layout!!.width > textWidth) {
                makeLayout(textWidth, true)
            }
        } else {
            makeLayout(textWidth, true)
        }

        // Unless the height is exact, it is the height of the lines up to maxLines, capped by an
        // AT_MOST size, plus padding. With no layout it is 0.
        if (heightMode != View.MeasureSpec.EXACTLY) {
            heightSize = if (layout != null) {
                val top = measureLayoutHeight(layout)
                var height = if (heightMode == View.MeasureSpec.AT_MOST) Math.min(top, heightSize) else top
                paddingTop + paddingBottom + height
            } else {
                0
            }
        }
        //limit the lines to the available height
        updateTruncatedLine(heightSize - paddingTop - paddingBottom)
        // When the available height cuts the text, the layout is rebuilt on AsyncRunner with
        // truncatedLine as its line limit, and the getter makes later readers wait for it.
        if (truncatedLine > 0 && style.maxLines != truncatedLine) {
            makeLayout(widthSize - paddingLeft - paddingRight, false)
        }
        setMeasuredDimension(widthSize, heightSize)
    }

    /**
     * Missing horizontal or vertical parts default to START and TOP, so CENTER_VERTICAL alone
     * becomes START | CENTER_VERTICAL. Only a horizontal change rebuilds the layout, in the
     * background at its old width, because vertical placement is applied by getTopOffset at draw
     * time.
     */
    fun setGravity(gravity: Int) {
        val gravity = if ((gravity and Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK) == 0) gravity or Gravity.START else gravity
        val gravity2 = if ((gravity and Gravity.VERTICAL_GRAVITY_MASK) == 0) gravity or Gravity.TOP else gravity
        if (style.gravity == gravity2) return
        val horizontalGravityChanged = (gravity2 and Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK) != (style.gravity and Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK)
        style.gravity = gravity2
        if (layout != null && horizontalGravityChanged) {
            makeLayout(layout?.width ?: 0, false)
        }
        invalidate()
    }

    fun setLineSpacing(extra: Int, multiplier: Float) {
        style.lineSpacingExtra = extra
        style.lineSpacingMultiplier = multiplier
        refreshLayout()
        invalidate()
    }

    fun setMaxLines(maxLines: Int) {
        if (style.maxLines != maxLines) {
            style.maxLines = maxLines
            truncatedLine = -1
            refreshLayout()
        }
    }

    /**
     * The paint of the current layout is updated at once, while the stored color list is used by
     * later builds.
     */
    fun setTextColor(color: Int) {
        val paint = getPaint()
        if (paint != null) {
            paint.color = color
        }
        style.textColor = ColorStateList.valueOf(color)
        invalidate()
    }

    fun setTextSize(size: Float) {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, size)
    }

    /**
     * The converted size is truncated to whole pixels. setTextSize(Float) passes SP.
     */
    fun setTextSize(unit: Int, size: Float) {
        setTextSizePx(TypedValue.applyDimension(unit, size, resources.displayMetrics).toInt(), true)
    }

    fun setTextSizePx(textSizePx: Int, refresh: Boolean) {
        if (style.textSize != textSizePx) {
            style.textSize = textSizePx
            // Without a layout nothing is refreshed, and the new size takes effect when the next
            // layout is built.
            if (refresh && layout != null)
                refreshLayout()
        }
    }

    fun setTypeface(typeface: Typeface?) {
        if (style.typeface != typeface) {
            style.typeface = typeface
            refreshLayout()
        }
    }

    fun setEllipsize(ellipsize: TextUtils.TruncateAt?) {
        if (style.ellipsize != ellipsize) {
            style.ellipsize = ellipsize
            refreshLayout()
        }
    }

    fun getText(): CharSequence = style.text

    fun getTextSize(): Int {
        return style.textSize
    }

    fun getLineSpacingExtra(): Int {
        return style.lineSpacingExtra
    }

    fun getLineSpacingMultiplier(): Float {
        return style.lineSpacingMultiplier
    }

    fun getMaxLines(): Int {
        return style.maxLines
    }

    fun getPaint(): TextPaint? {
        return if (layout == null) null else layout!!.paint
    }

    fun getEllipsize(): TextUtils.TruncateAt? {
        return style.ellipsize
    }

    /**
     * Stores the index of the first line whose bottom lies below height, which is the count of
     * lines that fit. Example: line bottoms 20, 40 and 60 with height 50 give 2. If the layout
     * fits, or no layout exists, the previous value is kept, and a value of 0 leaves maxLines in
     * effect.
     */
    fun updateTruncatedLine(height: Int) {
        if (layout != null && layout!!.height > height) {
            for (line in 0 until layout!!.lineCount) {
                if (layout!!.getLineBottom(line) > height) {
                    truncatedLine = line
                    break
                }
            }
        }
    }
}
