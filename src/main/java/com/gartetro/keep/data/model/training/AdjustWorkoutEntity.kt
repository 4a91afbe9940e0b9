/*
 * Models a response listing step adjustments, each pairing the step to use with origin and
 * replacement step references plus the reason and strategy behind the change.
 */
package com.gartetro.keep.data.model.training

import com.gartetro.keep.data.model.common.CommonResponse
import com.gartetro.keep.data.model.home.DailyStep

class AdjustWorkoutEntity : CommonResponse() {
    private var data: List<AdjustStepData>? = null

    class AdjustStepData {
        private var adjustStep: DailyStep? = null
        private var originStep: AdjustStepItem? = null
        private var replaceStep: AdjustStepItem? = null
        private var recommendReason: String? = null
        private var strategyType: String? = null
        /**
         * Both adjust type codes start at 0 before any value is assigned.
         */
        private var gapAdjustType: Int = 0
        private var trainingAdjustType: Int = 0
    }

    class AdjustStepItem {
        private var stepId: String? = null
        private var type: String? = null
    }
}
