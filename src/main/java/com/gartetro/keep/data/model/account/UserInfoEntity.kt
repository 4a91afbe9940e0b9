/*
 * Holds one user's profile: identity, location, verification, membership and grade schemas, social
 * counters, training summary and a list of LevelInfo records. Fields start as null, zero or false
 * and keep those values when the source JSON omits their key. Two fields are bound to JSON keys
 * that differ from their Kotlin names through Gson's SerializedName, and the rest rely on their
 * own names.
 */
package com.gartetro.keep.data.model.account

import com.google.gson.annotations.SerializedName

class UserInfoEntity {
    private val avatar: String? = null
    private val backgroundAvatar: String? = null
    /**
     * Bound to the JSON key _id only, so a payload that sends userId instead leaves this null.
     */
    @SerializedName("_id")
    private val userId: String? = null
    private val username: String? = null
    private val city: String? = null
    /**
     * Bound to the all-lowercase key citycode, so a camelCase cityCode key in the JSON does not
     * fill it.
     */
    @SerializedName("citycode")
    private val cityCode: String? = null
    private val gender: String? = null
    private val birthday: String? = null
    private val nationCode: String? = null
    private val state: String? = null
    private val bio: String? = null
    /**
     * Under Gson's default naming the key must be Verified with a capital V, and the same holds
     * for VerifiedInfo below.
     */
    private val Verified: String? = null
    private val VerifiedInfo: String? = null
    private val country: String? = null
    private val province: String? = null
    private val district: String? = null
    /**
     * The backing field keeps the is prefix, so the matching JSON key is isOrganization.
     */
    private val isOrganization = false
    private val verifyDesc: String? = null
    private val joinTime = 0
    private val stateValue = 0
    private val memberStatus = 0
    private val achievedBadgeCount = 0
    private val totalExp = 0.0
    private val expRate = 0.0
    private val kgLevel = 0
    private val keepValue = 0.0
    private val maxKeepValue = 0.0
    private val membershipSchema: String? = null
    private val gradeSchema: String? = null
    private val gradeInitialSchema: String? = null
    private val relation = 0
    private val follow = 0
    private val followed = 0
    private val liked = 0
    private val trainingInfo: List<Any>? = null
    private val showTrainingInfo = false
    private val totalEntries = 0
    private val weight = 0.0
    private val latestWeekDuration = 0
    private val levelInfo: List<LevelInfo>? = null
    private val initialized = false
    private val blocked = false
}
