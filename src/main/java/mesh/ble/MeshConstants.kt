/*
 * Holds a fixed service UUID wrapped as a ParcelUuid, and a big-endian byte order.
 */
package mesh.ble

import android.os.ParcelUuid
import java.nio.ByteOrder
import java.util.UUID

object MeshConstants {
    val serviceUuid: ParcelUuid = ParcelUuid(UUID.fromString("00001234-0000-1000-8000-00805F9B34FB"))
    val byteOrder: ByteOrder = ByteOrder.BIG_ENDIAN
}
