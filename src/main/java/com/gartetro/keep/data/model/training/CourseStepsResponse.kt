/*
 * Models a response whose data holds a workout's steps together with an audio packet id,
 * commentary resources and plus exercise ids. Each part is nullable.
 */
package com.gartetro.keep.data.model.training

import com.gartetro.keep.data.model.common.CommonResponse
import com.gartetro.keep.data.model.course.CourseResourceEntity
import com.gartetro.keep.data.model.home.DailyStep

class CourseStepsResponse : CommonResponse() {
    private var data: CourseStepsEntity? = null

    class CourseStepsEntity {
        private var trainingAudioPacketId: String? = null
        private var steps: List<DailyStep>? = null
        private var commentaryInfos: List<CourseResourceEntity>? = null
        private var plusExerciseIds: List<String>? = null
    }
}
