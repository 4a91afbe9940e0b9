/*
 * A packet made of a fixed header, then an optional raw byte body, ordered by PacketField.
 */
package com.gartetro.keep.connect.ko.packet

import shared.core.base.bytes.PacketData
import shared.core.base.bytes.annotation.PacketField

class KoPacket : PacketData {
    @PacketField(order = 0)
    var header: KoPacketHeader = KoPacketHeader()
    @PacketField(order = 1)
    var body: ByteArray? = null
}
