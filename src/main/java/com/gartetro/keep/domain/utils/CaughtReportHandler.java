/*
 * Reports caught exceptions to Bugly's CrashReport. Most overloads wrap the details in a new
 * Throwable whose message is the crash_detail string resource filled with thread, class and method
 * names. The single-argument overload posts the throwable unchanged.
 */
package com.gartetro.keep.domain.utils;

import com.gartetro.keep.common.utils.RR;
import com.gartetro.keep.domain.R;
import com.tencent.bugly.crashreport.CrashReport;

/**
 * 把捕获的异常及相关必要信息通过 bugly 上报
 */
public class CaughtReportHandler {

    public static void caughtReport(Throwable throwable, Class stackTraceClass, String methodName, String threadDetailName) {

        // The posted Throwable carries only the formatted text: thread detail, current thread
        // name, class name, method name, and the original's class name and message, in that order
        // as format arguments.
        throwable = new Throwable(RR.getString(R.string.crash_detail, threadDetailName, Thread.currentThread().getName(), stackTraceClass.getName(), methodName, throwable.getClass().getName(), throwable.getMessage()));
        CrashReport.postCatchedException(throwable);
    }

    public static void caughtReport(Throwable throwable, Class stackTraceClass, String methodName) {

        // An empty string is passed as the thread detail, so that slot in the formatted message is
        // blank.
        caughtReport(throwable, stackTraceClass, methodName, "");
    }

    public static void caughtReport(Class stackTraceClass, String methodName, String threadDetailName) {
        // No throwable is involved, so only four arguments fill the crash_detail format.
        CrashReport.postCatchedException(new Throwable(RR.getString(R.string.crash_detail, threadDetailName, Thread.currentThread().getName(), stackTraceClass.getName(), methodName)));
    }

    public static void caughtReport(Throwable throwable) {
        CrashReport.postCatchedException(throwable);
    }

}
