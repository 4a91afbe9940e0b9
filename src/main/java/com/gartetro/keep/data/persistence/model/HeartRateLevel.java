/*
 * Describes one heart-rate zone by level, lower and upper limits, accumulated time and int display
 * attributes.
 */
package com.gartetro.keep.data.persistence.model;

public class HeartRateLevel {

    private int level;
    private int name;
    private int nameColor;
    private int background;
    private int upperLimit;
    private int lowerLimit;
    // 心率区间耗时
    private long totalTime;
    private int lineColor;
}
