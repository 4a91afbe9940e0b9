/*
 * Joins a brief dayflow item with its author's UserEntity.
 */
package com.gartetro.keep.data.model.profile

import com.gartetro.keep.data.model.settings.UserEntity

class UserDayflowSummaryEntity {
    private var dayflowBookBrief: DayflowItemData? = null
    private var author: UserEntity? = null
}
