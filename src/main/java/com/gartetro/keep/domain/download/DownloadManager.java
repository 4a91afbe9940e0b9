/*
 * Keeps one download task per workout, plan, schedule or single file, so repeated requests for the
 * same item get back the task already made instead of a second one. Workout, plan and schedule
 * requests each build a WorkoutDownloadTask filled with DailyWorkout entries and store it in one
 * map under a prefixed id. File and APK downloads go into a second map keyed by a hash of the
 * source path. A receiver registered in the constructor forwards moves to a mobile network to
 * every task in both maps, and each workout task is made with this manager and a config provider.
 */
package com.gartetro.keep.domain.download;

import android.content.Context;
import android.content.IntentFilter;

import com.gartetro.keep.KApplication;
import com.gartetro.keep.common.utils.CollectionUtils;
import com.gartetro.keep.common.utils.StringUtils;
import com.gartetro.keep.data.model.home.CollectionDataEntity;
import com.gartetro.keep.data.model.home.DailyWorkout;
import com.gartetro.keep.data.model.schedule.ExpandScheduleData;
import com.gartetro.keep.data.preference.SharedPreferenceProvider;
import com.gartetro.keep.data.preference.provider.CommonConfigProvider;
import com.gartetro.keep.domain.download.task.ApkDownloadTask;
import com.gartetro.keep.domain.download.task.SingleDownloadTask;
import com.gartetro.keep.domain.download.task.WorkoutDownloadTask;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 下载管理器
 */
public class DownloadManager {

    /**
     * The prefixes keep ids of different kinds apart in the shared map: a plan and a workout that
     * both have id 42 are stored as plan_42 and work_42.
     */
    private static final String WORKOUT_ID_PREFIX = "work_";
    private static final String PLAN_ID_PREFIX = "plan_";
    private static final String SCHEDULE_ID_PREFIX = "schedule_";
    private static final String SINGLE_TASK_ID_PREFIX = "single_task_";

    private final Context context;

    /**
     * Holds workout, plan and schedule tasks together, keyed by the prefixed ids built by the
     * getXxxTaskId helpers below.
     */
    private final Map<String, WorkoutDownloadTask> batchDownloadTaskMap;

    /**
     * File and APK tasks, keyed by single_task_ plus the MD5 of the source path.
     */
    private final Map<String, SingleDownloadTask> singleDownloadTaskMap;

    /**
     * Made before the preference providers exist: the tasks then take the application's config
     * provider once it is there.
     */
    public DownloadManager(Context context) {
        this(context, null);
    }

    public DownloadManager(Context context, CommonConfigProvider commonConfigProvider) {
        this.context = context;
        this.commonConfigProvider = commonConfigProvider;
        batchDownloadTaskMap = new HashMap<>();
        singleDownloadTaskMap = new HashMap<>();

        // A failed registration is swallowed, so the manager is still usable, but its tasks then
        // get no network change events.
        try {
            context.registerReceiver(new NetworkChangeReceiver(context, new NetworkChangeReceiver.Listener() {
                @Override
                public void onNetworkChangedToMobile() {
                    notifyNetworkChangedToMobile();
                }
            }), new IntentFilter("android.net.wifi.STATE_CHANGE"));
        } catch (Throwable ignored) {
        }
    }

    public void pauseAllWorkoutTasks() {
        for (WorkoutDownloadTask task : batchDownloadTaskMap.values()) {
            task.pause();
        }
    }

    /**
     * Each task is paused before the map is emptied, so a later add call for the same item builds
     * a new task rather than returning an old one.
     */
    public void clearAllWorkoutTasks() {
        for (WorkoutDownloadTask task : batchDownloadTaskMap.values()) {
            task.pause();
        }
        batchDownloadTaskMap.clear();
    }

    /**
     * Matches by reference, not by key, because callers hold the task rather than its id. Removing
     * through the map during iteration works only because the loop breaks right away, so the
     * iterator is never advanced after the change.
     */
    public void removeDownloadTask(WorkoutDownloadTask task) {
        if (task != null) {
            Iterator<Map.Entry<String, WorkoutDownloadTask>> iterator = batchDownloadTaskMap.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, WorkoutDownloadTask> entry = iterator.next();
                if (entry.getValue() == task) {
                    task.pause();
                    batchDownloadTaskMap.remove(entry.getKey());
                    break;
                }
            }
        }
    }

    /**
     * If a task for this collection is already stored it is returned as it is, so workouts added
     * to the collection later are not picked up until that task is removed.
     */
    public WorkoutDownloadTask addPlanData(CollectionDataEntity.CollectionData collectionData, SharedPreferenceProvider sharedPreferenceProvider) {
        WorkoutDownloadTask workoutDownloadTask = batchDownloadTaskMap.get(getPlanTaskId(collectionData.getId()));
        if (workoutDownloadTask != null) {
            return workoutDownloadTask;
        }
        WorkoutDownloadTask task = new WorkoutDownloadTask(context, getCommonConfigProvider(), this);
        for (DailyWorkout dailyWorkout : CollectionUtils.notNull(collectionData.getWorkouts())) {
            task.addWorkoutDownloadInfo(dailyWorkout, sharedPreferenceProvider);
        }
        batchDownloadTaskMap.put(getPlanTaskId(collectionData.getId()), task);
        return task;
    }

    /**
     * Only the plan key is checked; a task for the same id stored under the workout or schedule
     * prefix does not count.
     */
    public boolean isPlanTaskExistAndRunning(String collectionId) {
        WorkoutDownloadTask planDownloadTask = batchDownloadTaskMap.get(getPlanTaskId(collectionId));
        return planDownloadTask != null && planDownloadTask.isRunning();
    }

    public boolean isWorkoutTaskExistAndRunning(String workoutId) {
        WorkoutDownloadTask workoutDownloadTask = batchDownloadTaskMap.get(getWorkoutTaskId(workoutId));
        return workoutDownloadTask != null && workoutDownloadTask.isRunning();
    }

    public WorkoutDownloadTask addDailyWorkout(DailyWorkout dailyWorkout, SharedPreferenceProvider sharedPreferenceProvider) {
        WorkoutDownloadTask workoutDownloadTask = batchDownloadTaskMap.get(getWorkoutTaskId(dailyWorkout.get_id()));
        if (workoutDownloadTask != null) {
            return workoutDownloadTask;
        }
        WorkoutDownloadTask task = new WorkoutDownloadTask(context, getCommonConfigProvider(), this);
        task.addWorkoutDownloadInfo(dailyWorkout, sharedPreferenceProvider);
        batchDownloadTaskMap.put(getWorkoutTaskId(dailyWorkout.get_id()), task);
        return task;
    }

    /**
     * Same reuse rule as addPlanData under the schedule prefix; every DailyWorkout of the schedule
     * goes into one shared task.
     */
    public WorkoutDownloadTask addSchedule(ExpandScheduleData expandScheduleData, SharedPreferenceProvider sharedPreferenceProvider) {
        WorkoutDownloadTask workoutDownloadTask = batchDownloadTaskMap.get(getScheduleTaskId(expandScheduleData.get_id()));
        if (workoutDownloadTask != null) {
            return workoutDownloadTask;
        }
        WorkoutDownloadTask task = new WorkoutDownloadTask(context, getCommonConfigProvider(), this);
        for (DailyWorkout dailyWorkout : expandScheduleData.getDailyWorkoutList()) {
            task.addWorkoutDownloadInfo(dailyWorkout, sharedPreferenceProvider);
        }
        batchDownloadTaskMap.put(getScheduleTaskId(expandScheduleData.get_id()), task);
        return task;
    }

    public ApkDownloadTask addApkDownloadTask(String sourcePath) {
        SingleDownloadTask singleDownloadTask = singleDownloadTaskMap.get(getSingleTaskId(sourcePath));
        // A non-APK task stored for the same source path is not returned here; the put below
        // replaces it in the map with a new ApkDownloadTask.
        if (singleDownloadTask != null && singleDownloadTask instanceof ApkDownloadTask) {
            return (ApkDownloadTask) singleDownloadTask;
        }
        ApkDownloadTask downloadTask = new ApkDownloadTask(sourcePath);
        singleDownloadTaskMap.put(getSingleTaskId(sourcePath), downloadTask);
        return downloadTask;
    }

    /**
     * The key depends only on the source path, so a second call with a different targetPath gets
     * back the first task with its original target.
     */
    public SingleDownloadTask addSingleDownloadTask(String sourcePath, String targetPath) {
        SingleDownloadTask singleDownloadTask = singleDownloadTaskMap.get(getSingleTaskId(sourcePath));
        if (singleDownloadTask != null) {
            return singleDownloadTask;
        }
        SingleDownloadTask downloadTask = new SingleDownloadTask(sourcePath, targetPath);
        singleDownloadTaskMap.put(getSingleTaskId(sourcePath), downloadTask);
        return downloadTask;
    }

    /**
     * Called from the receiver registered in the constructor; both maps are visited so batch and
     * single tasks all get the event.
     */
    final void notifyNetworkChangedToMobile() {
        for (WorkoutDownloadTask task : batchDownloadTaskMap.values()) {
            task.onNetworkChangedToMobile();
        }
        for (SingleDownloadTask task : singleDownloadTaskMap.values()) {
            task.onNetworkChangedToMobile();
        }
    }

    /**
     * Removes only tasks stored under the workout prefix; plan or schedule tasks that hold the
     * same workouts stay in the map.
     */
    private void removeWorkoutList(List<DailyWorkout> workoutList) {
        for (DailyWorkout dailyWorkout : CollectionUtils.notNull(workoutList)) {
            String taskId = getWorkoutTaskId(dailyWorkout.get_id());
            WorkoutDownloadTask downloadTask = batchDownloadTaskMap.get(taskId);
            if (downloadTask != null) {
                downloadTask.pause();
                batchDownloadTaskMap.remove(taskId);
            }
        }
    }

    private String getPlanTaskId(String collectionId) {
        return PLAN_ID_PREFIX + collectionId;
    }

    private String getWorkoutTaskId(String workoutId) {
        return WORKOUT_ID_PREFIX + workoutId;
    }

    private String getScheduleTaskId(String scheduleId) {
        return SCHEDULE_ID_PREFIX + scheduleId;
    }

    /**
     * The same source path always gives the same key, which is what lets addApkDownloadTask and
     * addSingleDownloadTask find each other's entries.
     */
    private String getSingleTaskId(String sourcePath) {
        return SINGLE_TASK_ID_PREFIX + StringUtils.md5(sourcePath);
    }

    /**
     * Null when the one-argument constructor was used; read only through getCommonConfigProvider.
     */
    private CommonConfigProvider commonConfigProvider;

    private final ServerListProvider serverListProvider = new ServerListProvider();

    /**
     * Checked each time a task is made, so tasks created once the application's provider exists
     * receive it even if this manager was built earlier.
     */
    private CommonConfigProvider getCommonConfigProvider() {
        return commonConfigProvider != null ? commonConfigProvider : KApplication.getCommonConfigProvider();
    }

    public ServerListProvider getServerListProvider() {
        return serverListProvider;
    }

    /**
     * Passes the list to the one ServerListProvider instance, which callers of
     * getServerListProvider also hold.
     */
    public void initServerList(List<String> serverList) {
        serverListProvider.update(serverList);
    }
}
