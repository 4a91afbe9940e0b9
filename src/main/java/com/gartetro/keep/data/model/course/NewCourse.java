/*
 * Wraps a response whose data is a list of course summaries, each with id, modified, name, picture
 * and type strings. Equality and hashing extend the parent's with that list.
 */
package com.gartetro.keep.data.model.course;

import com.gartetro.keep.data.model.common.CommonResponse;

import java.util.List;

public class NewCourse extends CommonResponse {

    private List<DataEntity> data;

    @Override
    public boolean canEqual(Object other) {
        return other instanceof NewCourse;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof NewCourse)) {
            return false;
        }
        NewCourse other = (NewCourse) o;
        // The canEqual call on the other object keeps equals symmetric with subclasses that narrow
        // it.
        if (!other.canEqual(this)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        List<DataEntity> thisData = getData();
        List<DataEntity> otherData = other.getData();
        // List equality compares elements in order with DataEntity's equals, which is not
        // overridden, so elements match only as the same instances.
        return thisData == null ? otherData == null : thisData.equals(otherData);
    }

    @Override
    public int hashCode() {
        // With a parent hash of 2 and a null list: (59 + 2) * 59 + 0 = 3599.
        int result = 59 + super.hashCode();
        List<DataEntity> currentData = getData();
        return result * 59 + (currentData == null ? 0 : currentData.hashCode());
    }

    public List<DataEntity> getData() {
        return data;
    }

    public static class DataEntity {

        private String _id;
        private String modified;
        private String name;
        private String picture;
        private String type;

        public String get_id() {
            return _id;
        }

        public String getModified() {
            return modified;
        }

        public String getName() {
            return name;
        }

        public String getPicture() {
            return picture;
        }

        public String getType() {
            return type;
        }
    }
}
