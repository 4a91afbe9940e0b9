/*
 * A four-column grid of courses for the category named by the activity's tag_name extra. onCreate
 * installs the grid and its adapter and then starts one of three requests: recommended plans for
 * "all_recommend", the by-type endpoint with an empty type for "all_course", or the by-type
 * endpoint with the tag itself. On success the result is stored in courseLists and added to the
 * grid. Choosing a card opens the training detail screen with that course's fields as extras.
 */
package com.gartetro.androidtv.activity.main;

import android.content.Intent;
import android.os.Bundle;
import androidx.leanback.app.VerticalGridFragment;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.Row;
import androidx.leanback.widget.RowPresenter;
import androidx.leanback.widget.VerticalGridPresenter;

import com.gartetro.androidtv.R;
import com.gartetro.androidtv.activity.main.presenter.CourseItemPresenter;
import com.gartetro.keep.KApplication;
import com.gartetro.keep.common.utils.ToastUtils;
import com.gartetro.keep.data.http.KeepCallback;
import com.gartetro.keep.data.model.course.CourseDataWithStringList;
import com.gartetro.keep.data.model.course.CourseEntity;
import com.gartetro.keep.data.model.course.RecommendTrainEntity;

import java.util.ArrayList;
import java.util.List;

public class ClassificationCourseFragment extends VerticalGridFragment {
    /**
     * Passed to VerticalGridPresenter as the leanback focus zoom setting.
     */
    private static final int ZOOM_FACTOR = 2;
    private static final int COLUMNS = 4;

    private ArrayObjectAdapter rowsAdapter;
    private List<CourseDataWithStringList> courseLists = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is the extra AllCourseFragment puts on the intent; the tests below ignore case.
        String typeName = getActivity().getIntent().getStringExtra("tag_name");
        // It must run before any request, because each success callback adds to rowsAdapter.
        setupRowAdapter();
        if (typeName.equalsIgnoreCase("all_recommend")) {
            setupAllRecommendData();
        } else if (typeName.equalsIgnoreCase("all_course")) {
            setupAllCourseData();
        } else {
            setupTypeData();
        }

        setupListener();
    }

    private void setupRowAdapter() {
        VerticalGridPresenter gridPresenter = new VerticalGridPresenter(ZOOM_FACTOR);
        gridPresenter.setNumberOfColumns(COLUMNS);
        setGridPresenter(gridPresenter);

        CourseItemPresenter cellPresenter = new CourseItemPresenter();
        rowsAdapter = new ArrayObjectAdapter(cellPresenter);
        setAdapter(rowsAdapter);
    }

    private void setupListener() {
        setOnItemViewClickedListener((Presenter.ViewHolder itemViewHolder, Object item, RowPresenter.ViewHolder rowViewHolder, Row row) -> {
            // While no response has been stored, a click shows a toast and opens nothing.
            if (courseLists == null || courseLists.size() <= 0) {
                ToastUtils.show(R.string.use_app);
                return;
            }
            CourseDataWithStringList data = (CourseDataWithStringList) item;
            Intent intent = new Intent(getActivity(), TrainDetailsActivity.class);
            // Each extra comes from the clicked item, not from courseLists.
            intent.putExtra("planId", data.get_id());
            intent.putExtra("planPicture", data.getPicture());
            intent.putExtra("planName", data.getName());
            intent.putExtra("planDifficult", data.getDifficulty());
            intent.putExtra("type", 0);
            getActivity().startActivity(intent);
        });
    }

    private void setupTypeData() {
        // Reads tag_name from the intent again rather than using the value checked in onCreate.
        KApplication.getRestDataSource().getTrainingService().getCourseByTypeForTv(getActivity().getIntent().getStringExtra("tag_name")).enqueue(new KeepCallback<CourseEntity>() {
            @Override
            public void success(CourseEntity courseEntity) {
                courseLists = courseEntity.getData().getResults().getData();
                setupAdapter();

            }
        });
    }

    private void setupAllRecommendData() {
        KApplication.getRestDataSource().getTrainingService().getRecommendTrain().enqueue(new KeepCallback<RecommendTrainEntity>() {
            @Override
            public void success(RecommendTrainEntity recommendTrainEntity) {
                courseLists = recommendTrainEntity.getData().getPlans();
                setupAdapter();
            }
        });
    }

    private void setupAllCourseData() {
        // This uses the same endpoint as setupTypeData, with an empty type name in place of the
        // tag.
        KApplication.getRestDataSource().getTrainingService().getCourseByTypeForTv("").enqueue(new KeepCallback<CourseEntity>() {
            @Override
            public void success(CourseEntity courseEntity) {
                courseLists = courseEntity.getData().getResults().getData();
                setupAdapter();

            }
        });
    }

    private void setupAdapter() {
        // Inserts at index 0; since each instance makes only one request, the empty grid is filled
        // once.
        rowsAdapter.addAll(0, courseLists);
    }
}
