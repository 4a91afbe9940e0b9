/*
 * A text view that scrolls overflowing text horizontally in an endless loop. onDraw draws short
 * text normally, but draws longer text twice, a gap apart, shifted left by scrollOffset, and
 * schedules restartScroll one second later. restartScroll starts a linear animator that drives
 * scrollOffset and redraws. stopScroll resets all of this state when the text changes or when the
 * view is hidden or detached.
 */
package com.gartetro.androidtv.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import androidx.appcompat.widget.AppCompatTextView

class TvMarqueeTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttrs: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttrs) {
    private var animator: ValueAnimator? = null
    private var scrollOffset = 0F
    private var scheduled = false
    private var lastText: String? = null
    /**
     * Converts sizes given for a 3x-density design into device pixels: at density 1.5 the factor
     * is 0.5, so the 40 design-pixel gap becomes 20 px.
     */
    private val designPxToPx get() = resources.displayMetrics.density / 3F
    private val gapWidth get() = 40F * designPxToPx
    private val restartTask = Runnable { restartScroll() }

    override fun onDraw(canvas: Canvas) {
        val text = text?.toString().orEmpty()
        val availableWidth = width - paddingLeft - paddingRight
        val singleWidth = paint.measureText(text)
        if (text.isEmpty() || availableWidth <= 0 || singleWidth <= availableWidth) {
            stopScroll()
            super.onDraw(canvas)
            return
        }
        // New text starts again from offset 0, with a fresh one-second delay before it scrolls.
        if (lastText != text) {
            stopScroll()
            lastText = text
        }
        scheduleRestart()

        paint.color = currentTextColor
        paint.drawableState = drawableState
        val baseline = paddingTop.toFloat() + layout.getLineBaseline(0)
        val clipSave = canvas.save()
        canvas.clipRect(
            paddingLeft,
            0,
            width - paddingRight,
            height
        )
        // Draw a second copy after the gap so the scrolling text loops without a jump.
        val x = paddingLeft.toFloat() - scrollOffset
        canvas.drawText(text, x, baseline, paint)
        canvas.drawText(text, x + singleWidth + gapWidth, baseline, paint)
        canvas.restoreToCount(clipSave)
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        if (visibility == VISIBLE) invalidate() else stopScroll()
    }

    override fun onDetachedFromWindow() {
        stopScroll()
        super.onDetachedFromWindow()
    }

    private fun scheduleRestart() {
        val running = animator?.isRunning == true
        // Posts at most one pending restart and none while the animator runs, so onDraw calling
        // this on every frame doesn't stack callbacks.
        if (!running && !scheduled && lastText != null) {
            scheduled = true
            postDelayed(restartTask, 1000L)
        }
    }

    private fun restartScroll() {
        scheduled = false
        val text = text?.toString().orEmpty()
        val width = paint.measureText(text) + gapWidth
        if (!isAttachedToWindow || text.isEmpty() || width <= 0F) return
        // Scroll speed is 150 design px per second: a 600 px cycle at density 1.5 scrolls at 75
        // px/s and lasts 8000 ms.
        val duration = (width / (150F * designPxToPx) * 1000).toLong()
        animator?.cancel()
        // One cycle moves the text by its width plus the gap, which lands the second copy exactly
        // where the first copy started, so jumping back to 0 on RESTART shows no visible jump.
        animator = ValueAnimator.ofFloat(0F, width).apply {
            this.duration = duration
            interpolator = LinearInterpolator()
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
            addUpdateListener { animation ->
                scrollOffset = animation.animatedValue as Float
                invalidate()
            }
            start()
        }
    }

    private fun stopScroll() {
        scheduled = false
        removeCallbacks(restartTask)
        animator?.cancel()
        animator = null
        scrollOffset = 0F
        lastText = null
    }
}
