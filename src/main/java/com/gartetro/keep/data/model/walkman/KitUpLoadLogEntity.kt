/*
 * Java-serializable upload payload that pairs treadmill hardware info with a walkman log. Java
 * serialization needs any non-null field type to be serializable too.
 */
package com.gartetro.keep.data.model.walkman

import com.gartetro.keep.data.model.keloton.TreadmillModel
import java.io.Serializable

/**
 * walkman上传信息
 *
 */

class KitUpLoadLogEntity : Serializable {
    private var hardwareInfo: TreadmillModel? = null
    private var walkmanLog: WalkmanModel? = null
}
