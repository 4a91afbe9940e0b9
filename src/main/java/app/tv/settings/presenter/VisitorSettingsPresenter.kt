/*
 * Sets up the logged-out part of the settings screen at construction. This includes a login
 * button, a hidden debug entry that opens a host switch dialog, and an embedded
 * MoreSettingsPresenter on the same view. Later bind calls only show or hide the view according to
 * VisitorSettingsState.loggedOut.
 */
package app.tv.settings.presenter

import android.view.View
import android.widget.TextView
import app.recycler.presenter.ItemPresenter
import app.util4.lazyNone as fastLazy
import app.util3.selectAndFocus
import app.util3.setVisible
import app.tv.settings.model.VisitorSettingsState
import app.diagnose.DebugActions
import app.diagnose.bindLoginButton
import com.gartetro.androidtv.R
import com.gartetro.androidtv.business.settings.mvp.view.TvSettingsVisitorView
import com.gartetro.keep.data.model.BaseModel

class VisitorSettingsPresenter(view: TvSettingsVisitorView) :
    ItemPresenter<TvSettingsVisitorView, VisitorSettingsState>(view) {

    private val morePresenter by fastLazy { MoreSettingsPresenter(view) }

    init {
        bindViews()
        morePresenter.bind(BaseModel())
    }

    override fun bind(model: VisitorSettingsState) {
        model.loggedOut?.let { setLoginVisible(it) }
    }

    private fun setLoginVisible(visible: Boolean) {
        // True shows this view and focuses the login button. False hides it.
        view.setVisible(visible)
        if (visible) {
            view.findViewById<TextView>(R.id.textLogin).selectAndFocus()
        }
    }

    private fun bindViews() {
        bindLoginButton(view.findViewById<TextView>(R.id.textLogin))

        // The debug entry starts hidden, and nothing in this class shows it again.
        view.findViewById<TextView>(R.id.textDebug).apply {
            setVisible(false)
            setOnClickListener { onDebugClick(it) }
        }
    }

    /**
     * The parameter shadows the view property, so this.view supplies the context.
     */
    private fun onDebugClick(view: View) {
        DebugActions.showHostSwitchDialog(this.view.context)
    }
}
