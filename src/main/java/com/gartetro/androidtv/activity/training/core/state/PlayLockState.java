/*
 * Play state that adds nothing to PlayBaseState, so only activity pause posts an event.
 */
package com.gartetro.androidtv.activity.training.core.state;

import com.gartetro.androidtv.activity.training.core.StateHelper;

public class PlayLockState extends PlayBaseState {
    public PlayLockState(StateHelper stateHelper) {
        super(stateHelper);
    }
}
