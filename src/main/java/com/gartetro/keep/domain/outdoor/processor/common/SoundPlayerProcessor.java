/*
 * Turns processed point state and training lifecycle calls into sound events on the default
 * EventBus. For each point it posts one AddModalParticleEvent when earlier processing marked a
 * cross mark, an unfinished run target or a special distance point. It then clears those marks so
 * the same cue is not posted again. Stop, resume and pause each post their matching play event.
 */
package com.gartetro.keep.domain.outdoor.processor.common;

import com.gartetro.keep.data.event.outdoor.player.AddModalParticleEvent;
import com.gartetro.keep.data.event.outdoor.player.PlayPauseSoundEvent;
import com.gartetro.keep.data.event.outdoor.player.PlayResumeSoundEvent;
import com.gartetro.keep.data.event.outdoor.player.PlayStopSoundEvent;
import com.gartetro.keep.data.model.outdoor.LocationRawData;
import com.gartetro.keep.data.model.outdoor.OutdoorConfig;
import com.gartetro.keep.domain.outdoor.processor.AbstractPointProcessor;
import com.gartetro.keep.logger.KLog;

import de.greenrobot.event.EventBus;

public class SoundPlayerProcessor extends AbstractPointProcessor {

    private final OutdoorConfig outdoorConfig;

    public SoundPlayerProcessor(OutdoorConfig outdoorConfig) {
        this.outdoorConfig = outdoorConfig;
    }

    @Override
    protected void doProcess(LocationRawData locationRawData) {
        LocationRawData.ProcessDataHandler dataHandler = locationRawData.getProcessDataHandler();
        // Points right after a pause, and points marked for a best-record check, produce no cue
        // here, and their handler's marks are left untouched.
        if (locationRawData.isAfterPause() || dataHandler.isCheckBestRecord()) {
            return;
        }

        // A run-target mark only counts while the target is not yet finished.
        boolean isCheckTarget = !dataHandler.isFinishRunTarget() && dataHandler.isCheckRunTarget();
        if (dataHandler.isCheckCrossMark() || isCheckTarget || dataHandler.isCheckSpecialDistancePoint()) {
            EventBus.getDefault().post(new AddModalParticleEvent());
            KLog.d("outdoor_sound_processor", "play modal particle. cross mark: %b, run target: %b, special: %b",
                    dataHandler.isCheckCrossMark(), isCheckTarget, dataHandler.isCheckSpecialDistancePoint());
            // All three marks are cleared together after one event, so a point that carries
            // several marks yields one particle, not several.
            dataHandler.setCheckCrossMark(false);
            dataHandler.setCheckRunTarget(false);
            dataHandler.setCheckSpecialDistancePoint(false);
        }
    }

    @Override
    protected void doStopTrain(boolean isDropData, boolean isFromRunningAssistant, boolean isAutoStop, boolean isIntervalRunTotalFinish) {
        // No stop sound is posted when the data is dropped or when the stop comes from the running
        // assistant.
        if (!isDropData && !isFromRunningAssistant) {
            PlayStopSoundEvent event = new PlayStopSoundEvent(isAutoStop, outdoorConfig.isCycle(),
                    isIntervalRunTotalFinish,
                    outdoorConfig.getAutoCompleteUpperLimitByType());
            EventBus.getDefault().post(event);
        }
    }

    @Override
    protected void doResumeTrain() {
        EventBus.getDefault().post(new PlayResumeSoundEvent());
    }

    @Override
    protected void doPauseTrain() {
        EventBus.getDefault().post(new PlayPauseSoundEvent());
    }
}
