/*
 * Checks for app updates and offers them. checkForUpdate is throttled to once an hour unless
 * forced, and it stops early on API 24+ and when isXiaomi() is true. It fetches update info,
 * parses the JSON upgrade string and hands the result to promptUpdate. promptUpdate compares
 * versions through isVersionOlder, then downloads the APK if the file at
 * ApkDownloadTask.getApkPath does not match the md5. A dialog offering installation appears only
 * when a matching file is already present, so a download started here leads to a prompt on a later
 * check.
 */
package analytics.aop.proxy

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import app.api.ApiCallback
import app.api.ServiceHub
import app.diagnose.isXiaomi
import app.download.ProgressListener
import app.download.task.ApkDownloadTask
import app.log.Logger
import app.network.DownloadManager
import app.storage.FileUtils
import app.ui.dialog.CommonDialog
import app.util.json.GsonUtils
import app.util4.AppResources
import com.gartetro.androidtv.R
import app.prefs.provider.PreferenceProviders
import com.gartetro.keep.data.model.androidtv.TvUpdateEntity
import com.gartetro.keep.data.model.androidtv.TvUpdateResponse
import device.util.AppInfoUtils
import com.liulishuo.filedownloader.BaseDownloadTask
import kotlin.math.min

object UpdateChecker {

    fun showUpdate(entity: TvUpdateEntity, activity: Activity) {
        promptUpdate(entity, activity)
    }

    fun checkForUpdate(activity: Activity, force: Boolean = false) {
        if (Build.VERSION.SDK_INT >= 24) {
            // Android 7.0 及以上不做更新检查
            return
        }
        if (isXiaomi()) {
            return
        }
        val now = System.currentTimeMillis()
        // Skips when the last check was under 3600000 ms (one hour) ago, e.g. 1800000 ms ago
        // returns here; force bypasses this.
        if (!force && now - PreferenceProviders.instance.tvDataProvider.lastCheckUpdateTime < 3600000L) {
            Logger.debug("main", "skip check update")
            return
        }
        // The timestamp is saved before the request, so a failed request still counts toward the
        // hour.
        PreferenceProviders.instance.tvDataProvider.apply {
            lastCheckUpdateTime = now
            onInit()
        }
        // runCatching covers only creating and enqueueing the call; onSuccess runs later, outside
        // it.
        runCatching {
            ServiceHub.instance.kitUserService.getTvInfo().enqueue(object : ApiCallback<TvUpdateResponse>(false) {
                override fun onSuccess(response: TvUpdateResponse?) {
                    val update: String? = response?.data?.upgrade
                    // A null response or upgrade string makes Gson's fromJson return null, and the
                    // elvis returns without prompting.
                    val data: TvUpdateEntity = GsonUtils.getDefaultGson().fromJson(update, TvUpdateEntity::class.java) ?: return
                    showUpdate(data, activity)
                }
            })
        }
        Logger.debug("main", "start check update")
    }

    fun requestInstallPermission(activity: Activity) {
        // On API 26+ without install permission, the settings screen opens with request code 4097
        // and no install starts here.
        if (Build.VERSION.SDK_INT >= 26) {
            if (activity.packageManager.canRequestPackageInstalls()) {
                AppInfoUtils.installApk(activity, ApkDownloadTask.getApkPath())
            } else {
                val uri = Uri.parse("package:" + activity.packageName)
                val intent = Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, uri)
                activity.startActivityForResult(intent, 4097)
            }
        } else {
            AppInfoUtils.installApk(activity, ApkDownloadTask.getApkPath())
        }
    }

    /**
     * 判断版本是否旧版本
     */
    fun isVersionOlder(entityVersionName: String, entityVersionCode: Int, activity: Activity): Boolean {
        val localVersionCode: Int = AppInfoUtils.getVersionCode(activity)
        // The version code decides first. Names are compared only when the server code is higher
        // than the local one.
        if (localVersionCode >= entityVersionCode) {
            return false
        }
        val localVersionName: String = AppInfoUtils.getVersionName(activity)
        val localSplits = mutableListOf<Int>().apply {
            localVersionName.split(".").forEach {
                add(it.toInt())
            }
        }
        val entitySplits = mutableListOf<Int>().apply {
            entityVersionName.split(".").forEach {
                // Server parts that are not integers are dropped, e.g. "4.2.beta" gives [4, 2].
                it.toIntOrNull()?.let { part -> add(part) }
            }
        }
        val min = min(localSplits.size, entitySplits.size)
        // 同级版本比较
        for (i in 0 until min) {
            // The first differing part decides, e.g. local 4.1.3 against 4.2.0 returns true at
            // index 1.
            if (localSplits[i] < entitySplits[i]) {
                return true
            } else if (localSplits[i] > entitySplits[i]) {
                return false
            }
        }
        // 本地版本是 4.1.0，版本为 4.1 的，不需要升级
        if (localSplits.size < entitySplits.size) {
            // With an equal common prefix, more server parts means newer, e.g. local 4.1 against
            // 4.1.2 returns true.
            return true
        }
        return false
    }

    fun promptUpdate(entity: TvUpdateEntity, activity: Activity) {
        if (!isVersionOlder(entity.versionName ?: "", entity.versionCode, activity)) {
            Logger.debug("main", "do not need update: ${entity.versionName}, ${entity.versionCode}")
            return
        }
        if (entity.url.isNullOrEmpty() || entity.md5.isNullOrEmpty()) {
            Logger.debug("main", "invalid info: ${entity.url}, ${entity.md5}")
            return
        }
        // The APK path is fixed, so a file left by an earlier download is reused when its hash
        // matches entity.md5.
        if (!FileUtils.checkFileHash(ApkDownloadTask.getApkPath(), entity.md5 ?: "")) {
            Logger.debug("main", "start download apk file: ${entity.url}")
            val apkTask = DownloadManager.downloadManager.getApkTask(entity.url ?: "")
            apkTask.setListener(object : ProgressListener() {
                override fun completed(value: BaseDownloadTask) {
                    Logger.debug("main", "download apk completed")
                }

                override fun error(value: BaseDownloadTask, error: Throwable) {
                    Logger.debug("main", "download apk error: $error")
                }
            })
            apkTask.start()
            return
        } else {
            Logger.debug("main", "file is ready. ${ApkDownloadTask.getApkPath()}")
        }
        // Installation is triggered from negativeListener, which calls requestInstallPermission.
        CommonDialog.Builder(context = activity,
                content = AppResources.getFormattedString(R.string.tv_update_new_version, entity.versionName),
                negativeListener = {
                    Logger.debug("main", "start install")
                    requestInstallPermission(activity)
                },
                positiveHidden = false).show()
    }
}
