/*
 * Backs a Leanback row of joined plan cells. It is an ArrayObjectAdapter whose selector returns
 * one CourseItemPresenter for every item, and addOption appends one HomeJoinedPlanEntity to the
 * end of the list in call order.
 */
package com.gartetro.androidtv.activity.main.adapter;

import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.PresenterSelector;

import com.gartetro.androidtv.activity.main.presenter.CourseItemPresenter;
import com.gartetro.keep.data.model.home.HomeJoinedPlanEntity;

public class PlanCartAdapter extends ArrayObjectAdapter {

    private final CourseItemPresenter presenter = new CourseItemPresenter();

    public PlanCartAdapter() {
        super();

        setPresenterSelector(new PresenterSelector() {
            @Override
            public Presenter getPresenter(Object item) {
                return presenter;
            }
        });
    }

    public void addOption(HomeJoinedPlanEntity entity) {
        add(entity);
    }
}
