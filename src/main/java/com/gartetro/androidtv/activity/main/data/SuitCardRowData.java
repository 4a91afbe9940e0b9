/*
 * Fills one reusable suit card adapter with to-do entries in list order; a null or empty list
 * becomes one default-constructed entry, so the row still shows a card.
 */
package com.gartetro.androidtv.activity.main.data;

import com.gartetro.androidtv.activity.main.adapter.SuitCartAdapter;
import com.gartetro.keep.data.model.timeline.SuitDataEntity;

import java.util.List;

/**
 * CardRow data使用ListRow的List填充，Row里面包含Item。
 */

public class SuitCardRowData {


    private final SuitCartAdapter cardRowData = new SuitCartAdapter();

    public SuitCartAdapter getCarRowData(List<SuitDataEntity.TodoListEntity> taskEntityList) {
        // Every call returns the same adapter field, so clearing here replaces the earlier
        // contents instead of appending to them.
        cardRowData.clear();
        if (taskEntityList != null && taskEntityList.size() > 0) {
            for (int i = 0; i < taskEntityList.size(); i++) {
                cardRowData.addOption(taskEntityList.get(i));
            }
        } else {
            SuitDataEntity.TodoListEntity taskEntity = new SuitDataEntity.TodoListEntity();
            cardRowData.addOption(taskEntity);
        }
        return cardRowData;
    }
}
