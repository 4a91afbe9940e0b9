/*
 * Base for announcing, at most once per workout, that the current distance or duration has beaten
 * a stored personal best. Subclasses supply the comparisons and the announcement. This class keeps
 * the two broken flags, writes flags 11 and 12 to the activity and marks the point's data handler.
 * Between points, a single-thread scheduler advances the duration two seconds at a time, so a
 * duration record can be noticed without a new location point. Flags are restored from a recovered
 * draft so that a record is not announced twice.
 */
package com.gartetro.keep.domain.outdoor.processor.bestrecord;

import androidx.annotation.UiThread;

import com.gartetro.keep.common.utils.CollectionUtils;
import com.gartetro.keep.common.utils.ThreadUtils;
import com.gartetro.keep.data.model.outdoor.LocationRawData;
import com.gartetro.keep.data.realm.outdoor.OutdoorActivity;
import com.gartetro.keep.data.realm.outdoor.OutdoorGEOPointFlag;
import com.gartetro.keep.domain.outdoor.processor.AbstractPointProcessor;

import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Should be processed in main thread.
 */
abstract class BestRecordSoundProcessor extends AbstractPointProcessor {

    private static final long DELAY_TIME_IN_MILLIS = 2 * 1000;

    private final ScheduledExecutorService schedule;
    /**
     * Handle of the pending timer tick; accessed under this object's monitor.
     */
    private ScheduledFuture<?> scheduleFuture;

    private boolean isDistanceBroken;
    /**
     * Volatile because it is written on the main thread and read on the scheduler thread when
     * deciding whether to reschedule.
     */
    private volatile boolean isDurationBroken;

    /**
     * Duration estimate: reset from each point in handleBestRecordSound, then advanced by the
     * timer ticks.
     */
    private long totalDurationInMillis;

    public BestRecordSoundProcessor() {
        this.schedule = Executors.newScheduledThreadPool(1);
    }

    @Override
    protected void doRecoveryFromDraft(boolean isMultiOutdoor) {
        final OutdoorActivity activity = realmDataSource.getOutdoorActivity();
        // notNull lets a draft with no flags skip the loop.
        final List<OutdoorGEOPointFlag> flags = CollectionUtils.notNull(activity.getFlags());
        for (OutdoorGEOPointFlag flag : flags) {
            // 11: longest distance broken, 12: longest duration broken
            if (flag.getFlag() == 11) {
                isDistanceBroken = true;
            } else if (flag.getFlag() == 12) {
                isDurationBroken = true;
            }

            if (isDistanceBroken && isDurationBroken) {
                break;
            }
        }
    }

    protected synchronized void cancelSchedule() {
        if (scheduleFuture != null) {
            // cancel(true) also interrupts a tick that is already running.
            scheduleFuture.cancel(true);
        }
    }

    @Override
    protected void doDestroy() {
        cancelSchedule();
        // After shutdownNow, the scheduler runs no further ticks for this processor.
        schedule.shutdownNow();
    }

    protected final void handleBestRecordSound(float totalDistance, long totalDurationInMillis, LocationRawData.ProcessDataHandler dataHandler) {
        this.totalDurationInMillis = totalDurationInMillis;

        // Each record is checked only until it first breaks; after that the flag short-circuits
        // the check.
        boolean isBestDistance = !isDistanceBroken && checkDistance(totalDistance);
        if (isBestDistance) {
            isDistanceBroken = true;
            playBrokenBestDistanceRecordSound();
            realmDataSource.addActivityFlag(11);
        }

        boolean isBestDuration = !isDurationBroken && checkDuration(totalDurationInMillis);
        if (isBestDuration) {
            isDurationBroken = true;
            playBrokenBestDurationRecordSound();
            realmDataSource.addActivityFlag(12);
        }

        // The handler is marked when either record broke on this point.
        if (isBestDistance || isBestDuration) {
            dataHandler.setCheckBestRecord(true);
        }
    }

    @UiThread
    protected abstract boolean checkDistance(float totalDistance);

    @UiThread
    protected abstract boolean checkDuration(long totalDuration);

    protected abstract void playBrokenBestDistanceRecordSound();

    protected abstract void playBrokenBestDurationRecordSound();

    /**
     * Each tick posts a check to the main thread that adds 2000 ms to the estimate, then, under
     * the lock, schedules the next tick unless the duration record is broken or this future was
     * cancelled. For example, if the last point reported 600000 ms, ticks at 2 s and 4 s check
     * 602000 and 604000. The reschedule decision does not wait for the posted check to run.
     */
    synchronized void startTimerForLongestDuration() {
        cancelSchedule();
        scheduleFuture = schedule.schedule(() -> {
            ThreadUtils.runOnMainThread(() -> {
                totalDurationInMillis += DELAY_TIME_IN_MILLIS;
                if (!isDurationBroken && checkDuration(totalDurationInMillis)) {
                    isDurationBroken = true;
                    playBrokenBestDurationRecordSound();
                    realmDataSource.addActivityFlag(12);
                }
            });
            synchronized (BestRecordSoundProcessor.this) {
                if (!isDurationBroken && !scheduleFuture.isCancelled()) {
                    startTimerForLongestDuration();
                }
            }
        }, DELAY_TIME_IN_MILLIS, TimeUnit.MILLISECONDS);
    }
}
