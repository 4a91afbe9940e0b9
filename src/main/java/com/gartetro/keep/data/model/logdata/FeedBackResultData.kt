/*
 * Feedback result: mood type, selected tag list and selected url.
 */
package com.gartetro.keep.data.model.logdata

class FeedBackResultData {
    private var moodType: String? = null
    private var tags: List<String>? = null
    private var selectedUrl: String? = null
}
