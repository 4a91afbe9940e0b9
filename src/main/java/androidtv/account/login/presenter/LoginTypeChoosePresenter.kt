/*
 * Shows the step where the user either binds an account through QR login or registers a new one,
 * driven by the login state. bind updates visibility and the avatar from TvLoginArgs. Clicks call
 * TvLoginViewModel to start QR login or registration, and they log the choice with TvLoginTracker.
 * The register option is disabled on click and enabled again by the next state update.
 */
package androidtv.account.login.presenter

import android.view.View
import android.widget.TextView
import app.account.args.TvLoginArgs
import app.recycler.presenter.ItemPresenter
import app.tv.login.TvLoginViewModel
import app.util3.selectAndFocus
import app.util3.setVisible
import app.util4.DelayUtils
import com.gartetro.androidtv.R
import com.gartetro.androidtv.business.account.mvp.page.view.TvXiaomiLoginTypeChooseView
import com.gartetro.keep.commonui.image.view.KeepImageView
import tv.browse.label.loadImage
import tv.login.track.TvLoginTracker

class LoginTypeChoosePresenter(
    view: TvXiaomiLoginTypeChooseView
): ItemPresenter<TvXiaomiLoginTypeChooseView, TvLoginArgs>(view) {

    private val viewModel by lazy {
        TvLoginViewModel[view]
    }

    init {
        bindClicks()
    }

    /**
     * Both fields are optional. A non-null userInfo is loaded into the avatar image.
     */
    override fun bind(model: TvLoginArgs) {
        // A null entryState leaves visibility and button states as they were.
        model.entryState?.apply {
            updateState(this)
        }
        model.userInfo?.apply {
            view.findViewById<KeepImageView>(R.id.imgAvatar).loadImage(this@apply, true, R.dimen.tv_login_avatar_corner_radius)
        }
    }

    /**
     * The view is visible only for the two states tested here, and any other state hides it.
     */
    private fun updateState(state: TvLoginViewModel.LoginState) {
        this@LoginTypeChoosePresenter.view.setVisible(state == TvLoginViewModel.LoginState.REGISTER_BY_TOKEN_FAILED || state == TvLoginViewModel.LoginState.XIAOMI_TOKEN_GOT)
        // Every state update, whether visible or not, re-enables the register option that a
        // register click disabled.
        view.findViewById<TextView>(R.id.textLoginByXiaomi).isEnabled = true
        if (state == TvLoginViewModel.LoginState.XIAOMI_TOKEN_GOT) {
            // Only in the token-got state does focus move to the bind option, and only after a
            // delay.
            DelayUtils.runDelayed { focusBindButton() }
        }
    }

    private fun focusBindButton() {
        view.findViewById<TextView>(R.id.textBindKeep).selectAndFocus()
    }

    private fun bindClicks() {
        view.findViewById<TextView>(R.id.textBindKeep).setOnClickListener { onBindKeepClick(it) }
        view.findViewById<TextView>(R.id.textLoginByXiaomi).setOnClickListener { onXiaomiLoginClick(it) }
    }

    private fun onBindKeepClick(view: View) {
        viewModel.startQrLogin()
        TvLoginTracker.trackBindAccountClick(true)
    }

    private fun onXiaomiLoginClick(view: View) {
        // The qualifier is needed because the click parameter named view shadows the presenter's
        // view.
        this@LoginTypeChoosePresenter.view.findViewById<TextView>(R.id.textLoginByXiaomi).isEnabled = false
        viewModel.startRegister()
        TvLoginTracker.trackBindAccountClick(false)
    }
}
