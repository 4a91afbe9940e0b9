/*
 * Volume-control state: a close click posts VolumeFinishEvent, and activity pause and resume pause
 * or resume only the background music, and only while its helper reports isShouldPlay.
 */
package com.gartetro.androidtv.activity.training.core.state;

import android.content.Context;

import com.gartetro.androidtv.activity.training.core.StateHelper;
import com.gartetro.androidtv.activity.training.core.event.VolumeFinishEvent;

import de.greenrobot.event.EventBus;

public class VolumeControlState extends AccompanyState {
    /**
     * Ignores the first resume, so music is resumed only after an earlier activity pause.
     */
    private boolean firstResume = true;

    public VolumeControlState(StateHelper stateHelper) {
        super(stateHelper);
    }

    @Override
    public void onCloseClick(Context context) {
        EventBus.getDefault().post(new VolumeFinishEvent());
    }

    @Override
    public void onActivityPause() {
        // Checked first so that background music not meant to play is left untouched.
        if (getStateHelper().getBgMusicMediaPlayerHelper().isShouldPlay()) {
            getStateHelper().getBgMusicMediaPlayerHelper().pause();
        }
    }

    @Override
    public void onActivityResume() {
        if (!firstResume) {
            if (getStateHelper().getBgMusicMediaPlayerHelper().isShouldPlay()) {
                getStateHelper().getBgMusicMediaPlayerHelper().resume();
            }
        } else {
            firstResume = false;
        }
    }
}
