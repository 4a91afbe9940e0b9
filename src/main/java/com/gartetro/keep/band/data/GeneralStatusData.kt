/*
 * Holds a list of key-value GeneralStatusItem entries, empty by default.
 */
package com.gartetro.keep.band.data

import app.codec.CodecMarker
import app.codec.annotation.FieldLayout

class GeneralStatusData : CodecMarker {

    @FieldLayout(order = 0)
    private var statusItemList: List<GeneralStatusItem> = emptyList()
}
