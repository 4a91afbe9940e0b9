/*
 * Reports and clears the app's on-disk caches. On creation a progress dialog is shown, the sizes
 * of the TRAIN_CACHE_PATHS directories are summed and displayed, and the dialog is dismissed. For
 * one distribution channel, a total of at least 40 MiB clears everything automatically. The
 * confirm button clears on a background thread: download tasks and downloaded flags are reset,
 * cache files are deleted, and then the main thread dismisses the dialog and shows a toast. The
 * activity finishes only on success.
 */
package com.gartetro.androidtv.activity.setting;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gartetro.androidtv.R;
import com.gartetro.androidtv.uibase.BaseActivity;
import com.gartetro.androidtv.utils.ProgressDialogUtil;
import com.gartetro.keep.KApplication;
import com.gartetro.keep.common.utils.FormatUtils;
import com.gartetro.keep.common.utils.ToastUtils;
import com.gartetro.keep.domain.utils.file.FileUtils;
import com.gartetro.keep.domain.utils.file.SdcardUtils;
import com.gartetro.keep.logger.KLog;
import com.meituan.android.walle.WalleChannelReader;

import java.io.File;

public class CacheManageActivity extends BaseActivity {

    /**
     * Directories both measured for the size tip and emptied by clearVideoCache.
     */
    private final String[] TRAIN_CACHE_PATHS = new String[]{
            SdcardUtils.videoPath, SdcardUtils.imagePath,
            SdcardUtils.musicPath, SdcardUtils.cachePath,
            SdcardUtils.keepPath + "cache/"
    };

    /**
     * Total in bytes from getOtherCacheSize, and the value the auto-clear threshold is compared
     * against.
     */
    private long cacheSize;

    @Bind(R.id.text_cache_size_tip)
    TextView textCacheSizeTip;
    ProgressDialog cacheProgress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cache_manage);
        ButterKnife.bind(this);

        cacheProgress = new ProgressDialog(this);
        cacheProgress.setMessage("加载中...");
        cacheProgress.show();

        initCacheData();
    }

    @OnClick(R.id.btn_clear_cache_verify)
    void cacheOnClick() {
        cacheProgress.setMessage("正在清理中...");
        cacheProgress.show();
        clearAllCache();
    }

    @OnClick(R.id.btn_clear_cache_cancel)
    void cacheCancelOnClick() {
        finish();
    }

    private void initCacheData() {

        // onCreate calls this on the main thread, so the runnable executes at once and the size is
        // computed synchronously before onCreate returns.
        runOnUiThread(() -> {
            try {
                cacheSize = getOtherCacheSize();
                textCacheSizeTip.setText("当前缓存为：" + FormatUtils.formatSize(cacheSize) + "，清除视频缓存后，已下载的视频需要重新下载");

                autoClearAllCache();

                ProgressDialogUtil.dismissSafely(cacheProgress);
            } catch (Exception e) {
                // If anything throws, the exception is only printed and the dismiss call above is
                // skipped.
                e.printStackTrace();
            }
        });


    }

    private long getOtherCacheSize() {
        long size = 0;

        try {

            // An exception on one path stops the loop, but the partial sum gathered so far is
            // still returned.
            for (String cachePath : TRAIN_CACHE_PATHS) {
                size += FileUtils.getDirectorySize(new File(cachePath));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return size;
    }

    private void autoClearAllCache() {
        // The channel name is read from the installed APK, and auto-clear applies to one channel
        // only.
        String market = WalleChannelReader.getChannel(KApplication.getContext());

        if ("xiaomi".equals(market)) {
            // 40 * 1024 * 1024 = 41,943,040 bytes. Clearing then runs asynchronously, so this log
            // line is written once the thread has started.
            if (cacheSize >= 40 * 1024 * 1024) {
                clearAllCache();
                KLog.d("CacheManage", "Flavor: " + market + "\nallCacheSize: " + cacheSize + "\nDelete all cache done.");
            } else {
                KLog.d("CacheManage", "当前缓存为：" + FormatUtils.formatSize(cacheSize));
            }
        }
    }

    private void clearAllCache() {
        new Thread() {
            @Override
            public void run() {
                try {
                    clearVideoCache();
                    // The UI work is posted to the main looper because the dialog, the toast and
                    // finish() must run on the main thread.
                    new Handler(Looper.getMainLooper()).post(() -> {
                        ProgressDialogUtil.dismissSafely(cacheProgress);
                        ToastUtils.show("清理完成");
                        finish();
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    // On failure the dialog is dismissed but the activity stays open.
                    new Handler(Looper.getMainLooper()).post(() -> {
                        ProgressDialogUtil.dismissSafely(cacheProgress);
                        ToastUtils.show("清理失败");
                    });
                }
            }
        }.start();
    }


    final void clearVideoCache() {
        // Download tasks and downloaded flags are reset before the files are deleted.
        clearTrainDataProvider();

        for (String trainCachePath : TRAIN_CACHE_PATHS)
            clearCache(trainCachePath);

        // Also clears the package-level directory; cachePath is cleared once more after that.
        FileUtils.deleteCache(new File(SdcardUtils.packageKeepPath), true);
        clearCache(SdcardUtils.cachePath);
        // This is written from the background thread that calls this method.
        cacheSize = 0;

        KApplication.getCommentaryDataProvider().clearAll();
    }

    private void clearTrainDataProvider() {
        KApplication.getDownloadManager().clearAllWorkoutTasks();
        KApplication.getTrainDataProvider().getIsCollectionDownloaded().clearAll();
        KApplication.getTrainDataProvider().getIsWorkoutDownloaded().clearAll();
    }

    /**
     * 删除文件夹下所有文件
     */
    private void clearCache(String path) {
        // Deletes the files inside the directory at path.
        FileUtils.deleteFileInDirectory(new File(path));
    }
}
