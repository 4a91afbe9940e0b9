/*
 * Drives the goal announcements during an outdoor run for distance, duration and calorie targets.
 * At start, the target chosen in the shared RunningTargetHelper is saved into run settings. Each
 * location point then passes through doProcess, which picks the checker for the target type, posts
 * at most one EventBus event per point and sets the matching flag in the per-type status object.
 * For duration goals, a single-thread scheduler adds 2 seconds of time between points, so time
 * milestones still fire without location updates. Pause, stop and destroy cancel that timer, and
 * draft recovery restores the target type and the milestones already reached.
 */
package com.gartetro.keep.domain.outdoor.processor.target;

import androidx.annotation.UiThread;
import android.text.TextUtils;

import com.gartetro.keep.analytics.AnalyticsAPI;
import com.gartetro.keep.common.utils.ThreadUtils;
import com.gartetro.keep.data.event.outdoor.TargetRecoveryEvent;
import com.gartetro.keep.data.event.outdoor.player.CalorieTargetCompleteEvent;
import com.gartetro.keep.data.event.outdoor.player.DistanceTargetCompleteEvent;
import com.gartetro.keep.data.event.outdoor.player.DurationTargetCompleteEvent;
import com.gartetro.keep.data.event.outdoor.player.HalfOfCalorieTargetEvent;
import com.gartetro.keep.data.event.outdoor.player.HalfOfDistanceTargetEvent;
import com.gartetro.keep.data.event.outdoor.player.HalfOfDurationTargetEvent;
import com.gartetro.keep.data.event.outdoor.player.RemainDistanceTargetEvent;
import com.gartetro.keep.data.event.outdoor.player.TargetLastFiveHundredEvent;
import com.gartetro.keep.data.event.outdoor.player.TargetLastFiveMinuteEvent;
import com.gartetro.keep.data.event.outdoor.player.ThreeQuarterOfCalorieTargetEvent;
import com.gartetro.keep.data.model.home.DailyWorkout;
import com.gartetro.keep.data.model.outdoor.LocationRawData;
import com.gartetro.keep.data.model.outdoor.OutdoorRoute;
import com.gartetro.keep.data.model.outdoor.RunningTargetType;
import com.gartetro.keep.data.preference.provider.RunSettingsDataProvider;
import com.gartetro.keep.data.realm.outdoor.OutdoorActivity;
import com.gartetro.keep.domain.outdoor.logger.RunTargetLogger;
import com.gartetro.keep.domain.outdoor.processor.AbstractPointProcessor;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Description: 跑步目标处理类
 */
public class RunTargetProcessor extends AbstractPointProcessor {

    /**
     * Set when any target completes; nothing here clears it, so every later point is also marked
     * as finished.
     */
    private boolean isFinishRunTarget;
    private final RunSettingsDataProvider runSettingsDataProvider;
    private final ScheduledExecutorService schedule;
    /**
     * Handle of the pending timer tick; it is replaced on every reschedule and cancelled through
     * cancelSchedule.
     */
    private ScheduledFuture<?> scheduleFuture;
    /**
     * Run time in ms, refreshed from each point and advanced by the timer between points; the
     * checkers read it.
     */
    private long totalDurationInMillis;

    /**
     * Timer period, which is also the amount added to the run time on each tick.
     */
    private static final long DELAY_TIME_IN_MILLIS = 2 * 1000;
    private static final int OUTDOOR_CROSS_DISTANCE_MARK = 1000;

    public RunTargetProcessor(RunSettingsDataProvider runSettingsDataProvider) {
        this.runSettingsDataProvider = runSettingsDataProvider;
        this.schedule = Executors.newScheduledThreadPool(1);
    }

    @Override
    protected void doProcess(LocationRawData locationRawData) {
        // 自由跑不处理目标
        if (RunningTargetHelper.getInstance().getTargetType() == RunningTargetType.CASUAL) {
            return;
        }

        // Read before the check so the distance and calorie checkers report the current elapsed
        // seconds, and so the timer continues from this point's time.
        totalDurationInMillis = locationRawData.getProcessDataHandler().getTotalTimeInMillis();
        // 1. 检查运动目标，有播报时做标记
        if (checkRunTarget(locationRawData)) {
            locationRawData.getProcessDataHandler().setCheckRunTarget(true);
            RunTargetLogger.logCheckRunTarget();
        }
        // 2. 是否完成运动目标
        if (isFinishRunTarget) {
            locationRawData.getProcessDataHandler().setFinishRunTarget(true);
        }

        // 3. 计时模式计算目标播报完成逻辑
        startTimerForDurationTarget();
    }

    @Override
    protected void doStartTrain(long startTime, boolean isDraft, DailyWorkout dailyWorkout,
                                OutdoorRoute cachedRoute, String from) {
        if (isDraft) {
            // 草稿任务，不处理
            return;
        }

        RunningTargetHelper runningTargetHelper = RunningTargetHelper.getInstance();
        // The checks read target values from run settings, not from the helper, so this copy has
        // to be saved before points arrive.
        runSettingsDataProvider.setTargetType(runningTargetHelper.getTargetType().getValue());
        String targetValue = null;
        switch (runningTargetHelper.getTargetType()) {
            case DISTANCE:
                runSettingsDataProvider.setDistanceTargetValue(runningTargetHelper.getTargetValue());
                targetValue = runningTargetHelper.getFormattedDistanceTarget();
                break;
            case DURATION:
                runSettingsDataProvider.setDurationTargetValue(runningTargetHelper.getTargetValue());
                targetValue = runningTargetHelper.getFormattedDurationTarget();
                break;
            case CALORIE:
                runSettingsDataProvider.setCalorieTargetValue(runningTargetHelper.getTargetValue());
                targetValue = runningTargetHelper.getFormattedCalorieTarget();
                break;
            default:
                break;
        }
        runSettingsDataProvider.saveData();

        // CASUAL and other types leave the formatted value null, so no analytics event is sent for
        // them.
        if (!TextUtils.isEmpty(targetValue)) {
            Map<String, Object> paramMap = new HashMap<>();
            paramMap.put("type", runningTargetHelper.getTargetType().toString().toLowerCase());
            paramMap.put("value", targetValue);
            AnalyticsAPI.track("outdoor_running_goal_start", paramMap);
        }

        RunTargetLogger.logStartTrain(runningTargetHelper.getTargetType().getValue(), runningTargetHelper.getTargetValue());
    }

    @Override
    protected void doRecoveryFromDraft(boolean isInTrain) {
        OutdoorActivity outdoorActivity = realmDataSource.getOutdoorActivity();
        // Nothing is restored when there is no activity or for interval runs. Otherwise the type
        // is restored before the status, because recoveryTargetStatus switches on the type the
        // helper then holds.
        if (outdoorActivity == null || outdoorActivity.isIntervalRunAvailable()) {
            return;
        }

        // 1. 恢复目标类型
        recoveryTargetType(outdoorActivity);
        // 2. 恢复目标状态
        recoveryTargetStatus(outdoorActivity);
        // 3. 通知 player 恢复通知
        EventBus.getDefault().post(new TargetRecoveryEvent());
    }

    @Override
    protected void doStopTrain(boolean isDropData, boolean isFromRunningAssistant, boolean isAutoStop, boolean isIntervalRunFinish) {
        // Cancelling the timer first stops further duration checks before the shared helper is
        // reset.
        doPauseTrain();
        RunningTargetHelper.getInstance().reset();
    }

    @Override
    protected void doPauseTrain() {
        cancelSchedule();
    }

    @Override
    protected void doResumeTrain() {
        startTimerForDurationTarget();
    }

    @Override
    protected void doDestroy() {
        cancelSchedule();
        // shutdownNow also stops the worker thread, so no tick can be scheduled on it afterwards.
        schedule.shutdownNow();
    }

    @UiThread
    private boolean checkRunTarget(LocationRawData locationRawData) {
        boolean result;
        // Dispatches on the helper's current target type; CASUAL and other types report no
        // announcement.
        RunningTargetType targetType = RunningTargetHelper.getInstance().getTargetType();
        switch (targetType) {
            case DISTANCE:
                result = checkRunDistanceTarget(locationRawData);
                break;
            case DURATION:
                LocationRawData.ProcessDataHandler dataHandler = locationRawData.getProcessDataHandler();
                result = checkRunDurationTarget(dataHandler.getTotalTimeInMillis(), dataHandler);
                break;
            case CALORIE:
                result = checkRunCalorieTarget(locationRawData);
                break;
            default:
                result = false;
        }

        return result;
    }

    /**
     * Checks milestones in a fixed order (halfway, remaining kilometres, last 500 m, completion)
     * as an else-if chain, so one point posts at most one event. A point that skips past several
     * milestones gets the rest on the following points.
     */
    private boolean checkRunDistanceTarget(LocationRawData locationRawData) {
        boolean result;
        long totalDurationInSecond = totalDurationInMillis / 1000;
        float runTotalDistance = locationRawData.getCurrentTotalDistance();
        // The cast applies to the distance before dividing, giving whole kilometres covered:
        // 3456.7 m gives 3.
        int totalDistanceMarkCount = (int) runTotalDistance / OUTDOOR_CROSS_DISTANCE_MARK;
        boolean isCrossKmMark = locationRawData.getCrossKmMark() > 0;
        float distanceTarget = runSettingsDataProvider.getDistanceTargetValue();

        // A non-positive target means no distance goal is set.
        if (distanceTarget <= 0) {
            return false;
        }

        DistanceTargetStatus distanceTargetStatus = RunningTargetHelper.getInstance().getDistanceTargetStatus();
        if (distanceTargetStatus.shouldBroadcastHalfDistance(distanceTarget, runTotalDistance)) {
            EventBus.getDefault().post(new HalfOfDistanceTargetEvent(isCrossKmMark, totalDurationInSecond));
            distanceTargetStatus.setBroadcastHalfDistance(true);
            RunTargetLogger.logDistanceHalf();
            result = true;
        } else if (distanceTargetStatus.shouldBroadcastRemainDistance(distanceTarget, runTotalDistance, isCrossKmMark, totalDistanceMarkCount)) {
            // Kilometres still to go, including any fraction: a 5500 m target with 3 marks covered
            // gives 2.5.
            float remainDistance = distanceTarget / OUTDOOR_CROSS_DISTANCE_MARK - totalDistanceMarkCount;
            // 防止剩余通知为0的情况
            if (remainDistance <= 0) {
                return false;
            }

            EventBus.getDefault().post(new RemainDistanceTargetEvent(remainDistance));
            RunTargetLogger.logDistanceRemain();
            result = true;
        } else if (distanceTargetStatus.shouldBroadcastLast500m(distanceTarget, runTotalDistance)) {
            EventBus.getDefault().post(new TargetLastFiveHundredEvent());
            RunningTargetHelper.getInstance().getDistanceTargetStatus().setBroadcastLast500m(true);
            RunTargetLogger.logDistanceLast500();
            result = true;
        } else if (distanceTargetStatus.shouldBroadcastTargetComplete(distanceTarget, runTotalDistance)) {
            // 计入完成标志位
            isFinishRunTarget = true;
            locationRawData.getProcessDataHandler().setFinishRunTarget(true);
            // Persists completion on the activity record, in addition to the in-memory flag and
            // the point's handler.
            realmDataSource.addCompleteTargetFlag();

            EventBus.getDefault().post(new DistanceTargetCompleteEvent(isCrossKmMark, totalDurationInSecond));
            distanceTargetStatus.setBroadcastTargetComplete(true);
            RunTargetLogger.logDistanceFinish();
            result = true;
        } else {
            result = false;
        }

        return result;
    }


    /**
     * The target is multiplied by 1000 to compare with run time in ms. The handler is null when
     * this is called from the timer, which has no point to mark.
     */
    private boolean checkRunDurationTarget(long totalDurationInMillis, LocationRawData.ProcessDataHandler dataHandler) {
        boolean result;
        long durationTarget = runSettingsDataProvider.getDurationTargetValue() * 1000L;
        DurationTargetStatus durationTargetStatus = RunningTargetHelper.getInstance().getDurationTargetStatus();
        if (durationTargetStatus.shouldBroadcastHalfTime(durationTarget, totalDurationInMillis)) {
            EventBus.getDefault().post(new HalfOfDurationTargetEvent());
            durationTargetStatus.setBroadcastHalfTime(true);
            RunTargetLogger.logDurationHalf();
            result = true;
        } else if (durationTargetStatus.shouldBroadcastLastFiveMi(durationTarget, totalDurationInMillis)) {
            EventBus.getDefault().post(new TargetLastFiveMinuteEvent());
            durationTargetStatus.setBroadcastLastFiveMin(true);
            RunTargetLogger.logDurationLast5Min();
            result = true;
        } else if (durationTargetStatus.shouldBroadcastComplete(durationTarget, totalDurationInMillis)) {
            // 完成目标，写入完成标志位
            isFinishRunTarget = true;
            if (dataHandler != null) {
                dataHandler.setFinishRunTarget(true);
            }
            realmDataSource.addCompleteTargetFlag();

            // Dividing by 1000 hands back the target in the unit it was stored in.
            EventBus.getDefault().post(new DurationTargetCompleteEvent(durationTarget / 1000));
            durationTargetStatus.setBroadcastComplete(true);
            RunTargetLogger.logDurationFinish();
            result = true;
        } else {
            result = false;
        }

        return result;
    }

    /**
     * Uses the same else-if order for calories: half, then three quarters, then completion.
     */
    private boolean checkRunCalorieTarget(LocationRawData locationRawData) {
        boolean result;
        long targetCalorieInKCal = runSettingsDataProvider.getCalorieTargetValue();
        // Converts to kilocalories to match the target, truncating: 152,400 cal gives 152.
        long calorieInKCal = locationRawData.getProcessDataHandler().getTotalCaloriesInCal() / 1000;
        long totalDurationInSecond = totalDurationInMillis / 1000;
        CalorieTargetStatus calorieTargetStatus = RunningTargetHelper.getInstance().getCalorieTargetStatus();
        if (calorieTargetStatus.shouldBroadcastHalf(targetCalorieInKCal, calorieInKCal)) {
            EventBus.getDefault().post(new HalfOfCalorieTargetEvent());
            calorieTargetStatus.setBroadcastHalf(true);
            RunTargetLogger.logCalorieHalf();

            result = true;
        } else if (calorieTargetStatus.shouldBroadcastThreeQuarter(targetCalorieInKCal, calorieInKCal))  {
            EventBus.getDefault().post(new ThreeQuarterOfCalorieTargetEvent());
            calorieTargetStatus.setBroadcastThreeQuarter(true);
            RunTargetLogger.logCalorieThreeQuarter();
            result = true;
        } else if (calorieTargetStatus.shouldBroadcastComplete(targetCalorieInKCal, calorieInKCal)) {
            // 计入完成标志位
            isFinishRunTarget = true;
            locationRawData.getProcessDataHandler().setFinishRunTarget(true);
            realmDataSource.addCompleteTargetFlag();

            boolean isCrossKmMark = locationRawData.getCrossKmMark() > 0;
            EventBus.getDefault().post(new CalorieTargetCompleteEvent(targetCalorieInKCal, totalDurationInSecond, isCrossKmMark));
            calorieTargetStatus.setBroadcastComplete(true);
            RunTargetLogger.logCalorieFinish();

            result = true;
        } else {
            result = false;
        }

        return result;
    }

    private void recoveryTargetType(OutdoorActivity outdoorActivity) {
        RunningTargetType runningTargetType = RunningTargetType.fromString(outdoorActivity.getGoalType());
        RunningTargetHelper.getInstance().setTargetType(runningTargetType);
        RunningTargetHelper.getInstance().setTargetValue((int) outdoorActivity.getGoalValue());

        RunTargetLogger.logRecoveryTargetType(runningTargetType.getValue(), (int) outdoorActivity.getGoalValue());
    }

    private void recoveryTargetStatus(OutdoorActivity outdoorActivity) {
        // 按照当前目标类型，进行状态设置
        RunningTargetType targetType = RunningTargetHelper.getInstance().getTargetType();
        switch (targetType) {
            case DISTANCE:
                // Targets come from run settings rather than the activity's goal value, so the
                // settings saved at start still have to hold them.
                float distanceTarget = runSettingsDataProvider.getDistanceTargetValue();
                float totalDistance = outdoorActivity.getTotalDistance();
                RunningTargetHelper.getInstance().getDistanceTargetStatus().recoveryStatus(distanceTarget, totalDistance);
                break;
            case DURATION:
                long timeTarget = runSettingsDataProvider.getDurationTargetValue() * 1000L;
                // Also seeds the timer's running total, so duration checks continue from the
                // restored time.
                totalDurationInMillis = (long) (outdoorActivity.getTotalDuration() * 1000f);

                RunningTargetHelper.getInstance().getDurationTargetStatus().recovery(timeTarget, totalDurationInMillis);
                break;
            case CALORIE:
                long targetCalorie = runSettingsDataProvider.getCalorieTargetValue();
                long calorieInCal = outdoorActivity.getTotalCalories();

                RunningTargetHelper.getInstance().getCalorieTargetStatus().recovery(targetCalorie, calorieInCal);
                break;
            case CASUAL:
            default:
                break;
        }
    }

    /**
     * Only duration goals use the timer. Each call cancels the pending tick and schedules a new
     * one 2 s out. While points keep arriving, the timer keeps being pushed back, so it adds time
     * only during gaps of 2 s or more.
     */
    private synchronized void startTimerForDurationTarget() {
        RunningTargetType targetType = RunningTargetHelper.getInstance().getTargetType();
        if (targetType != RunningTargetType.DURATION) {
            return;
        }

        cancelSchedule();

        // 每隔固定时间累加时长并检查目标，然后重新计时
        scheduleFuture = schedule.schedule(() -> {
            // Time is added and checked on the main thread, matching the @UiThread checks run from
            // points.
            ThreadUtils.runOnMainThread(() -> {
                totalDurationInMillis += DELAY_TIME_IN_MILLIS;
                checkRunDurationTarget(totalDurationInMillis, null);
            });
            // Reschedules itself unless it was cancelled meanwhile. Holding the lock shared with
            // cancelSchedule keeps a cancel from falling between the check and the new schedule.
            synchronized (RunTargetProcessor.this) {
                if (!scheduleFuture.isCancelled()) {
                    startTimerForDurationTarget();
                }
            }
        }, DELAY_TIME_IN_MILLIS, TimeUnit.MILLISECONDS);
    }

    private synchronized void cancelSchedule() {
        if (scheduleFuture != null) {
            // cancel(true) may interrupt a tick that is running, and a cancelled future ends the
            // rescheduling chain.
            scheduleFuture.cancel(true);
        }
    }
}
