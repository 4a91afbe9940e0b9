/*
 * Counts elapsed training seconds on a one-thread scheduler and posts each new count as a
 * SecondCountChangeEvent on EventBus. doProcess records the elapsed time carried by each point,
 * and every tick lifts the counter to at least that many whole seconds, so the count can jump
 * forward but never drops. Start and resume schedule the ticker, while pause, stop and recovery
 * cancel it. doDestroy shuts the scheduler down.
 */
package com.gartetro.keep.domain.outdoor.processor.common;

import com.gartetro.keep.data.event.outdoor.SecondCountChangeEvent;
import com.gartetro.keep.data.model.home.DailyWorkout;
import com.gartetro.keep.data.model.outdoor.LocationRawData;
import com.gartetro.keep.data.model.outdoor.OutdoorRoute;
import com.gartetro.keep.data.realm.outdoor.OutdoorActivity;
import com.gartetro.keep.domain.outdoor.processor.AbstractPointProcessor;
import com.gartetro.keep.domain.outdoor.utils.RecordReplayUtils;

import de.greenrobot.event.EventBus;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class DurationProcessor extends AbstractPointProcessor {

    /**
     * Volatile because these values are shared between the ticker thread and the thread that calls
     * the processor.
     */
    private volatile int secondCount;
    private volatile long totalTimeInMillis;
    private final ScheduledExecutorService schedule;
    private ScheduledFuture<?> scheduleFuture;

    public DurationProcessor() {
        this.schedule = Executors.newScheduledThreadPool(1);
    }

    @Override
    protected void doProcess(LocationRawData locationRawData) {
        totalTimeInMillis = locationRawData.getProcessDataHandler().getTotalTimeInMillis();
    }

    @Override
    protected void doStartTrain(long startTimeInMillis, boolean isFromDraft, DailyWorkout dailyWorkout, OutdoorRoute route, String trainSource) {
        // Cancelling first keeps at most one ticker running after repeated start or resume calls.
        cancelSchedule();

        // The tick period shrinks with replay speed: a speed of 2 gives 500 ms.
        long delay = 1000 / RecordReplayUtils.getInstance().getPlaySpeed();
        scheduleFuture = schedule.scheduleAtFixedRate(() -> {
            // Example: a count of 59 with 65300 ms recorded becomes 60, then is lifted to 65.
            secondCount++;
            //当secondCount小于totalTimeInMillis对应的秒数时，强行跳为对齐的时间
            secondCount = Math.max(secondCount, (int) (totalTimeInMillis / 1000));
            EventBus.getDefault().post(new SecondCountChangeEvent(secondCount));
        }, delay, delay, TimeUnit.MILLISECONDS);
    }

    @Override
    protected void doRecoveryFromDraft(boolean isInTrain) {
        cancelSchedule();

        if (isInTrain) {
            doResumeTrain();
        }
        OutdoorActivity activity = realmDataSource.getOutdoorActivity();
        if (activity != null) {
            // The stored duration is in seconds; it is scaled to milliseconds so the next tick
            // aligns the counter with it.
            totalTimeInMillis = (long) (activity.getTotalDuration() * 1000f);
        }
    }

    @Override
    protected void doStopTrain(boolean isDropData, boolean isFromRunningAssistant, boolean isAutoStop, boolean isIntervalRunFinish) {
        cancelSchedule();
    }

    @Override
    protected void doResumeTrain() {
        doStartTrain(0L, false, null, null, null);
    }

    @Override
    protected void doPauseTrain() {
        cancelSchedule();
    }

    @Override
    protected void doNotifyUi(DailyWorkout dailyWorkout) {
        // Nothing is posted before the first tick has raised the count.
        if (secondCount > 0) {
            EventBus.getDefault().post(new SecondCountChangeEvent(secondCount));
        }
    }

    @Override
    protected void doDestroy() {
        cancelSchedule();
        // After shutdownNow the scheduler rejects new tasks, so this must be the last lifecycle
        // call.
        schedule.shutdownNow();
    }

    private void cancelSchedule() {
        if (scheduleFuture != null) {
            scheduleFuture.cancel(true);
            scheduleFuture = null;
        }
    }

}
