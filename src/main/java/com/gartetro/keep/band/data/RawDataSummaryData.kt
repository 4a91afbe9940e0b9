/*
 * Wraps a nullable list of RawDataSummary records, null until filled.
 */
package com.gartetro.keep.band.data

import app.codec.CodecMarker
import app.codec.annotation.FieldLayout

class RawDataSummaryData : CodecMarker {

    @FieldLayout(order = 0)
    private var summaryList: List<RawDataSummary>? = null

}
