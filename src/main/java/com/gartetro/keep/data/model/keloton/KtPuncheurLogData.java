/*
 * Holds one puncheur training log: identifiers, completion, segments, a rank table, three metric
 * series and a score history. Only the outer class has Lombok getters. The nested classes are
 * static, with private fields and no accessors of their own.
 */
package com.gartetro.keep.data.model.keloton;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.Getter;

@Getter
public class KtPuncheurLogData implements Serializable {

    private String id = "";
    private String trainingLogId = "";
    /**
     * A new log counts as completed until the field is overwritten.
     */
    private boolean completed = true;
    /**
     * segment, rank and scoreVariation start null, while the three metric fields below start as
     * non-null objects.
     */
    private KtPuncheurLogSegmentsData segment;
    private KtPuncheurLogRanksData rank;
    /**
     * Each metric gets its own KtPuncheurTrainingData, whose avg and max start at 0 and whose
     * variation list starts empty.
     */
    private KtPuncheurTrainingData stepFrequency = new KtPuncheurTrainingData();
    private KtPuncheurTrainingData power = new KtPuncheurTrainingData();
    private KtPuncheurTrainingData resistance = new KtPuncheurTrainingData();
    private KtPuncheurWorkoutScoreData scoreVariation;

    public static class KtPuncheurLogSegmentsData implements Serializable {

        private List<KtPuncheurLogSegmentData> segmentList;
    }

    public static class KtPuncheurLogSegmentData implements Serializable {

        private int seq;
        private int duration;
        private KtPuncheurLogSegmentRangeData range;
        private String name;
        private int value;
        private String type;
        private float score;
    }

    public static class KtPuncheurLogSegmentRangeData implements Serializable {

        private int left;
        private int right;
    }

    public static class KtPuncheurLogRanksData implements Serializable {

        private int rank;
        private List<KtPuncheurLogRankItemData> rankItemList;
    }

    public static class KtPuncheurLogRankItemData implements Serializable {

        private int rank;
        private boolean own;
        private float score;
        private String avatar;
        private String userName;
        private String userId;
    }

    public static class KtPuncheurTrainingData implements Serializable {

        private int avg;
        private int max;
        private List<Integer> variation = new ArrayList<>();
    }

    public static class KtPuncheurWorkoutScoreData implements Serializable {

        private int score;
        private int rank;
        private int interval;
        /**
         * Starts as an empty ArrayList, so a fresh score holder has no entries rather than a null
         * list.
         */
        private List<Integer> scores = new ArrayList<>();
    }
}
