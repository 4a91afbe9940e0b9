package com.gartetro.keep.common.utils;

import android.content.Context;

import app.util4.NetworkUtils;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * The older generation's network helpers: app.util4.NetworkUtils plus the analytics fields.
 */
public class NetUtils extends NetworkUtils {

    public static String getNetTypeForAnalytics(Context context) {
        return getNetworkTypeName(context);
    }

    /** The first non-loopback IPv4 address of this device, or "" when there is none. */
    public static String getIp() {
        try {
            for (NetworkInterface face : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(face.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return "";
    }
}
