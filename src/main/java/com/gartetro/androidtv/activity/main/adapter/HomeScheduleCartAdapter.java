/*
 * Leanback row adapter for user schedule entities on the home screen, rendered by one
 * HomeScheduleItemPresenter made with the adapter.
 */
package com.gartetro.androidtv.activity.main.adapter;

import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.PresenterSelector;

import com.gartetro.androidtv.activity.main.presenter.HomeScheduleItemPresenter;
import com.gartetro.keep.data.model.home.UserScheduleEntity;

public class HomeScheduleCartAdapter extends ArrayObjectAdapter {
    private final HomeScheduleItemPresenter presenter;

    public HomeScheduleCartAdapter() {
        super();
        presenter = new HomeScheduleItemPresenter();
        // Returns the single presenter for any item, so the item's class never selects a different
        // layout.
        setPresenterSelector(new PresenterSelector() {
            @Override
            public Presenter getPresenter(Object o) {
                return presenter;
            }
        });
    }


    /**
     * Appends the schedule at the end of the list, triggering an insertion notification.
     */
    public void addOption(UserScheduleEntity entries) {
        add(entries);
    }

}
