/*
 * Turns step counts into a stored series of step-frequency points for an outdoor workout. Deltas
 * passed to doStepsDetector build a running count. Once a heartbeat interval has passed, a point
 * is built with a rate, a timestamp relative to the start and a time axis. The point is filtered
 * for implausible rates and may be merged with the previous point. It is then written both to
 * realmDataSource and to an in-memory list whose last element drives the next point. A
 * step-counter sensor listener, active from start or resume until pause or stop, feeds the second
 * total kept in each point. Pause and resume add delayed marker points.
 */
package com.gartetro.keep.domain.outdoor.processor.stepfrequency;

import android.annotation.TargetApi;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;

import com.gartetro.keep.common.listeners.SimpleSensorEventListener;
import com.gartetro.keep.common.utils.CollectionUtils;
import com.gartetro.keep.common.utils.ReturnNullWhenBeyondIndexArrayList;
import com.gartetro.keep.common.utils.ToastUtils;
import com.gartetro.keep.data.model.home.DailyWorkout;
import com.gartetro.keep.data.model.outdoor.LocationRawData;
import com.gartetro.keep.data.model.outdoor.OutdoorConfig;
import com.gartetro.keep.data.model.outdoor.OutdoorRoute;
import com.gartetro.keep.data.realm.outdoor.OutdoorActivity;
import com.gartetro.keep.data.realm.outdoor.OutdoorGEOPointFlag;
import com.gartetro.keep.data.realm.outdoor.OutdoorStepFrequency;
import com.gartetro.keep.data.realm.outdoor.datasource.OutdoorRealmUtils;
import com.gartetro.keep.domain.outdoor.logger.StepFrequencyLogger;
import com.gartetro.keep.domain.outdoor.processor.AbstractPointProcessor;
import com.gartetro.keep.domain.outdoor.utils.TimeValueHistory;

import java.util.ArrayList;
import java.util.List;

public class StepFrequencyProcessor extends AbstractPointProcessor {

    private static final int STEP_FREQUENCY_MAX_LIMIT = 250;// 防止脏数据步频过大的情形
    private static final float TIME_UNIT = 60.0F;

    /**
     * Mirrors the stored points in order; each add or removal here is paired with the matching
     * realmDataSource call, and the last element is the reference for the next rate, time axis,
     * heartbeat and pause checks.
     */
    private List<OutdoorStepFrequency> frequencyDataList;
    private final TimeValueHistory<Integer> timeValueHistory;

    private SensorEventListener sensorEventListener;
    private SensorManager sensorManager;
    private final Context context;
    private final boolean isRelease;

    /**
     * Total from the step-counter listener; copied into each point and restored from the last
     * point on draft recovery.
     */
    private int currentTotalSteps;
    /**
     * Running sum of doStepsDetector deltas; rates are computed from this count, not from
     * currentTotalSteps.
     */
    private int gSensorStepCount;
    /**
     * Stays 0 until doStartTrain or a draft recovery sets it, and doStepsDetector counts nothing
     * while it is 0; point timestamps are stored relative to it.
     */
    private long startTimeInRealm;

    private boolean isClickPause;
    private final OutdoorConfig outdoorConfig;

    public StepFrequencyProcessor(Context context, boolean isRelease, OutdoorConfig outdoorConfig) {
        this.context = context;
        this.isRelease = isRelease;
        this.outdoorConfig = outdoorConfig;
        this.frequencyDataList = new ReturnNullWhenBeyondIndexArrayList<>();
        this.timeValueHistory = new TimeValueHistory<>(0);
    }

    @Override
    protected void doProcess(LocationRawData locationRawData) {
        doProcessNonNormal(locationRawData);
    }

    @Override
    protected void doProcessNonNormal(LocationRawData locationRawData) {
        if (!locationRawData.isReplayPoint()) {
            final int totalStep = timeValueHistory.getValueInTime(locationRawData.getTime());
            locationRawData.setCurrentTotalSteps(totalStep);
            realmDataSource.updateTotalStep(totalStep);
        }
    }

    @Override
    protected void doStartTrain(long currentTimeMillis, boolean isFromDraft,
                                DailyWorkout workoutInfo,
                                OutdoorRoute outdoorRoute,
                                String trainSource) {
        startTimeInRealm = OutdoorRealmUtils.convertToRealmTime(currentTimeMillis);
        registerSensorEventListener();
        StepFrequencyLogger.logRegister();
    }

    @Override
    protected void doRecoveryFromDraft(boolean isKeepRunning) {
        OutdoorActivity outdoorActivity = realmDataSource.getOutdoorActivity();
        if (outdoorActivity != null) {
            startTimeInRealm = outdoorActivity.getStartTime();
            // A draft restored while not running starts paused, so steps are dropped once the last
            // point is a pause point.
            isClickPause = !isKeepRunning;
            if (!CollectionUtils.isEmpty(outdoorActivity.getStepFrequencies())) {
                // The counters continue from the last stored point so later rates and totals carry
                // on instead of restarting at zero.
                frequencyDataList = new ArrayList<>(outdoorActivity.getStepFrequencies());
                OutdoorStepFrequency lastPoint = frequencyDataList.get(frequencyDataList.size() - 1);
                gSensorStepCount = (int) lastPoint.getGSensorSteps();
                currentTotalSteps = (int) lastPoint.getCurrentTotalSteps();
                realmDataSource.setPauseForLastOutdoorStepFrequency(lastPoint);
            }
        }
    }

    @Override
    protected void doStopTrain(boolean isDropData, boolean isFromRunningAssistant, boolean isAutoStop, boolean isIntervalRunFinish) {
        StepFrequencyLogger.logUnregister();
        unRegisterSensorEventListener();
    }

    @Override
    protected void doResumeTrain() {
        // Without an accelerometer, isClickPause stays true and the step counter is not
        // re-registered after resume.
        if (StepFrequencyUtils.isGSensorSupported(context)) {
            StepFrequencyLogger.logRegister();
            isClickPause = false;
            // Taken now so the delayed marker carries the click time, not the time the Runnable
            // runs.
            final long clickResumeTime = OutdoorRealmUtils.getCurrentTimeInRealmTime();
            registerSensorEventListener();
            createUnrealStepFrequency(clickResumeTime, isClickPause);
        }
    }

    @Override
    protected void doPauseTrain() {
        // Set first because fakeStepFrequencyPausePoint passes this field as the marker's pause
        // flag.
        isClickPause = true;
        fakeStepFrequencyPausePoint();
        StepFrequencyLogger.logUnregister();
        unRegisterSensorEventListener();
    }

    @Override
    protected void doDestroy() {
        StepFrequencyLogger.logUnregister();
        unRegisterSensorEventListener();
    }

    @Override
    protected void doStepsDetector(int stepsDelta) {
        // During a pause, steps are dropped only once the last stored point is a pause point; in
        // the delay before the marker lands they are still counted, into pause points.
        if (isClickPause && isPausePrePoint()) {
            return;
        }
        // 如果锻炼还未开始，不采集步数据
        if (startTimeInRealm > 0) {
            final long currentTime = OutdoorRealmUtils.getCurrentTimeInRealmTime();
            gSensorStepCount += stepsDelta;
            timeValueHistory.add(gSensorStepCount);
            final OutdoorStepFrequency currentRawStepFrequencyData;
            // Between heartbeats a step only raises the count, so the next point's rate covers the
            // whole gap.
            if (checkStepHeartbeat(currentTime)) {
                currentRawStepFrequencyData = createOutdoorStepFrequencyPoint(currentTime, isClickPause);
                checkValidAndStoreCompression(currentRawStepFrequencyData);
            }
        }
    }

    private boolean isPausePrePoint() {
        boolean isPausePrePoint = false;
        if (!CollectionUtils.isEmpty(frequencyDataList)) {
            OutdoorStepFrequency prePoint = frequencyDataList.get(frequencyDataList.size() - 1);
            isPausePrePoint = prePoint.isPause();
        }
        return isPausePrePoint;
    }

    private void fakeStepFrequencyPausePoint() {
        if (StepFrequencyUtils.isGSensorSupported(context)) {
            final long clickStopTime = OutdoorRealmUtils.getCurrentTimeInRealmTime();
            createUnrealStepFrequency(clickStopTime, isClickPause);
        }
    }

    private void registerSensorEventListener() {
        // The manager is kept even when the step counter is unsupported; unregistering then does
        // nothing because no listener exists.
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        if (isStepFrequencySupported()) {
            registerSysSensorEventListener();
        }
    }

    @TargetApi(19)
    private void registerSysSensorEventListener() {
        // A new listener is made on every registration, so lastCounterSteps re-bases after each
        // resume and sensor steps taken while paused never reach currentTotalSteps.
        sensorEventListener = new SimpleSensorEventListener() {
            private float lastCounterSteps = -1;

            @Override
            public void onSensorChanged(SensorEvent event) {
                if (event.sensor != null) {
                    if (event.sensor.getType() == Sensor.TYPE_STEP_COUNTER) {
                        // values[0] counts steps since boot, so only its rise since the previous
                        // event is added; the first event after registering sets the base.
                        if (lastCounterSteps >= 0) {
                            currentTotalSteps += (int) (event.values[0] - lastCounterSteps);
                        }
                        lastCounterSteps = event.values[0];
                    }
                }
            }
        };
        final Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
        sensorManager.registerListener(sensorEventListener, sensor, SensorManager.SENSOR_DELAY_FASTEST);
    }

    private boolean isStepFrequencySupported() {
        return sensorManager != null && StepFrequencyUtils.isStepFrequencySupported(context);
    }

    /**
     * Clearing both fields makes repeated calls, such as a pause followed by a stop, do nothing.
     */
    private void unRegisterSensorEventListener() {
        if (sensorManager != null && sensorEventListener != null) {
            sensorManager.unregisterListener(sensorEventListener);
            sensorManager = null;
            sensorEventListener = null;
        }
    }

    private void checkValidAndStoreCompression(OutdoorStepFrequency currentStepFrequencyData) {
        if (isNotValidPoint(currentStepFrequencyData)) {
            return;
        }
        checkStoreCompression(currentStepFrequencyData);
    }

    /**
     * An infinite rate comes from a zero time gap with a nonzero step change in
     * createOutdoorStepFrequencyPoint.
     */
    private boolean isNotValidPoint(final OutdoorStepFrequency currentStepFrequencyData) {
        return currentStepFrequencyData.getCurrentFrequency() >= STEP_FREQUENCY_MAX_LIMIT || currentStepFrequencyData.getCurrentFrequency() < 0 || Float.isInfinite(currentStepFrequencyData.getCurrentFrequency());
    }

    /**
     * The gap is measured from the start when no point exists, else from the last point's relative
     * timestamp; a heartbeat of 5 needs a gap of at least 50. A last point that reports itself
     * invalid stops further heartbeat points.
     */
    private boolean checkStepHeartbeat(long realTime) {
        boolean isValid;
        if (CollectionUtils.isEmpty(frequencyDataList)) {
            isValid = (realTime - startTimeInRealm) >= outdoorConfig.getStepHeartbeat() * 10.0;
        } else {
            final OutdoorStepFrequency lastStepFrequencyData = getLastStepFrequency();
            double heartbeatInterval = realTime - startTimeInRealm - lastStepFrequencyData.getTimestamp();
            isValid = lastStepFrequencyData.isValid() && heartbeatInterval >= outdoorConfig.getStepHeartbeat() * 10.0;
        }
        return isValid;
    }

    // 压缩算法：当两个连续点斜率相近时，不存第二个点，将第三个点合并到第一个点
    private void checkStoreCompression(OutdoorStepFrequency currentStepFrequencyData) {
        final int size = frequencyDataList.size();
        if (size >= 2) {
            // When shouldSave is false, the previous point is deleted from list and storage and
            // the current rate is recomputed over the span back to the point before it.
            if (!StepFrequencyUtils.shouldSave(outdoorConfig, currentStepFrequencyData, frequencyDataList.get(size - 1),
                    frequencyDataList.get(size - 2))) {
                final OutdoorStepFrequency pre2StepFrequencyData = frequencyDataList.get(size - 2);
                // For example, pre2 at 100 with 40 steps and current at 400 with 100 steps gives
                // 600 / 300 × 60 = 120. A zero span gives an infinite or NaN rate; then the
                // current point is discarded and the previous one stays.
                float slope = 600.0F / getTimeDiff(currentStepFrequencyData, pre2StepFrequencyData);
                float concatStepCurrentFrequency = slope * (currentStepFrequencyData.getGSensorSteps() - pre2StepFrequencyData.getGSensorSteps());
                if (Float.isInfinite(concatStepCurrentFrequency) || Float.isNaN(concatStepCurrentFrequency)) {
                    return;
                }
                currentStepFrequencyData.setCurrentFrequency(concatStepCurrentFrequency);
                frequencyDataList.remove(size - 1);
                realmDataSource.deleteLastStepFrequency();
            }
        }
        addStepFrequencyData(currentStepFrequencyData);
    }

    private long getTimeDiff(OutdoorStepFrequency currentStepFrequencyData, OutdoorStepFrequency pre2StepFrequencyData) {
        return currentStepFrequencyData.getTimestamp() - pre2StepFrequencyData.getTimestamp();
    }

    private void addStepFrequencyData(final OutdoorStepFrequency currentStepFrequencyData) {
        // A pause point right after another pause point is dropped, so a run of pauses is stored
        // once.
        if (isContinuousPausePoint(currentStepFrequencyData)) {
            return;
        }
        realmDataSource.addStepFrequencyData(currentStepFrequencyData);
        frequencyDataList.add(currentStepFrequencyData);
        StepFrequencyLogger.logOutdoorStepFrequency(currentStepFrequencyData);
        if (!isRelease) {
            ToastUtils.show("Current step:" + currentStepFrequencyData.getGSensorSteps());
        }
    }

    private boolean isContinuousPausePoint(OutdoorStepFrequency currentStepFrequencyData) {
        return !CollectionUtils.isEmpty(frequencyDataList) && getLastStepFrequency().isPause() && currentStepFrequencyData.isPause();
    }

    // 延时产生一个虚假点，以标记暂停或继续时步频数据的断点
    private void createUnrealStepFrequency(final long timestamp, final boolean isClickPause) {
        // new Handler() binds to the calling thread's Looper, so this must run on a thread that
        // has one. The config delay is taken as seconds, e.g. 1.5 becomes 1500 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // With no points yet, no marker is added.
                if (!CollectionUtils.isEmpty(frequencyDataList)) {
                    boolean isPause = getLastStepFrequency().isPause();
                    // 虚假点的插入需要满足两个条件：暂停的时候最后一个点不是暂停；继续的时候最后一个点是暂停。
                    if (!isClickPause && isPause || isClickPause && !isPause) {
                        fakePoint(timestamp, isClickPause);
                    }
                }
            }
        }, (long) (outdoorConfig.getDelayTimeForSteps() * 1000.0));
    }

    private void fakePoint(final long timestamp, final boolean isClickPause) {
        OutdoorStepFrequency unRealStepFrequency = createOutdoorStepFrequencyPoint(timestamp, isClickPause);
        unRealStepFrequency.getFlags().add(new OutdoorGEOPointFlag(1));
        // A pause marker follows a non-pause point, so shouldSave always keeps the point before
        // it; a resume marker follows a pause point and is kept the same way.
        checkValidAndStoreCompression(unRealStepFrequency);
    }

    /**
     * First point: all steps over the time since start, e.g. 30 steps after 150 gives 30 × 600 /
     * 150 = 120. Later points use the step change and the gap since the last point.
     */
    private OutdoorStepFrequency createOutdoorStepFrequencyPoint(long currentTime, final boolean isClickPause) {
        final OutdoorStepFrequency frequency;
        if (CollectionUtils.isEmpty(frequencyDataList)) {
            final long timeAxis = currentTime - startTimeInRealm;
            float currentFrequency = gSensorStepCount * (600.0F / timeAxis);
            frequency = new OutdoorStepFrequency(timeAxis, timeAxis, isClickPause, currentFrequency, currentTotalSteps, gSensorStepCount);
        } else {
            final OutdoorStepFrequency lastStepFrequencyData = getLastStepFrequency();
            final long timeDiff = currentTime - lastStepFrequencyData.getTimestamp() - startTimeInRealm;
            float currentFrequency = (gSensorStepCount - lastStepFrequencyData.getGSensorSteps()) * (600.0F / timeDiff);
            //时间轴：暂停不变，非暂停累加
            frequency = new OutdoorStepFrequency(
                    currentTime - startTimeInRealm,
                    getTimeAxis(currentTime - startTimeInRealm, lastStepFrequencyData),
                    isClickPause,
                    currentFrequency,
                    currentTotalSteps,
                    gSensorStepCount);
        }
        return frequency;
    }

    /**
     * The axis freezes across a pause; otherwise it adds the gap, e.g. axis 500 at timestamp 600
     * and now 650 gives 550.
     */
    private long getTimeAxis(long timestampInMillis, OutdoorStepFrequency lastPoint) {
        return lastPoint.isPause() ? lastPoint.getTimeAxis() : (lastPoint.getTimeAxis() + (timestampInMillis - lastPoint.getTimestamp()));
    }

    private OutdoorStepFrequency getLastStepFrequency() {
        return frequencyDataList.get(frequencyDataList.size() - 1);
    }
}
