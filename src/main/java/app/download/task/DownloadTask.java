/*
 * Wraps one downloader request for a URL and save path, wiring a progress listener and a finish
 * hook that clears running.
 */
package app.download.task;

import app.download.ProgressListener;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloader;

import java.lang.ref.WeakReference;

public class DownloadTask {

    /**
     * Weakly held, so the default listener from the constructor can be collected unless something
     * else references it.
     */
    public WeakReference<ProgressListener> listenerRef;
    public final String savePath;
    public final String url;
    public BaseDownloadTask request;
    public boolean running;

    public DownloadTask(String url, String savePath) {
        this.url = url;
        this.savePath = savePath;
        // set a new listener instead of null, avoid throwing null pointer exception in the following code
        this.listenerRef = new WeakReference<>(new ProgressListener());
    }

    public void notifyPaused() {
        if (listenerRef != null && listenerRef.get() != null) {
            listenerRef.get().onReset();
        }
    }

    public void setListener(ProgressListener newListener) {
        listenerRef = new WeakReference<>(newListener);
    }

    public void start() {
        // Does nothing while a request is in flight or when the listener has been collected.
        if (running || listenerRef.get() == null) {
            return;
        }

        running = true;
        ProgressListener curListener = listenerRef.get();
        // The reference can clear between the check above and this read.
        if (null == curListener) {
            curListener = new ProgressListener();
        }

        BaseDownloadTask downloadTask = FileDownloader.getImpl().create(url);
        downloadTask.setPath(savePath);
        downloadTask.setListener(curListener);
        // Resets running when the request finishes, so start can be called again.
        downloadTask.addFinishListener(this::onFinished);
        request = downloadTask;
        downloadTask.start();
    }

    private void onFinished(BaseDownloadTask request) {
        running = false;
    }
}
