package com.gartetro.keep.data.model.schedule;

import com.gartetro.keep.data.model.home.DailyWorkout;

import lombok.Data;

/**
 * A workout of an expanded schedule day: the workout, the plan it belongs to and its place and
 * state in the schedule; a running workout has a goal (type and value) and a default picture.
 */
@Data
public class WorkoutEntityInExpandDay {
    private String _id;
    private String name;
    private String description;
    private DailyWorkout.WorkoutPacket workoutPacket;
    private DailyWorkout.PacketBean audioPacket;
    private String workoutType;
    private String goalType;
    private float goalValue;
    private String picture;
    private int defaultPicture;
    private String plan;
    private String planName;
    private String planPicture;
    private int order;
    private int scheduleState;
}
