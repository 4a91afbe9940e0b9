/*
 * Mutable record of one device's MAC, latest heart rate and session.
 */
package app.device.manager.kirin

import app.workout.model.BikeModel

class DeviceState(
    val mac: String,
    var heartRate: Int? = null,
    extra: String? = null,
    var session: BikeModel? = null
)
