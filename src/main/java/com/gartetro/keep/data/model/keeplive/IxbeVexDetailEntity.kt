/*
 * Top-level detail payload; detailSections mixes sections of different payload types, each told
 * apart by its sectionType string.
 */
package com.gartetro.keep.data.model.keeplive

import java.io.Serializable

class IxbeVexDetailEntity : Serializable {
    var baseInfo: IxbeVexBaseInfo? = null
    var detailSections: List<IxbeVexDetailSectionEntity<out BaseDetailSectionEntity>>? = null
    var extendInfo: IxbeVexExtendInfo? = null
    var liveUser: LiveUserInfo? = null
}
