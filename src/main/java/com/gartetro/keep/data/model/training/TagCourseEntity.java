/*
 * Response envelope for the courses under a tag: a named list of plans wrapped in data. The
 * hand-written getters and setters match what @Data would generate. Lombok skips methods that
 * already exist and still adds equals, hashCode and toString.
 */
package com.gartetro.keep.data.model.training;

import com.gartetro.keep.data.model.common.CommonResponse;
import com.gartetro.keep.data.model.course.CourseDataWithStringList;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class TagCourseEntity extends CommonResponse {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    @Data
    public static class DataEntity {
        private List<CourseDataWithStringList> plans;
        private String name;

        public List<CourseDataWithStringList> getPlans() {
            return plans;
        }

        public void setPlans(List<CourseDataWithStringList> plans) {
            this.plans = plans;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

}
