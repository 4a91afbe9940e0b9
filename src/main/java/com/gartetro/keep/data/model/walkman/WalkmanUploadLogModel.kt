/*
 * Java-serializable upload record for a walkman session: device and user ids, goal and workout,
 * start and end times, duration, distance, steps and step frequency, calories, flags, user,
 * vendor, kit data, heart rate, per-kilometre crossing points, and an offline flag. Every
 * reference field is nullable and starts as null, and every number starts at 0. Java serialization
 * needs the type of any non-null field to be serializable, so a new field must follow that rule
 * too.
 */
package com.gartetro.keep.data.model.walkman

import app.util.json.Exclude
import com.gartetro.keep.data.model.keloton.StepPointModel
import com.gartetro.keep.data.model.outdoor.OutdoorUser
import com.gartetro.keep.data.model.outdoor.summary.EntryInfo
import com.gartetro.keep.data.persistence.model.HeartRate
import com.gartetro.keep.data.persistence.model.OutdoorVendor
import java.io.Serializable

/**
 * walkman上传信息
 *
 */

class WalkmanUploadLogModel :
    Serializable {
    private var deviceId: String? = null
    private var entryInfo: EntryInfo? = null
    private var userId: String? = null
    private var uuid: String? = null
    private var feel: Int = 0

    private var goalType: String? = null
    private var goalValue: Int = 0
    private var workoutId: String? = null
    private var workoutName: String? = null
    private var status: Int = 0
    private var startTime: Long = 0
    private var endTime: Long = 0
    private var duration: Double = 0.toDouble()
    private var distance: Double = 0.toDouble()
    private var totalSteps: Long = 0
    private var averageStepFrequency: Double = 0.toDouble()
    /**
     * Marked with the project's Exclude annotation.
     */
    @Exclude
    private var stepList: List<StepPointModel>? = null
    private var stepFrequencies: String? = null
    private var calorie: Long = 0
    private var flags: List<Int>? = null
    private var user: OutdoorUser? = null
    private var deviceName: String? = null
    private var courseFinished: Boolean = false
    private var richText: String? = null
    private var vendor: OutdoorVendor? = null
    private var kitData: KitUpLoadLogEntity? = null
    /**
     * Heart rate has a public getter, but only this class or reflection can set it.
     */
    var heartRate: HeartRate? = null
        private set
    private var crossKmPoints: List<WalkmanCrossKmPointModel>? = null
    private var isOffline: Boolean = false
}
