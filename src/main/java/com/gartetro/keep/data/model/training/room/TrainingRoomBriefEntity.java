/*
 * Response giving a training user count and a list of users. Both are read through getters only,
 * since no setters are declared.
 */
package com.gartetro.keep.data.model.training.room;

import com.gartetro.keep.data.model.common.CommonResponse;
import com.gartetro.keep.data.model.settings.UserEntity;

import java.util.List;

public class TrainingRoomBriefEntity extends CommonResponse {

    private TrainingRoomBriefData data;

    /**
     * Non-static inner class, so each instance needs an enclosing TrainingRoomBriefEntity. It does
     * not override equals or hashCode, so equality is object identity.
     */
    public class TrainingRoomBriefData {
        private int trainingUserCount;
        private List<UserEntity> users;

        public int getTrainingUserCount() {
            return trainingUserCount;
        }

        public List<UserEntity> getUsers() {
            return users;
        }

        @Override
        public String toString() {
            // Built from the getters, so a null users list prints as null.
            return "TrainingRoomBriefEntity.TrainingRoomBriefData(" +
                    "trainingUserCount=" + getTrainingUserCount() +
                    ", users=" + getUsers() +
                    ")";
        }
    }
}
