/*
 * Response whose data holds an int buddy count, a workout name and a list of TrainingLiveUser
 * entries, in a non-static inner class.
 */
package com.gartetro.keep.data.model.training.room;

import com.gartetro.keep.data.model.common.CommonResponse;

import java.util.List;

public class TrainingRoomDetailEntity extends CommonResponse {

    private DataEntity data;

    public class DataEntity {
        private int buddyCount;
        private String workoutName;
        private List<TrainingLiveUser> users;
    }
}
