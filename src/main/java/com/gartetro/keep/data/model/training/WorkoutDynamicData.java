/*
 * Response envelope for a workout's live figures: timeline, pioneers, motto, count and equipment.
 * The pioneer, count and motto values can sit either inside data or at the top level, so a reader
 * must check both places. The liveOn and trainingUserCount fields exist only at the top level.
 * Lombok @Data generates the top-level accessors and an equality that includes the CommonResponse
 * fields.
 */
package com.gartetro.keep.data.model.training;

import com.gartetro.keep.data.model.common.CommonResponse;
import com.gartetro.keep.data.model.training.workout.WorkoutCountData;
import com.gartetro.keep.data.model.training.workout.WorkoutPioneer;
import com.gartetro.keep.data.model.training.workout.WorkoutTimeLineContent;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class WorkoutDynamicData extends CommonResponse {
    private DynamicData data;

    /**
     * The newer API sends the dynamic data itself, unwrapped, as the data of its own envelope; its
     * fields land here (the class also stands as WorkoutDynamicData.kt, which is kept out).
     */
    private boolean liveOn;
    private List<WorkoutPioneer> pioneer;
    private WorkoutCountData count;
    /**
     * This is a primitive int, so it reads 0 when never assigned, unlike the nullable count
     * object.
     */
    private int trainingUserCount;
    private MottoEntity.MottoData motto;

    @Data
    @EqualsAndHashCode(callSuper = true)
    public class DynamicData extends BaseDynamicDataWithEquipment{
        private List<WorkoutTimeLineContent> timeline;
        private List<WorkoutPioneer> pioneer;
        private MottoEntity.MottoData motto;
        private WorkoutCountData count;

        public List<WorkoutTimeLineContent> getTimeline() {
            return timeline;
        }

        public void setTimeline(List<WorkoutTimeLineContent> timeline) {
            this.timeline = timeline;
        }

        public List<WorkoutPioneer> getPioneer() {
            return pioneer;
        }

        public void setPioneer(List<WorkoutPioneer> pioneer) {
            this.pioneer = pioneer;
        }

        public MottoEntity.MottoData getMotto() {
            return motto;
        }

        public void setMotto(MottoEntity.MottoData motto) {
            this.motto = motto;
        }

        public WorkoutCountData getCount() {
            return count;
        }

        public void setCount(WorkoutCountData count) {
            this.count = count;
        }
    }
}
