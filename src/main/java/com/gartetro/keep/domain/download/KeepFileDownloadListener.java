package com.gartetro.keep.domain.download;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;

/**
 * FileDownloader listener with empty callbacks, for the download tasks to override what they
 * need. Progress reaches slowProgress as the bytes received since the previous report, so the
 * reports of one file add up to its size; completion reports the bytes not reported yet.
 */
public class KeepFileDownloadListener extends FileDownloadListener {

    private int reportedBytes;

    @Override
    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        reportedBytes = 0;
    }

    @Override
    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        reportNewBytes(task, soFarBytes, totalBytes);
    }

    /**
     * Called with the bytes received since the last call, not the running total.
     */
    protected void slowProgress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
    }

    @Override
    protected void completed(BaseDownloadTask task) {
        reportNewBytes(task, task.getSmallFileSoFarBytes(), task.getSmallFileTotalBytes());
    }

    @Override
    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
    }

    @Override
    protected void error(BaseDownloadTask task, Throwable e) {
    }

    @Override
    protected void warn(BaseDownloadTask task) {
    }

    /**
     * The device left Wi-Fi while this download may be running.
     */
    public void onNetworkChangedToMobile() {
    }

    private void reportNewBytes(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        if (soFarBytes > reportedBytes) {
            int newBytes = soFarBytes - reportedBytes;
            reportedBytes = soFarBytes;
            slowProgress(task, newBytes, totalBytes);
        }
    }
}
