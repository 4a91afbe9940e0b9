/*
 * Leanback row adapter for suit to-do entries, all drawn by one CourseItemPresenter instantiated
 * in the constructor.
 */
package com.gartetro.androidtv.activity.main.adapter;

import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.PresenterSelector;

import com.gartetro.androidtv.activity.main.presenter.CourseItemPresenter;
import com.gartetro.keep.data.model.timeline.SuitDataEntity;

public class SuitCartAdapter extends ArrayObjectAdapter {
    private final CourseItemPresenter presenter;

    public SuitCartAdapter() {
        super();
        presenter = new CourseItemPresenter();
        // Returns the shared presenter no matter which object is passed in.
        setPresenterSelector(new PresenterSelector() {
            @Override
            public Presenter getPresenter(Object o) {
                return presenter;
            }
        });
    }


    /**
     * Appends the entry at the end of the list, and ArrayObjectAdapter notifies observers of the
     * insertion.
     */
    public void addOption(SuitDataEntity.TodoListEntity sSetAllEntity) {
        add(sSetAllEntity);
    }

}
