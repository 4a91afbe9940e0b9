/*
 * Builds the home tab of a TV browse screen as a stack of card rows (suit, schedule, boot camp,
 * joined courses and recommended courses) from a HomeDataEntity, and sends card clicks to the
 * matching detail activity. Data arrives through updateUI, either called directly or from an
 * UpdateMyTrainEvent on the default EventBus. The bus is registered in onCreate and unregistered
 * in onDestroy. updateUI clears the cached entities and lists and refills them from the typed
 * sections. addPwDataCardRows then either builds the rows the first time or refreshes, removes or
 * appends them in place. The five row data helpers and the row adapter are created once in
 * onCreate and reused on every update, so onCreate must run before updateUI.
 */
package com.gartetro.androidtv.activity.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.leanback.app.BrowseFragment;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.HeaderItem;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.ListRowPresenter;
import androidx.leanback.widget.OnItemViewClickedListener;
import androidx.leanback.widget.OnItemViewSelectedListener;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.Row;
import androidx.leanback.widget.RowPresenter;

import com.google.gson.Gson;
import com.gartetro.androidtv.R;
import com.gartetro.androidtv.activity.bootcamp.BootCampActivity;
import com.gartetro.androidtv.activity.main.data.HomeBootCampCardRowData;
import com.gartetro.androidtv.activity.main.data.HomeScheduleCardRowData;
import com.gartetro.androidtv.activity.main.data.HomeSuitCardRowData;
import com.gartetro.androidtv.activity.main.data.PlanCardRowData;
import com.gartetro.androidtv.activity.main.data.RecommendCardRowData;
import com.gartetro.androidtv.activity.main.event.KeyDownEvent;
import com.gartetro.androidtv.activity.main.event.ShowMainFragmentEvent;
import com.gartetro.androidtv.activity.main.event.UpdateMyTrainEvent;
import com.gartetro.androidtv.activity.schedule.MyScheduleActivity;
import com.gartetro.androidtv.activity.suit.SuitDataHelper;
import com.gartetro.androidtv.activity.suit.SuitDetailActivity;
import com.gartetro.keep.analytics.AnalyticsAPI;
import com.gartetro.keep.common.utils.ToastUtils;
import com.gartetro.keep.data.model.home.HomeBootCampEntity;
import com.gartetro.keep.data.model.home.HomeDataEntity;
import com.gartetro.keep.data.model.home.HomeItemEntity;
import com.gartetro.keep.data.model.home.HomeJoinedPlanEntity;
import com.gartetro.keep.data.model.home.HomeSuitEntity;
import com.gartetro.keep.data.model.home.HomeTypeDataEntity;
import com.gartetro.keep.data.model.home.UserScheduleEntity;
import com.gartetro.keep.domain.utils.CaughtReportHandler;
import com.gartetro.keep.logger.KLog;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainFragment extends BrowseFragment {

    /**
     * Holds one ListRow per section that has data. getIndex finds rows here by header text, so
     * every item must be a ListRow whose header name is one of the five section strings.
     */
    private ArrayObjectAdapter rowAdapter;

    /**
     * The row data helpers turn the cached entities into each row's card adapter. On refresh the
     * same helper is asked again instead of a new row being built.
     */
    private HomeScheduleCardRowData scheduleCardRowData;

    private PlanCardRowData planCardRowData;

    private RecommendCardRowData recommendCardRowData;

    private HomeBootCampCardRowData bootCampCardRowData;

    private HomeSuitCardRowData suitCardRowData;

    /**
     * These section caches are filled by updateUI and emptied by resetData. A null or empty value
     * means the section's row is left out or removed.
     */
    private final List<HomeJoinedPlanEntity> planList = new ArrayList<>();

    private final List<HomeItemEntity> recommendList = new ArrayList<>();

    private UserScheduleEntity homeInitSchedule = null;

    private final List<HomeBootCampEntity> homeBootCampEntityList = new ArrayList<>();

    private HomeSuitEntity homeSuitEntity = null;

    /**
     * The host activity, captured in onCreate, is used to start every detail activity from the
     * click handlers.
     */
    private Context context;

    /**
     * Holds the id of the focused joined-plan card. It is null until the first selection and
     * becomes an empty string when focus moves to any other card type.
     */
    private String selectedPlanId;

    public String getSelectedPlanId() {
        return selectedPlanId;
    }

    public static MainFragment newInstance() {
        return new MainFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //注册EventBus
        EventBus.getDefault().register(this);
        context = getActivity();
        setHeadersState(HEADERS_DISABLED); // 没有焦点的情况下，状态
        // The adapter is created here but is attached only once the first data produces rows.
        rowAdapter = new ArrayObjectAdapter(new ListRowPresenter());
        scheduleCardRowData = new HomeScheduleCardRowData();
        planCardRowData = new PlanCardRowData();
        recommendCardRowData = new RecommendCardRowData();
        bootCampCardRowData = new HomeBootCampCardRowData();
        suitCardRowData = new HomeSuitCardRowData();
        setupClickListener();
    }


    /**
     * 更新HomeTab界面UI
     */
    public void updateUI(HomeDataEntity homeDataEntity) {
        // Clearing first means a section missing from this payload disappears on refresh rather
        // than keeping stale data.
        resetData();
        // For suit and schedule, the last non-null entry of that type wins. List sections are
        // appended to, so two entries of the same type combine their items. Unknown types are
        // ignored.
        for (HomeTypeDataEntity item : homeDataEntity.getData()) {
            switch (item.getType()) {
                case "suit":
                    if (item.getSuit() != null)
                        homeSuitEntity = item.getSuit();
                    break;
                case "joinedScheduleV2":
                    if (item.getUserSchedule() != null)
                        homeInitSchedule = item.getUserSchedule();
                    break;
                case "joinedBootcamp":
                    homeBootCampEntityList.addAll(item.getUserBootcamps());
                    break;
                case "joinedCourse":
                    planList.addAll(item.getPlans());
                    break;
                case "course":
                    recommendList.addAll(item.getData());
                    break;
                default:
                    break;
            }
        }
        addPwDataCardRows();
    }

    /**
     * 重置数据
     */
    private void resetData() {
        homeSuitEntity = null;
        homeInitSchedule = null;
        homeBootCampEntityList.clear();
        planList.clear();
        recommendList.clear();
    }

    private void setupClickListener() {
        setOnItemViewClickedListener(new ItemViewClickedListener()); // 监听点击
        setOnItemViewSelectedListener(new ItemViewSelectedListener()); //监听选中
    }


    private void addPwDataCardRows() {
        // Updates can arrive after the host activity has gone. Leaving early skips both the row
        // changes and the two events posted at the end.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // The first build adds rows in a fixed order: suit, schedule, boot camp, course,
        // recommend. Each header id equals its position; for example, with no suit and no schedule
        // the boot camp row gets id 0.
        if (rowAdapter.size() == 0) { //创建新数据
            if (homeSuitEntity != null) {
                HeaderItem suitCardHeader = new HeaderItem(rowAdapter.size(), getString(R.string.my_suit));
                rowAdapter.add(new ListRow(suitCardHeader, suitCardRowData.getCarRowData(homeSuitEntity)));
            }
            if (homeInitSchedule != null) {
                HeaderItem scheduleCardHeader = new HeaderItem(rowAdapter.size(), getString(R.string.my_schedule));
                rowAdapter.add(new ListRow(scheduleCardHeader, scheduleCardRowData.getCarRowData(homeInitSchedule)));
            }
            if (homeBootCampEntityList.size() > 0) {
                HeaderItem bootCampHeader = new HeaderItem(rowAdapter.size(), getString(R.string.my_bootcamp));
                rowAdapter.add(new ListRow(bootCampHeader, bootCampCardRowData.getCarRowData(homeBootCampEntityList)));
            }
            if (planList.size() > 0) {
                HeaderItem planCardHeader = new HeaderItem(rowAdapter.size(), getString(R.string.my_course));
                rowAdapter.add(new ListRow(planCardHeader, planCardRowData.getCarRowData(planList)));
            }
            if (recommendList.size() > 0) {
                HeaderItem recommendCardHeader = new HeaderItem(rowAdapter.size(), getString(R.string.recommend_course));
                rowAdapter.add(new ListRow(recommendCardHeader, recommendCardRowData.getCarRowData(recommendList)));
            }
            // The adapter is attached only once, and later builds reuse the attached adapter.
            if (getAdapter() == null) {
                setAdapter(rowAdapter);
            }
        } else {
            // Positions are looked up by localized header text before any change. A value of -1
            // means the row is absent and will be appended if its data is now present.
            int hasSuit = getIndex(getString(R.string.my_suit));
            int hasSchedule = getIndex(getString(R.string.my_schedule));
            int hasBootCamp = getIndex(getString(R.string.my_bootcamp));
            int hasPlan = getIndex(getString(R.string.my_course));
            int hasRecommend = getIndex(getString(R.string.recommend_course));

            // rows added or removed above shift positions, so removals look the row up again
            if (hasSuit != -1) {
                // The existing row is kept. The helper is asked for the new data but its result is
                // not used, and every row is reported as changed so the list rebinds.
                if (homeSuitEntity != null) {
                    suitCardRowData.getCarRowData(homeSuitEntity);
                    rowAdapter.notifyArrayItemRangeChanged(0, rowAdapter.size());
                } else {
                    // Suit is handled first, so its recorded position is still accurate when it is
                    // removed.
                    rowAdapter.removeItems(hasSuit, 1);
                }
            } else {
                // addSuitRow inserts at position 0, keeping suit on top. The other add helpers
                // append, so a row that reappears lands at the bottom; for example, a returning
                // schedule row follows the course rows.
                addSuitRow();
            }
            if (hasSchedule != -1) {
                if (homeInitSchedule != null) {
                    scheduleCardRowData.getCarRowData(homeInitSchedule);
                    rowAdapter.notifyArrayItemRangeChanged(0, rowAdapter.size());
                } else {
                    rowAdapter.removeItems(getIndex(getString(R.string.my_schedule)), 1);
                }
            } else {
                addScheduleRow();
            }

            //update bootcamp
            if (hasBootCamp != -1) {
                if (homeBootCampEntityList.size() > 0) {
                    bootCampCardRowData.getCarRowData(homeBootCampEntityList);
                    rowAdapter.notifyArrayItemRangeChanged(0, rowAdapter.size());
                } else {
                    rowAdapter.removeItems(getIndex(getString(R.string.my_bootcamp)), 1);
                }
            } else {
                addBootCamp();
            }

            //update plan
            if (hasPlan != -1) {
                if (planList.size() > 0) {
                    planCardRowData.getCarRowData(planList);
                    rowAdapter.notifyArrayItemRangeChanged(0, rowAdapter.size());
                } else {
                    rowAdapter.removeItems(getIndex(getString(R.string.my_course)), 1);
                }
            } else {
                addPlanRow();
            }
            //update recommend
            if (hasRecommend != -1) {
                if (recommendList.size() > 0) {
                    recommendCardRowData.getCarRowData(recommendList);
                    rowAdapter.notifyArrayItemRangeChanged(0, rowAdapter.size());
                } else {
                    rowAdapter.removeItems(getIndex(getString(R.string.recommend_course)), 1);
                }
            } else {
                addRecommendRow();
            }

        }
        // Both events go out after either the build or the refresh, so listeners see the rows in
        // their new state.
        EventBus.getDefault().post(new KeyDownEvent());
        EventBus.getDefault().post(new ShowMainFragmentEvent());
    }


    /**
     * Appends the recommend row when there is data. Unlike the other add helpers, any exception
     * here is passed to CaughtReportHandler instead of propagating.
     */
    private void addRecommendRow(){
        try {
            if (recommendList.size() > 0) {
                HeaderItem recommendCardHeader = new HeaderItem(rowAdapter.size(), getString(R.string.recommend_course));
                rowAdapter.add(new ListRow(recommendCardHeader, recommendCardRowData.getCarRowData(recommendList)));
            }
        } catch (Exception e) {
            CaughtReportHandler.caughtReport(e);
        }
    }

    /**
     * The add helpers repeat the first-build steps but run only when their row was absent. The
     * header id is the size before adding, which is the row's position when it is appended.
     */
    private void addPlanRow(){
        if(planList.size() > 0){
            HeaderItem planCardHeader = new HeaderItem(rowAdapter.size(), getString(R.string.my_course));
            rowAdapter.add(new ListRow(planCardHeader, planCardRowData.getCarRowData(planList)));
        }
    }

    private void addScheduleRow(){
        if(homeInitSchedule!=null){
            HeaderItem scheduleCardHeader = new HeaderItem(rowAdapter.size(), getString(R.string.my_schedule));
            rowAdapter.add(new ListRow(scheduleCardHeader, scheduleCardRowData.getCarRowData(homeInitSchedule)));
        }
    }

    /**
     * The header id is the row count before insertion even though the row goes to position 0, so
     * after this call the ids no longer match positions.
     */
    private void addSuitRow(){
        if(homeSuitEntity != null){
            HeaderItem suitCardHeader = new HeaderItem(rowAdapter.size(), getString(R.string.my_suit));
            rowAdapter.add(0, new ListRow(suitCardHeader, suitCardRowData.getCarRowData(homeSuitEntity)));
        }
    }


    private void addBootCamp(){
        if(homeBootCampEntityList.size() > 0){
            HeaderItem bootcampCardHeader = new HeaderItem(rowAdapter.size(), getString(R.string.my_bootcamp));
            rowAdapter.add(new ListRow(bootcampCardHeader, bootCampCardRowData.getCarRowData(homeBootCampEntityList)));
        }
    }


    /**
     * Scans linearly and returns the first row whose header name equals tag, or -1 if none does.
     * Each item is cast to ListRow.
     */
    private int getIndex(String tag) {
        int index = -1;
        for (int i = 0; i < rowAdapter.size(); i++) {
            ListRow listRow = (ListRow) rowAdapter.get(i);
            if (listRow.getHeaderItem().getName().equals(tag)) {
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * Dispatches on the clicked card's entity class. A card of any other class is only logged.
     */
    private class ItemViewClickedListener implements OnItemViewClickedListener {

        @Override
        public void onItemClicked(Presenter.ViewHolder itemViewHolder, Object item,
                                  RowPresenter.ViewHolder rowViewHolder, Row row) {
            if (item instanceof HomeItemEntity) {
                HomeItemEntity item1 = (HomeItemEntity) item;
                handleRecommendCourse(item1);
            } else if (item instanceof HomeJoinedPlanEntity) {
                HomeJoinedPlanEntity item1 = (HomeJoinedPlanEntity) item;
                handlePlanCourse(item1);
            } else if (item instanceof UserScheduleEntity) {
                // The clicked schedule card itself is not passed on; the cached homeInitSchedule
                // is opened instead.
                handleScheduleData();
            } else if (item instanceof HomeBootCampEntity) {
                HomeBootCampEntity item1 = (HomeBootCampEntity) item;
                handlerBootCampData(item1);
            } else if (item instanceof HomeSuitEntity) {
                HomeSuitEntity item1 = (HomeSuitEntity) item;
                handlerSuitData(item1);
            } else {
                KLog.d("Item: ", item.toString());
            }
        }
    }

    /**
     * Opens the boot camp screen only in the inProgress or restDay state, passing the entity as
     * JSON with type 2. Any other state shows a toast.
     */
    private void handlerBootCampData(HomeBootCampEntity item) {
        if (item.getBootcampState().equals("inProgress") || item.getBootcampState().equals("restDay")) {
            Intent intent = new Intent(context, BootCampActivity.class);
            intent.putExtra("HOME_BOOTCAMP", new Gson().toJson(item));
            intent.putExtra("type", 2);
            context.startActivity(intent);
        } else {
            ToastUtils.show(R.string.bootcamp_not_start);
        }
    }

    /**
     * Opens suit detail with the entity as JSON and type 3 when SuitDataHelper.isLock returns
     * false for its start date. Otherwise it shows a toast.
     */
    private void handlerSuitData(HomeSuitEntity item) {
        if (!SuitDataHelper.isLock(item.getStartDate(), 0)) {
            Intent intent = new Intent(context, SuitDetailActivity.class);
            intent.putExtra("HOME_SUIT", new Gson().toJson(item));
            intent.putExtra("type", 3);
            context.startActivity(intent);
        } else {
            ToastUtils.show(R.string.suit_not_start);
        }
    }

    /**
     * Type 1 marks the schedule screen. With no cached schedule, only a log line is written.
     */
    private void handleScheduleData() {
        if (homeInitSchedule != null) {
            Intent intent = new Intent(context, MyScheduleActivity.class);
            intent.putExtra("HOME_SCHEDULE", new Gson().toJson(homeInitSchedule));
            intent.putExtra("type", 1);
            context.startActivity(intent);
        } else {
            KLog.d("MainFragment", "读取数据失败，请退出重试");
        }
    }

    /**
     * Tracks the click with plan_id, reporting the all_recommend card as all. It then opens the
     * full recommended list for that card, or course details with type 0 for any other card.
     */
    private void handleRecommendCourse(HomeItemEntity item) {
        Map<String, Object> map = new HashMap<String, Object>();
        if (item.getId().equals("all_recommend")) {
            map.put("plan_id", "all");
        } else {
            map.put("plan_id", item.getId());
        }
        AnalyticsAPI.track("tv_rec_plan_click", map);
        // This check ignores case, while the analytics check above is an exact match.
        if (item.getId().equalsIgnoreCase("all_recommend")) {
            Intent intent = new Intent(getActivity(), ClassificationCourseActivity.class);
            intent.putExtra("tag_name", "all_recommend");
            context.startActivity(intent);
        } else {
            Intent intent = new Intent(context, TrainDetailsActivity.class);
            intent.putExtra("planId", item.getId());
            intent.putExtra("planPicture", item.getPicture());
            intent.putExtra("planName", item.getTitle());
            intent.putExtra("type", 0);
            context.startActivity(intent);
        }
    }

    /**
     * Opens the same details screen as a recommended course and also passes the plan difficulty.
     */
    private void handlePlanCourse(HomeJoinedPlanEntity item) {
        Intent intent = new Intent(context, TrainDetailsActivity.class);
        intent.putExtra("planId", item.getId());
        intent.putExtra("planPicture", item.getPicture());
        intent.putExtra("planName", item.getName());
        intent.putExtra("planDifficult", item.getDifficulty());
        intent.putExtra("type", 0);
        context.startActivity(intent);
    }

    /**
     * Runs on every focus change, keeping selectedPlanId in step with the focused card for callers
     * of getSelectedPlanId.
     */
    private class ItemViewSelectedListener implements OnItemViewSelectedListener {
        @Override
        public void onItemSelected(Presenter.ViewHolder itemViewHolder, Object item,
                                   RowPresenter.ViewHolder rowViewHolder, Row row) {
            if (item instanceof HomeJoinedPlanEntity) {
                MainFragment.this.selectedPlanId = ((HomeJoinedPlanEntity) item).getId();
            } else {
                MainFragment.this.selectedPlanId = "";
            }
        }
    }

    /**
     * EventBus delivers UpdateMyTrainEvent here through its onEvent naming rule. The event takes
     * the same reset-and-rebuild path as a direct updateUI call.
     */
    public void onEvent(UpdateMyTrainEvent event) {
        updateUI(event.getHomeDataEntity());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so the bus stops delivering events to a
        // destroyed fragment.
        EventBus.getDefault().unregister(this);
    }
}
