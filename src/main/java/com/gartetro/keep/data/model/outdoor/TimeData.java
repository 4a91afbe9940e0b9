/*
 * A timestamp paired with one float value; Lombok generates the accessors.
 */
package com.gartetro.keep.data.model.outdoor;

import lombok.Data;

@Data
public class TimeData {
    private long timestamp;
    private float value;

    public TimeData(long timestamp, float value) {
        this.timestamp = timestamp;
        this.value = value;
    }
}
