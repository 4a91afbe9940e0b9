/*
 * Static helpers for the player UI: converting milliseconds to and from 10 ms units, formatting a
 * position as a clock string, and mapping the player module's scale type onto the matching
 * ImageView.ScaleType.
 */
package keep.player.ui;

import android.widget.ImageView;

import java.text.DecimalFormat;

/**
 * 播放器 UI 工具类
 * 提供时间转换、格式化、视频缩放参数转换等通用方法。
 */
public class PlayerUtils {

    public static DecimalFormat twoDigitFormat = new DecimalFormat("00");

    /**
     * 毫秒转10ms精度
     */
    public static int msToTens(long milliseconds) {
        // Integer division truncates, so 1234 ms becomes 123 and the last 4 ms are dropped.
        return (int) (milliseconds / 10);
    }

    /**
     * 10ms精度转毫秒
     */
    public static long tensToMs(int tens) {
        return tens * 10;
    }

    /**
     * 毫秒转时间字符串
     */
    public static String formatTime(long milliseconds) {
        long totalSeconds = milliseconds / 1000;

        StringBuilder stringBuilder = new StringBuilder();

        // Hours appear only from one hour upward, so 65000 ms gives "01:05" while 3725000 ms gives
        // "01:02:05".
        if (totalSeconds >= 3600) {
            // The "00" pattern sets a minimum width only, so 100 or more hours print in full, such
            // as "100".
            stringBuilder.append(twoDigitFormat.format(totalSeconds / 3600));
            stringBuilder.append(":");
        }

        long minuteCount = (totalSeconds % 3600) / 60;
        stringBuilder.append(twoDigitFormat.format(minuteCount));
        stringBuilder.append(":");

        long secondCount = totalSeconds % 60;
        stringBuilder.append(twoDigitFormat.format(secondCount));

        return stringBuilder.toString();
    }

    /**
     * 把播放模块 ScaleType 转为 ImageView.ScaleType。
     */
    public static ImageView.ScaleType toScaleType(keep.player.render.ScaleType scaleType) {
        if (scaleType == keep.player.render.ScaleType.CENTER) {
            return ImageView.ScaleType.CENTER;
        }
        if (scaleType == keep.player.render.ScaleType.CENTER_CROP) {
            return ImageView.ScaleType.CENTER_CROP;
        }
        if (scaleType == keep.player.render.ScaleType.CENTER_INSIDE) {
            return ImageView.ScaleType.CENTER_INSIDE;
        }
        if (scaleType == keep.player.render.ScaleType.FIT_CENTER) {
            return ImageView.ScaleType.FIT_CENTER;
        }
        if (scaleType == keep.player.render.ScaleType.FIT_XY) {
            return ImageView.ScaleType.FIT_XY;
        }
        if (scaleType == keep.player.render.ScaleType.MATRIX) {
            return ImageView.ScaleType.MATRIX;
        }
        // Any value not matched above, null included, falls back to CENTER_INSIDE.
        return ImageView.ScaleType.CENTER_INSIDE;
    }
}
