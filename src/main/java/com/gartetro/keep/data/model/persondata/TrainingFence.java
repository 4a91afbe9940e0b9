/*
 * Serializable description of a training formula: gender, a heart-rate or pace type, difficulty,
 * completion percent and a list of level ranges. Gson maps the JSON strings heartRate and pace
 * onto the enum constants through @SerializedName.
 */
package com.gartetro.keep.data.model.persondata;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 训练公式数据
 */
public class TrainingFence implements Serializable {

    private String gender;
    private Type type;
    private int difficulty;
    private int completionPercent;
    private List<FenceRange> ranges;

    /**
     * The type of training fence.
     */
    public enum Type {

        @SerializedName("heartRate")
        HEART_RATE,
        @SerializedName("pace")
        PACE
    }

    /**
     * One level band bounded by lowerLimit and upperLimit, with float calories, distance and
     * duration; it is Serializable as well, so the ranges list can be serialized along with the
     * outer object.
     */
    public static class FenceRange implements Serializable {

        private int level;
        private int lowerLimit;
        private int upperLimit;
        private float calories;
        private float distance;
        private float duration;

    }
}
