/*
 * Holds a list of status key bytes, empty by default.
 */
package com.gartetro.keep.band.data

import app.codec.CodecMarker
import app.codec.annotation.FieldLayout

class GeneralStatusKeyList : CodecMarker {

    @FieldLayout(order = 0)
    private var keyList: List<Byte> = emptyList()
}
