/*
 * Listens for Bluetooth adapter state broadcasts and runs one callback when the adapter turns on
 * and another when it turns off.
 */
package com.gartetro.androidtv.business.obvetor.helper

import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import app.config.AppContextHolder

class TvBleStatusReceiver(private val statusOnCallback : () -> Unit,
                          private val statusOffCallback : () -> Unit) : BroadcastReceiver() {

    fun register(){
        AppContextHolder.getContext().registerReceiver(this, IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED))
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // A null intent gives a null state and a missing extra gives 0, so neither matches;
        // transitional states such as STATE_TURNING_ON are ignored too.
        val state = intent?.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0)
        when {
            state == BluetoothAdapter.STATE_ON -> {
                statusOnCallback()
            }
            state == BluetoothAdapter.STATE_OFF -> {
                statusOffCallback()
            }
        }
    }
}
