package analytics.aop.proxy

import app.prefs.provider.PreferenceProviders
import app.util4.AsyncRunner

/**
 * Work started with the application that the first screens benefit from: the stored remote
 * config (parsed from JSON) is loaded off the main thread.
 */
object PreloadTasks {

    fun start() {
        AsyncRunner.execute { PreferenceProviders.instance.sharedPreferenceProvider.commonConfigProvider }
    }
}
