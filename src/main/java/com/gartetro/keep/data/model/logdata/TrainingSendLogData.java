/*
 * Holds one finished training session's log as a serializable value, with Lombok generating its
 * accessors, equals, hashCode and toString. Instances come from the public no-argument
 * constructor, which reflection-based mappers such as Gson can use, or from the nested Builder,
 * whose fields the private constructor copies one by one into the outer object. Two nested entity
 * classes carry per-exercise feedback and player details. The serializer and deserializer in this
 * package handle the heart-rate part of the log when it is written to or read from JSON.
 */
package com.gartetro.keep.data.model.logdata;

import com.gartetro.keep.data.model.ktcommon.KitData;
import com.gartetro.keep.data.persistence.model.HeartRate;

import java.io.Serializable;
import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.experimental.Accessors;

@Data
@NoArgsConstructor
public class TrainingSendLogData implements Serializable {

    /**
     * Feedback for one exercise: its id and the list of chosen option ids. It declares no
     * accessors or constructor of its own; reflection-based mapping such as Gson can still fill
     * its private fields.
     */
    public static class ExerciseFeedbacksEntity implements Serializable {

        private String id;
        private List<String> optionId;
    }

    public static class PlayerInfoEntity implements Serializable {

        private String playerType;
        private String multiTrainingKey;

        /**
         * Both values are stored as given, and null is accepted for either.
         */
        public PlayerInfoEntity(String playerType, String multiTrainingKey) {
            this.playerType = playerType;
            this.multiTrainingKey = multiTrainingKey;
        }
    }

    /**
     * Mirrors most outer fields, but trainingTrace, exitReasonId, ixbeVexId, restDuration and
     * playerInfo have no counterpart here and are left null by build().
     */
    @Setter
    @Accessors(fluent = true, chain = true)
    public static class Builder {

        private String userId;
        private String workoutId;
        private int feel;
        private int exerciseCount;
        private long duration;
        private List<GroupLogData> groups;
        private List<VideoLogData> videos;
        private String trainingSource;
        private String mottoId;
        /**
         * This field is public, so it can be assigned directly as well as through the generated
         * offline(boolean) setter, and it defaults to false.
         */
        public boolean offline;
        private String liveSessionId;
        private String trainGender;
        private String trainingCourseType;
        private String koachId;
        private List<ExerciseFeedbacksEntity> exerciseFeedbacks;
        private long startTime;
        private long endTime;
        private String timezone;
        private String clientVersion;
        private TrainingLogVendorData vendor;
        private String exerciseId;
        private String suitId;
        private int suitDay;
        private String squadId;
        private int squadDayIndex;
        private String squadTaskId;
        private String kitCourseType;
        private HeartRate heartRate;
        private int calorie;
        private String subtype;
        private KitData kitData;
        private int swimmingDistance;
        private int swimmingCycleCount;
        private int laneLength;
        private String playlistId;
        private String musicType;
        private String scheduleId;
        private int scheduleDay;
        private String bootCampId;
        private int bootCampDay;

        /**
         * Leaves every field at its default of null, 0 or false until the fluent setters fill it
         * before build().
         */
        public Builder() {
        }

        /**
         * The older training screens' log: what every log holds; the source (schedule, boot camp
         * or suit) and the rest are set through the fluent setters.
         */
        public Builder(String workoutId, int feel, int exerciseCount, long endTime, long startTime,
                       long duration, List<GroupLogData> groups, String trainGender) {
            // The parameter order puts endTime before startTime, so a caller that passes them the
            // other way round swaps the two times in the log.
            this.workoutId = workoutId;
            this.feel = feel;
            this.exerciseCount = exerciseCount;
            this.endTime = endTime;
            this.startTime = startTime;
            this.duration = duration;
            this.groups = groups;
            this.trainGender = trainGender;
        }

        /**
         * Sets the same vendor field as the generated vendor(...) setter, under the name device.
         */
        public Builder device(TrainingLogVendorData vendor) {
            this.vendor = vendor;
            return this;
        }

        /**
         * Each call makes a new log from the builder's current values. Lists and objects are
         * shared by reference, so a later change to one of those lists shows in every log built
         * from it.
         */
        public TrainingSendLogData build() {
            return new TrainingSendLogData(this);
        }

        /**
         * A bean-style alias of the generated fluent userId(...) setter; both set the same field
         * and return this Builder.
         */
        public Builder setUserId(String userId) {
            this.userId = userId;
            return this;
        }
    }

    private String userId;
    private String workoutId;
    private int feel;
    private int exerciseCount;
    private long duration;
    private List<GroupLogData> groups;
    private List<VideoLogData> videos;
    private String trainingSource;
    private String trainingTrace;
    private String liveSessionId;
    private String mottoId;
    private boolean offline;
    private String trainingCourseType;
    private String trainerGender;
    private String exitReasonId;
    private String koachId;
    private List<ExerciseFeedbacksEntity> exerciseFeedbacks;
    private long startTime;
    private long endTime;
    private String timezone;
    private String clientVersion;
    private TrainingLogVendorData vendor;
    private String exerciseId;
    private String suitId;
    private int suitDayIndex;
    private String squadId;
    private int squadDayIndex;
    private String squadTaskId;
    private String kitCourseType;
    private HeartRate heartRate;
    private int calorie;
    private String subtype;
    private KitData kitData;
    private int swimmingDistance;
    private int swimmingCycleCount;
    private int laneLength;
    private String playlistId;
    private String musicType;
    private String ixbeVexId;
    /**
     * A boxed Long, so unlike the primitive duration and time fields, which default to 0, it can
     * be null.
     */
    private Long restDuration;
    private PlayerInfoEntity playerInfo;
    private String scheduleId;
    private int scheduleDay;
    private String bootCampId;
    private int bootCampDay;

    /**
     * Private, so outside this class an instance is made through Builder.build() or the
     * no-argument constructor.
     */
    private TrainingSendLogData(Builder builder) {
        userId = builder.userId;
        workoutId = builder.workoutId;
        feel = builder.feel;
        exerciseCount = builder.exerciseCount;
        duration = builder.duration;
        groups = builder.groups;
        videos = builder.videos;
        trainingSource = builder.trainingSource;
        mottoId = builder.mottoId;
        liveSessionId = builder.liveSessionId;
        offline = builder.offline;
        // The builder's trainGender is stored under the differently named outer field
        // trainerGender.
        trainerGender = builder.trainGender;
        trainingCourseType = builder.trainingCourseType;
        koachId = builder.koachId;
        exerciseFeedbacks = builder.exerciseFeedbacks;
        startTime = builder.startTime;
        endTime = builder.endTime;
        clientVersion = builder.clientVersion;
        timezone = builder.timezone;
        vendor = builder.vendor;
        exerciseId = builder.exerciseId;
        suitId = builder.suitId;
        // The builder's suitDay becomes suitDayIndex here.
        suitDayIndex = builder.suitDay;
        kitCourseType = builder.kitCourseType;
        heartRate = builder.heartRate;
        calorie = builder.calorie;
        subtype = builder.subtype;
        kitData = builder.kitData;
        swimmingDistance = builder.swimmingDistance;
        swimmingCycleCount = builder.swimmingCycleCount;
        laneLength = builder.laneLength;
        squadId = builder.squadId;
        squadDayIndex = builder.squadDayIndex;
        squadTaskId = builder.squadTaskId;
        playlistId = builder.playlistId;
        musicType = builder.musicType;
        scheduleId = builder.scheduleId;
        scheduleDay = builder.scheduleDay;
        bootCampId = builder.bootCampId;
        bootCampDay = builder.bootCampDay;
    }
}
