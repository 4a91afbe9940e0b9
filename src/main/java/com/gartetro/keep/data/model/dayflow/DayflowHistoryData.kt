/*
 * Holds two lists of history entries, read from the JSON keys "ongoingDayflowBooks" and
 * "previousDayflowBooks", plus an author; every field defaults to null.
 */
package com.gartetro.keep.data.model.dayflow

import com.google.gson.annotations.SerializedName
import com.gartetro.keep.data.model.settings.UserEntity

class DayflowHistoryData(
        @SerializedName("ongoingDayflowBooks")
        private val currentDayflows: List<DayflowHistoryEntity>? = null,
        @SerializedName("previousDayflowBooks")
        private val historyDayflows: List<DayflowHistoryEntity>? = null,
        private val author: UserEntity? = null
)
