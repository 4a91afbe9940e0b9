/*
 * Leanback row adapter for home suit entities, with every item shown through one
 * HomeSuitItemPresenter created in the constructor.
 */
package com.gartetro.androidtv.activity.main.adapter;

import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.PresenterSelector;

import com.gartetro.androidtv.activity.main.presenter.HomeSuitItemPresenter;
import com.gartetro.keep.data.model.home.HomeSuitEntity;

public class HomeSuitCartAdapter extends ArrayObjectAdapter {
    private final HomeSuitItemPresenter presenter;

    public HomeSuitCartAdapter() {
        super();
        presenter = new HomeSuitItemPresenter();
        // The selector hands back one presenter regardless of the item passed in.
        setPresenterSelector(new PresenterSelector() {
            @Override
            public Presenter getPresenter(Object o) {
                return presenter;
            }
        });
    }


    /**
     * Appends to the end of the backing list and notifies observers, so the row refreshes.
     */
    public void addOption(HomeSuitEntity entries) {
        add(entries);
    }

}
