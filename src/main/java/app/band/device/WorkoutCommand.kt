/*
 * Sends the start-workout command and turns the band's reply into a ResponsePayload for the
 * caller. writeSetting encodes an optional sport byte inside a RequestPayload, splits it into
 * packets and enqueues each write on the main thread. It then sets up one blocking read with a
 * 20-second timeout. Notifications for that read are merged by packetAssembler and decoded by
 * ResponseHandler. Timing and failures are reported to debugCallback throughout, and every failure
 * path gives the caller null.
 */
package app.band.device

import android.bluetooth.BluetoothDevice
import app.band.callback.CallbackWrappers
import app.band.callback.ResultCallback
import app.band.callback.TransferListener
import h.l.b.c.protocol.CommandType
import h.l.b.c.protocol.SportType
import app.util2.BleUtils
import com.gartetro.keep.band.data.RequestPayload
import com.gartetro.keep.band.data.ResponsePayload
import com.gartetro.keep.band.data.wrapper.ByteData
import kotlin.jvm.internal.Ref
import no.nordicsemi.android.ble.data.Data
import no.nordicsemi.android.ble.SleepRequest
import no.nordicsemi.android.ble.ValueChangedCallback
import no.nordicsemi.android.ble.WaitForValueChangedRequest
import no.nordicsemi.android.ble.WriteRequest
import no.nordicsemi.android.ble.callback.DataReceivedCallback

/**
 * Protocol handler for the B1 band model.
 */
class WorkoutCommand(
    dataSender: (ByteArray) -> WriteRequest,
    blockingReader: () -> WaitForValueChangedRequest,
    sleepRequest: (Long) -> SleepRequest,
    notifyCallback: ValueChangedCallback,
    debugCallback: TransferListener
) : BandProtocolHandler(dataSender, blockingReader, sleepRequest, notifyCallback, debugCallback) {

    override fun getModel(): BandModel = BandModel.KeepB1

    override fun writeSetting(sportType: SportType?, callback: ResultCallback<Boolean>) {
        val requestType = CommandType.START_WORKOUT
        // YOGA and null send no sport byte; any other type sends its ordinal, so CYCLE goes out as
        // 3.
        val data = sportType?.takeIf { it != SportType.YOGA }
            ?.let { ByteData(it.ordinal.toByte()) }
        val responseCallback = CallbackWrappers.asBooleanCallback(callback)
        val payloadBytes: ByteArray
        // If encoding fails, nothing is written; the error goes to debugCallback and the caller
        // gets null.
        try {
            payloadBytes = codec.encode(RequestPayload(requestType.code, codec.encode(data)))
        } catch (e: Exception) {
            debugCallback.onRequestFailed(requestType, e, null)
            responseCallback.onResult(null)
            return
        }
        // shut down goes out as one packet, everything else is split into fragments
        val packets = ArrayList<ByteArray>()
        if (requestType == CommandType.SHUT_DOWN) {
            packets.add(payloadBytes)
        } else {
            packets.addAll(PacketEncoder.splitPayload(payloadBytes))
        }
        val startMillis = System.currentTimeMillis()
        // The LongRef lets the write callbacks share the moment the first packet started sending.
        val sendStart = Ref.LongRef()
        sendStart.element = 0L
        for ((index, bytes) in packets.withIndex()) {
            val request = dataSender(bytes)
            request.before {
                // Only the first packet sets the start time, so the reported send duration covers
                // every packet.
                if (index == 0) sendStart.element = System.currentTimeMillis()
            }
            request.done {
                // Timing is reported once, when the last packet completes: first the time since
                // sending began, then the time since writeSetting was entered.
                if (index == packets.lastIndex) {
                    val now = System.currentTimeMillis()
                    debugCallback.onChunk(requestType, payloadBytes, packets.size, now - sendStart.element, now - startMillis)
                }
            }
            BleUtils.runOnMain { request.enqueue() }
        }
        val receiveStart = Ref.LongRef()
        receiveStart.element = 0L
        val readRequest = blockingReader()
        // If no response arrives within 20000 ms, the fail block runs and the caller receives
        // null.
        readRequest.timeout(20000L)
        // Receive timings are measured from the moment the read request starts.
        readRequest.before { receiveStart.element = System.currentTimeMillis() }
        // The read's value is merged through packetAssembler before it reaches the with callback.
        readRequest.merge(packetAssembler, ReadResultCallback(this, responseCallback))
        readRequest.with(ResponseHandler(this, requestType, receiveStart, startMillis, responseCallback))
        // This reports the failure status and both elapsed times, then completes the caller with
        // null.
        readRequest.fail { _, status ->
            val now = System.currentTimeMillis()
            debugCallback.onSent(requestType, status, now - receiveStart.element, now - startMillis)
            responseCallback.onResult(null)
        }
        BleUtils.runOnMain(DelayedStopTask(this, readRequest, 0L))
    }

    private val receiver = NotifyReceiver(dataSender, blockingReader)
    private val sender = PacketReceiver(dataSender, blockingReader)

    /**
     * The predicate is true when a packet's first byte has no entry in responseHandlers.
     */
    override fun createAssembler() = BandDataMerger(receiver, sender) {
        !responseHandlers.containsKey(it[0])
    }

    /**
     * Decodes the merged reply and checks that its type matches the command that was sent before
     * handing it to the callback. Each decode or type failure goes to debugCallback and completes
     * the callback with null.
     */
    private class ResponseHandler constructor(
        private val handler: BandProtocolHandler,
        private val commandType: CommandType,
        private val startTimeRef: Ref.LongRef,
        private val startMillis: Long,
        private val callback: ResultCallback<ResponsePayload>
    ) : DataReceivedCallback {
        override fun onDataReceived(device: BluetoothDevice, responseData: Data) {
            // A null value returns without calling the callback at all.
            val value = responseData.value ?: return
            // Progress reports the time since the read started and since writeSetting began.
            handler.debugCallback.onProgress(
                commandType,
                value,
                System.currentTimeMillis() - startTimeRef.element,
                System.currentTimeMillis() - startMillis
            )
            val responsePayload: ResponsePayload?
            try {
                responsePayload = handler.codec.decode(value, ResponsePayload::class.java)
            } catch (e: Exception) {
                handler.debugCallback.onRequestFailed(commandType, e, value)
                return callback.onResult(null)
            }
            // A payload that decodes to null also fails this check, because its type is then null.
            if (responsePayload?.type != commandType.code) {
                handler.debugCallback.onRequestFailed(
                    commandType,
                    IllegalStateException("Protocol type error:${responsePayload?.type}"),
                    responsePayload?.data
                )
                callback.onResult(null)
                return
            }

            if (ResponsePayload::class == ResponsePayload::class) {
                return callback.onResult(responsePayload as ResponsePayload)
            }

            try {
                val data = responsePayload.data
                callback.onResult(handler.codec.decode(data, ResponsePayload::class.java))
            } catch (e: Exception) {
                handler.debugCallback.onRequestFailed(commandType, e, responsePayload.data)
                callback.onResult(null)
            }
        }
    }
}
