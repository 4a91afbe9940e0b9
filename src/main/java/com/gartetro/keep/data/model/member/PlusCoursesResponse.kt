/*
 * Response model nesting a page of PlusCourse items, each a SlimCourseData, with lastId and
 * lastPage beside the list; every field is nullable.
 */
package com.gartetro.keep.data.model.member

import com.gartetro.keep.data.model.common.CommonResponse
import com.gartetro.keep.data.model.course.SlimCourseData

class PlusCoursesResponse : CommonResponse() {
    var data: PagingData? = null

    class PagingData {
        var datas: List<PlusCourse>? = null
        var lastId: String? = null
        var lastPage: Boolean? = null
    }

    class PlusCourse : SlimCourseData()
}
