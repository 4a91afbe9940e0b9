/*
 * Java-serializable parameters for the end-of-run result, covering the launch source, log id,
 * upload model, finish flag, target and workout.
 */
package com.gartetro.keep.data.model.walkman

import com.gartetro.keep.data.model.home.DailyWorkout
import java.io.Serializable

/**
 * 跑步结束的结果参数
 *
 */

class WalkmanSummaryParams : Serializable {
    /**
     * The builder is stored with the params, so it must stay Serializable as well.
     */
    private var builder: Builder? = null

    private var launchSource: String? = null

    private var logId: String? = null


    private var uploadLogModel: WalkmanUploadLogModel? = null

    private var finish: Boolean = false

    private var targetType: String? = null

    private var targetValue: Int = 0

    private var workout: DailyWorkout? = null

    /**
     * Holds the same target, workout, source, log id, upload model and finish fields as the outer
     * class.
     */
    class Builder : Serializable {

        private var targetType: String? = null

        private var targetValue: Int = 0

        private var workout: DailyWorkout? = null

        private var launchSource: String? = null

        private var logId: String? = null


        private var uploadLogModel: WalkmanUploadLogModel? = null

        private var finish: Boolean = false
    }

    companion object {
        /**
         * Launch-source value for offline training logs.
         */
        const val SOURCE_TRAIN_LOG_OFF_LINE = "trainingOffLine"
    }
}
