/*
 * Focusable leanback card that inflates item_exercise into itself and, on updateUi, shows an
 * exercise's name, its training time joined with a unit from WorkoutHelper, and a preview image.
 */
package com.gartetro.androidtv.activity.main.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import androidx.leanback.widget.BaseCardView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import com.gartetro.androidtv.R;
import com.gartetro.androidtv.utils.workout.WorkoutHelper;
import com.gartetro.keep.data.model.home.DailyStepWrapper;
import com.squareup.picasso.Picasso;

public class ExerciseCardView extends BaseCardView {

    private final Context context;

    public ExerciseCardView(Context context) {
        super(context);
        this.context = context;
        LayoutInflater.from(getContext()).inflate(R.layout.item_exercise, this);

        setFocusable(true);
    }

    /**
     * There is no null check here: the wrapper, its daily step and its exercise must all be
     * non-null.
     */
    @SuppressLint("SetTextI18n")
    public void updateUi(DailyStepWrapper data) {

        TextView textTitle = (TextView) this.findViewById(R.id.text_title);
        TextView textCount = (TextView) this.findViewById(R.id.text_count);
        ImageView imageView = (ImageView) this.findViewById(R.id.main_image);
        textTitle.setText(data.getDailyStep().getExercise().getName());
        textCount.setText(WorkoutHelper.getTrainTime(data.getDailyStep()) + WorkoutHelper.getTrainTimeUnit(data.getDailyStep()));
        String imageUrl = WorkoutHelper.getPreviewImage(data.getDailyStep().getExercise());
        // An empty or null URL is swapped for a fixed non-empty string, since Picasso rejects an
        // empty path; a load that fails shows the error placeholder.
        Picasso.with(context).load(TextUtils.isEmpty(imageUrl) ? "xxx" : imageUrl).error(R.drawable.placeholder_60_60).into(imageView);
    }

}
