/*
 * Keeps device identity and consent flags in the NotDeleteWhenLogout preferences file. The
 * constructor loads every field through onCleared, and onInit writes all seven back in one
 * asynchronous apply, so changes made to the fields in memory are persisted by onInit.
 */
package app.prefs

import android.content.Context
import cache.CacheBase
import com.google.gson.reflect.TypeToken
import app.util.json.GsonUtils

/**
 * 持久缓存 - 不参与退出登录清理
 * prefs name: NotDeleteWhenLogout
 */
class DeviceIdentityPrefs(context: Context) : CacheBase() {

    var deviceId: String? = null
    var lastDeviceIdCreatedTime: Long = 0
    var kirinRedPoint: Boolean = false

    // 是否同意隐私协议
    var hasAgreePolicy = false
    // 是否关闭了推荐
    var recommendClosedMap: Map<String, Boolean>? = null
    var imei: String? = null
    var androidId: String? = null

    init {
        prefs = context.getSharedPreferences("NotDeleteWhenLogout", Context.MODE_PRIVATE)
        onCleared()
    }

    override fun onCleared() {
        // When the key is absent, deviceId reads back as an empty string, not null. Because
        // putString with null removes a key, saving a null deviceId in onInit and then reloading
        // gives "".
        deviceId = prefs.getString("deviceID", "")
        lastDeviceIdCreatedTime = prefs.getLong("lastDeviceIdCreatedTime", 0)
        kirinRedPoint = prefs.getBoolean("kirin_red_point", false)

        hasAgreePolicy = prefs.getBoolean("hasAgreePolicy", false)
        // The map is stored as a Gson JSON string, and the null default is passed when the key has
        // never been written.
        recommendClosedMap = GsonUtils.fromJsonType(prefs.getString("KEY_IS_RECOMMEND_CLOSED", null), object : TypeToken<Map<String, Boolean>>() {}.type)

        imei = prefs.getString("IMEI", null)
        androidId = prefs.getString("AndroidId", null)
    }

    override fun onInit() {
        prefs.edit()
                .putString("deviceID", deviceId)
                .putLong("lastDeviceIdCreatedTime", lastDeviceIdCreatedTime)
                .putBoolean("kirin_red_point", kirinRedPoint)
                .putBoolean("hasAgreePolicy", hasAgreePolicy)
                .putString("KEY_IS_RECOMMEND_CLOSED", GsonUtils.getDefaultGson().toJson(recommendClosedMap))
                .putString("IMEI", imei)
                .putString("AndroidId", androidId)
                .apply()
    }
}
