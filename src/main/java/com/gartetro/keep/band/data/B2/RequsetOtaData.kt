/*
 * Describes a file for the codec as a type byte, an Int size, a compression byte and a file name,
 * each copied from the constructor arguments in init.
 */
package com.gartetro.keep.band.data.B2

import app.codec.CodecMarker
import app.codec.annotation.FieldLayout

class RequsetOtaData(type: Byte = 0xFF.toByte(),
                     size: Int = 0,
                     compression: Byte = 0,
                     fileName: String? = null) : CodecMarker {
    @FieldLayout(order = 0)
    private var type: Byte = 0
    @FieldLayout(order = 1)
    private var size: Int = 0
    @FieldLayout(order = 2)
    private var compression: Byte = 0
    /**
     * The name field declares bytes = 12, a fixed width for the string in the layout.
     */
    @FieldLayout(order = 3, bytes = 12)
    private var fileName: String? = null

    init {
        this.type = type
        this.size = size
        this.compression = compression
        this.fileName = fileName
    }
}
