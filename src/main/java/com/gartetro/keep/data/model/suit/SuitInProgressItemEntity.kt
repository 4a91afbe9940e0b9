/*
 * Groups a suit's SuitEntity, user info and DayEntity from CoachDataEntity with a mutable list of
 * BaseModel items, a day index defaulting to 0 and a member flag defaulting to false.
 */
package com.gartetro.keep.data.model.suit

import com.gartetro.keep.data.model.BaseModel

class SuitInProgressItemEntity {
    var suit: CoachDataEntity.SuitEntity? = null
    var userInfoEntity: CoachDataEntity.UserInfoEntity? = null
    var dataList: MutableList<BaseModel>? = null
    var dayData: CoachDataEntity.DayEntity? = null
    var dayIndex = 0
    var member: Boolean = false
}
