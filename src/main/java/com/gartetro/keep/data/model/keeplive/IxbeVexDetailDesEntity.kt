/*
 * Holds the description section's payload: start time, name, metadata and preparation details.
 */
package com.gartetro.keep.data.model.keeplive

class IxbeVexDetailDesEntity : BaseDetailSectionEntity() {
    var startTime: String? = null
    var name: String? = null
    var metaInfo: MetaEntity? = null
    var detail: LivePrepareEntity? = null
}
