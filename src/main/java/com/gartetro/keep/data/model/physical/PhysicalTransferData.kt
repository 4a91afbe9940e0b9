/*
 * Carries a physical test's id, name, submit type and preparation time, along with its train and
 * intro videos.
 */
package com.gartetro.keep.data.model.physical

class PhysicalTransferData {
    private var physicalId: String? = null
    private var physicalName: String? = null
    private var submitType: String? = null
    private var trainVideo: PhysicalOverviewEntity.Video? = null
    private var prepareTime: Int = 0
    private var introVideo: PhysicalOverviewEntity.Video? = null
}
