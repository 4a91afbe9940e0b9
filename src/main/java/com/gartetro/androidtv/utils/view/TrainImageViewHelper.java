package com.gartetro.androidtv.utils.view;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.gartetro.androidtv.utils.file.UriUtil;
import com.gartetro.keep.domain.utils.file.FileUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.io.File;

public class TrainImageViewHelper {
    /**
     * An empty or null URL skips the local-copy logic and is handed to the loader as is, with the
     * caller's options and listener unchanged.
     */
    public static void loadTrainImage(String url, DisplayImageOptions configuration, ImageLoadingListener imageLoadingListener) {
        if (TextUtils.isEmpty(url)) {
            ImageLoader.getInstance().loadImage(url, configuration, imageLoadingListener);
        } else {
            if (configuration != null) {
                // Cloning leaves the caller's options object untouched while forcing 4-byte
                // ARGB_8888 pixels over the RGB_565 used by the presets in UILHelper; null options
                // stay null.
                configuration = new DisplayImageOptions.Builder()
                        .cloneFrom(configuration)
                        .bitmapConfig(Bitmap.Config.ARGB_8888)
                        .build();
            }
            DisplayImageOptions finalConfiguration = configuration;
            ImageLoadingListener finalImageLoadingListener = imageLoadingListener == null ? getEmptyLoadListener() : imageLoadingListener;
            // The same path is computed twice, once for the existence check and once for the file
            // URI, so getTrainImagePath must be deterministic for a given URL.
            if (new File(UriUtil.getTrainImagePath(url)).exists()) {
                ImageLoader.getInstance().loadImage("file://" + UriUtil.getTrainImagePath(url),
                        configuration, getLoadOrDisplayListener(url, finalConfiguration, finalImageLoadingListener));
            } else {
                //如果未缓存，则从网络下载，并缓存
                loadAndSaveFromWeb(url, finalConfiguration, finalImageLoadingListener);
            }
        }
    }

    /**
     * Same flow as loadTrainImage, but the result is shown in imageview rather than only delivered
     * to the listener.
     */
    public static void displayTrainImage(String url, ImageView imageview, DisplayImageOptions configuration, @Nullable ImageLoadingListener imageLoadingListener) {

        if (TextUtils.isEmpty(url)) {
            ImageLoader.getInstance().displayImage(url, imageview, configuration, imageLoadingListener);
        } else {
            if (configuration != null) {
                configuration = new DisplayImageOptions.Builder()
                        .cloneFrom(configuration)
                        .bitmapConfig(Bitmap.Config.ARGB_8888)
                        .build();
            }
            DisplayImageOptions finalConfiguration = configuration;
            ImageLoadingListener finalImageLoadingListener = imageLoadingListener == null ? getEmptyLoadListener() : imageLoadingListener;
            if (new File(UriUtil.getTrainImagePath(url)).exists()) {
                ImageLoader.getInstance().displayImage("file://" + UriUtil.getTrainImagePath(url),
                        imageview, finalConfiguration, getLoadOrDisplayListener(url, imageview, configuration, finalImageLoadingListener));
            } else {
                //如果未缓存，则从网络下载，并缓存
                displayAndSaveFromWeb(url, imageview, finalConfiguration, finalImageLoadingListener);

            }
        }
    }

    private static ImageLoadingListener getLoadOrDisplayListener(String url, DisplayImageOptions configuration,
                                                                 ImageLoadingListener listener) {
        return getLoadOrDisplayListener(url, null, configuration, listener, true);
    }

    private static ImageLoadingListener getLoadOrDisplayListener(String url, ImageView imageview,
                                                                 DisplayImageOptions configuration,
                                                                 ImageLoadingListener listener) {
        return getLoadOrDisplayListener(url, imageview, configuration, listener, false);
    }

    /**
     * Wraps the caller's listener for the local-file attempt. Start, completion and cancellation
     * are forwarded, but a failure is not reported and instead starts the network path, so the
     * caller hears only the network outcome. isLoad selects loadAndSaveFromWeb or
     * displayAndSaveFromWeb so the fallback matches the original call.
     */
    @NonNull
    private static ImageLoadingListener getLoadOrDisplayListener(String url,
                                                                 ImageView imageview,
                                                                 DisplayImageOptions configuration,
                                                                 ImageLoadingListener listener,
                                                                 boolean isLoad) {
        return new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {
                listener.onLoadingStarted(imageUri, view);
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                if (isLoad) {
                    loadAndSaveFromWeb(url, configuration, listener);
                } else {
                    displayAndSaveFromWeb(url, imageview, configuration, listener);
                }
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                listener.onLoadingComplete(imageUri, view, loadedImage);
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {
                listener.onLoadingCancelled(imageUri, view);
            }
        };
    }

    /**
     * No-op listener that keeps every forwarding call in the wrappers valid when the caller passed
     * null.
     */
    private static ImageLoadingListener getEmptyLoadListener() {
        return new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {

            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {

            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {

            }
        };
    }

    /**
     * Fetches from the remote URL into the view; the save listener copies the cached file to the
     * local path once the fetch succeeds.
     */
    private static void displayAndSaveFromWeb(String url, ImageView imageview,
                                              @Nullable DisplayImageOptions configuration,
                                              ImageLoadingListener imageLoadingListener) {
        ImageLoader.getInstance().displayImage(url, imageview, configuration, getSaveImageListener(url, imageLoadingListener));
    }

    /**
     * Load-only counterpart of displayAndSaveFromWeb, with the same save-on-success behaviour.
     */
    private static void loadAndSaveFromWeb(String url, @Nullable DisplayImageOptions configuration,
                                           ImageLoadingListener imageLoadingListener) {
        ImageLoader.getInstance().loadImage(url, configuration, getSaveImageListener(url, imageLoadingListener));
    }

    /**
     * The start event is not forwarded on the network path; the caller receives only failure,
     * completion and cancellation.
     */
    @NonNull
    private static ImageLoadingListener getSaveImageListener(String url, ImageLoadingListener imageLoadingListener) {
        return new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {

            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                imageLoadingListener.onLoadingFailed(imageUri, view, failReason);
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                // Saving happens only when a bitmap was actually delivered. The copy runs before
                // the caller's callback so the background work is queued first.
                if (!TextUtils.isEmpty(imageUri) && loadedImage != null) {
                    // The disk cache is keyed by the remote URL, so the task gets the URL as its
                    // key and the local path as its copy target.
                    new SaveImageTask(UriUtil.getTrainImagePath(url)).execute(url);
                }
                imageLoadingListener.onLoadingComplete(imageUri, view, loadedImage);
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {
                imageLoadingListener.onLoadingCancelled(imageUri, view);
            }
        };
    }

    /**
     * Passes a null listener, which the main overload replaces with a no-op.
     */
    public static void displayTrainImage(String url, ImageView image, DisplayImageOptions options) {
        displayTrainImage(url, image, options, null);
    }

    /**
     * Uses UILHelper's shared default options, which are then cloned with ARGB_8888 in the main
     * overload.
     */
    public static void displayTrainImage(String url, ImageView image) {
        displayTrainImage(url, image, UILHelper.INSTANCE.getDefaultOptions(), null);
    }

    /**
     * Copies the loader's disk-cache file for a URL to savePath off the main thread, using
     * AsyncTask's background thread.
     */
    private static class SaveImageTask extends AsyncTask<String, Void, Void> {

        private String savePath;

        public SaveImageTask(String savePath) {
            this.savePath = savePath;
        }

        @Override
        protected Void doInBackground(String... params) {
            File file = ImageLoader.getInstance().getDiskCache().get(params[0]);
            // When the disk cache holds no file for the URL, for example because the options did
            // not cache to disk, nothing is copied and no local file appears.
            if (file != null && file.exists()) {
                FileUtils.copy(file.getAbsolutePath(), savePath);
            }
            return null;
        }
    }
}
