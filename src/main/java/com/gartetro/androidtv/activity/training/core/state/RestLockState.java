/*
 * Rest state that adds nothing to RestBaseState's pause and resume events.
 */
package com.gartetro.androidtv.activity.training.core.state;

import com.gartetro.androidtv.activity.training.core.StateHelper;

public class RestLockState extends RestBaseState {
    public RestLockState(StateHelper stateHelper) {
        super(stateHelper);
    }
}
