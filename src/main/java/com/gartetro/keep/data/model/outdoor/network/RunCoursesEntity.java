/*
 * Response wrapper whose data object carries a list of running courses, each reusing the home feed
 * entity type.
 */
package com.gartetro.keep.data.model.outdoor.network;

import com.gartetro.keep.data.model.common.CommonResponse;
import com.gartetro.keep.data.model.home.HomeTypeDataEntity;

import java.util.List;

public class RunCoursesEntity extends CommonResponse {
    private RunningCourses data;

    public static class RunningCourses {
        /**
         * Public field with no accessor, read directly by callers.
         */
        public List<HomeTypeDataEntity> runningCourses;
    }
}
