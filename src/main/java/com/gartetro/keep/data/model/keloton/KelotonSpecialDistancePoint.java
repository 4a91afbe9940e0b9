/*
 * Holds one special-distance point of a run, with Lombok-generated getters, field-by-field equals
 * and hashCode, and toString, and no setters.
 */
package com.gartetro.keep.data.model.keloton;

import java.io.Serializable;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode
@ToString
public class KelotonSpecialDistancePoint implements Serializable {

    private float sdMark;
    private String sdName;
    private long timestamp;
    private long sdAveragePace;
    private float totalDistance;
    private float totalDuration;
    private List<Integer> flags;
}
