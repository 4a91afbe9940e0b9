/*
 * Debounces a Runnable. Each record() cancels any pending run and schedules a fresh one after
 * delayInMillis on a one-thread scheduler. When that run fires, it posts the runnable to the
 * Handler, which is bound to the looper of the thread that built this object. A generation counter
 * and the canceled flag are read under the instance lock, so a run whose record() was superseded
 * or cancelled is dropped.
 */
package com.gartetro.keep.domain.outdoor.utils;

import android.os.Handler;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class DelayRunnableUtils {
    private final ScheduledExecutorService schedule;
    private final Handler handler;
    private Runnable runnable;
    private final long delayInMillis;
    private boolean canceled;
    private ScheduledFuture<?> scheduleFuture;
    private int generation;

    /**
     * The scheduled task reads this field only when it fires, so a replacement also affects a run
     * that is already pending.
     */
    public void setRunnable(Runnable runnable) {
        this.runnable = runnable;
    }

    public DelayRunnableUtils(Runnable runnable, long delayInMillis) {
        this.runnable = runnable;
        this.delayInMillis = delayInMillis;
        schedule = Executors.newScheduledThreadPool(1);
        handler = new Handler();
    }

    public synchronized void record() {
        cancel();
        // The task captures this value; any later record() raises generation, so an older task
        // that still fires finds a mismatch and skips its post.
        final int taskGeneration = ++generation;
        Runnable runOnRawThread = () -> {
            // Runs on the scheduler thread; skips the post if cancel() or a newer record() followed.
            synchronized (DelayRunnableUtils.this) {
                if (!canceled && taskGeneration == generation && !scheduleFuture.isCancelled()) {
                    handler.post(runnable);
                }
            }
        };
        scheduleFuture = schedule.schedule(runOnRawThread, delayInMillis, TimeUnit.MILLISECONDS);
        canceled = false;
    }

    public synchronized void cancel() {
        if (scheduleFuture != null) {
            scheduleFuture.cancel(true);
        }
        canceled = true;
    }
}
