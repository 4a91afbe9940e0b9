package app.base.lib.analytics.util;

import android.content.Context;

import com.gartetro.keep.common.utils.NetUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * What the analytics worker stamps on each event before it is queued: the time and the device's
 * address and network type.
 */
public class EventInfoUtils {

    public static long getTimestamp() {
        return System.currentTimeMillis();
    }

    public static Map<String, String> getDeviceInfo(Context context) {
        Map<String, String> info = new HashMap<>();
        info.put("ip", NetUtils.getIp());
        info.put("network", NetUtils.getNetTypeForAnalytics(context));
        return info;
    }
}
