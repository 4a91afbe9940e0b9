/*
 * Static entry point for event reporting: init builds one shared EventReporter, and every other
 * method forwards to it. Any method other than init throws AnalyticsInitializedException if init
 * has not run.
 */
package analytics.core;

import android.content.Context;

import com.gartetro.keep.analytics.AnalyticsInitializedException;

import app.request.RequestConfig;
import app.analytics.AnalyticsLog;

import java.util.Map;

public class Analytics {
  public static EventReporter instance;

  public static void checkInitialized() {
    if (instance == null) {
      throw new AnalyticsInitializedException();
    }
  }

  public static void init(Context context, RequestConfig config) {
    // Calling init again replaces the reporter, and its EventProcessor starts another worker
    // thread. The reporter keeps the application context rather than the caller's.
    instance = new EventReporter(context.getApplicationContext(), config);
    // The AnalyticsLog switch follows the config's isEnableRetry flag.
    AnalyticsLog.setEnabled(config.isEnableRetry());
  }

  public static void setEnabled(boolean enabled) {
    checkInitialized();
    instance.setEnabled(enabled);
  }

  public static void recordEvent(String eventName, Map<String, Object> eventProperties) {
    checkInitialized();
    instance.reportEvent(eventName, eventProperties);
  }

  public static void recordHighPriorityEvent(String eventName, Map<String, Object> eventProperties) {
    checkInitialized();
    instance.reportHighPriorityEvent(eventName, eventProperties);
  }
}
