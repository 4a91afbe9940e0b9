/*
 * Reports whether a service of a given class is running under this app's uid. It matches
 * ActivityManager's running-service list against the class name and against the uid that getUid
 * finds for the current process.
 */
package com.gartetro.keep.common.utils;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public class ServiceUtils {
    public static boolean isServiceRunning(Context context, Class<?> serviceClass) {
        if (context == null) {
            return false;
        }
        ActivityManager manager = (ActivityManager) context.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        List<ActivityManager.RunningServiceInfo> list = manager.getRunningServices(Integer.MAX_VALUE);
        for (ActivityManager.RunningServiceInfo i : CollectionUtils.notNull(list)) {
            // getUid is evaluated again for each entry. The uid check keeps a service with the
            // same class name in another app from matching.
            if (getUid(context) == i.uid && serviceClass.getName().equals(i.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    private static int getUid(Context context) {
        int uid = -1;
        if (context == null) {
            return uid;
        }
        // The uid is found by locating this process's pid among the running app processes. The
        // result is -1 when there is no ActivityManager, when the list is null or empty, or when
        // no entry has that pid.
        int myPid = android.os.Process.myPid();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return uid;
        }
        List<ActivityManager.RunningAppProcessInfo> appProcessLists = am.getRunningAppProcesses();
        if (appProcessLists == null || appProcessLists.isEmpty()) {
            return uid;
        }
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcessLists) {
            if (appProcess.pid == myPid) {
                uid = appProcess.uid;
                break;
            }
        }
        return uid;
    }
}
