/*
 * Refills one PlanCartAdapter that this object owns with the joined plans in list order. It clears
 * the adapter first, so every call returns the same adapter object holding only the latest data.
 */
package com.gartetro.androidtv.activity.main.data;

import com.gartetro.androidtv.activity.main.adapter.PlanCartAdapter;
import com.gartetro.keep.data.model.home.HomeJoinedPlanEntity;

import java.util.List;

public class PlanCardRowData {

    private final PlanCartAdapter cardRowData = new PlanCartAdapter();

    public PlanCartAdapter getCarRowData(List<HomeJoinedPlanEntity> planEntityList) {
        //清空数据
        cardRowData.clear();
        // A null or empty list yields a single HomeJoinedPlanEntity built with its no-argument
        // constructor instead of an empty row.
        if (planEntityList != null && planEntityList.size() > 0) {
            for (int j = 0; j < planEntityList.size(); j++) {
                cardRowData.addOption(planEntityList.get(j));
            }
        } else {
            //添加一个跳转的
            HomeJoinedPlanEntity planEntity = new HomeJoinedPlanEntity();
            cardRowData.addOption(planEntity);
        }
        return cardRowData;
    }
}
