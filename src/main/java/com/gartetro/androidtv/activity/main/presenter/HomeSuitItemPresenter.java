/*
 * Leanback presenter that creates one SuitCardView per cell and fills it from a HomeSuitEntity;
 * items of other types are ignored at bind time.
 */
package com.gartetro.androidtv.activity.main.presenter;

import androidx.leanback.widget.Presenter;
import android.view.ViewGroup;

import com.gartetro.androidtv.activity.main.ui.SuitCardView;
import com.gartetro.keep.data.model.home.HomeSuitEntity;

public class HomeSuitItemPresenter extends Presenter {

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        SuitCardView suitCardView = new SuitCardView(parent.getContext());
        return new ViewHolder(suitCardView);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, Object item) {
        if (item instanceof HomeSuitEntity) {
            HomeSuitEntity data = (HomeSuitEntity) item;
            ((SuitCardView) viewHolder.view).updateUi(data);
        }
    }

    /**
     * Unbinding does nothing, so the text and image from the last bind stay on the card until it
     * is bound again.
     */
    @Override
    public void onUnbindViewHolder(ViewHolder viewHolder) {

    }
}
