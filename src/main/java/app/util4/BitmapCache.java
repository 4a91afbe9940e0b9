/*
 * Holds bitmaps in one process-wide in-memory LRU cache whose capacity and entry sizes are both
 * counted in KB. put first shrinks any bitmap larger than the whole cache so it can fit, get skips
 * empty keys, and onTrimMemory drops half or all of the cached KB when given a memory-pressure
 * level.
 */
package app.util4;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.text.TextUtils;

import androidx.collection.LruCache;

/**
 * bitmap缓存，缓存进内存
 */
public enum BitmapCache implements ComponentCallbacks2 {

    INSTANCE;

    /**
     * 内存缓存，大小默认取最大内存的 1/4（单位KB）
     */
    public final LruCache<String, Bitmap> cache;

    BitmapCache() {
        // This is a quarter of the maximum heap, in KB. sizeOf also reports each bitmap in KB, so both
        // use the same unit.
        int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024) / 4;
        cache = new LruCache<String, Bitmap>(maxMemory) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                // Integer division means a bitmap under 1 KB counts as 0 and takes no capacity.
                return value.getByteCount() / 1024;
            }
        };
    }

    public static Bitmap put(String key, Bitmap bitmap) {
        if (bitmap != null) {
            return INSTANCE.cache.put(key, shrinkBitmap(bitmap));
        }
        return null;
    }

    public static Bitmap shrinkBitmap(Bitmap bitmap) {
        int maxSizeKb = INSTANCE.cache.maxSize();
        int size = bitmap.getByteCount() / 1024;
        if (size > maxSizeKb) {
            // Both sides are scaled by the ratio, so the area drops by its square: with a 4096 KB
            // cache and a 16384 KB bitmap, portion is 0.25 and the result is about 1024 KB. The
            // input is recycled when shrunk, so callers must not reuse the bitmap they passed to
            // put.
            float portion = (float) maxSizeKb / size;
            bitmap = ThumbnailUtils.extractThumbnail(bitmap, (int) (bitmap.getWidth() * portion), (int) (bitmap.getHeight() * portion), ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
        }
        return bitmap;
    }

    public static Bitmap get(String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        } else {
            return INSTANCE.cache.get(key);
        }
    }

    @Override
    public void onTrimMemory(int level) {
        if (level >= TRIM_MEMORY_MODERATE) {
            cache.evictAll();
        } else if (level >= TRIM_MEMORY_BACKGROUND) {
            cache.trimToSize(cache.size() / 2);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

    }

    @Override
    public void onLowMemory() {

    }
}
