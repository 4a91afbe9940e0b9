/*
 * Holds a nullable list of CoachDataEntity.DayEntity covering a suit's days.
 */
package com.gartetro.keep.data.model.suit.response

import com.gartetro.keep.data.model.suit.CoachDataEntity

class SuitAllDaysEntity {
    private var days: List<CoachDataEntity.DayEntity>? = null
}
