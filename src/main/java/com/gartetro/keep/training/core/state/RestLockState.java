/*
 * Rest state that adds nothing beyond RestBaseState's lifecycle events.
 */
package com.gartetro.keep.training.core.state;

import com.gartetro.keep.training.core.StateHelper;

public class RestLockState extends RestBaseState {

    public RestLockState(StateHelper stateHelper) {
        super(stateHelper);
    }
}
