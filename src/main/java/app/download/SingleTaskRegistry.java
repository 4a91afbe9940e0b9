/*
 * Caches download tasks and workout download groups, so callers asking for the same URL or URL
 * list get the same object, and reacts to network changes. A broadcast receiver registered in the
 * constructor calls onNetworkChanged. When Wi-Fi is not connected, that method pauses every task's
 * listener, dispatches pending callbacks and cancels every group. The getters fill the maps
 * lazily.
 */
package app.download;

import android.content.Context;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;

import com.gartetro.keep.domain.download.NetworkChangeReceiver;

import app.download.task.ApkDownloadTask;
import app.download.task.DownloadTask;
import app.download.task.TaskCallback;
import app.workout.download.WorkoutDownloadInfo;
import app.workout.download.WorkoutDownloader;
import app.util4.Base64Utils;
import app.util4.CollectionUtils;
import app.util4.CollectionWrapper;
import app.util4.Md5Util;
import app.util4.NetworkUtils;

import cache.CacheManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SingleTaskRegistry {
    /**
     * Holds two key styles: getApkTask stores under buildKey's prefixed key and getDownloadTask
     * under the raw URL, so one URL can have an entry of each kind.
     */
    public final Map<String, DownloadTask> tasks;
    public final Map<String, TaskCallback> pendingTasks;
    public final Map<String, WorkoutDownloader> groups;
    public final Context context;

    public SingleTaskRegistry(Context context) {
        this.context = context;
        this.tasks = new HashMap<>();
        this.pendingTasks = new HashMap<>();
        this.groups = new HashMap<>();
        new HashMap<>();
        try {
            // Registration failures are swallowed, which leaves the registry usable but without
            // network callbacks.
            context.registerReceiver(new NetworkChangeReceiver(context, () -> onNetworkChanged()),
                    new IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION));
        } catch (Throwable t) {
            // ignore
        }
    }

    public ApkDownloadTask getApkTask(String downloadUrl) {
        String key = buildKey(downloadUrl);
        DownloadTask cached = tasks.get(key);
        // A task under this key that is not an APK task is replaced, not returned.
        if (cached instanceof ApkDownloadTask) {
            return (ApkDownloadTask) cached;
        }
        ApkDownloadTask task = new ApkDownloadTask(downloadUrl);
        tasks.put(key, task);
        return task;
    }

    public WorkoutDownloader buildTaskGroup(List<WorkoutDownloadInfo> downloadInfoList,
                                            CacheManager cacheManager, Context context) {
        StringBuilder sb = new StringBuilder();
        if (!CollectionUtils.isEmpty(downloadInfoList)) {
            // URLs are joined in list order with no separator, so reordering the list gives a
            // different group name; a null or empty list hashes the empty string.
            CollectionWrapper.wrap(downloadInfoList).forEach(workoutDownloadInfo -> sb.append(workoutDownloadInfo.getUrl()));
        }
        String md5 = Md5Util.stringMd5(sb.toString());
        return getOrCreateGroup(downloadInfoList, cacheManager, context, md5);
    }

    public WorkoutDownloader getOrCreateGroup(List<WorkoutDownloadInfo> downloadInfoList,
                                              CacheManager cacheManager, Context context, String taskName) {
        // A null name is stored and looked up as the empty string.
        WorkoutDownloader workoutDownloader = groups.get(taskName != null ? taskName : "");
        if (workoutDownloader != null) {
            return workoutDownloader;
        }

        // The new group gets the context argument, not the registry's own field.
        workoutDownloader = new WorkoutDownloader(downloadInfoList, cacheManager, context, null, null);
        groups.put(taskName != null ? taskName : "", workoutDownloader);
        return workoutDownloader;
    }

    public DownloadTask getDownloadTask(String downloadUrl, String savePath) {
        DownloadTask task = tasks.get(downloadUrl);
        if (task != null) {
            return task;
        }

        task = new DownloadTask(downloadUrl, savePath);
        tasks.put(downloadUrl, task);
        return task;
    }


    public void stopAll() {
        CollectionWrapper.wrap(groups.entrySet()).forEach(workoutDownloaderEntry -> workoutDownloaderEntry.getValue().release());
        // Only groups are released and cleared; the tasks map is left as it is.
        groups.clear();
    }

    public final String buildKey(String downloadUrl) {
        return "single_task_" + Base64Utils.encode(downloadUrl);
    }

    public final void onNetworkChanged() {
        // Nothing happens when Wi-Fi is connected, including on reconnection.
        if (!NetworkUtils.isWifiConnected(context)) {
            CollectionWrapper.wrap(tasks.values()).forEach(DownloadTask::notifyPaused);
            CollectionWrapper.wrap(pendingTasks.values()).forEach(TaskCallback::dispatch);
            CollectionWrapper.wrap(groups.values()).forEach(WorkoutDownloader::notifyCancelled);
        }
    }
}
