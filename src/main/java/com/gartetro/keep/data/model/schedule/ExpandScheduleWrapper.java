/*
 * Wraps an ExpandScheduleData payload together with the CommonResponse fields, and extends
 * CommonResponse's equality and hash with that data field.
 */
package com.gartetro.keep.data.model.schedule;

import com.gartetro.keep.data.model.common.CommonResponse;

public class ExpandScheduleWrapper extends CommonResponse {

    private ExpandScheduleData data;

    public ExpandScheduleData getData() {
        return data;
    }

    public void setData(ExpandScheduleData data) {
        this.data = data;
    }

    public String toString() {
        return "ExpandScheduleWrapper(data=" + this.getData() + ")";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ExpandScheduleWrapper)) return false;
        final ExpandScheduleWrapper other = (ExpandScheduleWrapper) o;
        if (!other.canEqual(this)) return false;
        // Base fields are compared through CommonResponse.equals before data, so both levels must
        // match for equality.
        if (!super.equals(o)) return false;
        final Object this$data = this.getData();
        final Object other$data = other.getData();
        if (this$data == null ? other$data != null : !this$data.equals(other$data)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        // With a super hash of 0 and null data, the result is (0 + 59) * 59 + 0 = 3481.
        int result = super.hashCode() + PRIME;
        final Object $data = this.getData();
        result = result * PRIME + ($data == null ? 0 : $data.hashCode());
        return result;
    }

    public boolean canEqual(final Object other) {
        return other instanceof ExpandScheduleWrapper;
    }
}
