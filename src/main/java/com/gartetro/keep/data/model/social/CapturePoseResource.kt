/*
 * Pairs an optional PoseTemplateClassifyEntity with an isNew flag that defaults to false.
 */
package com.gartetro.keep.data.model.social

import com.gartetro.keep.data.model.community.pose.PoseTemplateClassifyEntity

class CapturePoseResource {

    private var data: PoseTemplateClassifyEntity? = null
    private var isNew: Boolean = false
}
