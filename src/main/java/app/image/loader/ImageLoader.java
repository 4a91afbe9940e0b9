/*
 * Loads images through Glide, either into an ImageView or, with no view, into a target that only
 * triggers the request, and reports to an ImageLoadListener. display passes the config's disk
 * strategy to loadImage. loadImage checks the uri and host activity in canLoad, builds the
 * request, applies config options and a listener, then calls into() on the main thread. With disk
 * caching on, the first pass downloads a File. The listener copies that file into ImageCache in
 * the background. If a view was given, the listener also switches the same config to NONE and
 * calls loadImage again, so the second pass decodes into the view.
 */
package app.image.loader;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.GlideException;
import com.gartetro.keep.commonui.image.exception.KeepImageException;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

import app.config.AppContextHolder;
import app.util4.ActivityUtils;
import app.util4.AsyncRunner;
import app.util4.CrashReporter;
import app.util4.DelayUtils;
import app.image.options.ImageConfig;
import app.image.callback.ImageLoadListener;
import app.storage.FileUtils;

import app.image.types.DecodeFormat;
import app.image.types.DiskCacheStrategy;
import app.image.utils.ImageCache;
import app.image.utils.ImageViewUtils;
import app.image.utils.RequestConverter;

import java.io.File;

public class ImageLoader {

    public static class Holder {
        public static final ImageLoader instance = new ImageLoader();

        public static ImageLoader getInstance() {
            return instance;
        }
    }

    private ImageLoader() {
    }

    public static ImageLoader getInstance() {
        return Holder.getInstance();
    }

    /**
     * Returns whether a request should be built. onStart is skipped only when the passed strategy
     * is enabled while the config's is NONE. That is exactly the second pass started from
     * onResourceReady, so a listener sees one start per display call.
     */
    private boolean canLoad(Object uri, ImageView image, ImageConfig imageConfig, ImageLoadListener listener,
                            DiskCacheStrategy diskCacheStrategy) {
        if (listener != null && (diskCacheStrategy == DiskCacheStrategy.NONE || imageConfig.getDiskCacheStrategy() != DiskCacheStrategy.NONE))
            listener.onStart(uri, image);

        // A null or empty-string uri shows the fallback image, reports failure and stops. A
        // non-String model is never treated as empty.
        if (uri == null || (uri instanceof String && TextUtils.isEmpty((String) uri))) {
            if (image != null && imageConfig != null)
                setPlaceholder(image, imageConfig);
            if (listener != null)
                listener.onFailure(uri, image, new KeepImageException("uri is empty"));
            return false;
        }


        // A finishing or destroyed host activity ends the load silently, with no listener
        // callback. When no activity is found, the load goes ahead.
        Activity activity = ActivityUtils.getActivity(image);
        if (activity != null) {
            if (activity.isFinishing()) {
                return false;
            }
            //4.2版本添加的销毁检查
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed()) {
                return false;
            }
        }
        return true;
    }

    private boolean isDiskCacheEnabled(ImageConfig imageConfig) {
        return imageConfig != null && imageConfig.getDiskCacheStrategy() != DiskCacheStrategy.NONE;
    }

    /**
     * 加载图片
     */
    private void loadImage(Object uri, ImageView image, ImageConfig imageConfig,
                           ImageLoadListener listener, DiskCacheStrategy diskCacheStrategy) {
        if (!canLoad(uri, image, imageConfig, listener, diskCacheStrategy))
            return;
        RequestBuilder requestBuilder;
        try {
            // View-less and disk-cached loads use download, whose resource is a File rather than a
            // Drawable. Other loads decode straight into the view.
            if (isBitmapRequest(image, imageConfig)) {
                requestBuilder = (image != null ? Glide.with(image.getContext())
                        : Glide.with(AppContextHolder.getContext())).download(resolveModel(uri, imageConfig));
            } else {
                //是视图加载
                requestBuilder = Glide.with(image.getContext()).load(resolveModel(uri, imageConfig));
            }
        } catch (IllegalArgumentException e) {
            // An IllegalArgumentException while building the request is reported and ends the load
            // without any listener callback.
            CrashReporter.report(e);
            return;
        }
        applyOptions(requestBuilder, image, imageConfig);

        attachListener(requestBuilder, uri, image, imageConfig, listener, diskCacheStrategy);

        if (isBitmapRequest(image, imageConfig)) {
            // The target ignores its resource; callers get results only through the listener. It
            // requests the configured ImageSize when one is set, otherwise Glide's original size.
            SimpleTarget target;
            if (imageConfig != null && imageConfig.getSize() != null)
                target = new SimpleTarget(imageConfig.getSize().width, imageConfig.getSize().height) {
                    @Override
                    public void onResourceReady(Object resource, Transition transition) {
                    }
                };
            else
                target = new SimpleTarget() {
                    @Override
                    public void onResourceReady(Object resource, Transition transition) {
                    }
                };
            if (DelayUtils.isMainThread()) {
                requestBuilder.into(target);
            } else {
                RequestBuilder finalRequestBuilder = requestBuilder;
                SimpleTarget finalTarget = target;
                DelayUtils.runOnMainThread(() -> finalRequestBuilder.into(finalTarget));
            }
        } else {
            // 使用主线程加载图片
            if (DelayUtils.isMainThread()) {
                // Glide requires into(ImageView) on the main thread, so calls from other threads
                // are posted there.
                requestBuilder.into(image);
            } else {
                RequestBuilder finalRequestBuilder = requestBuilder;
                DelayUtils.runOnMainThread(() -> finalRequestBuilder.into(image));
            }
        }
    }

    /**
     * A null config means no disk caching. Otherwise the strategy captured here is kept for the
     * whole load, even after the config is switched to NONE.
     */
    public void display(Object uri, ImageView image, ImageConfig imageConfig, ImageLoadListener<Drawable> listener) {
        loadImage(uri, image, imageConfig, listener, imageConfig == null ? DiskCacheStrategy.NONE : imageConfig.getDiskCacheStrategy());
    }

    /**
     * 是否为图片request
     */
    private boolean isBitmapRequest(ImageView imageView, ImageConfig imageConfig) {
        return imageView == null || isDiskCacheEnabled(imageConfig);
    }

    /**
     * Only a String uri with disk caching on is changed. Such a uri forces ARGB_8888 on the config
     * and becomes the cached file path when ImageCache holds one; otherwise it is returned
     * unchanged.
     */
    private Object resolveModel(Object uri, ImageConfig imageConfig) {
        if (!isDiskCacheEnabled(imageConfig))
            return uri;
        if (!(uri instanceof String)) {
            return uri;
        }
        imageConfig.setDecodeFormat(DecodeFormat.PREFER_ARGB_8888);
        // 已有缓存时，取缓存文件加载
        if (ImageCache.hasCache((String) uri, imageConfig.getDiskCacheStrategy()))
            return ImageCache.getCachePath((String) uri, imageConfig.getDiskCacheStrategy());
        return uri;
    }

    /**
     * Copies a downloaded File to the ImageCache save path for a String uri; any other resource or
     * uri type is skipped.
     */
    private void writeFileCache(Object resource, Object uri, DiskCacheStrategy diskCacheStrategy) {
        if (!(resource instanceof File))
            return;

        if (!(uri instanceof String))
            return;

        String savePath = ImageCache.getSavePath((String) uri, diskCacheStrategy);
        FileUtils.copyFile(((File) resource).getAbsolutePath(), savePath);
    }

    @SuppressLint("CheckResult")
    private void attachListener(RequestBuilder requestBuilder, Object uri, ImageView image, ImageConfig imageConfig, ImageLoadListener listener, DiskCacheStrategy diskCacheStrategy) {
        requestBuilder.listener(new RequestListener() {
            private void saveThumbnail(Object resource, Object uri, DiskCacheStrategy diskCacheStrategy) {
                writeFileCache(resource, uri, diskCacheStrategy);
            }

            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                // On failure, the cache entry for the original uri is evicted, then the model is
                // reported with a null view and a null exception. Returning false lets Glide still
                // run the target's own failure handling.
                if (diskCacheStrategy != DiskCacheStrategy.NONE)
                    ImageCache.evict(uri, diskCacheStrategy);
                if (listener != null)
                    listener.onFailure(model, null, null);
                return false;
            }

            @Override
            public boolean onResourceReady(Object resource, Object model, Target target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                // Copies the file on AsyncRunner, off the callback thread, and only when
                // ImageCache reports no entry yet for the model.
                if (isDiskCacheEnabled(imageConfig) && model instanceof String && !ImageCache.isCached((String) model, imageConfig.getDiskCacheStrategy())) {
                    AsyncRunner.execute(() -> saveThumbnail(resource, model, diskCacheStrategy));
                }
                // This is the first pass of a view load: caching is switched off on the caller's
                // config, which stays changed, and the model is reloaded into the view. Success is
                // reported by that second pass, not here.
                if (image != null && isDiskCacheEnabled(imageConfig) && resource instanceof File) {
                    imageConfig.setDiskCacheStrategy(DiskCacheStrategy.NONE);
                    loadImage(model, image, imageConfig, listener, diskCacheStrategy);
                    return false;
                }

                // View-less loads report a null view, since a SimpleTarget is not an
                // ImageViewTarget. Returning false lets Glide hand the resource to the target.
                if (listener != null)
                    listener.onSuccess(model, resource, target instanceof ImageViewTarget ? ((ImageViewTarget) target).getView() : null, RequestConverter.toDataSource(dataSource));

                return false;
            }
        });
    }

    /**
     * Does nothing for a null config. The thumbnail request loads the config's model, using the
     * view's context or the app context when there is no view.
     */
    private void applyOptions(RequestBuilder requestBuilder, ImageView image, ImageConfig imageConfig) {
        if (imageConfig != null) {
            RequestOptions options = RequestConverter.toRequestOptions(imageConfig);
            if (imageConfig.getRequestManager() != null)
                requestBuilder.transition(imageConfig.getRequestManager());
            requestBuilder.apply(options);

            if (imageConfig.getModel() != null) {
                requestBuilder.thumbnail((image != null ? Glide.with(image.getContext())
                        : Glide.with(AppContextHolder.getContext())).load(imageConfig.getModel()));
            }
        }
    }

    /**
     * Priority order is a valid cacheKey placeholder, then fallbackRes, then errorRes, each
     * resource used only when positive. Example: with a default config, fallbackRes is -1, so
     * errorRes, which starts as the default placeholder drawable, is shown.
     */
    private void setPlaceholder(ImageView view, ImageConfig imageConfig) {
        if (view == null || imageConfig == null)
            return;
        if (ImageViewUtils.isValid(imageConfig.getCacheKey())) {
            ImageViewUtils.loadPlaceholder(imageConfig.getCacheKey(), view);
        } else if (imageConfig.getFallbackRes() > 0) {
            view.setImageResource(imageConfig.getFallbackRes());
        } else if (imageConfig.getErrorRes() > 0) {
            view.setImageResource(imageConfig.getErrorRes());
        }
    }

}
