/*
 * Reports one connection attempt as the obvetor_connect_result event, turning the flags into
 * success/fail and on/off strings and sending duration and mac unchanged.
 */
package app.obvetor.support

import log.upload.EventLogger

object ObvetorTracker {

fun trackConnectResult(success: Boolean, reason: String, gpsEnable: Boolean, connectDuration: Long, mac: String) {
    EventLogger.logEvent(
        "obvetor_connect_result",
        mapOf(
            "result" to (if (success) "success" else "fail"),
            "fail_reason" to reason,
            "gps" to (if (gpsEnable) "on" else "off"),
            "duration2" to connectDuration,
            "mac" to mac
        )
    )
}
}
