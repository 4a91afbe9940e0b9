/*
 * Configures the Universal Image Loader singleton and supplies reusable display-option presets.
 * initLoader sets up a thread pool of 3, a 10 MiB LRU memory cache and a 50 MiB LRU disk cache
 * under "keep/cache", falling back to an unbounded disk cache in the same directory if the LRU
 * cache cannot be created. Most presets decode to RGB_565 with sampled scaling, and the static
 * builder helpers return unbuilt builders so callers can add more settings.
 */
package com.gartetro.androidtv.utils.view;

import android.content.Context;
import android.graphics.Bitmap;

import com.gartetro.androidtv.R;
import com.gartetro.androidtv.common.Constants;
import com.gartetro.androidtv.utils.error.L;
import com.nostra13.universalimageloader.cache.disc.DiskCache;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.impl.ext.LruDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.LRULimitedMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.nostra13.universalimageloader.utils.StorageUtils;

import java.io.File;
import java.io.IOException;

public enum UILHelper {
    INSTANCE,;

    private final static String TAG = "UIL";
    private static final int THREAD_POOL_SIZE = 3;
    /**
     * Passed to the loader as the priority for its worker threads.
     */
    private final static int THREAD_PRIORITY = 3;
    /**
     * 10 * 1024 * 1024 = 10485760 bytes; the LRU memory cache evicts least recently used bitmaps
     * beyond this.
     */
    private final static int MEMORY_CACHE_MAX_SIZE = 10 * 1024 * 1024;
    /**
     * 50 * 1024 * 1024 = 52428800 bytes for the LRU disk cache; the fallback cache in
     * getDefaultDiskCache has no such limit.
     */
    private final static int DISK_CACHE_MAX_SIZE = 50 * 1024 * 1024;

    private DisplayImageOptions defaultOptions;
    private static final int M_SIZE = 1024 * 1024;

    /**
     * initLoader also fills defaultOptions, so the lazy path matters only if options are requested
     * before initialisation.
     */
    public DisplayImageOptions getDefaultOptions() {
        if (defaultOptions == null) {
            synchronized (getClass()) {
                defaultOptions = createDefaultOptions();
            }
        }
        return defaultOptions;
    }

    /**
     * Each call builds a new options object; the color resources serve as loading, empty-URI and
     * failure placeholders.
     */
    public DisplayImageOptions getDefaultOptionsWithPurpleBg() {
        return new DisplayImageOptions.Builder().showImageOnLoading(R.color.main_purple_color)
                .showImageForEmptyUri(R.color.main_purple_color).showImageOnFail(R.color.main_purple_color)
                .cacheInMemory(true).cacheOnDisk(true).displayer(new SimpleBitmapDisplayer())
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT).bitmapConfig(Bitmap.Config.RGB_565).build();
    }

    public DisplayImageOptions getAchievementOptions() {
        return new DisplayImageOptions.Builder().showImageOnLoading(R.color.transparent)
                .showImageForEmptyUri(R.color.transparent)
                .showImageOnFail(R.color.transparent).cacheInMemory(true)
                .cacheOnDisk(true).displayer(new SimpleBitmapDisplayer())
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT).bitmapConfig(Bitmap.Config.RGB_565).build();
    }

    /**
     * RGB_565 uses 2 bytes per pixel instead of ARGB_8888's 4, halving bitmap memory, and
     * IN_SAMPLE_INT downsamples by whole-number factors during decoding.
     */
    private DisplayImageOptions createDefaultOptions() {
        return new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.imgbg)
                .showImageForEmptyUri(R.drawable.imgbg)
                .showImageOnFail(R.drawable.imgbg).cacheInMemory(true)
                .cacheOnDisk(true).displayer(new SimpleBitmapDisplayer())
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT).bitmapConfig(Bitmap.Config.RGB_565).build();
    }

    /**
     * Sets no memory or disk caching, so a caller wanting caching must add it before build().
     */
    public static DisplayImageOptions.Builder getAvatarBaseBuilder() {
        return new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.placeholder_60_60)
                .showImageOnFail(R.drawable.person_70_70)
                .showImageForEmptyUri(R.drawable.person_70_70)
                .bitmapConfig(Bitmap.Config.RGB_565);
    }

    /**
     * Same as getAvatarBaseBuilder except that the loading placeholder is the person image, so the
     * placeholder shown during loading matches the failure image.
     */
    public static DisplayImageOptions.Builder getAvatarBaseBuilderToScreenshot() {
        return new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.person_70_70)
                .showImageOnFail(R.drawable.person_70_70)
                .showImageForEmptyUri(R.drawable.person_70_70)
                .bitmapConfig(Bitmap.Config.RGB_565);
    }

    /**
     * EXACTLY scales the decoded image to the target size, unlike the IN_SAMPLE_INT presets above.
     */
    public static DisplayImageOptions.Builder getMediumPlaceHolderBaseBuilder() {
        return new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.placeholder_60_60)
                .showImageOnFail(R.drawable.placeholder_60_60)
                .showImageForEmptyUri(R.drawable.placeholder_60_60)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.EXACTLY);
    }

    /**
     * Must run before any ImageLoader use, since the loader requires init with a configuration.
     * denyCacheImageMultipleSizesInMemory keeps only one decoded size per URI in memory.
     */
    public void initLoader(Context context) {
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
                .threadPoolSize(THREAD_POOL_SIZE)
                .threadPriority(THREAD_PRIORITY)
                .denyCacheImageMultipleSizesInMemory()
                .memoryCache(new LRULimitedMemoryCache(MEMORY_CACHE_MAX_SIZE))
                .diskCache(getDefaultDiskCache(context))
                .build();
        ImageLoader.getInstance().init(config);
        // Replaces any previously built defaultOptions with a fresh copy.
        defaultOptions = createDefaultOptions();
    }

    private DiskCache getDefaultDiskCache(Context context) {
        File cacheDir = StorageUtils.getOwnCacheDirectory(context, "keep/cache");
        DiskCache discCache;
        try {
            // The LRU cache names files by URL hash code and throws IOException if it cannot be
            // set up in cacheDir.
            discCache = new LruDiskCache(cacheDir, new HashCodeFileNameGenerator(), DISK_CACHE_MAX_SIZE);
        } catch (IOException e) {
            if (!Constants.ISRELEASE) {
                L.e(TAG, "create lru disc cache error:" + e.getMessage());
            }
            // Falls back to a cache in the same directory with no size limit, so image loading
            // still has a disk cache.
            discCache = new UnlimitedDiskCache(cacheDir);
        }
        return discCache;
    }
}
