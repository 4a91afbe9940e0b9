/*
 * Statistics payload for the home screen: a list of stat entries, a total duration in minutes, and
 * the user's sport-purpose content. Each StatsEntity carries calories, a minutes duration, a float
 * progress value and a list of timestamps. All values are read-only through getters.
 */
package com.gartetro.keep.data.model.home.stat;

import com.gartetro.keep.data.model.training.MovementPurposeEntity;

import java.util.List;

public class HomeStatData {
    private List<StatsEntity> stats;
    private int totalMinutesDuration;
    private MovementPurposeEntity.MovementPurposeContent userSportPurpose;

    public int getTotalMinutesDuration() {
        return totalMinutesDuration;
    }

    public List<StatsEntity> getStats() {
        return stats;
    }

    public MovementPurposeEntity.MovementPurposeContent getUserSportPurpose() {
        return userSportPurpose;
    }

    public static class StatsEntity {
        private int calorie;
        private int minutesDuration;
        /**
         * Float, unlike the int counters beside it, so fractional progress values are kept.
         */
        private float progress;
        /**
         * Holds boxed Long values, so unboxing a null element to long throws NullPointerException.
         */
        private List<Long> timestamp;

        public int getCalorie() {
            return calorie;
        }

        public int getMinutesDuration() {
            return minutesDuration;
        }

        public List<Long> getTimestamp() {
            return timestamp;
        }

        public float getProgress() {
            return progress;
        }
    }
}
