/*
 * Keeps one user's heart-rate summary (calorie, average and maximum rate) with its per-sample
 * readings and wearable device list. All parts are Serializable, so the whole object graph can be
 * serialized.
 */
package com.gartetro.keep.data.persistence.model

import app.util.json.Exclude
import java.io.Serializable

class HeartRate : Serializable {

    var calorie: Int = 0
    var averageHeartRate: Float = 0f
    var maxHeartRate: Float = 0f
    var userId: String = ""

    /**
     * The Exclude annotation sits on the sample list only, not on the summary fields or devices.
     */
    @Exclude
    var heartRates: List<OutdoorHeartRate> = ArrayList()
    val wearableDevices: List<WearableDevice> = ArrayList()

    class WearableDevice(
        private val name: String? = null,
        val macAddress: String? = null,
        private val deviceType: String? = null,
    ) : Serializable
}
