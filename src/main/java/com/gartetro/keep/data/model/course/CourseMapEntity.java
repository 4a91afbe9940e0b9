/*
 * Wraps a response whose data object carries several lists: course type strings, equipment and
 * training point entries each with an id and a name, hashtag entries, and difficulty integers.
 * Equality and hashing extend the parent's with the data field, using the same canEqual pattern as
 * the other response types here.
 */
package com.gartetro.keep.data.model.course;

import com.gartetro.keep.data.model.common.CommonResponse;

import java.util.List;

public class CourseMapEntity extends CommonResponse {

    private DataBean data;

    @Override
    public boolean canEqual(Object other) {
        return other instanceof CourseMapEntity;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof CourseMapEntity)) {
            return false;
        }
        CourseMapEntity other = (CourseMapEntity) o;
        // The reversed canEqual call lets a subclass that narrows canEqual refuse equality in both
        // directions.
        if (!other.canEqual(this)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        DataBean thisData = getData();
        DataBean otherData = other.getData();
        // DataBean keeps Object's equals, so this check passes only for the same instance or when
        // both are null.
        return thisData == null ? otherData == null : thisData.equals(otherData);
    }

    @Override
    public int hashCode() {
        int result = 59 + super.hashCode();
        DataBean currentData = getData();
        return result * 59 + (currentData == null ? 0 : currentData.hashCode());
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<String> courseType;
        private List<EquipmentBean> equipment;
        private List<TrainingpointBean> trainingpoint;
        private List<CourseTagContent> workoutHashtagList;
        private List<Integer> difficulty;

        public List<String> getCourseType() {
            return courseType;
        }

        public List<Integer> getDifficulty() {
            return difficulty;
        }

        public List<EquipmentBean> getEquipment() {
            return equipment;
        }

        public List<TrainingpointBean> getTrainingpoint() {
            return trainingpoint;
        }

        public List<CourseTagContent> getWorkoutHashtagList() {
            return workoutHashtagList;
        }

        /**
         * EquipmentBean and TrainingpointBean have the same two fields but are separate types, so
         * a list of one cannot be passed where the other is expected.
         */
        public static class EquipmentBean {
            private String _id;
            private String name;

            public String get_id() {
                return _id;
            }

            public String getName() {
                return name;
            }
        }

        public static class TrainingpointBean {
            private String _id;
            private String name;

            public String get_id() {
                return _id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
