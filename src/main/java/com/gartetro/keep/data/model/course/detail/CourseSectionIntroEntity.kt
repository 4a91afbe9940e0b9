/*
 * Intro section for courseDetailV2: course name, meta text, a description with its link, paid type
 * and a plus flag.
 */
package com.gartetro.keep.data.model.course.detail

/**
 * @description:课程简介   "courseDetailV2" type的section
 */
class CourseSectionIntroEntity : BaseSectionDetailEntity() {

    private val name: String? = null

    private val metaInfo: String? = null

    private val detail: CourseSectionDescInfo? = null

    private val paidType: String? = null

    private val hasPlus: Boolean = false
}
