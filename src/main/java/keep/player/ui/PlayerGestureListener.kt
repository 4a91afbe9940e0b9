/*
 * Turns drags and taps on a view into brightness, volume and seek gestures and clicks, reported
 * through GestureCallback. onTouch hands each event to the GestureDetector, which calls onDown,
 * onScroll and onSingleTapConfirmed. gestureType, shared by these methods, locks a drag to one
 * kind once a scroll step passes 10 and returns to 0 on finger up. No scroll or tap is reported
 * while scrollEnabled is false.
 */
package keep.player.ui

import android.annotation.SuppressLint
import android.view.GestureDetector
import android.view.GestureDetector.SimpleOnGestureListener
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs
import kotlin.math.max

class PlayerGestureListener(
        val view: View,
        private val gestureDetector: GestureDetector,
        private val callback: GestureCallback?
) : SimpleOnGestureListener(), View.OnTouchListener {

    interface GestureCallback {
        fun onVolumeScroll(distance: Float)

        fun onBrightnessScroll(distance: Float)

        fun onSeekScroll(distance: Float)

        fun onClick(view: View?)

        fun onGestureTypeChanged(gestureType: Int)

        fun onGestureEnd()
    }

    var scrollEnabled = false
    /**
     * 0 means undecided, 1 brightness, 2 volume, 3 seek; changes through setGestureType reach the
     * callback, while onDown resets it without notifying.
     */
    private var gestureType = 0

    fun setGestureType(gestureType: Int) {
        this.gestureType = gestureType
        callback?.onGestureTypeChanged(gestureType)
    }

    /**
     * 必须为 true
     */
    override fun onDown(e: MotionEvent): Boolean {
        gestureType = 0
        return true
    }

    override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        if (e1 != null && e2 != null) {
            val dx = abs(distanceX)
            val dy = abs(distanceY)
            if (!scrollEnabled) {
                return false
            }
            when (gestureType) {
                // no gesture type chosen yet
                0 -> {
                    val distance = max(dx, dy)
                    // Chosen from one scroll step's deltas: with both under 10 nothing is picked
                    // yet, while dx 12, dy 4 picks seek.
                    if (distance > 10) {
                        val x = e1.x.toInt()
                        // 3: seek, 1: brightness (left half), 2: volume (right half)
                        val type = when {
                            dx > dy -> {
                                3
                            }
                            // Example: width 1080 gives brightness for x 0..539 and volume from 540.
                            x in 0 until view.width / 2 -> {
                                1
                            }
                            else -> {
                                2
                            }
                        }
                        setGestureType(type)
                    }
                }
                // Distances are taken from the first down point, not per step, so upward drags
                // give positive brightness and volume values and rightward drags positive seek
                // values.
                1 -> callback?.onBrightnessScroll(e1.y - e2.y)
                2 -> callback?.onVolumeScroll(e1.y - e2.y)
                3 -> callback?.onSeekScroll(e2.x - e1.x)
            }
            return true
        }
        return false
    }

    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        if (scrollEnabled) {
            callback?.onClick(view)
        }
        return true
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, e: MotionEvent): Boolean {
        // Checked before the detector sees the event, so onGestureEnd fires only after seek drags,
        // and the type is back to 0 before the next down.
        if (e?.action == MotionEvent.ACTION_UP) {
            // seek gesture finished
            if (gestureType == 3) {
                callback?.onGestureEnd()
            }
            setGestureType(0)
        }
        return gestureDetector.onTouchEvent(e)
    }

}
