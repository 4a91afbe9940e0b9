package com.gartetro.keep.data.model.keeplive

/**
 * Type "evaluate" must stay equal to IxbeVexDetailSectionType.EVALUATE.
 */
class IxbeVexDetailEvaluateSectionEntity : IxbeVexDetailSectionEntity<IxbeVexDetailEvaluateEntity>("evaluate")
