package com.gartetro.androidtv.hook

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/** Calls back on each network-state broadcast it is registered for. */
class NetworkChangeReceiver(private val onChanged: () -> Unit) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        onChanged()
    }
}
