package com.gartetro.keep.linkprotocol.reactor.packet;

import lib.link.binary.codec.annotation.BinaryField;

public class ReqLinkPacket extends LinkPacket {

    @BinaryField(order = 0)
    public ReqPacketHeader header;

    /**
     * The header encodes first, so its fields always precede these payload bytes.
     */
    @BinaryField(order = 1)
    public byte[] payloadBytes;
}
