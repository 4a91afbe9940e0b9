/*
 * Callback receiving each reported event's name and properties after enqueueing.
 */
package analytics.core;

import java.util.Map;

public interface EventListener {
    void onEventReport(String eventName, final Map<String, Object> eventProperties);
}
