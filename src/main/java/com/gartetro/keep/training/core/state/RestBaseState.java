/*
 * Shared base for both rest states: activity pause posts RestPauseEvent and activity resume posts
 * RestResumeEvent, keeping rest handling in step with the activity lifecycle.
 */
package com.gartetro.keep.training.core.state;

import com.gartetro.keep.training.core.StateHelper;
import com.gartetro.keep.training.event.RestPauseEvent;
import com.gartetro.keep.training.event.RestResumeEvent;

import de.greenrobot.event.EventBus;

public abstract class RestBaseState extends TrainingState {

    protected RestBaseState(StateHelper stateHelper) {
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
