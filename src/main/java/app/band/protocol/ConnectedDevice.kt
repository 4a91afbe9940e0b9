package app.band.protocol

import h.l.b.c.protocol.BindState

/**
 * Scanned band device; the constructor arguments are not stored
 */
class ConnectedDevice(
    name: String,
    id: Short,
    status: BindState,
    macAddress: String
) {
}
