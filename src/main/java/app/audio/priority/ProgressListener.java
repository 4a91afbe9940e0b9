/*
 * Receives position, duration and a float progress value in one callback.
 */
package app.audio.priority;

public interface ProgressListener {
    void onProgress(long position, long duration, float progress);
}
