/*
 * Gates all analytics log output behind one static switch: each method forwards to Logger only
 * while enabled is true, and events are serialized to JSON through the shared JsonHelper before
 * they are logged.
 */
package app.analytics;

import app.json.JsonHelper;
import app.log.Logger;

import com.gartetro.keep.analytics.data.EventData;

public class AnalyticsLog {
  /**
   * Defaults to false, so nothing is logged until setEnabled(true) is called.
   */
  public static boolean enabled;

  public static void logInfo(String msg) {
    if (enabled) {
      Logger.info("KeepAnalytics", msg);
    }
  }

  public static void logError(String msg, Throwable throwable) {
    if (enabled) {
      Logger.error("KeepAnalytics", throwable, msg);
    }
  }

  public static void logEvent(EventData eventData) {
    if (enabled) {
      Logger.event("KeepAnalyticsEvent", JsonHelper.getInstance().toJson(eventData));
    }
  }

  public static void logUpload(EventData eventData) {
    if (enabled) {
      Logger.debug("KeepAnalyticsUpload", JsonHelper.getInstance().toJson(eventData));
    }
  }

  public static void logDebug(String msg) {
    if (enabled) {
      Logger.debug("KeepAnalytics", msg);
    }
  }

  public static void setEnabled(boolean enabled) {
      AnalyticsLog.enabled = enabled;
  }
}
