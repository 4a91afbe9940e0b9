/*
 * Holds a workout outcome: a finished flag, an overall score and a list of per-step results, each
 * with Lombok getters, equals and toString.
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
public class KelotonWorkoutResult implements Serializable {

    private boolean finished;
    private double score;
    private List<KelotonWorkoutResultStep> steps;

    /**
     * Not static, so every step instance is bound to an enclosing result and needs one in order to
     * be constructed.
     */
    @Getter
    @EqualsAndHashCode
    @ToString
    public class KelotonWorkoutResultStep implements Serializable {

        private String name;
        private int order;
        private long duration;
        private double score;
        private double speed;
    }
}
