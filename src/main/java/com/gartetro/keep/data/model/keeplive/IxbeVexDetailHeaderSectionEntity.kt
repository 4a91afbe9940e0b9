package com.gartetro.keep.data.model.keeplive

/**
 * Type "headInfo" must match IxbeVexDetailSectionType.HEADER, not the class name.
 */
class IxbeVexDetailHeaderSectionEntity : IxbeVexDetailSectionEntity<IxbeVexDetailHeaderEntity>("headInfo")
