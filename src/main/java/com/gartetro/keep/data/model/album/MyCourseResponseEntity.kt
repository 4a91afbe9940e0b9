package com.gartetro.keep.data.model.album

import com.gartetro.keep.data.model.common.CommonResponse

/**
 * Wraps a MyCourseDataEntity as the data of a CommonResponse.
 */
class MyCourseResponseEntity : CommonResponse() {
    private val data: MyCourseDataEntity? = null
}
