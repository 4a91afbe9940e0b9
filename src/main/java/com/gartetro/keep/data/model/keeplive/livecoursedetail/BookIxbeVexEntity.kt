package com.gartetro.keep.data.model.keeplive.livecoursedetail

/**
 * The result of booking a live course.
 */
class BookIxbeVexEntity(val courseId: String? = null)
