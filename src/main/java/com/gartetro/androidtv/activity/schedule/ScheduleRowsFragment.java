/*
 * Shows one horizontal row of workout cards for a single day of a training schedule. The schedule
 * arrives as JSON in the fragment arguments and is parsed in initData. loadRows then picks a
 * default day from the days elapsed since the start date and fills scheduleWorkOutList, which
 * scheduleCardRowData turns into the row. changeData and RefreshMainDataEvent refill that same
 * list for a given day and refresh the existing row. The listeners track the focused card and open
 * details for unlocked, non-running workouts.
 */
package com.gartetro.androidtv.activity.schedule;

import android.content.Intent;
import android.os.Bundle;
import androidx.leanback.app.BrowseFragment;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.HeaderItem;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.ListRowPresenter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.gartetro.androidtv.R;
import com.gartetro.androidtv.activity.main.TrainDetailsActivity;
import com.gartetro.androidtv.activity.main.data.ScheduleCardRowData;
import com.gartetro.androidtv.activity.main.event.RefreshMainDataEvent;
import com.gartetro.androidtv.utils.common.TimeConvertUtils;
import com.gartetro.keep.common.utils.CollectionUtils;
import com.gartetro.keep.common.utils.ToastUtils;
import com.gartetro.keep.data.model.schedule.ScheduleDataEntity;
import com.gartetro.keep.data.model.schedule.ScheduleDayEntity;
import com.gartetro.keep.data.model.schedule.ScheduleWorkoutEntity;
import com.gartetro.keep.domain.utils.CaughtReportHandler;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class ScheduleRowsFragment extends BrowseFragment {

    private String startDate;

    private ArrayObjectAdapter adapter;
    private List<ScheduleDayEntity> scheduleDayList = new ArrayList<>();
    /**
     * Final and refilled in place, so every call to getCarRowData receives the same list instance;
     * it holds the shared entity objects from scheduleDayList, not copies.
     */
    private final List<ScheduleWorkoutEntity> scheduleWorkOutList = new ArrayList<>();

    private ScheduleCardRowData scheduleCardRowData;

    /**
     * Index into scheduleDayList; onEvent uses it to find the workouts to mark as completed.
     */
    private int currentDay;//当前定位到的天数
    /**
     * Index into scheduleWorkOutList of the focused card, exposed through getCurrentWorkout.
     */
    private int currentWorkout;//当前定位到的卡片

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHeadersState(HEADERS_DISABLED);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (view != null) {
            view.setBackgroundColor(getResources().getColor(R.color.color_main_bg));
        }
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Paired with unregister in onDestroy; onEvent is delivered by this EventBus through its
        // onEvent method-name convention.
        EventBus.getDefault().register(this);
        scheduleCardRowData = new ScheduleCardRowData();
        // Must run before loadRows, which reads startDate and scheduleDayList.
        initData();
        loadRows();
        setupListener();
    }

    private void loadRows() {
        adapter = new ArrayObjectAdapter(new ListRowPresenter());
        addScheduleData();
        addCardRows();
    }

    private void initData() {
        Gson gson = new Gson();
        ScheduleDataEntity scheduleData = gson.fromJson(
                getArguments().getString("schedule_data"),
                ScheduleDataEntity.class
        );
        if (scheduleData != null) {
            startDate = scheduleData.getStartDate();
            scheduleDayList = scheduleData.getDays();
        }
    }

    /**
     * Switches the row to the day at index param, for example when another day is chosen, and
     * reuses the existing adapter.
     */
    public void changeData(int param) {
        currentDay = param;
        addScheduleData(param);
        addCardRows();
    }

    /**
     * 一开始加载，判断当前日期属于哪天，进行默认定位
     */
    private void addScheduleData() {
        if (scheduleDayList != null) {
            scheduleWorkOutList.clear();
            // Day offset of the current UTC time from the schedule start. For example, with a
            // 7-day list an offset of 3 selects day 3, while an offset of 7 or of -1 falls back to
            // day 0.
            int currentDayTmp = MyScheduleDataHelper.calculateDifferDay(startDate, TimeConvertUtils.getCurrentUTCTime());
            if (currentDayTmp >= 0 && scheduleDayList.size() > currentDayTmp) {
                addScheduleCurrentDayData(currentDayTmp);
                currentDay = currentDayTmp;
            } else {
                addScheduleCurrentDayData(0);
                currentDay = 0;
            }
        }
    }

    private void addCardRows() {
        // The first call builds the single row (header id 0, empty title) and attaches the
        // adapter. Later calls only rebuild the card data and notify row 0.
        if (adapter.size() == 0) {
            HeaderItem header1 = new HeaderItem(0, "");
            adapter.add(new ListRow(header1,scheduleCardRowData.getCarRowData(scheduleWorkOutList )));
            setAdapter(adapter);
        } else {
            // The return value is discarded here; the call is made for its effect on the row data
            // built in the first branch.
            scheduleCardRowData.getCarRowData(scheduleWorkOutList);
            try {
                // Failures during the refresh are reported through CaughtReportHandler instead of
                // propagating.
                adapter.notifyArrayItemRangeChanged(0, 1);
            } catch (Exception e) {
                CaughtReportHandler.caughtReport(e, MyScheduleActivity.class, "schedule refresh");
            }
        }
    }

    /**
     * Unlike the no-argument overload, this does not compute the day from the date or change
     * currentDay.
     */
    private void addScheduleData(int postion) {
        if (scheduleDayList != null) {
            scheduleWorkOutList.clear();

            addScheduleCurrentDayData(postion);
        }
    }

    private void addScheduleCurrentDayData(int postion) {

        ScheduleDayEntity scheduleDayEntity = scheduleDayList.get(postion);
        int restDay = scheduleDayEntity.getScheduleDay();
        // Adds nothing when the day's value is -1, it has no workouts, or its first workout has an
        // empty id, which leaves the row empty.
        if (-1 != restDay && !CollectionUtils.isEmpty(scheduleDayEntity.getWorkouts())
                && !TextUtils.isEmpty(scheduleDayEntity.getWorkouts().get(0).getId())) {

            for (int j = 0; j < scheduleDayEntity.getWorkouts().size(); j++) {
                ScheduleWorkoutEntity workoutEntity = scheduleDayEntity.getWorkouts().get(j);

                // Running workouts get a local drawable as their default picture.
                if ("running".equalsIgnoreCase(workoutEntity.getWorkoutType())) {
                    workoutEntity.setDefaultPicture(R.drawable.ic_running);
                }
                // The lock flag depends on the start date and this day's index, and it is written
                // onto the shared entity.
                workoutEntity.setLock(MyScheduleDataHelper.isLock(startDate, postion));
                scheduleWorkOutList.add(workoutEntity);
            }
        }
    }

    private void setupListener() {
        //卡片选中监听
        setOnItemViewSelectedListener((itemViewHolder, item, rowViewHolder, row) -> {
            // The item is cast without a type check. currentWorkout keeps its old value when the
            // id is null or unmatched; with duplicate ids, the last match wins.
            if (item != null) {
                ScheduleWorkoutEntity temp = ((ScheduleWorkoutEntity) item);
                if (temp.getId() != null) {

                    for (int i = 0; i < scheduleWorkOutList.size(); i++) {
                        if (temp.getId().equals(scheduleWorkOutList.get(i).getId())) {
                            currentWorkout = i;
                        }
                    }
                }
            }

        });

        //卡片点击监听
        setOnItemViewClickedListener((itemViewHolder, item, rowViewHolder, row) -> {
            if (item instanceof ScheduleWorkoutEntity) {
                ScheduleWorkoutEntity scheduleWorkoutEntity = (ScheduleWorkoutEntity) item;

                // Locked cards ignore clicks. Running workouts show a toast instead of opening a
                // page.
                if (scheduleWorkoutEntity.isLock()) {

                    //判断是不是跑步，目前跑步计划不跳页面
                } else if ("running".equalsIgnoreCase(scheduleWorkoutEntity.getWorkoutType())) {
                    ToastUtils.show(R.string.run_outdoor);
                } else {
                    //点击日程进行详情展示
                    Intent intent = new Intent(getActivity(), TrainDetailsActivity.class);
                    // Passes the entity itself as an extra, which requires it to be Serializable
                    // or Parcelable; type 1 is passed along with it.
                    intent.putExtra("scheduleData", scheduleWorkoutEntity);
                    intent.putExtra("type", 1);
                    getActivity().startActivity(intent);
                }


            }
        });
    }

    public int getCurrentWorkout() {
        return currentWorkout;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        setOnItemViewSelectedListener(null);
        setOnItemViewClickedListener(null);
    }

    public void onEvent(RefreshMainDataEvent event) {
        // Stops when there are no days or the current day's workouts are null.
        if (CollectionUtils.isEmpty(scheduleDayList) || scheduleDayList.get(currentDay).getWorkouts() == null) {
            return;
        }
        for (int i = 0; i < scheduleDayList.get(currentDay).getWorkouts().size(); i++) {
            if (scheduleDayList.get(currentDay).getWorkouts().get(i).getId() != null
                    && scheduleDayList.get(currentDay).getWorkouts().get(i).getId().equals(event.getWorkoutId())) {
                // Marks every workout on the current day whose id matches the event.
                scheduleDayList.get(currentDay).getWorkouts().get(i).setCompleted(true);
            }
        }
        // Rebuilds the card list so the completed state reaches the row.
        changeData(currentDay);
    }

}
