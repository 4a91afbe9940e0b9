/*
 * Tracks interval-run phases. For each location point and each second tick, it adds the distance
 * gained and the time elapsed to the current phase and stores them. When the phase's distance or
 * duration goal is reached, it finishes the phase, announces the next one and flags the point.
 * finishedPhaseCount is the index of the current phase in phaseList; once it equals the list size,
 * a stop event is posted and later calls do nothing. Tracking is enabled at train start for an
 * interval-run workout or on draft recovery. Until phases are loaded, doNotifyUi posts a preview
 * of the first phase built from the workout.
 */
package com.gartetro.keep.domain.outdoor.processor.phase;

import androidx.annotation.Nullable;

import com.gartetro.keep.data.event.outdoor.IntervalRunStopEvent;
import com.gartetro.keep.data.event.outdoor.UiDataNotifyEvent;
import com.gartetro.keep.data.event.outdoor.player.PhaseBeginSoundEvent;
import com.gartetro.keep.data.model.home.DailyWorkout;
import com.gartetro.keep.data.model.outdoor.LocationRawData;
import com.gartetro.keep.data.model.outdoor.OutdoorConfig;
import com.gartetro.keep.data.model.outdoor.OutdoorRoute;
import com.gartetro.keep.data.realm.outdoor.OutdoorActivity;
import com.gartetro.keep.data.realm.outdoor.OutdoorPhase;
import com.gartetro.keep.data.realm.outdoor.datasource.OutdoorRealmUtils;
import com.gartetro.keep.domain.outdoor.logger.PhaseLogger;
import com.gartetro.keep.domain.outdoor.processor.AbstractPointProcessor;
import com.gartetro.keep.domain.outdoor.utils.OutdoorUtils;

import de.greenrobot.event.EventBus;

import io.realm.RealmList;

import java.util.Collections;
import java.util.List;

/**
 * Desc: 间歇跑目标监测处理
 */
public class PhaseGoalProcessor extends AbstractPointProcessor {
    private final PhaseSoundMonitor phaseSoundMonitor;
    private final OutdoorConfig outdoorConfig;
    private RealmList<OutdoorPhase> phaseList;
    private boolean isEnabled;
    private int finishedPhaseCount;
    /**
     * The latest processed point, reused by second ticks. Ticks that arrive before any point are
     * ignored.
     */
    private LocationRawData lastLocationRawData;
    /**
     * The total activity duration when the previous phase ended. The current phase's duration is
     * the total minus this value.
     */
    private float lastPhaseTotalDurationInSecond;
    /**
     * The total distance at the last processed point, used to compute how far the runner moved
     * since then.
     */
    private float totalDistanceInMeter;
    /**
     * The total duration in seconds, taken from recovery and then from second ticks.
     */
    private float totalDurationInSecond;

    public PhaseGoalProcessor(OutdoorConfig outdoorConfig) {
        this.outdoorConfig = outdoorConfig;
        phaseSoundMonitor = new PhaseSoundMonitor();
    }

    @Override
    protected void doProcess(LocationRawData locationRawData) {
        if (!isEnabled) {
            return;
        }

        if (phaseList == null) {
            // phaseList is loaded lazily when recovery did not set it.
            phaseList = realmDataSource.getOutdoorActivity().getPhases();
            PhaseLogger.logNextPhase(phaseList, finishedPhaseCount);
        }

        // Once every phase is finished, points are ignored. The stop event is therefore posted
        // only on the call that finishes the last phase.
        if (finishedPhaseCount == phaseList.size()) {
            return;
        }

        final OutdoorPhase currentPhase = phaseList.get(finishedPhaseCount);

        // Runs before the goal check, so the check sees values that include this point.
        updateDistanceDuration(locationRawData);

        switch (currentPhase.getGoalType()) {
            case "distance": //判断是否完成距离目标
                handleDistanceGoal(locationRawData, currentPhase);
                break;
            case "duration": //判断是否完成时间目标
                handleDurationGoal(locationRawData, currentPhase);
                break;
            default:
                break;
        }

        // This is set after goal handling. A phase finished here therefore gets its flag on this
        // new point, while one finished on a second tick flags the last stored geo point.
        lastLocationRawData = locationRawData;
        LocationRawData.ProcessDataHandler dataHandler = locationRawData.getProcessDataHandler();
        // Uses finishedPhaseCount as it stands after any phase just finished.
        OutdoorUtils.updateDataHandlerForPhase(dataHandler, phaseList, finishedPhaseCount, realmDataSource);
        handleSoundAndEvent(dataHandler);
    }

    @Override
    protected void doStartTrain(long timeInMillis, boolean isFromDraft, DailyWorkout dailyWorkout, OutdoorRoute route, String type) {
        if (!isEnabled) {
            // Once enabled, the flag stays set. Only an INTERVAL_RUN workout enables it here.
            isEnabled = dailyWorkout != null && dailyWorkout.getTrainingType() == DailyWorkout.TrainingType.INTERVAL_RUN;
        }
        if (isEnabled) {
            PhaseLogger.logStartTrain(dailyWorkout);
        }
    }

    @Override
    protected void doRecoveryFromDraft(boolean recoveryFromDraft) {
        OutdoorActivity outdoorActivity = realmDataSource.getOutdoorActivity();
        if (outdoorActivity != null) {
            phaseList = outdoorActivity.getPhases();
            finishedPhaseCount = outdoorActivity.getFinishedPhaseCount();
            // Recovery enables tracking only when the activity allows interval runs and has at
            // least one phase.
            isEnabled = outdoorActivity.isIntervalRunAvailable() && !phaseList.isEmpty();
            totalDistanceInMeter = outdoorActivity.getTotalDistance();
            totalDurationInSecond = outdoorActivity.getTotalDuration();
            if (isEnabled && finishedPhaseCount < phaseList.size()) {
                OutdoorPhase phase = phaseList.get(finishedPhaseCount);
                phaseSoundMonitor.recoveryFromDraft(phase, phase.getCurrentDistance(), phase.getCurrentDuration());
            }

            if (isEnabled && finishedPhaseCount > 0 && finishedPhaseCount < phaseList.size()) {
                // Rebuilds the phase baseline. For example, a total of 900 s with 120 s in the
                // current phase gives 780 s.
                lastPhaseTotalDurationInSecond = totalDurationInSecond - phaseList.get(finishedPhaseCount).getCurrentDuration();
            }
            PhaseLogger.logRecovery(finishedPhaseCount, outdoorActivity.getPhases().size(), totalDistanceInMeter, totalDurationInSecond);
        } else {
            // An empty list keeps the later size checks from failing when no activity is stored.
            phaseList = new RealmList<>();
            PhaseLogger.logRecovery(finishedPhaseCount, 0, totalDistanceInMeter, totalDurationInSecond);
        }
        PhaseLogger.logNextPhase(phaseList, finishedPhaseCount);
    }

    @Override
    protected void doNotifyUi(DailyWorkout dailyWorkout) {
        if (phaseList == null && dailyWorkout != null) {
            // The preview is built from the workout at phase index 0 with no data source, and it
            // is sent with an empty point list.
            List<OutdoorPhase> phases = OutdoorUtils.convertWorkoutToPhases(dailyWorkout);
            LocationRawData locationRawData = new LocationRawData(System.currentTimeMillis());
            LocationRawData.ProcessDataHandler dataHandler = locationRawData.getProcessDataHandler();
            dataHandler.setWorkoutName(dailyWorkout.getName());
            OutdoorUtils.updateDataHandlerForPhase(dataHandler, phases, 0, null);
            UiDataNotifyEvent event = new UiDataNotifyEvent(locationRawData, Collections.emptyList(), outdoorConfig);
            EventBus.getDefault().post(event);
        }
    }

    @Override
    protected void doSecondCountChange(int secondCount) {
        // The guard skips ticks when there is no point yet, when the list is not a live Realm
        // list, or when all phases are done. The empty list created on recovery is unmanaged, so
        // it is skipped too.
        if (lastLocationRawData == null || !phaseList.isManaged() || !phaseList.isValid() || finishedPhaseCount >= phaseList.size()) {
            return;
        }

        totalDurationInSecond = secondCount;
        OutdoorPhase phase = phaseList.get(finishedPhaseCount);
        float duration = getPhaseDuration();
        // The tick updates only the duration; the phase distance is kept as it was.
        realmDataSource.updatePhaseDistanceDuration(phase, phase.getCurrentDistance(), duration);

        LocationRawData.ProcessDataHandler dataHandler = lastLocationRawData.getProcessDataHandler();
        OutdoorUtils.updateDataHandlerForPhase(dataHandler, phaseList, finishedPhaseCount, realmDataSource);

        //处理間歇跑完成情况
        if ("duration".equals(phase.getGoalType())) {
            // Only duration goals are checked on ticks, since distance changes only with new
            // points.
            handleDurationGoal(lastLocationRawData, phase);
        }
        handleSoundAndEvent(dataHandler);
    }

    //每一条定位数据都会更新阶段跑的总数据
    private void updateDistanceDuration(LocationRawData locationRawData) {
        OutdoorPhase currentPhase = phaseList.get(finishedPhaseCount);
        float totalDistance = locationRawData.getCurrentTotalDistance();

        float phaseCurrentDistance = getPhaseDistance(totalDistance);

        float phaseCurrentDuration = getPhaseDuration();
        realmDataSource.updatePhaseDistanceDuration(currentPhase, phaseCurrentDistance, phaseCurrentDuration);
        PhaseLogger.logUpdate(currentPhase);
    }

    private float getPhaseDistance(float totalDistance) {
        OutdoorPhase currentPhase = phaseList.get(finishedPhaseCount);
        // A drop in total distance is clamped to zero, so the phase distance never shrinks. For
        // example, going from 1500 m to 1520 m while the phase holds 300 m gives 320 m.
        float deltaDistance = Math.max(totalDistance - totalDistanceInMeter, 0);
        float phaseCurrentDistance = deltaDistance + currentPhase.getCurrentDistance();
        // Moves the baseline forward, so each metre is counted once.
        totalDistanceInMeter = totalDistance;
        return phaseCurrentDistance;
    }

    //在这个方法中开始时间为上一组间歇跑的结束时间，而不是所有间歇跑组的第一个
    private float getPhaseDuration() {
        // For example, a total of 900 s minus a baseline of 780 s gives a phase duration of 120 s.
        return totalDurationInSecond - lastPhaseTotalDurationInSecond;
    }

    /**
     * 处理阶段跑距离目标
     */
    private void handleDistanceGoal(LocationRawData locationRawData, OutdoorPhase currentPhase) {
        if (currentPhase.getCurrentDistance() >= currentPhase.getDistanceGoal()) {
            finishCurrentPhase(locationRawData, currentPhase);
        }
    }

    /**
     * 处理間歇跑时间目标
     */
    private void handleDurationGoal(LocationRawData locationRawData, OutdoorPhase currentPhase) {
        if (currentPhase.getCurrentDuration() >= currentPhase.getDurationGoal()) {
            finishCurrentPhase(locationRawData, currentPhase);
        }
    }

    private void finishCurrentPhase(LocationRawData locationRawData, OutdoorPhase currentPhase) {
        // The count is incremented first, so that finishDistancePhase and the next-phase lookup
        // below use the new index.
        finishedPhaseCount++;
        lastPhaseTotalDurationInSecond = realmDataSource.getOutdoorActivity().getTotalDuration();
        realmDataSource.finishDistancePhase(currentPhase, locationRawData, finishedPhaseCount);
        if (finishedPhaseCount < phaseList.size()) {
            // True when the new current phase is the final one. For example, with 4 phases, a
            // count of 3 gives LAST.
            boolean lastOne = finishedPhaseCount == phaseList.size() - 1;
            PhaseBeginSoundEvent.Type type = lastOne ? PhaseBeginSoundEvent.Type.LAST : PhaseBeginSoundEvent.Type.NORMAL;
            EventBus.getDefault().post(new PhaseBeginSoundEvent(phaseList.get(finishedPhaseCount), type));
        }
        // Each phase gets its own flag, for example 302 for phase 2.
        int phaseFlag = currentPhase.getPhaseNO() + 300;
        if (locationRawData == lastLocationRawData) {
            long startTimeInMillis = locationRawData.getProcessDataHandler().getStartTimeInMillis();
            long realmTime = OutdoorRealmUtils.convertToRealmTime(locationRawData.getTime(), startTimeInMillis);
            realmDataSource.addFlagToLastGeoPoint(realmTime, phaseFlag);
        } else {
            locationRawData.addFlag(phaseFlag);
        }
        PhaseLogger.logPhaseFinish(currentPhase, finishedPhaseCount);
        PhaseLogger.logNextPhase(phaseList, finishedPhaseCount);
    }

    private void handleSoundAndEvent(LocationRawData.ProcessDataHandler dataHandler) {
        // When phases remain, the monitor receives the current phase and the next one. Otherwise a
        // stop event is posted with the start time converted to Realm time.
        if (finishedPhaseCount < phaseList.size()) {
            phaseSoundMonitor.update(phaseList.get(finishedPhaseCount), getNextPhase());
        } else {
            long startTime = dataHandler.getStartTimeInMillis();
            long realmTime = OutdoorRealmUtils.convertToRealmTime(startTime);
            EventBus.getDefault().post(new IntervalRunStopEvent(realmTime));
        }
    }

    @Nullable
    private OutdoorPhase getNextPhase() {
        // Returns null when the current phase is the last one or when all phases are finished.
        return finishedPhaseCount >= phaseList.size() - 1 ? null : phaseList.get(finishedPhaseCount + 1);
    }
}
