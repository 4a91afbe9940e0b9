/*
 * Detail-page coach section: a BaseDetailSectionEntity subtype that wraps one CoachEntity.
 */
package com.gartetro.keep.data.model.keeplive

/**
 * Desc: 详情页教练信息
 */
class IxbeVexDetailCoachEntity : BaseDetailSectionEntity() {
    var coachInfo: CoachEntity? = null
}
