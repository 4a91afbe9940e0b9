/*
 * Response envelope whose data carries a live session id, a heartbeat flag and a heartbeat
 * interval. Equality needs both objects to accept each other through canEqual, equal inherited
 * state, and data that is null on both sides or equal. hashCode mixes the same data into the
 * inherited hash.
 */
package com.gartetro.keep.data.model.outdoor.live;

import com.gartetro.keep.data.model.common.CommonResponse;

public class LiveStartResponse extends CommonResponse {

    @Override
    public boolean canEqual(Object other) {
        return other instanceof LiveStartResponse;
    }

    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof LiveStartResponse)) {
            return false;
        }
        final LiveStartResponse other = (LiveStartResponse) o;
        if (!other.canEqual(this)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        // Two null data values count as equal, and a non-null value decides through its own
        // equals.
        final Object this$data = this.getData();
        final Object other$data = other.getData();
        dataCheck:
        {
            if (this$data == null) {
                if (other$data == null) {
                    break dataCheck;
                }
            } else if (this$data.equals(other$data)) {
                break dataCheck;
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        int result = super.hashCode();
        final Object $data = this.getData();
        result = result * 59 + (($data == null) ? 43 : $data.hashCode());
        return result;
    }

    /**
     * Declares no accessors and no equality of its own, so equal data here means the same
     * instance.
     */
    public static class LiveStartResponseData {
        private String sessionId;

        private boolean heartbeat;

        private int heartbeatInterval;
    }

    private LiveStartResponseData data;

    public LiveStartResponseData getData() {
        return this.data;
    }
}
