package platform.core.business.device.puncheur.training.controller

import android.view.View
import android.view.ViewGroup
import app.util3.hide
import app.util3.selectAndFocus
import app.util3.show
import com.gartetro.androidtv.R
import platform.core.business.device.puncheur.PuncheurLink
import platform.core.business.device.puncheur.PuncheurTrainingManager

/**
 * The page of a paused training: continue tells the bike to resume, end asks to stop
 * ([onStop] with alive false: the training is not to go on).
 */
class PauseController(val view: View, private val onStop: (Boolean) -> Unit) {

    init {
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        view.findViewById<View>(R.id.textContinue).setOnClickListener {
            PuncheurTrainingManager.getInstance().userAction(PuncheurLink.ACTION_RESUME) { }
        }
        view.findViewById<View>(R.id.textEnd).setOnClickListener { onStop(false) }
    }

    fun show() {
        view.show()
        view.findViewById<View>(R.id.textContinue).selectAndFocus()
    }

    fun hide() = view.hide()
    fun isShowing() = view.visibility == View.VISIBLE

    fun release() {
        view.findViewById<View>(R.id.textContinue).setOnClickListener(null)
        view.findViewById<View>(R.id.textEnd).setOnClickListener(null)
    }
}
