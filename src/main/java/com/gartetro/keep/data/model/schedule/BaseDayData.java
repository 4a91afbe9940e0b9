/*
 * Day fields shared by schedule day models, with getters but no setters; subclasses inherit them.
 */
package com.gartetro.keep.data.model.schedule;

import java.io.Serializable;

/**
 * 排课中day的基本数据, 不变模块
 */
public abstract class BaseDayData implements DayDataToCalculate, Serializable {

    private int duration;
    private String _id;
    private int day;

    public int getDuration() {
        return duration;
    }

    public String get_id() {
        return _id;
    }

    public int getDay() {
        return day;
    }

    /**
     * Returns day unchanged, so getDay and getDayIndex always agree.
     */
    @Override
    public int getDayIndex() {
        return day;
    }
}
