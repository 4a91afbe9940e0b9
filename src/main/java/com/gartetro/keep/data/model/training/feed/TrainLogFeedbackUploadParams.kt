/*
 * Upload body made of a training log id plus, for each feedback, a mood id and its tag strings.
 */
package com.gartetro.keep.data.model.training.feed

class TrainLogFeedbackUploadParams {
    var traininglogId: String? = null
    var feedbacks: List<TrainLogFeedbackUploadInfo>? = null

    class TrainLogFeedbackUploadInfo {
        var moodId: String? = null
        var tags: List<String>? = null
    }
}
