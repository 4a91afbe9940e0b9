/*
 * Fills one reusable bootcamp card adapter with a day's workouts, in list order, for a card row; a
 * null or empty list becomes one default-constructed workout, so the row still gets a card.
 */
package com.gartetro.androidtv.activity.main.data;

import com.gartetro.androidtv.activity.main.adapter.BootcampCartAdapter;
import com.gartetro.keep.data.model.bootcamp.BootCampStaticDataEntity;

import java.util.List;

/**
 * CardRow data使用ListRow的List填充，Row里面包含Item。
 */

public class BootCampCardRowData {


    /**
     * getCarRowData returns this same adapter on every call and clears it first, so an earlier
     * returned reference shows the newest contents.
     */
    private final BootcampCartAdapter cardRowData = new BootcampCartAdapter();

    public BootcampCartAdapter getCarRowData(List<BootCampStaticDataEntity.BootcampEntity.DaysEntity.WorkoutsEntity> planEntityList) {
        cardRowData.clear();
        if (planEntityList != null && planEntityList.size() > 0) {
            for (int i = 0; i < planEntityList.size(); i++) {
                cardRowData.addOption(planEntityList.get(i));
            }
        } else {
            BootCampStaticDataEntity.BootcampEntity.DaysEntity.WorkoutsEntity planEntity = new BootCampStaticDataEntity.BootcampEntity.DaysEntity.WorkoutsEntity();
            cardRowData.addOption(planEntity);
        }
        return cardRowData;
    }
}
