/*
 * Fills one reusable schedule card adapter with a schedule's workouts, in list order, or with one
 * default-constructed workout when the list is null or empty.
 */
package com.gartetro.androidtv.activity.main.data;

import com.gartetro.androidtv.activity.main.adapter.ScheduleCartAdapter;
import com.gartetro.keep.data.model.schedule.ScheduleWorkoutEntity;

import java.util.List;

/**
 * CardRow data使用ListRow的List填充，Row里面包含Item。
 */

public class ScheduleCardRowData {


    private final ScheduleCartAdapter cardRowData = new ScheduleCartAdapter();

    public ScheduleCartAdapter getCarRowData(List<ScheduleWorkoutEntity> planEntityList) {
        cardRowData.clear();
        // Null and empty lists both take the else branch, so the row shows a single blank workout
        // card.
        if (planEntityList != null && planEntityList.size() > 0) {
            for (int i = 0; i < planEntityList.size(); i++) {
                cardRowData.addOption(planEntityList.get(i));
            }
        } else {
            ScheduleWorkoutEntity planEntity = new ScheduleWorkoutEntity();
            cardRowData.addOption(planEntity);
        }
        return cardRowData;
    }
}
