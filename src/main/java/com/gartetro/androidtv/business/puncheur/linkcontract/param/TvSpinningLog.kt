/*
 * Record of one workout log: a String given bytes = 24, an Int start time and distance, Short
 * duration and calorie, an offline flag byte, and a list of segment samples.
 */
package com.gartetro.androidtv.business.puncheur.linkcontract.param

import com.gartetro.keep.linkprotocol.protocol.payload.BasePayload

import app.codec.annotation.FieldLayout as PayloadField

class TvSpinningLog : BasePayload() {
    @PayloadField(bytes = 24, order = 0)
    var fullUid: String? = null

    @PayloadField(order = 1)
    var startTime: Int = 0

    @PayloadField(order = 2)
    var distance: Int = 0

    @PayloadField(order = 3)
    var duration: Short = 0

    @PayloadField(order = 4)
    var calorie: Short = 0

    @PayloadField(order = 5)
    var isOffline: Byte = 0

    /**
     * Null by default; each entry is a TvSpinningLogSegment, itself a BasePayload with its own
     * order-tagged fields.
     */
    @PayloadField(order = 6)
    var segments: List<TvSpinningLogSegment>? = null
}
