/*
 * Builds a profile row from an integer style attribute. The style picks which layout is inflated
 * into this ConstraintLayout, which horizontal padding dimension is used, whether vertical padding
 * is overridden, and the fixed height applied when the parent does not impose one. The style is
 * read once in init. Inflation must come before padding because applyPadding reads the style set
 * there.
 */
package com.gartetro.keep.commonui.uilib

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.gartetro.keep.common.utils.ViewUtils
import com.gartetro.keep.commonui.R

/**
 * Android Profile元素基础视图，统一元素的样式和左右边距
 */
class KeepProfileView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

        /**
         * Defaults to style 0 when the attribute is absent; nothing here changes it after init, so
         * the layout, padding and height stay fixed for the view's lifetime.
         */
        private var profileStyle = PROFILE_STYLE_0_MINI

        init {
                inflateFromAttributes(context, attrs, defStyle)
                applyPadding(context)
        }

        private fun inflateFromAttributes(context: Context, attrs: AttributeSet?,
                                          defStyle: Int) {
                val typedArray = context.obtainStyledAttributes(attrs, R.styleable.KeepProfileView,
                        defStyle, 0)

                profileStyle = typedArray.getInt(R.styleable.KeepProfileView_profileStyle,
                        PROFILE_STYLE_0_MINI)
                // Inflated with this view as parent, so the chosen layout's children are added
                // directly to the ConstraintLayout.
                inflate(context, getLayoutResId(profileStyle), this)

                typedArray.recycle()
        }

        private fun applyPadding(context: Context) {
                // Styles 1, 2 and 12 use the none-padding dimension on left and right; every other
                // style, unknown ones included, uses the normal one.
                val paddingPx = if (noPaddingStyles.contains(profileStyle)) {
                        context.resources.getDimensionPixelSize(R.dimen.keep_profile_none_padding)
                } else {
                        context.resources.getDimensionPixelSize(R.dimen.keep_profile_normal_padding)
                }

                // Only style 7 has an entry (14dp); for every other style the top and bottom
                // padding already on the view are kept.
                val verticalPaddingDp = paddingDpByStyle[profileStyle]
                val verticalPaddingPx = if (verticalPaddingDp != null) {
                        ViewUtils.dpToPx(context, verticalPaddingDp)
                } else {
                        null
                }

                // Left and right padding from XML are always overwritten, while top and bottom are
                // replaced only for style 7.
                setPadding(
                        paddingPx,
                        verticalPaddingPx ?: paddingTop,
                        paddingPx,
                        verticalPaddingPx ?: paddingBottom
                )
        }

        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
                val heightMode = MeasureSpec.getMode(heightMeasureSpec)
                val heightDp = heightDpByStyle[profileStyle]
                // Styles without an entry use 0dp, the same value style 7 is given, so they depend
                // on the positive-height check below.
                val heightPx = ViewUtils.dpToPx(context, heightDp ?: 0f)
                // An EXACTLY spec from the parent passes through untouched; only AT_MOST or
                // UNSPECIFIED heights are replaced, and only when the converted height is
                // positive. For example, style 0 under an AT_MOST spec is measured at exactly 65dp
                // in pixels.
                val heightSpec = if ((heightMode == MeasureSpec.AT_MOST ||
                                heightMode == MeasureSpec.UNSPECIFIED) &&
                        heightPx > 0) {
                        MeasureSpec.makeMeasureSpec(heightPx, MeasureSpec.EXACTLY)
                } else {
                        heightMeasureSpec
                }
                super.onMeasure(widthMeasureSpec, heightSpec)
        }

        private fun getLayoutResId(style: Int): Int {
                // Style 11 and any unknown value use the same layout as style 0.
                return when (style) {
                        PROFILE_STYLE_0_MINI -> R.layout.layout_profile_simple
                        PROFILE_STYLE_1_MAIN -> R.layout.layout_profile_video
                        PROFILE_STYLE_2_ACTION -> R.layout.layout_profile_entry_detail
                        PROFILE_STYLE_3_INTERACT -> R.layout.layout_profile_entry_comment
                        PROFILE_STYLE_4_VIDEO -> R.layout.layout_profile_entry_personal
                        PROFILE_STYLE_5_TITLE_ONLY -> R.layout.layout_profile_entry_single
                        PROFILE_STYLE_6_FRIEND -> R.layout.layout_profile_add_friend
                        PROFILE_STYLE_7_SEARCH -> R.layout.layout_profile_search_user
                        PROFILE_STYLE_8_RECOMMEND -> R.layout.layout_profile_recommend_user
                        PROFILE_STYLE_9_AD -> R.layout.layout_profile_ad
                        PROFILE_STYLE_10_SMS -> R.layout.layout_profile_notification_fans
                        PROFILE_STYLE_12_FEED -> R.layout.layout_profile_gallery
                        PROFILE_STYLE_13_REBORN -> R.layout.layout_profile_reborn
                        PROFILE_STYLE_14_INTERACTIVE -> R.layout.layout_profile_interactive
                        PROFILE_STYLE_15_VIDEO -> R.layout.layout_profile_video_container
                        PROFILE_STYLE_11_TOPIC -> R.layout.layout_profile_simple
                        else -> R.layout.layout_profile_simple
                }
        }

        companion object {

                /**
                 * Integer values of the profileStyle attribute; they are plain vals rather than
                 * compile-time constants, and getLayoutResId matches against them.
                 */
                val PROFILE_STYLE_0_MINI = 0
                val PROFILE_STYLE_1_MAIN = 1
                val PROFILE_STYLE_2_ACTION = 2
                val PROFILE_STYLE_3_INTERACT = 3
                val PROFILE_STYLE_4_VIDEO = 4
                val PROFILE_STYLE_5_TITLE_ONLY = 5
                val PROFILE_STYLE_6_FRIEND = 6
                val PROFILE_STYLE_7_SEARCH = 7
                val PROFILE_STYLE_8_RECOMMEND = 8
                val PROFILE_STYLE_9_AD = 9
                val PROFILE_STYLE_10_SMS = 10
                val PROFILE_STYLE_11_TOPIC = 11
                val PROFILE_STYLE_12_FEED = 12
                val PROFILE_STYLE_13_REBORN = 13
                val PROFILE_STYLE_14_INTERACTIVE = 14
                val PROFILE_STYLE_15_VIDEO = 15

                /**
                 * Styles whose left and right padding come from keep_profile_none_padding.
                 */
                private val noPaddingStyles = setOf(
                        PROFILE_STYLE_2_ACTION,
                        PROFILE_STYLE_1_MAIN,
                        PROFILE_STYLE_12_FEED
                )

                /**
                 * Vertical padding in dp, applied to both top and bottom.
                 */
                private val paddingDpByStyle = mapOf(
                        PROFILE_STYLE_7_SEARCH to 14f
                )

                /**
                 * Fixed heights in dp that onMeasure uses when the parent leaves the height open;
                 * 52.5f shows that values need not be whole numbers.
                 */
                private val heightDpByStyle = mapOf(
                        PROFILE_STYLE_0_MINI to 65f,
                        PROFILE_STYLE_1_MAIN to 72f,
                        PROFILE_STYLE_2_ACTION to 44f,
                        PROFILE_STYLE_3_INTERACT to 52.5f,
                        PROFILE_STYLE_4_VIDEO to 68f,
                        PROFILE_STYLE_5_TITLE_ONLY to 54f,
                        PROFILE_STYLE_6_FRIEND to 68f,
                        PROFILE_STYLE_7_SEARCH to 0f,
                        PROFILE_STYLE_8_RECOMMEND to 63f,
                        PROFILE_STYLE_9_AD to 68f,
                        PROFILE_STYLE_10_SMS to 65f,
                        PROFILE_STYLE_11_TOPIC to 60f,
                        PROFILE_STYLE_12_FEED to 72f,
                        PROFILE_STYLE_13_REBORN to 68f,
                        PROFILE_STYLE_14_INTERACTIVE to 56f,
                        PROFILE_STYLE_15_VIDEO to 68f
                )

        }

}
