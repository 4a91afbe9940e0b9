/*
 * Loads one bootcamp by the id in the intent's JSON extra, then builds the list of day labels and
 * hands the whole bootcamp, as JSON, to BootCampRowsFragment. Focusing a day switches between the
 * rest layout and the fragment and asks the fragment to show that day. initView must run only
 * after bootCampData is set, because the adapter's focus handler, the fragment arguments and
 * showDay all read it.
 */
package com.gartetro.androidtv.activity.bootcamp;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gartetro.androidtv.R;
import com.gartetro.keep.KApplication;
import com.gartetro.keep.data.http.KeepCallback;
import com.gartetro.keep.data.model.bootcamp.BootCampStaticDataEntity;
import com.gartetro.keep.data.model.bootcamp.BootCampStaticEntity;
import com.gartetro.keep.data.model.home.HomeBootCampEntity;
import com.gartetro.androidtv.utils.common.TimeConvertUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * A joined bootcamp, like MyScheduleActivity for a schedule: the list of its days on the left, and
 * the chosen day's workouts in BootCampRowsFragment, or the rest layout on a day without workouts.
 */
public class BootCampActivity extends Activity {

    /**
     * The extra must hold a HomeBootCampEntity serialized by Gson. Its bootcamp id drives the
     * request and its progress title fills the header.
     */
    public static final String INTENT_KEY_HOME_BOOTCAMP = "HOME_BOOTCAMP";

    private RecyclerView recyclerView;
    private FrameLayout rowsContainer;
    private RelativeLayout layoutRest;

    /**
     * One fragment instance lives as long as the activity. Its arguments are set in initView just
     * before it is added.
     */
    private final BootCampRowsFragment rowsFragment = new BootCampRowsFragment();
    private final Adapter adapter = new Adapter();
    private HomeBootCampEntity homeBootCampEntity;
    private BootCampStaticDataEntity bootCampData;
    /**
     * The list starts empty, so the adapter shows no rows until the data arrives. initView then
     * replaces the list rather than filling it.
     */
    private List<String> date = new ArrayList<>();
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This screen reuses the schedule screen's layout and view ids.
        setContentView(R.layout.activity_my_schedule);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        rowsContainer = (FrameLayout) findViewById(R.id.rows_container);
        layoutRest = (RelativeLayout) findViewById(R.id.layout_rest);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.loading));
        // The dialog is dismissed in the success callback, after the views have been built.
        progressDialog.show();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        homeBootCampEntity = new Gson().fromJson(getIntent().getStringExtra(INTENT_KEY_HOME_BOOTCAMP), HomeBootCampEntity.class);
        KApplication.getRestDataSource().getTrainingService().getBootCampData(homeBootCampEntity.getBootcampId())
                .enqueue(new KeepCallback<BootCampStaticEntity>() {
                    @Override
                    public void success(BootCampStaticEntity result) {
                        bootCampData = result.getData();
                        initView();
                        progressDialog.dismiss();
                    }
                });
    }

    private void initView() {
        BootCampStaticDataEntity.BootcampEntity bootcamp = bootCampData.getBootcamp();
        // Builds one label per bootcamp day from the start time and the number of days.
        date = BootCampDataHelper.getDate(bootcamp.getStartTime(), bootcamp.getDays());
        // The adapter reads the date field directly, so it has to be notified after the field is
        // replaced.
        adapter.notifyDataSetChanged();
        ((TextView) findViewById(R.id.text_schedule_name)).setText(bootcamp.getName());
        ((TextView) findViewById(R.id.text_schedule_day)).setText(homeBootCampEntity.getProgressTitle());
        Bundle bundle = new Bundle();
        // The fragment receives the whole bootcamp under "bootcamp_data", serialized with Gson in
        // the same way as the intent extra.
        bundle.putString("bootcamp_data", new Gson().toJson(bootCampData));
        rowsFragment.setArguments(bundle);
        // The response can arrive after the activity's state has been saved. A plain commit would
        // throw in that case, so the commit allows state loss.
        getFragmentManager().beginTransaction().replace(R.id.rows_container, rowsFragment, "rows").commitAllowingStateLoss();
        // An index inside the list selects that day; anything else shows day 0. For example, a
        // result of 3 for a 7-day camp shows day 3, while -1 or 7 shows day 0.
        int today = BootCampDataHelper.calculateDifferDay(bootcamp.getStartTime(), TimeConvertUtils.getCurrentUTCTime());
        // This call only switches the layouts; the fragment is not told about the day here.
        showDay(today >= 0 && today < date.size() ? today : 0);
    }

    private void showDay(int day) {
        // The rest layout and the rows container are exclusive, so exactly one of the two is
        // visible.
        boolean rest = BootCampDataHelper.isRest(bootCampData, day);
        layoutRest.setVisibility(rest ? View.VISIBLE : View.GONE);
        rowsContainer.setVisibility(rest ? View.GONE : View.VISIBLE);
    }

    class Adapter extends RecyclerView.Adapter<Adapter.ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_schedule_day, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            holder.textDay.setText(date.get(position));
            // The listener is set again on every bind, replacing the one a recycled holder
            // carried. It captures that bind's position.
            holder.textDay.setOnFocusChangeListener((v, hasFocus) -> {
                // TextView.setTextSize uses sp, so a focused day grows from 17 sp to 20 sp.
                holder.textDay.setTextSize(hasFocus ? 20 : 17);
                if (hasFocus) {
                    showDay(position);
                    // Because the commit in initView runs asynchronously, focus can reach a day
                    // before the fragment is attached, so changeData is skipped until it is added.
                    if (rowsFragment.isAdded()) {
                        rowsFragment.changeData(position);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // Returns 0 until initView has built the day list.
            return date.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            final TextView textDay;

            ViewHolder(View itemView) {
                super(itemView);
                textDay = (TextView) itemView.findViewById(R.id.text_schedule_day);
            }
        }
    }
}
