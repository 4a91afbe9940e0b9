/*
 * Leanback presenter that creates one ScheduleCardView per cell and fills it from a
 * UserScheduleEntity; any other item type is skipped, so a recycled card keeps its previous
 * content.
 */
package com.gartetro.androidtv.activity.main.presenter;

import androidx.leanback.widget.Presenter;
import android.view.ViewGroup;

import com.gartetro.androidtv.activity.main.ui.ScheduleCardView;
import com.gartetro.keep.data.model.home.UserScheduleEntity;

public class HomeScheduleItemPresenter extends Presenter {

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        ScheduleCardView scheduleCardView = new ScheduleCardView(parent.getContext());
        return new ViewHolder(scheduleCardView);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, Object item) {
        if (item instanceof UserScheduleEntity) {
            UserScheduleEntity data = (UserScheduleEntity) item;
            ((ScheduleCardView) viewHolder.view).updateUi(data);
        }
    }

    /**
     * Nothing is released on unbind; the card is only refreshed when it is next bound.
     */
    @Override
    public void onUnbindViewHolder(ViewHolder viewHolder) {

    }
}
