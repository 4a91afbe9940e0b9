/*
 * Carries a list of strings as the data payload of a CommonResponse and adds that list to the
 * inherited equals and hashCode, using the same null-safe comparison and 59/43 mixing as the other
 * response class.
 */
package com.gartetro.keep.data.model.keloton;

import com.gartetro.keep.data.model.common.CommonResponse;

import java.util.List;

public class KelotonLongConnIpResponse extends CommonResponse {
    /**
     * Public and mutable, so callers can replace or change the list directly; hashCode reads it
     * each time, so the hash follows the list's current contents.
     */
    public List<String> data;

    @Override
    public boolean canEqual(Object other) {
        return other instanceof KelotonLongConnIpResponse;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof KelotonLongConnIpResponse)) {
            return false;
        }
        KelotonLongConnIpResponse other = (KelotonLongConnIpResponse) o;
        if (!other.canEqual(this)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        final Object this$data = this.getData();
        final Object other$data = other.getData();
        if (this$data == null) {
            if (other$data == null) {
                return true;
            }
        } else if (this$data.equals(other$data)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        final Object $data = this.getData();
        // An empty list hashes to 1 by List.hashCode, so it differs from a null data, which
        // contributes 43.
        result = result * 59 + (($data == null) ? 43 : $data.hashCode());
        return result;
    }

    public List<String> getData() {
        return data;
    }

    @Override
    public String toString() {
        return "KelotonLongConnIpResponse(data=" + this.getData() + ")";
    }
}
