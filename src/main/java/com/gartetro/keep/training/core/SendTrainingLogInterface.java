/*
 * Callback contract for reporting the start, success or failure of sending a training log.
 */
package com.gartetro.keep.training.core;

import com.gartetro.keep.data.model.training.feed.FeedbackControlEntity;

import java.util.List;

public interface SendTrainingLogInterface {

    public interface SendTrainingLog {
        void start();

        void success(List<FeedbackControlEntity> feedbackControls);

        void failure(int errorCode);
    }
}
