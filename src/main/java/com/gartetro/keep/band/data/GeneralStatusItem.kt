/*
 * Holds one status entry as a key byte followed by a value byte.
 */
package com.gartetro.keep.band.data

import app.codec.CodecMarker
import app.codec.annotation.FieldLayout

class GeneralStatusItem(
    @FieldLayout(order = 0)
    private var key: Byte = 0,
    @FieldLayout(order = 1)
    private var value: Byte = 0
) : CodecMarker
