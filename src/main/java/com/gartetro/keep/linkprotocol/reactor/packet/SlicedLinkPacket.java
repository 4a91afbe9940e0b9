/*
 * Sliced packet made of a sliced header and then payload bytes, annotated with BinaryField rather
 * than FieldLayout.
 */
package com.gartetro.keep.linkprotocol.reactor.packet;

import lib.link.binary.codec.annotation.BinaryField;

public class SlicedLinkPacket extends LinkPacket {

    @BinaryField(order = 0)
    public SlicedPacketHeader header;

    @BinaryField(order = 1)
    public byte[] payloadBytes;
}
