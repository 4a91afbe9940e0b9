/*
 * Wraps a response whose data holds a list of course types, each a name and a photo string.
 * Equality and hashing add the data object to the parent's, with the same canEqual guard as the
 * other response types.
 */
package com.gartetro.keep.data.model.course;

import com.gartetro.keep.data.model.common.CommonResponse;

import java.util.List;

public class TVCourseMapEntity extends CommonResponse {

    private DataEntity data;

    @Override
    public boolean canEqual(Object other) {
        return other instanceof TVCourseMapEntity;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof TVCourseMapEntity)) {
            return false;
        }
        TVCourseMapEntity other = (TVCourseMapEntity) o;
        if (!other.canEqual(this)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        DataEntity thisData = getData();
        DataEntity otherData = other.getData();
        // DataEntity keeps Object's equals, so this check passes only for the same instance or
        // when both are null.
        return thisData == null ? otherData == null : thisData.equals(otherData);
    }

    @Override
    public int hashCode() {
        int result = 59 + super.hashCode();
        DataEntity currentData = getData();
        return result * 59 + (currentData == null ? 0 : currentData.hashCode());
    }

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        private List<CourseTag> courseTypes;

        public List<CourseTag> getCourseTypes() {
            return courseTypes;
        }

        /**
         * The name can be reset after parsing through its setter; photo has no setter and keeps
         * the parsed value.
         */
        public static class CourseTag {

            private String name;
            private String photo;

            public void setName(String name) {
                this.name = name;
            }

            public String getName() {
                return name;
            }

            public String getPhoto() {
                return photo;
            }
        }
    }
}
