package app.common.sdk.apm.util;

import app.log.Logger;

/**
 * The APM manager's own log lines, in the monitor channel.
 */
public class ApmLog {
    public static void log(String message) {
        Logger.MONITOR.d("apm", message);
    }
}
