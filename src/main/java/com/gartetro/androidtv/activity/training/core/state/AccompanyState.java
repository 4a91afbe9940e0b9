/*
 * Base state for the training screen, where every hook is a no-op. A subclass overrides only the
 * lifecycle and click events it reacts to, and reaches the shared StateHelper through
 * getStateHelper().
 */
package com.gartetro.androidtv.activity.training.core.state;

import android.content.Context;

import com.gartetro.androidtv.activity.training.core.BaseData;
import com.gartetro.androidtv.activity.training.core.StateHelper;

public class AccompanyState {
    StateHelper stateHelper;

    public AccompanyState(StateHelper stateHelper) {
        this.stateHelper = stateHelper;
    }

    public StateHelper getStateHelper() {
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

    // 是否继续返回键事件
    public boolean onBackPress() {
        // By default the back key goes ahead. PlayUnlockState posts its alert first and then still
        // returns this value.
        return true;
    }

    public void setNotShowPauseWhenOnPause() {

    }

    public void onActivityResume() {
    }
}
