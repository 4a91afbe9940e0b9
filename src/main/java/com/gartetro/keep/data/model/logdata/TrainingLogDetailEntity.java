/*
 * Response envelope for the detail of one completed training log: CommonResponse fields plus a
 * single data payload. Its nested types describe the user, vendor, mood feedback, per-group logs,
 * entry post and live session. @Data covers only the outer data field, and callSuper = true makes
 * equality also compare superclass state.
 */
package com.gartetro.keep.data.model.logdata;

import com.google.gson.annotations.SerializedName;
import com.gartetro.keep.data.model.common.CommonResponse;
import com.gartetro.keep.data.model.training.feed.FeedBackUploadEntity;
import com.gartetro.keep.data.model.training.room.LiveTrainingAvatarWallData;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class TrainingLogDetailEntity extends CommonResponse {

    private DataEntity data;

    /**
     * Nested static classes have no accessors here, so their private fields are reached only by
     * reflection, as Gson deserialization (in use per the SerializedName import) does.
     */
    public static class DataEntity {
        private String id;
        private String liveSessionId;
        private UserInfo user;
        private String exerciseName;
        private String type;
        private String trainingCourseType;
        private String doubtfulTips;
        private int exerciseCount;
        private String courseSchema;
        private TrainingLogVendorData vendor;
        private NewFeedbackEntity feedback;
        private List<GroupLogData> groups;
        private EntryInfo entryInfo;
        private List<FeedBackUploadEntity.FeedBackEntity> feedbacks;
        private LiveTrainingAvatarWallData liveInfo;
        private String workoutId;
        private String planName;
        private String richText;
        private String workoutName;
        private String planId;
        /**
         * startTime and endTime are longs, unlike the string step times in GroupLogData; duration
         * is a separate field and is not computed from them here.
         */
        private long startTime;
        private long endTime;

        private boolean doubtful;

        private int workoutFinishTimes;
        private int exerciseFinishTimes;

        private int calorie;
        private long duration;
        // 训练自感受程度
        private int feel;

        private String timezone;

        public static class UserInfo {
            private String _id;
            private String username;
            private String avatar;
            private long birthday;

        }

        public static class NewFeedbackEntity {
            private String moodType;
            private List<String> tags;

        }

        public static class AchievementsEntity {
            private String name;
            private String achievement;
            private String userachievement;

        }

        public static class EntryInfo {
            private String schema;
            private String photo;
            private String content;
            /**
             * The JSON key public is a Java keyword, so it is mapped onto the field publicEntry
             * instead.
             */
            @SerializedName("public")
            private boolean publicEntry;
            private boolean exist;
        }
    }
}
