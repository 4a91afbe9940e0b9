/*
 * Mutable, chainable options for one ImageLoader request: placeholder, error and fallback images,
 * decode format, size, caching, transformations, a thumbnail model and a transition. Setters
 * return this. ImageLoader reads the fields through getters and also rewrites decodeFormat and
 * diskCacheStrategy during a disk-cached load, so using a config can change it.
 */
package app.image.options;

import android.graphics.drawable.Drawable;

import com.gartetro.keep.commonui.R;

import com.bumptech.glide.TransitionOptions;

import app.image.options.data.CacheKey;
import app.image.options.data.ImageSize;
import app.transform.Keyed;

import app.image.types.DecodeFormat;
import app.image.types.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ImageConfig {

    /**
     * 默认图
     */
    public static final int defaultPlaceholderRes = R.drawable.place_holder;

    static {
        com.bumptech.glide.load.engine.DiskCacheStrategy ignored = com.bumptech.glide.load.engine.DiskCacheStrategy.ALL;
    }

    public int width;
    public int height;
    public int placeholderRes = defaultPlaceholderRes;

    /**
     * Field initialisers run in order, so errorRes starts as the default placeholder drawable.
     */
    public int errorRes = placeholderRes;

    /**
     * request model为null时默认显示
     */
    public int fallbackRes = -1;

    public Drawable placeholderDrawable = null;

    /**
     * 缺省图缓存key
     */
    public CacheKey cacheKey = null;

    public com.bumptech.glide.load.engine.DiskCacheStrategy transformation = null;

    /**
     * Final list: setTransformation and setTransformations replace its contents, and
     * getTransformations returns the live list.
     */
    public final List<Keyed> transformations = new ArrayList<>();

    /**
     * RGB_565 by default; ImageLoader switches it to ARGB_8888 when it serves a String uri with
     * disk caching on.
     */
    public DecodeFormat decodeFormat = DecodeFormat.PREFER_RGB_565;

    public ImageSize size;

    public long cacheTime = 0L;

    public boolean memoryCache = true;

    /**
     * With NONE, ImageLoader decodes straight into the view; any other value routes the load
     * through a File download first.
     */
    public DiskCacheStrategy diskCacheStrategy = DiskCacheStrategy.NONE;

    /**
     * When non-null, ImageLoader loads it as a thumbnail request alongside the main one.
     */
    public Object model;

    /**
     * TransitionOptions that ImageLoader passes to transition() when non-null.
     */
    public TransitionOptions requestManager;

    /**
     * Writes fallbackRes, not placeholderRes; placeholderRes is set through setPlaceholderResValue
     * or setAllRes.
     */
    public ImageConfig setPlaceholderRes(int resId) {
        this.fallbackRes = resId;
        return this;
    }

    public ImageConfig setErrorRes(int resId) {
        this.errorRes = resId;
        return this;
    }

    public ImageConfig setDecodeFormat(DecodeFormat decodeFormat) {
        this.decodeFormat = decodeFormat;
        return this;
    }

    public DecodeFormat getDecodeFormat() {
        return decodeFormat;
    }

    public int getFallbackRes() {
        return fallbackRes;
    }

    public CacheKey getCacheKey() {
        return cacheKey;
    }

    public int getErrorRes() {
        return errorRes;
    }

    public long getCacheTime() {
        return cacheTime;
    }

    public int getPlaceholderRes() {
        return placeholderRes;
    }

    public DiskCacheStrategy getDiskCacheStrategy() {
        return diskCacheStrategy;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public Drawable getPlaceholderDrawable() {
        return placeholderDrawable;
    }

    public com.bumptech.glide.load.engine.DiskCacheStrategy getTransformation() {
        return transformation;
    }

    public ImageSize getSize() {
        return size;
    }

    public Object getModel() {
        return model;
    }

    public List<Keyed> getTransformations() {
        return transformations;
    }

    public TransitionOptions getRequestManager() {
        return requestManager;
    }

    public boolean isMemoryCache() {
        return memoryCache;
    }

    public ImageConfig setDiskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {
        this.diskCacheStrategy = diskCacheStrategy;
        return this;
    }

    /**
     * Sets width and height only; the size object that ImageLoader reads for download dimensions
     * is left as it was.
     */
    public ImageConfig setSize(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    public ImageConfig setPlaceholderResValue(int placeholderRes) {
        this.placeholderRes = placeholderRes;
        return this;
    }

    public ImageConfig setTransformation(Keyed keyed) {
        this.transformations.clear();
        this.transformations.add(keyed);
        return this;
    }

    public ImageConfig setTransformations(Keyed... keyed) {
        this.transformations.clear();
        this.transformations.addAll(Arrays.asList(keyed));
        return this;
    }

    /**
     * Gives the fallback, error and placeholder images the same resource.
     */
    public ImageConfig setAllRes(int resId) {
        fallbackRes = resId;
        errorRes = resId;
        placeholderRes = resId;
        return this;
    }
}
