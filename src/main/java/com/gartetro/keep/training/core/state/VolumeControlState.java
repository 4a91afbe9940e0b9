/*
 * State used while the volume control is open. A close click posts VolumeFinishEvent. Activity
 * pause and resume affect only the background music, and only when its helper's isShouldPlay
 * reports true.
 */
package com.gartetro.keep.training.core.state;

import android.content.Context;

import com.gartetro.keep.training.core.StateHelper;
import com.gartetro.keep.training.event.VolumeFinishEvent;

import de.greenrobot.event.EventBus;

public class VolumeControlState extends TrainingState {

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
        if (getStateHelper().getBgMusicMediaPlayerHelper().isShouldPlay()) {
            getStateHelper().getBgMusicMediaPlayerHelper().pause();
        }
    }

    @Override
    public void onActivityResume() {
        // The first resume is the initial show, so nothing is resumed until a pause has happened.
        if (!firstResume) {
            if (getStateHelper().getBgMusicMediaPlayerHelper().isShouldPlay()) {
                getStateHelper().getBgMusicMediaPlayerHelper().resume();
            }
        } else {
            firstResume = false;
        }
    }
}
