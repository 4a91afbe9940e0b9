/*
 * Course feed section that holds a timeline of post entries; the list may be null.
 */
package com.gartetro.keep.data.model.course.detail

import com.gartetro.keep.data.model.timeline.postentry.PostEntry

/**
 * @description: 课程动态   "gridView" type的section
 */
class CourseSectionGridViewEntity : BaseSectionDetailEntity() {

     val timeline: List<PostEntry>? = null
}
