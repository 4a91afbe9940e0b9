package shared.core.base.network

/** Hears the network changes that DynamicNetworkChangeReceiver sees. */
interface NetworkStateListener {
    fun onConnectionChanged(connected: Boolean)

    fun onWifiChanged(connected: Boolean, wifiConnected: Boolean)
}
