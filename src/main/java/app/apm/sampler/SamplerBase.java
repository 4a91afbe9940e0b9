/*
 * Base for the samplers: holds a running flag, a default config and an optional listener, and
 * delivers each result string to that listener by posting it to the main-thread handler. pollTask
 * calls poll and reschedules itself after captureInterval milliseconds for as long as running
 * stays true.
 */
package app.apm.sampler;

import app.common.sdk.apm.util.MainThread;

import java.util.concurrent.atomic.AtomicBoolean;

public class SamplerBase {
    public AtomicBoolean running = new AtomicBoolean(false);
    public Listener listener = null;
    public SamplerConfig config;
    public Runnable pollTask;

    public SamplerBase() {
        this.config = SamplerConfig.createDefault(true);
        this.pollTask = new Runnable() {
            @Override
            public void run() {
                SamplerBase.this.poll();
                if (SamplerBase.this.running.get()) {
                    MainThread.getDelayedHandler().postDelayed(SamplerBase.this.pollTask, (long) SamplerBase.this.config.captureInterval);
                }

            }
        };

    }


    private void notifyListener(String message) {
        if (this.listener != null) {
            this.listener.onResult(message);
        }
    }

    /**
     * Empty here, so pollTask only reschedules itself unless a subclass overrides this.
     */
    public void poll() {
    }

    public void postResult(final String message) {
        MainThread.getHandler().post(new Runnable() {
            @Override
            public void run() {
                SamplerBase.this.notifyListener(message);
            }
        });
    }

    public interface Listener {
        void onResult(String message);
    }
}
