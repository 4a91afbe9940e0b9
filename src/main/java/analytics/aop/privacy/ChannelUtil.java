/*
 * Resolves the install channel through WalleChannelReader and caches it in a static field for
 * later lookups.
 */
package analytics.aop.privacy;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.walle.WalleChannelReader;

public class ChannelUtil {
    public static String channel;

    public static String readChannel(Context context) {
        String channel = WalleChannelReader.getChannel(context);
        if (TextUtils.isEmpty(channel)) {
            // A null or empty channel falls back to the fixed value "keep".
            return "keep";
        } else {
            return channel;
        }
    }

    /**
     * Returns null until initChannel has run.
     */
    public static String getChannel() {
        return channel;
    }

    public static void initChannel(Context ctx) {
        channel = ChannelUtil.readChannel(ctx);
    }
}
