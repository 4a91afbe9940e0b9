/*
 * Wraps a HomeUserDataContent payload in a CommonResponse subtype, adding equality and hashing
 * that cover both the inherited part and the payload.
 */
package com.gartetro.keep.data.model.home;

import com.gartetro.keep.data.model.common.CommonResponse;

import java.io.Serializable;

public class HomeUserDataEntity extends CommonResponse implements Serializable {
    private HomeUserDataContent data;

    public HomeUserDataContent getData() {
        return data;
    }

    public void setData(HomeUserDataContent data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "HomeUserDataEntity(data=" + this.getData() + ")";
    }

    public boolean canEqual(Object other) {
        return other instanceof HomeUserDataEntity;
    }

    /**
     * Checks identity, type and canEqual, then the inherited state through super.equals, and only
     * then the data payload null-safely; a mismatch in the inherited part returns false before
     * data is read.
     */
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof HomeUserDataEntity)) {
            return false;
        } else {
            HomeUserDataEntity other = (HomeUserDataEntity)o;
            if (!other.canEqual(this)) {
                return false;
            } else if (!super.equals(o)) {
                return false;
            } else {
                HomeUserDataContent this$data = this.getData();
                HomeUserDataContent other$data = other.getData();
                if (this$data == null) {
                    if (other$data != null) {
                        return false;
                    }
                } else if (!this$data.equals(other$data)) {
                    return false;
                }

                return true;
            }
        }
    }

    /**
     * Seeds with 1, folds in super.hashCode() first and then the data hash with 0 for null, each
     * step multiplied by 59, matching the parts equals compares.
     */
    public int hashCode() {
        int result = 1;
        result = result * 59 + super.hashCode();
        HomeUserDataContent $data = this.getData();
        result = result * 59 + ($data == null ? 0 : $data.hashCode());
        return result;
    }
}
