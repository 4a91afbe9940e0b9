/*
 * Activity-scoped ViewModel that, once registered as an observer of a lifecycle, republishes
 * ON_CREATE, ON_START, ON_RESUME and ON_PAUSE as LiveData values. ON_STOP and ON_DESTROY are not
 * recorded, so after a stop the last value stays ON_PAUSE.
 */
package com.gartetro.androidtv.base.viewmodel

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle.Event
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders

/**
 * Package：com.gartetro.androidtv.base.viewmodel
 * Description：记录 Activity 的生命周期事件
 */
class TvLifeCycleViewModel : ViewModel(), LifecycleObserver {

    companion object {

        /**
         * Returns the same instance for every call made with the same activity, for as long as
         * that activity's ViewModel store lives.
         */
        fun obtain(activity: FragmentActivity): TvLifeCycleViewModel {
            return ViewModelProviders.of(activity).get(TvLifeCycleViewModel::class.java)
        }
    }

    val lifecycleEvents = MutableLiveData<Event>()

    @OnLifecycleEvent(Event.ON_CREATE)
    fun onCreate() {
        // Setting value is synchronous and needs the main thread, where lifecycle callbacks are
        // delivered.
        lifecycleEvents.value = Event.ON_CREATE
    }

    @OnLifecycleEvent(Event.ON_PAUSE)
    fun onPause() {
        lifecycleEvents.value = Event.ON_PAUSE
    }

    @OnLifecycleEvent(Event.ON_RESUME)
    fun onResume() {
        lifecycleEvents.value = Event.ON_RESUME
    }

    @OnLifecycleEvent(Event.ON_START)
    fun onStart() {
        lifecycleEvents.value = Event.ON_START
    }
}
