/*
 * State used while paused: an activity resume posts PauseFinishEvent, and every other callback
 * keeps the empty default.
 */
package com.gartetro.keep.training.core.state;

import com.gartetro.keep.training.core.StateHelper;
import com.gartetro.keep.training.event.PauseFinishEvent;

import de.greenrobot.event.EventBus;

public class PauseState extends TrainingState {

    public PauseState(StateHelper stateHelper) {
        super(stateHelper);
    }

    @Override
    public void onActivityResume() {
        EventBus.getDefault().post(new PauseFinishEvent());
    }

}
