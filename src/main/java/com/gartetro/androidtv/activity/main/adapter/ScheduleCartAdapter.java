/*
 * Leanback row adapter for schedule workout entities, each one displayed by the single
 * CourseItemPresenter created with the adapter.
 */
package com.gartetro.androidtv.activity.main.adapter;

import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.PresenterSelector;

import com.gartetro.androidtv.activity.main.presenter.CourseItemPresenter;
import com.gartetro.keep.data.model.schedule.ScheduleWorkoutEntity;

public class ScheduleCartAdapter extends ArrayObjectAdapter {
    private final CourseItemPresenter presenter;

    public ScheduleCartAdapter() {
        super();
        presenter = new CourseItemPresenter();
        // The item argument is ignored, and the one shared presenter is returned for every
        // position.
        setPresenterSelector(new PresenterSelector() {
            @Override
            public Presenter getPresenter(Object o) {
                return presenter;
            }
        });
    }


    /**
     * Appends the workout at the end, with observers notified of the new item.
     */
    public void addOption(ScheduleWorkoutEntity its) {
        add(its);
    }

}
