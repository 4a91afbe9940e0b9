/*
 * Leanback array adapter for workout cards. One WorkOutItemPresenter is created in the constructor
 * and renders every item, and addOption appends a HomeWorkOutContent.
 */
package com.gartetro.androidtv.activity.main.adapter;

import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.PresenterSelector;

import com.gartetro.androidtv.activity.main.presenter.WorkOutItemPresenter;
import com.gartetro.keep.data.model.home.HomeWorkOutContent;

public class WorkOutCartAdapter extends ArrayObjectAdapter {

    private WorkOutItemPresenter presenter;

    public WorkOutCartAdapter() {
        presenter = new WorkOutItemPresenter();
        // The selector ignores the item, so items of any type reach the same presenter, and that
        // presenter binds only HomeWorkOutContent.
        setPresenterSelector(new PresenterSelector() {
            @Override
            public Presenter getPresenter(Object item) {
                return presenter;
            }
        });
    }

    public void addOption(HomeWorkOutContent entity) {
        add(entity);
    }

}
