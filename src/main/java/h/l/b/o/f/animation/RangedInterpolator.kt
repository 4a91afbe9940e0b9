/*
 * Plays a wrapped interpolator over only part of an animation's progress, holding 0 before that
 * part and 1 after it.
 */
package h.l.b.o.f.animation

import android.view.animation.Interpolator

class RangedInterpolator(
    private val startPoint: Float,
    private val endPoint: Float,
    private val interpolator: Interpolator
) :
    Interpolator {

    /**
     * If startPoint equals endPoint, every input takes one of the first two branches, so the
     * division is never reached.
     */
    override fun getInterpolation(input: Float): Float {
        return when {
            input < startPoint -> 0f
            input >= endPoint -> 1f
            else -> {
                // Example: with a 0.5 to 1.0 window, an input of 0.75 gives (0.75 - 0.5) / 0.5 =
                // 0.5 for the inner interpolator.
                val newInput = (input - startPoint) / (endPoint - startPoint)
                interpolator.getInterpolation(newInput)
            }
        }
    }
}
