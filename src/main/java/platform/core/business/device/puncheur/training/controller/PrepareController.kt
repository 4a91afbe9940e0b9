/*
 * Runs the page shown before a training: the start button first calls the caller's onStart, then
 * sends the start action to the bike through the shared manager, and exit only calls onExit. reset
 * shows the page again with start focused, and release drops both click handlers.
 */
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
 * The page before a training: start tells the bike to start (the countdown follows when it runs),
 * exit leaves.
 */
class PrepareController(val view: View, private val onStart: () -> Unit, private val onExit: () -> Unit) {

    init {
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        view.findViewById<View>(R.id.textStart).setOnClickListener {
            onStart()
            // The result code is ignored; with no link, request answers DISCONNECTED at once and
            // this page does nothing with it.
            PuncheurTrainingManager.getInstance().userAction(PuncheurLink.ACTION_START) { }
        }
        view.findViewById<View>(R.id.textExit).setOnClickListener { onExit() }
    }

    fun reset() {
        view.show()
        view.findViewById<View>(R.id.textStart).selectAndFocus()
    }

    fun hide() = view.hide()
    fun isShowing() = view.visibility == View.VISIBLE

    fun release() {
        view.findViewById<View>(R.id.textStart).setOnClickListener(null)
        view.findViewById<View>(R.id.textExit).setOnClickListener(null)
    }
}
