/*
 * Counts ticks on its own single-thread scheduled executor, from a start count up to totalCount.
 * It reports each step and the end to a listener, either on the executor thread or posted to the
 * main thread. Each run checks paused and finished, so setting paused skips ticks without
 * cancelling the schedule. stop shuts the executor down and drops the listener, after which start
 * throws.
 */
package com.gartetro.keep.training.helper;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import com.gartetro.keep.common.utils.ThreadUtils;

/**
 * 倒计时，不依赖主线程
 */

public class NewCountdownTimerHelper {
    public int totalCount;
    public int currentCount;
    public boolean paused;
    public boolean stopped;
    public boolean finished;
    public boolean notifyOnMainThread;
    public CountdownListener listener;

    public ScheduledExecutorService executor;

    public NewCountdownTimerHelper(int totalCount, int currentCount, boolean notifyOnMainThread,
                                   CountdownListener listener) {
        this.totalCount = totalCount;
        this.notifyOnMainThread = notifyOnMainThread;
        this.listener = listener;
        // With one thread, runs of the task never overlap.
        executor = Executors.newScheduledThreadPool(1);
        this.currentCount = currentCount;
    }

    /**
     * initialDelay and period are in milliseconds, and a zero or negative period is rejected; each
     * call adds another scheduled task to the same executor.
     */
    public void start(long initialDelay, long period) throws NewCountdownTimerStartException {
        if (stopped) {
            throw new NewCountdownTimerStartException("NewCountdownTimerHelper already stop");
        }

        if (period <= 0) {
            throw new IllegalArgumentException();
        }
        Runnable runnable = () -> {
            if (paused || finished) {
                return;
            }

            // With totalCount 3 and currentCount 0, ticks report 0, 1 and 2, and the fourth run
            // calls onFinish. Later runs return early because finished is set, but the schedule
            // keeps firing until stop.
            if (currentCount >= totalCount) {
                finished = true;
                notifyFinish();
            } else {
                notifyTick();
                currentCount++;
            }
        };
        executor.scheduleAtFixedRate(runnable, initialDelay, period, TimeUnit.MILLISECONDS);
    }

    /**
     * shutdownNow cancels the schedule. Clearing the listener means a tick already posted to the
     * main thread finds null and does nothing.
     */
    public void stop() {
        stopped = true;
        executor.shutdownNow();
        listener = null;
    }

    public final void notifyFinish() {
        if (notifyOnMainThread) {
            ThreadUtils.runOnMainThread(() -> {
                CountdownListener current = listener;
                if (current != null) {
                    current.onFinish();
                }
            });
        } else {
            CountdownListener current = listener;
            if (current != null) {
                current.onFinish();
            }
        }
    }

    public final void notifyTick() {
        if (notifyOnMainThread) {
            // capture the count now, it is incremented before the posted task runs
            int count = currentCount;
            ThreadUtils.runOnMainThread(() -> {
                CountdownListener current = listener;
                if (current != null) {
                    current.onTick(count);
                }
            });
        } else {
            // Here the listener runs on the executor thread before currentCount is incremented, so
            // it sees the value being ticked.
            CountdownListener current = listener;
            if (current != null) {
                current.onTick(currentCount);
            }
        }

    }


    /**
     * As an inner class, it needs an enclosing instance, which start supplies implicitly.
     */
    public class NewCountdownTimerStartException extends Exception {
        public NewCountdownTimerStartException(String message) {
            super(message);
        }
    }


    public interface CountdownListener {
        void onTick(int sec);

        void onFinish();
    }
}
