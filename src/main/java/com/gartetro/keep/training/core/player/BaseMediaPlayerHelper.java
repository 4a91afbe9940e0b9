/*
 * Wraps a MediaPlayer whose volume and play flag are loaded from app-private SharedPreferences
 * under keys supplied by the subclass. The constructor reads both values, optionally inverting the
 * stored flag. destroy writes them back and releases the player, unless setRunAssistant was
 * called, in which case its overrides are not persisted.
 */
package com.gartetro.keep.training.core.player;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;

import com.gartetro.keep.training.ApplicationContextWrapper;

public class BaseMediaPlayerHelper {

    protected boolean shouldPlay;
    protected float volume;
    protected static final float MUTE_VOLUME = 0;
    private final String volumeKey;
    private final String shouldPlayKey;
    private final boolean isShouldPlayReverse;
    protected MediaPlayer mediaPlayer;
    private boolean isPause;
    private boolean isRunAssistant;

    protected BaseMediaPlayerHelper(String volumeKey, String shouldPlayKey, float defaultVolume, boolean isShouldPlayReverse) {
        this.volumeKey = volumeKey;
        this.shouldPlayKey = shouldPlayKey;
        this.isShouldPlayReverse = isShouldPlayReverse;
        mediaPlayer = new MediaPlayer();
        // The default is true only when the key equals "shouldbacksound"; any other key defaults
        // to false.
        shouldPlay = getUserSp().getBoolean(shouldPlayKey, "shouldbacksound".equals(shouldPlayKey));
        if (isShouldPlayReverse) {
            shouldPlay = !shouldPlay;
        }
        initVolume(volumeKey, defaultVolume);

    }

    public float getVolume() {
        return volume;
    }

    private void initVolume(String volumeKey, float defaultVolume) {
        // -1 marks "no stored value", so a volume actually saved as -1 also falls back to
        // defaultVolume.
        volume = getUserSp().getFloat(volumeKey, -1);
        if (volume == -1) {
            volume = defaultVolume;
        }
        setVolume(volume);
    }

    public void setVolume(float volume) {
        this.volume = volume;
        if (mediaPlayer != null) {
            mediaPlayer.setVolume(volume, volume);
        }
    }

    protected void setShouldPlay(boolean shouldPlay) {
        this.shouldPlay = shouldPlay;
    }

    public boolean isShouldPlay() {
        return shouldPlay;
    }

    public void destroy() {
        if (!isRunAssistant) {
            // Comparing with != re-applies the inversion used on load: with isShouldPlayReverse
            // true and shouldPlay false, true is stored, which loads back as false.
            getUserSp().edit().putFloat(volumeKey, volume).putBoolean(shouldPlayKey, isShouldPlayReverse != shouldPlay).apply();
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
            // Clearing the reference turns later setVolume, pause and resume calls into no-ops
            // instead of calls on a released player.
            mediaPlayer = null;
        }

    }

    private SharedPreferences getUserSp() {
        return ApplicationContextWrapper.getContext()
                .getSharedPreferences("preference_sharepererence", Context.MODE_PRIVATE);
    }

    public void pause() {
        isPause = true;
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    protected void resume() {
        isPause = false;
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
    }

    protected boolean isPause() {
        return isPause;
    }

    protected void setIsPause(boolean isPause) {
        this.isPause = isPause;
    }

    public void setRunAssistant(boolean isOpenVoice) {
        // The flag is never reset, so once this runs, destroy stops saving volume and play state.
        isRunAssistant = true;

        setShouldPlay(isOpenVoice);
        setVolume(isOpenVoice ? 1 : MUTE_VOLUME);
    }
}
