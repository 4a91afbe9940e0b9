/*
 * Serializable record of one puncheur training log, gathering device, user, timing, calorie, video
 * and group data together with kit data and post info. Every field has a default, so an instance
 * built with no arguments is complete, and readers must expect null, empty or zero values.
 */
package com.gartetro.keep.data.model.keloton

import com.gartetro.keep.data.model.logdata.GroupLogData
import com.gartetro.keep.data.model.logdata.PuncheurPostInfo
import com.gartetro.keep.data.model.logdata.VideoLogData
import com.gartetro.keep.data.model.outdoor.OutdoorUser
import com.gartetro.keep.data.persistence.model.HeartRate
import com.gartetro.keep.data.persistence.model.OutdoorVendor

import java.io.Serializable

class KtPuncheurLogModel : Serializable{
    /**
     * Three strings here default to an empty string rather than null, though their type still
     * allows null.
     */
    var id : String? = ""
    var heartRate: HeartRate? = null
    var vendor: OutdoorVendor? = null
    var deviceName : String? = ""
    var deviceId : String? = null
    var userId : String? = null
    var subtype : String? = null
    var startTime : Long = 0
    var endTime : Long = 0
    var duration : Double = 0.toDouble()
    var calorie : Long = 0
    var videos: List<VideoLogData>? = null
    var groups: List<GroupLogData>? = null
    var workoutId: String? = null
    var workoutName: String? = null
    var user: OutdoorUser? = null
    var kitData: KtPuncheurKitData? = null
    var puncheurPostInfo: PuncheurPostInfo? = null
    var trainingLogId: String? = ""
    var isOffline: Boolean = false
    var timezone: String? = null
    var clientVersion: String? = null
}
