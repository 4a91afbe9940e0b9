/*
 * Shows a feedback QR code and exports logs through DebugActions each time the view is inflated.
 */
package com.gartetro.androidtv.business.settings.fragment

import android.os.Bundle
import android.view.View
import tv.login.track.QrCodeGenerator
import app.diagnose.DebugActions
import com.gartetro.androidtv.R
import com.gartetro.keep.commonui.framework.fragment.BaseFragment
import kotlinx.android.synthetic.main.fragment_tv_settings_feedback.*

class TvSettingsFeedbackFragment : BaseFragment() {
    override fun getLayoutId(): Int = R.layout.fragment_tv_settings_feedback

    override fun onViewInflated(view: View?, savedInstanceState: Bundle?) {
        setupViews()
    }

    fun setupViews() {
        // Feedback address
        QrCodeGenerator.createQrBitmap("http://feedback.example/jq/51964410.aspx", 400)?.let {
            imageQRFeedback.setImageBitmap(it)
        }

        // The QR image is already set at this point, so it still shows when the fragment has no
        // context and the method returns early without exporting logs.
        DebugActions.exportLogs(context ?: return)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
