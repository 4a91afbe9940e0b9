/*
 * Groups the callback interfaces a player implementation uses to report preparation, progress,
 * completion, errors, seek completion, video size, info codes, raw data, statistics and text
 * messages; each callback except the last three receives the reporting player.
 */
package player.core;

import java.nio.ByteBuffer;
import java.util.Map;

public interface MediaPlayer2 {

    // 准备完成监听器
    interface OnPreparedListener {
        void onPrepared(MediaPlayer2 mediaPlayer);
    }

    // 播放进度监听器
    interface OnProgressListener {
        void onProgress(MediaPlayer2 mediaPlayer, int progress);
    }

    // 播放完成监听器
    interface OnCompletionListener {
        void onCompletion(MediaPlayer2 mediaPlayer);
    }

    // 错误监听器
    interface OnErrorListener {
        /**
         * The boolean result lets the listener say whether it handled the error.
         */
        boolean onError(MediaPlayer2 mediaPlayer, int code, int extra);
    }

    // seek完成监听器
    interface OnSeekCompleteListener {
        void onSeekComplete(MediaPlayer2 mediaPlayer);
    }

    // 视频尺寸改变监听器
    interface OnVideoSizeChangedListener {
        /**
         * The sample aspect ratio is given as a numerator and a denominator, not as a single
         * value.
         */
        void onVideoSizeChanged(MediaPlayer2 mediaPlayer, int width, int height, int sarNum, int sarDen);
    }

    // 信息监听器
    interface OnInfoListener {
        boolean onInfo(MediaPlayer2 mediaPlayer, int code, int info);
    }

    // 数据监听器
    interface OnDataListener {
        void onData(ByteBuffer byteBuffer);
    }

    // 统计监听器
    interface OnStatsListener {
        void onStats(Map<String, String> stats);
    }

    // 消息监听器
    interface OnMessageListener {
        void onMessage(String message);
    }
}
