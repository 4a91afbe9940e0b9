/*
 * Leanback presenter that creates an ExerciseCardView for each cell and, on every bind, hands a
 * DailyStepWrapper item to its updateUi.
 */
package com.gartetro.androidtv.activity.main.presenter;

import androidx.leanback.widget.Presenter;
import android.view.ViewGroup;

import com.gartetro.androidtv.activity.main.ui.ExerciseCardView;
import com.gartetro.keep.data.model.home.DailyStepWrapper;

public class ExerciseItemPresenter extends Presenter {
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        ExerciseCardView exerciseCardView = new ExerciseCardView(parent.getContext());
        return new ViewHolder(exerciseCardView);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, Object item) {
        // Other item types are ignored, so a recycled card keeps its earlier content.
        if(item instanceof DailyStepWrapper) {
            DailyStepWrapper exerciseCard = (DailyStepWrapper)item;
            ((ExerciseCardView) viewHolder.view).updateUi(exerciseCard);
        }
    }

    /**
     * Nothing is cleared on unbind; the next bind redraws the card.
     */
    @Override
    public void onUnbindViewHolder(ViewHolder viewHolder) {
    }
}
