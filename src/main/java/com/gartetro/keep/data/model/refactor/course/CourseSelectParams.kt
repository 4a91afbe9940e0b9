/*
 * Bundles course query inputs; every parameter is non-null and has no default, so Kotlin callers
 * must supply all six.
 */
package com.gartetro.keep.data.model.refactor.course

class CourseSelectParams(
    private val category: String,
    private val subCategory: String,
    private val selectors: Map<String, Set<String>>,
    private val lastId: String,
    private val size: Int,
    private val sortType: String
)
