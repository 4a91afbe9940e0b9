/*
 * Plays the audio cues for a training video, chosen by handleDidiTimerCallBack from the gap
 * between a running count and the level end time. Cues are asset MP3s played on one shared
 * MediaPlayer, which is reset before each clip, so starting a cue cuts off any clip still playing.
 * The countdown and the "remain N minutes" cues can span several clips. Completion listeners play
 * each next clip until an index runs past its array, then set that index back to 0. release frees
 * both players and nulls them.
 */
package com.gartetro.androidtv.activity.videoplay;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.MediaPlayer;

import com.gartetro.androidtv.R;
import com.gartetro.androidtv.activity.training.core.player.SoundListHelper;
import com.gartetro.keep.KApplication;

import java.io.IOException;

public class VideoLandPlayHelper {

    /**
     * Index of the next clip in countdownSounds; the listener in playCountdown advances it and
     * sets it back to 0 when the list is done.
     */
    private int countdownNum = 0;
    /**
     * With one entry, playCountdown plays a single clip and the sequence ends when that clip
     * completes.
     */
    private final String[] countdownSounds = new String[]{
        "keep5second.mp3"
    };
    /**
     * Indexed by playNumCountdown as 5 minus the gap, so index 0 holds the clip for five and index
     * 5 the end clip.
     */
    private final String[] numberCountdownSounds = new String[]{
        "number/N005.mp3",
        "number/N004.mp3",
        "number/N003.mp3",
        "number/N002.mp3",
        "number/N001.mp3",
        "countdownend.mp3"
    };
    /**
     * Position in holdSounds of the clip pleaseHold plays next; it returns to 0 after the third
     * clip.
     */
    private int holdNum = 0;
    /**
     * Filled by initHold right before pleaseHold reads it.
     */
    private String[] holdSounds = new String[3];
    private MediaPlayer mMediaPlayer;
    /**
     * Shared by the countdown, number and hold cues; each reset() on it stops whatever clip it was
     * playing.
     */
    private MediaPlayer mCountdownPlayer;

    public VideoLandPlayHelper() {
        // MediaPlayer.create returns null when the clip cannot be prepared, and release() nulls
        // both players, so setVolume checks for null.
        mMediaPlayer = MediaPlayer.create(KApplication.getContext(), R.raw.timer);
        mCountdownPlayer = new MediaPlayer();
    }

    private void playDiDiSound() {
    }

    private void initDiDi() {
        try {
            if (mMediaPlayer == null) {
                mMediaPlayer = MediaPlayer.create(KApplication.getContext(), R.raw.timer);
            }
            mMediaPlayer.seekTo(0);
            mMediaPlayer.start();
        } catch (IllegalStateException e) {
            mMediaPlayer = null;
            mMediaPlayer = MediaPlayer.create(KApplication.getContext(), R.raw.timer);
            mMediaPlayer.seekTo(0);
            mMediaPlayer.start();
        }
    }

    private void playCountdown() {
        AssetManager assetManager = KApplication.getContext().getAssets();
        AssetFileDescriptor fileDescriptor = null;
        try {
            // Returns before anything is opened; the finally block still runs and receives a null
            // descriptor.
            if (countdownNum >= countdownSounds.length) {
                return;
            }
            fileDescriptor = assetManager.openFd(countdownSounds[countdownNum]);
            if (mCountdownPlayer==null) {
                return;
            }
            mCountdownPlayer.reset();
            mCountdownPlayer.setDataSource(fileDescriptor.getFileDescriptor(),
                    fileDescriptor.getStartOffset(), fileDescriptor.getLength());
            mCountdownPlayer.prepare();
            mCountdownPlayer.start();
        } catch (IOException e) {
            e.printStackTrace();
        }catch (IllegalStateException e) {
            mCountdownPlayer.release();
            mCountdownPlayer = new MediaPlayer();
            try {
                assert fileDescriptor != null;
                mCountdownPlayer.setDataSource(fileDescriptor.getFileDescriptor(),
                    fileDescriptor.getStartOffset(), fileDescriptor.getLength());
                mCountdownPlayer.prepare();
                mCountdownPlayer.start();
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        } finally {
            closeQuietly(fileDescriptor);
        }

        // Each completed clip calls playCountdown again for the next one. Past the last clip the
        // index resets and the listener is removed, so later clips on this player don't restart
        // the sequence.
        mCountdownPlayer.setOnCompletionListener(mp -> {
            countdownNum++;
                if (countdownNum >= countdownSounds.length) {
                    countdownNum = 0;
                    mCountdownPlayer.setOnCompletionListener(null);
                } else {
                    playCountdown();
                }
        });
    }

    /**
     * Builds the three-clip announcement for time minutes: remain.mp3, the number clip from
     * SoundListHelper, then minutes.mp3.
     */
    private void initHold(int time) {
        holdSounds[0] = "remain.mp3";
        holdSounds[1] = SoundListHelper.getNumberAudioFileName(time);
        holdSounds[2] = "minutes.mp3";
    }

    /**
     * Same open, reset, prepare and start flow as playCountdown, stepping through holdSounds
     * instead.
     */
    private void pleaseHold() {
        AssetManager assetManager = KApplication.getContext().getAssets();
        AssetFileDescriptor fileDescriptor = null;
        try {
            if (holdNum >= holdSounds.length) {
                return;
            }
            fileDescriptor = assetManager.openFd(holdSounds[holdNum]);
            if (mCountdownPlayer==null) {
                return;
            }
            mCountdownPlayer.reset();
            mCountdownPlayer.setDataSource(fileDescriptor.getFileDescriptor(),
                    fileDescriptor.getStartOffset(), fileDescriptor.getLength());
            mCountdownPlayer.prepare();
            mCountdownPlayer.start();
        } catch (IOException e) {
            e.printStackTrace();
        }catch (IllegalStateException e) {
            mCountdownPlayer.release();
            mCountdownPlayer = new MediaPlayer();
            try {
                assert fileDescriptor != null;
                mCountdownPlayer.setDataSource(fileDescriptor.getFileDescriptor(),
                    fileDescriptor.getStartOffset(), fileDescriptor.getLength());
                mCountdownPlayer.prepare();
                mCountdownPlayer.start();
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        } finally {
            closeQuietly(fileDescriptor);
        }

        mCountdownPlayer.setOnCompletionListener(mp -> {
            holdNum++;
            // Past the third clip, only holdNum is reset, ready for the next announcement.
            if (holdNum >= holdSounds.length) {
                holdNum = 0;
            } else {
                pleaseHold();
            }
        });
    }

    /**
     * Applies one level to the left and right channels of both players, skipping any player that
     * is null.
     */
    public void setVolume(float volume) {
        if (mMediaPlayer != null) {
            mMediaPlayer.setVolume(volume, volume);
        }
        if (mCountdownPlayer != null) {
            mCountdownPlayer.setVolume(volume, volume);
        }
    }

    /**
     * reset() stops the current clip and leaves the player idle, so the next cue can still use it.
     */
    public void stopPlayCountdown() {
        if (mCountdownPlayer != null) {
            mCountdownPlayer.reset();
        }
    }

    /**
     * Releases both players when the training's coach helper is destroyed. They are nulled so that
     * setVolume and stopPlayCountdown skip them afterwards.
     */
    public void release() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        if (mCountdownPlayer != null) {
            mCountdownPlayer.release();
            mCountdownPlayer = null;
        }
    }

    /**
     * Null-tolerant close that ignores any IOException.
     */
    private static void closeQuietly(AssetFileDescriptor fd) {
        if (fd == null) {
            return;
        }
        try {
            fd.close();
        } catch (IOException ignored) {
        }
    }

    /**
     * Plays one clip and sets no completion listener, so each call picks its own number; time of 6
     * or more returns early.
     */
    private void playNumCountdown(int time) {
        AssetManager assetManager = KApplication.getContext().getAssets();
        AssetFileDescriptor fileDescriptor = null;
        try {
            if (time >= numberCountdownSounds.length) {
                return;
            }
            fileDescriptor = assetManager.openFd(numberCountdownSounds[time]);
            if (mCountdownPlayer==null) {
                return;
            }
            mCountdownPlayer.reset();
            mCountdownPlayer.setDataSource(fileDescriptor.getFileDescriptor(),
                    fileDescriptor.getStartOffset(), fileDescriptor.getLength());
            mCountdownPlayer.prepare();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            closeQuietly(fileDescriptor);
        }
        mCountdownPlayer.start();
    }

    /**
     * Works on d = countTime - levelEndTime and only once countTime reaches 20. d of 7 starts the
     * countdown clip, d from 5 down plays one number clip per call, and each positive multiple of
     * 60 announces minutes.
     */
    public void handleDidiTimerCallBack(int countTime, int levelEndTime, boolean isDiDi) {
        if (countTime >= 20) {
            if (countTime-levelEndTime > 7 && isDiDi) {
                playDiDiSound();
            }
            if (countTime-levelEndTime == 7 ) {
                // 动作5秒倒数
                playCountdown();
            }
            // For example, d = 3 gives index 2, "number/N003.mp3", and d = 0 gives index 5, the
            // end clip. A negative d gives an index of 6 or more, which playNumCountdown ignores.
            if (countTime-levelEndTime <= 5 ) {
                playNumCountdown(5-(countTime-levelEndTime));
            }
            // levelEndTime < countTime keeps d positive, so d = 0 announces nothing; d = 120
            // announces 2.
            if ((countTime-levelEndTime)%60==0 && levelEndTime < countTime) {
                initHold((countTime-levelEndTime)/60);
                pleaseHold();
            }
        } else {
            if (isDiDi) {
                playDiDiSound();
            }
        }
    }
}
