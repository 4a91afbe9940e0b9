/*
 * Stores the application context and two cache providers, then starts the player SDK with a config
 * map built from a cache size, a storage path and a hashed device id. init must run first, because
 * initPlayerCore reads the config provider and passes on the stored context. Once the initialized
 * flag is true, later initPlayerCore calls return early. Any Throwable during setup is logged and
 * starts a log export and upload. Decode and render modes are kept as ints in a private
 * preferences file and read as 0 when no context can be found.
 */
package app.player

import android.content.Context
import android.content.SharedPreferences
import player.core.PlayerManager
import app.config.AppContextHolder
import app.prefs.AppConfigCache
import app.prefs.UserPrefCache
import device.util.DeviceIdHelper
import app.storage.StoragePaths
import app.log.Logger
import org.json.JSONObject
import java.util.concurrent.atomic.AtomicBoolean

object PlayerCore {
    private var appContext: Context? = null
    var userInfoProvider: UserPrefCache? = null
        private set
    var commonConfigProvider: AppConfigCache? = null
        private set

    val initialized = AtomicBoolean(false)

    fun init(
        context: Context,
        userInfoDataProvider: UserPrefCache,
        commonConfigProvider: AppConfigCache
    ) {
        this.appContext = context
        this.userInfoProvider = userInfoDataProvider
        this.commonConfigProvider = commonConfigProvider
        initPlayerCore()
    }

    fun initPlayerCore() {
        // 配置
        val originValue = commonConfigProvider?.getConfig()?.getData()?.generalConfigs?.kPlayerSdkConfig
        // max_cache_size is read from a JSON string in the general config. A missing config or a
        // parse exception gives 1024, and so does JSON without the key: '{}' yields 1024 through
        // optInt's default. This parsing runs even when the SDK is already initialised.
        var maxCacheSize = originValue?.let { value ->
            try {
                JSONObject(value).optInt("max_cache_size", 1024)
            } catch (_: Exception) {
                null
            }
        } ?: 1024

        try {
            if (initialized.get()) {
                return
            }

            PlayerManager.getInstance().setListener(LogListener())
            val map = HashMap<String, String>()
            map["platform"] = "TV"
            map["maxCacheSize"] = maxCacheSize.toString()
            val cacheStore = StoragePaths.videoCacheDir
            map["path"] = cacheStore

            map["deviceId"] = DeviceIdHelper.getHashedDeviceId()

            val initialize = PlayerManager.getInstance().init(appContext, map)
            // compareAndSet only changes false to true, so an init that returns false leaves the
            // flag clear and a later call tries again.
            initialized.compareAndSet(false, initialize)
        } catch (e: Throwable) {
            Logger.PLAYER.error("playerApplication", "kplayer new playerCore error " + e.message)
            // 报警
            val application = AppContextHolder.getContext()
            PlayerTrackHelper.exportAndUploadLogs(application)
        }
    }

    fun getPreferences(): SharedPreferences? {
        // Uses the global context when init has not stored one, and returns null when neither is
        // available.
        val context = appContext ?: AppContextHolder.getContext()
        return context?.getSharedPreferences("kplayer_settings", Context.MODE_PRIVATE)
    }

    fun getDecodeMode(): Int {
        return getPreferences()?.getInt("decode_mode", 0) ?: 0
    }

    fun setDecodeMode(mode: Int) {
        getPreferences()?.edit()?.putInt("decode_mode", mode)?.apply()
    }

    fun getRenderMode(): Int {
        return getPreferences()?.getInt("render_mode", 0) ?: 0
    }

    fun setRenderMode(mode: Int) {
        getPreferences()?.edit()?.putInt("render_mode", mode)?.apply()
    }


    internal class LogListener : PlayerManager.PlayerCallback {
        override fun onLog(level: Int, log: String?) {
            Logger.PLAYER.debug("kpc", log)
        }

        override fun onInfo(info: HashMap<String, String>?) {
        }
    }
}
