/*
 * Shapes the heart rate dashboard reply: data holds a page of per-day entries plus a lastPage flag
 * that starts false. Each day inherits its date from DashboardDailyData and adds a heart rate
 * series string, an integer list, a resting rate, zone levels and a resting-rate difference.
 */
package com.gartetro.keep.data.model.obvetor;

import com.gartetro.keep.data.model.common.CommonResponse;
import com.gartetro.keep.data.persistence.model.HeartRateLevel;

import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;

@Getter
@EqualsAndHashCode(callSuper = true)
public class HeartrateDashboardResponse extends CommonResponse {
    private HeartrateDaysData data;

    public static class HeartrateDaysData {
        private List<HeartrateDailyData> heartrateData;
        private boolean lastPage = false;
    }

    public static class HeartrateDailyData extends DashboardDailyData {
        /**
         * 心率值时间序列
         */
        private String heartrates;
        private List<Integer> fakerHeartRateList;
        /**
         * 静息心率
         */
        private int restingHeartrate;
        private List<HeartRateLevel> hrZoneList;
        private RestingHeartrateDiff heartrateDiff;
    }

    /**
     * 静息心率差值
     */
    public static class RestingHeartrateDiff {
        /**
         * The string fields start as empty strings, not null, until something sets them.
         */
        private String desc = "";
        /**
         * 差值
         */
        private int diff;
        /**
         * 差值提醒
         */
        private String proposal = "";
        private String status = "";
    }


}
