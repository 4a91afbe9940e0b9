/*
 * Runs a task repeatedly on the thread of the Handler created with this object: a one-thread
 * scheduler ticks at a fixed rate in milliseconds and each tick posts the runnable to that
 * Handler. Only one schedule is active at a time, and stop, together with the stopped flag, keeps
 * later ticks from posting.
 */
package app.util.scheduler;

import android.os.Handler;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class PeriodicRunner {
    public final ScheduledExecutorService executor = Executors.newScheduledThreadPool(1);
    /**
     * The no-argument Handler binds to the Looper of the constructing thread, so the runner must
     * be built on a thread that has one.
     */
    public final Handler handler = new Handler();
    public ScheduledFuture<?> future;
    public boolean stopped;

    public void stop() {
        ScheduledFuture<?> scheduledFuture = this.future;
        if (scheduledFuture != null) {
            scheduledFuture.cancel(true);
            this.future = null;
        }
        this.stopped = true;
    }

    public void startRepeating(final Runnable runnable, long initialDelay, long period) {
        // Cancelling any earlier schedule first keeps a second call from leaving two timers
        // posting.
        stop();
        this.stopped = false;
        this.future = this.executor.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                ScheduledFuture<?> current = PeriodicRunner.this.future;
                // Guards a tick that was already firing when stop ran; a runnable already posted
                // to the Handler still runs.
                if (!PeriodicRunner.this.stopped && (current == null || !current.isCancelled())) {
                    PeriodicRunner.this.handler.post(runnable);
                }
            }
        }, initialDelay, period, TimeUnit.MILLISECONDS);
    }
}
