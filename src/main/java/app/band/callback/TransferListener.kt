/*
 * Receives events from band data transfers: connection changes with a failure reason, lifecycle
 * stages keyed by MAC address, binding and version details, progress of sent requests and received
 * responses, and failed requests. Request and response events carry a CommandType, and most byte
 * counts are Long.
 */
package app.band.callback

import h.l.b.c.protocol.CommandType

/**
 * Band transfer callback - Interface for data transfer events
 */
interface TransferListener {
    fun onConnectionChanged(deviceType: String, mac: String, failedReason: Int, notFound: Boolean)
    fun onTimeout(macAddr: String)
    fun onAbort(macAddr: String)
    fun onStart(macAddr: String?)
    fun onPaused(macAddr: String?)
    fun onDeviceBound(uuid: String, sn: String, battery: Int)
    fun onSent(reqType: CommandType, ackCode: Int, transferredBytes: Long, totalBytes: Long)
    fun onSegment(commandId: String?, segmentIndex: Int, totalSegments: Long)
    fun onVersion(deviceType: String, mac: String, connectionMs: Long)
    fun onProgress(responseType: CommandType, data: ByteArray?, progress: Long, total: Long)
    fun onChunk(responseType: CommandType, data: ByteArray?, chunkIndex: Int, bytesWritten: Long, totalBytes: Long)
    fun onNameChanged(deviceIdHex: String, deviceName: String)
    fun onFinish(macAddr: String?)
    /**
     * The payload of the failed request may be null.
     */
    fun onRequestFailed(reqType: CommandType, error: Exception, data: ByteArray?)
}
