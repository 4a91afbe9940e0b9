/*
 * Hands every received broadcast straight to the listener when one is set, and ignores it
 * otherwise.
 */
package com.gartetro.keep.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.log.Logger;

public class PhoneStateChangeReceiver extends BroadcastReceiver {

    public PhoneStateListener listener;

    public PhoneStateChangeReceiver() {
        Logger.defaultLogger.log("PhoneStateChangeReceiver", "new instance...");
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (listener != null) {
            listener.onBroadcast(context, intent);
        }
    }

    /**
     * Gets the raw context and intent; this receiver does no parsing of its own.
     */
    public interface PhoneStateListener {
        void onBroadcast(Context context, Intent intent);
    }
}
