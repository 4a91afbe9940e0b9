/*
 * Shows one day of a training suit as a single Leanback row of workout cards, and opens a
 * workout's details when an unlocked card is clicked. onActivityCreated parses the fragment
 * arguments, picks the day, builds the row and installs the listeners, in that order, because the
 * row and listeners read the parsed data. The chosen day's workouts are copied into
 * suitWorkoutList, which the row data and the selection listener both read. changeData and
 * RefreshMainDataEvent rebuild that list for a given or the current day and refresh the existing
 * row in place rather than adding another.
 */
package com.gartetro.androidtv.activity.suit;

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
import com.gartetro.androidtv.activity.main.data.SuitCardRowData;
import com.gartetro.androidtv.activity.main.event.RefreshMainDataEvent;
import com.gartetro.androidtv.activity.schedule.MyScheduleActivity;
import com.gartetro.androidtv.utils.common.TimeConvertUtils;
import com.gartetro.keep.common.utils.CollectionUtils;
import com.gartetro.keep.common.utils.ToastUtils;
import com.gartetro.keep.data.model.home.HomeSuitEntity;
import com.gartetro.keep.data.model.timeline.SuitDataEntity;
import com.gartetro.keep.domain.utils.CaughtReportHandler;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class SuitRowsFragment extends BrowseFragment {

    private ArrayObjectAdapter adapter;
    private List<SuitDataEntity.DaysEntity> daysList = new ArrayList<>();
    /**
     * Final, so it is cleared and refilled for each day rather than replaced; its entries are the
     * same objects held in daysList, so flags set on daysList entries show up here too.
     */
    private final List<SuitDataEntity.TodoListEntity> suitWorkoutList = new ArrayList<>();
    /**
     * Index into daysList of the day on screen; the click handler and the refresh event both read
     * it.
     */
    private int currentDay;
    /**
     * Position in suitWorkoutList of the last selected card, written by the selection listener and
     * read through getCurrentWorkout.
     */
    private int currentWorkout;
    private SuitCardRowData suitCardRowData;
    private String startDate;
    private String suitId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With headers disabled, the empty HeaderItem given to the row is never shown as a header
        // column.
        setHeadersState(BrowseFragment.HEADERS_DISABLED);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (null != view) {
            view.setBackgroundColor(getResources().getColor(R.color.color_main_bg));
        }
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        EventBus.getDefault().register(this);
        suitCardRowData = new SuitCardRowData();
        initData();
        loadRows();
        setupListener();
    }

    private void loadRows() {
        // 第一行不用header
        adapter = new ArrayObjectAdapter(new ListRowPresenter());
        addSuitData();
        addCardRows();
    }

    private void initData() {
        // Both arguments are required: the days come from "suit_data", while the suit id and start
        // date come from "HOME_SUIT"; daysList keeps its empty list when the suit has no days.
        SuitDataEntity.SuitEntity suitEntity = new Gson().fromJson(getArguments().getString("suit_data"), SuitDataEntity.SuitEntity.class);
        HomeSuitEntity homeSuitEntity = new Gson().fromJson(getArguments().getString("HOME_SUIT"), HomeSuitEntity.class);
        suitId = homeSuitEntity.getId();
        startDate = homeSuitEntity.getStartDate();
        if (!CollectionUtils.isEmpty(suitEntity.getDays())) {
            daysList = suitEntity.getDays();
        }
    }

    /**
     * 通过改变数据重新添加
     *
     * @param dayId
     */
    public void changeData(int dayId) {
        currentDay = dayId;
        addSuitData(dayId);
        addCardRows();
    }

    private void addSuitData() {
        if (daysList != null) {
            suitWorkoutList.clear();
            //根据startdate判断
            int dayIndex;
            // The day offset from the start date picks the day only when it falls in range; for a
            // 7-day suit, an offset of 3 shows day index 3, while an offset of 10 or a negative
            // one falls back to index 0.
            int calculateDifferDay = SuitDataHelper.calculateDifferDay(startDate, TimeConvertUtils.getCurrentUTCTime());
            if (calculateDifferDay >= 0 && daysList.size() > calculateDifferDay) {
                dayIndex = calculateDifferDay;
                addSuitCurrentDayData(dayIndex);
                currentDay = dayIndex;
            } else {
                dayIndex = 0;
                if (!daysList.isEmpty()) {
                    addSuitCurrentDayData(dayIndex);
                }
                currentDay = dayIndex;
            }
        }
    }

    private void addCardRows() {
        // An empty adapter means this is the first build, so the single row is created and the
        // adapter is handed to the fragment; later calls keep that row.
        if (adapter.size() == 0) {
            HeaderItem headerItem = new HeaderItem(0, "");
            adapter.add(new ListRow(headerItem, suitCardRowData.getCarRowData(suitWorkoutList)));
            setAdapter(adapter);
        } else {
            // The return value is not used here; the refreshed list is passed in and then row 0 is
            // notified as changed, with any failure reported instead of thrown.
            suitCardRowData.getCarRowData(suitWorkoutList);
            try {
                adapter.notifyArrayItemRangeChanged(0, 1);
            } catch (Exception e) {
                CaughtReportHandler.caughtReport(e, MyScheduleActivity.class, "schedule refresh");
            }
        }
    }

    private void addSuitData(int dayId) {
        if (daysList != null) {
            suitWorkoutList.clear();
            addSuitCurrentDayData(dayId);
        }
    }

    private void addSuitCurrentDayData(int currentDay) {
        //TaskEntity:一次训练的data
        SuitDataEntity.TaskEntity taskEntity = daysList.get(currentDay).getTasks().get(0);
        //当天训练列表中有数据
        if (!CollectionUtils.isEmpty(taskEntity.getTodoList()) && !TextUtils.isEmpty(taskEntity.getTodoList().get(0).getId())) {
            for (int i = 0; i < taskEntity.getTodoList().size(); i++) {
                SuitDataEntity.TodoListEntity todoListEntity = taskEntity.getTodoList().get(i);
                if ("runningWorkout".equalsIgnoreCase(todoListEntity.getType())) {
                    todoListEntity.setDefaultPicture(R.drawable.ic_running);
                }
                //设置是否需要上锁
                todoListEntity.setLock(SuitDataHelper.isLock(startDate, currentDay));
                suitWorkoutList.add(todoListEntity);
            }
        }
    }

    private void setupListener() {
        setOnItemViewSelectedListener((itemViewHolder, item, rowViewHolder, row) -> {
            if (item != null) {
                SuitDataEntity.TodoListEntity data = (SuitDataEntity.TodoListEntity) item;
                if (data.getId() != null) {
                    // Matching is by id, so the last equal id wins, and an item whose id is not in
                    // the list leaves currentWorkout unchanged.
                    for (int i = 0; i < suitWorkoutList.size(); i++) {
                        if (data.getId().equals(suitWorkoutList.get(i).getId())) {
                            currentWorkout = i;
                        }
                    }
                }
            }
        });

        setOnItemViewClickedListener((itemViewHolder, item, rowViewHolder, row) -> {
            if (item instanceof SuitDataEntity.TodoListEntity) {
                SuitDataEntity.TodoListEntity data = (SuitDataEntity.TodoListEntity) item;
                //传递一个dayIndex给core
                data.setDayIndex(getDbDayIndex());
                if (!data.isLock()) {
                    // Running workouts only show a toast and never open the details screen.
                    if ("runningWorkout".equalsIgnoreCase(data.getType())) {
                        ToastUtils.show(R.string.run_outdoor);
                    } else {
                        Intent intent = new Intent(getActivity(), TrainDetailsActivity.class);
                        intent.putExtra("suitData", data);
                        intent.putExtra("suitId", suitId);
                        intent.putExtra("type", 3);
                        getActivity().startActivity(intent);
                    }
                }
            }
        });
    }

    public int getCurrentWorkout() {
        return currentWorkout;
    }

    private int getDbDayIndex() {
        int currentDbday;
        try {
            // Any failure, such as an empty daysList, yields 0.
            currentDbday = daysList.get(currentDay).getDbDayIndex();
        } catch (Exception e) {
            currentDbday = 0;
        }
        return currentDbday;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering and clearing the listeners stops events and callbacks from reaching the
        // fragment after it is destroyed.
        EventBus.getDefault().unregister(this);
        setOnItemViewSelectedListener(null);
        setOnItemViewClickedListener(null);
    }

    public void onEvent(RefreshMainDataEvent event) {
        if (daysList.isEmpty()) {
            return;
        }
        for (int i = 0; i < daysList.get(currentDay).getTasks().get(0).getTodoList().size(); i++) {
            if (daysList.get(currentDay).getTasks().get(0).getTodoList().get(i).getId().equals(event.getWorkoutId())) {
                daysList.get(currentDay).getTasks().get(0).getTodoList().get(i).setCompleted(true);
            }
        }
        changeData(currentDay);
    }
}
