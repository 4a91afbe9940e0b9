/*
 * Entry state that reads the draft flag to choose between the finish state and the unlocked play
 * state.
 */
package com.gartetro.keep.training.core.state;

import com.gartetro.keep.training.core.BaseData;
import com.gartetro.keep.training.core.StateHelper;

public class InitState extends TrainingState {

    public InitState(StateHelper stateHelper) {
        super(stateHelper);
    }

    @Override
    public void onActivityCreated(BaseData baseData) {
        if (baseData.isFinishWhenInitFromDraft()) {
            getStateHelper().switchToFinishState();
        } else {
            getStateHelper().switchToPlayUnlock();
        }

        // Forwards the same creation callback to the state just chosen, so that state runs its own
        // start-up.
        getStateHelper().getCurrState().onActivityCreated(baseData);
    }

}
