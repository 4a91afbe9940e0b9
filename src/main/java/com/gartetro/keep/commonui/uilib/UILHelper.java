/*
 * Holds the app's shared Universal Image Loader setup in a single enum instance. initLoader
 * configures the global ImageLoader with 3 worker threads, a 10 MB LRU memory cache, a 50 MB LRU
 * disk cache under keep/cache and a SmartImageDecoder, then stores the default display options.
 * The other methods return DisplayImageOptions, or builders the caller can still adjust before
 * build(). They differ in placeholder drawable or colour, scale type, bitmap config and disk
 * caching. initLoader must run before images are loaded through ImageLoader; the option getters
 * don't depend on it.
 */
package com.gartetro.keep.commonui.uilib;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;

import com.gartetro.keep.commonui.R;
import com.nostra13.universalimageloader.cache.disc.DiskCache;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.impl.ext.LruDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.LRULimitedMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.nostra13.universalimageloader.utils.StorageUtils;

import java.io.File;
import java.io.IOException;

public enum UILHelper {

    INSTANCE;

    /**
     * One mebibyte, 1024 * 1024 = 1,048,576 bytes, the unit for both cache limits.
     */
    private static final int M_SIZE = 1024 * 1024;

    /**
     * Number of loader worker threads given to threadPoolSize.
     */
    private static final int THREAD_POOL_SIZE = 3;

    /**
     * Thread.NORM_PRIORITY is 5, so loader threads run at priority 3, below normal.
     */
    private static final int THREAD_PRIORITY = Thread.NORM_PRIORITY - 2;

    /**
     * 10 * 1,048,576 = 10,485,760 bytes of decoded bitmaps kept by LRULimitedMemoryCache before
     * the least recently used ones are dropped.
     */
    private static final int MEMORY_CACHE_MAX_SIZE = 10 * M_SIZE;

    //使用 LruDiskCache 替代默认的 UnlimitedDiskCache
    private static final int DISK_CACHE_MAX_SIZE = 50 * M_SIZE;

    /**
     * Set by initLoader or lazily by getDefaultOptions, then handed out as the same object to
     * every default request.
     */
    private DisplayImageOptions defaultOptions;

    /**
     * Returns the shared default options, building them here only if initLoader hasn't already
     * done so.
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
     * Builds a new options object on each call, showing imgbg while loading, for an empty URI and
     * on failure, and drawing the bitmap with corners rounded by roundSize pixels through
     * RoundedBitmapDisplayer.
     */
    public DisplayImageOptions getPreviewOptions(int roundSize) {
        return new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.imgbg)
                .showImageForEmptyUri(R.drawable.imgbg)
                .showImageOnFail(R.drawable.imgbg)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .displayer(new RoundedBitmapDisplayer(roundSize))
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }

    /**
     * Same settings as the defaults except that a solid purple colour resource fills the view
     * while loading, for an empty URI and on failure.
     */
    public DisplayImageOptions getDefaultOptionsWithPurpleBg() {
        return new DisplayImageOptions.Builder()
                .showImageOnLoading(R.color.purple)
                .showImageForEmptyUri(R.color.purple)
                .showImageOnFail(R.color.purple)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .displayer(new SimpleBitmapDisplayer())
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }

    /**
     * A transparent colour serves as every placeholder, so nothing visible appears until the real
     * image is set.
     */
    public DisplayImageOptions getAchievementOptions() {
        return new DisplayImageOptions.Builder()
                .showImageOnLoading(R.color.transparent)
                .showImageForEmptyUri(R.color.transparent)
                .showImageOnFail(R.color.transparent)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .displayer(new SimpleBitmapDisplayer())
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }

    /**
     * No placeholders and ARGB_8888 at 4 bytes per pixel, so images keep their alpha channel at
     * twice the memory of RGB_565.
     */
    public DisplayImageOptions getARGB8888Options() {
        return new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .bitmapConfig(Bitmap.Config.ARGB_8888)
                .build();
    }

    /**
     * Shared by getDefaultOptions and initLoader. RGB_565 stores 2 bytes per pixel with no alpha,
     * half of ARGB_8888; IN_SAMPLE_INT lets the decoder subsample by a whole-number factor to fit
     * the target view.
     */
    private DisplayImageOptions createDefaultOptions() {
        return new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.place_holder)
                .showImageForEmptyUri(R.drawable.place_holder)
                .showImageOnFail(R.drawable.place_holder)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .displayer(new SimpleBitmapDisplayer())  // default
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .bitmapConfig(Bitmap.Config.RGB_565)  // 带透明图, 使用 ARGB_8888
                .build();
    }

    /**
     * Returns an unbuilt builder so callers can add a displayer or scale type first; neither is
     * set here, so the library defaults apply unless the caller sets them.
     */
    public static DisplayImageOptions.Builder getAvatarBaseBuilder() {
        return new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.person_70_70)
                .showImageOnFail(R.drawable.person_70_70)
                .showImageForEmptyUri(R.drawable.person_70_70)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565);
    }

    /**
     * Configured identically to getAvatarBaseBuilder; each call returns a new builder, so a
     * caller's changes never reach other callers.
     */
    public static DisplayImageOptions.Builder getAvatarBaseBuilderToScreenshot() {
        return new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.person_70_70)
                .showImageOnFail(R.drawable.person_70_70)
                .showImageForEmptyUri(R.drawable.person_70_70)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565);
    }

    /**
     * EXACTLY scales the decoded image down to the exact target size instead of only by a whole
     * subsample factor.
     */
    public static DisplayImageOptions.Builder getBigPlaceHolderBaseBuilder() {
        return new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.place_holder)
                .showImageForEmptyUri(R.drawable.place_holder)
                .showImageOnFail(R.drawable.place_holder)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.EXACTLY);
    }

    /**
     * Same settings as getBigPlaceHolderBaseBuilder; only the order of the placeholder calls
     * differs, which doesn't change the result.
     */
    public static DisplayImageOptions.Builder getMediumPlaceHolderBaseBuilder() {
        return new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.place_holder)
                .showImageOnFail(R.drawable.place_holder)
                .showImageForEmptyUri(R.drawable.place_holder)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.EXACTLY);
    }

    /**
     * No placeholders, and ARGB_8888 so transparent pixels in the image survive decoding.
     */
    public static DisplayImageOptions.Builder getTransparentHolderBuilder() {
        return new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.ARGB_8888)
                .imageScaleType(ImageScaleType.EXACTLY);
    }

    //使用自定义placeholder, 设置此方法时, placeHolder不要传入原生图.需要生成一个小的.
    public static DisplayImageOptions.Builder getCustomPlaceHolderBaseBuilder(int placeHolder) {
        // The one resource id is used for loading, failure and empty URI alike.
        return new DisplayImageOptions.Builder()
                .showImageOnLoading(placeHolder)
                .showImageOnFail(placeHolder)
                .showImageForEmptyUri(placeHolder)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.EXACTLY);
    }

    /**
     * alice_white fills the view until the image arrives. On API 19 and below images decode as
     * RGB_565, above it as ARGB_8888; a 1000x1000 image then takes about 2 MB versus 4 MB.
     */
    public static DisplayImageOptions.Builder getEntryImageBaseBuilder() {
        return new DisplayImageOptions.Builder()
                .showImageOnLoading(R.color.alice_white)
                .showImageOnFail(R.color.alice_white)
                .showImageForEmptyUri(R.color.alice_white)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Build.VERSION.SDK_INT <= 19 ? Bitmap.Config.RGB_565 : Bitmap.Config.ARGB_8888)
                .imageScaleType(ImageScaleType.EXACTLY);
    }

    /**
     * Same as getMediumPlaceHolderBaseBuilder without any placeholder images.
     */
    public static DisplayImageOptions.Builder getNoPlaceHolderBaseBuilder() {
        return new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.EXACTLY);
    }

    /**
     * Thumbnails are cached in memory only, never on disk, and show place_holder_black while
     * loading; no failure or empty-URI image is set.
     */
    public static DisplayImageOptions.Builder getVideoThumbnailPlaceHolder() {
        return new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(false)
                .showImageOnLoading(R.drawable.place_holder_black)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.EXACTLY);
    }

    /**
     * ImageLoader.getInstance() is the library's process-wide singleton, so this configuration
     * governs every loader call that follows.
     */
    public void initLoader(final Context context) {
        final ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
                .threadPoolSize(THREAD_POOL_SIZE)
                .threadPriority(THREAD_PRIORITY)
                .memoryCache(new LRULimitedMemoryCache(MEMORY_CACHE_MAX_SIZE))
                .diskCache(getDefaultDiskCache(context))
                .imageDecoder(new SmartImageDecoder())
                .build();
        ImageLoader.getInstance().init(config);
        // Builds the defaults eagerly, so later getDefaultOptions calls skip their lazy branch and
        // return this object.
        defaultOptions = createDefaultOptions();
    }

    /**
     * Prefers a size-bounded LRU disk cache whose file names come from the URI hash code; if the
     * LruDiskCache constructor throws IOException, it falls back to an UnlimitedDiskCache with no
     * size cap in the same folder.
     */
    private DiskCache getDefaultDiskCache(Context context) {
        DiskCache defaultDiskCache;
        // StorageUtils resolves keep/cache under external storage when that is usable, otherwise
        // under the app's own cache directory.
        final File cacheDir = StorageUtils.getOwnCacheDirectory(context, "keep/cache");
        try {
			// 50 * 1,048,576 = 52,428,800 bytes; beyond that the least recently used files are
			// evicted.
			defaultDiskCache = new LruDiskCache(cacheDir, new HashCodeFileNameGenerator(), DISK_CACHE_MAX_SIZE);
        } catch (IOException e) {
            defaultDiskCache = new UnlimitedDiskCache(cacheDir);
        }

        return defaultDiskCache;
    }

}
