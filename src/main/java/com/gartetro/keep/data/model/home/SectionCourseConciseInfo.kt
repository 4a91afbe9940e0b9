/*
 * Holds a short text and title; the button schema is private.
 */
package com.gartetro.keep.data.model.home

class SectionCourseConciseInfo {
    private val buttonSchema: String? = null
    val text: String? = null
    val title: String? = null
}
