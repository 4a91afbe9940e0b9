/*
 * Declares the main screen's presenter operations: handling home data, loading data by type,
 * quitting a course, and fetching user info.
 */
package com.gartetro.androidtv.mvp.presenter.train;

import com.gartetro.androidtv.mvp.presenter.MVPPresenter;
import com.gartetro.keep.data.model.home.HomeDataEntity;

public interface MainActivityPresenter extends MVPPresenter {
    void handlePWDataTask(HomeDataEntity entity);

    void getPwData(String type);

    void quitCourse(String planId);

    void getUserInfoTask();
}
