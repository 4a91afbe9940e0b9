/*
 * Binds the title, subtitle and body of a Leanback details description view. It first gives all
 * three one text color and fixed sizes, then picks the model by the constructor's type: 0 for
 * HomePlanEntity, 1 for HomeWorkOutContent and 2 for WorkoutEntityInExpandDay. The item is cast
 * without an instanceof check, so a mismatched item throws ClassCastException during binding.
 */
package com.gartetro.androidtv.activity.main.presenter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import androidx.leanback.widget.AbstractDetailsDescriptionPresenter;
import android.text.TextUtils;

import com.gartetro.keep.data.model.home.HomePlanEntity;
import com.gartetro.keep.data.model.home.HomeWorkOutContent;
import com.gartetro.keep.data.model.schedule.WorkoutEntityInExpandDay;

public class DetailsDescriptionPresenter extends AbstractDetailsDescriptionPresenter {

    /**
     * Chooses which model class onBindDescription casts the item to; any value other than 0, 1 or
     * 2 leaves all text unset.
     */
    private int type;

    public DetailsDescriptionPresenter(int type) {
        this.type = type;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onBindDescription(ViewHolder viewHolder, Object item) {
        viewHolder.getTitle().setTextColor(Color.parseColor("#FF584F60"));
        viewHolder.getSubtitle().setTextColor(Color.parseColor("#FF584F60"));
        viewHolder.getBody().setTextColor(Color.parseColor("#FF584F60"));
        // setTextSize(float) uses scaled pixels, so the body is 20sp and the subtitle 18sp.
        viewHolder.getBody().setTextSize(20);
        viewHolder.getSubtitle().setTextSize(18);

        if (type == 0) {
            HomePlanEntity homePlanEntity = (HomePlanEntity) item;
            if (homePlanEntity != null) {
                viewHolder.getTitle().setText(homePlanEntity.getName());
                // The subtitle is set to an empty string rather than left untouched, so no text
                // from an earlier binding of this holder stays.
                viewHolder.getSubtitle().setText("");
                viewHolder.getBody().setText(homePlanEntity.getDescription());
            }
        } else if (type == 1) {
            HomeWorkOutContent homeWorkOutContent = (HomeWorkOutContent) item;
            if (homeWorkOutContent != null) {
                viewHolder.getTitle().setText(homeWorkOutContent.getName());
                viewHolder.getSubtitle().setText("");
                viewHolder.getBody().setText(homeWorkOutContent.getDescription());
            }
        } else if (type == 2) {
            WorkoutEntityInExpandDay scheduleData = (WorkoutEntityInExpandDay) item;
            if (scheduleData != null) {
                // Without a plan, only the workout name becomes the title and the subtitle is not
                // written on this path. With a plan, the plan name is the title and the subtitle
                // joins the session order and the workout name with a space.
                if (TextUtils.isEmpty(scheduleData.getPlan())) {
                    viewHolder.getTitle().setText(scheduleData.getName());
                } else {
                    viewHolder.getTitle().setText(scheduleData.getPlanName());
                    viewHolder.getSubtitle().setText("第" + scheduleData.getOrder() + "节" + " " + scheduleData.getName());
                }
                viewHolder.getBody().setText(scheduleData.getDescription());
            }
        }
    }
}
