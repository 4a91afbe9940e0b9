/*
 * Turns each TransferListener callback into a log line through ObvetorLogger, and each connection
 * result into a tracking event through ObvetorTracker. Command callbacks are also passed on to the
 * optional handler. Scan and connect callbacks share foundTimeMs. onSegment stores the discovery
 * time, onTimeout and onPaused clear it, and onVersion adds it to the connection time. So a
 * success report counts discovery time only if onSegment ran after the last clearing. The class
 * itself does not synchronize this field.
 */
package app.obvetor.ble

import app.band.callback.TransferListener
import h.l.b.c.protocol.CommandType
import app.obvetor.support.ObvetorLogger
import app.obvetor.support.ObvetorTracker
import app.obvetor.support.ObvetorUtils
import app.config.AppContextHolder

class BleEventForwarder : TransferListener {

   /**
    * Optional receiver for command callbacks; while it is null, those callbacks are only logged.
    */
   var handler: EventHandler? = null

   // 找到设备的时间
   private var foundTimeMs = 0L

   public override fun onStart(logTag: String?) {
      ObvetorLogger.logScan(logTag, "timeout")
   }

   public override fun onTimeout(mac: String) {
      ObvetorLogger.logConnect(mac, "started")
      // Clears the discovery time so a value from an earlier scan is not added to the next success
      // report.
      foundTimeMs = 0
   }

   public override fun onPaused(logTag: String?) {
      ObvetorLogger.logScan(logTag, "started,bleStatus=${ObvetorUtils.isBluetoothEnabled()},gpsStatus=${ObvetorUtils.isGpsEnabled(AppContextHolder.getContext())}")
      foundTimeMs = 0
   }

   public override fun onSegment(logTag: String?, foundId: Int, foundMs: Long) {
      ObvetorLogger.logScan(logTag, "device $logTag($foundId) found within " + foundMs + "ms")
      // Kept for onVersion, which adds it to the connection time.
      foundTimeMs = foundMs
   }

   public override fun onVersion(deviceType: String, mac: String, connectionMs: Long) {
      ObvetorLogger.logConnect(mac, "success within " + connectionMs + "ms")
      // Reports success with an empty reason and a total of connectionMs + foundTimeMs; e.g. found
      // in 300 ms and connected in 1200 ms gives 1500, or just 1200 if the discovery time was
      // cleared.
      ObvetorTracker.trackConnectResult(true, "", ObvetorUtils.isGpsEnabled(AppContextHolder.getContext()), connectionMs + foundTimeMs, mac)
   }

   public override fun onConnectionChanged(deviceType: String, mac: String, failedReason: Int, notFound: Boolean) {
      ObvetorLogger.logConnect(mac, "failed with error code " + failedReason + " (notFound " + notFound + ")")

      // 错误码转为埋点原因
      val reason =
         when (failedReason) {
            -100 -> "ble_off"
            -1 -> "device_disconnected"
            -2 -> "device_not_supported"
            -3 -> "null_attribute"
            -4 -> "request_failed"
            -5 -> "timeout"
            -6 -> "validate_failed"
            else -> "unknown"
         }

      // notFound overrides the error code, so a failure with notFound true is tracked as not_found
      // whatever the code. Codes outside the mapped set become unknown, and failures report a
      // duration of 0.
      ObvetorTracker.trackConnectResult(
         false, if (notFound) "not_found" else reason, ObvetorUtils.isGpsEnabled(AppContextHolder.getContext()), 0L, mac)
   }

   public override fun onNameChanged(mac: String, status: String) {
      ObvetorLogger.logConnect(mac, "new status $status")
   }

   public override fun onFinish(logTag: String?) {
      ObvetorLogger.logScan(logTag, "stopped")
   }

   public override fun onRequestFailed(type: CommandType, e: Exception, extra: ByteArray?) {
      ObvetorLogger.logReceivedError(type, e, extra)
      handler?.onError(type, e)
   }

   public override fun onSent(type: CommandType, index: Int, received: Long, total: Long) {
      ObvetorLogger.logReceived(type, index, received, total)
      // The index is handed to the handler as its code parameter.
      handler?.onStatus(type, index, received, total)
   }

   public override fun onProgress(type: CommandType, data: ByteArray?, received: Long, total: Long) {
      ObvetorLogger.logReceived(type, data, received, total)
      // Forwarded to the handler's onComplete; the data bytes are only logged.
      handler?.onComplete(type, received, total)
   }

   override fun onChunk(type: CommandType, data: ByteArray?, index: Int, received: Long, total: Long) {
      ObvetorLogger.logSent(type, data, received, total)
      // Logged as sent data but reported to the handler as progress, with the chunk index.
      handler?.onProgress(type, index, received, total)
   }

   override fun onAbort(message: String) {
      ObvetorLogger.logInternal(message)
   }

   override fun onDeviceBound(mac: String, message: String, lastBindTime: Int) {
      ObvetorLogger.logError(mac, message, lastBindTime)
   }
}
