/*
 * Static entry point that holds one worker, created by init, and forwards every track and flush
 * call to it. init must run first; until then each forwarding method throws
 * AnalyticsInitializedException. init also turns logging on or off from the config's debug flag.
 */
package com.gartetro.keep.analytics;

import android.content.Context;

import com.gartetro.keep.analytics.config.AnalyticsConfig;
import com.gartetro.keep.common.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class AnalyticsAPI {
    private static EventProcessorWrapper worker;

    public static void init(Context context, AnalyticsConfig config) {
        // Calling init again replaces the worker. The worker gets the application context, not the
        // one passed in.
        worker = new EventProcessorWrapper(context.getApplicationContext(), config);
        LogUtils.setShouldLog(config.isEnableDebugMode());
    }

    public static void track(String eventId, String... paramPairs) {
        if (worker == null) {
            throw new AnalyticsInitializedException();
        }
        // StringUtils turns the varargs into the parameter map; the pairing rule lives there.
        Map<String, Object> params = StringUtils.getParamsMapByStrings(paramPairs);
        worker.track(eventId, params);
    }

    public static void track(String eventId, Map<String, Object> params) {
        if (worker == null) {
            throw new AnalyticsInitializedException();
        }
        worker.track(eventId, params);
    }

    public static void trackWithHighPriority(String eventId, Map<String, Object> params) {
        if (worker == null) {
            throw new AnalyticsInitializedException();
        }
        worker.trackWithHighPriority(eventId, params);
    }

    public static void flush() {
        if (worker == null) {
            throw new AnalyticsInitializedException();
        }
        worker.flush();
    }

    /**
     * Sends a new empty map, so the worker always gets a non-null parameter map.
     */
    public static void track(String eventId) {
        track(eventId, new HashMap<String, Object>());
    }

    public static void trackWithHighPriority(String eventId) {
        trackWithHighPriority(eventId, new HashMap<String, Object>());
    }

    public static void trackWithId(String eventId, String id) {
        // Builds a one-entry map, for example {"id": id}, and sends it through the normal-priority
        // path.
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        track(eventId, map);
    }
}
