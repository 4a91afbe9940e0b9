/*
 * Response with a movement purpose: requested minutes per day and day count, a completion flag, a
 * title, a recommendation flag and reward info with its own minute and day limits.
 */
package com.gartetro.keep.data.model.training;

import com.gartetro.keep.data.model.common.CommonResponse;

public class MovementPurposeEntity extends CommonResponse {

    private MovementPurposeContent data;

    public static class MovementPurposeContent {
        /**
         * 请求配置
         */
        private int minutesPerDay;
        private int days;
        private boolean completed;
        private String title;

        /**
         * 推荐配置
         */
        private boolean isRecommend;

        /**
         * 奖励配置
         */
        private TrainingAwardInfo userTrainingAwardInfo;
    }

    /**
     * Reward text and value, plus the minute-per-day and day limits that go with the reward.
     */
    public static class TrainingAwardInfo {
        private String rewardContent;
        private String reward;
        private int minutesPerDayLimit;
        private int daysLimit;
    }
}
