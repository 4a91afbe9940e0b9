/*
 * Records speed at a timestamp and distance for AbstractDistanceData consumers.
 */
package com.gartetro.keep.data.model.outdoor;

import lombok.Data;

@Data
public class SpeedData implements AbstractDistanceData {

    private long timestamp;
    private float distance;
    private float speed;

    public SpeedData(long timestamp, float distance, float speed) {
        this.timestamp = timestamp;
        this.distance = distance;
        this.speed = speed;
    }

    /**
     * The interface's generic value is the speed, so code working with AbstractDistanceData reads
     * speed here.
     */
    @Override
    public float getData() {
        return speed;
    }
}
