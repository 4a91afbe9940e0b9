/*
 * Picks which crossed kilometre points of a ride are announced: every N-th kilometre from the
 * cycling settings, up to a distance cap. For each one it marks the data handler and posts an
 * event with the kilometre number, total duration, interval and average speed. The speed is
 * computed against the point one interval back, found in the inherited list of crossed points.
 */
package com.gartetro.keep.domain.outdoor.processor.crosskm;

import com.gartetro.keep.data.event.outdoor.player.CycleCrossMarkDataEvent;
import com.gartetro.keep.data.model.outdoor.LocationRawData;
import com.gartetro.keep.data.preference.SharedPreferenceProvider;
import com.gartetro.keep.data.preference.provider.CycleSettingsDataProvider;
import com.gartetro.keep.data.realm.outdoor.OutdoorCrossKmPoint;

import de.greenrobot.event.EventBus;

public class CycleCrossKmSoundProcessor extends CommonCrossKmSoundProcessor {

    /**
     * Cap on total distance, checked against getTotalDistance; points beyond it are never
     * announced.
     */
    private static final int MAX_KM_DISTANCE = 599000;
    private final CycleSettingsDataProvider cycleSettingsDataProvider;

    public CycleCrossKmSoundProcessor(SharedPreferenceProvider sharedPreferenceProvider) {
        cycleSettingsDataProvider = sharedPreferenceProvider.getCycleSettingsDataProvider();
    }

    /**
     * Cycling ignores pace, so no activity flag is ever recorded here.
     */
    @Override
    protected void handlePace(long pace) {
    }

    @Override
    protected void playCrossKmSound(OutdoorCrossKmPoint crossKmPoint, LocationRawData.ProcessDataHandler dataHandler) {
        int reportIntervalKm = cycleSettingsDataProvider.getReportIntervalKm();
        // With an interval of 5, kilometres 5, 10 and 15 are announced and kilometre 7 is skipped.
        if (crossKmPoint.getKmNO() % reportIntervalKm == 0 && crossKmPoint.getTotalDistance() <= MAX_KM_DISTANCE) {
            dataHandler.setCheckCrossMark(true);
            float averageSpeed = getAverageSpeed(reportIntervalKm, crossKmPoint);
            EventBus.getDefault().post(new CycleCrossMarkDataEvent(crossKmPoint.getKmNO(),
                    crossKmPoint.getTotalDuration(), reportIntervalKm, averageSpeed));
        }

    }

    /**
     * Only a point whose number is exactly one interval back counts; when none is in the list, as
     * at the first report, the speed is 0.
     */
    private float getAverageSpeed(int reportIntervalKm, OutdoorCrossKmPoint currentCrossKmPoint) {
        OutdoorCrossKmPoint preOutdoorCrossKmPoint = null;
        int preReportKmPoint = currentCrossKmPoint.getKmNO() - reportIntervalKm;

        for (OutdoorCrossKmPoint crossKmPoint : crossMarkDataList) {
            if (crossKmPoint.getKmNO() == preReportKmPoint) {
                preOutdoorCrossKmPoint = crossKmPoint;
                break;
            }
        }

        float speed;
        if (preOutdoorCrossKmPoint == null) {
            speed = 0;
        } else {
            float distance = (currentCrossKmPoint.getTotalDistance() - preOutdoorCrossKmPoint.getTotalDistance()) / 1000;
            // Distance is divided by 1000 and duration by 3600, so a gain of 20000 over 3600 gives
            // 20 / 1 = 20.
            float duration = (currentCrossKmPoint.getTotalDuration() - preOutdoorCrossKmPoint.getTotalDuration()) * 1000 / (60 * 60 * 1000);
            speed = distance / duration;
        }

        return speed;
    }
}
