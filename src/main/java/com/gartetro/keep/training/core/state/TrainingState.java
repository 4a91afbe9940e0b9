/*
 * Base of the training state machine. Every lifecycle and click callback is a no-op by default, so
 * each subclass overrides only the events it handles. Subclasses reach the shared media players
 * and state switches through the StateHelper given at construction.
 */
package com.gartetro.keep.training.core.state;

import android.content.Context;

import com.gartetro.keep.training.core.BaseData;
import com.gartetro.keep.training.core.StateHelper;

public class TrainingState {

    private final StateHelper stateHelper;

    protected TrainingState(StateHelper stateHelper) {
        this.stateHelper = stateHelper;
    }

    protected StateHelper getStateHelper() {
        return stateHelper;
    }

    public void onActivityCreated(BaseData baseData) {
    }

    public void onCloseClick(Context context) {
    }

    public void onPauseClick() {
    }

    public void onPreviewClick() {
    }

    public void onActivityPause() {

    }

    public void onActivityResume() {

    }

    /**
     * Returns true by default; PlayUnlockState posts an alert but still returns this value.
     */
    public boolean onBackPress() {
        return true;
    }

    public void setNotShowPauseWhenOnPause() {

    }
}
