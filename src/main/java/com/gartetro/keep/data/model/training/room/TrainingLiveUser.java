/*
 * One user in a live list, with like state and count, an int count, a long start time and a
 * workout name. Unlike TrainingLiveLiker, it is not Serializable.
 */
package com.gartetro.keep.data.model.training.room;

import com.gartetro.keep.data.model.settings.UserEntity;

import lombok.Data;

@Data
public class TrainingLiveUser {

    private UserEntity user;

    private boolean liked;

    private int likedCount;

    private int count;

    private long startTime;

    private String workoutName;
}
