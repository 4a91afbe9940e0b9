/*
 * Payload whose only encoded field is a single boolean result.
 */
package com.gartetro.keep.linkprotocol.protocol.payload;

import lib.link.binary.codec.annotation.BinaryField;

public class BooleanPayload extends BasePayload {

    @BinaryField(order = 0)
    public boolean result;
}
