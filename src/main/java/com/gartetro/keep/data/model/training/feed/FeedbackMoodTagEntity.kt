/*
 * Describes one feedback mood, its text and the tags offered under it.
 */
package com.gartetro.keep.data.model.training.feed

class FeedbackMoodTagEntity {
    var id: String? = null
    var moodType: String? = null
    var text: String? = null
    var feedbackTags: List<FeedbackTagEntity>? = null
}
