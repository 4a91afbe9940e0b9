/*
 * Wraps a single integer count in a type derived from CommonResponse, whose equality and hash are
 * folded in through super so that whole responses compare by value.
 */
package com.gartetro.keep.data.model.outdoor.route;

import com.gartetro.keep.data.model.common.CommonResponse;

public class OutdoorRouteCountData extends CommonResponse {

    private int data;

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof OutdoorRouteCountData)) return false;
        final OutdoorRouteCountData other = (OutdoorRouteCountData) o;
        // Asking the other object's canEqual lets a subclass that overrides it refuse the match,
        // which keeps equals symmetric across the hierarchy.
        if (!other.canEqual(this)) return false;
        if (!super.equals(o)) return false;
        if (this.getData() != other.getData()) return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        // The parent hash is mixed in first, then data; with a parent hash h and data 3 the result
        // is (59 + h) * 59 + 3.
        result = result * PRIME + super.hashCode();
        result = result * PRIME + this.getData();
        return result;
    }

    @Override
    public boolean canEqual(final Object other) {
        return other instanceof OutdoorRouteCountData;
    }

    @Override
    public String toString() {
        return "OutdoorRouteCountData(data=" + this.getData() + ")";
    }
}
