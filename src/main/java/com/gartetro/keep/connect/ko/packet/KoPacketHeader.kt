/*
 * Packet header fields in PacketField order: a type byte, the shorts gid, offset and total, then
 * the integers checksum and len.
 */
package com.gartetro.keep.connect.ko.packet

import shared.core.base.bytes.PacketData
import shared.core.base.bytes.annotation.PacketField

class KoPacketHeader : PacketData {
    @PacketField(order = 0)
    var type: Byte = 0
    @PacketField(order = 1)
    var gid: Short = 0
    @PacketField(order = 2)
    var offset: Short = 0
    @PacketField(order = 3)
    var total: Short = 0
    @PacketField(order = 4)
    var checksum: Int = 0
    @PacketField(order = 5)
    var len: Int = 0
}
