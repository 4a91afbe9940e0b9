package com.gartetro.androidtv.business.puncheur.linkcontract.param

import com.gartetro.keep.link2.data.payload.BasePayload

import keep.common.core.link.annotation.PayloadField

class TvSpinningLogParam : BasePayload() {
    @PayloadField(order = 0)
    var hasNext: Boolean = false

    /**
     * Raw bytes, not decoded here; null until set.
     */
    @PayloadField(order = 1)
    var data: ByteArray? = null
}
