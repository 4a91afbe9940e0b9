/*
 * Tracks whether the device is on Wi-Fi and tells its listener when a network-state broadcast
 * shows Wi-Fi has been lost. The flag is seeded from NetUtils in the constructor and refreshed on
 * each Wi-Fi network-state broadcast, so the callback depends on the state before and after each
 * one.
 */
package com.gartetro.keep.domain.download;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;

import com.gartetro.keep.common.utils.NetUtils;

public class NetworkChangeReceiver extends BroadcastReceiver {

    private final Listener listener;
    private boolean isWifiConnecting;

    public NetworkChangeReceiver(Context context, Listener listener) {
        this.listener = listener;

        // NetUtils reports Wi-Fi as network type 4
        int netWorkType = NetUtils.getNetworkType(context);
        isWifiConnecting = netWorkType == 4;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        // Only Wi-Fi network-state broadcasts are handled, and any other action leaves the flag
        // unchanged.
        if (intent.getAction().equals(WifiManager.NETWORK_STATE_CHANGED_ACTION)) {
            int netWorkType = NetUtils.getNetworkType(context);

            boolean isWifiNow = netWorkType == 4;

            // Fires only on a Wi-Fi to non-Wi-Fi transition, so repeated non-Wi-Fi broadcasts find
            // the flag already false and stay silent.
            if (isWifiConnecting && !isWifiNow) {
                isWifiConnecting = false;
                listener.onNetworkChangedToMobile();
            }

            // Storing the current state means a later return to Wi-Fi arms the callback again.
            isWifiConnecting = isWifiNow;
        }
    }

    public interface Listener {

        void onNetworkChangedToMobile();
    }
}
