/*
 * Abstract codec-marked base for the request, response and sliced packets.
 */
package com.gartetro.keep.linkprotocol.reactor.packet;

import app.codec.CodecMarker;

abstract public class LinkPacket implements CodecMarker {
}
