package app.lifecycle

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/** An animator listener that only hears the end. */
abstract class AnimatorEndListener : AnimatorListenerAdapter() {
    abstract override fun onAnimationEnd(animation: Animator)
}
