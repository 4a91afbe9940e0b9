package com.gartetro.keep.linkprotocol.reactor.packet;

import lib.link.binary.codec.BinaryEncodable;

/**
 * Holds no fields; each subclass lays out its own, starting with packageGuide.
 */
abstract public class PacketHeader implements BinaryEncodable {
}
