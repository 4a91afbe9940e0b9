/*
 * Payload for one chunk of log data: a hasNext flag at order 0 and a raw byte array at order 1,
 * which stays null until set.
 */
package com.gartetro.androidtv.business.puncheur.linkcontract.param

import com.gartetro.keep.linkprotocol.protocol.payload.BasePayload

import app.codec.annotation.FieldLayout as PayloadField

class TvSpinningLogParam : BasePayload() {
    @PayloadField(order = 0)
    var hasNext: Boolean = false

    @PayloadField(order = 1)
    var data: ByteArray? = null
}
