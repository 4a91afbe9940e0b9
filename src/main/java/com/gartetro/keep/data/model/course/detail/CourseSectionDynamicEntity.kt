package com.gartetro.keep.data.model.course.detail

/**
 * The "operatingArea" section of a course detail page.
 */
class CourseSectionDynamicEntity : BaseSectionDetailEntity()
