/*
 * Records one heart-rate sample with two time values, beats per minute and a pause flag. Gson
 * reads and writes that flag through BooleanTypeAdapter.
 */
package com.gartetro.keep.data.persistence.model

import com.google.gson.annotations.JsonAdapter
import com.gartetro.keep.common.utils.gson.BooleanTypeAdapter
import java.io.Serializable

class OutdoorHeartRate(var timestamp: Long, var timeAxis: Long, val beatsPerMinute: Int) : Serializable {

    @JsonAdapter(BooleanTypeAdapter::class)
    var isPause: Boolean = false
}
