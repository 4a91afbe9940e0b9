/*
 * Builds a notification from a source type, a charset and content bytes; the type and charset
 * become the two leading bytes, and the length byte is set separately.
 */
package com.gartetro.keep.band.data

import app.band.protocol.NotificationSource
import app.codec.CodecMarker
import app.codec.annotation.FieldLayout
import java.nio.charset.Charset

class NotificationData(
    val type: NotificationSource = NotificationSource.WECHAT,
    val format: Charset = Charsets.UTF_8,
    @FieldLayout(order = 2)
    private var contentLength: Byte = 0x00,
    @FieldLayout(order = 3)
    private var content: ByteArray = byteArrayOf()
) : CodecMarker {

    /**
     * Uses the enum ordinal, so reordering NotificationSource changes the byte that is sent.
     */
    @FieldLayout(order = 0)
    private var typeByte: Byte = type.ordinal.toByte()

    @FieldLayout(order = 1)
    private var formatByte: Byte = when (format) {
        Charsets.UTF_16 -> 0x00
        Charsets.UTF_8 -> 0x01
        else -> throw IllegalArgumentException("not support charset")
    }
}
