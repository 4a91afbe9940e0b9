/*
 * Response listing the users shown on a completed-training avatar wall, each parsed as a
 * TrainingLiveBuddy from the room package.
 */
package com.gartetro.keep.data.model.training;

import com.gartetro.keep.data.model.common.CommonResponse;
import com.gartetro.keep.data.model.training.room.TrainingLiveBuddy;

import java.util.List;

public class AvatarWallCompletedEntity extends CommonResponse {
    private AvatarWallCompletedData data;

    public static class AvatarWallCompletedData {
        private List<TrainingLiveBuddy> users;
    }
}
