/*
 * Common base that marks payload classes as codec-handled and Java-serializable.
 */
package com.gartetro.keep.linkprotocol.protocol.payload;

import java.io.Serializable;

import app.codec.CodecMarker;

public class BasePayload implements CodecMarker, Serializable {
}
