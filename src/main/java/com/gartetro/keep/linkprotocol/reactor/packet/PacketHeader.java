/*
 * Abstract codec-marked base for the request, response and sliced packet headers.
 */
package com.gartetro.keep.linkprotocol.reactor.packet;

import app.codec.CodecMarker;

abstract public class PacketHeader implements CodecMarker {
}
