/*
 * Pioneer row section: finish and user counts, which both start at 0, plus the list of pioneer
 * users.
 */
package com.gartetro.keep.data.model.course.detail

/**
 * @description: 开创者一行   "pioneers" type的section
 */
class CourseSectionPioneerEntity : BaseSectionDetailEntity() {

    val finishCount: Int = 0

    val trainingUserCount: Int = 0

    val pioneerList: List<PioneerUserInfo>? = null
}
