/*
 * Shows up to maxSize circular avatars from a list of image strings in one row, each overlapping
 * the previous one. Size, border width, border color, maximum count and order are read once from
 * styled attributes at construction. setData clears and rebuilds the row on every call, and with
 * order 0 the list is laid out right to left.
 */
package com.gartetro.keep.commonui.widget.avatar

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import app.image.options.ImageConfig
import app.transform.AvatarTransformation
import app.util4.AppResources
import com.gartetro.keep.commonui.R
import com.gartetro.keep.commonui.uilib.CircularImageView

class KeepAvatarListView @SuppressLint("CustomViewStyleable") @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val avatarSize: Float
    private val avatarBorderWidth: Float
    private val avatarBorderColor: Int
    private val maxSize: Int
    private val order: Int

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.KeepAvatarListView)
        // The defaults are raw values: a 20px size, no border, a white border, at most 4 avatars
        // and order 1.
        avatarSize =
            ta.getDimension(R.styleable.KeepAvatarListView_avatar_size, 20F)
        avatarBorderWidth =
            ta.getDimension(R.styleable.KeepAvatarListView_avatar_border_width, 0F)
        avatarBorderColor =
            ta.getColor(
                R.styleable.KeepAvatarListView_avatar_border_color,
                AppResources.getColor(R.color.white)
            )
        maxSize = ta.getInt(R.styleable.KeepAvatarListView_avatar_max_size, 4)
        order = ta.getInt(R.styleable.KeepAvatarListView_avatar_order, 1)
        ta.recycle()
    }

    private fun createAvatarView(avatar: String): View {
        val imageView = CircularImageView(context).apply {
            setBorderColor(avatarBorderColor)
            // The float border width is truncated, so 1.8px becomes 1.
            borderWidth = avatarBorderWidth.toInt()
        }

        imageView.loadImageWithStyle(
            avatar,
            R.color.fa_bg,
            ImageConfig().apply { setTransformation(AvatarTransformation()) }
        )

        return imageView
    }

    private fun createLayoutParams(index: Int): LayoutParams =
        LayoutParams(
            avatarSize.toInt(),
            avatarSize.toInt()
        ).apply {
            // The margin follows the on-screen position passed in. The 35% overlap: a
            // 20px avatar gets -7px (20 × -0.35 = -7).
            if (index > 0) {
                // 头像之间部分重叠
                leftMargin = (avatarSize * -0.35).toInt()
            }
        }

    fun setData(avatarList: List<String>) {
        removeAllViews()
        // Keeps the first maxSize entries. An empty list leaves the row cleared, and a negative
        // maxSize makes take throw IllegalArgumentException.
        val shown = avatarList.take(maxSize)
        shown.forEachIndexed { index: Int, avatar: String ->
            val avatarView = createAvatarView(avatar)
            // With order 0 each avatar is inserted at the front, so its on-screen position is
            // counted from the end. Example: for [a, b, c], a gets position 2 and a negative
            // margin, while c gets position 0 and none, giving the row c, b, a.
            val layoutParams = createLayoutParams(if (order == 0) shown.size - 1 - index else index)
            if(order == 0) {
                addView(avatarView, 0, layoutParams)
            } else {
                addView(avatarView, layoutParams)
            }
        }
    }

}
