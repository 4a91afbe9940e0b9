package platform.core.business.device.puncheur

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.content.Context
import android.os.Handler
import android.os.Looper
import app.codec.EndianReader
import app.log.Logger
import com.gartetro.keep.linkprotocol.reactor.packet.ReqLinkPacket
import com.gartetro.keep.linkprotocol.reactor.packet.ReqPacketHeader
import com.gartetro.keep.linkprotocol.reactor.packet.ResLinkPacket
import no.nordicsemi.android.ble.BleManager
import platform.core.base.link.error.DeviceErrorCode
import java.util.UUID

/**
 * The BLE link to the spin bike, on Nordic's BleManager. A request goes out on the write
 * characteristic as a link packet (ReqLinkPacket: 0x53, request type, payload length, payload);
 * the bike answers on the notify characteristic with a packet of the same type (ResLinkPacket, its
 * info byte the result, 0 for success) and pushes its readings, status and resistance changes
 * there too, under their own types. Payloads are the linkcontract params, big-endian.
 */
class PuncheurLink(context: Context, private val onPush: (Int, ByteArray) -> Unit) : BleManager(context) {

    private var write: BluetoothGattCharacteristic? = null
    private var notify: BluetoothGattCharacteristic? = null
    private val main = Handler(Looper.getMainLooper())
    private val pending = HashMap<Int, Pair<(DeviceErrorCode, ByteArray?) -> Unit, Runnable>>()

    /** Sends a request; [callback] gets the result and the answer's payload, on the main thread. */
    fun request(type: Int, param: Any?, callback: (DeviceErrorCode, ByteArray?) -> Unit) {
        val characteristic = write
        if (!isReady || characteristic == null) {
            callback(DeviceErrorCode.DISCONNECTED, null)
            return
        }
        val timeout = Runnable { pending.remove(type)?.first?.invoke(DeviceErrorCode.REQUEST_TIMEOUT, null) }
        pending.put(type, callback to timeout)?.let { main.removeCallbacks(it.second) }
        main.postDelayed(timeout, REQUEST_TIMEOUT)
        writeCharacteristic(characteristic, frame(type, EndianReader.encode(param) ?: ByteArray(0))).enqueue()
    }

    private fun receive(bytes: ByteArray?) {
        val packet = parse(bytes) ?: return
        val type = packet.header.requestType.toInt() and 0xFF
        val body = packet.payloadBytes ?: ByteArray(0)
        val waiting = pending.remove(type)
        if (waiting != null) {
            main.removeCallbacks(waiting.second)
            waiting.first(DeviceErrorCode.of(packet.header.info.toInt()), body)
        } else {
            onPush(type, body)
        }
    }

    override fun getGattCallback(): BleManagerGattCallback = object : BleManagerGattCallback() {
        override fun isRequiredServiceSupported(gatt: BluetoothGatt): Boolean {
            val service = gatt.getService(SERVICE)
            write = service?.getCharacteristic(WRITE)
            notify = service?.getCharacteristic(NOTIFY)
            return write != null && notify != null
        }

        override fun initialize() {
            requestMtu(MTU).enqueue()
            setNotificationCallback(notify).with { _, data -> main.post { receive(data.value) } }
            enableNotifications(notify).enqueue()
        }

        override fun onServicesInvalidated() {
            write = null
            notify = null
            val waiting = pending.values.toList()
            pending.clear()
            waiting.forEach { main.removeCallbacks(it.second); it.first(DeviceErrorCode.DISCONNECTED, null) }
        }
    }

    override fun log(priority: Int, message: String) {
        Logger.d("puncheur_link", message)
    }

    companion object {
        val SERVICE: UUID = UUID.fromString("0000ffe0-0000-1000-8000-00805f9b34fb")
        val WRITE: UUID = UUID.fromString("0000ffe1-0000-1000-8000-00805f9b34fb")
        val NOTIFY: UUID = UUID.fromString("0000ffe2-0000-1000-8000-00805f9b34fb")
        const val MTU = 185
        const val REQUEST_TIMEOUT = 3000L

        // request types: the app asks, the bike answers with the same type
        const val GET_STATUS = 0x01 // -> TvDeviceStatusParam
        const val USER_ACTION = 0x02 // TvUserActionParam
        const val ADJUST_RESISTANCE = 0x03 // TvAdjustResistanceParam
        const val GET_LOG = 0x04 // TvSeqParam -> TvSpinningLogParam, a page of the encoded TvSpinningLog

        // pushes: the bike sends them unasked
        const val PUSH_DATA = 0x81 // TvCurrentDataParam, each second of a training
        const val PUSH_STATUS = 0x82 // TvDeviceStatusParam
        const val PUSH_RESISTANCE = 0x83 // TvDeviceResistanceChangeParam, when the rider turns the knob

        // TvUserActionParam's actions; TvDeviceStatusParam's status is TrainingStatus.code
        const val ACTION_START: Byte = 1
        const val ACTION_PAUSE: Byte = 2
        const val ACTION_RESUME: Byte = 3
        const val ACTION_STOP: Byte = 4

        /** A request packet: the header, then the payload. */
        fun frame(type: Int, payload: ByteArray): ByteArray = EndianReader.DEFAULT.encode(ReqLinkPacket().apply {
            header = ReqPacketHeader().apply {
                requestType = type.toByte()
                payloadLength = payload.size.toShort()
            }
            payloadBytes = payload
        })

        /** An answer or push, its payload cut to the header's length; null unless it starts with the 0x53 guide. */
        fun parse(bytes: ByteArray?): ResLinkPacket? {
            val packet = EndianReader.DEFAULT.decode(bytes, ResLinkPacket::class.java) ?: return null
            if (packet.header.packageGuide.toInt() != 0x53) return null
            packet.payloadBytes = packet.payloadBytes?.copyOf(minOf(packet.payloadBytes.size, packet.header.payloadLength.toInt()))
            return packet
        }
    }
}
