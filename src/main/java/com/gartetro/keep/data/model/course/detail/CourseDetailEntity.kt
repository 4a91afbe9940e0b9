/*
 * Top-level course detail payload, combining base info, extended info and the list of page
 * sections.
 */
package com.gartetro.keep.data.model.course.detail

class CourseDetailEntity {

    private val baseInfo: CourseDetailBaseInfo? = null

    private val extendInfo: CourseDetailExtendInfo? = null

    val detailSections: List<CourseDetailSectionEntity>? = null
}
