/*
 * Models a suit summary response whose data block holds an entry card, statistics and per-workout
 * tick records. Each tick record lists its own exercise ticks. Nullable object fields stay null
 * and Int fields stay 0 when nothing sets them, so readers must handle both.
 */
package com.gartetro.keep.data.model.suit

import com.google.gson.annotations.SerializedName
import com.gartetro.keep.data.model.common.CommonResponse

class SuitPlanV2SummaryEntity : CommonResponse() {
    private var data: SummaryData? = null

    class SummaryData {
        private var entryCard: EntryCard? = null
        private var statistics: Statistics? = null
        private var workoutTickInfos: List<WorkoutTickInfo>? = null
    }

    class EntryCard {
        private var cover: String? = null
        private var title: String? = null
        private var url: String? = null
    }

    class Statistics {
        private var avatar: String? = null
        private var suitDayDesc: SuitDayDesc? = null
        private var summary: String? = null
        private var totalCalorie: Int = 0
        private var totalDuration: Int = 0
        /**
         * Gson reads and writes this field under the JSON key username, not userName, so renaming
         * the property keeps the wire format.
         */
        @SerializedName("username")
        private var userName: String? = null
    }

    class SuitDayDesc {
        /**
         * dayIndex and totalDays both default to 0, so an unset SuitDayDesc reads as day 0 of 0.
         */
        private var dayIndex: Int = 0
        private var totalDays: Int = 0
    }

    class WorkoutTickInfo {
        private var category: String? = null
        private var exerciseTickInfos: List<ExerciseTickInfo>? = null
        private var tickDate: String? = null
        private var workoutId: String? = null
        private var workoutName: String? = null
    }

    class ExerciseTickInfo {
        private var actualRep: Int = 0
        private var actualSec: Int = 0
        private var exerciseId: String? = null
        private var exerciseName: String? = null
        private var type: String? = null
    }
}
