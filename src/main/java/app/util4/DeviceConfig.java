/*
 * Exposes two static fields through getters; nothing here assigns them, so they read null and
 * false until set.
 */
package app.util4;

public class DeviceConfig {
    public static String romName;
    public static boolean romFlag;

    public static String getRomName() {
        return romName;
    }

    public static boolean isRomFlag() {
        return romFlag;
    }
}
