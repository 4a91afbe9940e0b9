/*
 * Playing state that adds nothing beyond PlayBaseState's pause handling.
 */
package com.gartetro.keep.training.core.state;

import com.gartetro.keep.training.core.StateHelper;

public class PlayLockState extends PlayBaseState {

    public PlayLockState(StateHelper stateHelper) {
        super(stateHelper);
    }
}
