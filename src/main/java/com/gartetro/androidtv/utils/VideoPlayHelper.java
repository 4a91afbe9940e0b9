/*
 * Chooses a gender flag from a workout or cover and starts loading a saved video onto a
 * TextureView. Gender is "m" or "f" compared case-insensitively, and anything else falls back to
 * Util.isMale(). playVideo builds a file URL and hands it to the player at once if the surface is
 * ready. Otherwise it waits for the first available surface through a listener that removes
 * itself. setTextureVideo only prepares the player and does not start it.
 */
package com.gartetro.androidtv.utils;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;

import com.gartetro.androidtv.utils.common.Util;
import com.gartetro.keep.data.model.home.Cover;
import com.gartetro.keep.data.model.home.DailyWorkout;
import com.gartetro.keep.domain.utils.file.SdcardUtils;

import java.io.IOException;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class VideoPlayHelper {

    /**
     * A null workout, a null gender or any other gender string all use the Util.isMale() default.
     */
    public static boolean isMale(DailyWorkout dailyWorkout) {
        if (dailyWorkout == null)
            return Util.isMale();

        if (dailyWorkout.getGender() == null)
            return Util.isMale();
        else if (dailyWorkout.getGender().equalsIgnoreCase("m"))
            return true;
        else if (dailyWorkout.getGender().equalsIgnoreCase("f"))
            return false;

        return Util.isMale();
    }

    public static boolean isMale(Cover cover) {
        if (cover == null)
            return Util.isMale();

        if (cover.getGender() == null)
            return Util.isMale();
        else if (cover.getGender().equalsIgnoreCase("m"))
            return true;
        else if (cover.getGender().equalsIgnoreCase("f"))
            return false;

        return Util.isMale();
    }

    public static void playVideo(String videoSavePath, final TextureView textureView, final IMediaPlayer mediaPlayer) {
        // No separator is inserted, so videoSavePath must fit directly onto the end of
        // SdcardUtils.videoPath.
        final String url = "file://" + SdcardUtils.videoPath + videoSavePath;

        if (textureView.isAvailable()) {
            setTextureVideo(textureView.getSurfaceTexture(), url, mediaPlayer);
        } else {
            // The listener clears itself after the first surface, so a surface created later does
            // not set the data source again.
            textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {

                @Override
                public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {

                    setTextureVideo(surface, url, mediaPlayer);
                    textureView.setSurfaceTextureListener(null);
                }

                @Override
                public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                    // Returning false means TextureView does not release the SurfaceTexture
                    // itself.
                    return false;
                }

                @Override
                public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
                }

                @Override
                public void onSurfaceTextureUpdated(SurfaceTexture surface) {
                }
            });
        }
    }

    private static void setTextureVideo(SurfaceTexture surface, String url, IMediaPlayer mediaPlayer) {
        // The Surface wrapping the texture is not released in this method.
        Surface s = new Surface(surface);

        try {
            mediaPlayer.setDataSource(url);
            mediaPlayer.setSurface(s);
            // prepareAsync returns immediately, and any exception from these calls is only
            // printed, so the caller gets no failure signal.
            mediaPlayer.prepareAsync();
        } catch (IllegalArgumentException | SecurityException | IOException | IllegalStateException e) {
            e.printStackTrace();
        }
    }
}
