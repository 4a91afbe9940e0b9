/*
 * Response envelope for one page of course results. It reuses the home recommendation course
 * entries and flags whether this page is the last. Equality also covers the CommonResponse fields.
 */
package com.gartetro.keep.data.model.training;

import com.gartetro.keep.data.model.common.CommonResponse;
import com.gartetro.keep.data.model.home.HomeRecommendEntity;

import java.util.List;

import lombok.EqualsAndHashCode;

@EqualsAndHashCode(callSuper = true)
public class FindCourseEntity extends CommonResponse {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {

        private List<HomeRecommendEntity.DataEntity.CoursesEntity> courses;
        /**
         * This is a primitive, so it reads false until assigned, and an absent value looks like
         * "not the last page".
         */
        private boolean lastPage;

        public List<HomeRecommendEntity.DataEntity.CoursesEntity> getCourses() {
            return courses;
        }

        public boolean isLastPage() {
            return lastPage;
        }

    }

}
