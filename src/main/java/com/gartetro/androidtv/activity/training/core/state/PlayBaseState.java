/*
 * Shared base for both play states: pausing the activity during playback posts PauseOpenEvent, and
 * all other hooks stay no-ops.
 */
package com.gartetro.androidtv.activity.training.core.state;

import com.gartetro.androidtv.activity.training.core.StateHelper;
import com.gartetro.androidtv.activity.training.core.event.PauseOpenEvent;

import de.greenrobot.event.EventBus;

public abstract class PlayBaseState extends AccompanyState {
    public PlayBaseState(StateHelper stateHelper) {
        super(stateHelper);
    }

    @Override
    public void onActivityPause() {
        EventBus.getDefault().post(new PauseOpenEvent());
    }
}
