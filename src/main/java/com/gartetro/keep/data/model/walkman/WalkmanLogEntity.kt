/*
 * Walkman log result: an outdoor log id, a doubtful flag with its tips and score, and a flag
 * marking the log as new.
 */
package com.gartetro.keep.data.model.walkman

import com.google.gson.annotations.SerializedName

/**
 * walkman记录
 *
 */

class WalkmanLogEntity {
    private var outdoorLogId: String? = null
    private var doubtful: Boolean = false
    private var doubtfulTips: String? = null
    private var doubtfulScore: Double = 0.toDouble()

    /**
     * Maps the JSON key "new" to isNew.
     */
    @SerializedName("new")
    private var isNew: Boolean = false
}
