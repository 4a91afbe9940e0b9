/*
 * Groups a feedback prompt text with the mood options shown under it.
 */
package com.gartetro.keep.data.model.training.feed

class FeedbacksEntity {
    var text: String? = null
    var feedbackMoodTags: List<FeedbackMoodTagEntity>? = null
}
