/*
 * Content section that lists several workouts, plus a capacity description for the whole course.
 */
package com.gartetro.keep.data.model.course.detail

/**
 * @description: 多个课程的内容信息   "courseContent" type的section
 */
class CourseSectionMultipleCourseContentEntity : BaseSectionDetailEntity() {
     val workoutList: List<CourseContentSingleWorkoutEntity>? = null

     val courseCapacityDesc: String? = null
}
