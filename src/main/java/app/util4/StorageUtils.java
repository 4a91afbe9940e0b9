/*
 * Reports whether external storage is mounted, treating a NullPointerException from the platform
 * query as an empty, unmounted state.
 */
package app.util4;

import android.os.Environment;

public final class StorageUtils {

    /**
     * 获取外部存储器的当前状态
     */
    public static String getStorageState() {
        try {
            return Environment.getExternalStorageState();
        } catch (NullPointerException e) {
            return "";
        }
    }

    public static boolean isExternalMounted() {
        return Environment.MEDIA_MOUNTED.equalsIgnoreCase(getStorageState());
    }
}
