/*
 * Shows the workouts of one bootcamp day as a single Leanback card row with headers hidden, and
 * lets the host switch days or read the selected card. onActivityCreated registers on EventBus and
 * parses the "bootcamp_data" JSON argument with Gson. It then picks the starting day from the
 * start time versus the current UTC time, fills the shared workout list and wraps it in the
 * adapter's only row. changeData and RefreshMainDataEvent clear and refill that same list for a
 * given day and refresh row 0 in place. Clicks on unlocked non-running cards open
 * TrainDetailsActivity.
 */
package com.gartetro.androidtv.activity.bootcamp;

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
import com.gartetro.androidtv.activity.main.data.BootCampCardRowData;
import com.gartetro.androidtv.activity.main.event.RefreshMainDataEvent;
import com.gartetro.androidtv.activity.schedule.MyScheduleActivity;
import com.gartetro.androidtv.utils.common.TimeConvertUtils;
import com.gartetro.keep.common.utils.CollectionUtils;
import com.gartetro.keep.common.utils.ToastUtils;
import com.gartetro.keep.data.model.bootcamp.BootCampStaticDataEntity;
import com.gartetro.keep.domain.utils.CaughtReportHandler;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class BootCampRowsFragment extends BrowseFragment {

    /**
     * Holds exactly one ListRow. Its size tells addCardRows whether to create the row or refresh
     * it.
     */
    private ArrayObjectAdapter adapter;

    /**
     * Turns the workout list into card data. Its returned value is placed into the adapter only
     * when the row is first created.
     */
    private BootCampCardRowData bootcampCardRowData;

    /**
     * Set to null when the parsed JSON has no bootcamp. Every method that fills the list checks
     * for that null.
     */
    private List<BootCampStaticDataEntity.BootcampEntity.DaysEntity> bootcampDayList = new ArrayList<>();

    /**
     * This is the same list instance for the fragment's whole life. It is cleared and refilled for
     * each day rather than replaced.
     */
    private final List<BootCampStaticDataEntity.BootcampEntity.DaysEntity.WorkoutsEntity> bootCampWorkOutList = new ArrayList<>();

    private String bootCampId;

    private String startDate;
    /**
     * currentDay is an index into bootcampDayList. currentWorkout is the position of the last
     * selected card in bootCampWorkOutList.
     */
    private int currentDay;
    private int currentWorkout;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With headers disabled, the browse screen shows only the single card row.
        setHeadersState(BrowseFragment.HEADERS_DISABLED);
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
        // Registration must come before data loading so refresh events can arrive. onDestroy
        // unregisters. initData must run before loadRows because addBootCampData reads startDate
        // and bootcampDayList.
        EventBus.getDefault().register(this);
        bootcampCardRowData = new BootCampCardRowData();
        initData();
        loadRows();
        setupListener();
    }

    private void loadRows() {
        adapter = new ArrayObjectAdapter(new ListRowPresenter());
        addBootCampData();
        addCardRows();
    }

    private void initData() {
        Gson gson = new Gson();
        // The argument must hold bootcamp JSON that parses to a non-null object, since getBootcamp
        // is called on the result.
        BootCampStaticDataEntity bootCampStaticDataEntity = gson.fromJson(getArguments().getString("bootcamp_data"),
                BootCampStaticDataEntity.class);
        if (bootCampStaticDataEntity.getBootcamp() != null) {
            bootCampId = bootCampStaticDataEntity.getBootcamp().getId();
            startDate = bootCampStaticDataEntity.getBootcamp().getStartTime();
            bootcampDayList = bootCampStaticDataEntity.getBootcamp().getDays();
        } else {
            bootcampDayList = null;
        }
    }

    /**
     * date is a zero-based day index. An index past the end of the day list makes List.get throw.
     */
    public void changeData(int date) {
        this.currentDay = date;
        addBootCampData(date);
        addCardRows();
    }

    private void addBootCampData() {
        if (bootcampDayList != null) {
            bootCampWorkOutList.clear();
            // If the current UTC time is 3 days after the start and there are at least 4 days, day
            // index 3 is shown. A negative offset or one past the last day falls back to day 0.
            int currentDay = BootCampDataHelper.calculateDifferDay(startDate, TimeConvertUtils.getCurrentUTCTime());
            if (currentDay >= 0 && bootcampDayList.size() > currentDay) {
                //将当前日期的运动添加到列表中
                addScheduleCurrentDayData(currentDay);
                this.currentDay = currentDay;
            } else {
                //将第一天的运动添加到列表中
                addScheduleCurrentDayData(0);
                this.currentDay = 0;
            }
        }
    }

    private void addCardRows() {

        // On the first call the row is created and the adapter is attached. Later calls reuse row
        // 0 and signal that it changed.
        if (adapter.size() == 0) {
            HeaderItem headerItem = new HeaderItem(0, "");
            adapter.add(new ListRow(headerItem, bootcampCardRowData.getCarRowData(bootCampWorkOutList)));
            setAdapter(adapter);
        } else {
            bootcampCardRowData.getCarRowData(bootCampWorkOutList);
            try {
                adapter.notifyArrayItemRangeChanged(0, 1);
            } catch (Exception e) {
                // Refresh failures are reported rather than crashing the screen.
                CaughtReportHandler.caughtReport(e, MyScheduleActivity.class, "schedule refresh");
            }
        }
    }

    /**
     * 将指定日期的运动添加到列表中
     */
    private void addBootCampData(int day) {
        if (bootcampDayList != null) {
            bootCampWorkOutList.clear();
            //将日期的运动添加到列表中
            addScheduleCurrentDayData(day);
        }
    }

    /**
     * 将当前选中天的bootcamp运动数据加入到RowsFragment数据中
     *
     * @param currentDay
     */
    private void addScheduleCurrentDayData(int currentDay) {
        BootCampStaticDataEntity.BootcampEntity.DaysEntity data = bootcampDayList.get(currentDay);
        // Nothing is added when the day has no workouts or its first workout has an empty id. The
        // card row then stays empty.
        if (!CollectionUtils.isEmpty(data.getWorkouts()) && !TextUtils.isEmpty(data.getWorkouts().get(0).getId())) {
            for (int i = 0; i < data.getWorkouts().size(); i++) {
                BootCampStaticDataEntity.BootcampEntity.DaysEntity.WorkoutsEntity item = data.getWorkouts().get(i);
                if ("running".equalsIgnoreCase(item.getWorkoutType())) {
                    item.setDefaultPicture(R.drawable.ic_running);
                }
                // Every workout of a day gets the same lock flag. The flag is set on the entities
                // stored in bootcampDayList, so it stays with them.
                item.setLock(BootCampDataHelper.isLock(startDate, currentDay));
                bootCampWorkOutList.add(item);
            }
        }
    }

    private void setupListener() {
        // The selected card is found by id. If nothing matches, currentWorkout keeps its earlier
        // value; when ids repeat, the last match wins. The item is cast without a type check.
        setOnItemViewSelectedListener((itemViewHolder, item, rowViewHolder, row) -> {
            if (item != null) {
                BootCampStaticDataEntity.BootcampEntity.DaysEntity.WorkoutsEntity workOut =
                        (BootCampStaticDataEntity.BootcampEntity.DaysEntity.WorkoutsEntity) item;
                if (workOut.getId() != null) {
                    for (int i = 0; i < bootCampWorkOutList.size(); i++) {
                        if (workOut.getId().equals(bootCampWorkOutList.get(i).getId())) {
                            currentWorkout = i;
                        }
                    }
                }
            }
        });

        setOnItemViewClickedListener((itemViewHolder, item, rowViewHolder, row) -> {
            if (item instanceof BootCampStaticDataEntity.BootcampEntity.DaysEntity.WorkoutsEntity) {
                BootCampStaticDataEntity.BootcampEntity.DaysEntity.WorkoutsEntity entity =
                        (BootCampStaticDataEntity.BootcampEntity.DaysEntity.WorkoutsEntity) item;
                // Locked cards ignore clicks, and running workouts only show a toast. putExtra
                // with the entity needs it to be Parcelable or Serializable.
                if (!entity.isLock()) {
                    if ("running".equalsIgnoreCase(entity.getWorkoutType())) {
                        ToastUtils.show(R.string.run_outdoor);
                    } else {
                        Intent intent = new Intent(getActivity(), TrainDetailsActivity.class);
                        intent.putExtra("bootcampData", entity);
                        intent.putExtra("bootcampId", bootCampId);
                        intent.putExtra("type", 2);
                        getActivity().startActivity(intent);
                    }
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
        // Unregistering and clearing both listeners balances the setup done in onActivityCreated.
        EventBus.getDefault().unregister(this);
        setOnItemViewSelectedListener(null);
        setOnItemViewClickedListener(null);
    }

    public void onEvent(RefreshMainDataEvent event) {
        if (CollectionUtils.isEmpty(bootcampDayList) || bootcampDayList.get(currentDay).getWorkouts() == null) {
            return;
        }
        for (int i = 0; i < bootcampDayList.get(currentDay).getWorkouts().size(); i++) {
            // Every workout id on the current day must be non-null here, or equals throws.
            if (bootcampDayList.get(currentDay).getWorkouts().get(i).getId().equals(event.getWorkoutId())) {
                bootcampDayList.get(currentDay).getWorkouts().get(i).setCompleted(true);
            }
        }
        // Because the entities are shared, rebuilding the row shows the completed flag that was
        // just set.
        changeData(currentDay);
    }
}
