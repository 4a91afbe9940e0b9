/*
 * Lists the supported band models, each with a short name, a display name, the GATT service UUID,
 * and the write and notify characteristic UUIDs from BandUuids. deviceName is a plain constructor
 * parameter, not a property, so it is not kept after construction.
 */
package app.band.device

import app.band.uuid.BandUuids
import java.util.UUID

/**
 * Device model enum with service UUIDs and characteristic UUIDs
 */
enum class BandModel(
    deviceName: String,
    val shortName: String,
    val displayName: String,
    val serviceUuid: UUID,
    val writeUuid: UUID,
    val notifyUuid: UUID
) {
    KeepB1(
        deviceName = "Acme B1",
        shortName = "B1",
        displayName = "Acme 手环 B1",
        serviceUuid = BandUuids.B1_SERVICE_UUID,
        writeUuid = BandUuids.B1_CHARACTERISTIC_1_UUID,
        notifyUuid = BandUuids.B1_CHARACTERISTIC_2_UUID
    ),
    /**
     * The UUID strings for B2 in BandUuids equal those for B1, so UUIDs alone cannot tell these
     * two models apart.
     */
    KeepB2(
        deviceName = "AcmeB2",
        shortName = "B2",
        displayName = "Acme 手环 B2",
        serviceUuid = BandUuids.B2_SERVICE_UUID,
        writeUuid = BandUuids.B2_CHARACTERISTIC_1_UUID,
        notifyUuid = BandUuids.B2_CHARACTERISTIC_2_UUID
    );
}
