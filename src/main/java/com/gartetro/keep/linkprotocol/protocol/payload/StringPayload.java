/*
 * Payload whose only encoded field is a single string.
 */
package com.gartetro.keep.linkprotocol.protocol.payload;

import lib.link.binary.codec.annotation.BinaryField;

public class StringPayload extends BasePayload {

    @BinaryField(order = 0)
    public String data;
}
