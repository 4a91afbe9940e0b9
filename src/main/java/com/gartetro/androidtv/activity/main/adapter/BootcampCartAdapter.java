/*
 * Leanback row adapter that holds bootcamp workout entities, each one drawn by a single
 * CourseItemPresenter created along with the adapter.
 */
package com.gartetro.androidtv.activity.main.adapter;

import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.PresenterSelector;

import com.gartetro.androidtv.activity.main.presenter.CourseItemPresenter;
import com.gartetro.keep.data.model.bootcamp.BootCampStaticDataEntity;

public class BootcampCartAdapter extends ArrayObjectAdapter {
    private final CourseItemPresenter presenter;

    public BootcampCartAdapter() {
        super();
        presenter = new CourseItemPresenter();
        // The selector ignores the item and returns the shared presenter every time.
        setPresenterSelector(new PresenterSelector() {
            @Override
            public Presenter getPresenter(Object o) {
                return presenter;
            }
        });
    }


    /**
     * Appends to the end of the list through ArrayObjectAdapter.add, which notifies observers.
     */
    public void addOption(BootCampStaticDataEntity.BootcampEntity.DaysEntity.WorkoutsEntity entries) {
        add(entries);
    }

}
