/*
 * Shows one schedule as a vertical list of day labels next to a fragment with that day's workouts,
 * driven by D-pad keys. onCreate binds the views and shows a loading dialog. initData parses the
 * home schedule passed as JSON in the intent and requests the schedule detail. When the detail
 * arrives, initView builds the labels, picks today's index as currentDay, hands the schedule to
 * ScheduleRowsFragment and closes the dialog. onKeyDown and the labels' focus listeners then move
 * focus between the day list and the cards, sharing currentDay, cardHasFocus and the focus-count
 * flags; days without workouts show the rest layout instead of the rows.
 */
package com.gartetro.androidtv.activity.schedule;

import android.app.Activity;
import android.app.FragmentManager;
import android.app.ProgressDialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.gartetro.androidtv.R;
import com.gartetro.keep.KApplication;
import com.gartetro.keep.common.utils.CollectionUtils;
import com.gartetro.keep.data.http.KeepCallback;
import com.gartetro.keep.data.model.home.UserScheduleEntity;
import com.gartetro.keep.data.model.schedule.ScheduleDataEntity;
import com.gartetro.keep.data.model.schedule.ScheduleDayEntity;
import com.gartetro.keep.data.model.schedule.ScheduleEntity;

import java.util.ArrayList;
import java.util.List;

public class MyScheduleActivity extends Activity {

    /**
     * Intent extra holding the home schedule as a JSON string; initData parses it into
     * UserScheduleEntity.
     */
    public static final String INTENT_KEY_HOME_SCHEDULE = "HOME_SCHEDULE";

    /**
     * Argument key under which initView passes the full schedule, serialized to JSON, to
     * ScheduleRowsFragment.
     */
    public static final String SCHEDULE_DATA_KEY = "schedule_data";

    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;

    @Bind(R.id.rows_container)
    FrameLayout rowsContainer;

    @Bind(R.id.layout_rest)
    RelativeLayout layoutRest;

    @Bind(R.id.text_schedule_name)
    TextView textScheduleName;

    @Bind(R.id.text_schedule_day)
    TextView textScheduleDay;

    private ScheduleRowsFragment rowsFragment;

    private Adapter adapter;

    private UserScheduleEntity homeScheduleData;

    private ScheduleDataEntity scheduleData;

    /**
     * Index of the selected day. initView sets it to today's index, and the adapter's focus
     * listener sets it to the focused label's position.
     */
    private int currentDay = 0;

    /**
     * Day labels built by MyScheduleDataHelper.getDate; after setData the adapter holds this same
     * list.
     */
    private List<String> date = new ArrayList<>();

    /**
     * True until the first bind of the currentDay row, which gets the selected styling only once.
     */
    private boolean isInit = true;

    /**
     * Whether focus is treated as being on the workout cards. LEFT sets it false when a day label
     * takes focus, and RIGHT on a day with workouts sets it true; while it is true, onKeyDown
     * consumes UP and DOWN.
     */
    private boolean cardHasFocus = true;

    /**
     * With scheduleDayHasFocusCount, limits restoring the selected background to the first time a
     * label loses focus on a day with workouts.
     */
    private boolean isFirstCancelFocus = true;

    /**
     * Counts focus gains on day labels; that first focus loss restores the selected background
     * only when the count is exactly 2.
     */
    private int scheduleDayHasFocusCount = 0;

    private ProgressDialog progressDialog;

    private String startDate;

    /**
     * Valid only after onCreate has run initData, which assigns homeScheduleData.
     */
    public String getId() {
        return homeScheduleData.getScheduleId();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_schedule);
        ButterKnife.bind(this);
        // The dialog stays up until the schedule request succeeds, because dismissDialog is called
        // only from the success callback.
        showProgressDialog();
        initData();
        // The adapter is still empty here; initView fills it later through setData.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    private void initData() {
        rowsFragment = new ScheduleRowsFragment();
        adapter = new Adapter();
        // The schedule id from this parsed extra drives the detail request below.
        homeScheduleData = new Gson().fromJson(getIntent().getStringExtra(INTENT_KEY_HOME_SCHEDULE), UserScheduleEntity.class);
        getScheduleData();
    }

    private void getScheduleData() {
        // Only the success path is handled here. Until it runs, scheduleData stays null and
        // onKeyDown falls back to the default key handling.
        KApplication.getRestDataSource().getTrainingService().getScheduleDetail(homeScheduleData.getScheduleId()).enqueue(new KeepCallback<ScheduleEntity>() {
            @Override
            public void success(ScheduleEntity scheduleEntity) {
                scheduleData = scheduleEntity.getData();
                startDate = scheduleData.getStartDate();
                initView();
                dismissDialog();
            }
        });
    }

    private void initView() {
        // Must run before the today search, because the labels come from the start date and the
        // day count; setData then gives the same list to the adapter.
        date = MyScheduleDataHelper.getDate(startDate, scheduleData.getDays());
        adapter.setData();
        // Takes the first label that starts with the localized today string. If none matches,
        // currentDay keeps its previous value, which is 0 on first load.
        for (int i = 0; i < date.size(); i++) {
            if (date.get(i).startsWith(getString(R.string.today))) {
                currentDay = i;
                break;
            }
        }

        Bundle bundle = new Bundle();
        // The fragment receives the schedule as a JSON string, and the tag "rows" is what
        // changeRowFragment looks up later.
        bundle.putSerializable(SCHEDULE_DATA_KEY, new Gson().toJson(scheduleData));
        rowsFragment.setArguments(bundle);
        FragmentManager fragmentManager = getFragmentManager();
        // commitAllowingStateLoss lets the transaction commit even if the reply arrives after the
        // activity's state was saved.
        fragmentManager.beginTransaction().replace(R.id.rows_container, rowsFragment, "rows").commitAllowingStateLoss();

        recyclerView.scrollToPosition(currentDay);
        // Indexes the day list by currentDay, so the schedule must have at least one day.
        if (CollectionUtils.isEmpty(scheduleData.getDays().get(currentDay).getWorkouts())) {
            layoutRest.setVisibility(View.VISIBLE);
            rowsContainer.setVisibility(View.GONE);
        } else {
            layoutRest.setVisibility(View.GONE);
            rowsContainer.setVisibility(View.VISIBLE);
        }
        textScheduleName.setText(scheduleData.getName());
        textScheduleDay.setText(homeScheduleData.getProgressTitle());
        // The 200 ms delay gives the RecyclerView time to lay out its rows, since the LEFT branch
        // of onKeyDown needs the view holder at currentDay.
        if (CollectionUtils.isEmpty(scheduleData.getDays().get(currentDay).getWorkouts())) {
            // Rest day: simulate a left key press to move focus onto the day list
            new Handler().postDelayed(() -> onKeyDown(KeyEvent.KEYCODE_DPAD_LEFT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT)), 200);
        }
    }

    /**
     * Tells the fragment registered under "rows" to show the given day; does nothing if that
     * fragment is not found.
     */
    private void changeRowFragment(int position) {
        ScheduleRowsFragment fragment;
        fragment = (ScheduleRowsFragment) getFragmentManager().findFragmentByTag("rows");
        if (fragment != null) {
            fragment.changeData(position);
        }
    }

    /**
     * Moves focus between the day list and the workout cards, then passes the key to default
     * handling unless a branch returned true. LEFT while the fragment's current workout is 0
     * focuses the currentDay label. UP on day 0 or DOWN on the last day is consumed, so focus
     * cannot leave the list. RIGHT on a rest day is consumed once a bound, focusable label is
     * found.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Before the schedule arrives there are no days to index, so every key gets default
        // handling.
        if (scheduleData == null) {
            return super.onKeyDown(keyCode, event);
        }
        if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT) {
            if (rowsFragment != null && rowsFragment.getCurrentWorkout() == 0) {
                Adapter.ViewHolder viewHolder2 = (Adapter.ViewHolder) recyclerView.findViewHolderForLayoutPosition(currentDay);
                if (viewHolder2 != null) {
                    viewHolder2.textScheduleDay.requestFocus();
                    cardHasFocus = false;
                }
            }
        } else if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN || event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP) {
            if ((event.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN && currentDay == scheduleData.getDays().size() - 1) || (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP && currentDay == 0)) {
                return true;
            }
            // While the cards hold focus, UP and DOWN are consumed without touching the day list.
            if (cardHasFocus) {
                return true;
            }
            if (!CollectionUtils.isEmpty(scheduleData.getDays())) {
                // Once any bound label is focusable, hides the currentDay row's background; the
                // focus listener then draws the focused background on the newly focused label.
                for (int i = 0; i < scheduleData.getDays().size(); i++) {
                    Adapter.ViewHolder viewHolder3 = (Adapter.ViewHolder) recyclerView.findViewHolderForLayoutPosition(i);
                    if (viewHolder3 != null && viewHolder3.textScheduleDay.isFocusable()) {
                        Adapter.ViewHolder viewHolder2 = (Adapter.ViewHolder) recyclerView.findViewHolderForLayoutPosition(currentDay);
                        if (viewHolder2 != null) {
                            viewHolder2.viewDayBackground.setVisibility(View.GONE);
                        }
                        break;
                    }
                }
            }
        } else if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT) {
            // RIGHT from a day with workouts marks the currentDay row as selected and records that
            // focus moves to the cards.
            for (int i = 0; i < scheduleData.getDays().size(); i++) {
                Adapter.ViewHolder viewHolder3 = (Adapter.ViewHolder) recyclerView.findViewHolderForLayoutPosition(i);
                if (viewHolder3 != null && viewHolder3.textScheduleDay.isFocusable()) {
                    if (!CollectionUtils.isEmpty(scheduleData.getDays().get(currentDay).getWorkouts())) {
                        Adapter.ViewHolder viewHolder2 = (Adapter.ViewHolder) recyclerView.findViewHolderForLayoutPosition(currentDay);
                        setItemBackground(viewHolder2, getResources().getDrawable(R.drawable.shape_schedule_day_selected));
                        cardHasFocus = true;
                        break;
                    } else {
                        return true;
                    }
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Shows the row's background view and sets the given drawable; the caller must pass a non-null
     * holder.
     */
    private void setItemBackground(Adapter.ViewHolder viewHolder, Drawable drawable) {
        viewHolder.viewDayBackground.setVisibility(View.VISIBLE);
        viewHolder.viewDayBackground.setBackground(drawable);
    }

    /**
     * Binds the day labels. It reads and writes the activity's currentDay, isInit and
     * focus-tracking fields, and switches the activity's rest and rows views.
     */
    class Adapter extends RecyclerView.Adapter<Adapter.ViewHolder> {

        private List<String> dateList = new ArrayList<>();

        private Adapter() {
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_schedule_day, parent, false);
            return new ViewHolder(view);
        }


        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {

            // Only the first bind of currentDay gets the selected look. isInit then stays false,
            // so rebinding a recycled holder does not apply it again.
            if (position == currentDay && isInit) {
                setScheduleDaySelected(holder, position);
                setItemBackground(holder, getResources().getDrawable(R.drawable.shape_schedule_day_selected));
                isInit = false;
            }
            holder.textScheduleDay.setText(dateList.get(position));
            // The listener captures position, so focusing a label makes that index currentDay,
            // refreshes the fragment for it and counts the gain.
            holder.textScheduleDay.setOnFocusChangeListener((v, hasFocus) -> {

                if (hasFocus) {
                    currentDay = position;
                    setScheduleDaySelected(holder, position);
                    changeRowFragment(position);
                    setItemBackground(holder, getResources().getDrawable(R.drawable.shape_schedule_day_focused));
                    scheduleDayHasFocusCount++;
                } else {
                    // On the first focus loss while the current day has workouts, restores the
                    // selected background only if labels have gained focus exactly twice; this
                    // check runs at most once.
                    if (isFirstCancelFocus && !CollectionUtils.isEmpty(scheduleData.getDays().get(currentDay).getWorkouts())) {
                        if (scheduleDayHasFocusCount == 2) {
                            setItemBackground(holder, getResources().getDrawable(R.drawable.shape_schedule_day_selected));
                        }
                        isFirstCancelFocus = false;
                    }
                    // Size 17 undoes the size 20 set by setScheduleDaySelected.
                    holder.textScheduleDay.setTextSize(17);
                }
            });
        }

        /**
         * Enlarges the label, then shows the rest layout or the rows depending on whether that day
         * has workouts.
         */
        private void setScheduleDaySelected(ViewHolder holder, int position) {
            holder.textScheduleDay.setTextSize(20);
            if (CollectionUtils.isEmpty(scheduleData.getDays().get(position).getWorkouts())) {
                layoutRest.setVisibility(View.VISIBLE);
                rowsContainer.setVisibility(View.GONE);
            } else {
                layoutRest.setVisibility(View.GONE);
                rowsContainer.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public int getItemCount() {
            return dateList.size();
        }

        /**
         * Shares the activity's date list by reference rather than copying it.
         */
        void setData() {
            this.dateList = MyScheduleActivity.this.date;
            notifyDataSetChanged();
        }

        class ViewHolder extends RecyclerView.ViewHolder {

            final TextView textScheduleDay;
            final View viewDayBackground;

            public ViewHolder(View itemView) {
                super(itemView);
                textScheduleDay = (TextView) itemView.findViewById(R.id.text_schedule_day);
                viewDayBackground = itemView.findViewById(R.id.view_day_background);
            }
        }
    }

    private void showProgressDialog() {
        this.progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.loading));
        progressDialog.show();
    }

    /**
     * Does nothing if the dialog was never created or is no longer showing.
     */
    private void dismissDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
