/*
 * One suit template, with nullable id, name, desc, picture and schema strings, three Int counts
 * defaulting to 0, and a tested flag.
 */
package com.gartetro.keep.data.model.krime

class TemplateSuitItemEntity {
    private var id: String? = null
    private var name: String? = null
    private var desc: String? = null
    private var picture: String? = null
    private var schema: String? = null
    private var workoutMinutes: Int = 0
    private var trainingDaysPerWeek: Int = 0
    private var tested: Boolean = false
    private var weekPeriod: Int = 0
}
