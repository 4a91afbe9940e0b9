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
}
