package com.gartetro.keep.data.model.ktcommon.obvetor;

import com.google.gson.annotations.SerializedName;
import com.gartetro.keep.data.model.common.CommonResponse;

import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;

@Getter
@EqualsAndHashCode(callSuper = true)
public class ObvetorTrainLogResponse extends CommonResponse {

    public static class ExerciseData {
        private String workoutId;
        private String trainingLogId;
        /**
         * The JSON key is tofId, while the field name differs.
         */
        @SerializedName("tofId")
        private String tofTrainingLogId;
        private int calorie;
        private int duration;
        private double finalScore;
        private double diffScore;
        private int finishTimes;
        private float stars;
        private long completeTime;

        /**
         * This uses the same exerciseResultList key as ObvetorTrainLog, but parses each entry into
         * ActionExerciseData.
         */
        @SerializedName(value = "exerciseResultList")
        private List<ActionExerciseData> actions;

        public static class ActionExerciseData {
            /**
             * This value of -1 is reserved for standardDegree, so compare against this constant
             * rather than a literal.
             */
            public static final float ERROR_STANDARD_DEGREE = -1;

            @SerializedName("exerciseId")
            private String actionId;
            @SerializedName("exerciseName")
            private String actionName;
            private int countType;
            private float standardDegree;
            private int targetNums;
            private int realNums;
            private float progress;
            /**
             * This is an int here, unlike the float score in ObvetorTrainLog, so Gson rejects a
             * fractional JSON value.
             */
            private int score;
            /**
             * The tagCounts key is parsed into ExerciseTag here, not into TagCount as in
             * ObvetorTrainLog.ExerciseResult.
             */
            @SerializedName("tagCounts")
            private List<ObvetorTrainLog.ExerciseTag> exerciseTags;
            private List<String> errorTags;
        }
    }

    private ExerciseData data;
}
