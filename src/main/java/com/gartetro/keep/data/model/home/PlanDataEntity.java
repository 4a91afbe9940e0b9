/*
 * Response model for one plan, pairing a now string with a serializable PlanData that holds
 * descriptive text, day count, average duration, calories, workouts, equipment lists and progress
 * counters. Lombok generates the accessors, and equals and hashCode include CommonResponse fields
 * because callSuper is true.
 */
package com.gartetro.keep.data.model.home;

import com.gartetro.keep.data.model.common.CommonResponse;

import java.io.Serializable;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

@SuppressWarnings("unused")
@Data
@EqualsAndHashCode(callSuper = true)
public class PlanDataEntity extends CommonResponse implements Serializable {

    private String now;
    private PlanData data;

    @Data
    public static class PlanData implements Serializable {
        private String _id;
        private String name;
        private String description;
        private String detail;
        //总天数
        private int days;
        private String picture;
        private int stateValue;
        private String state;
        private float averageDuration;
        /**
         * 计划所需大卡
         */
        private int calorie;
        private int pioneer;
        /**
         * days is a separate field and is not computed from the size of this list.
         */
        private List<DailyWorkout> workouts;
        private List<HomeEquipment> equipments;
        /**
         * equipments, detailEquipments and trainingpoints all use the same HomeEquipment element
         * type.
         */
        private List<HomeEquipment> detailEquipments;
        private List<HomeEquipment> trainingpoints;
        private int status;
        private int difficulty;
        private int max_progress;
        private int current_progress;
        private int surpass;
    }

}
