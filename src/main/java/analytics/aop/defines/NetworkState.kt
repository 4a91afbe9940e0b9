/*
 * Keeps process-wide network facts for other code to read. registerNetworkReceiver seeds
 * wifiAvailable and listens for Wi-Fi network state broadcasts. Each broadcast stamps a new
 * connectTime, refreshes wifiAvailable and drops both caches. The cached SSID and network id carry
 * the connectTime they were stored under, so a value set before a later broadcast is discarded on
 * its next read.
 */
package analytics.aop.defines

import android.app.Application
import android.content.IntentFilter
import android.net.wifi.WifiManager
import app.util3.orZeroInt
import app.util4.NetworkUtils
import com.gartetro.androidtv.hook.NetworkChangeReceiver

object NetworkState {
    private var cachedSsid: Pair<Long, String?>? = null
    private var cachedNetworkId: Pair<Long, Int>? = null
    /**
     * first is always true when set, so isWifiStateConnected stays false until setWifiStateMessage
     * is first called.
     */
    private var wifiStateMessage: Pair<Boolean, String?>? = null
    private var wifiAvailable: Boolean = false
    private var connectTime: Long = 0

    private fun onNetworkChanged(app: Application) {
        connectTime = System.currentTimeMillis()
        wifiAvailable = NetworkUtils.isNetworkAvailable(app.applicationContext)
        cachedSsid = null
        cachedNetworkId = null
    }

    fun getCachedNetworkId(): Int? {
        val cached = cachedNetworkId
        return when {
            cached == null -> null
            cached.first == connectTime -> cached.second.orZeroInt()
            else -> {
                cachedNetworkId = null
                null
            }
        }
    }

    fun getCachedSsid(): String? {
        val cached = cachedSsid
        return when {
            cached == null -> null
            // A matching stamp with a stored null SSID yields the placeholder, so null from this
            // getter only means nothing is cached for the current connection.
            cached.first == connectTime -> cachedSsid?.second ?: "<unknown ssid>"
            else -> {
                cachedSsid = null
                null
            }
        }
    }

    fun getWifiStateMessage() = wifiStateMessage?.second

    fun isWifiStateConnected() = wifiStateMessage?.first == true

    fun isWifiAvailable() = wifiAvailable

    fun registerNetworkReceiver(app: Application) {
        wifiAvailable = NetworkUtils.isNetworkAvailable(app.applicationContext)
        app.applicationContext.registerReceiver(
            NetworkChangeReceiver {
                onNetworkChanged(app)
            },
            IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION)
        )
    }

    fun setWifiStateMessage(wssid: String?) {
        wifiStateMessage = true to wssid
    }

    fun setCachedNetworkId(id: Int) {
        cachedNetworkId = connectTime to id
    }

    fun setCachedSsid(ssid: String?) {
        cachedSsid = connectTime to ssid
    }
}
