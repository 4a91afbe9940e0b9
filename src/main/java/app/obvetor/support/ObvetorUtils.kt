/*
 * Gathers the checks and adapters the BLE device flow uses: account, Bluetooth and GPS readiness,
 * MAC and signal validation, firmware version comparison, heart-rate statistics, bound-device
 * lookup, logging and callbacks. Checks that touch system services catch their exceptions and
 * return false. checkAllBound writes the found device's mac into ObvetorPrefs, and stateHolder is
 * one DeviceOptions kept by this object.
 */
package app.obvetor.support

import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.location.LocationManager
import android.text.TextUtils
import app.api.ApiCallback
import app.api.ServiceHub
import app.band.callback.ResultCallback
import app.heartrate.device.ConnectionState
import app.heartrate.device.DeviceOptions
import app.obvetor.ble.ConnectState
import app.obvetor.ble.ObvetorPrefs
import app.prefs.provider.PreferenceProviders
import app.util4.DelayUtils
import app.util4.ToastUtils
import com.gartetro.keep.data.model.walkman.KitAllBoundStatusResponse
import com.gartetro.keep.data.persistence.model.HeartRate
import app.log.Logger
import tv.account.manager.TvAccountManager
import java.util.regex.Pattern

object ObvetorUtils {

/**
 * Matches six colon-separated hex pairs in any case, e.g. AA:bb:01:23:45:67; dashes or fewer pairs
 * fail.
 */
private val MAC_PATTERN = Pattern.compile("^[0-9a-fA-F]{2}((:[0-9a-fA-F]{2}){5})$")

/**
 * 设备状态
 */
val stateHolder: DeviceOptions = DeviceOptions()

fun isBleReady(): Boolean {
    return TvAccountManager.isLoggedIn() && !PreferenceProviders.userInfoDataProvider.isKirinEnabled
}

fun isValidSignal(rssi: Int?): Boolean {
    return rssi != null && rssi in 30 until 221
}

fun isValidMac(mac: String?): Boolean {
    return mac?.let { MAC_PATTERN.matcher(mac).matches() } == true
}

fun isBluetoothEnabled(): Boolean {
    return try {
        BluetoothAdapter.getDefaultAdapter()?.isEnabled == true
    } catch (e: SecurityException) {
        Logger.logLink("check ble status failed: ${e.message}")
        false
    }
}

fun isGpsEnabled(context: Context): Boolean {
    return try {
        (context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager)?.let {
            LocationHelper.isProviderEnabled(it, LocationManager.GPS_PROVIDER)
        } ?: false
    } catch (e: Throwable) {
        Logger.logLink("check gps status failed: ${e.message}")
        false
    }
}

fun enableBluetooth(): Boolean {
    return BluetoothAdapter.getDefaultAdapter()?.enable() ?: false
}

fun compareVersion(version1: String, version2: String): Int {
    if (TextUtils.isEmpty(version1)) {
        return if (TextUtils.isEmpty(version2)) 0 else -1
    }
    if (TextUtils.isEmpty(version2)) {
        return 1
    }

    // Segments compare numerically, so 1.10 vs 1.9 gives 1; an empty string sorts below any
    // non-empty one.
    val a1 = version1.split("\\.".toRegex()).toTypedArray()
    val a2 = version2.split("\\.".toRegex()).toTypedArray()
    val len = Math.min(a1.size, a2.size)
    for (i in 0 until len) {
        var s1 = 0
        var s2: Int
        // A non-numeric segment on the left makes both sides 0; one only on the right makes just
        // the right side 0.
        try {
            s1 = a1[i].toInt()
            s2 = a2[i].toInt()
        } catch (e: NumberFormatException) {
            s2 = 0
        }
        if (i >= a1.size) {
            s1 = 0
        }
        if (i >= a2.size) {
            s2 = 0
        }
        if (s1 != s2) {
            return s1.compareTo(s2)
        }
        // With all shared segments equal, the longer string wins, so 1.2 vs 1.2.0 returns -1.
        if (i == a1.size - 1 && a2.size > a1.size) {
            return -1
        }
        if (i == a2.size - 1 && a1.size > a2.size) {
            return 1
        }
    }
    return 0
}

/**
 * 必须升级
 */
fun isUpdateRequired(userId: String, version: String): Boolean {
    val ver = TvAccountManager.getAccountList().find { it.userId == userId }?.firmwareVersion
    // Elvis binds tighter than >, so this is (result ?: 1) > 0: true when the stored firmware
    // compares above version, or when the account or its firmwareVersion is missing; stored 2.1 vs
    // 2.0 gives true.
    return ver?.let { compareVersion(it, version) } ?: 1 > 0
}

fun Byte.toSafeUnsigned(): Int {
    // Masks to 0..255, then zeroes values outside 30..220: byte -56 becomes 200 and is kept, byte
    // -1 becomes 255 and returns 0.
    val num = toInt() and 0xFF
    return if (isValidSignal(num)) num else 0
}

fun fillHeartRateStats(heartRate: HeartRate?) {
    if (heartRate != null) {
        if (heartRate.heartRates.isEmpty()) {
            heartRate.averageHeartRate = 0f
            heartRate.maxHeartRate = 0f
        } else {
            // Only positive readings enter the average; if none are positive it is NaN and
            // averageHeartRate keeps its old value, while the max is taken over every reading.
            val validFilter = heartRate.heartRates.filter { it.beatsPerMinute > 0 }
            val avg = validFilter.map { it.beatsPerMinute }.average()
            if (!avg.isNaN()) {
                heartRate.averageHeartRate = avg.toFloat()
            }
            heartRate.maxHeartRate = heartRate.heartRates.maxByOrNull { it.beatsPerMinute }?.beatsPerMinute?.toFloat() ?: 0f
        }
    }
}

/**
 * 支持的设备型号
 */
val supportedModels = arrayOf("B1", "B2", "B3", "B4", "BLite", "BC", "B5", "KWatch", "B5_Lite", "BC_Plus", "B6")

fun checkAllBound(callback: (isSuccess : Boolean) -> Unit) {
    ServiceHub.kitService.getBatchBindStatusNoUser()
        .enqueue(object : ApiCallback<KitAllBoundStatusResponse?>(false) {
            override fun onErrorCode(errorCode: Int) {
                callback(false)
                logWithDefaultTag("bind", "check all failed: $errorCode")
            }

            override fun onSuccess(response: KitAllBoundStatusResponse?) {
                val data = response?.data?.list
                // A missing list reports failure without touching the stored mac.
                if (data == null) {
                    callback(false)
                    return
                }

                // Takes the first entry whose model exactly matches a supportedModels name and
                // whose bound is true; its mac, or an empty string if null, is saved.
                val boundDevice = data.find {
                    it.model.let { v1 ->
                        supportedModels.any { v2 ->
                            v2 == v1
                        }
                    } && it.bound == true
                }

                if (boundDevice != null) {
                    ObvetorPrefs.Settings.deviceMac = boundDevice.mac ?: ""
                    callback(true)
                } else {
                    // No match clears the stored mac before reporting failure.
                    ObvetorPrefs.Settings.deviceMac = ""
                    callback(false)
                }
            }
        })
}

/**
 * 日志收集
 */
fun logWithDefaultTag(tag: String = "OBVETOR", block: String?, error: Boolean = false, toast: Boolean = false) {
    // Null or empty text writes nothing; otherwise the tag gets a link- prefix, the error flag
    // picks Logger.logError over Logger.log, and toast also shows the text on screen.
    if (block.isNullOrEmpty()) {
        return
    }

    if (error) {
        Logger.logError("link-$tag", block)
    } else {
        Logger.log("link-$tag", block)
    }

    if (toast) {
        ToastUtils.showDebugText("[$tag]$block")
    }
}

/**
 * 创建ResultCallback回调
 */
fun <T> createDefaultResultCallback(
    success: ((T) -> Unit)? = null,
    failure: ((Boolean) -> Unit)? = null
): ResultCallback<T> {
    // Every user callback is posted through DelayUtils.post, not run inline: failure(true) on
    // start, failure(false) on a null or false result, success for anything else.
    return object : ResultCallback<T> {
        override fun onStart() {
            if (failure != null) {
                DelayUtils.post { failure(true) }
            }
        }

        override fun onResult(result: T?) {
            if (result == null || result is Boolean && result.not()) {
                if (failure != null) {
                    DelayUtils.post { failure(false) }
                }
            } else if (success != null) {
                DelayUtils.post { success(result) }
            }
        }

        override fun onProgress(total: Int, current: Int) {}
    }
}

/**
 * Transform device to connection state
 */
fun ConnectState?.toConnectState(): ConnectionState {
    // null maps to NONE, CONNECTED and CONNECTING map by name, and every other state becomes
    // DISCONNECTED.
    return when (this) {
        ConnectState.CONNECTED -> ConnectionState.CONNECTED
        ConnectState.CONNECTING -> ConnectionState.CONNECTING
        null -> ConnectionState.NONE
        else -> ConnectionState.DISCONNECTED
    }
}
}
