/*
 * Plays one voice clip at a time through a lazily created MediaPlayer, from an asset URI or a
 * plain path. play resets and prepares the player synchronously, starts it, and posts an event for
 * ad clips. It then either notifies the listener at once or, when stopDelayed is set, schedules
 * onFinished after the clip's duration. onFinished notifies the listener and releases the player.
 * clearListener nulls the listener after calling it, so each registration is notified at most
 * once.
 */
package app.voice.player;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.text.TextUtils;

import app.training.sound.AssetPathUtils;
import app.training.sound.PlayFailureReporter;
import app.training.sound.SafeRunner;
import app.util4.DelayUtils;
import app.voice.data.VoicePlayData;
import keep.common.holder.ObjectHolder;

import de.greenrobot.event.EventBus;

import java.io.IOException;

public class VoicePlayer {
    public Context context;
    /**
     * Null until getMediaPlayer creates it; releasePlayer sets it back to null, so the next play
     * builds a fresh instance.
     */
    public MediaPlayer mediaPlayer;
    public boolean playing;
    public Listener listener;
    public VoicePlayData currentData;

    public VoicePlayer(Context context) {
        this.context = context;
    }

    /**
     * Requires a non-null player; bindRelease reaches it only through SafeRunner.runIfNotNull.
     */
    private void releasePlayer() {
        this.mediaPlayer.stop();
        this.mediaPlayer.release();
        this.mediaPlayer = null;
    }

    private void bindRelease() {
        SafeRunner.runIfNotNull(this.mediaPlayer, () -> releasePlayer());
    }

    public final MediaPlayer getMediaPlayer() {
        if (this.mediaPlayer == null) {
            this.mediaPlayer = new MediaPlayer();
        }
        return this.mediaPlayer;
    }

    /**
     * The listener is cleared after onDone returns, so a listener set again from inside onDone is
     * discarded.
     */
    public final void clearListener() {
        if (this.listener != null) {
            this.listener.onDone();
            this.listener = null;
        }
    }

    public final void setDataSource(String path, MediaPlayer mplayer) throws IOException {
        // Asset URIs are opened through AssetManager with the prefix stripped. The offset and
        // length are passed because an asset descriptor points into the package file.
        // try-with-resources closes the descriptor once setDataSource returns.
        if (AssetPathUtils.isAssetPath(path)) {
            try (AssetFileDescriptor descriptor = this.context.getAssets().openFd(AssetPathUtils.stripAssetPrefix(path))) {
                mplayer.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
            }
        } else {
            mplayer.setDataSource(path);
        }
    }

    public void play(VoicePlayData cdata, float volume, boolean stopDelayed) {
        // With nothing to play, the listener is still notified, so a caller waiting on onDone is
        // not left hanging.
        if (cdata == null || TextUtils.isEmpty(cdata.getPath())) {
            clearListener();
            return;
        }
        this.currentData = cdata;
        try {
            this.playing = true;
            MediaPlayer mediaPlayer = this.getMediaPlayer();
            // reset returns a reused player to its idle state, which MediaPlayer requires before
            // setDataSource can be called again.
            mediaPlayer.reset();
            this.setDataSource(cdata.getPath(), mediaPlayer);
            mediaPlayer.setVolume(volume, volume);
            // prepare blocks until the clip is ready; getDuration below is only valid after this.
            mediaPlayer.prepare();
            mediaPlayer.start();
            this.postCompletion();
            if (stopDelayed) {
                // The delay is the clip length in milliseconds, so onFinished runs roughly when
                // playback ends.
                DelayUtils.runDelayed(() -> onFinished(), mediaPlayer.getDuration());
            } else {
                clearListener();
            }
        } catch (Exception ex) {
            PlayFailureReporter.reportPlayFailure(cdata.getPath(), ex.getMessage());
            this.clearListener();
        }
    }

    public void onFinished() {
        // When not playing, only the listener is notified and the player is left as is.
        if (!this.playing) {
            this.clearListener();
            return;
        }
        this.clearListener();
        SafeRunner.runSafely(() -> bindRelease());
    }

    public final void postCompletion() {
        // Only ad-type clips post the event, which carries their trace object tagged "completion".
        if (this.currentData != null && this.currentData.isAdType()) {
            EventBus.getDefault().post(new ObjectHolder(this.currentData.getTrace(), "completion"));
        }
    }

    public interface Listener {
        void onDone();
    }

}
