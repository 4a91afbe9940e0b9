/*
 * Picks which crossed kilometre points of a run are announced: only outside interval runs and up
 * to a distance cap, posting an event with kilometre number, duration and kilometre pace. It also
 * records an activity flag when a kilometre's pace beats the target pace from the run settings.
 */
package com.gartetro.keep.domain.outdoor.processor.crosskm;

import com.gartetro.keep.data.event.outdoor.player.RunCrossMarkDataEvent;
import com.gartetro.keep.data.model.outdoor.LocationRawData;
import com.gartetro.keep.data.preference.SharedPreferenceProvider;
import com.gartetro.keep.data.preference.provider.RunSettingsDataProvider;
import com.gartetro.keep.data.realm.outdoor.OutdoorCrossKmPoint;

import de.greenrobot.event.EventBus;

public class RunCrossKmSoundProcessor extends CommonCrossKmSoundProcessor {

    // 跑步穿越公里数超过它就不调用播报方法
    private static final int MAX_KM_DISTANCE = 120000;
    private final RunSettingsDataProvider runSettingsDataProvider;

    public RunCrossKmSoundProcessor(SharedPreferenceProvider sharedPreferenceProvider) {
        runSettingsDataProvider = sharedPreferenceProvider.getRunSettingsDataProvider();
    }

    @Override
    protected void handlePace(long pace) {
        // A stored value of 0 means no target is set; a smaller pace is faster, so the flag is
        // added only when the target is beaten.
        long maxPacePerKm = runSettingsDataProvider.getMaxPacePerKm();
        // 设定了目标配速，判断是否达到
        if (maxPacePerKm != 0 && pace < maxPacePerKm) {
            realmDataSource.addActivityFlag(13);
        }
    }

    @Override
    protected void playCrossKmSound(OutdoorCrossKmPoint crossKmPoint, LocationRawData.ProcessDataHandler dataHandler) {
        // 自由跑才需要播报
        if (!isIntervalRun && crossKmPoint.getTotalDistance() <= MAX_KM_DISTANCE) {
            dataHandler.setCheckCrossMark(true);
            EventBus.getDefault().post(new RunCrossMarkDataEvent(crossKmPoint.getKmNO(),
                    (long) crossKmPoint.getTotalDuration(), crossKmPoint.getKmPace()));
        }
    }
}
