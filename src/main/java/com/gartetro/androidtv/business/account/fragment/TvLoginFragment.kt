/*
 * Drives the QR-code login page. Two presenters wrap the QR-code view and the agreement view. The
 * activity's QrLoginViewModel is then asked for a QR code, and its three streams are routed: each
 * URL goes to the QR presenter, the login state goes back to the hosting activity, and an expiry
 * goes to the agreement presenter. The presenters are built first because the observers use them.
 */
package com.gartetro.androidtv.business.account.fragment

import android.os.Bundle
import android.view.View
import com.gartetro.androidtv.R
import com.gartetro.androidtv.business.account.activity.TvLoginActivity
import com.gartetro.androidtv.business.account.mvp.page.view.TvLoginAgreementPrivacyView
import com.gartetro.androidtv.business.account.mvp.page.view.TvLoginQRCodeView
import com.gartetro.keep.commonui.framework.fragment.BaseFragment
import androidtv.account.login.presenter.LoginAgreementPresenter
import androidtv.account.login.presenter.LoginQrCodePresenter
import app.account.args.TvAccountArgs
import app.tv.login.QrLoginViewModel
import kotlinx.android.synthetic.main.fragment_tv_login.*

/**
 * tv login page
 */
class TvLoginFragment : BaseFragment() {

    override fun getLayoutId() = R.layout.fragment_tv_login

    private lateinit var qrCodePresenter: LoginQrCodePresenter

    // Set in initPresenters and read only by the expired observer.
    private lateinit var agreementPrivacyPresenter: LoginAgreementPresenter

    override fun onViewInflated(rootView: View?, savedInstanceState: Bundle?) {
        initPresenters()
        observeViewModel()
    }

    private fun initPresenters() {
        qrCodePresenter = LoginQrCodePresenter(viewQRCode as TvLoginQRCodeView)
        agreementPrivacyPresenter = LoginAgreementPresenter(viewAgreementPrivacy as TvLoginAgreementPrivacyView)
    }

    private fun observeViewModel() {
        with(QrLoginViewModel.of(requireActivity())) {
            // The fetch is started before the observers are attached. Whether a value that arrives
            // earlier reaches them depends on the view model's streams.
            fetchQrCode()
            qrCodeUrl.observe(viewLifecycleOwner) {
                // Only qrCodeUrl is set in the args, so the other fields keep their defaults.
                qrCodePresenter.bind(TvAccountArgs(qrCodeUrl = it))
            }
            // The state goes to finishWithResult unchanged. If the host is not a TvLoginActivity,
            // the safe cast yields null and the value is dropped.
            loginState.observe(viewLifecycleOwner) {
                (activity as? TvLoginActivity)?.finishWithResult(it)
            }
            // Any emission hides the tips, and the emitted value is ignored.
            expired.observe(viewLifecycleOwner) {
                agreementPrivacyPresenter.hideTips()
            }
        }
    }
}
