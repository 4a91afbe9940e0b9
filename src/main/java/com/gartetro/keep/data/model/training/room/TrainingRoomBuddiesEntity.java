/*
 * Holds a buddies response: a data object with a list of buddies, their int count, a lastId string
 * and a workout name. Each buddy pairs a user with an int relation and an int count. Both inner
 * classes expose getters only and write equals, hashCode and toString by hand in Lombok's pattern.
 * equals checks identity, then type, then the other side's canEqual, then the fields. hashCode
 * folds the same fields with prime 59, so objects that compare equal hash alike.
 */
package com.gartetro.keep.data.model.training.room;

import com.gartetro.keep.data.model.common.CommonResponse;
import com.gartetro.keep.data.model.settings.UserEntity;

import java.util.List;

public class TrainingRoomBuddiesEntity extends CommonResponse {

    private DataEntity data;

    /**
     * Non-static inner class, so each instance belongs to an enclosing TrainingRoomBuddiesEntity.
     * No setters are declared, so code here only reads these fields.
     */
    public class DataEntity {
        private List<Buddy> buddies;
        private int buddyCount;
        private String lastId;
        private String workoutName;

        public List<Buddy> getBuddies() {
            return buddies;
        }

        public int getBuddyCount() {
            return buddyCount;
        }

        public String getLastId() {
            return lastId;
        }

        public String getWorkoutName() {
            return workoutName;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            // instanceof is false for null, so equals(null) returns false without a separate null
            // check.
            if (!(o instanceof TrainingRoomBuddiesEntity.DataEntity)) {
                return false;
            }
            final TrainingRoomBuddiesEntity.DataEntity other = (TrainingRoomBuddiesEntity.DataEntity) o;
            // Asking the other object's canEqual keeps equals symmetric if a subclass narrows
            // canEqual.
            if (!other.canEqual(this)) {
                return false;
            }
            if (this.getBuddyCount() != other.getBuddyCount()) {
                return false;
            }
            final Object this$buddies = this.getBuddies();
            final Object other$buddies = other.getBuddies();
            // Null on both sides counts as equal, and null on one side as unequal. Otherwise
            // List.equals compares the lists in order, element by element, each through
            // Buddy.equals.
            if (this$buddies == null ? other$buddies != null : !this$buddies.equals(other$buddies)) {
                return false;
            }
            final Object this$lastId = this.getLastId();
            final Object other$lastId = other.getLastId();
            if (this$lastId == null ? other$lastId != null : !this$lastId.equals(other$lastId)) {
                return false;
            }
            final Object this$workoutName = this.getWorkoutName();
            final Object other$workoutName = other.getWorkoutName();
            if (this$workoutName == null ? other$workoutName != null : !this$workoutName.equals(other$workoutName)) {
                return false;
            }
            return true;
        }

        public boolean canEqual(Object other) {
            return other instanceof TrainingRoomBuddiesEntity.DataEntity;
        }

        @Override
        public int hashCode() {
            // result starts at 1, and each field sets result = result*59 + its hash, with 43 for a
            // null reference. Int overflow wraps silently. Example: buddyCount 2 with all three
            // references null gives 1*59+2=61, then 61*59+43=3642, then 3642*59+43=214921, then
            // 214921*59+43=12680382.
            final int PRIME = 59;
            int result = 1;
            result = result * PRIME + this.getBuddyCount();
            final Object $buddies = this.getBuddies();
            result = result * PRIME + ($buddies == null ? 43 : $buddies.hashCode());
            final Object $lastId = this.getLastId();
            result = result * PRIME + ($lastId == null ? 43 : $lastId.hashCode());
            final Object $workoutName = this.getWorkoutName();
            result = result * PRIME + ($workoutName == null ? 43 : $workoutName.hashCode());
            return result;
        }

        @Override
        public String toString() {
            // Reads every field through its getter, so null lists or strings print as null.
            return "TrainingRoomBuddiesEntity.DataEntity(buddies=" + this.getBuddies() + ", buddyCount=" + this.getBuddyCount() + ", lastId=" + this.getLastId() + ", workoutName=" + this.getWorkoutName() + ")";
        }
    }

    /**
     * Also a non-static inner class. Two buddies are equal only when relation, count and user all
     * match.
     */
    public class Buddy {
        private UserEntity user;
        private int relation;
        private int count;

        public UserEntity getUser() {
            return user;
        }

        public int getRelation() {
            return relation;
        }

        public int getCount() {
            return count;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof TrainingRoomBuddiesEntity.Buddy)) {
                return false;
            }
            final TrainingRoomBuddiesEntity.Buddy other = (TrainingRoomBuddiesEntity.Buddy) o;
            // Same symmetry guard as in DataEntity: the other side's canEqual must accept this
            // object.
            if (!other.canEqual(this)) {
                return false;
            }
            if (this.getRelation() != other.getRelation()) {
                return false;
            }
            if (this.getCount() != other.getCount()) {
                return false;
            }
            final Object this$user = this.getUser();
            final Object other$user = other.getUser();
            if (this$user == null ? other$user != null : !this$user.equals(other$user)) {
                return false;
            }
            return true;
        }

        public boolean canEqual(Object other) {
            return other instanceof TrainingRoomBuddiesEntity.Buddy;
        }

        @Override
        public int hashCode() {
            // Folds relation, then count, then user. Example: relation 1, count 3 and a null user
            // give 1*59+1=60, then 60*59+3=3543, then 3543*59+43=209080.
            final int PRIME = 59;
            int result = 1;
            result = result * PRIME + this.getRelation();
            result = result * PRIME + this.getCount();
            final Object $user = this.getUser();
            result = result * PRIME + ($user == null ? 43 : $user.hashCode());
            return result;
        }

        @Override
        public String toString() {
            return "TrainingRoomBuddiesEntity.Buddy(user=" + this.getUser() + ", relation=" + this.getRelation() + ", count=" + this.getCount() + ")";
        }
    }
}
