/*
 * Entry state that picks the real starting state when the activity is created and passes that same
 * creation call on to it.
 */
package com.gartetro.androidtv.activity.training.core.state;

import com.gartetro.androidtv.activity.training.core.BaseData;
import com.gartetro.androidtv.activity.training.core.StateHelper;

public class InitState extends AccompanyState {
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
        // Passes creation on to the state just chosen, so either FinishState opens its screen or
        // PlayUnlockState starts playback.
        getStateHelper().getCurrState().onActivityCreated(baseData);
    }
}
