/*
 * Carries a data block of available days and a leaveControlEntity alongside the CommonResponse
 * fields; equality and hash combine the base fields with data.
 */
package com.gartetro.keep.data.model.schedule;

import com.gartetro.keep.data.model.common.CommonResponse;

public class JoinScheduleEntity extends CommonResponse {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    /**
     * Declares no equals or hashCode, so data compares by identity: two responses holding
     * separately built DataEntity objects are unequal even when their values match.
     */
    public static class DataEntity {
        private int availableDays;
        private leaveControlEntity leaveControl;

        public int getAvailableDays() {
            return availableDays;
        }

        public leaveControlEntity getLeaveControl() {
            return leaveControl;
        }
    }

    public boolean canEqual(final Object other) {
        return other instanceof JoinScheduleEntity;
    }

    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof JoinScheduleEntity)) return false;
        final JoinScheduleEntity other = (JoinScheduleEntity) o;
        if (!other.canEqual(this)) return false;
        if (!super.equals(o)) return false;
        final Object this$data = this.getData();
        final Object other$data = other.getData();
        if (this$data == null ? other$data != null : !this$data.equals(other$data)) return false;
        return true;
    }

    public int hashCode() {
        final int PRIME = 59;
        // With a super hash of 0 and null data, this gives 59 * 59 = 3481.
        int result = super.hashCode() + PRIME;
        final Object $data = this.getData();
        result = result * PRIME + ($data == null ? 0 : $data.hashCode());
        return result;
    }
}
