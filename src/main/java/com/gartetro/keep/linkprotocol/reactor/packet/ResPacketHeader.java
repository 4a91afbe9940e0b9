/*
 * Response header with the same first three fields as the request header, followed by a trailing
 * info byte.
 */
package com.gartetro.keep.linkprotocol.reactor.packet;

import app.codec.annotation.FieldLayout;

public class ResPacketHeader extends PacketHeader {

    @FieldLayout(order = 0)
    public byte packageGuide;

    @FieldLayout(order = 1)
    public byte requestType;

    @FieldLayout(order = 2)
    public short payloadLength;

    @FieldLayout(order = 3)
    public byte info;

    public ResPacketHeader() {
        // Set here rather than in the declaration, but it gives the same 0x53 marker that the
        // request header uses.
        this.packageGuide = 0x53;
    }
}
