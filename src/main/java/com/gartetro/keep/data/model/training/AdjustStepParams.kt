/*
 * Bundles the ids, step number and training log feedback and process data for adjusting a workout
 * step; every field is private and nullable.
 */
package com.gartetro.keep.data.model.training

import com.gartetro.keep.data.model.logdata.TrainingProcessLog
import com.gartetro.keep.data.model.logdata.TrainingSendLogData

class AdjustStepParams {
    private var suitId: String? = null
    private var workoutId: String? = null
    private var stepIds: List<String>? = null
    private var stepNo: Int? = null
    private var exerciseFeedback: TrainingSendLogData.ExerciseFeedbacksEntity? = null
    private var exerciseProcessInfo: TrainingProcessLog.GroupsEntity? = null
}
