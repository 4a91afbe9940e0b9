/*
 * Owns a MediaPlayer together with its volume and play flag. Both values are loaded from
 * SpWrapper.USER in the constructor and written back in destroy. With shouldPlayReverse set, the
 * stored boolean is the inverse of shouldPlay on both read and write. Once destroy has run, the
 * player is null, and pause and resume then only change isPause.
 */
package com.gartetro.androidtv.activity.training.core.player;

import android.media.MediaPlayer;

import com.gartetro.androidtv.utils.file.SpWrapper;

/**
 * tv端
 * 管理播放器音量，是否播放等基本预期
 */
public class BaseMediaPlayerHelper {

    protected MediaPlayer mediaPlayer;

    protected float volume;

    protected boolean shouldPlay;

    private String volumeKey;

    private String shouldPlayKey;

    private boolean isShouldPlayReverse;

    private boolean isPause;

    public BaseMediaPlayerHelper(String volumeKey, String shouldPlayKey, float defaultVolume, boolean shouldPlayReverse) {

        this.volumeKey = volumeKey;
        this.shouldPlayKey = shouldPlayKey;
        this.isShouldPlayReverse = shouldPlayReverse;
        mediaPlayer = new MediaPlayer();
        // shouldPlayReverse为true时，保存的值与是否播放相反，读取时取反
        shouldPlay = SpWrapper.USER.getBoolValueFromKey(shouldPlayKey);
        if (shouldPlayReverse) {
            shouldPlay = !shouldPlay;
        }

        initVolume(volumeKey, defaultVolume);

    }

    /**
     * 获取音量值
     */
    public float getVolume() {
        return volume;
    }

    private void initVolume(String volumeKey, float defaultVolume) {

        volume = SpWrapper.USER.getFloatValueFromKey(volumeKey);

        // A stored value of exactly -1 is replaced by defaultVolume.
        if (volume == -1f) {
            volume = defaultVolume;
        }

        setVolume(volume);
    }

    /**
     * 设置音量
     */
    public void setVolume(final float volumeNew) {
        volume = volumeNew;
        // The same level goes to both channels, which needs a player that has not been released.
        mediaPlayer.setVolume(volume, volume);
    }

    public boolean isShouldPlay() {
        return shouldPlay;
    }

    public void setShouldPlay(final boolean shouldPlay) {
        // Only updates the flag here; subclasses decide whether the player starts or stops.
        this.shouldPlay = shouldPlay;
    }

    /**
     * 保存音量和是否播放，并释放播放器
     */
    public void destroy() {

        SpWrapper.USER.commonSave(volumeKey, volume);
        // shouldPlayReverse为true时保存取反的值，与读取时一致
        SpWrapper.USER.commonSave(shouldPlayKey, isShouldPlayReverse != shouldPlay);

        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    public void pause() {
        isPause = true;
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
        }
    }

    public void resume() {
        isPause = false;
        if (mediaPlayer != null) {
            // Calls start without checking the player's state.
            mediaPlayer.start();
        }
    }

    public boolean isPause() {
        return isPause;
    }

    public void setIsPause(boolean isPause) {
        this.isPause = isPause;
    }
}
