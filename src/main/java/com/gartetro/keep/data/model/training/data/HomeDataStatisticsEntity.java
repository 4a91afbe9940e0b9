/*
 * Holds seven int totals as the data of a CommonResponse: entries, duration, calorie, current and
 * max combo, training days and trainings. They are read only through getters that Lombok's @Getter
 * generates.
 */
package com.gartetro.keep.data.model.training.data;

import com.gartetro.keep.data.model.common.CommonResponse;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;

/**
 * callSuper = true makes equals and hashCode include CommonResponse's own comparison as well as
 * data.
 */
@Getter
@EqualsAndHashCode(callSuper = true)
public class HomeDataStatisticsEntity extends CommonResponse implements Serializable {
    private DataEntity data;


    @lombok.Getter
    public static class DataEntity implements Serializable {
        private int totalEntries;

        private int totalDuration;

        private int totalCalorie;

        private int currentCombo;

        private int maxCombo;

        private int totalTrainingDay;

        private int totalTraining;
    }
}
