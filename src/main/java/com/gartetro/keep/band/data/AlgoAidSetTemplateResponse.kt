/*
 * Holds a response made of an error code byte, a remaining-space byte and trailing bytes, and
 * works out an estimated time from those trailing bytes on read.
 */
package com.gartetro.keep.band.data

import app.codec.CodecMarker
import app.codec.annotation.FieldLayout
import java.nio.ByteBuffer

class AlgoAidSetTemplateResponse : CodecMarker {

    @FieldLayout(order = 0)
    private var errorCode: Byte = 0

    @FieldLayout(order = 1)
    private var remainingSpace: Byte = 0

    @FieldLayout(order = 2)
    private var extraMessage: ByteArray? = null

    // Computed lazily from the first three bytes of extraMessage and cached once positive
    var estimatedTime: Int = 0
        get() {
            // Only a positive result is cached, so a zero result is recomputed on every read.
            if (field <= 0) {
                extraMessage?.let {
                    // With null or fewer than three bytes, the field keeps its current value,
                    // which is 0 by default.
                    if (it.size >= 3) {
                        val timeArray = byteArrayOf(
                                it[0],
                                it[1],
                                it[2],
                                0x00
                            ).reversedArray()
                        // Reversing [b0, b1, b2, 0] gives [0, b2, b1, b0], and ByteBuffer reads
                        // that big-endian, so the bytes form an unsigned little-endian 24-bit
                        // value: [0x10, 0x27, 0x00] yields 10000.
                        field = ByteBuffer.wrap(timeArray).getInt(0)
                    }
                }
            }
            return field
        }

    override fun toString(): String {
        return "errorCode:$errorCode," +
            "预计可持续记录时间：${this.estimatedTime}," +
            "剩余存储空间：${remainingSpace.toUByte()}"
    }
}
