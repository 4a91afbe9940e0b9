/*
 * Tracks network connectivity from broadcasts, keeping the last known connection and wifi flags
 * and calling the listener only when a flag changes. Both flags start false, so the first
 * broadcast that finds a connection reports it.
 */
package com.gartetro.keep.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.log.Logger;
import shared.core.base.network.NetworkStateListener;
import app.util4.NetworkUtils;

/**
 * 监听网络变化后的广播
 */
public class DynamicNetworkChangeReceiver extends BroadcastReceiver {

    public boolean connected;
    public boolean wifiConnected;
    public NetworkStateListener listener;

    public DynamicNetworkChangeReceiver() {
        Logger.defaultLogger.log("NetworkTrack", "new instance...");
    }

    public void logStatus(String text) {
        Logger.defaultLogger.log("NetworkTrack", text + " --> Connect: " + connected + " | Wifi: " + wifiConnected);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        boolean c = NetworkUtils.isNetworkConnected(context);

        if (c != connected) {
            connected = c;
            if (listener != null) {
                listener.onConnectionChanged(connected);
            }
            logStatus("Notify connection");
        }

        int type = NetworkUtils.getNetworkType(context);
        // When getNetworkType returns 0 the wifi check is skipped, leaving wifiConnected unchanged
        // and firing no wifi callback.
        if (type != 0) {
            boolean w = NetworkUtils.isWifiConnected(context);

            if (w != wifiConnected) {
                wifiConnected = w;
                if (listener != null) {
                    // Passes connected as already updated above, so both values reflect this
                    // broadcast.
                    listener.onWifiChanged(connected, wifiConnected);
                }
                logStatus("Notify change");
            }
        }
        logStatus("Received");
    }
}
