/*
 * Active-playback state. On creation it announces the current step and starts both background
 * music and coach audio. Close and back both post AlertUnfinishEvent, and the pause button posts
 * PauseOpenEvent. A static flag, set by opening preview, makes the next activity pause post
 * PauseOpenEvent(false) instead of the base event, and the next resume clears the flag.
 */
package com.gartetro.androidtv.activity.training.core.state;

import android.content.Context;

import com.gartetro.androidtv.activity.training.core.BaseData;
import com.gartetro.androidtv.activity.training.core.StateHelper;
import com.gartetro.androidtv.activity.training.core.event.ActionChangeEvent;
import com.gartetro.androidtv.activity.training.core.event.AlertUnfinishEvent;
import com.gartetro.androidtv.activity.training.core.event.OpenPreviewActivityEvent;
import com.gartetro.androidtv.activity.training.core.event.PauseFinishEvent;
import com.gartetro.androidtv.activity.training.core.event.PauseOpenEvent;

import de.greenrobot.event.EventBus;

public class PlayUnlockState extends PlayBaseState {
    /**
     * The first onActivityResume is treated as start-up rather than a return from pause, so it
     * posts no PauseFinishEvent.
     */
    private boolean firstResume = true;
    /**
     * Static, so a value set through one instance is seen by every instance, including ones
     * created later, until onActivityResume resets it.
     */
    private static boolean notShowPauseWhenOnPause = false;

    public PlayUnlockState(StateHelper stateHelper) {
        super(stateHelper);
    }

    @Override
    public void onActivityCreated(BaseData baseData) {
        EventBus.getDefault().post(new ActionChangeEvent(baseData.getCurrStep()));
        getStateHelper().getBgMusicMediaPlayerHelper().initAndPlay();
        getStateHelper().getCoachMediaPlayerHelper().initAndPlay();
    }

    @Override
    public void onCloseClick(Context context) {
        EventBus.getDefault().post(new AlertUnfinishEvent());
    }

    @Override
    public void onPauseClick() {
        EventBus.getDefault().post(new PauseOpenEvent());
    }

    @Override
    public void setNotShowPauseWhenOnPause() {
        notShowPauseWhenOnPause = true;
    }

    @Override
    public boolean onBackPress() {
        EventBus.getDefault().post(new AlertUnfinishEvent());
        // Still returns the base value true, so the back key goes ahead after the alert is posted.
        return super.onBackPress();
    }

    @Override
    public void onPreviewClick() {
        notShowPauseWhenOnPause = true;
        EventBus.getDefault().post(new OpenPreviewActivityEvent());
    }

    @Override
    public void onActivityPause() {
        if (notShowPauseWhenOnPause) {
            EventBus.getDefault().post(new PauseOpenEvent(false));
        } else {
            super.onActivityPause();
        }
    }

    @Override
    public void onActivityResume() {
        notShowPauseWhenOnPause = false;
        if (!firstResume) {
            EventBus.getDefault().post(new PauseFinishEvent());
        } else {
            firstResume = false;
        }
    }
}
