/*
 * Training state for the finished workout: creation posts OpenFinishEvent. A close click does not
 * close anything itself; it only posts AlertUnsentEvent for subscribers to handle.
 */
package com.gartetro.keep.training.core.state;

import android.content.Context;

import com.gartetro.keep.training.core.BaseData;
import com.gartetro.keep.training.core.StateHelper;
import com.gartetro.keep.training.event.AlertUnsentEvent;
import com.gartetro.keep.training.event.OpenFinishEvent;

import de.greenrobot.event.EventBus;

public class FinishState extends TrainingState {

    public FinishState(StateHelper stateHelper) {
        super(stateHelper);
    }

    @Override
    public void onActivityCreated(BaseData baseData) {
        EventBus.getDefault().post(new OpenFinishEvent());
    }

    @Override
    public void onCloseClick(Context context) {
        EventBus.getDefault().post(new AlertUnsentEvent());
    }
}
