/*
 * Global flags read on demand: network availability is rechecked against the application context
 * on every access, debug mode mirrors AppConfig, and isSwitchOn is a separate mutable flag.
 */
package app.common.config

import app.config.AppConfig
import app.config.AppContextHolder
import app.util4.NetworkUtils

/** 功能特性开关 */
object FeatureFlags {

    /** 开关状态，默认开启 */
    var isSwitchOn: Boolean = true

    /** 网络可用时为 true */
    fun isEnabled(): Boolean {
        return NetworkUtils.isNetworkAvailable(AppContextHolder.context)
    }

    /** 网络可用时为 true（同 isEnabled） */
    val isNetworkAvailable: Boolean get() = isEnabled()

    /** 调试构建时为 true */
    val isDebugMode: Boolean get() = AppConfig.debugMode
}
