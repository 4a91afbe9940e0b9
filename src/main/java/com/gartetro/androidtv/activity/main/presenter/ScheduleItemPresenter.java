/*
 * Builds schedule cards from WorkoutEntityInExpandDay, taking one of two paths depending on
 * whether the entry has a plan. A standalone workout gets a title that may include a running goal,
 * a picture chosen by schedule state, and either a finish badge or a hidden badge. A plan entry
 * shows the plan name, a subtitle of order and name, the plan picture and a badge. Images load
 * through Picasso, sized like the plan cards.
 */
package com.gartetro.androidtv.activity.main.presenter;

import android.content.Context;
import androidx.leanback.widget.Presenter;
import java.util.Locale;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.gartetro.androidtv.R;
import com.gartetro.androidtv.activity.main.ui.IconCardView;
import com.gartetro.androidtv.utils.RunningWorkoutGoalType;
import com.gartetro.androidtv.utils.common.Util;
import com.gartetro.keep.data.model.schedule.WorkoutEntityInExpandDay;
import com.squareup.picasso.Picasso;

public class ScheduleItemPresenter extends Presenter {
    private static final int CARD_WIDTH_DP = 173;
    private static final int CARD_HEIGHT_DP = 200;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        IconCardView iconCardView = new IconCardView(parent.getContext(), R.style.IconCardStyle);
        return new ViewHolder(iconCardView);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, Object item) {
        Context context = viewHolder.view.getContext();
        if (item instanceof WorkoutEntityInExpandDay) {
            WorkoutEntityInExpandDay workoutEntity = (WorkoutEntityInExpandDay) item;
            IconCardView iconCardView = ((IconCardView) viewHolder.view);
            iconCardView.setMainImageDimensions(Util.convertDpToPixel(context, CARD_WIDTH_DP),
                    Util.convertDpToPixel(context, CARD_HEIGHT_DP + 20));
            // Only the values 1 and 2 are tested. On the standalone path, 1 gives the finish-yes
            // badge, 2 gives finish-no, and any other value hides the badge.
            int scheduleState = workoutEntity.getScheduleState();
            if (TextUtils.isEmpty(workoutEntity.getPlan())) {
                setTitleText(workoutEntity, iconCardView);
                iconCardView.setSubTitleText("");
                // In states 1 and 2, running workouts still load the default drawable, while other
                // workout types load their picture URL.
                if (scheduleState == 2 || scheduleState == 1) {
                    if ("running".equalsIgnoreCase(workoutEntity.getWorkoutType())) {
                        loadPic(context, iconCardView, workoutEntity.getDefaultPicture());
                    } else {
                        loadPic(context, iconCardView, workoutEntity.getPicture());
                    }
                    iconCardView.setCardBadgeView(scheduleState == 1 ? R.drawable.ic_finish_yes : R.drawable.ic_finish_no);
                } else {
                    // Any other state always uses the default drawable, whatever the workout type.
                    loadPic(context, iconCardView, workoutEntity.getDefaultPicture());
                    iconCardView.getCardBadgeView().setVisibility(View.GONE);
                }
            } else {
                iconCardView.setTitleText(workoutEntity.getPlanName());
                iconCardView.setSubTitleText("第" + workoutEntity.getOrder() + "节" + " " + workoutEntity.getName());
                loadPic(context, iconCardView, workoutEntity.getPlanPicture());
                // On the plan path only state 2 gives finish-no, so every other state, including
                // 0, shows finish-yes, and the badge is never hidden here.
                iconCardView.setCardBadgeView(scheduleState == 2 ? R.drawable.ic_finish_no : R.drawable.ic_finish_yes);
            }
        }
    }

    private void setTitleText(WorkoutEntityInExpandDay workoutEntity, IconCardView iconCardView) {
        if ("running".equalsIgnoreCase(workoutEntity.getWorkoutType())) {
            // Running titles map the goal type through enum valueOf after upper-casing it with
            // Locale.ROOT, so locale-specific case rules cannot change the name. An unknown name
            // throws IllegalArgumentException, and a null goal type throws NullPointerException.
            // The title is the name, then the goal value as the enum formats it, then the enum's
            // unit, with no separators.
            RunningWorkoutGoalType runningWorkoutGoalType = RunningWorkoutGoalType.valueOf(workoutEntity.getGoalType().toUpperCase(Locale.ROOT));
            iconCardView.setTitleText(workoutEntity.getName()
                    + runningWorkoutGoalType.getGoalValue(workoutEntity.getGoalValue())
                    + runningWorkoutGoalType.getUnit());
        } else {
            iconCardView.setTitleText(workoutEntity.getName());
        }
    }

    @Override
    public void onUnbindViewHolder(ViewHolder viewHolder) {
        ((IconCardView) viewHolder.view).setCardView(null);
    }

    /**
     * Remote pictures are center-cropped to 173 by 200 dp. An empty URL is swapped for a non-empty
     * literal because Picasso rejects empty paths, and keep_log is shown on failure.
     */
    private void loadPic(Context context, IconCardView iconCardView, String pictureUrl) {
        Picasso.with(context)
                .load(TextUtils.isEmpty(pictureUrl) ? "xxx" : pictureUrl)
                .error(R.drawable.keep_log)
                .centerCrop()
                .resize(Util.convertDpToPixel(context, CARD_WIDTH_DP),
                        Util.convertDpToPixel(context, CARD_HEIGHT_DP))
                .into(iconCardView.getCardView());
    }

    /**
     * Drawable resources load without crop or resize, falling back to keep_log.
     */
    private void loadPic(Context context, IconCardView iconCardView, int pictureUrl) {
        Picasso.with(context)
                .load(pictureUrl)
                .error(R.drawable.keep_log)
                .into(iconCardView.getCardView());
    }
}
