/*
 * Request header laid out as a marker byte, then a request type byte, then a short payload length.
 */
package com.gartetro.keep.linkprotocol.reactor.packet;

import app.codec.annotation.FieldLayout;

public class ReqPacketHeader extends PacketHeader {

    // Leading marker byte of every packet
    @FieldLayout(order = 0)
    public byte packageGuide = 0x53;

    @FieldLayout(order = 1)
    public byte requestType;

    @FieldLayout(order = 2)
    public short payloadLength;


}
