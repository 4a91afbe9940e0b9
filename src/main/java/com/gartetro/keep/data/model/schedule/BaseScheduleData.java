/*
 * Abstract base for schedule models. Lombok @Data generates accessors, equals, hashCode and
 * toString for the shared fields. Each subclass supplies its own day list through
 * getDaysToCalculate.
 */
package com.gartetro.keep.data.model.schedule;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Data;

/**
 * 排课中的基本数据, 不变模块
 */
@Data
public abstract class BaseScheduleData {
    /**
     * Gson reads this from either an "id" or an "_id" key, and writes it as "id".
     */
    @SerializedName(value = "id", alternate = {"_id"}) private String _id;
    private String state;
    private int stateValue;
    private String description;
    private String picture;
    private int difficulty;
    private int goals;
    private String gender;
    private String name;

    private int totalDaysCount;
    private int trainingDaysCount;
    private int averageDuration;

    private boolean version;
    private String baseId;
    private boolean isOfficial;
    private String trainingType;
    private String scheduleSubject;

    public abstract List<? extends DayDataToCalculate> getDaysToCalculate();
}
