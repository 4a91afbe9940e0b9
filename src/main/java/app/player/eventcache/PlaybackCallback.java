/*
 * Declares callbacks for start, pause, seek, buffering, completion, errors, play-state and time
 * updates, and key/value reports, plus an isInBackground query.
 */
package app.player.eventcache;

public interface PlaybackCallback {
    void onBuffer(long position, int buffer);

    void onComplete();

    void onError(Exception e, long position);

    void onPause();

    void onReport(String key, String value, String action, long time, long duration);

    void onSeek(long position);

    void onStart();

    void onStateChange(long position, boolean isPlaying);

    void onTimeUpdate(long currentTime);

    boolean isInBackground();

}
