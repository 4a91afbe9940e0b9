package com.gartetro.keep.data.model.timeline;

import com.gartetro.keep.data.model.common.CommonResponse;

import java.io.Serializable;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A suit (a multi-day training program): its days, each day's tasks and the workouts to do.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class SuitDataEntity extends CommonResponse {
    private SuitEntity data;

    @Data
    public static class SuitEntity implements Serializable {
        private List<DaysEntity> days;
    }

    @Data
    public static class DaysEntity implements Serializable {
        /**
         * The day's index as the server counts it.
         */
        private int dbDayIndex;
        private List<TaskEntity> tasks;
    }

    @Data
    public static class TaskEntity implements Serializable {
        private List<TodoListEntity> todoList;
    }

    /**
     * One workout of a day; a running workout ("runningWorkout") shows its default picture.
     */
    @Data
    public static class TodoListEntity implements Serializable {
        private String id;
        private String name;
        private String type;
        private int duration;
        private String picture;
        private int defaultPicture;
        private String schema;
        private int dayIndex;
        private boolean lock;
        private boolean completed;
        private List<String> equipments;
    }
}
