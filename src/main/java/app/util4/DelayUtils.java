package app.util4;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs work on the main thread, now or after a delay, through one main-looper Handler; a posted
 * Runnable can be cancelled until it runs.
 */
public class DelayUtils {

    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /** Queues the task on the main thread, even when called there. */
    public static void post(Runnable runnable) {
        MAIN_HANDLER.post(runnable);
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        MAIN_HANDLER.postDelayed(runnable, delayMillis);
    }

    public static void runDelayed(Runnable runnable) {
        post(runnable);
    }

    public static void runDelayed(Runnable runnable, long delayMillis) {
        postDelayed(runnable, delayMillis);
    }

    public static void postOnMainThread(Runnable runnable) {
        post(runnable);
    }

    /** Queues the task on the main thread, even when called there. */
    public static void runOnMainThread(Runnable runnable) {
        post(runnable);
    }

    public static void runInBackground(Runnable runnable) {
        AsyncRunner.execute(runnable);
    }

    /** Drops every pending run of the task that was posted here. */
    public static void cancel(Runnable runnable) {
        MAIN_HANDLER.removeCallbacks(runnable);
    }

    public static void removeCallbacks(Runnable runnable) {
        cancel(runnable);
    }
}
