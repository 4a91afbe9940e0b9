/*
 * Single-byte payload holding one device status value at order 0.
 */
package com.gartetro.androidtv.business.puncheur.linkcontract.param

import com.gartetro.keep.linkprotocol.protocol.payload.BasePayload

import app.codec.annotation.FieldLayout as PayloadField

class TvDeviceStatusParam : BasePayload() {
    @PayloadField(order = 0)
    var status: Byte = 0
}
