/*
 * Finished-workout state: creating the activity posts OpenFinishEvent, and a close click posts
 * AlertUnsentEvent instead of closing anything.
 */
package com.gartetro.androidtv.activity.training.core.state;

import android.content.Context;

import com.gartetro.androidtv.activity.training.core.BaseData;
import com.gartetro.androidtv.activity.training.core.StateHelper;
import com.gartetro.androidtv.activity.training.core.event.AlertUnsentEvent;
import com.gartetro.androidtv.activity.training.core.event.OpenFinishEvent;

import de.greenrobot.event.EventBus;

public class FinishState extends AccompanyState {
    public FinishState(StateHelper stateHelper) {
        super(stateHelper);
    }

    @Override
    public void onActivityCreated(BaseData baseData) {
        EventBus.getDefault().post(new OpenFinishEvent());
    }

    @Override
    public void onCloseClick(Context context) {
        // The context goes unused here, because closing is turned into an alert event that
        // EventBus subscribers handle.
        EventBus.getDefault().post(new AlertUnsentEvent());
    }
}
