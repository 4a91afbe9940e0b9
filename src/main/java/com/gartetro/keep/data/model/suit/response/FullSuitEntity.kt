/*
 * Holds a full suit's days and meta from CoachDataEntity. Both have public getters but private
 * setters, so outside code can read them but not assign them.
 */
package com.gartetro.keep.data.model.suit.response

import com.gartetro.keep.data.model.suit.CoachDataEntity

class FullSuitEntity {
    var days: List<CoachDataEntity.DayEntity>? = null
        private set
    var meta: CoachDataEntity.MetaEntity? = null
        private set
}
