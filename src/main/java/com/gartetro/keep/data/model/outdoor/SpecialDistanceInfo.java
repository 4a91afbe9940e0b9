/*
 * Describes a named distance milestone with a flag and a completion mark.
 */
package com.gartetro.keep.data.model.outdoor;

import lombok.Data;

@Data
public class SpecialDistanceInfo {

    private float distance;
    private String name;
    private boolean isCompleted;
    private int flag;

    /**
     * isCompleted is not set here, so it starts false until setCompleted is called.
     */
    public SpecialDistanceInfo(float distance, String name, int flag) {
        this.distance = distance;
        this.name = name;
        this.flag = flag;
    }
}
