/*
 * Codec wrapper that carries a list of AlarmClockData records as its single field; the list is
 * empty by default.
 */
package com.gartetro.keep.band.data.wrapper

import com.gartetro.keep.band.data.AlarmClockData
import app.codec.CodecMarker
import app.codec.annotation.FieldLayout

internal class AlarmClockListData(
    @FieldLayout(order = 0)
    private var alarmClocks: List<AlarmClockData> = emptyList()
) : CodecMarker {

}
