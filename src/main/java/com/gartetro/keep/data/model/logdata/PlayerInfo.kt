/*
 * Serializable summary of one participant's workout whose values are fixed at construction; every
 * field is nullable and defaults to null, so any of them may be absent.
 */
package com.gartetro.keep.data.model.logdata

import java.io.Serializable

class PlayerInfo(
    val avatar: String? = null,
    val username: String? = null,
    val userId: String? = null,
    val duration: Long? = null,
    val calorie: Float? = null,
    val averageHeartRate: Float? = null,
    val exerciseCount: Int? = null
) : Serializable
