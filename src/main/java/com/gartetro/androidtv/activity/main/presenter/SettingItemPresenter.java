/*
 * Leanback presenter that creates a SettingCardView for each cell and, on every bind, hands a
 * SettingsEntity item to its updateUi.
 */
package com.gartetro.androidtv.activity.main.presenter;

import androidx.leanback.widget.Presenter;
import android.view.ViewGroup;

import com.gartetro.androidtv.activity.main.ui.SettingCardView;
import com.gartetro.androidtv.entity.SettingsEntity;

public class SettingItemPresenter extends Presenter {
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        SettingCardView settingCardView = new SettingCardView(parent.getContext());
        return new ViewHolder(settingCardView);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, Object item) {
        // Other item types are ignored, so a recycled card keeps its earlier content.
        if(item instanceof SettingsEntity) {
            SettingsEntity settingsEntity = (SettingsEntity)item;
            ((SettingCardView) viewHolder.view).updateUi(settingsEntity);
        }
    }

    /**
     * Nothing is cleared on unbind; the next bind redraws the card.
     */
    @Override
    public void onUnbindViewHolder(ViewHolder viewHolder) {
    }
}
