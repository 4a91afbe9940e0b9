/*
 * Wraps caught problems into new Throwables whose message carries the current thread name, a class
 * name, a method label and, when given, the original exception's class and message, then posts
 * them to Bugly through CrashReport.postCatchedException. recordCatchReport posts one such wrapped
 * report for a failed download. It can then post a second report, typed by the URL's suffix as a
 * video, audio or image download exception.
 */
package com.gartetro.androidtv.utils.error;

import com.tencent.bugly.crashreport.CrashReport;

public class CatchedReportHandler {

    private static void catchedReport(Throwable e, Class clazz, String methodName, String reportName) {

        // 获取线程名
        final Thread thread = Thread.currentThread();
        // 获取类名
        final String clazzString = clazz.getName();
        // Only the original class name and message are copied, not its stack trace or cause, so
        // the reported stack points here; e.g. reportName "x", thread "main", class Foo, method
        // "bar", IOException "timeout" gives "x  线程名:main 类名:Foo:bar
        // ExceptionMessage：java.io.IOException:timeout".
        Throwable fixThrowable =  new Throwable(reportName + "  线程名:" + thread.getName() + " 类名:"
                + clazzString + ":" + methodName + "  ExceptionMessage：" + e.getClass().getName() + ":" + e.getMessage());

        CrashReport.postCatchedException(fixThrowable);
    }

    public static void catchedReport(Throwable e, Class clazz, String methodName) {
        // An empty reportName makes the message start with the two spaces before 线程名.
        catchedReport(e, clazz, methodName, "");
    }

    /**
     * Same message layout as the private overload but with no exception part, for reporting a
     * point reached without any throwable.
     */
    public static void catchedReport(Class clazz, String methodName, String reportName) {
        // 获取线程名
        final Thread thread = Thread.currentThread();
        // 获取类名
        final String clazzString = clazz.getName();
        Throwable fixThrowable =  new Throwable(reportName + "  线程名:" + thread.getName() + " 类名:"
                + clazzString + ":" + methodName);

        CrashReport.postCatchedException(fixThrowable);
    }

    public static void catchedReport(Throwable throwable) {
        CrashReport.postCatchedException(throwable);
    }

    public static void recordCatchReport(String url, Throwable e) {
        CatchedReportHandler.catchedReport(e, CatchedReportHandler.class, "download failure", "download failure with url: " + url);
        // A null url still gets the generic report above but no typed one.
        if (url != null) {
            // Suffix checks are case-sensitive and have no dot, so "a.MP4" gets no typed report
            // while any string ending in "mp4" gets one.
            if (url.endsWith("mp4")) {
                CatchedReportHandler.catchedReport(new TrainDownloadReportHelper.VideoDownloadException("url:" + url + ", e:" + e.getMessage()));
            } else if (url.endsWith("mp3")) {
                CatchedReportHandler.catchedReport(new TrainDownloadReportHelper.AudioDownloadException("url:" + url + ", e:" + e.getMessage()));
            } else if (url.endsWith("jpg") || url.endsWith("png")) {
                CatchedReportHandler.catchedReport(new TrainDownloadReportHelper.ImageDownloadException("url:" + url + ", e:" + e.getMessage()));
            }
        }
    }
}
