/*
 * A consistency checker that, unless built for release, compares each location point with the one
 * before it. It logs an error when a data handler is missing, or when total distance, point time,
 * total time, steps or calories go down. A failed rule is caught and logged, so tracking carries
 * on. The config is logged once on construction. Every lifecycle callback only logs its name and,
 * where given, its arguments.
 */
package com.gartetro.keep.domain.outdoor.processor.debug;

import com.gartetro.keep.data.model.home.DailyWorkout;
import com.gartetro.keep.data.model.outdoor.LocationRawData;
import com.gartetro.keep.data.model.outdoor.OutdoorConfig;
import com.gartetro.keep.data.model.outdoor.OutdoorRoute;
import com.gartetro.keep.domain.outdoor.logger.DebugCheckerLogger;
import com.gartetro.keep.domain.outdoor.processor.AbstractPointProcessor;

/**
 * Desc: 定位信息检测
 */
public class DebugCheckerProcessor extends AbstractPointProcessor {

    /**
     * When true, doProcess neither keeps nor checks any point.
     */
    private final boolean isRelease;
    /**
     * The previous point, which serves as the baseline for the next comparison; it is null until
     * the first point arrives.
     */
    private LocationRawData preLocationRawData;

    public DebugCheckerProcessor(boolean isRelease, OutdoorConfig config) {
        this.isRelease = isRelease;
        DebugCheckerLogger.logInfo(config.toString());
    }

    @Override
    protected void doProcess(LocationRawData locationRawData) {
        if (!isRelease) {
            if (preLocationRawData == null) {
                // The first point has nothing to compare against, so it only becomes the baseline.
                preLocationRawData = locationRawData;
            } else {
                try{
                    // check throws at the first rule that fails, so at most one error is logged
                    // per point.
                    check(locationRawData);
                }catch (AssertionError e) {
                    DebugCheckerLogger.logInfo("ERROR: " + e.getMessage());
                }
                // The baseline moves forward even after a failure, so each point is judged only
                // against its immediate predecessor and not against the last good one.
                preLocationRawData = locationRawData;
            }
        }
    }

    @Override
    protected void doStartTrain(long timeInMillis, boolean isFromDraft, DailyWorkout dailyWorkout, OutdoorRoute route, String type) {
        // An interval run is inferred here only from whether a workout object was passed in.
        DebugCheckerLogger.logInfo("doStartTrain, " +
                "isFromDraft: " + isFromDraft +
                ", is interval run: " + (dailyWorkout != null));
    }

    @Override
    protected void doRecoveryFromDraft(boolean isInTrain) {
        DebugCheckerLogger.logInfo("doRecoveryFromDraft");
    }

    @Override
    protected void doStopTrain(boolean isDropData, boolean isFromRunningAssistant, boolean isAutoStop, boolean isIntervalRunFinish) {
        DebugCheckerLogger.logStopTrain(isDropData, isFromRunningAssistant, isAutoStop, isIntervalRunFinish);
    }

    @Override
    protected void doResumeTrain() {
        DebugCheckerLogger.logInfo("doResumeTrain");
    }

    @Override
    protected void doPauseTrain() {
        DebugCheckerLogger.logInfo("doPauseTrain");
    }

    @Override
    protected void doNotifyUi(DailyWorkout dailyWorkout) {
        DebugCheckerLogger.logInfo("doNotifyUi");
    }

    @Override
    protected void doDestroy() {
        DebugCheckerLogger.logInfo("doDestroy");
    }

    /**
     * The null-handler checks come first because the later checks dereference both handlers. Equal
     * values pass, and only a decrease counts as an error.
     */
    private void check(LocationRawData locationRawData) {
        if (locationRawData.getProcessDataHandler() == null) {
            throw new AssertionError("Data handler null: locationRawData");
        }
        if (preLocationRawData.getProcessDataHandler() == null) {
            throw new AssertionError("Data handler null: preLocationRawData");
        }
        if (locationRawData.getCurrentTotalDistance() < preLocationRawData.getCurrentTotalDistance()) {
            throw new AssertionError("Total distance: " + locationRawData.getCurrentTotalDistance());
        }
        if (locationRawData.getTime() < preLocationRawData.getTime()) {
            throw new AssertionError("Time: " + locationRawData.getTime());
        }
        if (locationRawData.getProcessDataHandler().getTotalTimeInMillis() <
                preLocationRawData.getProcessDataHandler().getTotalTimeInMillis()) {
            throw new AssertionError("Total time: " + locationRawData.getProcessDataHandler().getTotalTimeInMillis());
        }
        if (locationRawData.getCurrentTotalSteps() < preLocationRawData.getCurrentTotalSteps()) {
            throw new AssertionError("Total steps: " + locationRawData.getCurrentTotalSteps());
        }
        if (locationRawData.getProcessDataHandler().getTotalCaloriesInCal() <
                preLocationRawData.getProcessDataHandler().getTotalCaloriesInCal()) {
            throw new AssertionError("Calories: " + locationRawData.getProcessDataHandler().getTotalCaloriesInCal());
        }
    }
}
