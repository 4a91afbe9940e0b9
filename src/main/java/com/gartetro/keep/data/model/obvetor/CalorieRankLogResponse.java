/*
 * Holds a calorie ranking reply: on top of CommonResponse, data wraps one list of CalorieRankLog
 * entries, each carrying a user's profile, body measurements, calorie total and a HeartRate.
 */
package com.gartetro.keep.data.model.obvetor;

import com.gartetro.keep.data.model.common.CommonResponse;
import com.gartetro.keep.data.persistence.model.HeartRate;

import java.util.List;

public class CalorieRankLogResponse extends CommonResponse {

    private CalorieRankLogWrapper data;

    public static class CalorieRankLog {
        private String userId;
        private String userName;
        private String gender;
        private String icon;
        private int age;
        private boolean isCurrentUser;
        private double weight;
        private int height;
        private double calorie;
        private HeartRate heartRate;

        public void setHeartRate(HeartRate heartRate) {
            this.heartRate = heartRate;
        }
    }

    /**
     * Declared without static, so each wrapper instance belongs to an enclosing
     * CalorieRankLogResponse.
     */
    public class CalorieRankLogWrapper {
        private List<CalorieRankLog> calorieRanking;
    }

}
