/*
 * Counts the activities that are started and not yet stopped, through the lifecycle callbacks of
 * the whole application. Only a change of that count from 0 to 1 calls the ForegroundListener's
 * onForeground, and only a change from 1 to 0 calls its onBackground. Each resume records the
 * resumed activity's simple class name as the current page. No callbacks arrive until start()
 * registers this object.
 */
package app.common.sdk.apm.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.apm.lifecycle.ForegroundListener;

/**
 * Tells the APM manager when the app comes to the foreground (its first started activity) and
 * goes to the background (its last one stopped), and which page (activity) is resumed.
 */
public class AppStateMonitor implements Application.ActivityLifecycleCallbacks {
    private final Application application;
    private final ForegroundListener listener;
    /**
     * The count of activities between onActivityStarted and onActivityStopped: A starts (1,
     * foreground), B starts (2), A stops (1), B stops (0, background).
     */
    private int started;
    private String currentPage = "";

    public AppStateMonitor(Application application, ForegroundListener listener) {
        this.application = application;
        this.listener = listener;
    }

    /**
     * Activities that were started before this call are never counted, so their stops fall to the
     * guard in onActivityStopped.
     */
    public void start() {
        application.registerActivityLifecycleCallbacks(this);
    }

    public String getCurrentPage() {
        return currentPage;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // The post-increment compares the old value, so only the first start after a count of zero
        // reports foreground.
        if (started++ == 0) {
            listener.onForeground();
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentPage = activity.getClass().getSimpleName();
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // The guard keeps the count from going negative when a stop has no counted start; such a
        // stop reports nothing.
        if (started > 0 && --started == 0) {
            listener.onBackground();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
