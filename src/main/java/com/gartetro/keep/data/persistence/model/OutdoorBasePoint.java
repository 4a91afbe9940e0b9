/*
 * Common fields for sampled workout points: wall-clock and Unix timestamps, pressure, pause state,
 * running totals and flags. Most fields are public, while pace, total duration and total steps are
 * private with Lombok-generated accessors, and isPause is read and written through
 * BooleanTypeAdapter.
 */
package com.gartetro.keep.data.persistence.model;

import com.google.gson.annotations.JsonAdapter;
import com.gartetro.keep.common.utils.gson.BooleanTypeAdapter;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

public class OutdoorBasePoint {

    /**
     * 距离零点格林尼治时间的毫秒数
     */
    public long timestamp;
    /**
     * 时间戳,1970年到现在，中间没有空白秒数总数  单位：秒
     */
    public long unixTimestamp;
    /**
     * 气压  单位：hP
     */
    public float pressure;

    /**
     * 自动暂停标识
     */
    @JsonAdapter(BooleanTypeAdapter.class)
    public boolean isPause;
    @Setter
    @Getter
    private long currentPace;   //当前配速
    /**
     * 第几段公里
     */
    public int crossKmMark;
    /**
     * 从开始训练到此时,训练距离
     */
    public float currentTotalDistance;
    @Setter
    @Getter
    private float currentTotalDuration; //到头此时的训练时长
    @Setter
    @Getter
    private long currentTotalSteps; //到目前为止的训练步数

    /**
     * Unlike the numeric fields, flags has no default value, so it is null until assigned.
     */
    public List<OutdoorPointFlag> flags;

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long ts) {
        this.timestamp = ts;
    }

}
