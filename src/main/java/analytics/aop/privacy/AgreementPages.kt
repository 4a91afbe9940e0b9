/*
 * Opens the terms of service or the privacy policy. On Android releases newer than KitKat the full
 * document URL is loaded in SimpleWebViewActivity, while KitKat and older pass only the document
 * key to ProtocolWebViewActivity.
 */
package analytics.aop.privacy

import android.content.Context
import android.os.Build
import com.gartetro.androidtv.base.webview.SimpleWebViewActivity
import com.gartetro.androidtv.business.protocol.activity.ProtocolWebViewActivity

object AgreementPages {

private const val TOS_URL = "https://m.tvfit.example/fd-page/document/show?param=tosTV"
private const val PRIVACY_URL = "https://m.tvfit.example/fd-page/document/show?param=privacyTv"
private const val TOS_ROUTE = "tosTV"
private const val PRIVACY_ROUTE = "privacyTv"

@JvmStatic fun showTermsOfService(context: Context) {
    // The check is strict, so a KitKat device itself (API 19) takes the ProtocolWebViewActivity
    // branch.
    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
        SimpleWebViewActivity.launcher.launch(context, TOS_URL)
    } else {
        ProtocolWebViewActivity.launcher.launch(context, TOS_ROUTE)
    }
}

@JvmStatic fun showPrivacyPolicy(context: Context) {
    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
        SimpleWebViewActivity.launcher.launch(context, PRIVACY_URL)
    } else {
        ProtocolWebViewActivity.launcher.launch(context, PRIVACY_ROUTE)
    }
}
}
