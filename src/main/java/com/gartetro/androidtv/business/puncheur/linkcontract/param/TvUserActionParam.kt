/*
 * Single-byte payload for a user action code; its constructor takes a Byte, so the value is stored
 * with no Int narrowing.
 */
package com.gartetro.androidtv.business.puncheur.linkcontract.param

import com.gartetro.keep.linkprotocol.protocol.payload.BasePayload

import app.codec.annotation.FieldLayout as PayloadField

class TvUserActionParam : BasePayload {
    @PayloadField(order = 0)
    var action: Byte = 0

    constructor()

    constructor(action: Byte) : this() {
        this.action = action
    }
}
