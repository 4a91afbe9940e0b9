/*
 * Runs a multi-step login page. It starts authorization on the activity's TvLoginViewModel, then
 * hands each non-final login state to three presenters: type choice, QR code and gender. Once a
 * finished state arrives, it ends the hosting activity with a boolean result. The access token and
 * user name streams feed the QR and type-choice presenters separately. The view model is stored in
 * a field only after the observers are set up, so the status-bar check sees null until then.
 */
package com.gartetro.androidtv.business.account.fragment

import android.os.Bundle
import android.view.View
import com.gartetro.androidtv.R
import com.gartetro.androidtv.business.account.activity.TvLoginActivity
import com.gartetro.androidtv.business.account.mvp.page.view.TvLoginAgreementPrivacyView
import com.gartetro.androidtv.business.account.mvp.page.view.TvLoginQRCodeView
import com.gartetro.androidtv.business.account.mvp.page.view.TvXiaomiLoginGenderView
import com.gartetro.androidtv.business.account.mvp.page.view.TvXiaomiLoginTypeChooseView
import com.gartetro.keep.commonui.framework.fragment.BaseFragment
import androidtv.account.login.presenter.LoginAgreementPresenter
import androidtv.account.login.presenter.LoginGenderPresenter
import androidtv.account.login.presenter.LoginQrCodePresenter
import androidtv.account.login.presenter.LoginTypeChoosePresenter
import app.account.args.TvAccountArgs
import app.account.args.TvLoginArgs
import app.account.args.ViewStoreArgs
import app.tv.login.TvLoginViewModel
import kotlinx.android.synthetic.main.fragment_tv_xiaomi_login.*

/**
 * tv login page
 */
class TvXiaomiLoginFragment : BaseFragment() {

    override fun getLayoutId() = R.layout.fragment_tv_xiaomi_login

    private lateinit var typeChoosePresenter: LoginTypeChoosePresenter

    private lateinit var qrCodePresenter: LoginQrCodePresenter

    private lateinit var genderPresenter: LoginGenderPresenter

    // Null until the end of observeViewModel. Only isStatusBarTransparent reads it.
    private var viewModel: TvLoginViewModel? = null

    override fun isStatusBarTransparent(): Boolean {
        // Returns false while viewModel is still null, for example before the view is inflated.
        return viewModel?.isLoginFinished() ?: false
    }

    override fun onViewInflated(rootView: View?, savedInstanceState: Bundle?) {
        initPresenters()
        observeViewModel()
    }

    private fun initPresenters() {
        typeChoosePresenter = LoginTypeChoosePresenter(viewTypeChoose as TvXiaomiLoginTypeChooseView)
        qrCodePresenter = LoginQrCodePresenter(viewQRCode as TvLoginQRCodeView)
        genderPresenter = LoginGenderPresenter(viewGender as TvXiaomiLoginGenderView)
        LoginAgreementPresenter(viewAgreementPrivacy as TvLoginAgreementPrivacyView)
    }

    private fun observeViewModel() {
        // authorize runs right after the view model is obtained and before any observer is
        // attached.
        val vm = TvLoginViewModel.of(requireActivity())
            .also { it.authorize(requireActivity()) }
        viewProgress.hide()
        with(vm) {
            // FINISHED_SUCCESS ends the activity with true and FINISHED_FAILED with false. The
            // early return skips all binding for these two states.
            state.observe(viewLifecycleOwner) { state ->
                if (state == TvLoginViewModel.LoginState.FINISHED_SUCCESS
                    || state == TvLoginViewModel.LoginState.FINISHED_FAILED
                ) {
                    (activity as? TvLoginActivity)?.finishWithResult(state == TvLoginViewModel.LoginState.FINISHED_SUCCESS)
                    return@observe
                }
                // Every other state shows the progress view and is bound to all three presenters,
                // each wrapped in its own args type.
                viewProgress.show()
                typeChoosePresenter.bind(TvLoginArgs(entryState = state))
                qrCodePresenter.bind(TvAccountArgs(entryState = state))
                genderPresenter.bind(ViewStoreArgs(state))
            }
            accessToken.observe(viewLifecycleOwner) {
                // The access token value is passed as the QR code URL.
                qrCodePresenter.bind(TvAccountArgs(qrCodeUrl = it))
            }
            userName.observe(viewLifecycleOwner) {
                typeChoosePresenter.bind(TvLoginArgs(userInfo = it))
            }
        }
        // Assigned last, after authorization and the observers are in place.
        viewModel = vm
    }
}
