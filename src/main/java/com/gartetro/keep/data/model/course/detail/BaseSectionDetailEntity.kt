package com.gartetro.keep.data.model.course.detail

/**
 * Base of the course detail sections; a section of an unknown type decodes as this class itself.
 */
open class BaseSectionDetailEntity
