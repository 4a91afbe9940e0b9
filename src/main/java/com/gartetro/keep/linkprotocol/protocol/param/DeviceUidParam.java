/*
 * Payload carrying a single device uid string, encoded into a fixed 24-byte field.
 */
package com.gartetro.keep.linkprotocol.protocol.param;

import com.gartetro.keep.linkprotocol.protocol.payload.BasePayload;

import lib.link.binary.codec.annotation.BinaryField;

public class DeviceUidParam extends BasePayload {

    @BinaryField(bytes = 24, order = 0)
    public String uid;
}
