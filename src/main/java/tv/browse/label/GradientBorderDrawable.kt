/*
 * Draws a rounded rectangle filled with a linear gradient or a solid color, plus an optional
 * border stroke painted with a radial gradient or a solid color. onBoundsChange builds both
 * shaders from the current width and height, so the bounds must be set before draw gives a correct
 * result. draw only translates the canvas and fills and strokes the shared rect. setAlpha and
 * setColorFilter change both paints. alphaValue is reapplied to solid colors whenever the bounds
 * change.
 */
package tv.browse.label

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RadialGradient
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.sin

class GradientBorderDrawable(
    private val bgColors: IntArray,
    private val gradientDirection: String?,
    private val borderColors: IntArray,
    private val borderWidth: Float,
    private val cornerRadius: Float
) : Drawable() {
    private val bgPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val borderPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
    }
    private val rect = RectF()
    /**
     * This is kept because assigning paint.color in onBoundsChange resets the paint alpha to the
     * color's own alpha. For example, color alpha 255 with alphaValue 128 gives 255*128/255 = 128.
     */
    private var alphaValue = 255

    override fun draw(canvas: Canvas) {
        val x = bounds.left.toFloat()
        val y = bounds.top.toFloat()
        canvas.save()
        // Translating lets the rect start at 0,0, which matches the coordinates the shaders were
        // built with in onBoundsChange.
        canvas.translate(x, y)
        rect.set(0f, 0f, bounds.width().toFloat(), bounds.height().toFloat())
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, bgPaint)
        if (borderColors.isNotEmpty() && borderWidth > 0) {
            // A stroke is centered on its path. Insetting by half the width keeps it inside the
            // bounds, and the corner radius shrinks by the same amount. For example, radius 12 and
            // width 4 give an inset of 2 and a radius of 10. The radius stops at 0 when the border
            // is wider than twice the corner radius.
            val insetWidth = (cornerRadius - borderWidth / 2f).coerceAtLeast(0f)
            rect.inset(borderWidth / 2f, borderWidth / 2f)
            canvas.drawRoundRect(rect, insetWidth, insetWidth, borderPaint)
        }
        canvas.restore()
    }

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        val width = bounds.width().toFloat()
        val height = bounds.height().toFloat()
        if (bgColors.size >= 2) {
            // Custom stops are used only when there are exactly six colors, matching
            // LONG_GRADIENT_STOPS. Any other count passes null, so the colors are spread evenly.
            val isTwoColor = bgColors.size == LONG_GRADIENT_STOPS.size
            val points = points(
                gradientDirection, width, height, isTwoColor
            )
            bgPaint.shader = LinearGradient(
                points[0], points[1], points[2], points[3], bgColors,
                if (isTwoColor) LONG_GRADIENT_STOPS else null, Shader.TileMode.CLAMP
            )
        } else {
            bgPaint.shader = null
            // An empty color array gives a fully transparent fill.
            bgPaint.color = bgColors.firstOrNull() ?: 0
            bgPaint.alpha = bgPaint.alpha * alphaValue / 255
        }
        borderPaint.strokeWidth = borderWidth
        if (borderColors.size >= 2) {
            // Custom stops are used only when there are exactly three border colors, matching
            // SHORT_GRADIENT_STOPS.
            val isTwoColor = borderColors.size == SHORT_GRADIENT_STOPS.size
            // The border gradient is centered on the bottom edge, at 16% of the width with three
            // colors and at the left corner otherwise. Its radius is the width, kept at least 1 so
            // it stays positive.
            val startX = if (isTwoColor) 0.16f * width else 0f
            borderPaint.shader = RadialGradient(
                startX, height, width.coerceAtLeast(1f), borderColors,
                if (isTwoColor) SHORT_GRADIENT_STOPS else null, Shader.TileMode.CLAMP
            )
        } else {
            borderPaint.shader = null
            borderPaint.color = borderColors.firstOrNull() ?: 0
            borderPaint.alpha = borderPaint.alpha * alphaValue / 255
        }
    }

    override fun setAlpha(alpha: Int) {
        alphaValue = alpha
        // Setting the paints directly covers gradient paints too, which are not changed when the
        // bounds change.
        bgPaint.alpha = alpha
        borderPaint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        bgPaint.colorFilter = colorFilter
        borderPaint.colorFilter = colorFilter
        invalidateSelf()
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int {
        // Always reports translucent, since the colors and corners may leave pixels transparent.
        return PixelFormat.TRANSLUCENT
    }

    companion object {
        private val SHORT_GRADIENT_STOPS = floatArrayOf(0f, 0.3f, 1f)
        private val LONG_GRADIENT_STOPS = floatArrayOf(0f, 0.3f, 0.45f, 0.59f, 0.77f, 1f)

        // Start and end points (x0, y0, x1, y1) of the linear background gradient.
        private fun points(
            direction: String?, width: Float, height: Float, isTwoColor: Boolean
        ): List<Float> {
            // A null or unknown direction gives a horizontal gradient across the middle of the
            // bounds.
            return when (direction) {
                "BL_TR" -> {
                    // BL_TR uses the angled line only with six colors. Other counts run from the
                    // bottom-left corner to the top-right corner.
                    return if (isTwoColor) {
                        calculateBlTrLineuarGradient(width, height)
                    } else {
                        listOf(0f, height, width, 0f)
                    }
                }
                "TL_BR" -> {
                    listOf(0f, 0f, width, height)
                }
                "TOP_BOTTOM" -> {
                    listOf(width / 2, 0f, width / 2, height)
                }
                else -> {
                    listOf(0f, height / 2, width, height / 2)
                }
            }
        }

        // Gradient line through the center at 199.33 degrees, long enough to cover the bounds.
        fun calculateBlTrLineuarGradient(width: Float, height: Float): List<Float> {
            val radian = Math.toRadians(199.33)
            val sin = sin(radian).toFloat()
            val cos = cos(radian).toFloat()
            // Adds the projections of half the width and half the height onto the direction, so
            // the two endpoints reach past the box. For width 200 and height 100, sin is about
            // -0.331 and cos about -0.944. That gives a distance of about 80.3 and a line from
            // (73.4, 125.8) to (126.6, -25.8).
            val distance = abs((width / 2) * sin) + abs((height / 2) * cos)
            val cx = width / 2
            val cy = height / 2
            return listOf(
                cx + distance * sin, cy - distance * cos,
                cx - distance * sin, cy + distance * cos
            )
        }
    }
}
