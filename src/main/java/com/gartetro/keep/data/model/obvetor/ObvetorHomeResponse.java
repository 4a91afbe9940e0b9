/*
 * Holds a parsed response whose payload is a list of KitClassCourseData plus a fromLocal flag, and
 * defines Serializable nested types for workout, navigation, weekly report, step, sleep,
 * heart-rate and per-device data. Gson's @SerializedName maps a few JSON keys to fields with other
 * names. Every other field matches its key by name, so renaming a field drops its value on
 * parsing. BandStats ties one StepData, SleepData and HeartRateData together.
 */
package com.gartetro.keep.data.model.obvetor;

import com.google.gson.annotations.SerializedName;
import com.gartetro.keep.data.model.common.CommonResponse;
import com.gartetro.keep.data.model.person.DataCenterLogDetailEntity;

import java.io.Serializable;
import java.util.List;

import lombok.EqualsAndHashCode;

/**
 * Lombok's equals and hashCode first call the CommonResponse versions, then compare data and
 * fromLocal, so two responses that differ only in fromLocal are unequal.
 */
@EqualsAndHashCode(callSuper = true)
public class ObvetorHomeResponse extends CommonResponse {

    /**
     * Five plain String tags for course, exercise-log, band-stat, intelligence-training and
     * weekly-report content; as strings they match only on exact, case-sensitive text.
     */
    public static final String	TYPE_COURSE = "course";
    public static final String	TYPE_EXERCISE_LOGS = "exerciseLogs";
    public static final String	TYPE_BAND_STATS = "bandStats";
    public static final String	TYPE_INTELLIGENCE_TRAINING = "intelligenceTraining";
    public static final String	TYPE_WEEKLY_REPORT = "weeklyReport";
    private List<KitClassCourseData> data;
    /**
     * Starts false and stays false when the JSON has no such key, because Gson builds the object
     * with the no-arg constructor, which runs this initializer.
     */
    private boolean fromLocal = false;

    public static class WeeklyReport implements Serializable {
        private String title;
        private String subTitle;
        private String schema;
        /**
         * The JSON key isNew is read into noRead, so the field can be renamed safely, but changing
         * the annotation breaks parsing.
         */
        @SerializedName("isNew")
        private boolean noRead;
    }

    public static class TodaySportData implements Serializable {
        private String id;
        private int status;
        private String type;
        private String name;
        private String icon;
        private String trainingCourseType;
        private String schema;
        private double distance;
        private int duration;
        private String averageSpeed;
        private float averagePace;
        private int calorie;
        private int workoutFinishTimes;
        /**
         * Reuses the exercise info shape nested in DataCenterLogDetailEntity, so changes there
         * change how this field parses.
         */
        private DataCenterLogDetailEntity.ExerciseInfoContent exerciseInfo;
        private String subtype;
        private boolean isDoubtful;
        private int steps;
        private double kmDistance;
    }

    public static class NavigationData implements Serializable {
        @SerializedName("text")
        private String name;
        private String schema;
        private String trackEventValue;
        private String icon;
        /**
         * The JSON color value is read into an int, so it must be a number or a numeric string;
         * Gson rejects text such as a hex string with a parse exception.
         */
        @SerializedName("color")
        private int bgColor;
    }

    public static class StepData implements Serializable {
        private long date;
        private long keepSteps;
        private long obvetorSteps;
        private int maxPer20minValue;
        private int stepPurpose;
        /**
         * steps arrives as a String and stepsArray as ints; they are parsed separately, and
         * nothing here keeps them consistent.
         */
        private String steps;
        private int[] stepsArray;
    }

    public static class HeartRateData implements Serializable {
        private long date;
        private String heartRateWebSchema;
        private String heartrates;
        private int[] heartratesArray;
        private int lastHeartRate;
        private long lastHeartRateTimestamp;
    }

    public static class SleepData implements Serializable {
        private long date;
        private long fallAsleepTime;
        private boolean hideSleepTimestamp;
        private long sleepDuration;
        private long sleepPurpose;
        /**
         * Same SleepSegment type as SleepDashboardResponse.SleepDailyData, so both parse segments
         * the same way.
         */
        private List<ObvetorDailySleep.SleepSegment> sleepSegments;
        private long wakeupTime;
    }

    public List<KitClassCourseData> getData() {
        return data;
    }

    public boolean isFromLocal() {
        return fromLocal;
    }

    /**
     * Groups one device's step, sleep and heart-rate data under its mac string; a part absent from
     * the JSON stays null.
     */
    public static class BandStats implements Serializable {
        private String mac;
        private StepData step;
        private SleepData sleep;
        private HeartRateData heartrate;
    }

}
