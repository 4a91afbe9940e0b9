/*
 * Gives every part of the app the same typed preference stores. One CacheManager is created when
 * the object first initializes, and each getX function forwards to its accessor, returning the
 * type its signature shows, such as DeviceIdentityPrefs for getDeleteWhenLogoutDataProvider. The
 * properties repeat the functions for the instance form, and userName and calorieCoefficient read
 * through to the stores on each access, with no caching here.
 */
package app.prefs.provider

import cache.CacheManager
import app.prefs.CommonPrefCache
import app.prefs.ConfigPrefs
import app.prefs.DeviceIdentityPrefs
import app.prefs.TvAccountPrefs
import app.prefs.TvSocialPrefs
import app.prefs.UserInfoPrefs
import app.prefs.UserPrefCache

object PreferenceProviders {

    /**
     * Callers reach the providers both as PreferenceProviders.instance.x and as
     * PreferenceProviders.getX(); the properties below serve the first form.
     */
    @JvmField
    val instance: PreferenceProviders = this

    /**
     * Held for the life of the process; getSharedPreferenceProvider exposes this same instance.
     */
    private val prefsProvider = CacheManager()

    fun getUserInfoDataProvider(): UserPrefCache = prefsProvider.getUserPrefCache()

    fun getSystemDataProvider(): CommonPrefCache = prefsProvider.getCommonPrefCache()

    fun getTvLocalSettingDataProvider(): UserInfoPrefs = prefsProvider.getUserInfoPrefs()

    fun getDeleteWhenLogoutDataProvider(): DeviceIdentityPrefs = prefsProvider.getDeviceIdentityPrefs()

    fun getTvMultiAccountDataProvider(): TvAccountPrefs = prefsProvider.getTvAccountPrefs()

    fun getTvDataProvider(): TvSocialPrefs = prefsProvider.getTvSocialPrefs()

    fun getConfigProvider(): ConfigPrefs = prefsProvider.getConfigPrefs()

    fun getSharedPreferenceProvider(): CacheManager = prefsProvider

    val userInfoDataProvider @JvmName("userInfoDataProvider") get() = getUserInfoDataProvider()
    val systemDataProvider @JvmName("systemDataProvider") get() = getSystemDataProvider()
    val tvLocalSettingDataProvider @JvmName("tvLocalSettingDataProvider") get() = getTvLocalSettingDataProvider()
    val deleteWhenLogoutDataProvider @JvmName("deleteWhenLogoutDataProvider") get() = getDeleteWhenLogoutDataProvider()
    val tvMultiAccountDataProvider @JvmName("tvMultiAccountDataProvider") get() = getTvMultiAccountDataProvider()
    val tvDataProvider @JvmName("tvDataProvider") get() = getTvDataProvider()
    val configProvider @JvmName("configProvider") get() = getConfigProvider()
    val sharedPreferenceProvider @JvmName("sharedPreferenceProvider") get() = getSharedPreferenceProvider()

    val userName: String? get() = getUserInfoDataProvider().nickname

    val calorieCoefficient: Float get() = getConfigProvider().getRatio()
}
