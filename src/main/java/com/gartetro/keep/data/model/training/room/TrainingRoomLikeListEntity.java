/*
 * Response whose data holds a list of TrainingLiveLiker entries, an int liked count and a lastId
 * string.
 */
package com.gartetro.keep.data.model.training.room;

import com.gartetro.keep.data.model.common.CommonResponse;

import java.util.List;

public class TrainingRoomLikeListEntity extends CommonResponse {

    private DataEntity data;

    public class DataEntity {
        private List<TrainingLiveLiker> likers;
        private int likedCount;
        private String lastId;
    }
}
