/*
 * Holds a non-real-time medal response: whatever CommonResponse carries, plus a payload with a
 * state string, a long named getTime, and a list of NewAchievementsEntity items. Equality and
 * hashing follow the same pattern at both levels. The code checks the type, asks the other
 * object's canEqual, compares the superclass fields at the outer level only, and then compares the
 * payload field by field. Hashes are combined with multiplier 59. Neither class here implements
 * Serializable.
 */
package com.gartetro.keep.data.model.achievement;

import com.gartetro.keep.data.model.common.CommonResponse;
import com.gartetro.keep.data.model.training.NewAchievementsEntity;

import java.util.List;

public class NonRealTimeMedalEntity extends CommonResponse {
    /**
     * The payload may be null, and equals and hashCode treat a null payload as a value in its own
     * right.
     */
    private DataEntity data;

    @Override
    public String toString() {
        return "NonRealTimeMedalEntity(data=" + getData() + ")";
    }

    @Override
    public boolean canEqual(Object other) {
        return other instanceof NonRealTimeMedalEntity;
    }

    @Override
    public boolean equals(Object o) {
        boolean equal = true;
        if (o == this) {
            equal = true;
        } else if (!(o instanceof NonRealTimeMedalEntity)) {
            equal = false;
        } else {
            NonRealTimeMedalEntity other = (NonRealTimeMedalEntity) o;
            // The argument's canEqual runs before super.equals, so an object whose canEqual
            // rejects this type fails before any inherited field is compared.
            if (!other.canEqual(this)) {
                equal = false;
            } else if (!super.equals(o)) {
                equal = false;
            } else {
                DataEntity dataValue = this.getData();
                DataEntity otherData = other.getData();
                equal = dataValue == null ? otherData == null : dataValue.equals(otherData);
            }
        }
        return equal;
    }

    @Override
    public int hashCode() {
        // Mixes the hashes the same way as the medal-wall response: (super hash + 59) * 59 +
        // payload hash, with 0 for a null payload.
        int result = super.hashCode();
        result += 59;
        DataEntity dataValue = this.getData();
        result = result * 59 + (dataValue == null ? 0 : dataValue.hashCode());
        return result;
    }

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity {
        private String state;
        /**
         * A primitive long, so it reads 0 until set; its accessors are named getGetTime and
         * setGetTime.
         */
        private long getTime;
        private List<NewAchievementsEntity> achieved;

        @Override
        public String toString() {
            return "NonRealTimeMedalEntity.DataEntity(state=" + getState() + ", getTime=" + getGetTime() + ", achieved=" + getAchieved() + ")";
        }

        public boolean canEqual(Object other) {
            return other instanceof DataEntity;
        }

        @Override
        public boolean equals(Object o) {
            boolean equal = true;
            if (o == this) {
                equal = true;
            } else if (!(o instanceof DataEntity)) {
                equal = false;
            } else {
                DataEntity other = (DataEntity) o;
                if (!other.canEqual(this)) {
                    equal = false;
                } else {
                    String stateValue = this.getState();
                    String otherStateValue = other.getState();
                    if (stateValue == null ? otherStateValue == null : stateValue.equals(otherStateValue)) {
                        // The long is compared by value, so a different getTime makes two payloads
                        // unequal even when state and achieved match.
                        if (this.getGetTime() != other.getGetTime()) {
                            equal = false;
                        } else {
                            java.util.List<NewAchievementsEntity> achievedValue = this.getAchieved();
                            java.util.List<NewAchievementsEntity> otherAchieved = other.getAchieved();
                            equal = achievedValue == null ? otherAchieved == null : achievedValue.equals(otherAchieved);
                        }
                    } else {
                        equal = false;
                    }
                }
            }
            return equal;
        }

        @Override
        public int hashCode() {
            String stateValue = this.getState();
            int result = stateValue == null ? 0 : stateValue.hashCode();
            result += 59;
            long getTimeValue = this.getGetTime();
            // Folds the 64-bit value into an int by XOR-ing its high and low halves. For getTime =
            // 4294967297, both halves are 1, so this term is 0, the same as for getTime = 0.
            result = result * 59 + (int) (getTimeValue >>> 32 ^ getTimeValue);
            java.util.List<NewAchievementsEntity> achievedValue = this.getAchieved();
            result = result * 59 + (achievedValue == null ? 0 : achievedValue.hashCode());
            return result;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public long getGetTime() {
            return getTime;
        }

        public void setGetTime(long getTime) {
            this.getTime = getTime;
        }

        /**
         * Returns the stored list itself, so edits made through it change this payload's equality
         * and hash.
         */
        public List<NewAchievementsEntity> getAchieved() {
            return achieved;
        }

        public void setAchieved(List<NewAchievementsEntity> achieved) {
            this.achieved = achieved;
        }
    }
}
