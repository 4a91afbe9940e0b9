/*
 * Maps the current activity to a PageInfo holding a fixed page name and, per page, a plan or
 * schedule id, a login flag and a join status. The login flag comes from the "login_type" value in
 * SpWrapper.COMMON. Any activity not listed, or null, yields null.
 */
package com.gartetro.androidtv.utils.page;

import android.app.Activity;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gartetro.androidtv.activity.login.LoginActivity;
import com.gartetro.androidtv.activity.login.QCLoginActivity;
import com.gartetro.androidtv.activity.main.MainActivity;
import com.gartetro.androidtv.activity.main.TrainDetailsActivity;
import com.gartetro.androidtv.activity.schedule.MyScheduleActivity;
import com.gartetro.androidtv.activity.training.core.SelectMoodActivity;
import com.gartetro.androidtv.activity.training.core.SendTrainLogActivity;
import com.gartetro.androidtv.activity.training.core.TrainingActivity;
import com.gartetro.androidtv.activity.training.preview.PreviewActivity;
import com.gartetro.androidtv.utils.file.SpWrapper;

public class PageInfoFactory {
    public static final String PAGE_DASHBOARD = "tv_page_dashboard";

    /**
     * Page names are fixed strings, such as "tv_page_training" for TrainingActivity; only the
     * dashboard name is exposed as a constant.
     */
    @Nullable
    public static PageInfo getPageInfo(Activity activity) {
        // Stays null when no branch matches, because instanceof is false for null and for unlisted
        // types.
        PageInfo res = null;

        // The first matching instanceof wins, so if one listed activity type extends another, the
        // subclass check must come first. isLogin is read afresh inside each branch that needs it.
        // The dashboard's params map is whatever MainActivity.getTabName returns, so later setters
        // on that PageInfo write into that same object.
        if (activity instanceof LoginActivity) {
            // 登陆页
            res = getPageInfoByName("tv_page_login");
        } else if (activity instanceof QCLoginActivity) {
            // 扫码登陆页
            res = getPageInfoByName("tv_page_scan_login");
        } else if (activity instanceof MainActivity) {
            // 首页
            res = new PageInfo(PAGE_DASHBOARD, ((MainActivity) activity).getTabName());
        } else if (activity instanceof TrainDetailsActivity) {
            // 计划详情页
            res = getPageInfoWithPlanIdAndLoginAndStatus(isLogin(), ((TrainDetailsActivity) activity).getPlanId(), "tv_page_plan", ((TrainDetailsActivity) activity).isJoined());
        } else if (activity instanceof SelectMoodActivity) {
            // 课程完成页
            res = getPageInfoWithPlanIdAndLogin(isLogin(),
                    ((SelectMoodActivity) activity).getPlanId(), "tv_page_training_complete");
        } else if (activity instanceof TrainingActivity) {
            // 训练页
            res = getPageInfoWithPlanIdAndLogin(isLogin(), ((TrainingActivity) activity).getPlanId(), "tv_page_training");
        } else if (activity instanceof SendTrainLogActivity) {
            // 上传页
            res = getPageInfoByName("tv_page_entry_post");
        } else if (activity instanceof PreviewActivity) {
            // 预览页
            res = getPageInfoWithPlanIdAndLogin(isLogin(), ((PreviewActivity) activity).getId(), "tv_page_preview");
        } else if (activity instanceof MyScheduleActivity) {
            // Uses the schedule_id key rather than plan_id.
            res = getPageInfoWithScheduleIdAndLogin(isLogin(), ((MyScheduleActivity) activity).getId(), "tv_page_schedule");
        }

        return res;
    }

    /**
     * login is set first, then plan_id and status; e.g. (true, "", "tv_page_plan", false) gives
     * params {login=true, status=unjoin}.
     */
    private static PageInfo getPageInfoWithPlanIdAndLoginAndStatus(Boolean islogin, String planId, String pageName, boolean isJoined) {
        PageInfo pageInfo = new PageInfo();
        pageInfo.setName(pageName);
        pageInfo.setLogin(islogin);
        pageInfo.addIdAndStatus(planId, isJoined);
        return pageInfo;
    }

    /**
     * login is always present and plan_id only for a non-empty id; e.g. planId "" gives params
     * {login=true}.
     */
    private static PageInfo getPageInfoWithPlanIdAndLogin(Boolean islogin, String planId, String pageName) {
        PageInfo pageInfo = new PageInfo();
        pageInfo.setName(pageName);
        pageInfo.setPlanId(planId);
        pageInfo.setLogin(islogin);
        return pageInfo;
    }

    /**
     * Same as the plan variant but with the schedule_id key.
     */
    private static PageInfo getPageInfoWithScheduleIdAndLogin(Boolean islogin, String scheduleId, String pageName) {
        PageInfo pageInfo = new PageInfo();
        pageInfo.setName(pageName);
        pageInfo.setScheduleId(scheduleId);
        pageInfo.setLogin(islogin);
        return pageInfo;
    }

    /**
     * Name and login flag only, with no id.
     */
    private static PageInfo getPageInfoWithLogin(Boolean islogin, String pageName) {
        PageInfo pageInfo = new PageInfo();
        pageInfo.setName(pageName);
        pageInfo.setLogin(islogin);
        return pageInfo;
    }

    /**
     * Sets no params, so getParams returns null for these pages.
     */
    @NonNull
    private static PageInfo getPageInfoByName(String page_training) {
        PageInfo pageInfo = new PageInfo();
        pageInfo.setName(page_training);
        return pageInfo;
    }

    private static boolean isLogin() {
        // True only when the stored login_type equals "0"; any other non-null value gives false.
        return SpWrapper.COMMON.getValueFromKey("login_type").equals("0");
    }
}
