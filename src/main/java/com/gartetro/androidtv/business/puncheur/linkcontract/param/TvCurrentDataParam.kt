/*
 * Payload of live workout readings: a 4-byte Int distance, Short duration, calorie, rpm and watt,
 * and Byte resistance and device status, with order indexes running 0 to 6.
 */
package com.gartetro.androidtv.business.puncheur.linkcontract.param

import com.gartetro.keep.linkprotocol.protocol.payload.BasePayload

import app.codec.annotation.FieldLayout as PayloadField

class TvCurrentDataParam : BasePayload() {
    @PayloadField(order = 0)
    var distance: Int = 0

    @PayloadField(order = 1)
    var duration: Short = 0

    @PayloadField(order = 2)
    var calorie: Short = 0

    @PayloadField(order = 3)
    var resistance: Byte = 0

    @PayloadField(order = 4)
    var rpm: Short = 0

    @PayloadField(order = 5)
    var watt: Short = 0

    @PayloadField(order = 6)
    var deviceStatus: Byte = 0
}
