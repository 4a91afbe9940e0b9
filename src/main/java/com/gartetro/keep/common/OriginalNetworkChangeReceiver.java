/*
 * Forwards each received broadcast unchanged to the listener, if one is set; otherwise the
 * broadcast is dropped.
 */
package com.gartetro.keep.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.log.Logger;

/**
 * 监听连接变化广播
 */
public class OriginalNetworkChangeReceiver extends BroadcastReceiver {

    public NetworkChangeListener listener;

    public OriginalNetworkChangeReceiver() {
        Logger.defaultLogger.log("OriginalNetworkChangeReceiver", "new instance...");
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (listener != null) {
            listener.onBroadcast(context, intent);
        }
    }

    /**
     * Receives the raw context and intent, so any filtering of the broadcast happens in the
     * implementation.
     */
    public interface NetworkChangeListener {
        void onBroadcast(Context context, Intent intent);
    }
}
