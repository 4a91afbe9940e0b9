/*
 * Reassembles band notifications into whole payloads for the BLE library's merge step. Each
 * incoming array is parsed by PacketParser. Data that is not a fragment goes to the optional
 * receivers. A NORMAL packet completes at once, while START, MIDDLE and END fragments accumulate
 * in two shared lists until END. A completed payload is written to the output only when its
 * checksum matches, and the filter can hold a payload back so merging continues.
 */
package app.band.device

import h.l.b.c.protocol.FragmentType
import app.band.util.ext.checksum
import app.band.util.ext.readShort
import no.nordicsemi.android.ble.data.Data
import no.nordicsemi.android.ble.data.DataMerger
import no.nordicsemi.android.ble.data.DataStream

class BandDataMerger constructor (
    private val notifyReceiver: NotifyReceiver? = null,
    private val packetReceiver: PacketReceiver? = null,
    private val filter: (ByteArray) -> Boolean
) : DataMerger {

    /**
     * Checksum input: START's two length bytes plus, at END, every fragment's data, matching the
     * span PacketEncoder sums.
     */
    private val payload = mutableListOf<Byte>()
    private val chunks = mutableListOf<Byte>()

    /**
     * Returning true ends merging; a checksum mismatch still returns true but writes nothing.
     */
    override fun merge(output: DataStream, data: ByteArray?, index: Int): Boolean {
        val packet = PacketParser.parsePacket(data)
        if (packet == null) {
            notifyReceiver?.receiveData(Data(data))
            packetReceiver?.onNotification(Data(data))
            return false
        }
        val bytes = packet.payload.toByteArray()
        when (packet.type) {
            FragmentType.NORMAL -> {
                reset()
                val tempList = mutableListOf<Byte>()
                tempList.addAll(packet.header.toList())
                tempList.addAll(packet.payload.toList())
                val calculatedChecksum = tempList.checksum()
                val checksumComp = calculatedChecksum == packet.checksum
                if (filter(bytes)) {
                    return false
                }
                if (checksumComp) {
                    output.write(bytes)
                }
                return true
            }
            FragmentType.START -> {
                reset()
                payload.addAll(packet.header.toList())
                chunks.addAll(packet.payload.toList())
                expectedCount = (packet.header.toList().readShort() / 19).toInt()
                return false
            }
            FragmentType.MIDDLE -> {
                // Fragments that arrive without a preceding START are dropped.
                if (chunks.isEmpty()) return false
                chunks.addAll(packet.payload.toList())
            }
            FragmentType.END -> {
                if (chunks.isEmpty()) return false
                chunks.addAll(packet.payload.toList())
                // END does not clear the lists; the next START or NORMAL packet does.
                payload.addAll(chunks)
                val data = chunks.toByteArray()
                if (filter(data)) {
                    reset()
                    return false
                }
                if (payload.checksum() == packet.checksum) {
                    output.write(data)
                }
                return true
            }
        }
        return false
    }

    /**
     * Expected number [FragmentType.MIDDLE] packets to be received.
     */
    var expectedCount: Int = 0
        private set

    fun reset() {
        payload.clear()
        chunks.clear()
    }
}
