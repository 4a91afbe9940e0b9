package app.band.uuid

import app.codec.EndianReader
import java.nio.ByteOrder
import java.util.UUID

/**
 * Band UUIDs and constants
 */
object BandUuids {

    // B1 UUIDs
    val B1_SERVICE_UUID: UUID = UUID.fromString("0000190a-0000-1000-8000-00805f9b34fb")
    val B1_CHARACTERISTIC_1_UUID: UUID = UUID.fromString("00000001-0000-1000-8000-00805f9b34fb")
    val B1_CHARACTERISTIC_2_UUID: UUID = UUID.fromString("00000002-0000-1000-8000-00805f9b34fb")

    // B2 UUIDs
    val B2_SERVICE_UUID: UUID = UUID.fromString("0000190a-0000-1000-8000-00805f9b34fb")
    val B2_CHARACTERISTIC_1_UUID: UUID = UUID.fromString("00000001-0000-1000-8000-00805f9b34fb")
    val B2_CHARACTERISTIC_2_UUID: UUID = UUID.fromString("00000002-0000-1000-8000-00805f9b34fb")

    // Byte order
    val BYTE_ORDER: ByteOrder = ByteOrder.LITTLE_ENDIAN

    /**
     * Runs once, on first access to BandUuids. BYTE_ORDER is already set here only because it is
     * declared above this block; moving the block up would pass null.
     */
    init {
        // Created for its side effects only; the instance is not kept
        EndianReader(BYTE_ORDER)
    }
}
