package com.gartetro.keep.data.model.home;

import java.io.Serializable;

/**
 * 训练难度维度
 */

public class WorkoutDifficultyDimension implements Serializable {
    /**
     * 维度
     */
    private String dimension;

    /**
     * 难度分数
     */
    private int score;

}
