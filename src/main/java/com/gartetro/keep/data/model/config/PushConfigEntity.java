/*
 * Wraps LocalPushConfigEntity as the data of a CommonResponse, with equals and hashCode built the
 * same way as in ConfigEntity.
 */
package com.gartetro.keep.data.model.config;

import com.gartetro.keep.data.model.common.CommonResponse;

public class PushConfigEntity extends CommonResponse {
    private LocalPushConfigEntity data;

    @Override
    public boolean canEqual(Object o) {
        return o instanceof PushConfigEntity;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof PushConfigEntity)) {
            return false;
        }
        PushConfigEntity other = (PushConfigEntity) o;
        if (!other.canEqual(this)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        LocalPushConfigEntity thisData = getData();
        LocalPushConfigEntity otherData = other.getData();
        // Two null payloads count as equal. Otherwise LocalPushConfigEntity.equals decides.
        if (thisData == null ? otherData != null : !thisData.equals(otherData)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = super.hashCode();
        LocalPushConfigEntity entity = getData();
        // With a super hash of 7 and a null payload, this gives 7 * 59 + 43 = 456.
        return hashCode * 59 + (entity == null ? 43 : entity.hashCode());
    }

    public LocalPushConfigEntity getData() {
        return data;
    }
}
