/*
 * Models a workout training log: overall scores, combo, stars and a source label, plus one
 * ExerciseResult per exercise with its target and real counts, tag tallies and scored tag lists.
 */
package com.gartetro.keep.data.model.ktcommon.obvetor;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ObvetorTrainLog {

    public static class TagCount {
        private String name;
        private int times;
    }

    /**
     * Pairs one score with the list of tag strings given for it.
     */
    public static class ExerciseTag implements Serializable{
        private int score;
        private List<String> tags;
    }

    public static class ExerciseResult implements Serializable {
        private String videoUrl;
        private String exerciseId;
        private String exerciseName;
        private int countType;
        private int targetNums;
        private int realNums;
        private float progress;
        private float score;
        private float standardDegree;
        private List<TagCount> tagCounts;
        private String traceUrl;
        /**
         * The JSON key exerciseDetailList is read into this field, so the field's own name is not
         * the key that fills it.
         */
        @SerializedName("exerciseDetailList")
        private List<ExerciseTag> exerciseTags;
        private boolean isExpand;
    }

    public static class Source {
        private String text;
        private String icon;
    }

    private List<ExerciseResult> exerciseResultList;
    private String workoutId;
    private String actionWorkoutType;
    private long completeTime;
    private String workoutName;
    private float diffScore;
    private float finalScore;
    private int combo;
    private float stars;
    /**
     * Reuses TagCount, the same name-and-times pair that each ExerciseResult uses for tagCounts.
     */
    private List<TagCount> evalCounts;
    private Source source;

}
