/*
 * Holds an announcement's title, update time string and schema.
 */
package com.gartetro.keep.data.model.home

class SectionAnnouncementInfo {
    val title: String? = null

    val updateTime: String? = null

    val schema: String? = null
}
