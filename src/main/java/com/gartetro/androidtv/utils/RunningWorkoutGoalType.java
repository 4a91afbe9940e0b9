/*
 * Formats a running goal for display. Each constant converts the raw goal value in its own way and
 * carries its unit label, kilometres for DISTANCE and minutes for DURATION.
 */
package com.gartetro.androidtv.utils;

import com.gartetro.keep.common.utils.FormatUtils;

public enum RunningWorkoutGoalType {

    DISTANCE("公里") {
        @Override
        public String getGoalValue(float goalValue) {
            float kilometres = goalValue / 1000;
            // Whole kilometres print without a decimal, so 5000 gives "5". A value like 5500 goes
            // through FormatUtils.formatToCutString with 1 as its first argument.
            if (goalValue % 1000 == 0) {
                return String.valueOf((int) kilometres);
            } else {
                return FormatUtils.formatToCutString(1, kilometres);
            }
        }
    },

    DURATION("分钟") {
        @Override
        public String getGoalValue(float goalValue) {
            // Seconds become whole minutes, truncated: 150 gives 2.5, which prints as "2".
            final float minutes = goalValue / 60;
            return String.valueOf((int) minutes);
        }
    };

    public abstract String getGoalValue(float goalValue);

    private String unit;

    RunningWorkoutGoalType(String unit) {
        this.unit = unit;
    }

    public String getUnit() {
        return unit;
    }


}
