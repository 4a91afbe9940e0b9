/*
 * Detects long presses itself in dispatchTouchEvent, so a long click fires even when child views
 * consume the touch. A down event posts LongPressCheckTask after the system long-press timeout,
 * and moving too far or lifting removes it. When the listener returns true, the flag the task sets
 * makes the layout swallow the gesture's ending event.
 */
package com.gartetro.keep.commonui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.constraintlayout.widget.ConstraintLayout
import app.util4.lazyNone as unsafeLazy
import kotlin.math.abs

@Suppress("DEPRECATION")
open class LongClickConstraintLayout : ConstraintLayout {
    private val longPressCheckTask by unsafeLazy { LongPressCheckTask() }
    private var longPressTriggered = false
    private var longClickListener: View.OnLongClickListener? = null
    private var lastTouchX = 0F
    private var lastTouchY = 0F

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                lastTouchX = ev.x
                lastTouchY = ev.y
                longPressTriggered = false
                postDelayed(longPressCheckTask, ViewConfiguration.getLongPressTimeout().toLong())
            }
            MotionEvent.ACTION_MOVE -> {
                // Movement is measured from the down position, not from the previous move, so a
                // slow drift past 20 px on either axis still cancels.
                if (abs(ev.x - lastTouchX) > 20F || abs(ev.y - lastTouchY) > 20F) {
                    removeCallbacks(longPressCheckTask)
                }
            }
            MotionEvent.ACTION_CANCEL,
            MotionEvent.ACTION_OUTSIDE,
            MotionEvent.ACTION_UP -> {
                removeCallbacks(longPressCheckTask)
                if (longPressTriggered) {
                    // Returning without dispatching keeps children from receiving the up, so a
                    // long press does not also trigger their click.
                    return true
                }
            }
        }
        val dispatchBefore = super.dispatchTouchEvent(ev)
        if (ev.action == MotionEvent.ACTION_DOWN && !dispatchBefore) {
            // Claiming the down even when no child handled it keeps the rest of the gesture coming
            // to this layout, so the events that cancel the task still arrive.
            return true
        }
        return dispatchBefore
    }

    override fun setOnLongClickListener(listener: View.OnLongClickListener?) {
        // The listener is stored rather than passed to super, so only LongPressCheckTask calls it.
        this.longClickListener = listener
    }

    inner class LongPressCheckTask : Runnable {
        override fun run() {
            if (longClickListener?.onLongClick(this@LongClickConstraintLayout) == true) {
                longPressTriggered = true
                this@LongClickConstraintLayout.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
            }
        }
    }
}
