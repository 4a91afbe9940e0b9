/*
 * Reports errors to CrashReporterCompact, optionally wrapped in a new Throwable whose message is
 * built from a string resource filled with the detail, current thread name, caller class name and
 * method name or message.
 */
package app.util4;

import com.gartetro.keep.common.R;

import app.crash.CrashReporterCompact;

public class CrashReporter {
    public static void reportCrash(Class<?> clazz, String methodName, String detail) {
        Thread thread = Thread.currentThread();
        String crashDes = AppResources.getFormattedString(R.string.crash_detail, detail, thread.getName(), clazz.getName(), methodName);
        // This Throwable has no cause, and its stack trace starts at this method.
        java.lang.Throwable t = new java.lang.Throwable(crashDes);
        CrashReporterCompact.reportError(t);
    }

    public static void report(Throwable throwable) {
        CrashReporterCompact.reportError(throwable);
    }

    public static void reportWithDetail(Throwable throwable, Class<?> caller, String msg) {
        // The detail slot of the resource string is filled with an empty string.
        reportDetail(throwable, caller, msg, "");
    }

    public static void reportDetail(Throwable throwable, Class<?> caller, String msg, String detail) {
        Thread thread = Thread.currentThread();
        String crashDes = AppResources.getFormattedString(R.string.crash_detail, detail, thread.getName(), caller.getName(), msg);
        java.lang.Throwable t = new java.lang.Throwable(crashDes, throwable);
        CrashReporterCompact.reportError(t);
    }
}
