/*
 * Loads the home screen's training data in the background, gives it to the view, and then syncs
 * the stored schedule and joined-plan state from it. getPWDataTask queues a Retrofit call. On
 * success, handleHomeData first passes the full entry list to the view and then scans each entry
 * by its type. "joinedSchedule" entries go to the schedule provider and "joinedCourse" entries go
 * to the train data provider. A failure only notifies the view, with the error code dropped.
 */
package com.gartetro.androidtv.mvp.presenter.train.impl;

import android.text.TextUtils;

import com.gartetro.androidtv.mvp.presenter.train.MainFragmentPresenter;
import com.gartetro.androidtv.mvp.view.train.MVPMainFragmentView;
import com.gartetro.androidtv.utils.common.EmptyRxjavaObserver;
import com.gartetro.keep.KApplication;
import com.gartetro.keep.data.http.KeepCallback;
import com.gartetro.keep.data.model.home.HomeDataEntity;
import com.gartetro.keep.data.model.home.HomeInitSchedule;
import com.gartetro.keep.data.model.home.HomeJoinedPlanEntity;
import com.gartetro.keep.data.model.home.HomeTypeDataEntity;

import java.util.List;

import retrofit2.Call;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class MainFragmentPresenterImpl implements MainFragmentPresenter {

    /**
     * View that receives results, set once in the constructor and called back from the request
     * callbacks.
     */
    private MVPMainFragmentView mvpView;

    public MainFragmentPresenterImpl(MVPMainFragmentView mvpView) {
        this.mvpView = mvpView;
    }


    @Override
    public void getPWDataTask() {
        // The current time in milliseconds is passed as the request argument.
        Call<HomeDataEntity> call = KApplication.getRestDataSource().getTrainingService().getHomeData(System.currentTimeMillis());
        // enqueue returns at once; success or failure is called later, when the request finishes.
        call.enqueue(new KeepCallback<HomeDataEntity>() {
            @Override
            public void success(HomeDataEntity result) {
                handleHomeData(result);
            }

            @Override
            public void failure(int errorCode) {
                mvpView.getPWDataFailed();
            }
        });
    }

    private void handleHomeData(HomeDataEntity result) {
        // The view gets the whole list before any local state is updated, so showing the data does
        // not depend on the sync steps below.
        mvpView.getPWDataSuccess(result.getData());

        for (HomeTypeDataEntity homeTypeDataEntity : result.getData()) {
            // getType() is dereferenced, so it must be non-null. Matching is exact and
            // case-sensitive, and other types are skipped. If several entries share a type, each
            // is handled in list order, so the last one's data wins.
            if (homeTypeDataEntity.getType().equals("joinedSchedule")) {
                handleScheduleData(homeTypeDataEntity.getSchedule());
            }

            if (homeTypeDataEntity.getType().equals("joinedCourse")) {
                handleHomeDataPlanList(homeTypeDataEntity.getPlans());
            }
        }

    }

    private void handleScheduleData(final HomeInitSchedule schedule) {
        // A null schedule clears the stored schedule data. A non-null one whose inner schedule or
        // id is missing or empty leaves the provider unchanged.
        if (schedule != null) {
            if (schedule.getSchedule() != null && !TextUtils.isEmpty(schedule.getSchedule().get_id())) {
                KApplication.getScheduleProvider().setCurrentScheduleId(schedule.getSchedule().get_id());
            }
        } else {
            KApplication.getScheduleProvider().clearScheduleData();
        }
    }

    private void handleHomeDataPlanList(final List<HomeJoinedPlanEntity> planList) {
        // The saving runs on an RxJava IO scheduler, so writing each plan does not block the
        // callback. EmptyRxjavaObserver receives the emitted true and the completion.
        Observable.create(new Observable.OnSubscribe() {
            @Override
            public void call(Object o) {
                final Subscriber subscriber = (Subscriber) o;
                // Clearing before the loop means a plan missing from this response no longer
                // counts as joined.
                KApplication.getTrainDataProvider().getIsCollectionJoined().clearAll();
                for (HomeJoinedPlanEntity plan : planList) {
                    KApplication.getTrainDataProvider().getIsCollectionJoined().setAndSave(plan.getId(), true);
                    // Each plan id is also mapped to its current workout, saved next to the joined
                    // flag.
                    KApplication.getTrainDataProvider().getCurrentWorkoutId().setAndSave(plan.getId(), plan.getCurrentWorkout());
                }
                subscriber.onNext(true);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).subscribe(new EmptyRxjavaObserver());
    }

}
