/*
 * Draws a circular progress ring: a full track, a progress arc starting at the top, and white
 * ticks that split it into segments. updateBounds must run before draw, because bounds starts
 * empty.
 */
package app.avatar

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import com.gartetro.keep.common.utils.ViewUtils

class ProgressRing {

    /**
     * Lazy, so strokeWidth is read once on first use; later changes to strokeWidth don't reach the
     * paint.
     */
    val paint: Paint by lazy {
        val p = Paint()
        p.style = Paint.Style.STROKE
        p.strokeWidth = strokeWidth.toFloat()
        p.isAntiAlias = true
        p
    }

    private val bounds = RectF()
    var progress: Float = 0f
    var max: Float = 0f
    var trackColor = 0
    var progressColor = 0
    var segments = 6
    var tickWidth = 3f
    var strokeWidth = ViewUtils.dpToPx(2f)


    fun draw(canvas: Canvas) {

        canvas.save()
        // Rotating 270 degrees moves angle 0 from the right to the top.
        canvas.rotate(270f, bounds.centerX(), bounds.centerY())
        paint.color = trackColor
        canvas.drawArc(bounds, 0f, 360f, false, paint)
        paint.color = progressColor
        // E.g. progress 30 of max 120 sweeps 90 degrees.
        val sweepAngle = progress / max * 360
        canvas.drawArc(bounds, 0f, sweepAngle, false, paint)

        paint.color = 0xFFFFFFFF.toInt()
        // Integer division, e.g. 6 segments give 60, with ticks centred at 60 through 360.
        val baseAngle = 360 / segments
        for (i in 1..segments) {
            val angle = (baseAngle * i).toFloat()
            canvas.drawArc(bounds, angle - tickWidth / 2, tickWidth, false, paint)
        }
        canvas.restore()

    }

    fun updateBounds(size: Int, cx: Float, cy: Float) {
        // size acts as a radius; insetting by half the stroke keeps the stroke inside the 2*size
        // square around the centre.
        bounds.left = cx - size + strokeWidth / 2
        bounds.top = cy - size + strokeWidth / 2
        bounds.right = cx + size - strokeWidth / 2
        bounds.bottom = cy + size - strokeWidth / 2
    }
}
