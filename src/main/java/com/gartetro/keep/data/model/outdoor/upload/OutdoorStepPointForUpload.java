/*
 * Holds one recorded step point for upload, with the same pause, distance, pace, step, speed,
 * duration and flag fields as the geo point but no position, altitude or accuracy.
 */
package com.gartetro.keep.data.model.outdoor.upload;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
public class OutdoorStepPointForUpload {

    private float    pressure;
    private long     timestamp;
    private boolean  isPause;
    private int      crossKmMark;
    private float    currentTotalDistance;
    private long     currentPace;
    private long     currentTotalSteps;
    private float    speed;
    private float    currentTotalDuration;
    private List<OutdoorStepPointForUpload.Flag> flags;

    public boolean canEqual(Object other) {
        return other instanceof OutdoorStepPointForUpload;
    }

    @AllArgsConstructor
    @Data
    public static class Flag {
        private int flag;

        public boolean canEqual(Object other) {
            return other instanceof Flag;
        }
    }
}
