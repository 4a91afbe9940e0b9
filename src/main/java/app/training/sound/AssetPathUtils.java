/*
 * Provides static string checks for asset-scheme paths and the progress audio type, and removes
 * the asset prefix from paths.
 */
package app.training.sound;

import android.text.TextUtils;

public class AssetPathUtils {
    public static boolean isAssetPath(String path) {
        return !TextUtils.isEmpty(path) && path.startsWith("asset:///");
    }

    public static boolean isProgressType(String audioType) {
        return "progress".equals(audioType);
    }

    public static String stripAssetPrefix(String path) {
        return path.replace("asset:///", "");
    }
}
