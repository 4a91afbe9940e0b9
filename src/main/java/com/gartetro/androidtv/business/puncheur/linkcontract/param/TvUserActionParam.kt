package com.gartetro.androidtv.business.puncheur.linkcontract.param

import com.gartetro.keep.link2.data.payload.BasePayload

import keep.common.core.link.annotation.PayloadField

class TvUserActionParam : BasePayload {
    @PayloadField(order = 0)
    var action: Byte = 0

    constructor()

    /**
     * Takes a Byte directly, so no narrowing happens here.
     */
    constructor(action: Byte) : this() {
        this.action = action
    }
}
