/*
 * Plays one video at a time into the view's texture surface: setting a source releases any current
 * player and builds a new one, IJK or Android, which prepares asynchronously. Until the prepared
 * callback sets prepared, start only records startWhenPrepared, seekTo does nothing and the video
 * size reads as 0; once prepared, the stored volume is applied, the prepared listener is called,
 * and playback begins if start came earlier. The Surface can arrive before or after the player and
 * is attached to whichever exists second; it is detached and released when the texture goes away.
 */
package com.gartetro.keep.training.ijk;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.view.ViewGroup;

import tv.danmaku.ijk.media.player.AndroidMediaPlayer;
import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * A video view on a TextureView, like the platform's VideoView. It plays through the IJK player on
 * the devices that IjkListConfig names, or when asked to, and through Android's player otherwise.
 * A source that cannot be opened is reported to the error listener.
 */
public class TextureVideoViewWIthIjk extends TextureView implements TextureView.SurfaceTextureListener {

    private Uri uri;
    /**
     * Null before a source is set and after stopPlayback; release clears it together with
     * prepared.
     */
    private IMediaPlayer mediaPlayer;
    /**
     * Wraps the view's SurfaceTexture while that is available, and is null otherwise.
     */
    private Surface surface;
    private boolean forceUseAndroidPlayer;
    private boolean forceToUseIjkPlayer;
    private boolean prepared;
    /**
     * Remembers a start call made before preparing finished, so the prepared callback can honour
     * it.
     */
    private boolean startWhenPrepared;
    private float volume = 1.0f;
    private IMediaPlayer.OnPreparedListener onPreparedListener;
    private IMediaPlayer.OnCompletionListener onCompletionListener;
    private IMediaPlayer.OnErrorListener onErrorListener;

    public TextureVideoViewWIthIjk(Context context) {
        this(context, null);
    }

    public TextureVideoViewWIthIjk(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The view listens to its own texture so it can hand the Surface to the player.
        setSurfaceTextureListener(this);
    }

    public void setForceUseAndroidPlayer(boolean forceUseAndroidPlayer) {
        this.forceUseAndroidPlayer = forceUseAndroidPlayer;
    }

    public void setForceToUseIjkPlayer(boolean forceToUseIjkPlayer) {
        this.forceToUseIjkPlayer = forceToUseIjkPlayer;
    }

    public void setVideoPath(String path) {
        setVideoURI(Uri.parse(path));
    }

    public void setVideoURI(Uri uri) {
        this.uri = uri;
        // A new source does not play until start is called again, even if the previous one was
        // playing.
        startWhenPrepared = false;
        openVideo();
    }

    public void setOnPreparedListener(IMediaPlayer.OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnCompletionListener(IMediaPlayer.OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    public void setOnErrorListener(IMediaPlayer.OnErrorListener listener) {
        onErrorListener = listener;
    }

    public void start() {
        if (prepared) {
            mediaPlayer.start();
        }
        // Set even before preparing, which makes the prepared callback start playback.
        startWhenPrepared = true;
    }

    public void pause() {
        if (prepared) {
            mediaPlayer.pause();
        }
        startWhenPrepared = false;
    }

    public void seekTo(int msec) {
        if (prepared) {
            // A seek before preparing is dropped, not queued.
            mediaPlayer.seekTo(msec);
        }
    }

    public void stopPlayback() {
        release();
        // With the uri cleared nothing is left to reopen, so playing again needs a new source.
        uri = null;
    }

    public void setVolume(float volume) {
        this.volume = volume;
        // The volume is also kept for the next player, which gets it when prepared.
        if (mediaPlayer != null) {
            mediaPlayer.setVolume(volume, volume);
        }
    }

    public int getVideoWidth() {
        return prepared ? mediaPlayer.getVideoWidth() : 0;
    }

    public int getVideoHeight() {
        return prepared ? mediaPlayer.getVideoHeight() : 0;
    }

    /**
     * Gives the view this size in pixels.
     */
    public void setFixedSize(int width, int height) {
        ViewGroup.LayoutParams lp = getLayoutParams();
        // Before the view has layout params it gets plain ones; otherwise its existing params, of
        // whatever parent type, are changed in place.
        if (lp == null) {
            lp = new ViewGroup.LayoutParams(width, height);
        }
        lp.width = width;
        lp.height = height;
        setLayoutParams(lp);
    }

    /**
     * Scales the picture of a video of the given size to fill the view without distortion,
     * cropping what overflows around the centre.
     */
    public void transformVideo(int videoWidth, int videoHeight) {
        if (videoWidth <= 0 || videoHeight <= 0 || getWidth() <= 0 || getHeight() <= 0) {
            return;
        }
        // TextureView stretches the picture to the view, so the matrix corrects each axis: a
        // 1920x1080 video in a 1080x1920 view gives scaleX 0.5625 and scaleY about 1.778, so scale
        // is about 1.778, x is widened by about 3.16 and y by 1, and the overflow is cropped
        // around the centre pivot.
        float scaleX = (float) getWidth() / videoWidth;
        float scaleY = (float) getHeight() / videoHeight;
        float scale = Math.max(scaleX, scaleY);
        Matrix matrix = new Matrix();
        matrix.setScale(scale / scaleX, scale / scaleY, getWidth() / 2f, getHeight() / 2f);
        setTransform(matrix);
    }

    private void openVideo() {
        release();
        if (uri == null) {
            return;
        }
        // forceUseAndroidPlayer wins over forceToUseIjkPlayer; with neither set, the IjkListConfig
        // flag decides.
        boolean useIjk = !forceUseAndroidPlayer && (forceToUseIjkPlayer || IjkListConfig.shouldUseIjkPlayer);
        mediaPlayer = useIjk ? new IjkMediaPlayer() : new AndroidMediaPlayer();
        mediaPlayer.setOnPreparedListener(mp -> {
            prepared = true;
            mp.setVolume(volume, volume);
            if (onPreparedListener != null) {
                onPreparedListener.onPrepared(mp);
            }
            if (startWhenPrepared) {
                mp.start();
            }
        });
        mediaPlayer.setOnCompletionListener(mp -> {
            if (onCompletionListener != null) {
                onCompletionListener.onCompletion(mp);
            }
        });
        // Without a listener the error is reported as not handled.
        mediaPlayer.setOnErrorListener((mp, what, extra) ->
                onErrorListener != null && onErrorListener.onError(mp, what, extra));
        try {
            // Without a surface yet the player still prepares, and onSurfaceTextureAvailable
            // attaches one later.
            mediaPlayer.setDataSource(uri.toString());
            if (surface != null) {
                mediaPlayer.setSurface(surface);
            }
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            // A source that fails to open is reported with what 1 and extra 0, and prepared stays
            // false.
            if (onErrorListener != null) {
                onErrorListener.onError(mediaPlayer, 1, 0);
            }
        }
    }

    private void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // Reset even when there is no player, so later calls behave as before preparing.
        prepared = false;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        surface = new Surface(surfaceTexture);
        if (mediaPlayer != null) {
            mediaPlayer.setSurface(surface);
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        if (mediaPlayer != null) {
            // The player is detached before the Surface is released, so it no longer draws into
            // it.
            mediaPlayer.setSurface(null);
        }
        if (surface != null) {
            surface.release();
        }
        surface = null;
        // Returning true lets the view release the SurfaceTexture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }
}
