// Stands in for the KPlayer native video core (libkplayer/libkff, an ijk-style renderer that this
// machine cannot load). It decodes and draws nothing: it reports the play state, the size and the
// position of the source it was given, with the position driven by the main looper's clock, so the
// app's own player engine and training logic run on it. The duration comes from the MP4 movie
// header of a local file when it has one; otherwise it is 0 (unknown, as for a stream).
package com.calnozo.player;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;

public class KPlayerCore {

    public interface OnPreparedListener {
        void onPrepared(KPlayerCore core);
    }

    public interface OnCompletionListener {
        void onCompletion(KPlayerCore core);
    }

    public interface OnBufferingUpdateListener {
        void onBufferingUpdate(KPlayerCore core, int percent);
    }

    public interface OnVideoSizeChangedListener {
        void onVideoSizeChanged(KPlayerCore core, int width, int height, int sarNum, int sarDen);
    }

    public interface OnErrorListener {
        boolean onError(KPlayerCore core, int what, int extra);
    }

    public interface OnInfoListener {
        boolean onInfo(KPlayerCore core, int what, int extra);
    }

    public interface OnNativeInvokeListener {
        boolean onNativeInvoke(int what, Bundle args);
    }

    private static final int INFO_RENDERING_START = 3;
    private static final int INFO_FIRST_FRAME = 10002;
    private static final int ERROR_IO = -1004;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnPreparedListener preparedListener;
    private OnCompletionListener completionListener;
    private OnBufferingUpdateListener bufferingListener;
    private OnVideoSizeChangedListener sizeListener;
    private OnErrorListener errorListener;
    private OnInfoListener infoListener;
    private String source;
    private boolean looping;
    private long startPosition;
    private long duration;
    private boolean prepared;
    private boolean playing;
    private boolean rendered;
    private boolean released;
    /** Position reached before the current play run, and the clock time that run began. */
    private long basePosition;
    private long runStart;
    private final Runnable endCheck = this::checkEnd;

    public KPlayerCore(Context context) {
    }

    public static boolean initWithCachePath(String path, int maxCacheSize) {
        return true;
    }

    public static String getVersion() {
        return "stand-in";
    }

    public static void setNetworkChanged(int networkType) {
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        preparedListener = listener;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        completionListener = listener;
    }

    public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
        bufferingListener = listener;
    }

    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
        sizeListener = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        errorListener = listener;
    }

    public void setOnInfoListener(OnInfoListener listener) {
        infoListener = listener;
    }

    /**
     * The listener is dropped and never called, whereas the native core calls it for its native
     * events.
     */
    public void setOnNativeInvokeListener(OnNativeInvokeListener listener) {
    }

    /** Options as the engine builds them: "loop" is the play count (0 = endless), "seek-at-start" in ms. */
    public void setDataSource(String url, Map<String, String> options) {
        source = url;
        looping = "0".equals(options.get("loop"));
        String seek = options.get("seek-at-start");
        startPosition = seek == null ? 0 : Long.parseLong(seek);
    }

    public void prepareAsync() {
        handler.post(() -> {
            if (released) {
                return;
            }
            File file = localFile(source);
            if (file != null && !file.isFile()) {
                if (errorListener != null) {
                    errorListener.onError(this, ERROR_IO, 0);
                }
                return;
            }
            duration = file == null ? 0 : movieDuration(file);
            basePosition = duration > 0 ? Math.min(startPosition, duration) : startPosition;
            prepared = true;
            if (sizeListener != null) {
                // The size is always reported as 1280x720 with square pixels, whatever the source,
                // where a real decoder reports the video's own dimensions and aspect.
                sizeListener.onVideoSizeChanged(this, 1280, 720, 1, 1);
            }
            if (bufferingListener != null) {
                // Buffering jumps straight to 100 percent at prepare time, with none of the
                // gradual progress a real player reports as stream data arrives.
                bufferingListener.onBufferingUpdate(this, 100);
            }
            if (preparedListener != null) {
                preparedListener.onPrepared(this);
            }
        });
    }

    public void start() {
        if (!prepared || playing || released) {
            return;
        }
        playing = true;
        runStart = SystemClock.uptimeMillis();
        if (!rendered) {
            rendered = true;
            handler.post(() -> {
                if (infoListener != null && !released) {
                    infoListener.onInfo(this, INFO_FIRST_FRAME, 0);
                    infoListener.onInfo(this, INFO_RENDERING_START, 0);
                }
            });
        }
        scheduleEndCheck();
    }

    public void pause() {
        if (playing) {
            basePosition = getCurrentPosition();
            playing = false;
            handler.removeCallbacks(endCheck);
        }
    }

    public void stop() {
        pause();
    }

    public void release() {
        released = true;
        playing = false;
        handler.removeCallbacksAndMessages(null);
    }

    public void seekTo(long position) {
        basePosition = duration > 0 ? Math.max(0, Math.min(position, duration)) : Math.max(0, position);
        runStart = SystemClock.uptimeMillis();
        scheduleEndCheck();
    }

    /**
     * The surface is ignored and no frame is ever drawn into it, unlike the native core, which
     * renders the decoded video there.
     */
    public void setSurface(Surface surface, boolean keep) {
    }

    /**
     * Volume is ignored because no audio is decoded or played.
     */
    public void setVolume(float left, float right) {
    }

    public boolean isPlaying() {
        return playing;
    }

    public long getCurrentPosition() {
        long position = basePosition + (playing ? SystemClock.uptimeMillis() - runStart : 0);
        if (duration > 0) {
            position = looping ? position % duration : Math.min(position, duration);
        }
        return position;
    }

    public long getDuration() {
        return duration;
    }

    public long getVideoCachedDuration() {
        return duration > 0 ? duration - getCurrentPosition() : 0;
    }

    /** The stream description the engine reads for its reports: one video stream, no downloader. */
    public Bundle getMediaMeta() {
        Bundle meta = new Bundle();
        meta.putString("downloader", "0");
        meta.putString("codec_name", "h264");
        Bundle stream = new Bundle();
        stream.putString("type", "video");
        stream.putString("codec_name", "h264");
        ArrayList<Object> streams = new ArrayList<>();
        streams.add(stream);
        meta.putSerializable("streams", streams);
        return meta;
    }

    public int getVideoDecoder() {
        return 1;
    }

    private void scheduleEndCheck() {
        handler.removeCallbacks(endCheck);
        if (playing && duration > 0 && !looping) {
            handler.postDelayed(endCheck, Math.max(0, duration - getCurrentPosition()));
        }
    }

    private void checkEnd() {
        if (!playing || released) {
            return;
        }
        if (getCurrentPosition() < duration) {
            scheduleEndCheck();
            return;
        }
        basePosition = duration;
        playing = false;
        if (completionListener != null) {
            completionListener.onCompletion(this);
        }
    }

    private static File localFile(String url) {
        if (url == null || url.startsWith("http") || url.startsWith("rtmp")) {
            return null;
        }
        return new File(url.startsWith("file://") ? url.substring("file://".length()) : url);
    }

    /** The duration in ms from the moov/mvhd box of an MP4 file, or 0 when it has none. */
    static long movieDuration(File file) {
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            long remaining = file.length();
            while (remaining >= 8) {
                long size = in.readInt() & 0xffffffffL;
                String type = new String(readBytes(in, 4), "ISO-8859-1");
                if (size < 8 || size > remaining) {
                    return 0;
                }
                if (type.equals("moov")) {
                    remaining = size - 8;
                    continue;
                }
                if (type.equals("mvhd")) {
                    int version = in.readUnsignedByte();
                    in.skipBytes(3 + (version == 1 ? 16 : 8));
                    long timescale = in.readInt() & 0xffffffffL;
                    long units = version == 1 ? in.readLong() : in.readInt() & 0xffffffffL;
                    return timescale == 0 ? 0 : units * 1000 / timescale;
                }
                in.skipBytes((int) (size - 8));
                remaining -= size;
            }
        } catch (IOException e) {
            return 0;
        }
        return 0;
    }

    private static byte[] readBytes(DataInputStream in, int count) throws IOException {
        byte[] bytes = new byte[count];
        in.readFully(bytes);
        return bytes;
    }
}
