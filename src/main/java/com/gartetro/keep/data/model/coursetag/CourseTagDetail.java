/*
 * Models a response whose data holds a results object with plan and workout lists, on top of the
 * fields CommonResponse carries. Equality and hashing are value based at every level. The outer
 * class first applies the parent's comparison and hash and then adds its data. The nested
 * DataEntity compares and hashes its results the same way, so two parsed responses match only when
 * every level matches.
 */
package com.gartetro.keep.data.model.coursetag;

import com.gartetro.keep.data.model.common.CommonResponse;

import java.io.Serializable;

public class CourseTagDetail extends CommonResponse implements Serializable {
    /**
     * data : {"results":{"plans":[],"workouts":[{}]}}
     */

    private DataEntity data;

    @Override
    public boolean canEqual(Object other) {
        // Accepts this class and any subclass of it.
        return other instanceof CourseTagDetail;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof CourseTagDetail)) return false;
        final CourseTagDetail other = (CourseTagDetail) o;
        // The other object is asked rather than this one, so a subclass with its own canEqual can
        // decline and equality stays symmetric.
        if (!other.canEqual(this)) return false;
        if (!super.equals(o)) return false;
        final Object this$data = this.getData();
        final Object other$data = other.getData();
        // The check is null-safe: two null data fields count as equal, but a null against a
        // non-null does not.
        if (this$data == null ? other$data != null : !this$data.equals(other$data)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        // Example: a parent hash of 0 and null data give (1*59+0)*59+0 = 3481.
        result = result * PRIME + super.hashCode();
        final Object $data = this.getData();
        result = result * PRIME + ($data == null ? 0 : $data.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Only data is printed; the parent's fields are left out of this text.
        return "CourseTagDetail(data=" + this.getData() + ")";
    }

    public DataEntity getData() {
        return this.data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * Wraps the results object alone, so its equality and hash depend only on results, with no
     * parent fields involved.
     */
    public static class DataEntity implements Serializable {
        /**
         * results : {"plans":[],"workouts":[{}]}
         */

        private ResultsEntity results;

        public boolean canEqual(Object other) {
            return other instanceof DataEntity;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            if (!(o instanceof DataEntity)) return false;
            final DataEntity other = (DataEntity) o;
            if (!other.canEqual(this)) return false;
            final Object this$results = this.getResults();
            final Object other$results = other.getResults();
            if (this$results == null ? other$results != null : !this$results.equals(other$results)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            final Object $results = this.getResults();
            // Null results hash to 1*59+0 = 59.
            result = result * PRIME + ($results == null ? 0 : $results.hashCode());
            return result;
        }

        @Override
        public String toString() {
            return "CourseTagDetail.DataEntity(results=" + this.getResults() + ")";
        }

        public ResultsEntity getResults() {
            return this.results;
        }

        public void setResults(ResultsEntity results) {
            this.results = results;
        }

    }
}
