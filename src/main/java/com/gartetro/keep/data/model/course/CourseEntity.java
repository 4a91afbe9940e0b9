/*
 * Wraps a paged course response: the data object holds a results object carrying a scroll id and a
 * list of course records. Equality and hashing add the data field on top of the parent's.
 */
package com.gartetro.keep.data.model.course;

import com.gartetro.keep.data.model.common.CommonResponse;

import java.util.List;

public class CourseEntity extends CommonResponse {

    private DataBean data;

    @Override
    public boolean canEqual(Object other) {
        return other instanceof CourseEntity;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof CourseEntity)) {
            return false;
        }
        CourseEntity other = (CourseEntity) o;
        // Asking the other object's canEqual keeps equals symmetric if a subclass narrows
        // canEqual.
        if (!other.canEqual(this)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        DataBean thisData = getData();
        DataBean otherData = other.getData();
        // DataBean declares no equals, so this matches only the same instance or two nulls.
        return thisData == null ? otherData == null : thisData.equals(otherData);
    }

    @Override
    public int hashCode() {
        // With a parent hash of 1 and no data: (59 + 1) * 59 + 0 = 3540.
        int result = 59 + super.hashCode();
        DataBean currentData = getData();
        return result * 59 + (currentData == null ? 0 : currentData.hashCode());
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private ResultsBean results;

        public ResultsBean getResults() {
            return results;
        }

        public static class ResultsBean {
            private String scrollId;
            private List<CourseDataWithStringList> data;

            public String getScrollId() {
                return scrollId;
            }

            public List<CourseDataWithStringList> getData() {
                return data;
            }
        }
    }


}
