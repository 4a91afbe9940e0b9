/*
 * Response envelope for a plan's dynamic data: a count, workout id, timeline and recommended
 * courses, plus the inherited equipment list. Lombok @Data on the outer class generates the
 * accessors for data and an equality that includes the CommonResponse fields. The nested class has
 * only hand-written getters.
 */
package com.gartetro.keep.data.model.training;

import com.gartetro.keep.data.model.common.CommonResponse;
import com.gartetro.keep.data.model.course.CourseDataWithStringList;
import com.gartetro.keep.data.model.training.workout.WorkoutTimeLineContent;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class PlanDynamicData extends CommonResponse {

    private DynamicData data;

    @EqualsAndHashCode(callSuper = true)
    public class DynamicData extends BaseDynamicDataWithEquipment{
        /**
         * This is a primitive int, so it reads 0 when never assigned.
         */
        private int count;
        private String workoutId;
        private List<WorkoutTimeLineContent> timeline;
        private List<CourseDataWithStringList> recommends;

        public int getCount() {
            return count;
        }

        public String getWorkoutId() {
            return workoutId;
        }

        public List<WorkoutTimeLineContent> getTimeline() {
            return timeline;
        }

        public List<CourseDataWithStringList> getRecommends() {
            return recommends;
        }
    }
}
