/*
 * Content section for a single workout, reusing the workout model, with a capacity description.
 */
package com.gartetro.keep.data.model.course.detail

/**
 * @description:单个课程的内容信息   "singleCourseContent" type的section
 */
class CourseSectionSingleCourseContentEntity : BaseSectionDetailEntity() {
     val workout: CourseContentSingleWorkoutEntity? = null

     val courseCapacityDesc: String? = null
}
