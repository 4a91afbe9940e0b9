package com.gartetro.keep.data.model.training.room;

import com.gartetro.keep.data.model.common.CommonResponse;
import com.gartetro.keep.data.model.settings.UserEntity;

import java.util.List;

/**
 * Describes a live training status response: a user, liked flag, liked count and likers, a start
 * time, workout name, training flag, an int count, a live user count and list, and session and
 * workout ids. The data class exposes getters only, with equals, hashCode and toString written in
 * Lombok's pattern. equals tests identity, type and canEqual, then compares the six primitive
 * fields before the six nullable references. hashCode folds all twelve fields with prime 59, so
 * objects that compare equal hash alike.
 */
public class TrainingRoomLiveStatusEntity extends CommonResponse {

    private DataEntity data;

    /**
     * Non-static inner class with private fields and getters only, so code here reads these fields
     * but never writes them.
     */
    public class DataEntity {
        private UserEntity user;
        private boolean liked;
        private int likedCount;
        private List<TrainingLiveLiker> likers;
        /**
         * startTime is a long, and hashCode folds its high and low 32-bit halves into one int.
         */
        private long startTime;
        private String workoutName;
        private boolean training;
        private int count;
        private int liveUserCount;
        private List<TrainingLiveUser> liveUsers;
        private String sessionId;
        private String workoutId;

        public UserEntity getUser() {
            return user;
        }

        public boolean isLiked() {
            return liked;
        }

        public int getLikedCount() {
            return likedCount;
        }

        public List<TrainingLiveLiker> getLikers() {
            return likers;
        }

        public long getStartTime() {
            return startTime;
        }

        public String getWorkoutName() {
            return workoutName;
        }

        public boolean isTraining() {
            return training;
        }

        public int getCount() {
            return count;
        }

        public int getLiveUserCount() {
            return liveUserCount;
        }

        public List<TrainingLiveUser> getLiveUsers() {
            return liveUsers;
        }

        public String getSessionId() {
            return sessionId;
        }

        public String getWorkoutId() {
            return workoutId;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            // null fails instanceof, so equals(null) returns false.
            if (!(o instanceof TrainingRoomLiveStatusEntity.DataEntity)) {
                return false;
            }
            final TrainingRoomLiveStatusEntity.DataEntity other = (TrainingRoomLiveStatusEntity.DataEntity) o;
            // Asking the other side's canEqual keeps the result symmetric when a subclass narrows
            // canEqual.
            if (!other.canEqual(this)) {
                return false;
            }
            // The six primitive checks need no null handling and all run before any equals call on
            // a reference field.
            if (this.isLiked() != other.isLiked()) {
                return false;
            }
            if (this.getLikedCount() != other.getLikedCount()) {
                return false;
            }
            if (this.getStartTime() != other.getStartTime()) {
                return false;
            }
            if (this.isTraining() != other.isTraining()) {
                return false;
            }
            if (this.getCount() != other.getCount()) {
                return false;
            }
            if (this.getLiveUserCount() != other.getLiveUserCount()) {
                return false;
            }
            final Object this$user = this.getUser();
            final Object other$user = other.getUser();
            // For each reference field, two nulls count as equal and one null as unequal.
            // Otherwise the field's own equals decides.
            if (this$user == null ? other$user != null : !this$user.equals(other$user)) {
                return false;
            }
            final Object this$likers = this.getLikers();
            final Object other$likers = other.getLikers();
            // likers compares through List.equals, so order matters. Each pair of
            // TrainingLiveLiker entries is compared with the equals Lombok generates from @Data,
            // which covers all six of its fields.
            if (this$likers == null ? other$likers != null : !this$likers.equals(other$likers)) {
                return false;
            }
            final Object this$workoutName = this.getWorkoutName();
            final Object other$workoutName = other.getWorkoutName();
            if (this$workoutName == null ? other$workoutName != null : !this$workoutName.equals(other$workoutName)) {
                return false;
            }
            final Object this$liveUsers = this.getLiveUsers();
            final Object other$liveUsers = other.getLiveUsers();
            // liveUsers likewise depends on TrainingLiveUser's Lombok-generated equals, which
            // covers all six of its fields.
            if (this$liveUsers == null ? other$liveUsers != null : !this$liveUsers.equals(other$liveUsers)) {
                return false;
            }
            final Object this$sessionId = this.getSessionId();
            final Object other$sessionId = other.getSessionId();
            if (this$sessionId == null ? other$sessionId != null : !this$sessionId.equals(other$sessionId)) {
                return false;
            }
            final Object this$workoutId = this.getWorkoutId();
            final Object other$workoutId = other.getWorkoutId();
            if (this$workoutId == null ? other$workoutId != null : !this$workoutId.equals(other$workoutId)) {
                return false;
            }
            return true;
        }

        /**
         * Public so a subclass may override it and refuse equality with plain DataEntity objects.
         */
        public boolean canEqual(Object other) {
            return other instanceof TrainingRoomLiveStatusEntity.DataEntity;
        }

        @Override
        public int hashCode() {
            // result starts at 1, and each field adds result*59 + its hash. Int overflow wraps
            // around without error.
            final int PRIME = 59;
            int result = 1;
            // Booleans map to 79 for true and 97 for false. With liked true the first step gives
            // 1*59+79=138; with false it gives 1*59+97=156.
            result = result * PRIME + (this.isLiked() ? 79 : 97);
            result = result * PRIME + this.getLikedCount();
            final long $startTime = this.getStartTime();
            // Shift binds tighter than xor, so the high half is xored into the low half and then
            // truncated. Example: startTime 4294967301 (2^32+5) gives 1 ^ startTime = 2^32+4,
            // which casts to 4.
            result = result * PRIME + (int) ($startTime >>> 32 ^ $startTime);
            result = result * PRIME + (this.isTraining() ? 79 : 97);
            result = result * PRIME + this.getCount();
            result = result * PRIME + this.getLiveUserCount();
            final Object $user = this.getUser();
            // A null reference contributes 43 in place of its hashCode.
            result = result * PRIME + ($user == null ? 43 : $user.hashCode());
            final Object $likers = this.getLikers();
            result = result * PRIME + ($likers == null ? 43 : $likers.hashCode());
            final Object $workoutName = this.getWorkoutName();
            result = result * PRIME + ($workoutName == null ? 43 : $workoutName.hashCode());
            final Object $liveUsers = this.getLiveUsers();
            result = result * PRIME + ($liveUsers == null ? 43 : $liveUsers.hashCode());
            final Object $sessionId = this.getSessionId();
            result = result * PRIME + ($sessionId == null ? 43 : $sessionId.hashCode());
            final Object $workoutId = this.getWorkoutId();
            result = result * PRIME + ($workoutId == null ? 43 : $workoutId.hashCode());
            return result;
        }

        @Override
        public String toString() {
            // Every field is read through its getter, so null references print as null and nested
            // lists print through their own toString.
            return "TrainingRoomLiveStatusEntity.DataEntity(user=" + this.getUser() + ", liked=" + this.isLiked() + ", likedCount=" + this.getLikedCount() + ", likers=" + this.getLikers() + ", startTime=" + this.getStartTime() + ", workoutName=" + this.getWorkoutName() + ", training=" + this.isTraining() + ", count=" + this.getCount() + ", liveUserCount=" + this.getLiveUserCount() + ", liveUsers=" + this.getLiveUsers() + ", sessionId=" + this.getSessionId() + ", workoutId=" + this.getWorkoutId() + ")";
        }
    }
}
