package com.gartetro.keep.linkprotocol.reactor.packet;

import lib.link.binary.codec.annotation.BinaryField;

public class ResPacketHeader extends PacketHeader {

    @BinaryField(order = 0)
    public byte packageGuide;

    @BinaryField(order = 1)
    public byte requestType;

    @BinaryField(order = 2)
    public short payloadLength;

    /**
     * info is the one field missing from ReqPacketHeader, and it is encoded after payloadLength.
     */
    @BinaryField(order = 3)
    public byte info;

    public ResPacketHeader() {
        // Set in the constructor rather than by a field initializer as in the other headers.
        this.packageGuide = 0x53;
    }
}
