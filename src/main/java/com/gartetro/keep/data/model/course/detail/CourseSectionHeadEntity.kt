/*
 * Header section of the course page: intro video, picture and an explain workout that reuses the
 * single-workout model.
 */
package com.gartetro.keep.data.model.course.detail

import com.gartetro.keep.data.model.course.CourseResourceEntity

/**
 * @description: 课程头部content   "headInfoV2" type的section
 */
class CourseSectionHeadEntity : BaseSectionDetailEntity() {

     val infoVideo: CourseResourceEntity? = null

     val picture: String? = null

     val explainInfo: CourseContentSingleWorkoutEntity? = null
}
