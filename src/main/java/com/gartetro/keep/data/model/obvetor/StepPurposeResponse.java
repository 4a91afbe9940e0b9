/*
 * The data payload reports whether a purpose is set, the current and recommended purposes, and
 * last week's average steps. It also lists Purpose options, each with steps, a description and an
 * isDefault flag. Lombok builds equals and hashCode over every field, including CommonResponse
 * state for the outer class.
 */
package com.gartetro.keep.data.model.obvetor;

import com.gartetro.keep.data.model.common.CommonResponse;

import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@EqualsAndHashCode(callSuper = true)
public class StepPurposeResponse extends CommonResponse {
    @Getter
    @EqualsAndHashCode
    @ToString
    public static class StepPurposeData {
        private boolean hasPurpose;
        private int currentPurpose;
        private int lastWeekAvgSteps;
        private List<Purpose> purposeOptions;
        private int recommendPurpose;
    }

    public static class Purpose {
        private int steps;
        private String description;
        /**
         * The field name isDefault is also the JSON key it is read from.
         */
        private boolean isDefault;
    }

    @Getter
    private StepPurposeData data;
}
