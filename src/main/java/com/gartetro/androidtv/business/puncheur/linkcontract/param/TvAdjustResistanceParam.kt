/*
 * Payload carrying a resistance value and a delay time as single bytes at order 0 and 1, built
 * empty or from Int arguments.
 */
package com.gartetro.androidtv.business.puncheur.linkcontract.param

import com.gartetro.keep.linkprotocol.protocol.payload.BasePayload

import app.codec.annotation.FieldLayout as PayloadField

class TvAdjustResistanceParam : BasePayload {
    @PayloadField(order = 0)
    var resistance: Byte = 0

    @PayloadField(order = 1)
    var delayTime: Byte = 0

    constructor()

    /**
     * Int.toByte keeps only the low 8 bits, so 200 is stored as -56 and 300 as 44.
     */
    constructor(resistance: Int, delayTime: Int) : this() {
        this.resistance = resistance.toByte()
        this.delayTime = delayTime.toByte()
    }
}
