// Stands in for Tencent LiteAV's event codes (see TXLivePlayer): the events the app handles.
package com.tencent.rtmp;

public final class TXLiveConstants {

    public static final int PLAY_EVT_PLAY_BEGIN = 1;
    public static final int PLAY_EVT_PLAY_LOADING = 2;
    public static final int PLAY_EVT_PLAY_END = 3;
    public static final int PLAY_EVT_STREAM_SWITCH_SUCC = 4;
    public static final int PLAY_ERR_NET_DISCONNECT = -1;

    private TXLiveConstants() {
    }
}
