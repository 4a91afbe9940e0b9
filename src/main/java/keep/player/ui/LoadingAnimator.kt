/*
 * Shows a loading indicator by giving the ImageView a frame-animation background and starting it,
 * or hides it by stopping and clearing that background.
 */
package keep.player.ui

import android.graphics.drawable.AnimationDrawable
import android.view.View
import android.widget.ImageView
import com.gartetro.keep.notbadplayer.R

fun setLoadingVisible(loadingView: ImageView, visible: Boolean) {
    if (visible) {
        loadingView.visibility = View.VISIBLE
        loadingView.setBackgroundResource(R.drawable.ic_rotating_loading_white_medium)
        (loadingView.background as? AnimationDrawable)?.start()
    } else {
        loadingView.visibility = View.INVISIBLE
        (loadingView.background as? AnimationDrawable)?.stop()
        loadingView.setBackgroundResource(0)
    }
}
