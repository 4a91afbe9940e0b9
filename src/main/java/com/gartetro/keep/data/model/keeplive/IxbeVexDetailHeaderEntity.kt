/*
 * Header section payload with one picture string and a list of guide video strings.
 */
package com.gartetro.keep.data.model.keeplive

class IxbeVexDetailHeaderEntity : BaseDetailSectionEntity() {
    private var picture: String? = null
    private var guideVideos: List<String>? = null
}
