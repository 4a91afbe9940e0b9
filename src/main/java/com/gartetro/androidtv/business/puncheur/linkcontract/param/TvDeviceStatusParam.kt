package com.gartetro.androidtv.business.puncheur.linkcontract.param

import com.gartetro.keep.link2.data.payload.BasePayload

import keep.common.core.link.annotation.PayloadField

/**
 * The payload is the single status byte at order 0.
 */
class TvDeviceStatusParam : BasePayload() {
    @PayloadField(order = 0)
    var status: Byte = 0
}
