/*
 * Response listing customer service conversations: a service time plus biz entries. Each entry
 * gives a biz type, an app biz name, an hxServiceCode and its own service time. Equality and
 * hashing follow the canEqual pattern over the superclass fields and data.
 */
package com.gartetro.keep.data.model.kefu;

import com.gartetro.keep.data.model.common.CommonResponse;

import java.util.List;

public class CustomerServiceConversationListEntry extends CommonResponse {

    private DataEntity data;

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof CustomerServiceConversationListEntry)) return false;
        final CustomerServiceConversationListEntry other = (CustomerServiceConversationListEntry) o;
        // Checking canEqual from the other side keeps equality symmetric if a subclass restricts
        // matching.
        if (!other.canEqual(this)) return false;
        if (!super.equals(o)) return false;
        final Object this$data = this.getData();
        final Object other$data = other.getData();
        if (this$data == null ? other$data != null : !this$data.equals(other$data)) return false;
        return true;
    }

    @Override
    public boolean canEqual(final Object other) {
        return other instanceof CustomerServiceConversationListEntry;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = super.hashCode();
        final Object $data = this.getData();
        // 43 takes the place of a null data hash, giving super.hashCode() * 59 + 43 when data is
        // null.
        result = result * PRIME + ($data == null ? 43 : $data.hashCode());
        return result;
    }

    public DataEntity getData() {
        return this.data;
    }

    public static class DataEntity {

        private String serviceTime;
        private List<ConversationInfo> bizInfo;

    }

    public static class ConversationInfo {

        private String bizType;
        private String appBizName;
        private String hxServiceCode;
        private String serviceTime;
    }
}
