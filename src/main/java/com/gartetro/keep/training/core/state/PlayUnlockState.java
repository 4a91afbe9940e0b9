/*
 * Main playing state. Creation restores the recovery video, posts the current step and starts the
 * background-music and coach players. Close and back post an incomplete-training alert, while
 * pause and preview clicks post their own events. A static flag marks the next activity pause as
 * intentional, so PauseOpenEvent(false) is posted instead of the default, and every resume clears
 * the flag.
 */
package com.gartetro.keep.training.core.state;

import android.content.Context;

import com.gartetro.keep.training.core.BaseData;
import com.gartetro.keep.training.core.StateHelper;
import com.gartetro.keep.training.event.ActionChangeEvent;
import com.gartetro.keep.training.event.AlertIncompleteEvent;
import com.gartetro.keep.training.event.OpenPreviewActivityEvent;
import com.gartetro.keep.training.event.PauseFinishEvent;
import com.gartetro.keep.training.event.PauseOpenEvent;
import com.gartetro.keep.training.utils.VideoDraftHelper;

import de.greenrobot.event.EventBus;

public class PlayUnlockState extends PlayBaseState {

    private boolean firstResume = true;
    /**
     * Static, so the mark set before leaving the activity is shared by every instance of this
     * class.
     */
    private static boolean notShowPauseWhenOnPause;

    public PlayUnlockState(StateHelper stateHelper) {
        super(stateHelper);
    }

    @Override
    public void onActivityCreated(BaseData baseData) {
        VideoDraftHelper.getInstance().setRecoveryVideo();

        EventBus.getDefault().post(new ActionChangeEvent(baseData.getCurrStep()));
        getStateHelper().getBgMusicMediaPlayerHelper().initAndPlay();
        getStateHelper().getCoachMediaPlayerHelper().initAndPlay();
    }

    @Override
    public void onCloseClick(Context context) {
        EventBus.getDefault().post(new AlertIncompleteEvent());
    }

    @Override
    public void onPauseClick() {
        EventBus.getDefault().post(new PauseOpenEvent());
    }

    @Override
    public void onPreviewClick() {
        notShowPauseWhenOnPause = true;
        EventBus.getDefault().post(new OpenPreviewActivityEvent());
    }

    @Override
    public boolean onBackPress() {
        EventBus.getDefault().post(new AlertIncompleteEvent());
        // After posting the alert, returns the inherited default of true.
        return super.onBackPress();
    }

    @Override
    public void setNotShowPauseWhenOnPause() {
        notShowPauseWhenOnPause = true;
    }

    @Override
    public void onActivityPause() {
        // Set by a preview click or setNotShowPauseWhenOnPause before the activity is paused.
        if (notShowPauseWhenOnPause) {
            EventBus.getDefault().post(new PauseOpenEvent(false));
        } else {
            super.onActivityPause();
        }
    }

    @Override
    public void onActivityResume() {
        notShowPauseWhenOnPause = false;
        // The first resume follows creation rather than a pause, so it only clears the firstResume
        // flag and posts nothing.
        if (!firstResume) {
            EventBus.getDefault().post(new PauseFinishEvent());
        } else {
            firstResume = false;
        }
    }
}
