/*
 * Backs a Leanback row of settings cells. It is an ArrayObjectAdapter whose selector returns the
 * same SettingItemPresenter for every item, and addOption appends one SettingsEntity in call
 * order.
 */
package com.gartetro.androidtv.activity.main.adapter;

import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.PresenterSelector;

import com.gartetro.androidtv.activity.main.presenter.SettingItemPresenter;
import com.gartetro.androidtv.entity.SettingsEntity;

public class SettingCartAdapter extends ArrayObjectAdapter {

    private final SettingItemPresenter presenter = new SettingItemPresenter();

    public SettingCartAdapter() {
        super();

        setPresenterSelector(new PresenterSelector() {
            @Override
            public Presenter getPresenter(Object item) {
                return presenter;
            }
        });
    }

    public void addOption(SettingsEntity entity) {
        add(entity);
    }
}
