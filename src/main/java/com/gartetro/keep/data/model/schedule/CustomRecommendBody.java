/*
 * Each of the four fields is set once in the constructor. No accessor exposes them, so the object
 * is only read by whatever serializes it.
 */
package com.gartetro.keep.data.model.schedule;

import java.beans.ConstructorProperties;
import java.util.List;

/**
 * 用于自定义课表中的"推荐课表"接口请求参数
 */
@SuppressWarnings("unused")
public class CustomRecommendBody {

    private int dayCount;
    private int difficulty;
    private int goal;
    /** 训练点 */
    private List<String> trainingpoints;

    /**
     * Stores the arguments as given. trainingpoints is kept by reference, so later changes to the
     * caller's list show in this body.
     */
    @ConstructorProperties({"dayCount", "difficulty", "goal", "trainingpoints"})
    public CustomRecommendBody(int dayCount, int difficulty, int goal, List<String> trainingpoints) {
        this.dayCount = dayCount;
        this.difficulty = difficulty;
        this.goal = goal;
        this.trainingpoints = trainingpoints;
    }
}
