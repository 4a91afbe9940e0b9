/*
 * Backs a Leanback row of exercise cells. It is an ArrayObjectAdapter whose selector hands every
 * item to the same ExerciseItemPresenter, and addOption appends one DailyStepWrapper to the end of
 * the list in call order.
 */
package com.gartetro.androidtv.activity.main.adapter;

import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.PresenterSelector;

import com.gartetro.androidtv.activity.main.presenter.ExerciseItemPresenter;
import com.gartetro.keep.data.model.home.DailyStepWrapper;

public class ExerciseCartAdapter extends ArrayObjectAdapter {

    private final ExerciseItemPresenter presenter = new ExerciseItemPresenter();

    public ExerciseCartAdapter() {
        super();

        setPresenterSelector(new PresenterSelector() {
            @Override
            public Presenter getPresenter(Object item) {
                return presenter;
            }
        });
    }

    public void addOption(DailyStepWrapper entity) {
        add(entity);
    }
}
