/*
 * An immutable pair of section name and section type, each defaulting to an empty string.
 */
package com.gartetro.keep.data.model.suit

class CoachSectionItemData(
        val sectionName: String = "",
        val sectionType: String = ""
)
