/*
 * Wraps one user schedule in a reusable single-card adapter, using a newly constructed schedule
 * when given null.
 */
package com.gartetro.androidtv.activity.main.data;

import com.gartetro.androidtv.activity.main.adapter.HomeScheduleCartAdapter;
import com.gartetro.keep.data.model.home.UserScheduleEntity;

/**
 * CardRow data使用ListRow的List填充，Row里面包含Item。
 */

public class HomeScheduleCardRowData {

    private final HomeScheduleCartAdapter cardRowData = new HomeScheduleCartAdapter();

    public HomeScheduleCartAdapter getCarRowData(UserScheduleEntity entityList) {
        // Clearing the shared adapter first keeps an earlier call's schedule from staying in the
        // row.
        cardRowData.clear();
        if (entityList != null) {
            cardRowData.addOption(entityList);
        } else {
            UserScheduleEntity entity = new UserScheduleEntity();
            cardRowData.addOption(entity);
        }
        return cardRowData;
    }
}
