/*
 * Single callback that receives whether playback is now playing.
 */
package app.audio.priority;

public interface PlayStateListener {
    void onPlayStateChanged(boolean playing);
}
