/*
 * Declares the device and workout fields that DeviceController's state object fills in. Concrete
 * properties hold plain values, while a subclass must supply each abstract property, which is how
 * DeviceController attaches a setter hook to exactly those fields.
 */
package app.kirin.device

import app.workout.model.ActivityType
import app.workout.model.VideoType
import app.workout.model.WorkoutStatus
import app.workout.model.WorkoutType

abstract class DeviceData {

    var height: Int = 0
    open var name: String = ""
    var model: String = ""
    var deviceName: String = ""
    var manufacturer: String = ""
    var hardwareVersion: String = ""

    abstract var weight: Int
    abstract var age: Int
    abstract var restingHeartRate: Int
    abstract var upperLimit: Int
    abstract var lowerLimit: Int

    abstract var note: String
    abstract var sport: WorkoutStatus
    abstract var unit: VideoType
    abstract var mode: ActivityType
    abstract var source: WorkoutType
    abstract var serial: String
    abstract var firmware: String
    abstract var email: String
    abstract var nickname: String

    /**
     * These three start at UNKNOWN and are separate from unit, mode and source; writing them runs
     * no setter hook.
     */
    var unitValue = VideoType.UNKNOWN
    var modeValue = ActivityType.UNKNOWN
    var sourceValue = WorkoutType.UNKNOWN
}
