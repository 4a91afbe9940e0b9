/*
 * Response type whose nullable data holds a nested WorkoutHashtagData with a list of
 * SlimCourseData plans.
 */
package com.gartetro.keep.data.model.course

import com.gartetro.keep.data.model.common.CommonResponse

class WorkoutHashtagEntity : CommonResponse() {

    class WorkoutHashtagData {

        private var plans: List<SlimCourseData>? = null

    }

    private var data: WorkoutHashtagData? = null
}
