/*
 * Serializable pair of nullable parts, hardware info and a puncheur log, both null by default.
 */
package com.gartetro.keep.data.model.keloton

import java.io.Serializable

class KtPuncheurKitData : Serializable{
    var hardwareInfo: TreadmillModel? = null
    var puncheurLog : KtPuncheurLogData? = null
}
