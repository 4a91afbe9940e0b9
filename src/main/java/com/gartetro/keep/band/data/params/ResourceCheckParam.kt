/*
 * Codec record of two Short fields, id then version, both zero by default.
 */
package com.gartetro.keep.band.data.params

import app.codec.CodecMarker
import app.codec.annotation.FieldLayout

internal class ResourceCheckParam(
    @FieldLayout(order = 0)
    private var id: Short = 0,
    @FieldLayout(order = 1)
    private var version: Short = 0
) : CodecMarker
