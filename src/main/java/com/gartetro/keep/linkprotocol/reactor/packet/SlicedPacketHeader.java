/*
 * Sliced header laid out as the 0x53 marker byte followed by a sequence byte.
 */
package com.gartetro.keep.linkprotocol.reactor.packet;

import lib.link.binary.codec.annotation.BinaryField;

public class SlicedPacketHeader extends PacketHeader {

    @BinaryField(order = 0)
    public byte packageGuide = 0x53;

    @BinaryField(order = 1)
    public byte seq;
}
