/*
 * Lists sport summary rows plus minutesDuration, currMonthMinutesDuration and joinTime as nullable
 * Longs.
 */
package com.gartetro.keep.data.model.profile

class UserSportSummaryEntity {

    private var sportSummaries: List<SportRecordItemData>? = null
    private var minutesDuration: Long? = null
    private var currMonthMinutesDuration: Long? = null
    private var joinTime: Long? = null
}
