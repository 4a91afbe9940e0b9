/*
 * Two-byte payload describing a resistance change: a signed byte diff at order 0, then a type byte
 * at order 1.
 */
package com.gartetro.androidtv.business.puncheur.linkcontract.param

import com.gartetro.keep.linkprotocol.protocol.payload.BasePayload

import app.codec.annotation.FieldLayout as PayloadField

class TvDeviceResistanceChangeParam : BasePayload() {
    @PayloadField(order = 0)
    var diff: Byte = 0

    @PayloadField(order = 1)
    var type: Byte = 0
}
