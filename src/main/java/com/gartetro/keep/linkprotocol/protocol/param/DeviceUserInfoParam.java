/*
 * Payload encoded in field order as a 24-byte uid string, then a short weight, then an int
 * timestamp.
 */
package com.gartetro.keep.linkprotocol.protocol.param;

import com.gartetro.keep.linkprotocol.protocol.payload.BasePayload;

import lib.link.binary.codec.annotation.BinaryField;

public class DeviceUserInfoParam extends BasePayload {

    @BinaryField(order = 0, bytes = 24)
    public String uid;
    @BinaryField(order = 1)
    public short weight;
    @BinaryField(order = 2)
    public int timestamp;
}
