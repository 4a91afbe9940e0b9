/*
 * Holds a resource header: a 10-byte magic string, file id and version, resource count, descriptor
 * and data sizes, a resource CRC16, four reserved bytes and a header CRC16.
 */
package com.gartetro.keep.band.data

import app.codec.CodecMarker
import app.codec.annotation.FieldLayout

class ResourceHeader(
    @FieldLayout(bytes = 10, order = 0)
    private var magic: String? = null,
    @FieldLayout(order = 1)
    private var fileId: Short = 0,
    @FieldLayout(order = 2)
    private var fileVersion: Short = 0,
    @FieldLayout(order = 3)
    private var resNum: Short = 0,
    @FieldLayout(order = 4)
    private var resDescSize: Int = 0,
    @FieldLayout(order = 5)
    private var resDataSize: Int = 0,
    @FieldLayout(order = 6)
    private var resCrc16: Short = 0,
    @FieldLayout(bytes = 4, order = 7)
    private var reserved: ByteArray? = null,
    @FieldLayout(order = 8)
    private var crc16: Short = 0
) : CodecMarker
