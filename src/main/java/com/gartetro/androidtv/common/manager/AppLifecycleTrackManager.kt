/*
 * Process-wide singleton that tracks whether the app is in the foreground. Once registerObserver
 * has added the observer to ProcessLifecycleOwner, a process resume sets the flag true and a pause
 * sets it false, each with an elapsed-realtime timestamp handed to a record method.
 */
package com.gartetro.androidtv.common.manager

import android.annotation.SuppressLint
import android.os.SystemClock
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner

object AppLifecycleTrackManager {
    private var foreground = false

    private val lifecycleObserver = object : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        fun onResume() {
            setForeground(true)
            recordResumeTime(SystemClock.elapsedRealtime())
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        @SuppressLint("WrongConstant")
        fun onPause() {
            setForeground(false)
            recordPauseTime(SystemClock.elapsedRealtime())
        }
    }

    /**
     * Until this runs, isForeground keeps returning false, so call it early in app startup.
     */
    fun registerObserver() {
        ProcessLifecycleOwner.get().lifecycle.addObserver(lifecycleObserver)
    }

    private fun setForeground(foreground: Boolean) {
        this.foreground = foreground
    }

    fun isForeground(): Boolean {
        return foreground
    }

    private fun recordResumeTime(timeMillis: Long) {}

    private fun recordPauseTime(timeMillis: Long) {}
}
