/*
 * Refills one ExerciseCartAdapter that this object owns from a list of daily steps, wrapping each
 * step together with the isMale flag. Because the adapter is cleared first, repeated calls return
 * the same adapter object holding only the latest steps.
 */
package com.gartetro.androidtv.activity.main.data;

import com.gartetro.androidtv.activity.main.adapter.ExerciseCartAdapter;
import com.gartetro.keep.data.model.home.DailyStep;
import com.gartetro.keep.data.model.home.DailyStepWrapper;

import java.util.List;

public class ExerciseCardRowData {

    private final ExerciseCartAdapter cardRowData = new ExerciseCartAdapter();

    public ExerciseCartAdapter getCarRowData(List<DailyStep> entityList, final boolean isMale) {
        //清空数据
        cardRowData.clear();
        // With a null or empty list the row gets exactly one item, a wrapper built with no step,
        // so the adapter is never left empty.
        if (entityList != null && entityList.size() > 0) {
            for (int j = 0; j < entityList.size(); j++) {
                DailyStepWrapper dailyStepWrapper = new DailyStepWrapper(entityList.get(j),
                    isMale);
                cardRowData.addOption(dailyStepWrapper);
            }
        } else {
            //添加一个跳转的
            DailyStepWrapper entity = new DailyStepWrapper();
            cardRowData.addOption(entity);
        }

        return cardRowData;
    }
}
