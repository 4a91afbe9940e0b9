/*
 * Keeps one device id per process: an in-memory copy, two preference groups, and a file under app
 * storage. setPreferenceProvider must run before anything else here, then initDeviceId.
 * initDeviceId checks the preference id, then the file id. Only when both fail validation does it
 * build a new id from hardware ids, the Android ID or a random UUID, passed through
 * CrypLib.encryptIfEnabled. The winning id is copied to the other store or stores. getDeviceId
 * reads memory first, and getHashedDeviceId turns the first 32 chars into the letter form from
 * convertDeviceId32.
 */
package device.util

import android.annotation.SuppressLint
import android.content.ContentResolver
import android.content.Context
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import app.storage.FileUtils
import app.storage.StoragePaths
import app.util3.isNotEmpty
import app.util4.Base64Utils
import app.util4.CrashReporter
import app.util4.NetworkUtils
import cache.CacheManager
import com.gartetro.keep.common.utils.CrypLib
import app.log.Logger
import java.util.UUID

@SuppressLint("HardwareIds")
object DeviceIdHelper {

    /** Callers reach the helper as DeviceIdHelper.getSharedInstance(). */
    @JvmStatic
    fun getSharedInstance() = this

    /**
     * Set by getDeviceId and restoreOrCreateDeviceId, and read first by getDeviceId so later calls
     * skip storage.
     */
    private var cachedDeviceId: String? = null
    /**
     * A lateinit; any preference read before setPreferenceProvider throws, which initDeviceId
     * catches and reports.
     */
    private lateinit var sharedPreferenceProvider: CacheManager

    @JvmStatic
    fun getSpDeviceId(): String {
        // userInfoPrefs takes precedence, and deviceIdentityPrefs is read only when userInfoPrefs
        // has no id.
        var deviceId = sharedPreferenceProvider.getUserInfoPrefs().hashedDeviceId
        if (deviceId.isNullOrEmpty()) {
            deviceId = sharedPreferenceProvider.getDeviceIdentityPrefs().deviceId
        }
        return deviceId ?: ""
    }

    @JvmStatic
    fun readSdcardDeviceId(): String {
        // A null read yields "", which isValidDeviceId rejects.
        return FileUtils.readStringFromFile(getDeviceIdFileName()) ?: ""
    }

    /**
     * Ids shorter than 32 chars are returned as they are, neither converted nor encrypted. Longer
     * ones are cut to 32 before conversion.
     */
    fun getHashedDeviceId(): String {
        val deviceId32 = getDeviceId() ?: return ""
        if (deviceId32.length < 32) return deviceId32
        return CrypLib.encryptIfEnabled(convertDeviceId32(deviceId32.substring(0, 32)))
    }

    fun hashDeviceId(context: Context): String {
        return CrypLib.encryptIfEnabled(getDeviceIdBeforeHash(context))
    }

    /**
     * The result is always exactly 32 chars: shorter ids are padded with '1' and longer ones
     * truncated. Example: a 16-char Android ID gets sixteen '1's appended. Above SDK 28, hardware
     * ids are not read at all.
     */
    fun getDeviceIdBeforeHash(context: Context): String {
        var deviceId = if (Build.VERSION.SDK_INT > 28) {
            ""
        } else {
            getDeviceIdFromHardware(context)
        }
        if (TextUtils.isEmpty(deviceId)) {
            val androidId = context.contentResolver.getSettingsSecureString(Settings.Secure.ANDROID_ID)
            deviceId = when {
                // The Android ID is used only if it has at least 16 chars and does not start with
                // fourteen 0s or 1s. Otherwise, since deviceId is empty inside this block, a
                // random 36-char UUID is used and cut to 32 below.
                !androidId.isEmpty()
                        && androidId.length >= 16
                        && !androidId.startsWith("00000000000000")
                        && !androidId.startsWith("11111111111111") -> androidId
                deviceId.isEmpty() -> UUID.randomUUID().toString()
                deviceId.length > 32 -> {
                    val uuid = UUID.fromString(deviceId)
                    uuid.toString()
                }
                else -> deviceId
            }
        }

        return when {
            deviceId.length < 32 -> {
                StringBuilder(deviceId).apply {
                    repeat(32 - deviceId.length) {
                        append('1')
                    }
                }.toString()
            }
            deviceId.length != 32 -> deviceId.substring(0, 32)
            else -> deviceId
        }
    }

    /**
     * Looks in memory, then preferences, then the file. An id found only in the file is copied
     * into preferences. An empty result is cached too, but the emptiness check sends the next call
     * back to storage.
     */
    fun getDeviceId(): String? {
        if (cachedDeviceId.isNotEmpty()) {
            return cachedDeviceId
        }
        var deviceId = getSpDeviceId()
        if (deviceId.isEmpty()) {
            deviceId = readSdcardDeviceId()
            if (deviceId.length > 0) {
                saveDeviceIdToPreferences(deviceId)
            }
            Logger.instance.d("DeviceIdHelper", "sp device id is null, get sdcard device id: $deviceId")
        }
        cachedDeviceId = deviceId
        return deviceId
    }

    @SuppressLint("MissingPermission", "HardwareIds")
    private fun getDeviceIdFromHardware(context: Context): String {
        // The IMEI-like value needs 14 or more chars and must not start with fourteen 0s or 1s.
        // The MAC, with its colons removed, must be 12 chars and contain neither fixed substring.
        // The result is the IMEI followed by the MAC, and either part, or both, may be missing.
        val imei = AppInfoUtils.getDeviceIdSafe(context)
        var deviceId = ""
        if (imei != null && imei.length >= 14 && !imei.startsWith("00000000000000") && !imei.startsWith("11111111111111")) {
            deviceId += imei
        }
        val mac = NetworkUtils.getMacAddress(context)?.replace(":", "") ?: ""
        val isGoodMac = mac.length == 12 && !mac.contains("0904c112233") && !mac.contains("0d4503fd771")
        if (isGoodMac) deviceId += mac
        return deviceId
    }

    /**
     * Base64 of the UUID hex without dashes, followed by the current millis, with any dashes
     * stripped again.
     */
    fun generateDeviceId(): String {
        val uuid = UUID.randomUUID().toString()
        val base64 = Base64Utils.encode(uuid.replace("-", ""))
        return (base64 + System.currentTimeMillis()).replace("-", "")
    }

    private fun getDeviceIdFileName(): String {
        return StringBuilder().apply {
            append(StoragePaths.externalAppDir.let {
                // Falls back to appDir when the external dir is null or empty. The file name is
                // appended directly after the dir string.
                if (it.isNullOrEmpty()) StoragePaths.appDir else StoragePaths.externalAppDir
            })
            append("hdi.info")
        }.toString()
    }

    fun initDeviceId(context: Context) {
        try {
            restoreOrCreateDeviceId(context)
        } catch (e: Throwable) {
            CrashReporter.report(e)
        }
    }

    /**
     * In every branch the chosen id goes into memory before any write. If a save throws,
     * initDeviceId catches it and getDeviceId still returns the id for this process.
     */
    private fun restoreOrCreateDeviceId(context: Context) {
        val spDeviceId = getSpDeviceId()
        Logger.instance.d("DeviceIdHelper", "init, sp device id: $spDeviceId")

        if (isValidDeviceId(spDeviceId)) {
            Logger.instance.d("DeviceIdHelper", "sp device id pass check")
            cachedDeviceId = spDeviceId
            saveDeviceIdToSdcard(spDeviceId)
        } else {
            var deviceId = spDeviceId

            val sdcardDeviceId = readSdcardDeviceId()
            Logger.instance.d("DeviceIdHelper", "sdcard device id: $sdcardDeviceId")

            if (isValidDeviceId(sdcardDeviceId)) {
                Logger.instance.d("DeviceIdHelper", "sdcard device id pass check")
                deviceId = sdcardDeviceId
                cachedDeviceId = deviceId
                saveDeviceIdToPreferences(deviceId)
            } else {
                val hashedCandidate = hashDeviceId(context)
                cachedDeviceId = hashedCandidate
                deviceId = hashedCandidate
                Logger.instance.d("DeviceIdHelper", "create new device id: $deviceId")
                saveDeviceIdToSdcard(deviceId)
                saveDeviceIdToPreferences(deviceId)
            }
        }
    }

    fun setPreferenceProvider(preferenceProvider: CacheManager) {
        this.sharedPreferenceProvider = preferenceProvider
    }

    /**
     * Rejects empty ids, the same 0/1 prefixes and MAC substrings used when reading hardware ids,
     * and anything CrypLib.canUseDeviceId refuses.
     */
    private fun isValidDeviceId(deviceId: String): Boolean {
        if (deviceId.isEmpty()) {
            return false
        }
        return if (deviceId.startsWith("00000000000000")
            || deviceId.startsWith("11111111111111")
            || deviceId.contains("0904c112233")
            || deviceId.contains("0d4503fd771")
        ) {
            false
        } else {
            CrypLib.canUseDeviceId(deviceId)
        }
    }

    private fun saveDeviceIdToSdcard(deviceId: String) {
        FileUtils.writeText(getDeviceIdFileName(), deviceId)
    }

    /**
     * Both preference groups receive the same id and the same timestamp, and onInit is called on
     * each group after its fields are set.
     */
    private fun saveDeviceIdToPreferences(deviceId: String) {
        val timestamp = System.currentTimeMillis()
        sharedPreferenceProvider.getUserInfoPrefs().run {
            lastDeviceIdCreatedTime = timestamp
            hashedDeviceId = deviceId
            onInit()
        }
        sharedPreferenceProvider.getDeviceIdentityPrefs().run {
            this.deviceId = deviceId
            lastDeviceIdCreatedTime = timestamp
            onInit()
        }
        Logger.instance.d("DeviceIdHelper", "save device id to sp: $deviceId", Exception())
    }

    @JvmStatic fun ContentResolver.getSettingsSecureString(name: String) = Settings.Secure.getString(this, name)

}
