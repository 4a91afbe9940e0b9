/*
 * Dims the whole view with a mask color and leaves a rounded rectangle uncovered when
 * highlightRect is set. The mask color and highlight padding come from styled attributes read in
 * init.
 */
package com.gartetro.keep.commonui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Region
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.gartetro.keep.commonui.R

@Suppress("DEPRECATION")
class GuideHighlightView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {

    var highlightPadding = 0
    private var highlightRect: RectF? = null
    private var cornerRadius = 0F

    @ColorInt
    private var maskColor = ContextCompat.getColor(context, R.color.black_70)
    private val highlightPath = Path()

    init {
        val attributes = context.theme.obtainStyledAttributes(attrs, R.styleable.GuideHighlightView, 0, 0)
        try {
            maskColor = attributes.getColor(R.styleable.GuideHighlightView_maskColor, maskColor)
            highlightPadding = attributes.getDimensionPixelSize(R.styleable.GuideHighlightView_highlightPadding, highlightPadding)
        } finally {
            attributes.recycle()
        }
    }

    /**
     * Declared after init so its color picks up the maskColor read from attributes; moving it
     * above init would use the default color instead.
     */
    private val maskPaint = Paint().apply {
        color = maskColor
        isAntiAlias = true
    }

    override fun onDraw(canvas: Canvas) {
        highlightRect?.let {
            highlightPath.addRoundRect(it, cornerRadius, cornerRadius, Path.Direction.CW)
            // XOR of the full clip with the path leaves only the area outside the rounded
            // rectangle, so the following drawRect fills everything except the highlight.
            canvas.clipPath(highlightPath, Region.Op.XOR)
            canvas.drawRect(0F, 0F, width.toFloat(), height.toFloat(), maskPaint)
        }
    }
}
