/*
 * Styles one course label with text and background colors, a name and an icon.
 */
package com.gartetro.keep.data.model.search

class CourseLabelEntity {
    private val textColor: String? = null
    private val backGroundColor: String? = null
    private val labelName: String? = null
    private val labelIconUrl: String? = null
}
