/*
 * Holds a section's action list, its training fence types and an exercise count; both lists stay
 * null until assigned.
 */
package com.gartetro.keep.data.model.home

import com.gartetro.keep.data.model.persondata.TrainingFence

class SectionOtherActionInfo {
    var sections: List<ActionInfo>? = null
    var guideTypes: List<TrainingFence.Type>? = null
    var exerciseCount = 0
}
