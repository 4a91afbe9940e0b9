/*
 * Wraps one home suit entity in a reusable card adapter; given null, it adds a newly constructed
 * entity so the row still gets a card.
 */
package com.gartetro.androidtv.activity.main.data;

import com.gartetro.androidtv.activity.main.adapter.HomeSuitCartAdapter;
import com.gartetro.keep.data.model.home.HomeSuitEntity;

/**
 * CardRow data使用ListRow的List填充，Row里面包含Item。
 */

public class HomeSuitCardRowData {

    private final HomeSuitCartAdapter cardRowData = new HomeSuitCartAdapter();

    public HomeSuitCartAdapter getCarRowData(HomeSuitEntity entityList) {
        // The same adapter is returned on each call, so it is cleared before the new entity goes
        // in.
        cardRowData.clear();
        if (entityList != null) {
            cardRowData.addOption(entityList);
        } else {
            HomeSuitEntity entity = new HomeSuitEntity();
            cardRowData.addOption(entity);
        }
        return cardRowData;
    }
}
