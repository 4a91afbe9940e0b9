package com.gartetro.keep.linkprotocol.reactor.packet;

import lib.link.binary.codec.annotation.BinaryField;

public class ReqPacketHeader extends PacketHeader {

    // Leading marker byte of every packet
    @BinaryField(order = 0)
    public byte packageGuide = 0x53;

    @BinaryField(order = 1)
    public byte requestType;

    /**
     * payloadLength is a signed short, so the largest value it holds is 32767.
     */
    @BinaryField(order = 2)
    public short payloadLength;


}
