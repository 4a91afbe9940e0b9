/*
 * Shared base for the rest states: activity pause posts RestPauseEvent and resume posts
 * RestResumeEvent. There is no first-resume check, so the resume event is posted on every call,
 * including the first.
 */
package com.gartetro.androidtv.activity.training.core.state;

import com.gartetro.androidtv.activity.training.core.StateHelper;
import com.gartetro.androidtv.activity.training.core.event.RestPauseEvent;
import com.gartetro.androidtv.activity.training.core.event.RestResumeEvent;

import de.greenrobot.event.EventBus;

public abstract class RestBaseState extends AccompanyState {
    public RestBaseState(StateHelper stateHelper) {
        super(stateHelper);
    }

    @Override
    public void onActivityPause() {
        EventBus.getDefault().post(new RestPauseEvent());
    }

    @Override
    public void onActivityResume() {
        EventBus.getDefault().post(new RestResumeEvent());
    }
}
