/*
 * Both methods are static and keep no state. toRequestOptions builds Glide options step by step
 * from an ImageConfig, reassigning the returned options at each step. A placeholder, error,
 * fallback, size or transformation is set only when the config gives a usable value. The decode
 * format and the memory-cache flag are always set. toDataSource maps Glide's enum to the app's
 * enum by constant name.
 */
package app.image.utils;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.RequestOptions;

import android.graphics.Bitmap;

import app.image.options.ImageConfig;
import app.image.types.DataSource;
import app.image.types.DecodeFormat;

/**
 * Turns an ImageConfig into Glide's request options, and Glide's data source into the app's.
 */
public class RequestConverter {

    /**
     * Needed because a generic Transformation<Bitmap> array can only be created unchecked, as done
     * below.
     */
    @SuppressWarnings("unchecked")
    public static RequestOptions toRequestOptions(ImageConfig config) {
        RequestOptions options = new RequestOptions();
        // A drawable placeholder wins over a resource id; an id of 0 or less means no resource and
        // is skipped.
        if (config.getPlaceholderDrawable() != null) {
            options = options.placeholder(config.getPlaceholderDrawable());
        } else if (config.getPlaceholderRes() > 0) {
            options = options.placeholder(config.getPlaceholderRes());
        }
        if (config.getErrorRes() > 0) {
            options = options.error(config.getErrorRes());
        }
        if (config.getFallbackRes() > 0) {
            options = options.fallback(config.getFallbackRes());
        }
        // Any other format, including null, maps to RGB_565.
        options = options.format(config.getDecodeFormat() == DecodeFormat.PREFER_ARGB_8888
                ? com.bumptech.glide.load.DecodeFormat.PREFER_ARGB_8888
                : com.bumptech.glide.load.DecodeFormat.PREFER_RGB_565);
        // Both sides must be positive: a 300 by 0 config keeps Glide's own target size.
        if (config.getWidth() > 0 && config.getHeight() > 0) {
            options = options.override(config.getWidth(), config.getHeight());
        }
        // The flag is inverted: isMemoryCache true means the memory cache is not skipped.
        options = options.skipMemoryCache(!config.isMemoryCache());
        if (!config.getTransformations().isEmpty()) {
            // The transformations keep the config's list order when passed to transforms.
            Transformation<Bitmap>[] transformations = new Transformation[config.getTransformations().size()];
            for (int i = 0; i < transformations.length; i++) {
                transformations[i] = config.getTransformations().get(i).transformation();
            }
            options = options.transforms(transformations);
        }
        return options;
    }

    public static DataSource toDataSource(com.bumptech.glide.load.DataSource dataSource) {
        // This relies on both enums using the same constant names; null maps to null.
        return dataSource == null ? null : DataSource.valueOf(dataSource.name());
    }
}
