package com.gartetro.keep.data.model.keeplive

/**
 * Type "courseDetail" must stay equal to IxbeVexDetailSectionType.DESCRIPTION.
 */
class IxbeVexDetailDesSectionEntity : IxbeVexDetailSectionEntity<IxbeVexDetailDesEntity>("courseDetail")
