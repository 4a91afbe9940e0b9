/*
 * Holds an expiry in minutes, a remind time and seven remind bytes for the codec.
 */
package com.gartetro.keep.band.data

import h.l.b.c.protocol.PlanType
import app.codec.CodecMarker
import app.codec.annotation.FieldLayout
import java.util.Arrays

class WorkoutNoticeData : CodecMarker {
    /**
     * 7 * 24 * 60 gives 10080 minutes, one week, which fits within Short's limit of 32767.
     */
    @FieldLayout(order = 0)
    private var expirationMinutes: Short = 7 * 24 * 60

    @FieldLayout(order = 1)
    private var remindTime: Short = 0

    @FieldLayout(order = 2, length = 7)
    private var reminds: ByteArray
    /**
     * Every one of the seven slots starts as PlanType.NONE.code, and the array size matches the
     * declared length = 7.
     */
    init {
        this.reminds = ByteArray(7)
        Arrays.fill(reminds, PlanType.NONE.code)
    }
}
