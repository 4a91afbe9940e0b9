/*
 * Shows the about page, with the version text, a download QR code and links to the user agreement
 * and the privacy policy. onViewInflated fills the views first, then asks UpdateChecker to check
 * for an update, but only when the fragment is attached to an activity.
 */
package com.gartetro.androidtv.business.settings.fragment

import android.os.Bundle
import android.view.View
import device.util.AppInfoUtils
import app.util3.DisplayUtils
import app.util4.AppResources
import analytics.aop.privacy.AgreementPages
import tv.login.track.QrCodeGenerator
import analytics.aop.proxy.UpdateChecker
import app.core.tv.widget.text.link.TextLinkHelper
import app.core.tv.widget.text.link.TextLinkUtils
import com.gartetro.androidtv.R
import com.gartetro.keep.commonui.framework.fragment.BaseFragment
import kotlinx.android.synthetic.main.fragment_tv_settings_about.*

class TvSettingsAboutFragment : BaseFragment() {
    companion object {
        @JvmField
        val qrCodeSize = DisplayUtils.dpToPxInt(75)
    }

    val textLinkHelper =
        TextLinkHelper()

    fun openUserAgreement(view: View) {
        AgreementPages.showTermsOfService(view.context)
    }

    fun openPrivacyPolicy(view: View) {
        AgreementPages.showPrivacyPolicy(view.context)
    }

    override fun getLayoutId(): Int = R.layout.fragment_tv_settings_about

    override fun onViewInflated(view: View?, savedInstanceState: Bundle?) {
        setupViews()

        activity?.let {
            UpdateChecker.checkForUpdate(it, true)
        }
    }

    fun setupViews() {
        // Both agreement texts share this one helper, which is kept in a field for the fragment's
        // lifetime.
        TextLinkUtils.bind(textLinkHelper, listOf(textUserAgreement, textPrivacyPolicy))

        textVersion.setText(
            AppResources.getFormattedString(R.string.tv_about_version, AppInfoUtils.getVersionName(context))
        )

        // If the generator returns null, the image view keeps whatever the layout gave it.
        QrCodeGenerator.createQrBitmap("https://qr.example/r/rE", qrCodeSize)?.let {
            imageQRDownload.setImageBitmap(it)
        }

        // Each listener passes the clicked view, so the agreement pages open with that view's
        // context.
        textUserAgreement.setOnClickListener { openUserAgreement(it) }
        textPrivacyPolicy.setOnClickListener { openPrivacyPolicy(it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
