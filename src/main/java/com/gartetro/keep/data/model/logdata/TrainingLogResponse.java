/*
 * Server reply after a training log is uploaded: CommonResponse fields plus a data payload. The
 * payload carries the new log id, calories, feedback and course-adjustment entities, overlap and
 * doubtful-log details, entry post tips and a yoga log id. Only getData and three getters on
 * DataEntity are exposed; the remaining fields have no accessors.
 */
package com.gartetro.keep.data.model.logdata;

import com.google.gson.annotations.SerializedName;
import com.gartetro.keep.data.model.common.CommonResponse;
import com.gartetro.keep.data.model.training.feed.AdjustCourseKoachEntity;
import com.gartetro.keep.data.model.training.feed.FeedbackControlEntity;
import com.gartetro.keep.data.model.training.feed.FeedbacksEntity;

import java.util.List;

public class TrainingLogResponse extends CommonResponse {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        /**
         * The JSON key trainingLogId is stored in trainingLog, so getTrainingLog returns the log
         * id string, not a log object.
         */
        @SerializedName("trainingLogId")
        private String trainingLog;
        private FeedbacksEntity feedbacks;
        private List<FeedbackControlEntity> feedbackControls;
        private AdjustCourseKoachEntity koach;
        private int calorie;

        private List<OverlapLogEntity> overlapLogInfos;
        private boolean doubtful;
        private String doubtfulTips;
        private float doubtfulScore;
        private EntryPostTipsContent entryPostTips;
        private String yogaLogId;

        public int getCalorie() {
            return calorie;
        }

        public String getTrainingLog() {
            return trainingLog;
        }

        public String getYogaLogId() {
            return yogaLogId;
        }
    }

    public static class EntryPostTipsContent {
        private String title;
        private String tips;
    }
}
