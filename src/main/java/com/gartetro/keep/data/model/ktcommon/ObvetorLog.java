/*
 * Band workout log: workout id, name and calories, action data as ObvetorTrainLog, and a calorie
 * ranking of user id and calorie pairs beside a calorieRank flag.
 */
package com.gartetro.keep.data.model.ktcommon;

import com.gartetro.keep.data.model.ktcommon.obvetor.ObvetorTrainLog;

import java.util.List;

public class ObvetorLog {
    private String workoutId;
    private String workoutName;
    private int calorie;
    private boolean calorieRank;
    private ObvetorTrainLog actionWorkoutData;
    private List<CalorieRankItem> calorieRanking;

    static public class CalorieRankItem {
        private String userId;
        private int calorie;
    }

}
