/*
 * The data payload gives the current sleep purpose, last week's average and a list of Purpose
 * options, each an int sleeps value with a description. Lombok supplies getters, equals and
 * toString, and the outer class also takes CommonResponse state into account.
 */
package com.gartetro.keep.data.model.obvetor;

import com.gartetro.keep.data.model.common.CommonResponse;

import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@ToString
@EqualsAndHashCode(callSuper = true)
public class SleepPurposeResponse extends CommonResponse {
    @Getter
    @EqualsAndHashCode
    @ToString
    public static class SleepPurposeData {
        private int currentPurpose;
        private int lastWeekAvgSleeps;
        private List<Purpose> purposeOptions;
    }

    @Getter
    @EqualsAndHashCode
    @ToString
    public static class Purpose {
        private int sleeps;
        private String description;
    }

    @Getter
    private SleepPurposeData data;
}
