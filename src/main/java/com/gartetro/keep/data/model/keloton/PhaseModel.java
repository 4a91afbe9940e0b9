/*
 * Serializable record of one phase, pairing a speed with a timestamp and a duration.
 */
package com.gartetro.keep.data.model.keloton;

import java.io.Serializable;

import lombok.Data;

@Data
public class PhaseModel implements Serializable {
    private float speed;
    private long timestamp;
    private long duration;
}
