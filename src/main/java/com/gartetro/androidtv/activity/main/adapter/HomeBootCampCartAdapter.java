/*
 * Leanback row adapter for home bootcamp entities, all rendered by one HomeBootCampItemPresenter
 * built in the constructor.
 */
package com.gartetro.androidtv.activity.main.adapter;

import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.PresenterSelector;

import com.gartetro.androidtv.activity.main.presenter.HomeBootCampItemPresenter;
import com.gartetro.keep.data.model.home.HomeBootCampEntity;

public class HomeBootCampCartAdapter extends ArrayObjectAdapter {
    private final HomeBootCampItemPresenter presenter;

    public HomeBootCampCartAdapter() {
        super();
        presenter = new HomeBootCampItemPresenter();
        // Whatever object is asked about, the same presenter instance comes back, so all rows
        // share its view holder logic.
        setPresenterSelector(new PresenterSelector() {
            @Override
            public Presenter getPresenter(Object o) {
                return presenter;
            }
        });
    }


    /**
     * Adds the entity at the end of the list and notifies attached observers.
     */
    public void addOption(HomeBootCampEntity entries) {
        add(entries);
    }

}
