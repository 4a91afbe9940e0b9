/*
 * Holds a step frequency for one point on a time axis.
 */
package com.gartetro.keep.data.model.outdoor;

import lombok.Data;

@Data
public class StepFrequencyData {

    private long timeAxis;
    private float currentFrequency;

    /**
     * currentFrequency starts at 0 until it is set.
     */
    public StepFrequencyData(long timeAxis) {
        this.timeAxis = timeAxis;
    }
}
