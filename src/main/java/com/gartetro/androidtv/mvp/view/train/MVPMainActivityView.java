/*
 * Callback contract for a view that receives home data on first load, on refresh or on quit, the
 * id of a quit course, and a failure signal that carries no details.
 */
package com.gartetro.androidtv.mvp.view.train;

import com.gartetro.androidtv.mvp.view.MVPView;
import com.gartetro.keep.data.model.home.HomeDataEntity;

public interface MVPMainActivityView extends MVPView {

    void quitCourseSuccess(String courseId);

    void getHomeDataSuccess(HomeDataEntity data);

    void refreshHomeDataSuccess(HomeDataEntity data);

    void quitHomeDataSuccess(HomeDataEntity data);

    void getHomeDataFailure();
}
