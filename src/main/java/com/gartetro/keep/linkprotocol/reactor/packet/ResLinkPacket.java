package com.gartetro.keep.linkprotocol.reactor.packet;

import lib.link.binary.codec.annotation.BinaryField;

public class ResLinkPacket extends LinkPacket {

    @BinaryField(order = 0)
    public ResPacketHeader header;

    /**
     * Same shape as ReqLinkPacket, but the response header adds an info byte.
     */
    @BinaryField(order = 1)
    public byte[] payloadBytes;
}
