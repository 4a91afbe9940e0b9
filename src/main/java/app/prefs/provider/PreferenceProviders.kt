package app.prefs.provider

import cache.CacheManager
import app.prefs.CommonPrefCache
import app.prefs.ConfigPrefs
import app.prefs.DeviceIdentityPrefs
import app.prefs.TvAccountPrefs
import app.tv.base.data.prefs.provider.TvPrefs
import app.prefs.UserInfoPrefs
import app.prefs.UserPrefCache

object PreferenceProviders {

    /**
     * One CacheManager for the whole process; every getter below returns a cache from this
     * instance, so all callers share the same preference objects.
     */
    private val prefsProvider = CacheManager()

    fun getUserInfoDataProvider(): UserInfoPrefs = prefsProvider.firstCache

    fun getSystemDataProvider(): CommonPrefCache = prefsProvider.secondCache

    fun getTvLocalSettingDataProvider(): UserPrefCache = prefsProvider.thirdCache

    fun getDeleteWhenLogoutDataProvider(): DeviceIdentityPrefs = prefsProvider.fourthCache

    fun getTvMultiAccountDataProvider(): TvAccountPrefs = prefsProvider.eighthCache

    fun getTvDataProvider(): TvPrefs = prefsProvider.seventhCache

    fun getConfigProvider(): ConfigPrefs = prefsProvider.ninthCache

    /**
     * Returns the shared manager itself rather than a single cache.
     */
    fun getSharedPreferenceProvider(): CacheManager = prefsProvider
}
