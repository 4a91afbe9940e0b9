/*
 * Data holder for one step-frequency sample; Lombok @Data generates its accessors, equals,
 * hashCode and toString.
 */
package com.gartetro.keep.data.model.outdoor.upload;

import java.util.List;

import lombok.Data;

@Data
public class OutdoorStepFrequencyForUpload {
    private long timestamp;
    private long currentTotalSteps;
    private float currentFrequency;
    /**
     * Lombok drops the "is" prefix here, so the accessors are isPause() and setPause().
     */
    private boolean isPause;
    private long timeAxis;
    private List<Integer> flags;
    private long gSensorSteps;
}
