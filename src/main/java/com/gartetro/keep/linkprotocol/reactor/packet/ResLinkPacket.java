/*
 * Response packet laid out as a response header first, then the payload bytes.
 */
package com.gartetro.keep.linkprotocol.reactor.packet;

import app.codec.annotation.FieldLayout;

public class ResLinkPacket extends LinkPacket {

    @FieldLayout(order = 0)
    public ResPacketHeader header;

    @FieldLayout(order = 1)
    public byte[] payloadBytes;
}
