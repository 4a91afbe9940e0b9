/*
 * Evaluation section payload: a count plus a nullable list of evaluations.
 */
package com.gartetro.keep.data.model.keeplive

class IxbeVexDetailEvaluateEntity : BaseDetailSectionEntity() {
    private var count: Int = 0
    private var evaluateLists: List<LiveEvaluationEntity>? = null
}
