/*
 * One sample inside a workout log: a Short start time offset, a Byte resistance, and Short rpm and
 * watt, with order indexes 0 to 3.
 */
package com.gartetro.androidtv.business.puncheur.linkcontract.param

import com.gartetro.keep.linkprotocol.protocol.payload.BasePayload

import app.codec.annotation.FieldLayout as PayloadField

class TvSpinningLogSegment : BasePayload() {
    @PayloadField(order = 0)
    var startTimeOffset: Short = 0

    @PayloadField(order = 1)
    var resistance: Byte = 0

    @PayloadField(order = 2)
    var rpm: Short = 0

    @PayloadField(order = 3)
    var watt: Short = 0
}
