/*
 * Reports page views from the application's activity lifecycle. init registers one callback, and
 * only onActivityResumed acts: it looks up the activity's page info, attaches the last reported
 * page name as its refer, tracks the event, then records the name. lastPageName is static, shared
 * by all activities. init should run once, because each registration adds another callback that
 * tracks the same resume again.
 */
package com.gartetro.androidtv.utils.page;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.gartetro.keep.analytics.AnalyticsAPI;

import java.util.HashMap;
import java.util.Map;

/**
 * Reports a page view each time a screen that PageInfoFactory knows comes to the front, with the
 * previous page as its refer.
 */
public class PageInfoManager {

    private static String lastPageName;

    public static void init(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                PageInfo pageInfo = PageInfoFactory.getPageInfo(activity);
                // Screens without page info are skipped and leave lastPageName alone, so the next
                // known page refers to the last known one.
                if (pageInfo == null) {
                    return;
                }
                // The first page tracked after start has no refer.
                if (lastPageName != null) {
                    pageInfo.addRefer(lastPageName);
                }
                Map<String, Object> params = pageInfo.getParams();
                // Pages without params are tracked with an empty map.
                AnalyticsAPI.track(pageInfo.getName(), params != null ? params : new HashMap<String, Object>());
                // This is set only after tracking, so the refer is the page before. If A, then B,
                // then A resume, B refers to A and the second A refers to B.
                lastPageName = pageInfo.getName();
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }
}
