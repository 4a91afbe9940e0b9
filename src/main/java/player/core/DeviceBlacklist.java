/*
 * Decides whether the running device's Build.MODEL appears in a shared, mutable set of model names
 * filled in by callers.
 */
package player.core;

import android.os.Build;

import java.util.HashSet;
import java.util.Set;

/**
 * 设备黑名单管理类
 */
public class DeviceBlacklist {

    /**
     * 黑名单中的设备型号
     */
    public static Set<String> deviceModels = new HashSet<>();

    /**
     * 判断当前设备型号是否在黑名单中
     *
     * @return 如果设备在黑名单中返回true，否则返回false
     */
    public static boolean isBlacklistedDevice() {
        return deviceModels.contains(Build.MODEL);
    }
}
