/*
 * Plain data for a fitness entry area: a level-centre schema and level info, live info, a duration
 * in minutes and a user-stats schema.
 */
package com.gartetro.keep.data.model.home;

/**
 * @file
 * @brief 训练入口数据实体
 */

public class FitnessDataAreaEntity {
    private String levelCenterSchema;
    private LevelInfoEntity levelInfo;
    private LiveInfoEntity liveInfo;
    private long minutesDuration;
    private String userStatsSchema;

    public static class LevelInfoEntity {
        private int currentLevel;
        private int nextLevelThreshold;

    }

    public static class LiveInfoEntity {
        private String title;
    }
}
