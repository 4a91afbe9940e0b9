/*
 * Section whose sectionType is null, so it matches none of the IxbeVexDetailSectionType constants.
 */
package com.gartetro.keep.data.model.keeplive

class IxbeVexDetailUnknownSectionEntity : IxbeVexDetailSectionEntity<BaseDetailSectionEntity>(null)
