/*
 * Wraps a KelotonLogData payload in the shared CommonResponse shape and extends its equality.
 * equals requires canEqual, the inherited equals and a null-safe match on data. hashCode starts
 * from the inherited hash and mixes in data's hash with multiplier 59, or 43 when data is null.
 */
package com.gartetro.keep.data.model.keloton;

import com.gartetro.keep.data.model.common.CommonResponse;

public class KelotonLogResponse extends CommonResponse {

    private KelotonLogData data;

    @Override
    public boolean canEqual(final Object other) {
        return other instanceof KelotonLogResponse;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof KelotonLogResponse)) {
            return false;
        }
        final KelotonLogResponse other = (KelotonLogResponse) o;
        if (!other.canEqual(this)) {
            return false;
        }
        // super.equals runs after the type checks, so the inherited fields must match as well.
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

    public KelotonLogData getData() {
        return this.data;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        final Object $data = this.getData();
        result = result * 59 + (($data == null) ? 43 : $data.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // The text names only data; inherited fields are not printed.
        return "KelotonLogResponse(data=" + this.getData() + ")";
    }
}
