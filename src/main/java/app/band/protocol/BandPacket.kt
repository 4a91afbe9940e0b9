package app.band.protocol

import h.l.b.c.protocol.FragmentType

/**
 * Band packet - header, length bytes, payload bytes and a trailing byte
 */
class BandPacket(
    val type: FragmentType,
    val header: List<Byte>,
    val payload: List<Byte>,
    val checksum: Byte
)
