/*
 * Caches a list of TV account entities as one JSON array under KEY_ACCOUNT_ENTITY_LIST; it shares
 * the preference_social file with TvSocialPrefs, which uses different keys.
 */
package app.prefs

import android.content.Context
import cache.CacheBase
import com.google.gson.reflect.TypeToken
import com.gartetro.keep.data.model.androidtv.TvAccountEntity
import app.util.json.GsonUtils

/**
 * 缓存账号信息列表。
 */
class TvAccountPrefs(context: Context) : CacheBase() {

    var accountList: MutableList<TvAccountEntity> = mutableListOf()          // 缓存账号的实体数据
        private set

    init {
        prefs = context.getSharedPreferences("preference_social", Context.MODE_PRIVATE)
        onCleared()
    }

    override fun onCleared() {
        // A missing key parses the "[]" default, and a null parse result is replaced by an empty
        // mutable list, so accountList itself is never null.
        accountList = GsonUtils.fromJsonType(prefs.getString("KEY_ACCOUNT_ENTITY_LIST", "[]"), object : TypeToken<List<TvAccountEntity>>() {}.type)
                ?: mutableListOf()
    }

    override fun onInit() {
        prefs.edit().putString("KEY_ACCOUNT_ENTITY_LIST", GsonUtils.getDefaultGson().toJson(accountList)).apply()
    }
}
