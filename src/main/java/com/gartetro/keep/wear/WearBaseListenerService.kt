/*
 * Base Wear listener service that passes each non-null incoming message event to every loader in
 * listeners, in the order the loaders were added. Subclasses fill that list in initialize, which
 * onCreate calls after the platform setup.
 */
package com.gartetro.keep.wear

import app.log.Logger as AppLog
import app.cache.store.CacheLoader
import com.google.android.gms.wearable.WearableListenerService
import h.k.a.b.j.g_2

/**
 * 负责监听所有和手表通信的消息
 */
abstract class WearBaseListenerService : WearableListenerService() {

  val tag = WearBaseListenerService::class.java.simpleName
  val listeners = mutableListOf<CacheLoader<*>>()

  final override fun j(messageEvent: g_2?) {
    super.j(messageEvent)
    AppLog.instance.info(tag, "onMessageReceived $messageEvent")
    messageEvent ?: return

    listeners.forEach {
      it.load(messageEvent)
    }
  }

  final override fun onCreate() {
    super.onCreate()
    AppLog.instance.info(tag, "onCreate")
    // 由子类在此注册消息监听器
    initialize()
  }

  final override fun onDestroy() {
    super.onDestroy()
    AppLog.instance.info(tag, "onDestroy")
  }

  abstract fun initialize()

}
