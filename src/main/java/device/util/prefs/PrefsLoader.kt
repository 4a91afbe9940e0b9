package device.util.prefs

import cache.CacheManager

/**
 * Builds the preference stores from their SharedPreferences at start, so that later reads do not
 * load them on first use.
 */
object PrefsLoader {

    fun load(manager: CacheManager) {
        manager.getUserPrefCache()
        manager.getCommonPrefCache()
        manager.getUserInfoPrefs()
        manager.getDeviceIdentityPrefs()
        manager.getTvSocialPrefs()
        manager.getTvAccountPrefs()
        manager.getConfigPrefs()
    }
}
