/*
 * Formats BLE connection, scan, error and command traffic into one-line records and hands each to
 * logWithDefaultTag under the OBVETOR tag, so each record is written at normal level as
 * link-OBVETOR. Command methods first drop any type in ignoredTypes, then print payload bytes as
 * hex only for types outside hiddenDataTypes, leaving data empty otherwise. Timing values are
 * printed as given, with an ms suffix.
 */
package app.obvetor.support

import h.l.b.c.protocol.CommandType
import app.util2.BleUtils
import app.obvetor.support.ObvetorUtils.logWithDefaultTag

object ObvetorLogger {

fun logConnect(mac: String?, message: String) {
    logWithDefaultTag("OBVETOR", "[Connect]mac=$mac,message=$message")
}

fun logError(mac: String?, message: String, code: Int) {
    logWithDefaultTag("OBVETOR", "[Error]mac=$mac,message=$message,reason=$code")
}

fun logScan(mac: String?, message: String) {
    logWithDefaultTag("OBVETOR", "[Scan]mac=$mac,message=$message")
}

fun logInternal(message: String) {
    logWithDefaultTag("OBVETOR", "[Internal]message=$message")
}

fun logSent(type: CommandType, bytes: ByteArray?, curTp: Long, sendTime: Long) {
    // Ignored types return before any formatting, so frequent streams such as track and heart-rate
    // receipts produce no record at all.
    if (ignoredTypes.contains(type)) {
        return
    }

    var hex = ""
    // Hex stays empty for hidden types or null bytes; the record is still written, just without
    // payload.
    if (!hiddenDataTypes.contains(type) && bytes != null) {
        hex = BleUtils.bytesToHex(bytes)
    }

    logWithDefaultTag(
        "OBVETOR",
        "[Sent]type=${type.name},byte=${type.code.toInt()},data=$hex,timeCost=${sendTime}ms,protocolTimeCost=${curTp}ms"
    )
}

fun logReceived(type: CommandType, data: ByteArray?, curTp: Long, outTime: Long) {
    if (ignoredTypes.contains(type)) {
        return
    }

    var hex = ""
    if (!hiddenDataTypes.contains(type) && data != null) {
        hex = BleUtils.bytesToHex(data)
    }

    logWithDefaultTag(
        "OBVETOR",
        "[Received]type=${type.name},byte=${type.code.toInt()},data=$hex,timeCost=${outTime}ms,protocolTimeCost=${curTp}ms"
    )
}

/**
 * Overload with no payload: start is printed under the reason key.
 */
fun logReceived(type: CommandType, start: Int, curTs: Long, spent: Long) {
    if (ignoredTypes.contains(type)) {
        return
    }

    logWithDefaultTag(
        "OBVETOR",
        "[Received]type=${type.name},byte=${type.code.toInt()},reason=$start,timeCost=${spent}ms,protocolTimeCost=${curTs}ms"
    )
}

/**
 * Same filtering as logReceived, but reports the exception message instead of timings.
 */
fun logReceivedError(type: CommandType, e: Exception, data: ByteArray?) {
    if (ignoredTypes.contains(type)) {
        return
    }

    var hex = ""
    if (!hiddenDataTypes.contains(type) && data != null) {
        hex = BleUtils.bytesToHex(data)
    }

    logWithDefaultTag(
        "OBVETOR",
        "[Received]type=${type.name},byte=${type.code.toInt()},message=${e.message},data=$hex"
    )
}

// 过滤的指令
private val ignoredTypes = setOf(
    CommandType.RECEIVE_HEART_RATE,
    CommandType.RECEIVE_TRACK,
    CommandType.TRANSFER_RESOURCE,
    CommandType.GET_LOG_DATA
)

// 过滤内容的指令
private val hiddenDataTypes = setOf(
    CommandType.NOTIFICATION,
    CommandType.GET_HEART_RATE_DATA,
    CommandType.GET_STEP_DATA,
    CommandType.TRANSFER_RESOURCE,
    CommandType.GET_LOG_DATA
)
}
