/*
 * Payload wrapping a one-byte sequence number; its Int constructor keeps only the low 8 bits, so
 * 256 wraps to 0.
 */
package com.gartetro.androidtv.business.puncheur.linkcontract.param

import com.gartetro.keep.linkprotocol.protocol.payload.BasePayload

import app.codec.annotation.FieldLayout as PayloadField

class TvSeqParam : BasePayload {
    @PayloadField(order = 0)
    var seq: Byte = 0

    constructor()

    constructor(seq: Int) : this() {
        this.seq = seq.toByte()
    }
}
