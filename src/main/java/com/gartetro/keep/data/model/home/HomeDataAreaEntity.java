/*
 * Plain data for the home page data area: a ranking list, a steps purpose, total statistics and
 * weekly minutes, where each part carries its own schema.
 */
package com.gartetro.keep.data.model.home;

import com.gartetro.keep.data.model.training.rank.RankHomeStatisticsEntity;

/**
 * @file
 * @brief 主页面 dataArea
 */

public class HomeDataAreaEntity {
    /**
     * Reuses the ranking DataEntity nested in RankHomeStatisticsEntity instead of declaring a type
     * of its own.
     */
    private RankHomeStatisticsEntity.DataEntity rankingList;
    private StepsPurposeEntity stepsPurpose;
    private TotalStatsEntity totalStats;
    private WeekStatsEntity weekStats;

    public static class StepsPurposeEntity {
        private int currentPurpose;
        private boolean hasPurpose;
        private String schema;
    }

    public static class WeekStatsEntity {
        private String schema;
        private int weekMinutesDuration;
    }

    public static class TotalStatsEntity {
        private int currentCombo;
        private String schema;
        private int totalDays;
        private int totalMinutesDuration;
    }
}
