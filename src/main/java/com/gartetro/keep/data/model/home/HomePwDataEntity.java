/*
 * Wraps a HomePwDataContent as the data part of a CommonResponse and gives the pair value-based
 * equality. equals and hashCode apply the parent's version first and then add data. Two responses
 * therefore match only when both the inherited fields and the whole content tree match.
 */
package com.gartetro.keep.data.model.home;

import com.gartetro.keep.data.model.common.CommonResponse;

import java.io.Serializable;

public class HomePwDataEntity extends CommonResponse  implements Serializable {
    /**
     * data : {"workouts":[{}],"plans":[{}],"schedules":[{}]}
     */

    private HomePwDataContent data;

    @Override
    public boolean canEqual(Object other) {
        return other instanceof HomePwDataEntity;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof HomePwDataEntity)) return false;
        final HomePwDataEntity other = (HomePwDataEntity) o;
        // The check runs on the other object so a subclass with its own canEqual can decline,
        // which keeps equality symmetric.
        if (!other.canEqual(this)) return false;
        if (!super.equals(o)) return false;
        final Object this$data = this.getData();
        final Object other$data = other.getData();
        if (this$data == null ? other$data != null : !this$data.equals(other$data)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        result = result * PRIME + super.hashCode();
        final Object $data = this.getData();
        // Example: a parent hash of 7 and null data give (1*59+7)*59+0 = 3894.
        result = result * PRIME + ($data == null ? 0 : $data.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "HomePwDataEntity(data=" + this.getData() + ")";
    }

    public HomePwDataContent getData() {
        return this.data;
    }

    public void setData(HomePwDataContent data) {
        this.data = data;
    }

}
