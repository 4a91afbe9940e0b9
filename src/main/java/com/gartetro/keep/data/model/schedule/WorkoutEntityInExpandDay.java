package com.gartetro.keep.data.model.schedule;

import com.gartetro.keep.data.model.home.DailyWorkout;

import lombok.Data;

/**
 * A workout of an expanded schedule day: its id, name and packets.
 */
@Data
public class WorkoutEntityInExpandDay {
    private String _id;
    private String name;
    private DailyWorkout.WorkoutPacket workoutPacket;
    private DailyWorkout.PacketBean audioPacket;
    private String description;
    private String picture;
    private int defaultPicture;
    private String workoutType;
    private String goalType;
    private float goalValue;
    private int scheduleState;
    private String plan;
    private String planName;
    private String planPicture;
    private int order;
}
