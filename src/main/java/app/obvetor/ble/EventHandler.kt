/*
 * Base receiver for command progress with empty methods, so a subclass overrides only what it
 * needs; BleEventForwarder calls these from its transfer callbacks.
 */
package app.obvetor.ble

import android.annotation.SuppressLint
import h.l.b.c.protocol.CommandType

/**
 * 设备同步进度回调
 */
@SuppressLint("LogNotTimber")
open class EventHandler {

   open fun onProgress(commandType: CommandType, index: Int, current: Long, total: Long) {
   }

   open fun onStatus(commandType: CommandType, code: Int, current: Long, total: Long) {
   }

   /**
    * 同步完成
    */
   open fun onComplete(commandType: CommandType, current: Long, total: Long) {
   }

   /**
    * 同步出错
    */
   open fun onError(commandType: CommandType, exception: Exception) {
   }
}
