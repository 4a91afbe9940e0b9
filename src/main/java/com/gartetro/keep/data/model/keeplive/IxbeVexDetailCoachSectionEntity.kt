package com.gartetro.keep.data.model.keeplive

/**
 * Section type "coach" must stay equal to IxbeVexDetailSectionType.COACH.
 */
class IxbeVexDetailCoachSectionEntity : IxbeVexDetailSectionEntity<IxbeVexDetailCoachEntity>("coach")
