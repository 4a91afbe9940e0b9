/*
 * Leanback row adapter for recommended home items, displayed through a single CourseItemPresenter
 * owned by the adapter.
 */
package com.gartetro.androidtv.activity.main.adapter;

import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.PresenterSelector;

import com.gartetro.androidtv.activity.main.presenter.CourseItemPresenter;
import com.gartetro.keep.data.model.home.HomeItemEntity;

public class RecommendCartAdapter extends ArrayObjectAdapter {
    private final CourseItemPresenter presenter;

    public RecommendCartAdapter() {
        super();
        presenter = new CourseItemPresenter();
        // Every item gets the same presenter, because the argument is never inspected.
        setPresenterSelector(new PresenterSelector() {
            @Override
            public Presenter getPresenter(Object o) {
                return presenter;
            }
        });
    }


    /**
     * Adds the item after the existing ones, and ArrayObjectAdapter notifies the row of the
     * insertion.
     */
    public void addOption(HomeItemEntity its) {
        add(its);
    }

}
