/*
 * Groups a named list of ClassItemInfo entries with a separate more string.
 */
package com.gartetro.keep.data.model.refactor.course

class ClassSection {
    private val sectionName: String? = null
    private val klasses: MutableList<ClassItemInfo>? = null
    private val more: String? = null
}
