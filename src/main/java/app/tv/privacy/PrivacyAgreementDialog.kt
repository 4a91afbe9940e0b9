/*
 * Shows a full-screen privacy agreement that the user must answer before going on. onCreate sets
 * the layout before the helper calls, since setupPositiveButton and bindClickListeners look up
 * views inside it. Declining exits the app. Accepting records consent, runs confirmCallback and
 * closes the dialog.
 */
package app.tv.privacy

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.WindowManager
import android.widget.TextView
import analytics.aop.privacy.AgreementPages
import app.config.AppContextHolder
import app.prefs.provider.PreferenceProviders
import app.util3.selectAndFocus
import com.gartetro.androidtv.R

class PrivacyAgreementDialog(
    context: Context,
    private val confirmCallback: (() -> Unit)? = null,
    private val cancelCallback: (() -> Unit)? = null,
) : Dialog(context, R.style.Theme_TransparentDialog_Fullscreen) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.app_tv_dialog_privacy_agreement)
        // Back and outside taps cannot close it, so one of the buttons must be chosen.
        setCancelable(false)
        setFullScreen()
        setupPositiveButton()
        bindClickListeners()
    }

    fun setupPositiveButton() {
        val textPositive: TextView = findViewById(R.id.textPositive)
        // Focus starts on the accept button, so a remote's OK key confirms without first moving
        // focus.
        textPositive.selectAndFocus()
    }

    fun bindClickListeners() {

        findViewById<TextView>(R.id.textUserAgreement).setOnClickListener {
            AgreementPages.showTermsOfService(context)
        }

        findViewById<TextView>(R.id.textPrivacyPolicy).setOnClickListener {
            AgreementPages.showPrivacyPolicy(context)
        }

        findViewById<TextView>(R.id.textNegative).setOnClickListener {
            AppContextHolder.exitApp()
        }

        findViewById<TextView>(R.id.textPositive).setOnClickListener {
            val prefs = PreferenceProviders.getDeleteWhenLogoutDataProvider()
            // The flag is stored and onInit runs before confirmCallback, so the callback already
            // sees consent recorded.
            prefs.hasAgreePolicy = true
            prefs.onInit()

            confirmCallback?.invoke()
            dismiss()
        }
    }

    fun setFullScreen() {
        // If the dialog has no window yet, the size is left as the theme sets it.
        val window = this.window ?: return
        val params = window.attributes
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.MATCH_PARENT
        window.attributes = params
    }
}
