/*
 * Serializable per-group record of one training step: exercise identity, planned versus achieved
 * reps and seconds, equipment, step start and end times, and heart-rate readings with a target
 * band. Lombok @Data supplies accessors, equals, hashCode and toString.
 */
package com.gartetro.keep.data.model.logdata;

import com.gartetro.keep.data.model.training.UnitDataForTrain;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class GroupLogData implements Serializable {

    private String exercise;
    private String name;
    private String type;
    private int actualRep;
    private int actualSec;
    private int totalRep;
    private int totalSec;
    private List<String> equipments;
    private List<UnitDataForTrain> equipmentDataList;
    private String stepStartTime;
    private String stepEndTime;

    public int realHeartRate; //  实时心率
    public int aimHeartRateLow; // 目标心率低限
    public int aimHeartRateUpper; // 目标心率高限

    public static class HeartRateGuideParams {
        public int heartRate;
        public int heartGuideLeft; // 心率建议值低限
        public int heartGuideRight; // 心率建议值高限
    }
}
