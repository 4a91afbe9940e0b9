/*
 * Wraps Umeng analytics: event calls forward to MobclickAgent, and when debug mode is set they
 * also echo the event to Logcat. Online config lookups go through OnlineConfigAgent. init should
 * run first, because until then isDebug stays false and nothing is logged.
 */
package com.gartetro.keep.domain.utils;

import android.content.Context;
import android.util.Log;

import com.umeng.analytics.MobclickAgent;
import com.umeng.onlineconfig.OnlineConfigAgent;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class EventLogWrapperUtil {

    private static final boolean PAGE_STATISTICS_OPEN = false;
    /**
     * Set only by init; it gates every Log.d echo in the event methods.
     */
    private static boolean isDebug;

    public static void init(boolean isDebug) {
        EventLogWrapperUtil.isDebug = isDebug;
    }

    public static void onEvent(Context context, String eventName) {
        MobclickAgent.onEvent(context, eventName);
        if (isDebug)
            Log.d("umengEvent", eventName);
    }

    public static void onEventValue(Context context, String eventName, int value) {
        // An empty attribute map is sent so the event carries only its numeric value.
        MobclickAgent.onEventValue(context, eventName, new HashMap<String, String>(), value);
        if (isDebug)
            Log.d("umengEventValue", eventName + ":" + value);
    }

    public static void onEvent(Context context, String eventName, String key) {
        // The third argument is sent as a single label string, not as a key-value map.
        MobclickAgent.onEvent(context, eventName, key);

        if (isDebug)
            Log.d("umengEvent", eventName + "\t" + key);
    }

    public static void onEvent(Context context, String eventName, Map<String, String> paramsKvMap) {
        MobclickAgent.onEvent(context, eventName, paramsKvMap);

        // The map is logged through its toString, so the output looks like "eventName\t{k=v}".
        if (isDebug)
            Log.d("umengEvent", eventName + "\t" + paramsKvMap);
    }

    public static void onClickEvent(Context context, String eventName, String methodName) {
        // The method name becomes the value under the key "click"; onClickEvent(ctx, "e", "save")
        // sends {"click"="save"}.
        onEvent(context, eventName, getOneParams("click", methodName));
    }

    public static void onPageStart(String pageName) {
    }

    public static void onPageEnd(String pageName) {
    }

    static public void onResume(Context context) {
        // Forwards the resume to MobclickAgent for session tracking; each onResume is meant to
        // pair with an onPause on the same context.
        MobclickAgent.onResume(context);
    }

    static public void onPause(Context context) {
        MobclickAgent.onPause(context);
    }

    public static void updateOnlineConfig(Context context) {
        OnlineConfigAgent.getInstance().updateOnlineConfig(context);
    }

    /**
     * 设置是否开启 Activity 时长统计
     */
    public static void openActivityDurationTrack(boolean value) {
        MobclickAgent.openActivityDurationTrack(value);
    }

    public static String getConfigParams(Context context, String key) {
        // The value comes from OnlineConfigAgent's config for this key, so its freshness depends
        // on updateOnlineConfig having run.
        return OnlineConfigAgent.getInstance().getConfigParams(context, key);
    }

    public static Map<String, String> getOneParams(String key, String value) {
        // The returned map is immutable and holds exactly one entry.
        return Collections.singletonMap(key, value);
    }
}
