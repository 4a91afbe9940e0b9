/*
 * Loads home bootcamp entities into one reusable adapter for a card row; a null or empty list
 * becomes one default-constructed entity, so the row still gets a card.
 */
package com.gartetro.androidtv.activity.main.data;

import com.gartetro.androidtv.activity.main.adapter.HomeBootCampCartAdapter;
import com.gartetro.keep.data.model.home.HomeBootCampEntity;

import java.util.List;

/**
 * CardRow data使用ListRow的List填充，Row里面包含Item。
 */

public class HomeBootCampCardRowData {


    private final HomeBootCampCartAdapter cardRowData = new HomeBootCampCartAdapter();

    public HomeBootCampCartAdapter getCarRowData(List<HomeBootCampEntity> entityList) {
        // Clearing first drops the previous call's cards, because the same adapter is returned
        // each time.
        cardRowData.clear();
        if (entityList != null && entityList.size() > 0) {
            for (int i = 0; i < entityList.size(); i++) {
                cardRowData.addOption(entityList.get(i));
            }
        } else {
            HomeBootCampEntity entity = new HomeBootCampEntity();
            cardRowData.addOption(entity);
        }
        return cardRowData;
    }
}
