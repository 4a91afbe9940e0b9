/*
 * Holds course discussion data; author id and skip info are private.
 */
package com.gartetro.keep.data.model.home

class SectionCourseCommentInfo {
    private val courseAuthorId: String? = null
    val discussData: CommentDataEntity? = null
    private val skipInfo: SkipInfoEntity? = null

}
