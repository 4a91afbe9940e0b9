/*
 * Payload whose only encoded field is a raw byte array.
 */
package com.gartetro.keep.linkprotocol.protocol.payload;

import lib.link.binary.codec.annotation.BinaryField;

public class BytesPayload extends BasePayload {

    @BinaryField(order = 0)
    public byte[] bytes;
}
