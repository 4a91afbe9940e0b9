/*
 * Leanback presenter that draws cards for joined plans, recommendations, courses, schedule and
 * bootcamp workouts and suit to-do entries on an IconCardView styled with IconCardStyle.
 * onBindViewHolder sizes the card from the display, then picks a branch by the item's runtime
 * type. Each branch sets the title and subtitle and loads the picture through loadPic and Picasso.
 * The workout-style branches also set the lock icon and the completion badge. An item type that
 * matches no branch leaves the card as it was last bound.
 */
package com.gartetro.androidtv.activity.main.presenter;

import android.content.Context;
import androidx.leanback.widget.Presenter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.gartetro.androidtv.R;
import com.gartetro.androidtv.activity.main.WorkoutDifficult;
import com.gartetro.androidtv.activity.main.ui.IconCardView;
import com.gartetro.androidtv.utils.ui.DisplayUtil;
import com.gartetro.keep.data.model.bootcamp.BootCampStaticDataEntity;
import com.gartetro.keep.data.model.course.CourseDataWithStringList;
import com.gartetro.keep.data.model.home.HomeItemEntity;
import com.gartetro.keep.data.model.home.HomeJoinedPlanEntity;
import com.gartetro.keep.data.model.schedule.ScheduleWorkoutEntity;
import com.gartetro.keep.data.model.timeline.SuitDataEntity;
import com.squareup.picasso.Picasso;

/**
 * 创建Card对应的Presenter，显示Card样式
 */

public class CourseItemPresenter extends Presenter {

    /**
     * Each holder wraps a fresh IconCardView; all per-item content is set later, in
     * onBindViewHolder.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {

        IconCardView iconCardView = new IconCardView(parent.getContext(), R.style.IconCardStyle);
        return new ViewHolder(iconCardView);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, Object item) {

        Context context = viewHolder.view.getContext();
        // Card size is a fixed fraction of the display. On a 1920 by 1080 screen, 1920 times 0.208
        // is 399.36 and 1080 times 0.306 is 330.48, which the int casts truncate to 399 by 330
        // pixels.
        int cardWidth = (int) (DisplayUtil.getDisplayWidthPixels(context) * 0.208);
        int cardHeight = (int) (DisplayUtil.getDisplayheightPixels(context) * 0.306);

        IconCardView cardView = (IconCardView) viewHolder.view;
        // The same size goes to loadPic, so Picasso scales and center-crops each picture to
        // exactly the image area.
        cardView.setMainImageDimensions(cardWidth, cardHeight);
        if (item instanceof HomeJoinedPlanEntity) {
            HomeJoinedPlanEntity data = (HomeJoinedPlanEntity) item;
            cardView.setTitleText(data.getName());
            // The subtitle joins the difficulty's two names with a space.
            cardView.setSubTitleText(WorkoutDifficult.getByDifficult(data.getDifficulty()).getKName() + " " + WorkoutDifficult.getByDifficult(data.getDifficulty()).getChineseName());
            loadPic(context, cardView, data.getPicture(), cardWidth, cardHeight);
        } else if (item instanceof HomeItemEntity) {
            HomeItemEntity data = (HomeItemEntity) item;
            // all_recommend is the id RecommendCardRowData gives its trailing extra card. That
            // card only reveals the all-recommend text and sets no title, subtitle or picture.
            // Other items hide that text again, because holders are reused.
            if (data.getId().equalsIgnoreCase("all_recommend")) {
                cardView.setTextAllRecommendVisibility(View.VISIBLE);
            } else {
                cardView.setTextAllRecommendVisibility(View.GONE);
                cardView.setTitleText(data.getTitle());
                // Recommendations take their difficulty from getRating, not getDifficulty.
                cardView.setSubTitleText(WorkoutDifficult.getByDifficult(data.getRating()).getKName() + " " + WorkoutDifficult.getByDifficult(data.getRating()).getChineseName());
                loadPic(context, cardView, data.getPicture(), cardWidth, cardHeight);
            }
        } else if (item instanceof CourseDataWithStringList) {
            CourseDataWithStringList data = (CourseDataWithStringList) item;
            cardView.setTitleText(data.getName());
            cardView.setSubTitleText(WorkoutDifficult.getByDifficult(data.getDifficulty()).getKName() + " " + WorkoutDifficult.getByDifficult(data.getDifficulty()).getChineseName());
            loadPic(context, cardView, data.getPicture(), cardWidth, cardHeight);
        } else if (item instanceof ScheduleWorkoutEntity) {
            ScheduleWorkoutEntity data = (ScheduleWorkoutEntity) item;
            cardView.setTitleText(data.getName());
            cardView.setSubTitleText(String.format(cardView.getResources().getString(R.string.detail_workout_duration), data.getDuration()));
            // Running workouts use getDefaultPicture instead of the item's own picture. The
            // comparison ignores case and is written constant-first, so a null workout type simply
            // falls to the else branch.
            if ("running".equalsIgnoreCase(((ScheduleWorkoutEntity) item).getWorkoutType())) {
                loadPic(context, cardView, ((ScheduleWorkoutEntity) item).getDefaultPicture(), cardWidth, cardHeight);
            } else {
                loadPic(context, cardView, data.getPicture(), cardWidth, cardHeight);
            }
            // The lock icon shows only for locked workouts, and the badge switches between the
            // finished and unfinished drawables. Both are set on every bind, so a reused card
            // drops the previous item's state.
            cardView.setImageLock(data.isLock() ? View.VISIBLE : View.GONE);
            cardView.setCardBadgeView(data.isCompleted() ? R.drawable.finish_schedule : R.drawable.unfinished);
        } else if (item instanceof BootCampStaticDataEntity.BootcampEntity.DaysEntity.WorkoutsEntity) {
            BootCampStaticDataEntity.BootcampEntity.DaysEntity.WorkoutsEntity workoutsEntity = (BootCampStaticDataEntity.BootcampEntity.DaysEntity.WorkoutsEntity) item;
            cardView.setTitleText(workoutsEntity.getName());
            cardView.setSubTitleText(String.format(cardView.getResources().getString(R.string.detail_workout_duration), workoutsEntity.getDuration()));
            // Same picture, lock and badge rules as the schedule branch, applied to a bootcamp
            // day's workouts.
            if ("running".equalsIgnoreCase(workoutsEntity.getWorkoutType())) {
                loadPic(context, cardView, workoutsEntity.getDefaultPicture(), cardWidth, cardHeight);
            } else {
                loadPic(context, cardView, workoutsEntity.getPicture(), cardWidth, cardHeight);
            }
            cardView.setImageLock(workoutsEntity.isLock() ? View.VISIBLE : View.GONE);
            cardView.setCardBadgeView(workoutsEntity.isCompleted() ? R.drawable.finish_schedule : R.drawable.unfinished);
        } else if (item instanceof SuitDataEntity.TodoListEntity) {
            SuitDataEntity.TodoListEntity todoListEntity = (SuitDataEntity.TodoListEntity) item;
            cardView.setTitleText(todoListEntity.getName());
            cardView.setSubTitleText(String.format(cardView.getResources().getString(R.string.detail_workout_duration), todoListEntity.getDuration()));
            // To-do entries count as running when getType equals runningWorkout, not when a
            // workout type equals running as in the two branches above.
            if ("runningWorkout".equalsIgnoreCase(todoListEntity.getType())) {
                loadPic(context, cardView, todoListEntity.getDefaultPicture(), cardWidth, cardHeight);
            } else {
                loadPic(context, cardView, todoListEntity.getPicture(), cardWidth, cardHeight);
            }
            cardView.setImageLock(todoListEntity.isLock() ? View.VISIBLE : View.GONE);
            cardView.setCardBadgeView(todoListEntity.isCompleted() ? R.drawable.finish_schedule : R.drawable.unfinished);
        }
    }

    @Override
    public void onUnbindViewHolder(ViewHolder viewHolder) {
        ((IconCardView) viewHolder.view).setCardView(null);
    }


    /**
     * Picasso rejects an empty path, so a null or empty URL is replaced by a fixed non-empty
     * string; a load that then fails shows the error drawable instead.
     */
    private void loadPic(Context context, IconCardView cardView, String pictureUrl, int cardWidth, int cardHeight) {

        Picasso.with(context)
                .load(TextUtils.isEmpty(pictureUrl) ? "xxx" : pictureUrl)
                .error(R.drawable.keep_log)
                .centerCrop()
                .resize(cardWidth, cardHeight)
                .into(cardView.getCardView());
    }

    /**
     * Overload for pictures given as an Android resource id, with the same error drawable, crop
     * and target size.
     */
    private void loadPic(Context context, IconCardView cardView, int pictureUrl, int cardWidth, int cardHeight) {
        Picasso.with(context)
                .load(pictureUrl)
                .error(R.drawable.keep_log)
                .centerCrop()
                .resize(cardWidth, cardHeight)
                .into(cardView.getCardView());
    }

}
