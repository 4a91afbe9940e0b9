/*
 * Declares a player that is prepared from a PlaybackItem and a PlaybackPosition, driven by start,
 * pause, seekTo, stop and release, and queried for source, position, duration and speed. Separate
 * setters attach an output surface, options, looping and the play-state, video, error and media
 * callbacks.
 */
package app.audio.priority;

import android.view.Surface;

import keep.player.source.PlaybackItem;

public interface MediaPlayer2 {
    PlaybackItem getDataSource();

    void setSurface(Surface surface);

    void release();

    void setPlayStateListener(PlayStateListener playStateListener);

    void setOption(String name, Object value);

    void setVideoListener(VideoListener videoListener);

    void setErrorListener(PlayerEventListener playerEventListener);

    void prepare(PlaybackItem dataSource, PlaybackPosition position);

    void seekTo(long positionMs);

    void pause();

    float getSpeed();

    long getDuration();

    void setLooping(boolean looping);

    long getCurrentPosition();

    void setMediaListener(MediaCallback mediaCallback);

    void start();

    void stop();
}
