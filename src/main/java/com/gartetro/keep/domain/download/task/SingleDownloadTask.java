/*
 * Wraps one FileDownloader download from a URL to a file path and routes its callbacks to a
 * KeepFileDownloadListener. Each start builds a fresh library task, while pause acts on the last
 * task built, so pause does nothing before the first start.
 */
package com.gartetro.keep.domain.download.task;

import com.gartetro.keep.domain.download.IDownloadTask;
import com.gartetro.keep.domain.download.KeepFileDownloadListener;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloader;

public class SingleDownloadTask implements IDownloadTask {

    private final String url;
    private final String filePath;
    private boolean isDownloading;
    private BaseDownloadTask downloadTask;
    private KeepFileDownloadListener listener;

    public void setListener(KeepFileDownloadListener listener) {
        this.listener = listener;
    }

    public boolean isDownloading() {
        return isDownloading;
    }

    public SingleDownloadTask(String url, String filePath) {
        this.url = url;
        this.filePath = filePath;
        this.listener = new KeepFileDownloadListener();
    }

    /**
     * Swaps in a fresh listener and, if a task was already built, attaches it so later callbacks
     * reach the new listener rather than the old one.
     */
    public void restListener() {
        listener = new KeepFileDownloadListener();
        if (downloadTask != null) {
            downloadTask.setListener(listener);
        }
    }

    @Override
    public void start() {
        if (!isDownloading) {
            // A new BaseDownloadTask is created on every start, carrying whatever listener is
            // current at that moment.
            downloadTask = FileDownloader.getImpl()
                                         .create(url)
                                         .setPath(filePath)
                                         .setListener(listener);
            downloadTask.start();
        }
    }

    @Override
    public void pause() {
        // The flag is cleared before pausing so that the isDownloading guard in start lets a later
        // start through.
        isDownloading = false;
        if (downloadTask != null) {
            downloadTask.pause();
        }
    }

    @Override
    public void onNetworkChangedToMobile() {
        // The null check matters only if setListener was given null, because the constructor
        // always sets a listener.
        if (listener != null) {
            listener.onNetworkChangedToMobile();
        }
    }
}
