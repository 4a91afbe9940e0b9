/*
 * Response wrapper that adds a data payload, holding a motto of content and author text, to the
 * common response fields. Equality and hashing follow the canEqual pattern. The superclass's
 * checks run first, then data is compared, and null data matches only null data.
 */
package com.gartetro.keep.data.model.keepclass;

import com.gartetro.keep.data.model.common.CommonResponse;

public class ClassShareCardEntry extends CommonResponse {
    private DataEntry data;

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof ClassShareCardEntry)) return false;
        final ClassShareCardEntry other = (ClassShareCardEntry) o;
        // Asking the other side as well keeps equality symmetric when a subclass narrows canEqual.
        if (!other.canEqual(this)) return false;
        if (!super.equals(o)) return false;
        final Object this$data = this.getData();
        final Object other$data = other.getData();
        if (this$data == null ? other$data != null : !this$data.equals(other$data)) return false;
        return true;
    }

    @Override
    public boolean canEqual(final Object other) {
        return other instanceof ClassShareCardEntry;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = super.hashCode();
        final Object $data = this.getData();
        result = result * PRIME + ($data == null ? 43 : $data.hashCode());
        return result;
    }

    public DataEntry getData() {
        return this.data;
    }

    public static class DataEntry {
        private Motto motto;
    }

    public static class Motto {

        private String content;
        private String author;
    }
}
