/*
 * Encodes a workout-start request, sends it to the band as one or more fragments, then waits up to
 * 20 seconds for a notification that BandDataMerger reassembles. The reassembled notification is
 * decoded into a ResponsePayload for the caller. Two mutable timestamps tie the steps together:
 * one is shared by the write callbacks for chunk timing, the other by the reader callbacks for
 * response timing. The merger's filter keeps merging until a payload's first byte is a key of
 * responseHandlers. ResponseHandler accepts only a response whose type equals the command code.
 */
package app.band.device

import android.bluetooth.BluetoothDevice
import app.band.callback.CallbackWrappers
import app.band.callback.ResultCallback
import app.band.callback.TransferListener
import h.l.b.c.protocol.CommandType
import h.l.b.c.protocol.SportType
import app.band.util.ext.runOnMain
import com.gartetro.keep.band.data.RequestPayload
import com.gartetro.keep.band.data.ResponsePayload
import com.gartetro.keep.band.data.wrapper.ByteData
import kotlin.jvm.internal.Ref
import no.nordicsemi.android.ble.data.Data
import no.nordicsemi.android.ble.SleepRequest
import no.nordicsemi.android.ble.ValueChangedCallback
import no.nordicsemi.android.ble.WaitForValueChangedRequest
import no.nordicsemi.android.ble.WriteRequest

/**
 * Protocol handler for the B2 band model.
 */
class ObvetorBandClient(
    dataSender: (ByteArray) -> WriteRequest,
    blockingReader: () -> WaitForValueChangedRequest,
    sleepRequest: (Long) -> SleepRequest,
    notifyCallback: ValueChangedCallback,
    debugCallback: TransferListener
) : BandProtocolHandler(
    dataSender, blockingReader, sleepRequest, notifyCallback, debugCallback
) {

    init {
        TransportChannel(dataSender, blockingReader)
    }

    override fun getModel(): BandModel = BandModel.KeepB2

    /**
     * Receives the merged response, reports timing to debugCallback, and resolves the callback at
     * most once: with the decoded payload, or with null on a decode error or type mismatch.
     */
    class ResponseHandler(
        private val owner: BandProtocolHandler,
        private val command: CommandType,
        private val startTimeRef: Ref.LongRef,
        private val startMillis: Long,
        private val callback: ResultCallback<ResponsePayload>
    ) : no.nordicsemi.android.ble.callback.DataReceivedCallback {

        override fun onDataReceived(device: BluetoothDevice, responseData: Data) {
            // A null value skips everything, so the callback is not called from here.
            responseData.value?.let { bytes ->
                owner.debugCallback.onProgress(
                    command, bytes,
                    System.currentTimeMillis() - startTimeRef.element,
                    System.currentTimeMillis() - startMillis
                )
                val response = try {
                    owner.codec.decode(bytes, ResponsePayload::class.java)
                } catch (e: Exception) {
                    owner.debugCallback.onRequestFailed(command, e, bytes)
                    callback.onResult(null)
                    return
                }
                // A null decode, or a type other than this command's code, counts as a protocol
                // error and yields a null result.
                if (response == null || response.type != command.code) {
                    owner.debugCallback.onRequestFailed(
                        command,
                        IllegalStateException("Protocol type error:${response?.type?.toString() ?: "null"}"),
                        response?.data
                    )
                    callback.onResult(null)
                    return
                }
                // The requested type is the payload type itself, so the payload is passed on as it is.
                if (ResponsePayload::class == ResponsePayload::class) {
                    callback.onResult(response)
                } else {
                    try {
                        callback.onResult(owner.codec.decode(response.data, ResponsePayload::class.java))
                    } catch (e: Exception) {
                        owner.debugCallback.onRequestFailed(command, e, response.data)
                        callback.onResult(null)
                    }
                }
            }
        }
    }

    override fun writeSetting(
        sportType: SportType?,
        callback: ResultCallback<Boolean>
    ) {
        val commandType = CommandType.START_WORKOUT
        val data = if (sportType == null) null else ByteData(sportType.ordinal.toByte())
        val responseCallback = CallbackWrappers.asBooleanCallback(callback)

        // An encoding failure is reported with no bytes and ends the call with a null result
        // before anything is sent.
        val bytes = try {
            codec.encode(RequestPayload(commandType.code, codec.encode(data)))
        } catch (e: Exception) {
            debugCallback.onRequestFailed(commandType, e, null)
            responseCallback.onResult(null)
            return
        }

        val dataList = mutableListOf<ByteArray>()
        if (commandType == CommandType.SHUT_DOWN) {
            dataList.add(bytes)
        } else {
            // Payloads over 17 bytes become START, MIDDLE and END fragments, as PacketEncoder
            // splits them.
            dataList.addAll(PacketEncoder.splitPayload(bytes))
        }

        val commandStartTime = System.currentTimeMillis()
        // Shared with FirstPacketTimer and each PacketSendCallback; the last packet's callback
        // measures elapsed time from its value.
        val lastTimeRef = Ref.LongRef()
        lastTimeRef.element = 0L

        dataList.forEachIndexed { index, packet ->
            val sender = dataSender(packet)
            sender.before(FirstPacketTimer(index, lastTimeRef))
            sender.done(PacketSendCallback(this, index, dataList, commandType, bytes, lastTimeRef, commandStartTime))
            runOnMain(PacketWriter(sender))
        }

        // Handed to ConnectTimestampCallback, ResponseHandler and WriteCompleteCallback;
        // ResponseHandler reports the time elapsed since its value.
        val respStartTimeRef = Ref.LongRef()
        respStartTimeRef.element = 0L

        val reader = blockingReader()
        reader.timeout(20000L)
        reader.before(ConnectTimestampCallback(respStartTimeRef))
        // Raw notifications pass through packetAssembler first, so ResponseHandler sees only
        // merged payloads.
        reader.merge(packetAssembler, ReadResultCallback(this, responseCallback))
        reader.with(ResponseHandler(this, commandType, respStartTimeRef, commandStartTime, responseCallback))
        reader.fail(WriteCompleteCallback(this, commandType, respStartTimeRef, commandStartTime, responseCallback))
        runOnMain(DelayedStopTask(this, reader, 0L))
    }

    override fun createAssembler(): BandDataMerger {
        // Merging continues while the payload's first byte is not a key of responseHandlers.
        return BandDataMerger(
            filter = { !responseHandlers.containsKey(it[0]) }
        )
    }
}
