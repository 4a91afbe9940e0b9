/*
 * Nests per-day step, heart rate and sleep record lists under one logs field; Lombok adds getters,
 * equality and toString to both levels.
 */
package com.gartetro.keep.data.model.obvetor;

import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode
@ToString
public class ObvetorDataParam {
    private ObvetorData logs;

    @Getter
    @EqualsAndHashCode
    @ToString
    public static class ObvetorData {
        private List<ObvetorDailyStep> obvetorSteps;
        private List<ObvetorDailyHeartrate> obvetorHeartrates;
        private List<ObvetorDailySleep> obvetorSleep;
    }
}
