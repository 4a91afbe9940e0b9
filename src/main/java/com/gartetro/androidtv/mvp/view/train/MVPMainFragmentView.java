/*
 * Callbacks the presenter uses to deliver the loaded home data entries to the screen, or to report
 * that loading failed.
 */
package com.gartetro.androidtv.mvp.view.train;

import com.gartetro.androidtv.mvp.view.MVPView;
import com.gartetro.keep.data.model.home.HomeTypeDataEntity;

import java.util.List;

public interface MVPMainFragmentView extends MVPView {
    void getPWDataSuccess(List<HomeTypeDataEntity> typeDataEntityList);

    void getPWDataFailed();
}
