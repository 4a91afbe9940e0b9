/*
 * Builds the TV prime selling link and decides how to open it. openPrime first checks a
 * Xiaomi-only config flag that can stop it with a toast. It then sends API 19 and below to the
 * native TvPrimeActivity, and otherwise opens buildPrimeUrl's result in SimpleWebViewActivity.
 */
package app.tv.prime

import android.content.Context
import android.os.Build
import app.config.AppContextHolder
import app.diagnose.isXiaomi
import app.prefs.provider.PreferenceProviders
import app.util3.orFalse
import app.util4.ToastUtils
import app.util4.UrlUtils
import com.gartetro.androidtv.R
import com.gartetro.androidtv.base.webview.SimpleWebViewActivity
import com.gartetro.androidtv.business.training.activity.TvPrimeActivity

object TvPrimeNavigator {

fun buildPrimeUrl(entry: String?, feature: String?, skuCode: String?): String {
    return UrlUtils.appendParams(
        "https://m.fitapp.example/prime/selling/tv",
        mapOf(
            "pageType" to "Android_TV",
            "km_entry" to mapKmEntry(entry),
            "km_feature" to feature,
            "km_pay_page" to "Android_TV",
            "prime_plan_id" to skuCode
        )
    )
}

/**
 * Folds several source screens into three reported entry values; for example "explore" gives
 * "TV_explore", while an unknown or null entry gives null.
 */
fun mapKmEntry(entry: String?): String? = when (entry) {
    "schema" -> "TV_mine"
    "collection", "explore", "selector" -> "TV_explore"
    "history", "recommend" -> "TV_my_course"
    else -> null
}

fun openPrime(context: Context, entry: String? = null, feature: String? = null, skuCode: String? = null) {
    if (isXiaomi()) {
        // The safe-call chain gives null when the config or its data is absent.
        val configEntity = PreferenceProviders.getConfigProvider().config
        val isMiTvCannotGotoSellPage = configEntity?.getData()?.isMiTvCannotGotoSellPage()
        if (isMiTvCannotGotoSellPage.orFalse()) {
            ToastUtils.showResText(R.string.app_tv_unable_to_load_prime_vip)
            return
        }
    }
    if (Build.VERSION.SDK_INT <= 19) {
        // Old systems open the native prime page instead of the web page
        TvPrimeActivity.start(AppContextHolder.getContext(), skuCode)
        return
    }
    SimpleWebViewActivity.launch(context, buildPrimeUrl(entry, feature, skuCode))
}
}
