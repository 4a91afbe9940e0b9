/*
 * Serializable sample point that pairs a timestamp with the current step count, distance, speed
 * and frequency at that moment.
 */
package com.gartetro.keep.data.model.keloton;

import java.io.Serializable;

import lombok.Data;

@Data
public class StepPointModel implements Serializable {
    private long timestamp;
    private long currentSteps;
    private double currentDistance;
    private double speed;
    private float frequency;
}
