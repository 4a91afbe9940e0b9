/*
 * Base of a singly linked chain of processors that handle location points and training lifecycle
 * events. init gives a node its successor and the shared realm data source. Every public entry
 * point runs this node's do* hook first and then makes the same call on next, so one call on the
 * head reaches every node in chain order. Only doProcess must be implemented; the other hooks do
 * nothing by default, so a subclass overrides just the events it needs. Forwarding is recursive,
 * so each call goes as deep as the chain is long.
 */
package com.gartetro.keep.domain.outdoor.processor;

import androidx.annotation.UiThread;

import com.gartetro.keep.data.model.home.DailyWorkout;
import com.gartetro.keep.data.model.outdoor.LocationRawData;
import com.gartetro.keep.data.model.outdoor.OutdoorRoute;
import com.gartetro.keep.data.realm.outdoor.datasource.OutdoorRealmDataSource;

/**
 * 抽象的点处理器
 */
public abstract class AbstractPointProcessor {
    /**
     * This field is set only by init and is null until then. Hooks that read it depend on init
     * having run first.
     */
    protected OutdoorRealmDataSource realmDataSource; // realm
    /**
     * Successor in the chain. A null value marks the tail, where forwarding stops.
     */
    private AbstractPointProcessor next;

    /**
     * Must run before the other methods, or next stays null and calls stop at this node. Calling
     * it again replaces both links.
     */
    @UiThread
    public void init(AbstractPointProcessor next, OutdoorRealmDataSource realmDataSource) {
        this.next = next;
        this.realmDataSource = realmDataSource;
    }

    @UiThread
    public void process(LocationRawData locationRawData) {
        // The hook runs before forwarding, and the same locationRawData reference is passed on.
        // Anything this node sets on the object is therefore seen by every later node.
        doProcess(locationRawData);

        if (next != null) {
            next.process(locationRawData);
        }
    }

    /**
     * Non-normal points go through their own hook and their own forwarding path, separate from
     * process, so a node can treat them differently.
     */
    @UiThread
    public void processNonNormal(LocationRawData locationRawData) {
        doProcessNonNormal(locationRawData);

        if (next != null) {
            next.processNonNormal(locationRawData);
        }
    }

    @UiThread
    public void startTrain(long startTime, boolean afterResume, DailyWorkout dailyWorkout,
                           OutdoorRoute outdoorRoute, String source) {
        doStartTrain(startTime, afterResume, dailyWorkout, outdoorRoute, source);
        if (next != null) {
            next.startTrain(startTime, afterResume, dailyWorkout, outdoorRoute, source);
        }
    }

    @UiThread
    public void recoveryFromDraft(boolean hasPauseAction) {
        doRecoveryFromDraft(hasPauseAction);
        if (next != null) {
            next.recoveryFromDraft(hasPauseAction);
        }
    }

    /**
     * All four flags are passed on unchanged. doStopTrain names the last one isIntervalRunFinish,
     * but it receives isIntervalSportsComplete.
     */
    @UiThread
    public void stopTrain(boolean isDropData, boolean isFromRunningAssistant, boolean fromAutoFinish,
                          boolean isIntervalSportsComplete) {
        doStopTrain(isDropData, isFromRunningAssistant, fromAutoFinish, isIntervalSportsComplete);
        if (next != null) {
            next.stopTrain(isDropData, isFromRunningAssistant, fromAutoFinish, isIntervalSportsComplete);
        }
    }

    @UiThread
    public void resumeTrain() {
        doResumeTrain();
        if (next != null) {
            next.resumeTrain();
        }
    }

    @UiThread
    public void pauseTrain() {
        doPauseTrain();
        if (next != null) {
            next.pauseTrain();
        }
    }

    @UiThread
    public void notifyUi(DailyWorkout dailyWorkout) {
        doNotifyUi(dailyWorkout);
        if (next != null) {
            next.notifyUi(dailyWorkout);
        }
    }

    @UiThread
    public void destroy() {
        doDestroy();
        if (next != null) {
            next.destroy();
        }
    }

    /**
     * The entry point and the hook have different names: updateSteps calls doStepsDetector.
     */
    @UiThread
    public void updateSteps(int steps) {
        doStepsDetector(steps);
        if (next != null) {
            next.updateSteps(steps);
        }
    }

    @UiThread
    public void updateSecondCount(int secondCount) {
        doSecondCountChange(secondCount);
        if (next != null) {
            next.updateSecondCount(secondCount);
        }
    }

    @UiThread
    public void requestSecondCount() {
        doRequestSecondCount();
        if (next != null) {
            next.requestSecondCount();
        }
    }

    /**
     * The only abstract hook, so every processor in the chain must say how it handles a normal
     * point.
     */
    protected abstract void doProcess(LocationRawData locationRawData);

    protected void doProcessNonNormal(LocationRawData locationRawData) {
    }

    protected void doStartTrain(long startTime, boolean afterResume, DailyWorkout dailyWorkout,
                                OutdoorRoute outdoorRoute, String source) {
    }

    protected void doRecoveryFromDraft(boolean hasPauseAction) {
    }

    protected void doStopTrain(boolean isDropData, boolean isFromRunningAssistant, boolean fromAutoFinish,
                               boolean isIntervalRunFinish) {
    }

    protected void doResumeTrain() {
    }

    protected void doPauseTrain() {
    }

    protected void doNotifyUi(DailyWorkout dailyWorkout) {
    }

    protected void doDestroy() {
    }

    protected void doStepsDetector(int steps) {
    }

    protected void doSecondCountChange(int secondCount) {
    }

    protected void doRequestSecondCount() {
    }

}
