/*
 * Stores gender, a hashed device id and a creation timestamp in the preference_sharepererence
 * file, loading them through onCleared at construction and saving them together in onInit.
 */
package app.prefs

import android.content.Context
import cache.CacheBase

/**
 * 用户数据缓存
 */
class UserInfoPrefs(context: Context) : CacheBase() {

    var gender: String? = null
    // 计算出的 id 指标
    var hashedDeviceId: String? = null
    var lastDeviceIdCreatedTime: Long = 0

    init {
        prefs = context.getSharedPreferences("preference_sharepererence", Context.MODE_PRIVATE)
        onCleared()
    }

    override fun onCleared() {
        // Absent keys give empty strings, not null, for gender and hashedDeviceId.
        gender = prefs.getString("localGender", "")
        hashedDeviceId = prefs.getString("hashedDeviceId", "")
        // This timestamp is separate from the same-named key in DeviceIdentityPrefs, which lives
        // in a different preferences file.
        lastDeviceIdCreatedTime = prefs.getLong("lastDeviceIdCreatedTime", 0L)

    }

    override fun onInit() {
        prefs.edit()
                .putString("localGender", gender)
                .putString("hashedDeviceId", hashedDeviceId)
                .putLong("lastDeviceIdCreatedTime", lastDeviceIdCreatedTime)
                .apply()
    }
}
