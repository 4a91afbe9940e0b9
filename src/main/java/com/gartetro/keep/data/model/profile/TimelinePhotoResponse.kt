/*
 * Adds a TimelinePhotoEntity as data to CommonResponse; the default argument lets it be built with
 * no arguments.
 */
package com.gartetro.keep.data.model.profile

import com.gartetro.keep.data.model.common.CommonResponse

class TimelinePhotoResponse(private var data: TimelinePhotoEntity? = null) : CommonResponse()
