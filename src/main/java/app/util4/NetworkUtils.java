/*
 * Reads the active network from ConnectivityManager and reduces it to a type code, a name, the raw
 * subtype, or a MAC address. Each query looks the network up again, so nothing is cached and each
 * result reflects the moment of the call. Mobile connections are graded by their radio subtype,
 * and anything not recognised is reported as 4G.
 */
package app.util4;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import java.net.NetworkInterface;
import java.util.Collections;

/**
 * The active network's state. Types: 0 none, 1 2G, 2 3G, 3 4G or other mobile, 4 Wi-Fi or
 * Ethernet (unmetered, where downloads run).
 */
public class NetworkUtils {

    public static final int NETWORK_NONE = 0;
    public static final int NETWORK_2G = 1;
    public static final int NETWORK_3G = 2;
    public static final int NETWORK_4G = 3;
    public static final int NETWORK_WIFI = 4;

    /**
     * A null context or a missing service gives null, which every caller treats as no network.
     */
    private static NetworkInfo activeInfo(Context context) {
        ConnectivityManager manager = context == null ? null
                : (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = activeInfo(context);
        // A network that exists but is still connecting counts as unavailable.
        return info != null && info.isConnected();
    }

    public static boolean isNetworkConnected(Context context) {
        return isNetworkAvailable(context);
    }

    public static boolean isConnected(Context context) {
        return isNetworkAvailable(context);
    }

    public static boolean isWifiConnected(Context context) {
        return getNetworkType(context) == NETWORK_WIFI;
    }

    public static int getNetworkType(Context context) {
        NetworkInfo info = activeInfo(context);
        // Absent or not-yet-connected networks return NETWORK_NONE before their type is read, so
        // mobileType only ever sees live connections.
        if (info == null || !info.isConnected()) {
            return NETWORK_NONE;
        }
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
            case ConnectivityManager.TYPE_ETHERNET:
                return NETWORK_WIFI;
            case ConnectivityManager.TYPE_MOBILE:
                return mobileType(info.getSubtype());
            default:
                // Any other transport, for example a VPN or Bluetooth tether, is graded as 4G,
                // which means it is not treated as unmetered.
                return NETWORK_4G;
        }
    }

    /**
     * LTE and every subtype not listed, including newer ones, fall to the default and count as 4G.
     * For example, an EDGE connection gives NETWORK_2G and an HSPAP one gives NETWORK_3G.
     */
    private static int mobileType(int subtype) {
        switch (subtype) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return NETWORK_2G;
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return NETWORK_3G;
            default:
                return NETWORK_4G;
        }
    }

    /**
     * Returns -1 only when there is no active network. Unlike getNetworkType, it reports the
     * subtype even while the network is still connecting.
     */
    public static int getNetworkSubtype(Context context) {
        NetworkInfo info = activeInfo(context);
        return info == null ? -1 : info.getSubtype();
    }

    public static String getNetworkTypeName(Context context) {
        NetworkInfo info = activeInfo(context);
        // NETWORK_WIFI covers Ethernet as well, so that case reads the raw type again to tell
        // "ethernet" from "wifi".
        switch (getNetworkType(context)) {
            case NETWORK_WIFI:
                return info.getType() == ConnectivityManager.TYPE_ETHERNET ? "ethernet" : "wifi";
            case NETWORK_2G:
                return "2g";
            case NETWORK_3G:
                return "3g";
            case NETWORK_4G:
                return "4g";
            default:
                return "none";
        }
    }

    public static String networkType(Context context) {
        return getNetworkTypeName(context);
    }

    /** The Wi-Fi MAC, else the first hardware address of wlan0 or eth0; null when none is known. */
    @SuppressLint("HardwareIds")
    public static String getMacAddress(Context context) {
        // Any exception raised during the lookup, such as a missing permission, ends in null.
        try {
            WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wifi == null ? null : wifi.getConnectionInfo();
            String mac = info == null ? null : info.getMacAddress();
            // The platform can return a fixed placeholder instead of the real Wi-Fi address. That
            // value is rejected so the interface scan is tried instead.
            if (mac != null && !mac.isEmpty() && !"02:00:00:00:00:00".equals(mac)) {
                return mac;
            }
            // Interfaces are checked in enumeration order. Those without a hardware address, or
            // not named wlan0 or eth0, are skipped, and the first one that qualifies is used.
            for (NetworkInterface face : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                byte[] address = face.getHardwareAddress();
                if (address == null || address.length == 0
                        || !("wlan0".equals(face.getName()) || "eth0".equals(face.getName()))) {
                    continue;
                }
                StringBuilder text = new StringBuilder();
                for (byte b : address) {
                    // Each byte becomes two lowercase hex digits, with colons between them. A
                    // negative byte prints unsigned, so bytes 0x0A and 0xFF give "0a:ff".
                    text.append(text.length() > 0 ? ":" : "").append(String.format("%02x", b));
                }
                return text.toString();
            }
        } catch (Exception ignored) {
        }
        return null;
    }
}
