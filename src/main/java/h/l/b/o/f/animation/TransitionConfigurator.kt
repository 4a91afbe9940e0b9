/*
 * Sets up a LayoutTransition. All types get 600 ms and CHANGING gets 300 ms. Each type is given a
 * RangedInterpolator, so a view moves only during part of that time and rests for the rest. The
 * enter flag changes only the APPEARING window.
 */
package h.l.b.o.f.animation

import android.animation.LayoutTransition
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.LinearInterpolator

object TransitionConfigurator {
    fun applyTransition(transition: LayoutTransition, enter: Boolean) {
        // This sets the duration for every transition type, so it must come before the CHANGING
        // override.
        transition.setDuration(600L)
        transition.setDuration(LayoutTransition.CHANGING, 300L)
        // On enter, appearing views move from 300 ms to 600 ms of the 600 ms run. Otherwise they
        // move from 0 to 300 ms.
        if (enter) {
            transition.setInterpolator(
                LayoutTransition.APPEARING,
                RangedInterpolator(
                    0.5f,
                    1.0f,
                    LinearInterpolator()
                )
            )
        } else {
            transition.setInterpolator(
                LayoutTransition.APPEARING,
                RangedInterpolator(
                    0f,
                    0.5f,
                    LinearInterpolator()
                )
            )
        }
        // Shifting views reach their target at 0.67 of 600 ms, about 400 ms in.
        transition.setInterpolator(
            LayoutTransition.CHANGE_APPEARING, RangedInterpolator(
                0f, 0.67f, AccelerateDecelerateInterpolator()
            )
        )
        // Disappearing views finish in the first 300 ms.
        transition.setInterpolator(
            LayoutTransition.DISAPPEARING,
            RangedInterpolator(0f, 0.5f, LinearInterpolator())
        )
        // Views closing a gap start after 60 ms and settle by 450 ms.
        transition.setInterpolator(
            LayoutTransition.CHANGE_DISAPPEARING,
            RangedInterpolator(
                0.1f,
                0.75f,
                AccelerateDecelerateInterpolator()
            )
        )
    }
}
