/*
 * Builds a "lastModify_name" key for a course resource; a null resource yields null.
 */
@file:JvmName("CourseResourceExtKt")

package com.gartetro.keep.data.model.course.extend

import com.gartetro.keep.data.model.course.CourseResourceEntity

fun CourseResourceEntity?.buildResourceKey() = this?.let { "${it.lastModify}_${it.name}" }
