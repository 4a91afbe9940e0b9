/*
 * One course detail section: sectionType names its kind, and sectionDetail holds the matching
 * BaseSectionDetailEntity subclass.
 */
package com.gartetro.keep.data.model.course.detail

import app.util.json.Exclude

/**
 * @description:课程详情相关sectionData
 */
class CourseDetailSectionEntity {

    var sectionType: String? = null

    /**
     * 上报的sectionPos
     */
    private val pointCode: String? = null

    /**
     * 真实的sectionType
     */
    private val sectionTitle: String? = null

    /**
     * This is a var marked Exclude, so code can assign the matching subclass after the section is
     * built.
     */
    @Exclude
    var sectionDetail: BaseSectionDetailEntity? = null
}
