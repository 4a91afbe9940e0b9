/*
 * Holds one user evaluation: the author's id, name and head URL, a star score, text content, image
 * strings, a video URL, a Long creation time, and the course and categories it belongs to.
 */
package com.gartetro.keep.data.model.keeplive

import java.io.Serializable

class LiveEvaluationEntity : Serializable {
    private var id: String? = null
    private var entryId: String? = null
    private var userId: String? = null
    private var userName: String? = null
    private var userHeadUrl: String? = null
    private var star: Int = 0
    private var content: String? = null
    private var images: List<String>? = null
    private var createdAt: Long = 0
    private var category: String? = null
    private var subCategory: String? = null
    private var courseName: String? = null
    private var courseId: String? = null
    private var videoUrl: String? = null
}
