/*
 * Checks the server for an app upgrade and either opens UpdateActivity or quietly downloads the
 * APK. It also clears cached plan and workout data once after the stored version changes.
 * checkUpdate opens the update screen when the APK is already on disk and passes its hash check,
 * or when the update is forced. Otherwise it starts a background download only when the network
 * type is 4, pausing it if the connection switches to mobile, so a later check can find the file
 * ready. doSomeThingWhenUpdate clears caches when the stored version is below 7494, then records
 * 7494.
 */
package com.gartetro.androidtv.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.gartetro.androidtv.activity.setting.UpdateActivity;
import com.gartetro.androidtv.utils.file.PlanWorkoutCacheMatch;
import com.gartetro.keep.KApplication;
import com.gartetro.keep.common.utils.NetUtils;
import com.gartetro.keep.data.http.KeepCallback;
import com.gartetro.keep.data.model.settings.UpgradeData;
import com.gartetro.keep.domain.download.KeepFileDownloadListener;
import com.gartetro.keep.domain.download.task.ApkDownloadTask;
import com.gartetro.keep.domain.utils.file.FileUtils;
import com.gartetro.keep.logger.KLog;
import com.liulishuo.filedownloader.BaseDownloadTask;

import java.io.File;

import retrofit2.Call;

/**
 * 统一更新相关操作
 */
public class UpdateUtils {

    public static void checkUpdate(final Activity context) {
        KLog.d("apk_update", "start");
        Call<UpgradeData> upgradeDataCall = KApplication.getRestDataSource().getSettingsService().checkUpgrade();
        upgradeDataCall.enqueue(new KeepCallback<UpgradeData>(false) {

            @Override
            public void success(UpgradeData result) {
                UpgradeData.UpgradeEntity.DetailInfo upgradeDetailInfo = result.getData().getDetail();
                if (result.getData().isNeedUpdate() && upgradeDetailInfo != null) {
                    final boolean isFileReady = isFileReady(upgradeDetailInfo);
                    KLog.d("apk_update", String.format("info ready, is file ready: %s, is force: %s", isFileReady, upgradeDetailInfo.isForce()));
                    // A forced update opens the screen even without a ready file; the readiness
                    // flag travels in the bundle alongside the detail info.
                    if (isFileReady || upgradeDetailInfo.isForce()) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("ARGUMENT_UPDATE_DETAIL_INFO", upgradeDetailInfo);
                        bundle.putBoolean("ARGUMENT_IS_FILE_READY", isFileReady);
                        Intent intent = new Intent();
                        intent.setClass(context, UpdateActivity.class);
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    } else {
                        // On any other network type nothing happens: no screen and no download
                        // until a later check.
                        if (NetUtils.getNetworkType(context) == 4) {
                            // auto download
                            final ApkDownloadTask downloadTask = KApplication.getDownloadManager().addApkDownloadTask(upgradeDetailInfo.getUrl());
                            // The listener refers to downloadTask, which is why the task is final.
                            downloadTask.setListener(new KeepFileDownloadListener() {
                                @Override
                                protected void completed(BaseDownloadTask task) {
                                    super.completed(task);
                                    KLog.d("apk_update", "completed");
                                }

                                @Override
                                protected void error(BaseDownloadTask task, Throwable e) {
                                    super.error(task, e);
                                    KLog.d("apk_update", "error: " + e.getMessage());
                                }

                                @Override
                                public void onNetworkChangedToMobile() {
                                    super.onNetworkChangedToMobile();
                                    downloadTask.pause();
                                    KLog.d("apk_update", "net changed to mobile");
                                }
                            });
                            // The listener is attached before start, so no early callback is
                            // missed.
                            downloadTask.start();
                            KLog.d("apk_update", "download start");
                        }
                    }
                }
            }
        });
    }

    public static void doSomeThingWhenUpdate() {
        if (isJustUpdated()) {
            KApplication.getTrainDataProvider().getCollectionLastModify().clearAll();
            KApplication.getTrainDataProvider().getWorkoutLastModify().clearAll();
            KApplication.getCachedDataSource().deleteCacheFilesByName(new PlanWorkoutCacheMatch());
        }
        // This runs on every call, not only after an update, so the stored version always ends up
        // at 7494 and the clearing above happens once per move to this version.
        KApplication.getSystemDataProvider().setLastVersion(7494);
        KApplication.getSystemDataProvider().saveData();
    }

    private static boolean isFileReady(UpgradeData.UpgradeEntity.DetailInfo detailEntity) {
        // The hash type is compared without case. An unrecognised type falls back to checking only
        // that the file exists.
        if (detailEntity.getHashType().equalsIgnoreCase("md5")) {
            return FileUtils.isFileExistAndMD5Checked(ApkDownloadTask.getLocalApkFilePath(), detailEntity.getHash());
        } else if (detailEntity.getHashType().equalsIgnoreCase("crc")) {
            return FileUtils.isFileExistAndCrcChecked(ApkDownloadTask.getLocalApkFilePath(), detailEntity.getHash());
        } else {
            return new File(ApkDownloadTask.getLocalApkFilePath()).exists();
        }
    }

    private static boolean isJustUpdated() {
        int lastVersionCode = KApplication.getSystemDataProvider().getLastVersion();
        // For example, a stored 7400 gives true and triggers the clearing, while a stored 7494
        // gives false.
        return 7494 > lastVersionCode;
    }
}
