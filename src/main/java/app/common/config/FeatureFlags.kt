package app.common.config

import app.config.AppContextHolder
import app.util4.NetworkUtils

/** 功能特性开关 */
object FeatureFlags {

    /** 开关状态，默认开启 */
    var isSwitchOn: Boolean = true

    /** 网络可用时为 true */
    fun isEnabled(): Boolean {
        // Reflects connectivity at call time only; isSwitchOn is not read here.
        return NetworkUtils.isNetworkAvailable(AppContextHolder.context)
    }
}
