/*
 * Serializable model that pairs a day with workout, traininglog and id strings; Lombok generates
 * its accessors.
 */
package com.gartetro.keep.data.model.schedule;

import java.io.Serializable;

import lombok.Data;

@Data
public class CompletedWorkout implements Serializable {

    private static final long serialVersionUID = 266394851708970247L;

    private int day;
    private String workout;
    private String traininglog;
    private String _id;
}
