/*
 * Leanback presenter for the detail panel of a workout or a plan. The type passed in picks the
 * class the bound item is cast to: 1 for a schedule workout, 2 for a bootcamp workout, 3 for a
 * suit to-do entry, and anything else for a plan collection or a daily workout. Together with the
 * joined flag and a login check read once in the constructor, type also decides in
 * onCreateViewHolder which of two layouts to inflate, and onBindViewHolder must follow the same
 * decision. For an unjoined plan, the inner Adapter lists its workouts in a grid.
 */
package com.gartetro.androidtv.activity.main.presenter;

import android.app.Activity;
import android.content.Context;
import androidx.leanback.widget.Presenter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.gartetro.androidtv.R;
import com.gartetro.androidtv.activity.main.WorkoutDifficult;
import com.gartetro.androidtv.utils.ResourceCache;
import com.gartetro.androidtv.utils.file.SpWrapper;
import com.gartetro.keep.data.model.bootcamp.BootCampStaticDataEntity;
import com.gartetro.keep.data.model.home.CollectionDataEntity;
import com.gartetro.keep.data.model.home.DailyWorkout;
import com.gartetro.keep.data.model.schedule.ScheduleWorkoutEntity;
import com.gartetro.keep.data.model.timeline.SuitDataEntity;

import java.util.List;

public class DetailsPresenter extends Presenter {

    private final Context context;
    /**
     * Selects both the layout and the binding branch; onBindViewHolder shows which item class each
     * value expects.
     */
    private final int type;
    /**
     * Every view lookup in onBindViewHolder goes through this cache rather than a direct
     * findViewById call.
     */
    private final ResourceCache resourceCache = new ResourceCache();
    private final boolean isJoined;
    /**
     * True only when the stored login_type value equals the string 0. It is read once at
     * construction, so a later change to that value does not reach this presenter.
     */
    private final boolean isLogin;
    /**
     * Only the four-argument constructor sets this, and the type 1, 2 and 3 branches read their
     * calorie from it rather than from the item.
     */
    private CollectionDataEntity.CollectionData planData;

    public DetailsPresenter(Context context, int type, boolean isJoined) {
        this.context = context;
        this.type = type;
        this.isJoined = isJoined;
        isLogin = SpWrapper.COMMON.getValueFromKey("login_type").equals("0") ? true : false;
    }

    public DetailsPresenter(Context context, int type, boolean isJoined, CollectionDataEntity.CollectionData planData) {
        this.planData = planData;
        this.context = context;
        this.type = type;
        this.isJoined = isJoined;
        isLogin = SpWrapper.COMMON.getValueFromKey("login_type").equals("0") ? true : false;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = null;
        // Types 1 to 3 always use the joined layout; any other type uses the unjoined layout only
        // for a logged-in user who has not joined.
        if (type == 1
                || type == 2
                || type == 3) {
            view = LayoutInflater.from(context).inflate(R.layout.layout_detail_view_joined, null);
        } else {
            view = LayoutInflater.from(context).inflate(isJoined || !isLogin ? R.layout.layout_detail_view_joined : R.layout.layout_detail_view_unjoined, null);
        }

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, Object item) {
        TextView tvTitle = (TextView) resourceCache.getViewById(viewHolder.view, R.id.text_detail_title);
        TextView tvCalorie = (TextView) resourceCache.getViewById(viewHolder.view, R.id.text_calorie);
        TextView tvDuring = (TextView) resourceCache.getViewById(viewHolder.view, R.id.text_during);
        TextView tvAverageDuring = (TextView) resourceCache.getViewById(viewHolder.view, R.id.text_average_during);
        TextView tvEquipment = (TextView) resourceCache.getViewById(viewHolder.view, R.id.text_equipment);
        GridView gridView = (GridView) resourceCache.getViewById(viewHolder.view, R.id.grid_view);
        TextView tvCount = (TextView) resourceCache.getViewById(viewHolder.view, R.id.text_count);
        TextView tvDifficulty = (TextView) resourceCache.getViewById(viewHolder.view, R.id.text_difficulty);

        // Each type expects one item class; an item of another class throws ClassCastException at
        // the cast.
        if (type == 1) {
            ScheduleWorkoutEntity data = (ScheduleWorkoutEntity) item;
            tvTitle.setText(data.getName());
            // The calorie comes from planData, not from the workout item.
            tvCalorie.setText(String.format(context.getResources().getString(R.string.detail_calorie), planData.getCalorie()));
            tvDuring.setText(String.format(context.getResources().getString(R.string.detail_duration), data.getDuration()));
            // Two or more equipment entries show the first name plus the suffix 等, one entry shows
            // its name, and an empty list shows 無器械. A null list leaves the text untouched. For
            // example, Dumbbell and Mat show as Dumbbell等.
            if (data.getEquipments() != null) {
                tvEquipment.setText(data.getEquipments().size() > 0 ? (data.getEquipments().size() > 1 ? data.getEquipments().get(0).getName() + "等" : data.getEquipments().get(0).getName()) : "无器械");
            }
        } else if (type == 2) {
            BootCampStaticDataEntity.BootcampEntity.DaysEntity.WorkoutsEntity data = (BootCampStaticDataEntity.BootcampEntity.DaysEntity.WorkoutsEntity) item;
            tvTitle.setText(data.getName());
            tvCalorie.setText(String.format(context.getResources().getString(R.string.detail_calorie), planData.getCalorie()));
            tvDuring.setText(String.format(context.getResources().getString(R.string.detail_duration), data.getDuration()));
            if (data.getEquipments() != null) {
                tvEquipment.setText(data.getEquipments().size() > 0 ? (data.getEquipments().size() > 1 ? data.getEquipments().get(0).getName() + "等" : data.getEquipments().get(0).getName()) : "无器械");
            }
        } else if (type == 3) {
            SuitDataEntity.TodoListEntity data = (SuitDataEntity.TodoListEntity) item;
            tvTitle.setText(data.getName());
            tvCalorie.setText(String.format(context.getResources().getString(R.string.detail_calorie), planData.getCalorie()));
            tvDuring.setText(String.format(context.getResources().getString(R.string.detail_duration), data.getDuration()));
            if (data.getEquipments() != null) {
                // Suit equipment is a list of plain strings, hence the cast instead of getName;
                // the text rules match type 1.
                tvEquipment.setText(data.getEquipments().size() > 0 ? (data.getEquipments().size() > 1 ? (String) data.getEquipments().get(0) + "等" : data.getEquipments().get(0)) : "无器械");
            }
        } else {
            // This is the same !isJoined && isLogin test that chose the unjoined layout in
            // onCreateViewHolder. Changing either test alone would bind an item against the other
            // layout.
            if (!isJoined && isLogin) {
                CollectionDataEntity.CollectionData data = (CollectionDataEntity.CollectionData) item;
                tvTitle.setText(data.getName());
                tvCount.setText(String.format(context.getResources().getString(R.string.detail_workout_count), data.getWorkouts().size()));
                // The value is cast to int before formatting, which truncates: an average of 12.8
                // becomes 12.
                tvAverageDuring.setText(String.format(context.getResources().getString(R.string.detail_average_duration), (int) data.getAverageDuration()));
                tvDifficulty.setText(String.format(context.getResources().getString(R.string.detail_difficulty), WorkoutDifficult.getByDifficult(data.getDifficulty()).getKName()));
                // A new Adapter is built on every bind and holds the collection's own workout
                // list, the same list that gave the count above.
                Adapter adapter = new Adapter(data.getWorkouts());
                gridView.setAdapter(adapter);
                // Not focusable, so the grid itself does not take focus.
                gridView.setFocusable(false);
            } else {
                DailyWorkout data = (DailyWorkout) item;
                tvTitle.setText(data.getName());
                tvCalorie.setText(String.format(context.getResources().getString(R.string.detail_calorie), data.getCalorie()));
                // Daily workouts take the calorie from the item itself and format duration with
                // detail_duration_seconds, the same string the grid cells use, not
                // detail_duration.
                tvDuring.setText(String.format(context.getResources().getString(R.string.detail_duration_seconds), data.getDuration()));
                if (data.getDetailEquipments() != null) {
                    tvEquipment.setText(data.getDetailEquipments().size() > 0 ? (data.getDetailEquipments().size() > 1 ? data.getDetailEquipments().get(0).getName() + "等" : data.getDetailEquipments().get(0).getName()) : "无器械");
                }
            }
        }
    }

    @Override
    public void onUnbindViewHolder(ViewHolder viewHolder) {
    }

    /**
     * Grid adapter for an unjoined plan: one cell per DailyWorkout, showing its 1-based index,
     * name and duration.
     */
    private class Adapter extends BaseAdapter {
        private final List<DailyWorkout> mDatas;

        Adapter(List<DailyWorkout> mDatas) {
            this.mDatas = mDatas;
        }

        @Override
        public int getCount() {
            return mDatas.size();
        }

        @Override
        public Object getItem(int i) {
            return mDatas.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            View v = view;
            // Reuses the recycled cell when the GridView passes one. Otherwise it inflates a new
            // cell, using the parent for layout params without attaching to it.
            if (view == null) {
                // The grid's context must be an Activity, or this cast throws.
                Activity context = (Activity) viewGroup.getContext();
                LayoutInflater inflater = context.getLayoutInflater();
                v = inflater.inflate(R.layout.item_grid_view, viewGroup, false);
            }
            // Children are looked up on every call, recycled or not, because no holder is kept on
            // the cell.
            TextView tvWorkoutCount = (TextView) v.findViewById(R.id.text_workout_count);
            TextView tvWorkoutName = (TextView) v.findViewById(R.id.text_workout_name);
            TextView tvWorkoutDuring = (TextView) v.findViewById(R.id.text_workout_during);
            View circleView = v.findViewById(R.id.view_circle);

            // The index label is 1-based: position 0 shows as 1.
            tvWorkoutCount.setText(String.format(viewGroup.getResources().getString(R.string.detail_workout_index), i + 1));
            tvWorkoutName.setText(mDatas.get(i).getName());
            tvWorkoutDuring.setText(String.format(viewGroup.getResources().getString(R.string.detail_duration_seconds), mDatas.get(i).getDuration()));
            // The separator circle is hidden at the end of each row of four and after the last item
            circleView.setVisibility((i + 1) % 4 == 0 || i == mDatas.size() - 1 ? View.GONE : View.VISIBLE);


            return v;
        }
    }
}
