package keep.core.tv.business.puncheur.animation

import android.view.View

/** Shows a score change: the text rises into view, stays a moment and fades out. */
object ScoreChangeAnimator {
    fun play(view: View) {
        view.animate().cancel()
        view.alpha = 0f
        view.translationY = view.height / 2f
        view.animate().alpha(1f).translationY(0f).setStartDelay(0).setDuration(300).withEndAction {
            view.animate().alpha(0f).setStartDelay(1000).setDuration(300).withEndAction { view.animate().setStartDelay(0) }
        }
    }
}
