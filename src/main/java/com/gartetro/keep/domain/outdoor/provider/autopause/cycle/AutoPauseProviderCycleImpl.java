/*
 * Decides cycling auto-pause from a stream of speeds. Each recordSpeed call adds the point to two
 * windows, one for pause and one for resume, trims both by count and by age, and then recomputes
 * the pause state. A change of state posts AutoPauseEvent or AutoResumeEvent on the default
 * EventBus only when detection is enabled and the user setting is on. The stored state and both
 * windows are updated either way. A manual pause through setIsPause freezes the state until a
 * manual resume.
 */
package com.gartetro.keep.domain.outdoor.provider.autopause.cycle;

import android.content.Context;
import androidx.core.util.Pair;
import android.widget.Toast;

import com.gartetro.keep.data.event.outdoor.AutoPauseEvent;
import com.gartetro.keep.data.event.outdoor.AutoResumeEvent;
import com.gartetro.keep.data.model.outdoor.OutdoorConfig;
import com.gartetro.keep.data.preference.provider.CycleSettingsDataProvider;
import com.gartetro.keep.domain.R;
import com.gartetro.keep.domain.outdoor.logger.AutoPauseCycleLogger;
import com.gartetro.keep.domain.outdoor.provider.autopause.AutoPauseProvider;
import com.gartetro.keep.logger.KLog;

import de.greenrobot.event.EventBus;

import java.util.Deque;
import java.util.LinkedList;

import java8.util.stream.StreamSupport;

public class AutoPauseProviderCycleImpl implements AutoPauseProvider {

    private final Deque<Pair<Long, Float>> speedListForPause;
    private final Deque<Pair<Long, Float>> speedListForResume;
    private final float cycleAutoPauseSpeedThresholdInKH;
    private final int cycleAutoPausePointCount;
    private final float cycleAutoContinueSpeedThresholdInKH;
    private final int cycleAutoContinuePointCount;
    private final float speedForEnableCyclingAutoPauseInKH;
    /**
     * Age limit in milliseconds; reduceSpeedList compares it against System.currentTimeMillis, so
     * point times must be on that clock.
     */
    private static final long MIN_TIME_LIMIT_IN_LIST = 10000;

    private final CycleSettingsDataProvider cycleSettingsDataProvider;
    private boolean isStarted;
    private boolean isQuiting;
    private final Context context;
    private boolean isPause;
    /**
     * Set once the first speed above speedForEnableCyclingAutoPauseInKH arrives, and never
     * cleared.
     */
    private boolean enabled;
    private boolean isManualPause;

    public AutoPauseProviderCycleImpl(Context context, OutdoorConfig outdoorConfig, CycleSettingsDataProvider cycleSettingsDataProvider) {
        cycleAutoPauseSpeedThresholdInKH = outdoorConfig.getCycleAutoPauseSpeedThresholdInKH();
        cycleAutoPausePointCount = outdoorConfig.getCycleAutoPausePointCount();
        cycleAutoContinueSpeedThresholdInKH = outdoorConfig.getCycleAutoContinueSpeedThresholdInKH();
        cycleAutoContinuePointCount = outdoorConfig.getCycleAutoContinuePointCount();
        speedForEnableCyclingAutoPauseInKH = outdoorConfig.getSpeedForEnableCyclingAutoPauseInKH();

        this.context = context;
        this.cycleSettingsDataProvider = cycleSettingsDataProvider;
        speedListForPause = new LinkedList<>();
        speedListForResume = new LinkedList<>();

        KLog.i(LOG_TAG, "init with auto pause open:" + cycleSettingsDataProvider.isOpenAutoPause());
    }

    @Override
    public void start() {
        if (!isStarted) {
            isStarted = true;
            AutoPauseCycleLogger.logStart();
        }
    }

    @Override
    public void quit() {
        if (!isQuiting) {
            isQuiting = true;
            AutoPauseCycleLogger.logQuit();
        }
    }

    @Override
    public void setIsPause(boolean isPause, boolean isAuto) {
        this.isPause = isPause;
        // Clearing both windows means speeds from before the change cannot flip the state straight
        // back.
        speedListForPause.clear();
        speedListForResume.clear();
        // Shows a tip when the user resumes by hand from a pause that was not manual, if auto
        // pause is switched on.
        if(!isAuto && !isPause && !isManualPause && cycleSettingsDataProvider.isOpenAutoPause()){
            Toast.makeText(context, R.string.cycling_manually_resume_tip, Toast.LENGTH_LONG).show();
        }

        // Automatic calls leave isManualPause alone, so only the user can set or lift a manual
        // pause.
        if(!isAuto){
            isManualPause = isPause;
        }

        AutoPauseCycleLogger.logSetIsPause(isPause, isAuto);
    }

    @Override
    public void recordSpeed(long pointTime, float lastSpeed) {
        AutoPauseCycleLogger.recordSpeed(pointTime, lastSpeed);

        if (!enabled && lastSpeed > speedForEnableCyclingAutoPauseInKH) {
            enabled = true;
            AutoPauseCycleLogger.logAutoPauseEnabled(lastSpeed, speedForEnableCyclingAutoPauseInKH);
        }

        speedListForPause.add(Pair.create(pointTime, lastSpeed));
        speedListForResume.add(Pair.create(pointTime, lastSpeed));
        reduceSpeedList(speedListForPause, cycleAutoPausePointCount);
        reduceSpeedList(speedListForResume, cycleAutoContinuePointCount);
        boolean currentIsPause = getCurrentIsPause();
        // The state changes even when no event is posted, for example before detection is enabled.
        if (currentIsPause != isPause) {
            if (enabled && cycleSettingsDataProvider.isOpenAutoPause()) {
                EventBus.getDefault().post(currentIsPause ? new AutoPauseEvent() : new AutoResumeEvent());
            }
            isPause = currentIsPause;
            speedListForPause.clear();
            speedListForResume.clear();
            AutoPauseCycleLogger.logPauseChanged(currentIsPause);
        }
    }

    @Override
    public void setIsIntervalRun(boolean isIntervalRun) {

    }

    /**
     * Pause is checked before resume. Example with a count of 3 and a pause threshold of 10: the
     * speeds [18, 8, 5] pause, because 18 < 20 and 8 and 5 are both < 10. The speeds [21, 8, 5] do
     * not pause.
     */
    private boolean getCurrentIsPause() {
        // manual pause: keep the current state
        if (isManualPause) {
            return isPause;
        }

        // update pause
        // the oldest speed must be lower than threshold * 2, and every later speed in list must be lower than threshold
        if (speedListForPause.size() >= cycleAutoPausePointCount
                && speedListForPause.getFirst().second < cycleAutoPauseSpeedThresholdInKH * 2
                && StreamSupport.stream(speedListForPause).skip(1).allMatch(data -> data.second < cycleAutoPauseSpeedThresholdInKH)) {
            return true;
        }

        // update resume
        if (speedListForResume.size() < cycleAutoContinuePointCount) {
            // Too few recent points to judge a resume, so the current state is kept.
            return isPause;
        }

        // Resume needs every speed in the window to be above the continue threshold.
        if (StreamSupport.stream(speedListForResume).allMatch(data -> data.second > cycleAutoContinueSpeedThresholdInKH)) {
            return false;
        }

        return isPause;
    }

    /**
     * Trims to the newest maxCount points, then drops old points from the head. The loop stops at
     * the first recent point, so it relies on points being added in time order.
     */
    private void reduceSpeedList(Deque<Pair<Long, Float>> speedList, int maxCount) {
        while (speedList.size() > maxCount) {
            speedList.pollFirst();
        }

        while (!speedList.isEmpty()) {
            if (System.currentTimeMillis() - speedList.getFirst().first > MIN_TIME_LIMIT_IN_LIST) {
                speedList.pollFirst();
            } else {
                break;
            }
        }
    }
}
