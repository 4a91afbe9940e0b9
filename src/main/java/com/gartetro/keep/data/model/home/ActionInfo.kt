/*
 * Describes one section of exercises as a name plus a list of exercise entries, each of which may
 * carry a phase goal. ActionInfo and both nested classes implement Serializable, so the whole
 * object graph can be serialized together.
 */
package com.gartetro.keep.data.model.home

import java.io.Serializable

class ActionInfo : Serializable {
    val sectionName: String? = null
    val exerciseList: List<ExciseListInfo>? = null

    /**
     * Primitive fields default to zero or false, while phaseGoal and unitsDesc stay null unless
     * set.
     */
    class ExciseListInfo : Serializable {
        val name: String? = null
        val hasPlus: Boolean = false
        val thumbnail: String? = null
        val groupCount: Int = 0
        val groupNumber: Int = 0
        val duration: Int = 0
        val exerciseId: String? = null
        val guideInfo: String? = null
        val gap: Int = 0
        val type: String? = null
        val phaseGoal: PhaseGoalInfo? = null
        val unitsDesc: List<String>? = null
    }

    class PhaseGoalInfo : Serializable {
        val goalType: String? = null
        val goalValue: Int = 0
        val speed: Int = 0
        val gender: String? = null
        val strideFrequency: Int = 0
        val heartRateLevel: Int = 0
        val paceLevel: Int = 0
    }
}
