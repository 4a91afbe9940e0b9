/*
 * Image view whose height is forced from its measured width by an integer cover ratio read from
 * XML. For the tall and square ratios it rewrites the image options so a right crop runs before
 * any post-crop step. Both loading entry points go through prepareOptions, which keeps only the
 * first supplied config.
 */
package com.gartetro.keep.commonui.image.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import app.image.options.ImageConfig
import app.core.base.ui.image.transform.AlternatePostCropTransform
import app.transform.Keyed
import app.core.base.ui.image.transform.PostCropTransform
import app.transform.RightCropTransform
import com.gartetro.keep.commonui.R
import kotlin.math.roundToInt

class KeepCoverImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : KeepImageView(context, attrs, defStyle) {

    var coverRatio = RATIO_4_3

    init {
        readAttributes(context, attrs, defStyle)
        scaleType = ImageView.ScaleType.CENTER_CROP
    }

    override fun loadImageWithStyle(url: String?, styleRes: Int, vararg options: ImageConfig) {
        super.loadImageWithStyle(url, styleRes, prepareOptions(options))
    }

    override fun loadImageWithDefaults(url: String?, vararg options: ImageConfig) {
        loadImageWithStyle(
            url,
            ImageConfig.PLACE_HOLDER_RES_DEFAULT,
            *options
        )
    }

    private fun prepareOptions(options: Array<out ImageConfig>): ImageConfig {
        // With no options a fresh ImageConfig is used; otherwise the caller's first config is
        // changed in place.
        val imageConfig = options.firstOrNull() ?: ImageConfig()

        if (coverRatio == RATIO_3_4 || coverRatio == RATIO_1_1) {
            var backup: Keyed? = null

            // Post-crop transforms are moved behind the crop transform
            for (transform in imageConfig.transforms.toList()) {
                // Matches exact classes only, so subclasses stay where they are, and iterating a
                // copy lets the list be edited inside the loop. If several transforms match, all
                // are removed but only the last one is added back.
                if (transform::class == PostCropTransform::class || transform::class == AlternatePostCropTransform::class) {
                    imageConfig.transforms.remove(transform)
                    backup = transform
                }
            }

            imageConfig.transforms.add(RightCropTransform())
            if (backup != null) {
                imageConfig.transforms.add(backup)
            }
        }

        return imageConfig
    }

    /**
     * An unknown ratio value falls back to the height the parent offered.
     */
    private fun computeCoverHeight(width: Int, heightMeasureSpec: Int) = when (coverRatio) {
        // Example: width 400 gives 300 here, 533 for RATIO_3_4, 225 for 16:9 and 171 for 7:3.
        RATIO_4_3 -> (width * 0.75f).roundToInt()
        RATIO_3_4 -> (width * 1.3333334f).roundToInt()
        RATIO_16_9 -> (width * 0.5625f).roundToInt()
        RATIO_7_3 -> (width * 0.42857143f).roundToInt()
        RATIO_1_1 -> (width * 1f).roundToInt()
        else -> MeasureSpec.getSize(heightMeasureSpec)
    }

    private fun readAttributes(context: Context, attrs: AttributeSet?, defStyle: Int) {
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.KeepCoverImageView, defStyle, 0)
        coverRatio = typedArray.getInt(
            R.styleable.KeepCoverImageView_cover_ratio,
            RATIO_4_3
        )
        typedArray.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val coverHeight = computeCoverHeight(width, heightMeasureSpec)
        val widthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY)
        // Both dimensions are passed on as EXACTLY, so the parent's AT_MOST or UNSPECIFIED mode is
        // ignored; for unknown ratios the spec's size is kept but its mode is still replaced.
        val heightSpec = MeasureSpec.makeMeasureSpec(coverHeight, MeasureSpec.EXACTLY)
        super.onMeasure(widthSpec, heightSpec)
    }

    companion object {
        const val RATIO_4_3 = 0
        const val RATIO_3_4 = 1
        const val RATIO_16_9 = 2
        const val RATIO_7_3 = 3
        const val RATIO_1_1 = 4
    }
}
