package com.gartetro.keep.data.model.home;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * 每日一练的类
 */

@Getter
@EqualsAndHashCode
@ToString
public class DailyStep implements Serializable {
    /**
     * Gson reads "id" or "_id" into this field and writes it back as "id". If the JSON has both
     * keys, the later one wins. Lombok names the getter get_id().
     */
    @SerializedName(value = "id", alternate = "_id")
    private String _id;

    private int gap; //训练之间的间隔
    private int group; //组数
    /**
     * The JSON key is the lowercase "pergroup", so renaming the field does not change the key.
     */
    @SerializedName("pergroup")
    private int perGroup; //每组数量
    private float duration; //持续时间
    private String type;
    private DailyExerciseData exercise;
    private boolean videoCover;
    /**
     * Lombok names the getter isBurnCalorie(), not isIsBurnCalorie(). The JSON key stays
     * "isBurnCalorie".
     */
    private boolean isBurnCalorie;
    private PhaseGoal phaseGoal;
    private CommentaryData commentary;
    private List<UnitsEntity> units;
    private HeartRateGuideData heartRateGuide;
    private List<DailyWorkoutTrainingGuide> trainingGuides;
    /**
     * The older API gives groups, counts per group and durations per gender (m/f), and the
     * commentary of the training and of the rest after it as lists per gender.
     */
    private int mgroup;
    private int fgroup;
    private int mpergroup;
    private int fpergroup;
    private float mduration;
    private float fduration;
    private List<CommentaryEntity> commentaryTraining;
    private List<CommentaryEntity> commentaryGap;
    private boolean noviceGuideAvailable;

    /**
     * Gson builds instances through this constructor. Keys missing from the JSON leave fields at
     * 0, false or null.
     */
    public DailyStep(){

    }

    /**
     * Equality covers all six fields, including the float values.
     */
    @Getter
    @EqualsAndHashCode
    @ToString
    public static class PhaseGoal implements Serializable {
        private String goalType;
        private float goalValue;

        private float speed;
        private long strideFrequency;
        private int paceLevel;
        private int heartRateLevel;


    }

    @Getter
    @EqualsAndHashCode
    @ToString
    public static class UnitsEntity implements Serializable {

        private double value;
        private String name;
        /**
         * The older API's values for a male and a female trainee.
         */
        private double mvalue;
        private double fvalue;
    }

    /**
     * The commentary of one gender ("m" or "f"): what is said, and when.
     */
    @Getter
    @EqualsAndHashCode
    @ToString
    public static class CommentaryEntity implements Serializable {
        private String gender;
        private List<SetsEntity> sets;

        /**
         * One line of commentary: its audio id and its start, in seconds.
         */
        @Getter
        @Setter
        @EqualsAndHashCode
        @ToString
        public static class SetsEntity implements Serializable {
            private String id;
            private double time;
        }
    }
}
