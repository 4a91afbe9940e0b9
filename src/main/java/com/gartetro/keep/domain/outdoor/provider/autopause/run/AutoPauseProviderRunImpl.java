/*
 * Drives auto pause for runs by polling a MotionDetector every two seconds, once start() finds
 * step-based auto pause supported on the device. Step deltas arriving through updateSteps feed the
 * detector. Each poll compares the detector's last and current motion type and posts
 * AutoPauseEvent or AutoResumeEvent on the EventBus when the STOP state flips. No events are
 * posted while the user has paused manually or the relevant settings turn auto pause off. The poll
 * chain ends at the first poll after quit().
 */
package com.gartetro.keep.domain.outdoor.provider.autopause.run;

import android.content.Context;
import android.os.Handler;

import com.gartetro.keep.data.event.outdoor.AutoPauseEvent;
import com.gartetro.keep.data.event.outdoor.AutoResumeEvent;
import com.gartetro.keep.data.model.outdoor.OutdoorConfig;
import com.gartetro.keep.data.preference.provider.OutdoorGSensorConfigProvider;
import com.gartetro.keep.data.preference.provider.RunSettingsDataProvider;
import com.gartetro.keep.data.preference.provider.TreadmillSettingsDataProvider;
import com.gartetro.keep.domain.outdoor.logger.SensorStateLogger;
import com.gartetro.keep.domain.outdoor.processor.stepfrequency.StepFrequencyUtils;
import com.gartetro.keep.domain.outdoor.provider.autopause.AutoPauseProvider;
import com.gartetro.keep.domain.outdoor.steps.IStepObserver;
import com.gartetro.keep.domain.outdoor.target.RunningScheduleHelper;
import com.gartetro.keep.logger.KLog;

import de.greenrobot.event.EventBus;

public class AutoPauseProviderRunImpl implements AutoPauseProvider, IStepObserver {
    /**
     * Each poll schedules the next one this far ahead, so a stop that begins just after a poll is
     * reported on the following poll, 2000 ms later.
     */
    private static final int TIMER_DELAY_MILLIS = 2000;

    private final RunSettingsDataProvider runSettingsDataProvider;
    private final TreadmillSettingsDataProvider treadmillSettingsDataProvider;
    private final OutdoorGSensorConfigProvider gSensorConfigProvider;
    private final Context context;
    private final MotionDetector motionDetector;
    /**
     * Set only by non-automatic setIsPause calls; while true, isOpenAutoPause returns false, so no
     * automatic events are posted.
     */
    private boolean isManualPause;
    private boolean isStarted;
    /**
     * Once true, startMotionDetector returns early, so the already scheduled poll does not
     * schedule another one and the loop stops.
     */
    private boolean isQuiting;
    private boolean isIntervalRun;

    public AutoPauseProviderRunImpl(Context context, OutdoorConfig outdoorConfig, boolean isIntervalRun,
                                    OutdoorGSensorConfigProvider gSensorConfigProvider,
                                    RunSettingsDataProvider runSettingsDataProvider) {
        this(context, outdoorConfig, isIntervalRun, gSensorConfigProvider, runSettingsDataProvider, null);
    }

    public AutoPauseProviderRunImpl(Context context, OutdoorConfig outdoorConfig, boolean isIntervalRun,
                                    OutdoorGSensorConfigProvider gSensorConfigProvider,
                                    RunSettingsDataProvider runSettingsDataProvider,
                                    TreadmillSettingsDataProvider treadmillSettingsDataProvider) {
        this.context = context;
        this.isIntervalRun = isIntervalRun;
        this.gSensorConfigProvider = gSensorConfigProvider;
        this.runSettingsDataProvider = runSettingsDataProvider;
        this.treadmillSettingsDataProvider = treadmillSettingsDataProvider;
        motionDetector = new MotionDetector();
        motionDetector.setConfig(outdoorConfig);
        KLog.i("outdoor_auto_pause", "init with auto pause open:" + isOpenAutoPause());
    }

    @Override
    public void recordSpeed(long interval, float speed) {
    }

    @Override
    public void setIsIntervalRun(boolean isIntervalRun) {
        this.isIntervalRun = isIntervalRun;
    }

    @Override
    public void start() {
        // Prevents a second polling chain from starting; if support is missing, isStarted stays
        // false and a later start() checks support again.
        if (isStarted) {
            return;
        }

        if (StepFrequencyUtils.isRunAutoPauseSupport(gSensorConfigProvider, context)) {
            startMotionDetector();
            isStarted = true;
            SensorStateLogger.logRegister();
        }
    }

    @Override
    public void quit() {
        if (!isQuiting) {
            isQuiting = true;
        }
    }

    @Override
    public void setIsPause(boolean isPause, final boolean isAuto) {
        // The detector learns about both manual and automatic pauses, but only manual ones are
        // remembered in isManualPause.
        motionDetector.setIsPause(isPause);
        SensorStateLogger.logUnregister();
        if (!isAuto) {
            isManualPause = isPause;
        }
    }

    // Polls the motion detector periodically and posts pause/resume events on stop-state changes
    private void startMotionDetector() {
        if (isQuiting) {
            return;
        }
        Runnable runnable = () -> {
            if (isOpenAutoPause()) {
                MotionDetector.MotionType last = motionDetector.getLastType();
                MotionDetector.MotionType current = motionDetector.getCurrentMotionType();
                // Only a change in STOP-ness triggers an event: last STOP and current non-STOP
                // posts AutoResumeEvent, while two non-STOP types in a row post nothing.
                if ((last == MotionDetector.MotionType.STOP) != (current == MotionDetector.MotionType.STOP)) {
                    boolean isPause = (current == MotionDetector.MotionType.STOP);
                    EventBus.getDefault().post((isPause) ? new AutoPauseEvent() : new AutoResumeEvent());
                    SensorStateLogger.logStateChanged(isPause);
                }
            }
            // Reschedules whether or not auto pause is open, so polling keeps running while it is
            // disabled and reports again once it is reopened.
            startMotionDetector();
        };
        // new Handler() binds to the calling thread's Looper, so the first start() must come from
        // a Looper thread; every later poll then runs on that same thread.
        new Handler().postDelayed(runnable, TIMER_DELAY_MILLIS);
    }

    private boolean isOpenAutoPause() {
        if (isManualPause) {
            return false;
        }
        // Interval runs take the setting from the schedule helper; other runs use run settings
        // when present and otherwise fall back to treadmill settings.
        if (this.isIntervalRun) {
            return RunningScheduleHelper.getInstance().isOpenAutoPause();
        } else {
            return (this.runSettingsDataProvider != null) ? this.runSettingsDataProvider.isOpenAutoPause() : this.treadmillSettingsDataProvider.isOpenAutoPause();
        }
    }

    @Override
    public void updateSteps(int deltaSteps) {
        // Step deltas reach the detector here, between polls.
        motionDetector.recordStep(deltaSteps);
        SensorStateLogger.logSensorChanged(deltaSteps);
    }

}
