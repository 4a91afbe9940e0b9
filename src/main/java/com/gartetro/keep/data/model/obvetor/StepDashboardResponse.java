/*
 * Extends CommonResponse with one page of StepDailyData entries, plus a lastPage flag, the highest
 * step count with its date and a buy schema string. Only the outer data field gets a generated
 * getter.
 */
package com.gartetro.keep.data.model.obvetor;

import com.gartetro.keep.data.model.common.CommonResponse;

import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;

@EqualsAndHashCode(callSuper = true)
public class StepDashboardResponse extends CommonResponse {
    public static class StepDaysData {
        private String buySchema;
        /**
         * Defaults to false when the JSON leaves it out.
         */
        private boolean lastPage = false;
        private long maxStepsDate;
        private int maxSteps;
        private List<StepDailyData> stepData;
    }

    @Getter
    private StepDaysData data;
}
