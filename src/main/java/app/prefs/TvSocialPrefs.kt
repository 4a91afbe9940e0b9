/*
 * Caches TV social settings in preference_social, alongside the account list of TvAccountPrefs.
 * onCleared loads banned courses, the cache-cleared flag, the last update-check time, the
 * background-music mode and the SO download flag, and onInit writes all five back in one apply.
 */
package app.prefs

import android.content.Context
import cache.CacheBase
import com.google.gson.reflect.TypeToken
import com.gartetro.keep.data.model.androidtv.TvBgMusicSwitchType
import com.gartetro.keep.data.model.androidtv.TvConfigEntity
import app.util.json.GsonUtils

/**
 * 社交功能配置缓存。
 */
class TvSocialPrefs(context: Context) : CacheBase() {

    var bannedCourses: List<TvConfigEntity.BannedCourse> = mutableListOf()      // 禁止上课的课程
    var cacheCleared = false                                    // 缓存清理标志
    var lastCheckUpdateTime: Long = 0L                           // 上一次检测更新时间
    var bgMusicSwitchType = TvBgMusicSwitchType.NORMAL             // 背景音乐开关值
    var txPlayerSoDownloaded = false                             // 是否下载腾讯视频SO

    init {
        prefs = context.getSharedPreferences("preference_social", Context.MODE_PRIVATE)
        onCleared()
    }

    override fun onCleared() {
        // An absent key parses as "[]", and a null result becomes an empty list.
        bannedCourses = GsonUtils.fromJsonType(prefs.getString("KEY_BANNED_COURSE_LIST", "[]"), object : TypeToken<List<TvConfigEntity.BannedCourse>>() {}.type)
                ?: emptyList()

        cacheCleared = prefs.getBoolean("KEY_CACHE_CLEARED", false)
        lastCheckUpdateTime = prefs.getLong("KEY_LAST_CHECK_UPDATE_TIME", 0L)
        // onInit stores the enum by its toString() and this line restores it with valueOf, so both
        // must produce the same name. A stored name that matches no TvBgMusicSwitchType constant
        // makes valueOf throw IllegalArgumentException, and a missing key gives NORMAL.
        val bgMusicSwitchTypeName = prefs.getString("KEY_BG_MUSIC_SWITCH_TYPE", TvBgMusicSwitchType.NORMAL.toString())
                ?: TvBgMusicSwitchType.NORMAL.toString()
        bgMusicSwitchType = TvBgMusicSwitchType.valueOf(bgMusicSwitchTypeName)

        txPlayerSoDownloaded = prefs.getBoolean("KEY_TX_PLAYER_SO_DOWNLOADED", false)
    }

    override fun onInit() {
        prefs.edit().putString("KEY_BANNED_COURSE_LIST", GsonUtils.getDefaultGson().toJson(bannedCourses))
                .putBoolean("KEY_CACHE_CLEARED", cacheCleared)
                .putLong("KEY_LAST_CHECK_UPDATE_TIME", lastCheckUpdateTime)
                .putString("KEY_BG_MUSIC_SWITCH_TYPE", bgMusicSwitchType.toString())
                .putBoolean("KEY_TX_PLAYER_SO_DOWNLOADED", txPlayerSoDownloaded)
                .apply()
    }
}
