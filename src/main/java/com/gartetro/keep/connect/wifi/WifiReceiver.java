/*
 * Reports Wi-Fi connectivity changes to a listener. onReceive keeps only connectivity-change
 * broadcasts whose NetworkInfo is of type Wi-Fi. After a 5000 ms delay it tells the listener
 * whether that network was fully connected.
 */
package com.gartetro.keep.connect.wifi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;

import lib.infra.base.utils.thread.ThreadUtils;

public class WifiReceiver extends BroadcastReceiver {
    public WifiConnectionListener listener;

    public interface WifiConnectionListener {
        void onWifiStateChanged(boolean connected);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null && "android.net.conn.CONNECTIVITY_CHANGE".equals(intent.getAction())) {
            final NetworkInfo networkInfo = (NetworkInfo) intent.getParcelableExtra("networkInfo");
            // type 1: Wi-Fi
            if (networkInfo.getType() == 1) {
                // Each matching broadcast schedules its own callback, and nothing here merges or
                // cancels earlier ones.
                ThreadUtils.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        // The listener is read when the delayed task runs, not when the broadcast
                        // arrived, so a listener set or cleared during the delay is the one used.
                        WifiConnectionListener wifiConnectionListener = WifiReceiver.this.listener;
                        if (wifiConnectionListener != null) {
                            // Only DetailedState CONNECTED counts as connected; any other state,
                            // such as connecting or disconnecting, is reported as false.
                            wifiConnectionListener.onWifiStateChanged(networkInfo.getDetailedState() == NetworkInfo.DetailedState.CONNECTED);
                        }
                    }
                }, 5000);
            }
        }
    }
}
