// Stands in for Tencent LiteAV's live player (a native RTMP/FLV renderer that is not served here).
// It draws nothing: it opens the stream URL on a background thread to see that the stream is
// there, then reports loading, begin, switch and disconnect events on the main looper, so the
// app's live training screen runs on it.
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.rtmp.ui.TXCloudVideoView;

import java.io.InputStream;
import java.net.URL;

public class TXLivePlayer {

    public static final int PLAY_TYPE_LIVE_RTMP = 0;
    public static final int PLAY_TYPE_LIVE_FLV = 1;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private ITXLivePlayListener listener;
    private TXCloudVideoView view;
    private TXLivePlayConfig config;
    private boolean paused;
    /** Counts the plays, so that the answer of a stopped play is dropped. */
    private int playId;

    public TXLivePlayer(Context context) {
    }

    public void setConfig(TXLivePlayConfig config) {
        this.config = config;
    }

    public boolean enableHardwareDecode(boolean enable) {
        return enable;
    }

    public void setPlayerView(TXCloudVideoView view) {
        this.view = view;
    }

    public void setPlayListener(ITXLivePlayListener listener) {
        this.listener = listener;
    }

    public int startPlay(String url, int type) {
        int id = ++playId;
        paused = false;
        handler.post(() -> event(id, TXLiveConstants.PLAY_EVT_PLAY_LOADING));
        open(id, url, TXLiveConstants.PLAY_EVT_PLAY_BEGIN);
        return 0;
    }

    public int switchStream(String url) {
        open(playId, url, TXLiveConstants.PLAY_EVT_STREAM_SWITCH_SUCC);
        return 0;
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    public boolean isPlaying() {
        return playId > 0 && !paused;
    }

    public int stopPlay(boolean clearLastFrame) {
        playId++;
        paused = false;
        return 0;
    }

    /** Reads the stream's first bytes; then reports the event, or a disconnect when it fails. */
    private void open(int id, String url, int event) {
        int retries = config == null ? 1 : Math.max(1, config.connectRetryCount);
        new Thread(() -> {
            boolean ok = false;
            for (int i = 0; i < retries && !ok && id == playId; i++) {
                try (InputStream in = new URL(url).openStream()) {
                    ok = in.read(new byte[3]) > 0;
                } catch (Exception e) {
                    ok = false;
                }
            }
            boolean reached = ok;
            handler.post(() -> event(id, reached ? event : TXLiveConstants.PLAY_ERR_NET_DISCONNECT));
        }, "TXLivePlayer").start();
    }

    private void event(int id, int code) {
        if (id == playId && listener != null) {
            listener.onPlayEvent(code, new Bundle());
        }
    }
}
