/*
 * Same shape as SectionOtherActionInfo without its exercise count: actions plus fence types.
 */
package com.gartetro.keep.data.model.home

import com.gartetro.keep.data.model.persondata.TrainingFence

class SectionRunActionInfo {
    var sections: List<ActionInfo>? = null
    var guideTypes: List<TrainingFence.Type>? = null
}
