package app.download;

import app.player2.e_2;
import app.player2.m_2;

import device.util.PercentUtils;

public class ProgressListener extends m_2 {

    public int lastProgress;
    public boolean started;

    public void onReset() {
    }

    @Override
    public void d(e_2 request, Throwable outError) {

    }

    @Override
    public void e(e_2 request, int totalSize, int totalLength) {

    }

    @Override
    public void f(e_2 request, int chunkSize, int start) {

    }

    @Override
    public void g(e_2 request, int downloadedSize, int totalLength) {
        // Reports at most every max(10 KB, 1% of total) bytes, or on completion. For example,
        // 5,000,000 bytes gives a 50,000-byte step, while 200,000 bytes uses 10,240.
        int minChunkSize = Math.max(10 * 1024, totalLength / 100);
        // The check is strictly greater than the step size.
        if (downloadedSize == totalLength || downloadedSize - lastProgress > minChunkSize) {
            onChunkTransferred(request, downloadedSize - lastProgress, totalLength);
            int progress = PercentUtils.percent(downloadedSize, totalLength);
            onProgress(request, progress);

            // Updated only when a report fires, so smaller deltas accumulate into the next one.
            lastProgress = downloadedSize;
        }

        // Runs once per listener instance, after the first progress check.
        if (!started) {
            started = true;
            onFirstUpdate();
        }
    }

    public void onFirstUpdate() {

    }

    @Override
    public void i(e_2 request) {
    }

    public void onChunkTransferred(e_2 request, int i, int totalLength) {

    }

    public void onProgress(e_2 request, int progress) {

    }

    @Override
    public void b(e_2 request) {
        // Forwards to g, with request.h() as the downloaded size and request.b() as the total.
        g(request, request.h(), request.b());
    }
}
