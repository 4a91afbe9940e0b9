/*
 * Authentication payload of two fixed-width byte arrays encoded in order: 24 bytes of info, then 8
 * bytes of verify.
 */
package com.gartetro.keep.linkprotocol.protocol.param;

import com.gartetro.keep.linkprotocol.protocol.payload.BasePayload;

import lib.link.binary.codec.annotation.BinaryField;

public class AuthenticationParam extends BasePayload {

    @BinaryField(order = 0, bytes = 24)
    public byte[] info;

    @BinaryField(order = 1, bytes = 8)
    public byte[] verify;
}
