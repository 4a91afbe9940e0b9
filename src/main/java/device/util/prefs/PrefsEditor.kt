package device.util.prefs

import cache.CacheBase

/**
 * Writes a preference store's values back to its SharedPreferences.
 */
object PrefsEditor {

    fun apply(cache: CacheBase, persist: Boolean) {
        if (persist) {
            cache.onInit()
        }
    }
}
