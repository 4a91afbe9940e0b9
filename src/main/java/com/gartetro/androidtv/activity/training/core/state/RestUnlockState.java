/*
 * Rest state that behaves exactly like RestLockState and inherits RestBaseState unchanged.
 */
package com.gartetro.androidtv.activity.training.core.state;

import com.gartetro.androidtv.activity.training.core.StateHelper;

public class RestUnlockState extends RestBaseState {
    public RestUnlockState(StateHelper stateHelper) {
        super(stateHelper);
    }
}
