/*
 * Fills a workout card adapter from a list of HomeWorkOutContent, or with one placeholder card
 * when the list is null or empty. A static instance is offered, but the constructor is public, so
 * any other instance owns a separate adapter.
 */
package com.gartetro.androidtv.activity.main.data;

import com.gartetro.androidtv.R;
import com.gartetro.androidtv.activity.main.adapter.WorkOutCartAdapter;
import com.gartetro.keep.data.model.home.HomeWorkOutContent;

import java.util.List;

public class WorkOutCardRowData {

    private WorkOutCartAdapter cardRowData;
    private static WorkOutCardRowData instance = new WorkOutCardRowData();

    public WorkOutCardRowData() {
        cardRowData = new WorkOutCartAdapter();
    }

    public static WorkOutCardRowData getInstance() {
        return instance;
    }

    public WorkOutCartAdapter getCarRowData(List<HomeWorkOutContent> workOutEntityList) {
        // Clearing first makes each call replace the earlier contents. The same adapter object is
        // returned every time, so earlier callers see the new items too.
        cardRowData.clear();
        if (workOutEntityList != null && workOutEntityList.size() > 0) {
            for (int j = 0; j < workOutEntityList.size(); j++) {
                cardRowData.addOption(workOutEntityList.get(j));
            }
        } else {
            // The placeholder is flagged as not added, so WorkOutItemPresenter loads its bundled
            // drawable instead of a URL.
            HomeWorkOutContent workOutContent = new HomeWorkOutContent();
            workOutContent.setAddWorkOut(false);
            workOutContent.setDefaultPicture(R.drawable.ic_no_s_train);
            cardRowData.addOption(workOutContent);
        }

        return cardRowData;
    }
}
