package com.gartetro.androidtv.business.puncheur.linkcontract.param

import com.gartetro.keep.link2.data.payload.BasePayload

import keep.common.core.link.annotation.PayloadField

class TvDeviceResistanceChangeParam : BasePayload() {
    /**
     * Byte is signed, so diff ranges from -128 to 127.
     */
    @PayloadField(order = 0)
    var diff: Byte = 0

    @PayloadField(order = 1)
    var type: Byte = 0
}
