/*
 * Runs actions only when a value is present, or with exceptions contained. runSafely logs each
 * caught Exception and reports it through CrashReporter, throttled by a timestamp in a static
 * field that all callers share.
 */
package app.training.sound;

import app.log.Logger;
import app.util4.CrashReporter;
import rx.functions.Action0;

public class SafeRunner {
    /**
     * Starts at zero, so the first failure after startup passes the five-second check.
     */
    public static long lastErrorReportTime;

    /**
     * The value is only tested for null; it is not handed to the action.
     */
    public static <T> void runIfNotNull(T value, Action0 runnable) {
        if (value != null) {
            runnable.call();
        }
    }

    public static void runSafely(Action0 runnable) {
        try {
            runnable.call();
        } catch (Exception e) {
            Logger.training.debug("newTraining", e.getMessage());
            // Example: failures at 10000 ms and 12000 ms. The first is reported and stores 10000;
            // the second is only logged, because 2000 is not over 5000.
            long now = System.currentTimeMillis();
            // report at most once every five seconds
            if (now - lastErrorReportTime > 5000) {
                lastErrorReportTime = now;
                CrashReporter.reportDetail(e, SafeRunner.class, "tryCatch", "voice controller exception");
            }
        }
    }
}
