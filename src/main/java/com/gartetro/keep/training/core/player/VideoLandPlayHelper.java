/*
 * Plays the voice and tick sounds for a timed exercise, driven by handleDidiTimerCallBack from the
 * remaining time. One player loops the raw timer tick, and a second player plays asset clips such
 * as the five-second warning, the 5-to-1 countdown and the "remain N minutes" phrase. Multi-clip
 * phrases play one after another: each clip's completion listener advances an index field and
 * starts the next clip. Both players are shared by all phrases, so a new phrase resets whatever
 * the countdown player was playing.
 */
package com.gartetro.keep.training.core.player;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.MediaPlayer;

import com.gartetro.keep.common.utils.ViewUtils;
import com.gartetro.keep.training.ApplicationContextWrapper;
import com.gartetro.keep.training.R;

import java.io.IOException;

public class VideoLandPlayHelper {

    /**
     * Index into countdownSounds of the clip being played; it is set back to 0 when the chain
     * ends.
     */
    private int countdownNum = 0;
    private final String[] countdownSounds = {
            "keep5second.mp3"
    };
    private final String[] numberCountdownSounds = {
            "number/N005.mp3",
            "number/N004.mp3",
            "number/N003.mp3",
            "number/N002.mp3",
            "number/N001.mp3",
            "countdownend.mp3"
    };

    /**
     * Index into holdSounds; it advances in the completion listener and goes back to 0 after the
     * third clip.
     */
    private int holdNum = 0;
    private final String[] holdSounds = new String[3];

    /**
     * Plays the tick sound from the raw timer resource.
     */
    private MediaPlayer mMediaPlayer;
    /**
     * Plays every asset clip (warning, number countdown, hold phrase), one at a time.
     */
    private MediaPlayer mCountdownPlayer;

    public VideoLandPlayHelper() {
        this.mMediaPlayer = MediaPlayer.create(ApplicationContextWrapper.getContext(), R.raw.timer);
        mCountdownPlayer = new MediaPlayer();
    }

    /**
     * 滴答滴答
     */
    private void initDiDi() {
        try {
            // Rewinds on every call so each tick plays the sound from the start.
            mMediaPlayer.seekTo(0);
            mMediaPlayer.start();
        } catch (IllegalStateException e) {
            // 重新创建 MediaPlayer 后再播放
            mMediaPlayer = null;
            mMediaPlayer = MediaPlayer.create(ApplicationContextWrapper.getContext(), R.raw.timer);
            mMediaPlayer.seekTo(0);
            mMediaPlayer.start();
        }
    }

    private void playDiDiSound() {
        // Ticks are skipped on TV devices.
        if (!ViewUtils.isTv(ApplicationContextWrapper.getContext())) {
            initDiDi();
        }
    }

    /**
     * 倒数五秒
     */
    private void playCountdown() {
        AssetManager assetManager = ApplicationContextWrapper.getContext().getAssets();
        AssetFileDescriptor fileDescriptor = null;
        try {
            if (countdownNum < countdownSounds.length) {
                fileDescriptor = assetManager.openFd(countdownSounds[countdownNum]);
            } else {
                return;
            }

            if (null == mCountdownPlayer) {
                return;
            }

            mCountdownPlayer.reset();
            // The descriptor's offset and length select the clip inside the packed asset file.
            mCountdownPlayer.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(), fileDescriptor.getLength());
            mCountdownPlayer.prepare();
            mCountdownPlayer.start();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            // The player was in a state that rejects these calls; a new player is created and the
            // same, still open, descriptor is loaded again, since the finally block closes it only
            // after this catch runs.
            mCountdownPlayer.release();
            mCountdownPlayer = new MediaPlayer();
            try {
                mCountdownPlayer.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(), fileDescriptor.getLength());
                mCountdownPlayer.prepare();
                mCountdownPlayer.start();
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        } finally {
            closeQuietly(fileDescriptor);
        }

        // Only reached when a clip was started; the early returns above skip setting the listener.
        // With the single clip, completion sets countdownNum to 1, which is not below the length,
        // so it resets to 0 and removes the listener.
        mCountdownPlayer.setOnCompletionListener(player -> {
            countdownNum++;
            if (countdownNum >= countdownSounds.length) {
                countdownNum = 0;
                mCountdownPlayer.setOnCompletionListener(null);
            } else {
                playCountdown();
            }
        });
    }

    private void initHold(int minute) {
        holdSounds[0] = "remain.mp3";
        // The middle clip is the number for the minute count; its file name comes from
        // SoundListHelper.
        holdSounds[1] = SoundListHelper.getNumberAudioFileName(minute);
        holdSounds[2] = "minutes.mp3";
    }

    /**
     * 请保持 {分钟数} 分钟
     */
    private void pleaseHold() {
        AssetManager assetManager = ApplicationContextWrapper.getContext().getAssets();
        AssetFileDescriptor fileDescriptor = null;
        try {
            if (holdNum < holdSounds.length) {
                fileDescriptor = assetManager.openFd(holdSounds[holdNum]);
            } else {
                return;
            }

            if (null == mCountdownPlayer) {
                return;
            }

            mCountdownPlayer.reset();
            mCountdownPlayer.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(), fileDescriptor.getLength());
            mCountdownPlayer.prepare();
            mCountdownPlayer.start();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            mCountdownPlayer.release();
            mCountdownPlayer = new MediaPlayer();
            try {
                mCountdownPlayer.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(), fileDescriptor.getLength());
                mCountdownPlayer.prepare();
                mCountdownPlayer.start();
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        } finally {
            closeQuietly(fileDescriptor);
        }

        mCountdownPlayer.setOnCompletionListener(player -> {
            holdNum++;
            if (holdNum >= holdSounds.length) {
                // Resets the index so the next whole-minute call starts again at "remain".
                holdNum = 0;
            } else {
                pleaseHold();
            }
        });
    }

    public void setVolume(float volume) {
        if (mMediaPlayer != null) {
            mMediaPlayer.setVolume(volume, volume);
        }
        if (mCountdownPlayer != null) {
            mCountdownPlayer.setVolume(volume, volume);
        }
    }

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

    private void playNumCountdown(int num) {
        AssetManager assetManager = ApplicationContextWrapper.getContext().getAssets();
        AssetFileDescriptor fileDescriptor = null;
        try {
            // Index 0 is N005 and index 5 is the end sound; any larger index plays nothing.
            if (num < numberCountdownSounds.length) {
                fileDescriptor = assetManager.openFd(numberCountdownSounds[num]);
                if (null == mCountdownPlayer) {
                    return;
                }

                mCountdownPlayer.reset();
                mCountdownPlayer.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(), fileDescriptor.getLength());
                mCountdownPlayer.prepare();
            } else {
                return;
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            closeQuietly(fileDescriptor);
        }
        // Started outside the try, after the descriptor has been closed in the finally block; the
        // prepared player no longer needs it.
        mCountdownPlayer.start();
    }

    private static void closeQuietly(AssetFileDescriptor fd) {
        // Null when openFd was not reached or threw.
        if (fd == null) {
            return;
        }
        try {
            fd.close();
        } catch (IOException ignored) {
        }
    }

    /**
     * Parameters are read as a total time and the elapsed index; remaining = currentTimes -
     * currentIndex, in seconds according to the comments below. Example with 180 total and 60
     * elapsed: remaining is 120, so the tick plays (if playDidi is set) and the hold phrase is
     * built for 2 minutes.
     */
    public void handleDidiTimerCallBack(int currentTimes, int currentIndex, boolean playDidi) {
        if (currentTimes >= 20) {
            // At 6 seconds remaining nothing plays: it is not above 7, not equal to 7 and not at
            // most 5.
            if (currentTimes - currentIndex > 7) {
                if (playDidi) {
                    playDiDiSound();
                }
            }
            if (currentTimes - currentIndex == 7) {
                // 时间只剩7秒时，播放 you have 5 seconds
                playCountdown();
            }
            if (currentTimes - currentIndex <= 5) {
                // 时间只剩5秒时，倒计时 5 4 3 2 1
                playNumCountdown(5 - (currentTimes - currentIndex));
            }
            // The currentIndex < currentTimes condition excludes remaining 0, which is also a
            // multiple of 60.
            if ((currentTimes - currentIndex) % 60 == 0 && currentIndex < currentTimes) {
                // 整分钟时，播放请保持X分钟
                initHold((currentTimes - currentIndex) / 60);
                pleaseHold();
            }
        } else {
            // 在20秒以内，只播滴答
            if (playDidi) {
                playDiDiSound();
            }
        }

    }
}
