/*
 * A mutable record of one automatically recorded span: its start and end timestamps, step count,
 * distance, step points and a step baseline.
 */
package com.gartetro.keep.data.model.outdoor.autorecord;

import com.gartetro.keep.data.persistence.model.OutdoorStepPoint;

import java.util.List;

import lombok.Data;

/**
 * 自动记录数据
 */
@Data
public class AutoRecordData {
    private long startTimestamp;
    private long endTimestamp;
    private int steps;
    private float distance;
    private List<OutdoorStepPoint> points;

    private long stepBaseline;
}
