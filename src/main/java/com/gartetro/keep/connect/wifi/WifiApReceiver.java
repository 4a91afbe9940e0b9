/*
 * Turns hotspot state broadcasts into listener callbacks. onReceive keeps only the access-point
 * state change action, reads the wifi_state extra and calls notifyApEnabled or notifyApDisabled,
 * which forward to the listener when one is set.
 */
package com.gartetro.keep.connect.wifi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class WifiApReceiver extends BroadcastReceiver {
    /**
     * Optional; with no listener set, both notify methods do nothing.
     */
    public WifiApStateListener listener;

    public interface WifiApStateListener {
        void onApDisabled();

        void onApEnabled();
    }

    public final void notifyApDisabled() {
        WifiApStateListener wifiApStateListener = this.listener;
        if (wifiApStateListener != null) {
            wifiApStateListener.onApDisabled();
        }
    }

    public final void notifyApEnabled() {
        WifiApStateListener wifiApStateListener = this.listener;
        if (wifiApStateListener != null) {
            wifiApStateListener.onApEnabled();
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null && "android.net.wifi.WIFI_AP_STATE_CHANGED".equals(intent.getAction())) {
            // A missing extra yields -1, which is ignored like every state other than 13 and 11.
            int intExtra = intent.getIntExtra("wifi_state", -1);
            // 13: hotspot enabled, 11: hotspot disabled
            if (13 == intExtra) {
                notifyApEnabled();
            } else if (11 == intExtra) {
                notifyApDisabled();
            }
        }
    }
}
