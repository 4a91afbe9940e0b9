/*
 * Turns downloader progress callbacks into throttled chunk and percent hooks that subclasses
 * override; lastProgress and started carry state across calls and are never reset in this class.
 */
package app.download;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;

import device.util.PercentUtils;

public class ProgressListener extends FileDownloadListener {

    /**
     * Byte count at the last report; each chunk size is measured from it.
     */
    public int lastProgress;
    public boolean started;

    public void onReset() {
    }

    @Override
    public void error(BaseDownloadTask request, Throwable outError) {

    }

    @Override
    public void pending(BaseDownloadTask request, int totalSize, int totalLength) {

    }

    @Override
    public void paused(BaseDownloadTask request, int chunkSize, int start) {

    }

    @Override
    public void progress(BaseDownloadTask request, int downloadedSize, int totalLength) {
        // Integer math: a total of 5,000,000 gives 50,000 bytes, while a total of 200,000 falls to
        // the 10,240 floor.
        int minChunkSize = Math.max(10 * 1024, totalLength / 100);
        // The count must exceed the threshold, so with lastProgress 0 and a threshold of 10,240,
        // 10,240 bytes is skipped and 10,241 is reported.
        if (downloadedSize == totalLength || downloadedSize - lastProgress > minChunkSize) {
            onChunkTransferred(request, downloadedSize - lastProgress, totalLength);
            int progress = PercentUtils.percent(downloadedSize, totalLength);
            onProgress(request, progress);

            lastProgress = downloadedSize;
        }

        // Runs once, on the first callback, even if that callback was not reported.
        if (!started) {
            started = true;
            onFirstUpdate();
        }
    }

    public void onFirstUpdate() {

    }

    @Override
    public void warn(BaseDownloadTask request) {
    }

    public void onChunkTransferred(BaseDownloadTask request, int transferredBytes, int totalLength) {

    }

    public void onProgress(BaseDownloadTask request, int progress) {

    }

    @Override
    public void completed(BaseDownloadTask request) {
        // Forwards to progress, with the bytes so far as the downloaded size and the total bytes.
        progress(request, request.getSmallFileSoFarBytes(), request.getSmallFileTotalBytes());
    }
}
