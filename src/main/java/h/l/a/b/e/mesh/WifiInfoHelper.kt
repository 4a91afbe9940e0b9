package h.l.a.b.e.mesh

import android.net.wifi.WifiInfo

object WifiInfoHelper {
    /**
     * The connected network's name, without the quotes Android puts around an SSID.
     */
    fun getWifiName(info: WifiInfo?): String = info?.ssid.orEmpty().removeSurrounding("\"")
}
