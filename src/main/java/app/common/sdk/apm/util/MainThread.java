package app.common.sdk.apm.util;

import android.os.Handler;
import android.os.Looper;

/**
 * The main-thread handlers the APM samplers post their results and polls to.
 */
public class MainThread {
    private static Handler handler;

    public static synchronized Handler getHandler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    public static Handler getDelayedHandler() {
        return getHandler();
    }
}
