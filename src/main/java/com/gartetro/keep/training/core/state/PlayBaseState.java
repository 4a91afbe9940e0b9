/*
 * Shared base for both playing states: an activity pause posts PauseOpenEvent unless a subclass
 * overrides onActivityPause.
 */
package com.gartetro.keep.training.core.state;

import com.gartetro.keep.training.core.StateHelper;
import com.gartetro.keep.training.event.PauseOpenEvent;

import de.greenrobot.event.EventBus;

public abstract class PlayBaseState extends TrainingState {

    protected PlayBaseState(StateHelper stateHelper) {
        super(stateHelper);
    }

    @Override
    public void onActivityPause() {
        EventBus.getDefault().post(new PauseOpenEvent());
    }

}
