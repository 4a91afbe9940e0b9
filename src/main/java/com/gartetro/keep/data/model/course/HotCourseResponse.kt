/*
 * Response wrapper holding one nullable HotCourseEntity next to the CommonResponse fields.
 */
package com.gartetro.keep.data.model.course

import com.gartetro.keep.data.model.common.CommonResponse

class HotCourseResponse : CommonResponse() {
    private var data: HotCourseEntity? = null

}
