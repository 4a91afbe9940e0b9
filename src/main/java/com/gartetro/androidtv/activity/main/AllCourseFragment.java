/*
 * A TV browse screen that shows course categories as cards in one row with no title and opens a
 * category screen when a card is picked. onCreate registers with EventBus, and onActivityCreated
 * builds the adapter and starts the first fetch. Each fetch that succeeds goes to addCards, which
 * builds the row or redraws it and then posts two EventBus events. A fetch that fails is retried
 * at once, with requestCount shared across the retries. A RefreshAllCourseDataEvent starts the
 * same fetch again.
 */
package com.gartetro.androidtv.activity.main;

import android.content.Intent;
import android.os.Bundle;
import androidx.leanback.app.BrowseFragment;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.HeaderItem;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.ListRowPresenter;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.Row;
import androidx.leanback.widget.RowPresenter;

import com.gartetro.androidtv.activity.main.data.CourseTagRowData;
import com.gartetro.androidtv.activity.main.event.KeyDownEvent;
import com.gartetro.androidtv.activity.main.event.RefreshAllCourseDataEvent;
import com.gartetro.androidtv.activity.main.event.ShowFragmentContainerEvent;
import com.gartetro.keep.KApplication;
import com.gartetro.keep.analytics.AnalyticsAPI;
import com.gartetro.keep.data.http.KeepCallback;
import com.gartetro.keep.data.model.course.TVCourseMapEntity;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AllCourseFragment extends BrowseFragment {
    /**
     * Replaced as a whole on each successful fetch, not merged.
     */
    private List<TVCourseMapEntity.DataEntity.CourseTag> courseTags = new ArrayList<>();
    /**
     * Created once and reused on every refresh, so the row's cards come from the same builder each
     * time.
     */
    private CourseTagRowData courseTagRowData;
    private ArrayObjectAdapter rowAdapter;
    /**
     * Counts attempts since the last success or give-up: the first call makes it 1, retries raise it to 6,
     * and the sixth failure resets it to 0 and stops.
     */
    private int requestCount = 0;

    public static AllCourseFragment newInstance() {
        return new AllCourseFragment();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Built before the first request so that addCards can test its size; it never holds more
        // than one ListRow.
        rowAdapter = new ArrayObjectAdapter(new ListRowPresenter());
        courseTagRowData = new CourseTagRowData();
        getCourseTags();
        setCardListener();
    }

    private void setCardListener() {
        this.setOnItemViewClickedListener((Presenter.ViewHolder itemViewHolder, Object item, RowPresenter.ViewHolder rowViewHolder, Row row) -> {
            TVCourseMapEntity.DataEntity.CourseTag data = (TVCourseMapEntity.DataEntity.CourseTag) item;
            Map<String, Object> map = new HashMap<>();
            // An exact, case-sensitive match records "all" in analytics, and any other name is
            // sent as is.
            if (data.getName().equals("all_course")) {
                map.put("type_name", "all");
            } else {
                map.put("type_name", ((TVCourseMapEntity.DataEntity.CourseTag) item).getName());
            }
            AnalyticsAPI.track("tv_type_click", map);

            // This test ignores case, so the name "All_Course" records "All_Course" in analytics
            // but sends "all_course" as tag_name.
            if (((TVCourseMapEntity.DataEntity.CourseTag) item).getName().equalsIgnoreCase("all_course")) {
                Intent intent = new Intent(getActivity(), ClassificationCourseActivity.class);
                intent.putExtra("tag_name", "all_course");
                startActivity(intent);
            } else {
                Intent intent = new Intent(getActivity(), ClassificationCourseActivity.class);
                intent.putExtra("tag_name", data.getName());
                startActivity(intent);
            }

        });
    }

    private void getCourseTags() {
        // Counted before the request is queued, so failure() sees this attempt in the total.
        requestCount++;
        KApplication.getRestDataSource().getTrainingService().getTVCourseMap().enqueue(new KeepCallback<TVCourseMapEntity>() {

            @Override
            public void success(TVCourseMapEntity mineItem) {
                requestCount = 0;
                courseTags = mineItem.getData().getCourseTypes();
                addCards(courseTags);
            }

            @Override
            public void failure(int code) {
                // retry a limited number of times before giving up
                if (requestCount > 5) {
                    requestCount = 0;
                } else {
                    // The retry starts right away with no delay and passes through the increment
                    // above.
                    getCourseTags();
                }
            }
        });
    }

    private void addCards(List<TVCourseMapEntity.DataEntity.CourseTag> courseTags) {
        // The response can arrive after the activity is gone; in that case nothing is drawn and no
        // events are posted.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // The first load installs the single row and sets the adapter; a refresh finds size 1 and
        // takes the else branch.
        if (rowAdapter.size() == 0) {
            HeaderItem gridHeader = new HeaderItem("");

            // add card
            rowAdapter.add(new ListRow(gridHeader, courseTagRowData.getCarRowData(courseTags)));
            setAdapter(rowAdapter);
        } else {
            // The return value is not used here; only row 0 is flagged as changed so that it
            // rebinds.
            courseTagRowData.getCarRowData(courseTags);
            rowAdapter.notifyArrayItemRangeChanged(0, 1);
        }

        // Posted after every load that is shown, whether first or refresh; a load dropped by the
        // guard above posts neither event.
        EventBus.getDefault().post(new KeyDownEvent());
        EventBus.getDefault().post(new ShowFragmentContainerEvent());

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate; refresh events are handled only between these two
        // calls.
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus picks this method by the name onEvent and the parameter type; it shares
     * requestCount with any fetch already in flight.
     */
    public void onEvent(RefreshAllCourseDataEvent refreshAllCourseDataEvent) {
        getCourseTags();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        // Headers are off because the single row's header has an empty title.
        setHeadersState(BrowseFragment.HEADERS_DISABLED);
    }
}
