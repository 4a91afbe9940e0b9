/*
 * Coach notice section: notice text, a schema link and the update time as a string.
 */
package com.gartetro.keep.data.model.course.detail

/**
 * @description: 教练公告   "bulletion" type的section
 */
class CourseSectionBulletionEntity : BaseSectionDetailEntity() {

     val notice: String? = null

     val schema: String? = null

     val updateTime: String? = null
}
