/*
 * Models paged sleep data. The data field wraps one page: a list of SleepDailyData days, a
 * lastPage flag and a flag for hiding sleep timestamps. Each day carries its stages, score,
 * segments and Tip entries.
 */
package com.gartetro.keep.data.model.obvetor;

import com.gartetro.keep.data.model.common.CommonResponse;

import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@EqualsAndHashCode(callSuper = true)
public class SleepDashboardResponse extends CommonResponse {
    @Getter
    @EqualsAndHashCode
    @ToString
    public static class SleepDaysData {
        /**
         * Defaults to false, so the page counts as not last unless the JSON sets it.
         */
        private boolean lastPage = false;
        private List<SleepDailyData> sleepData;
        private boolean hideSleepTimestamp;
    }

    /**
     * Adds sleep and wake times, per-stage durations, purpose, total duration, score, segments and
     * tips to the inherited DashboardDailyData fields.
     */
    public static class SleepDailyData extends DashboardDailyData {
        private long fallAsleepTime;
        private long wakeupTime;
        private int fixDuration;
        private int lightSleepDuration;
        private int deepSleepDuration;
        private int awakeDuration;
        private int sleepPurpose;
        private int sleepDuration;
        private int score;
        private List<ObvetorDailySleep.SleepSegment> sleepSegments;
        private List<Tip> tips;
    }

    /**
     * Holds plain text fields only, with no Lombok accessors.
     */
    public static class Tip {
        private String tag;
        private String color;
        private String name;
        private String desc;
    }

    @Getter
    private SleepDaysData data;
}
