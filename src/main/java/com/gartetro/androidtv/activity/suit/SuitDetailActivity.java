package com.gartetro.androidtv.activity.suit;

import android.annotation.SuppressLint;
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
import com.gartetro.keep.data.model.home.HomeSuitEntity;
import com.gartetro.keep.data.model.timeline.SuitDataEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 我的课表日历
 * </p>
 */
public class SuitDetailActivity extends Activity {

    public static final String SUIT_DATA_KEY = "suit_data";
    public static final String INTENT_KEY_HOME_SUIT = "HOME_SUIT";
    /**
     * Index into suitDataEntity's days and also the list's layout position. It is set from today's
     * label in initView and again whenever a day label gains focus, and it stays 0 when no label
     * matches today.
     */
    private int currentDay = 0;
    @Bind(R.id.text_suit_name)
    TextView textSuitName;
    @Bind(R.id.text_suit_day)
    TextView textSuitDay;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.layout_rest)
    RelativeLayout layoutRest;
    @Bind(R.id.rows_container)
    FrameLayout rowsContainer;
    private SuitRowsFragment rowsFragment;
    private Adapter adapter;
    private List<String> date = new ArrayList<>();
    /**
     * Lets onBindViewHolder mark currentDay as selected only on the first bind of that position,
     * so later rebinds after scrolling do not re-mark it.
     */
    private boolean isInit = true;
    private boolean isAutoFocus = true;
    private SuitDataEntity.SuitEntity suitDataEntity;
    private HomeSuitEntity homeSuitEntity;
    /**
     * True while focus is treated as being on the workout cards, and up and down are consumed
     * while it holds. Left into the day list sets it to false, and right into the cards sets it to
     * true.
     */
    private boolean cardHasFocus = true;
    /**
     * This flag and the counter below are read only by the focus-loss branch. That branch restores
     * the selected background once on a rest day.
     */
    private boolean isFirstCancelFocus = true;
    private int scheduleDayHasFocusCount = 0;
    private String startDate;
    private ProgressDialog progressDialog;

    public String getId() {
        return homeSuitEntity.getId();
    }

    /**
     * Until the suit data has arrived, every key goes to default handling. The loops below only
     * check that some bound day label is focusable; the action itself always targets currentDay.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (suitDataEntity == null) {
            return super.onKeyDown(keyCode, event);
        }
        if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT) {
            // Moves focus back to the current day label only when the fragment reports workout 0.
            if (rowsFragment != null && rowsFragment.getCurrentWorkout() == 0) {
                RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForLayoutPosition(currentDay);
                if (viewHolder != null) {
                    ((Adapter.ViewHolder) viewHolder).textScheduleDay.requestFocus();
                    cardHasFocus = false;
                }
            }
        } else if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN
                || event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP) {
            // Consumes the key at either end of the list. For example, with 7 days, currentDay 6
            // and DPAD_DOWN, this returns true, so focus cannot leave the bottom of the list.
            if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN && currentDay == suitDataEntity.getDays().size() - 1) {
                return true;
            }
            if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP && currentDay == 0) {
                return true;
            }
            if (cardHasFocus) {
                return true;
            }
            // Hides the current day's background and then falls through to default handling, which
            // moves focus to the neighbouring label, whose listener paints it.
            for (int i = 0; i < suitDataEntity.getDays().size(); i++) {
                RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForLayoutPosition(i);
                if (viewHolder != null && ((Adapter.ViewHolder) viewHolder).textScheduleDay.isFocusable()) {
                    RecyclerView.ViewHolder lastViewHolder = recyclerView.findViewHolderForLayoutPosition(currentDay);
                    if (lastViewHolder != null) {
                        ((Adapter.ViewHolder) lastViewHolder).viewDayBackground.setVisibility(View.GONE);
                    }
                    break;
                }
            }
        } else if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT) {
            for (int i = 0; i < suitDataEntity.getDays().size(); i++) {
                RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForLayoutPosition(i);
                if (viewHolder != null && ((Adapter.ViewHolder) viewHolder).textScheduleDay.isFocusable()) {
                    // A rest day has no cards to move into, so right is swallowed.
                    if (CollectionUtils
                            .isEmpty(suitDataEntity.getDays().get(currentDay).getTasks().get(0).getTodoList())) {
                        return true;
                    }
                    RecyclerView.ViewHolder currentViewHolder = recyclerView.findViewHolderForLayoutPosition(currentDay);
                    // Marks the day being left with the selected drawable and records that the
                    // cards now hold focus.
                    setItemBackground((Adapter.ViewHolder) currentViewHolder,
                            getResources().getDrawable(R.drawable.shape_schedule_day_selected));
                    cardHasFocus = true;
                    break;
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before ButterKnife.bind, and initData creates the adapter
        // before setAdapter uses it. The data request is asynchronous, so initView runs later,
        // from the callback.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_suit);
        ButterKnife.bind(this);
        showProgressDialog();
        initData();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    private void initData() {
        rowsFragment = new SuitRowsFragment();
        adapter = new Adapter();
        // The intent extra is a JSON string of the HomeSuitEntity.
        homeSuitEntity = new Gson().fromJson(getIntent().getStringExtra(INTENT_KEY_HOME_SUIT), HomeSuitEntity.class);
        startDate = homeSuitEntity.getStartDate();
        getSuitData();
    }

    private void getSuitData() {
        KApplication.getRestDataSource().getTrainingService().getSuitData(homeSuitEntity.getId())
                .enqueue(new KeepCallback<SuitDataEntity>() {
                    @Override
                    public void success(SuitDataEntity result) {
                        // The response can arrive after the activity is gone, and in that case no
                        // views are touched.
                        if (isDestroyed()) {
                            return;
                        }
                        suitDataEntity = SuitDataHelper.getSuit(result.getData());
                        initView();
                        dismissDialog();
                    }
                });
    }

    private void initView() {
        // Asks SuitDataHelper for one label per day of the suit, starting from startDate.
        date = SuitDataHelper.getDate(startDate, suitDataEntity.getDays().size());
        adapter.setData();
        for (int i = 0; i < date.size(); i++) {
            if (date.get(i).startsWith(getString(R.string.today))) {
                currentDay = i;
                break;
            }
        }
        // The fragment receives both entities as JSON strings under the same keys used for the
        // intent.
        Bundle bundle = new Bundle();
        bundle.putSerializable(SUIT_DATA_KEY, new Gson().toJson(suitDataEntity));
        bundle.putSerializable(INTENT_KEY_HOME_SUIT, new Gson().toJson(homeSuitEntity));
        rowsFragment.setArguments(bundle);
        FragmentManager fragmentManager = getFragmentManager();
        // The callback can run after the activity state is saved, where a plain commit would throw
        // IllegalStateException.
        fragmentManager.beginTransaction()
                .replace(R.id.rows_container, rowsFragment, "rows")
                .commitAllowingStateLoss();
        recyclerView.scrollToPosition(currentDay);
        // Every day must have at least one task, because get(0) is read here and in the key and
        // focus handlers.
        if (CollectionUtils.isEmpty(suitDataEntity.getDays().get(currentDay).getTasks().get(0).getTodoList())) {
            layoutRest.setVisibility(View.VISIBLE);
            rowsContainer.setVisibility(View.GONE);
        } else {
            layoutRest.setVisibility(View.GONE);
            rowsContainer.setVisibility(View.VISIBLE);
        }
        textSuitName.setText(homeSuitEntity.getTitle());
        textSuitDay.setText(homeSuitEntity.getSubTitle());
        if (CollectionUtils.isEmpty(suitDataEntity.getDays().get(currentDay).getTasks().get(0).getTodoList())) {
            // After 200 ms this sends a synthetic key. On a rest day it sends left, so focus lands
            // in the day list; otherwise it sends right, so the current day is marked and
            // cardHasFocus is set. The delay gives the list time to lay out after
            // scrollToPosition, because both paths look up holders by layout position.
            new Handler().postDelayed(() -> onKeyDown(KeyEvent.KEYCODE_DPAD_LEFT, new KeyEvent(KeyEvent.ACTION_DOWN,
                    KeyEvent.KEYCODE_DPAD_LEFT)), 200);

        } else {
            new Handler().postDelayed(() -> onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN,
                    KeyEvent.KEYCODE_DPAD_RIGHT)), 200);
        }
    }

    /**
     * Finds the fragment by the "rows" tag used in initView and does nothing if it has not been
     * added yet.
     */
    private void changeRowFragment(int position) {
        SuitRowsFragment fragment = (SuitRowsFragment) getFragmentManager().findFragmentByTag("rows");
        if (fragment != null) {
            fragment.changeData(position);
        }
    }

    class Adapter extends RecyclerView.Adapter<Adapter.ViewHolder> {

        /**
         * Stays empty, so the item count is 0, until setData runs after the data arrives.
         */
        private List<String> dateList = new ArrayList<>();

        private Adapter() {
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ViewHolder holder = new ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_schedule_day, parent, false));
            return holder;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, @SuppressLint("RecyclerView") int position) {
            if (position == currentDay && isInit) {
                setScheduleDaySelected(holder, position);
                setItemBackground(holder, getResources().getDrawable(R.drawable.shape_schedule_day_selected));
                isInit = false;
            }
            holder.textScheduleDay.setText(dateList.get(holder.getAdapterPosition()));
            // The listener captures the bind-time position. Gaining focus makes that day current,
            // enlarges its text, switches the fragment's data, paints the focused background and
            // counts the gain.
            holder.textScheduleDay.setOnFocusChangeListener((view, hasFocus) -> {
                if (hasFocus) {
                    currentDay = position;
                    setScheduleDaySelected(holder, position);
                    changeRowFragment(position);
                    setItemBackground(holder, getResources().getDrawable(R.drawable.shape_schedule_day_focused));
                    scheduleDayHasFocusCount++;
                } else {
                    // On the first focus loss while the current day is a rest day, the selected
                    // background is restored only if exactly two gains have been counted. The flag
                    // is cleared either way, so this branch runs at most once.
                    if (isFirstCancelFocus && CollectionUtils.isEmpty(
                            suitDataEntity.getDays().get(currentDay).getTasks().get(0).getTodoList())) {
                        if (scheduleDayHasFocusCount == 2) {
                            setItemBackground(holder,
                                    getResources().getDrawable(R.drawable.shape_schedule_day_selected));
                        }
                        isFirstCancelFocus = false;
                    }
                    // Returns the label to normal size; setScheduleDaySelected uses 20 for the
                    // current day.
                    holder.textScheduleDay.setTextSize(17);
                }
            });
        }

        private void setScheduleDaySelected(ViewHolder holder, int position) {
            holder.textScheduleDay.setTextSize(20);
            if (CollectionUtils.isEmpty(suitDataEntity.getDays().get(position).getTasks().get(0).getTodoList())) {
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
         * Points the adapter at the activity's date list itself, not a copy, and redraws every
         * row.
         */
        void setData() {
            this.dateList = date;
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

    /**
     * The background view is made visible first because the up and down handling hides it with
     * GONE.
     */
    private void setItemBackground(Adapter.ViewHolder viewHolder, Drawable drawable) {
        viewHolder.viewDayBackground.setVisibility(View.VISIBLE);
        viewHolder.viewDayBackground.setBackground(drawable);
    }

    /**
     * Shown in onCreate and dismissed only from the data request's success callback.
     */
    private void showProgressDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.loading));
        progressDialog.show();
    }

    private void dismissDialog() {
        // The guard makes a repeated or late call do nothing.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
