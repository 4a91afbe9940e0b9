/*
 * A user entity extended with a date, a completed count and a follow click source string.
 */
package com.gartetro.keep.data.model.training.room

import com.gartetro.keep.data.model.settings.UserEntity

class TrainingLiveBuddy(
        val date: String? = null,
        var completedCount: Int = 0,
        var followClickEventSource: String? = null
) : UserEntity()
