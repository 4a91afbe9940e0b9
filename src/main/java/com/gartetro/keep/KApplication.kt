package com.gartetro.keep

import android.app.Application
import android.content.Context
import analytics.aop.proxy.AppInitializer
import analytics.aop.defines.NetworkState
import app.config.AppConfig
import app.config.AppContextHolder
import app.util4.DeviceConfig
import com.bytedance.apm.agent.v2.instrumentation.AppAgent

open class KApplication : Application() {

    /**
     * Runs at construction, before attachBaseContext and onCreate, so AppConfig is filled in
     * before either of them runs.
     */
    init {
        // Each onTrace start call has a matching end call. An early return between them would
        // leave a trace unclosed.
        AppAgent.onTrace("<init>", true)
        AppConfig.debugMode = false
        AppConfig.packageName = "com.gartetro.androidtv"
        AppConfig.buildType = "release"
        AppConfig.versionCode = 23946
        AppConfig.versionName = "4.0.0"
        AppAgent.onTrace("<init>", false)
    }

    override fun attachBaseContext(base: Context) {
        AppAgent.onTrace("attachBaseContext", true)
        // The base context is attached before this instance is passed to d.r.a.k.
        super.attachBaseContext(base)
        d.r.a.k(this)
        AppAgent.onTrace("attachBaseContext", false)
    }

    override fun onCreate() {
        AppAgent.onTrace("onCreate", true)
        super.onCreate()

        AppInitializer.initApplication(this)
        if (DeviceConfig.isRomFlag()) {
            NetworkState.registerNetworkReceiver(this)
        }
        AppAgent.onTrace("onCreate", false)
    }

    companion object {

        @JvmStatic
        fun getContext(): Context = AppContextHolder.getContext()
    }
}
