/*
 * Pause-screen state: when the activity resumes it posts PauseFinishEvent, and every other hook
 * keeps the no-op default.
 */
package com.gartetro.androidtv.activity.training.core.state;

import com.gartetro.androidtv.activity.training.core.StateHelper;
import com.gartetro.androidtv.activity.training.core.event.PauseFinishEvent;

import de.greenrobot.event.EventBus;

public class PauseState extends AccompanyState {
    public PauseState(StateHelper stateHelper) {
        super(stateHelper);
    }

    @Override
    public void onActivityResume() {
        EventBus.getDefault().post(new PauseFinishEvent());
    }
}
