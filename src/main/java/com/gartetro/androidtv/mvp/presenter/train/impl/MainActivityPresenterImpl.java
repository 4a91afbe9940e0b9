/*
 * Drives the training home screen: it fetches home data from the training service, spreads its
 * sections into local providers, then notifies the view through a callback chosen by a request
 * tag. getPwData enqueues the request, and on success handlePWDataTask runs first. That routes the
 * V2 joined-schedule section to the schedule provider and the joined-course section to a
 * background rewrite of the joined-plan store, and only then does the view hear about the result.
 * quitCourse and getUserInfoTask are separate requests; the latter caches the user's name and
 * avatar in common preferences.
 */
package com.gartetro.androidtv.mvp.presenter.train.impl;

import android.text.TextUtils;

import com.gartetro.androidtv.common.Constants;
import com.gartetro.androidtv.mvp.presenter.train.MainActivityPresenter;
import com.gartetro.androidtv.mvp.view.train.MVPMainActivityView;
import com.gartetro.androidtv.utils.common.EmptyRxjavaObserver;
import com.gartetro.androidtv.utils.file.SpWrapper;
import com.gartetro.keep.KApplication;
import com.gartetro.keep.data.http.KeepCallback;
import com.gartetro.keep.data.model.common.CommonResponse;
import com.gartetro.keep.data.model.home.HomeDataEntity;
import com.gartetro.keep.data.model.home.HomeJoinedPlanEntity;
import com.gartetro.keep.data.model.home.HomeTypeDataEntity;
import com.gartetro.keep.data.model.home.UserScheduleEntity;
import com.gartetro.keep.data.model.login.QRCodeEntity;
import com.gartetro.keep.logger.KLog;

import java.util.List;

import retrofit2.Call;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

import static com.gartetro.androidtv.common.TrainingConstants.JOINED_COURSE_TYPE;
import static com.gartetro.androidtv.common.TrainingConstants.JOINED_SCHEDULE_TYPE_V2;

/**
 * 训练页
 */
public class MainActivityPresenterImpl implements MainActivityPresenter {

    private final MVPMainActivityView mvpView;

    public MainActivityPresenterImpl(MVPMainActivityView mvpView) {
        this.mvpView = mvpView;
    }

    @Override
    public void handlePWDataTask(HomeDataEntity result){
        List<HomeTypeDataEntity> datas = result.getData();
        // Sections may arrive in any order; a section whose type matches neither tag is skipped.
        for (HomeTypeDataEntity homeTypeDataEntity : datas) {
            // Schedule storage is only touched when a V2 schedule section is present; if none
            // arrives, the previously stored schedule stays as it was.
            if (homeTypeDataEntity.getType().equals(JOINED_SCHEDULE_TYPE_V2))
                handleScheduleData(homeTypeDataEntity.getUserSchedule());
            if (homeTypeDataEntity.getType().equals(JOINED_COURSE_TYPE)) {
                handleHomeDataPlanList(homeTypeDataEntity.getPlans());
            }
        }
    }

    @Override
    public void getPwData(String type) {
        KApplication.getRestDataSource().getTrainingService().getHomeData(System.currentTimeMillis()).enqueue(new KeepCallback<HomeDataEntity>() {
            @Override
            public void success(HomeDataEntity result) {
                // Providers are updated before the view is notified, so the schedule id is already
                // current in the callback. The plan list, however, is rewritten on an io thread
                // and may still be in progress.
                handlePWDataTask(result);
                // Any tag other than the two literal strings falls through to quitHomeDataSuccess,
                // so a mistyped tag is treated like that case.
                if (type.equals("get_home_Data")) {
                    mvpView.getHomeDataSuccess(result);
                } else if (type.equals("refresh_home_data")) {
                    mvpView.refreshHomeDataSuccess(result);
                } else {
                    mvpView.quitHomeDataSuccess(result);
                }
            }

            @Override
            public void failure(int errorCode) {
                // The error code is dropped; the view only learns that the fetch failed.
                mvpView.getHomeDataFailure();
            }

        });
    }

    /**
     * 退出训练计划
     *
     * @param planId
     */
    @Override
    public void quitCourse(final String planId) {
        // Only success is handled here, so the view gets no callback if quitting fails. planId is
        // captured so the view knows which plan was left.
        KApplication.getRestDataSource().getTrainingService().quitTrainCollection(planId).enqueue(new KeepCallback<CommonResponse>() {
            @Override
            public void success(CommonResponse result) {
                mvpView.quitCourseSuccess(planId);
            }

        });
    }

    @Override
    public void getUserInfoTask() {
        Call<QRCodeEntity> call = KApplication.getRestDataSource().getKeepTVService().getUserInfo();
        call.enqueue(new KeepCallback<QRCodeEntity>(false) {
            @Override
            public void success(final QRCodeEntity result) {
                // Both values are saved only when a non-empty user name is present, so a partial
                // response leaves the earlier cached name and avatar in place.
                if (result.getData()!= null && !TextUtils.isEmpty(result.getData().getUsername())){
                    SpWrapper.COMMON.commonSave(Constants.SP_USER_NAME, result.getData().getUsername());
                    SpWrapper.COMMON.commonSave(Constants.SP_AVATAR_URL, result.getData().getAvatar());
                }
            }

            @Override
            public void failure(int errorCode) {
                KLog.d("get UserInfo failed", String.valueOf(errorCode));
            }
        });
    }

    /**
     * A null schedule wipes stored schedule data. A schedule with an empty id leaves storage
     * unchanged rather than clearing it.
     */
    private void handleScheduleData(UserScheduleEntity schedule) {
        if (schedule != null) {
            if (!TextUtils.isEmpty(schedule.getScheduleId())) {
                KApplication.getScheduleProvider().setCurrentScheduleId(schedule.getScheduleId());
                KApplication.getScheduleProvider().saveData();
            }
        } else {
            KApplication.getScheduleProvider().clearScheduleData();
        }
    }

    private void handleHomeDataPlanList(final List<HomeJoinedPlanEntity> planList) {
        Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                // Clearing every joined flag before re-marking makes plans missing from the new
                // list count as not joined. The whole rewrite runs on Schedulers.io(), and the
                // emitted true is ignored by the empty observer.
                KApplication.getTrainDataProvider().getIsCollectionJoined().clearAll();
                for (HomeJoinedPlanEntity plan : planList) {
                    KApplication.getTrainDataProvider().getIsCollectionJoined().setAndSave(plan.getId(), true);
                    // Each plan's current workout is stored under the same plan id that marks it
                    // as joined.
                    KApplication.getTrainDataProvider().getCurrentWorkoutId().setAndSave(plan.getId(), plan.getCurrentWorkout());
                }
                subscriber.onNext(true);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).subscribe(new EmptyRxjavaObserver<Boolean>());
    }
}
