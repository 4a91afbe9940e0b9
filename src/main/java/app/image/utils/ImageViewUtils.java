package app.image.utils;

import android.text.TextUtils;
import android.widget.ImageView;

import app.image.options.ImageConfig;
import app.image.options.data.CacheKey;

/**
 * The placeholder named by a cache key, shown when there is nothing to load.
 */
public class ImageViewUtils {

    public static boolean isValid(CacheKey key) {
        return key != null && !TextUtils.isEmpty(key.key);
    }

    public static void loadPlaceholder(CacheKey key, ImageView view) {
        view.setImageResource(ImageConfig.defaultPlaceholderRes);
    }
}
