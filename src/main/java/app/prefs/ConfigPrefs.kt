/*
 * Holds one ConfigEntity cached as a JSON string under KEY_CONFIGS in preference_config: onCleared
 * parses it into config, onInit serializes config back, and getRatio reads the calorie
 * coefficient.
 */
package app.prefs

import android.content.Context
import cache.CacheBase
import com.google.gson.reflect.TypeToken
import com.gartetro.keep.data.model.config.ConfigEntity
import app.util.json.GsonUtils

/**
 * 配置缓存，Gson解析ConfigEntity
 */
class ConfigPrefs(context: Context) : CacheBase() {

    var config: ConfigEntity? = null

    init {
        // prefs must be assigned before onCleared, which reads from it; with nothing stored yet,
        // the "{}" default is what gets parsed.
        prefs = context.getSharedPreferences("preference_config", Context.MODE_PRIVATE)
        onCleared()
    }

    override fun onCleared() {
        config = GsonUtils.fromJsonType(prefs.getString("KEY_CONFIGS", "{}"), object : TypeToken<ConfigEntity>() {}.type)
    }

    override fun onInit() {
        prefs.edit().putString("KEY_CONFIGS", GsonUtils.getDefaultGson().toJson(config)).apply()
    }


    // 读取配置中的卡路里系数，未配置时为 0.8
    fun getRatio(): Float {
        return config?.data?.calorieCoefficient ?: 0.8F
    }
}
