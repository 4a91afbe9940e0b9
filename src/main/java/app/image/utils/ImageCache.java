package app.image.utils;

import java.io.File;

import app.config.AppContextHolder;
import app.image.types.DiskCacheStrategy;
import app.util4.Md5Util;

/**
 * The pictures that ImageLoader keeps as files of their own: one file a URL, in the app's cache
 * folder, one folder a strategy.
 */
public class ImageCache {

    public static String getSavePath(String url, DiskCacheStrategy strategy) {
        File dir = new File(AppContextHolder.getContext().getCacheDir(), "image_" + strategy.name().toLowerCase());
        dir.mkdirs();
        return new File(dir, Md5Util.stringMd5(url)).getAbsolutePath();
    }

    public static String getCachePath(String url, DiskCacheStrategy strategy) {
        return getSavePath(url, strategy);
    }

    public static boolean hasCache(String url, DiskCacheStrategy strategy) {
        return new File(getSavePath(url, strategy)).length() > 0;
    }

    public static boolean isCached(String url, DiskCacheStrategy strategy) {
        return hasCache(url, strategy);
    }

    public static void evict(Object url, DiskCacheStrategy strategy) {
        if (url instanceof String) {
            new File(getSavePath((String) url, strategy)).delete();
        }
    }
}
