/*
 * Runs the TV home screen: a tab bar of up to three buttons (my courses, all courses, settings)
 * over a container that holds one fragment per tab, found again by its tag. The login state read
 * at creation decides whether the my-courses tab exists, and so shifts every tab index by one.
 * Home data reaches the activity through the presenter callbacks, which pick either the empty page
 * or the my-courses fragment. Remote-control keys are handled in onKeyDown to move the highlight
 * and focus between the tab bar and the content. EventBus events from elsewhere refresh data, show
 * the container or close the activity.
 */
package com.gartetro.androidtv.activity.main;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.leanback.app.BrowseFragment;
import androidx.collection.ArrayMap;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gartetro.androidtv.R;
import com.gartetro.androidtv.activity.main.event.KeyDownEvent;
import com.gartetro.androidtv.activity.main.event.LoginOrLogoutCloseActivityEvent;
import com.gartetro.androidtv.activity.main.event.RefreshMainDataEvent;
import com.gartetro.androidtv.activity.main.event.ShowFragmentContainerEvent;
import com.gartetro.androidtv.activity.main.event.ShowMainFragmentEvent;
import com.gartetro.androidtv.activity.main.event.UpdateMyTrainEvent;
import com.gartetro.androidtv.mvp.presenter.train.impl.MainActivityPresenterImpl;
import com.gartetro.androidtv.mvp.view.train.MVPMainActivityView;
import com.gartetro.androidtv.utils.UpdateUtils;
import com.gartetro.androidtv.utils.file.SpWrapper;
import com.gartetro.androidtv.utils.schema.SchemaUtil;
import com.gartetro.keep.KApplication;
import com.gartetro.keep.analytics.AnalyticsAPI;
import com.gartetro.keep.common.utils.ToastUtils;
import com.gartetro.keep.commonui.widget.KeepAlertDialog;
import com.gartetro.keep.data.model.home.HomeDataEntity;
import com.gartetro.keep.data.model.home.HomeTypeDataEntity;
import com.gartetro.keep.domain.utils.EventLogWrapperUtil;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

public class MainActivity extends Activity implements MVPMainActivityView {

    //--------------------常量
    public static final String GET_HOME_DATA = "get_home_Data";
    /**
     * UPDATE_HOME_DATA is the request key sent when a RefreshMainDataEvent arrives; GET_HOME_DATA
     * is sent when tab 0 is selected while logged in, and QUIT_COURSE after a course is quit.
     */
    public static final String UPDATE_HOME_DATA = "refresh_home_data";
    public static final String INTENT_KEY_TYPE = "type";
    /**
     * Only TYPE_PLAN is used here, as fragment index 0, to look up the my-courses fragment; that
     * lookup only finds it when logged in, because tabs[0] is "all" otherwise.
     */
    public static final int TYPE_PLAN = 0;
    public static final int TYPE_SCHEDULE = 1;
    public static final int TYPE_BOOTCAMP = 2;
    public static final int TYPE_SUIT = 3;
    //--------------------常量

    @Bind(R.id.layout_tab)
    LinearLayout layoutTab;
    @Bind(R.id.layout_container)
    FrameLayout layoutContainer;
    @Bind(R.id.layout_empty)
    RelativeLayout layoutEmpty;
    @Bind(R.id.tab_my_course)
    Button tabMyCourse;
    @Bind(R.id.tab_all_course)
    Button tabAllCourse;
    @Bind(R.id.tab_setting)
    Button tabSetting;
    @Bind(R.id.divider_my_course)
    View dividerMyCourse;
    @Bind(R.id.divider_all_course)
    View dividerAllCourse;
    @Bind(R.id.divider_setting)
    View dividerSetting;
    @Bind(R.id.btn_add_course)
    Button btnAddCourse;

    //========================变量
    private String tab; // 记录点的tab
    private boolean isExit; // 按退出,临时标志
    /**
     * Fragment tags by tab index, set in initView: {my, all, setting} when logged in and {all,
     * setting} otherwise, so index 1 means a different tab in the two cases.
     */
    private String[] tabs;
    private FragmentManager fragmentManager;
    private MainActivityPresenterImpl presenter;
    /**
     * Starts at -1 so the first selectTab call always passes the index check, and
     * getFragmentByIndex returns null for it, so nothing is detached the first time.
     */
    private int showTabIndex = -1;  // 当前显示的fragment得index
    private HomeDataEntity homeDataEntity;  //  首页碎片数据返回实体
    /**
     * Cleared by the first showFragment call so that the initial tab display is not reported to
     * analytics.
     */
    private boolean isInit = true;  //  是否初始化
    /**
     * Set after the first KeyDownEvent is acted on, so the auto-focus into the content row happens
     * at most once.
     */
    private boolean isDown = false; //  是否按下tab的向下箭头,模拟系统
    /**
     * Recomputed by setTrainEmpty on every home-data callback; it stays true until data arrives.
     */
    private boolean isMyTrainEmpty = true; //  我的训练是否为空
    //========================变量

    //========================默认
    private static final String MY_COURSE = "my";
    private static final String ALL_COURSE = "all";
    private static final String SETTING = "setting";
    private static final String QUIT_COURSE = "quit_course";
    /**
     * Tag value that marks the one highlighted tab; setAllButtonNormal sets every tag to "" first,
     * so getTag().equals(...) in onKeyDown never sees null after initView.
     */
    private static final String SELECTED = "selected";
    //========================默认

    private boolean isLogin; //  应用启动时的登入态
    /**
     * Set when the activity was opened from a schema link, and then blocks the automatic focus
     * move in the KeyDownEvent handler.
     */
    private boolean isFromOutside = false;


    /**
     * Any message clears isExit; onKeyDown sends one 2000 ms after the first back press, which
     * closes the window for a second press that exits.
     */
    @SuppressLint("HandlerLeak")
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            isExit = false;
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Views must be bound before initClickListener and initView touch the tab buttons.
        ButterKnife.bind(this);
        UpdateUtils.checkUpdate(this);
        EventBus.getDefault().register(this);
        // initData must run before initView, because initView reads isLogin and calls the
        // presenter.
        initData();
        initClickListener();
        initView();
        // The launching intent is handled the same way as a later one, so a schema link works on
        // cold start too.
        onNewIntent(getIntent());
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * 获取首页碎片数据 成功回调
     *
     * @param homeDataEntity
     */
    @Override
    public void getHomeDataSuccess(HomeDataEntity homeDataEntity) {
        this.homeDataEntity = homeDataEntity;
        // setTrainEmpty dereferences homeDataEntity, so it must be assigned first.
        setTrainEmpty();
        if (isMyTrainEmpty) { // “我的训练”显示空页面
            showEmptyLayout();
            // Records tab 0 as shown even though no fragment was attached, so a repeat
            // selectTab(0) is ignored.
            showTabIndex = 0;
        } else {
            setFragment(0);
        }

    }

    /**
     * 刷新首页碎片数据 成功回调
     *
     * @param homeDataEntity
     */
    @Override
    public void refreshHomeDataSuccess(HomeDataEntity homeDataEntity) {
        // Reached after a RefreshMainDataEvent; a non-empty result is forwarded as
        // UpdateMyTrainEvent rather than rebuilding the fragment.
        this.homeDataEntity = homeDataEntity;
        setTrainEmpty();
        if (isMyTrainEmpty) { // “我的训练”显示空页面
            showEmptyLayout();
            // The empty page replaces the content, so focus moves to its add-course button,
            // leaving focus on a visible view.
            btnAddCourse.requestFocus();
        } else {
            EventBus.getDefault().post(new UpdateMyTrainEvent(homeDataEntity));
        }
    }

    /**
     * 取消订制课程，获取首页碎片数据成功回调
     * @param homeDataEntity
     */
    @Override
    public void quitHomeDataSuccess(HomeDataEntity homeDataEntity) {
        this.homeDataEntity = homeDataEntity;
        setTrainEmpty();

        if (isMyTrainEmpty) {   //  “我的训练”显示空页面
            showEmptyLayout();
            btnAddCourse.requestFocus();
        } else {
            // After quitting a course the existing my-courses fragment is updated in place;
            // nothing is added if it was never created.
            Fragment fragment = getFragmentByIndex(TYPE_PLAN);
            if (null != fragment && fragment instanceof MainFragment) {
                ((MainFragment) fragment).updateUI(homeDataEntity);
            }
        }
    }

    /**
     * 获取首页碎片数据失败回调
     */
    @Override
    public void getHomeDataFailure() {

    }

    /**
     * 取消订制课程成功回调
     *
     * @param planId
     */
    @Override
    public void quitCourseSuccess(String planId) {
        // Marks the plan as no longer joined in the local provider before reloading, so the reload
        // sees the new state.
        KApplication.getTrainDataProvider().getIsCollectionJoined().setAndSave(planId, false);
        presenter.getPwData(QUIT_COURSE);
    }




    /**
     * 初始化数据源
     */
    private void initData() {
        presenter = new MainActivityPresenterImpl(this);
        fragmentManager = getFragmentManager();
        // Logged in only when the stored "login_type" equals "0"; this is read once, and the
        // activity finishes on LoginOrLogoutCloseActivityEvent.
        isLogin = SpWrapper.COMMON.getValueFromKey("login_type").equals("0");
    }

    /**
     * 初始化view
     */
    private void initView() {
        if (!isLogin) {
            // “我订制得”不显示
            tabMyCourse.setVisibility(View.GONE);
            // The my-courses button is hidden, so indexes 0 and 1 now map to all courses and
            // settings.
            tabs = new String[]{ALL_COURSE, SETTING};
        } else { // 获取用户的姓名或者手机号
            presenter.getUserInfoTask();
            tabs = new String[]{MY_COURSE, ALL_COURSE, SETTING};
        }
        // Highlights and loads the first tab; when logged in this only fetches data, and the
        // fragment appears in getHomeDataSuccess.
        selectTab(0);
    }

    /**
     * 设置tab点击事件
     */
    private void initClickListener() {

        tabMyCourse.setOnClickListener(view -> selectTab(0));

        // Click indices follow the tabs array: all courses is index 1 when logged in and 0 when
        // not, and settings likewise shifts from 2 to 1.
        tabAllCourse.setOnClickListener(view -> selectTab(isLogin ? 1 : 0));

        tabSetting.setOnClickListener(view -> selectTab(isLogin ? 2 : 1));

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (null != intent) {
            // Only intents carrying fromSchema=true are acted on; their "UriFromSchema" string is
            // passed to SchemaUtil.
            boolean fromSchema = intent.getBooleanExtra("fromSchema", false);
            if (fromSchema) {
                SchemaUtil.openSchema(this, intent.getStringExtra("UriFromSchema"));
                isFromOutside = true;
            }
        }
    }

    /**
     * 遥控器按键处理
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // MENU offers to quit the plan selected in the my-courses fragment; quitCollection returns
        // silently when that is not possible.
        if (event.getKeyCode() == KeyEvent.KEYCODE_MENU) {
            quitCollection();
        } else if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
            // Back from inside the content does not exit: it re-highlights whichever tab carries
            // the SELECTED tag and moves focus to the tab bar.
            if (!layoutTab.isFocused()) {
                // 当前未选中tab,选中
                if (tabMyCourse.getTag().equals(SELECTED)) {
                    setMyCourseSelected();
                } else if (tabAllCourse.getTag().equals(SELECTED)) {
                    setAllCourseSelected();
                } else {
                    setSettingSelected();
                }
                return true;
            } else if (!isExit) {
                // First back press on the tab bar only warns and arms isExit; a second press
                // within 2000 ms reaches finish().
                isExit = true;
                ToastUtils.show(R.string.quit_app);
                mHandler.sendEmptyMessageDelayed(0, 2000);
                return false;
            } else {
                finish();
                return false;
            }
        } else if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP) {
            //向上键按下
            if (tabMyCourse.getTag().equals(SELECTED)) {
                // 向上键按下并且"我的训练"按钮为选中状态

                if (getFragmentByIndex(TYPE_PLAN) != null && ((BrowseFragment) getFragmentByIndex(TYPE_PLAN)).getSelectedPosition() == 0 || btnAddCourse.isFocused()) {
                    // && binds tighter than ||, so focus returns to the tab bar when the
                    // my-courses browse list is at row 0 or when the add-course button on the
                    // empty page has focus; deeper rows keep normal upward navigation.
                    setMyCourseSelected();
                }
            } else if (tabAllCourse.getTag().equals(SELECTED)) {
                setAllCourseSelected();
            } else {
                setSettingSelected();
            }
            // Returning false after re-highlighting leaves the key to default handling; the other
            // tabs re-highlight on any up press.
            return false;
        } else if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN) {
            //向下键按下
            if (layoutTab.isFocused()) {
                //  tab选中情况下向下切换
                if (tabMyCourse.getTag().equals(SELECTED)) {
                    // Turning the active tab white marks that focus is leaving the tab bar; a
                    // SELECTED tag and divider keep its selection.
                    setMyCourseWhite();
                    if (isMyTrainEmpty) { //  首页为空情况下,向下键按下
                        // With the empty page showing there is no content row, so focus goes
                        // straight to the add-course button.
                        btnAddCourse.requestFocus();
                    }
                } else if (tabAllCourse.getTag().equals(SELECTED)) {
                    setAllCourseWhite();
                } else {
                    setSettingWhite();
                }
            }
            // Down is never consumed here, so focus movement still happens by default.
            return false;
        } else if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT) {
            // 左键按下
            if (layoutTab.isFocused()) {//  tab选中情况下向左切换
                if (tabMyCourse.getTag().equals(SELECTED)) {
                    // 当前选中"训练",已是最左侧,不切换
                } else if (tabAllCourse.getTag().equals(SELECTED)) {
                    if (isLogin) { // 当前选中"课程",点击向左
                        selectTab(0);
                    }
                } else {
                    // 当前选中"我的"
                    if (isLogin) {
                        selectTab(1);
                    } else {
                        selectTab(0);
                    }
                }
                // Left is consumed even at the leftmost tab, so focus cannot leave the tab bar
                // sideways.
                return true;
            }
        } else if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT) {
            // 右键按下
            if (layoutTab.isFocused()) {//  tab选中情况下向右切换
                if (tabMyCourse.getTag().equals(SELECTED)) { // "作为选中"
                    selectTab(1);
                } else if (tabAllCourse.getTag().equals(SELECTED)) {
                    if (isLogin) {
                        selectTab(2);
                        // 当前点击"课程",点击向右
                    } else {
                        selectTab(1);
                    }
                }
                // Right on the settings tab matches no branch but is still consumed, keeping focus
                // on the tab bar.
                return true;
            }
        }
        // Only left/right outside the tab bar, and keys not listed above, fall through to the
        // default handler.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 取消订制套课
     */
    private void quitCollection() {
        // Quitting needs the my-courses fragment to exist and be a MainFragment, because the plan
        // id comes from its current selection.
        if (getFragmentByIndex(TYPE_PLAN) == null) {
            return;
        }
        if (!(getFragmentByIndex(TYPE_PLAN) instanceof MainFragment)) {
            return;
        }
        String planId = ((MainFragment) getFragmentByIndex(TYPE_PLAN)).getSelectedPlanId();
        // Nothing happens when logged out or when no plan is selected (empty id); the dialog only
        // calls presenter.quitCourse on the positive button.
        if (isLogin && !TextUtils.isEmpty(planId)) {
            KeepAlertDialog keepAlertDialog = new KeepAlertDialog.Builder(this)
                    .title(R.string.reminder)
                    .content(R.string.quit_plan_tip)
                    .positiveText(R.string.quit)
                    .negativeText(R.string.think)
                    .isFullScreenStyle(false)
                    .onPositive((dialog, action) -> presenter.quitCourse(planId))
                    .build();
            // Confirming leads to quitCourseSuccess, then a QUIT_COURSE reload, then
            // quitHomeDataSuccess.
            keepAlertDialog.show();
        }
    }

    /**
     * 点击tab
     *
     * @param type 类型
     */
    private void selectTab(int type) {
        // Selecting the tab already shown does nothing, which also stops the key handler from
        // reloading on repeated presses.
        if (type != showTabIndex && !isFinishing()) {
            setButtonSelected(type);
            // The logged-in my-courses tab needs fresh home data first, so it is loaded through
            // the presenter instead of being shown directly.
            if (type == 0 && isLogin) { // tab点击 显示我的课程
                presenter.getPwData(GET_HOME_DATA);
            } else {
                setFragment(type); // 各个tab 点击事件加载
            }
        }
    }

    /**
     * 显示空界面
     */
    private void showEmptyLayout() {
        // The empty page and the fragment container are shown one at a time; showFragmentContainer
        // switches back on ShowFragmentContainerEvent.
        layoutEmpty.setVisibility(View.VISIBLE);
        layoutContainer.setVisibility(View.GONE);
    }


    /**
     * 显示碎片
     *
     * @param index
     */
    private void setFragment(int index) {
        // Fragment transactions are skipped once the activity is finishing.
        if (isFinishing()) {
            return;
        }
        FragmentTransaction ft = fragmentManager.beginTransaction();
        // The old fragment is detached with the old index before showTabIndex changes, and the new
        // one is attached in the same transaction.
        hideFragment(showTabIndex, ft);
        showTabIndex = index;
        showFragment(showTabIndex, ft);
        // Allowing state loss lets the switch go through even if it comes after state was saved,
        // for example from a delayed callback.
        ft.commitAllowingStateLoss();

        // A synthetic DPAD_UP after 100 ms runs onKeyDown's up branch, which re-highlights the
        // selected tab and moves focus to the tab bar once the fragment is in place.
        new Handler().postDelayed(() -> MainActivity.this.onKeyDown(KeyEvent.KEYCODE_DPAD_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP)), 100);
    }

    /**
     * 根据首页数据计算isMyTrainEmpty
     */
    private void setTrainEmpty() {
        // Starts at empty and flips to false on the first section with content; for example a
        // "course" section with 0 items plus a non-null "suit" gives false, while unknown section
        // types are ignored.
        isMyTrainEmpty = true;
        // Requires homeDataEntity and its data list to be set; every caller assigns the entity
        // just before this call.
        for (HomeTypeDataEntity homeTypeDataEntity : homeDataEntity.getData()) {
            switch (homeTypeDataEntity.getType()) {
                case "course":
                    if (homeTypeDataEntity.getData() != null && homeTypeDataEntity.getData().size() != 0) {
                        isMyTrainEmpty = false;
                    }
                    break;

                case "joinedCourse":
                    if (homeTypeDataEntity.getPlans() != null && homeTypeDataEntity.getPlans().size() != 0) {
                        isMyTrainEmpty = false;
                    }
                    break;

                case "joinedBootcamp":
                    if (homeTypeDataEntity.getUserBootcamps() != null && homeTypeDataEntity.getUserBootcamps().size() != 0) {
                        isMyTrainEmpty = false;
                    }
                    break;

                case "joinedScheduleV2":
                    if (homeTypeDataEntity.getSchedule() != null) {
                        isMyTrainEmpty = false;
                    }
                    break;

                case "suit":
                    if (homeTypeDataEntity.getSuit() != null) {
                        isMyTrainEmpty = false;
                    }
                    break;
            }
        }
    }

    /**
     * 隐藏碎片
     *
     * @param index
     * @param ft
     */
    private void hideFragment(int index, FragmentTransaction ft) {
        Fragment fragment = getFragmentByIndex(index);
        if (null != fragment) {
            // Detach destroys the fragment's view but keeps it in the manager under its tag, so
            // showFragment can attach it again later.
            ft.detach(fragment);
        }
    }

    /**
     * 根据index获取fragment
     *
     * @param index 当前点击的是第几个tab
     * @return
     */
    private Fragment getFragmentByIndex(int index) {
        // Out-of-range indexes, including the initial -1, give null instead of an array error.
        return !(index < 0 || index >= tabs.length) ? fragmentManager.findFragmentByTag(tabs[index]) : null;
    }

    /**
     * 显示碎片
     *
     * @param index 位置
     * @param ft    碎片Transaction
     */
    private void showFragment(int index, FragmentTransaction ft) {
        Fragment fragment = getFragmentByIndex(index);
        if (fragment == null) {
            // The fragment class for each index follows the tabs array layout, so a fragment is
            // added under the tag of its own tab.
            if (isLogin) {
                switch (index) {
                    case 0:
                        fragment = MainFragment.newInstance();
                        break;
                    case 1:
                        fragment = AllCourseFragment.newInstance();
                        break;
                    case 2:
                        fragment = SettingFragment.newInstance();
                        break;
                }
            } else {
                switch (index) {
                    case 0:
                        fragment = AllCourseFragment.newInstance();
                        break;
                    case 1:
                        fragment = SettingFragment.newInstance();
                        break;
                }
            }
            // Newly created fragments are added under their tab tag, which is how
            // getFragmentByIndex finds them later.
            ft.add(R.id.layout_container, fragment, tabs[index]);
            //  保证切换我的训练
            updateMainFragment(fragment);
        } else {
            ft.attach(fragment);
            // A reattached MainFragment stays hidden until ShowMainFragmentEvent shows it.
            if (fragment instanceof MainFragment) {
                ft.hide(fragment);
            }
            updateMainFragment(fragment);
        }

        // The shown tag is kept for analytics and for getTabName.
        tab = fragment.getTag();

        if (isInit) {
            isInit = false;
        } else {
            // Every tab change after the first, except to settings, is reported as
            // "tv_page_dashboard" with the tab tag.
            if (!tab.equals(SETTING)) {
                Map<String, Object> params = new ArrayMap<>();
                params.put("refer", "tv_page_dashboard");
                params.put("tab", tab);
                AnalyticsAPI.track("tv_page_dashboard", params);
            }
        }
    }

    /**
     * 显示FragmentContainer显示界面
     */
    private void showFragmentContainer() {
        // Reverses showEmptyLayout.
        layoutEmpty.setVisibility(View.GONE);
        layoutContainer.setVisibility(View.VISIBLE);
    }

    /**
     * 更新碎片
     *
     * @param fragment 碎片fragment
     */
    private void updateMainFragment(Fragment fragment) {

        // The update is delayed 50 ms so it runs after the just-committed transaction has attached
        // the fragment; fragments that are not MainFragment are ignored.
        new Handler().postDelayed(() -> {

            if (fragment instanceof MainFragment) {
                ((MainFragment) fragment).updateUI(homeDataEntity);
            }

        }, 50);
    }

    /**
     * "训练"按钮为白色
     */
    private void setMyCourseWhite() {
        // White text removes the green highlight but leaves the tag and divider, so the tab is
        // still the selected one.
        tabMyCourse.setTextColor(getResources().getColor(R.color.white));
    }

    private void setAllCourseWhite() {
        tabAllCourse.setTextColor(getResources().getColor(R.color.white));
    }

    private void setSettingWhite() {
        tabSetting.setTextColor(getResources().getColor(R.color.white));
    }

    /**
     * 设置训练被选中
     */
    private void setMyCourseSelected() {
        // Selection is shown by the SELECTED tag, larger 20 text size, green color and divider;
        // focus then moves to the tab bar.
        tabMyCourse.setTag(SELECTED);
        tabMyCourse.setTextSize(20);
        tabMyCourse.setTextColor(getResources().getColor(R.color.data_center_green));
        dividerMyCourse.setVisibility(View.VISIBLE);
        layoutTab.requestFocus();
    }

    private void setAllCourseSelected() {
        tabAllCourse.setTag(SELECTED);
        tabAllCourse.setTextSize(20);
        tabAllCourse.setTextColor(getResources().getColor(R.color.data_center_green));
        dividerAllCourse.setVisibility(View.VISIBLE);
        layoutTab.requestFocus();
    }

    private void setSettingSelected() {
        tabSetting.setTag(SELECTED);
        tabSetting.setTextSize(20);
        tabSetting.setTextColor(getResources().getColor(R.color.data_center_green));
        dividerSetting.setVisibility(View.VISIBLE);
        layoutTab.requestFocus();
    }

    /**
     * 设置所有button恢复normal
     */
    private void setAllButtonNormal() {
        // Resets all three tabs to unselected, 17 text size and white, including the hidden
        // my-courses button.
        tabMyCourse.setTag("");
        tabMyCourse.setTextSize(17);
        tabMyCourse.setTextColor(getResources().getColor(R.color.white));
        dividerMyCourse.setVisibility(View.GONE);

        tabAllCourse.setTag("");
        tabAllCourse.setTextSize(17);
        tabAllCourse.setTextColor(getResources().getColor(R.color.white));
        dividerAllCourse.setVisibility(View.GONE);

        tabSetting.setTag("");
        tabSetting.setTextSize(17);
        tabSetting.setTextColor(getResources().getColor(R.color.white));
        dividerSetting.setVisibility(View.GONE);
    }

    /**
     * 设置button为选中状态
     *
     * @param type _tab的位置
     */
    private void setButtonSelected(int type) {
        // Clears every tab before highlighting one, so at most one tab carries the SELECTED tag;
        // the index is mapped through the same login-dependent layout as tabs.
        setAllButtonNormal();
        if (isLogin) {
            switch (type) {
                case 0:
                    setMyCourseSelected();
                    break;
                case 1:
                    setAllCourseSelected();
                    break;
                case 2:
                    setSettingSelected();
                    break;
            }
        } else {
            switch (type) {
                case 0:
                    setAllCourseSelected();
                    break;
                case 1:
                    setSettingSelected();
                    break;
            }
        }
    }

    /**
     * 添加课程按钮点击回调
     */
    @OnClick(R.id.btn_add_course)
    void addCourseOnClick() {
        // Index 1 is all courses in the logged-in layout, where the empty page with this button
        // appears.
        selectTab(1);
    }


    /**
     * resume
     */
    @Override
    protected void onResume() {
        super.onResume();
        // The event log wrapper is given every resume and pause of this activity.
        EventLogWrapperUtil.onResume(this);
    }

    /**
     * pause
     */
    @Override
    protected void onPause() {
        super.onPause();
        EventLogWrapperUtil.onPause(this);
    }


    /**
     * destroy
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register call in onCreate so the bus stops delivering events to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    //===============================事件订阅送==================================//

    /**
     * 向下点击事件,自定义view点击获得焦点
     */
    public void onEventMainThread(KeyDownEvent event) {
        // （isLogin&&isMyTrainEmpty || !isLogin） 首页为空，跳转选中无效,首先判断是否登入成功
        if (!isDown && (isLogin == false || isMyTrainEmpty == false) && !isFromOutside) {
            // Skipped for a logged-in user with empty training (no content row to focus) and for
            // schema launches; the 300 ms delay lets the row_content view be created before focus
            // is requested.
            new Handler().postDelayed(() -> {
                View view = findViewById(R.id.row_content);
                if (view != null) {
                    view.setFocusable(true);
                    view.requestFocus();
                    view.setSelected(true);
                    if (isLogin) {
                        setMyCourseWhite();
                    } else {
                        setAllCourseWhite();
                    }
                }
            }, 300);
            // Set even when the delayed lookup finds no view, so later events are ignored.
            isDown = true;
        }
    }

    /**
     * 获取当前tab名
     *
     * @return
     */
    public Map<String, Object> getTabName() {
        // Returns the last shown tab tag in a new map; the value is null until a fragment has been
        // shown.
        Map<String, Object> params = new HashMap<>();
        params.put("tab", tab);
        return params;
    }

    /**
     * 用户登录或退出
     */
    public void onEventMainThread(LoginOrLogoutCloseActivityEvent event) {
        // Closes this screen on a login change, since isLogin and the tab layout are fixed for the
        // activity's lifetime.
        finish();
    }

    /**
     * 显示碎片容器
     */
    public void onEventMainThread(ShowFragmentContainerEvent event) {
        showFragmentContainer();
    }

    /**
     * 显示"我的训练"碎片
     *
     * @param event
     */
    public void onEventMainThread(ShowMainFragmentEvent event) {
        Fragment fragment = getFragmentByIndex(TYPE_PLAN);
        if (null != fragment) {
            // The MainFragment hidden in showFragment becomes visible here; nothing happens if it
            // was never added.
            fragmentManager.beginTransaction().show(fragment).commitAllowingStateLoss();
        }
    }

    /**
     * 刷新首页数据
     *
     * @param event
     */
    public void onEvent(RefreshMainDataEvent event) {
        //  获取首页数据
        presenter.getPwData(UPDATE_HOME_DATA);
    }

}
