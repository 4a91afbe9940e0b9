/*
 * Builds the recommendation row from the given items in order, then one extra entity whose id is
 * all_recommend, which CourseItemPresenter draws as the all-recommend card.
 */
package com.gartetro.androidtv.activity.main.data;

import com.gartetro.androidtv.activity.main.adapter.RecommendCartAdapter;
import com.gartetro.keep.data.model.home.HomeItemEntity;

import java.util.List;

/**
 * CardRow data使用ListRow的List填充，Row里面包含Item。
 */

public class RecommendCardRowData {


    private final RecommendCartAdapter cardRowData = new RecommendCartAdapter();

    public RecommendCartAdapter getCarRowData(List<HomeItemEntity> planEntityList) {
        cardRowData.clear();
        if (planEntityList != null && planEntityList.size() > 0) {
            for (int i = 0; i < planEntityList.size(); i++) {
                cardRowData.addOption(planEntityList.get(i));
            }
        }
        // Added even when the list is null or empty, so three items give four cards and an empty
        // list gives just this one.
        HomeItemEntity planEntity = new HomeItemEntity();
        planEntity.setId("all_recommend");
        cardRowData.addOption(planEntity);
        return cardRowData;
    }
}
