/*
 * Request packet laid out as a request header first, then the payload bytes.
 */
package com.gartetro.keep.linkprotocol.reactor.packet;

import app.codec.annotation.FieldLayout;

public class ReqLinkPacket extends LinkPacket {

    @FieldLayout(order = 0)
    public ReqPacketHeader header;

    @FieldLayout(order = 1)
    public byte[] payloadBytes;
}
