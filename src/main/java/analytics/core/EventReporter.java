/*
 * Turns report calls into EventData messages for the EventProcessor worker, then notifies
 * registered listeners synchronously on the calling thread. The enabled flag gates both the
 * enqueue and the notification.
 */
package analytics.core;

import android.content.Context;
import android.os.Message;

import com.gartetro.keep.analytics.data.EventData;

import app.request.RequestConfig;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class EventReporter {
  public List<EventListener> listeners;
  public final EventProcessor processor;
  public boolean enabled = true;

  public EventReporter(Context context, RequestConfig config) {
    this.listeners = new LinkedList<>();
    this.processor = new EventProcessor(context, config);
  }

  public final void notifyListeners(String eventName, Map<String, Object> eventProperties) {
    for (EventListener listener : listeners) {
      listener.onEventReport(eventName, eventProperties);
    }
  }

  public final void dispatchEvent(String eventName, Map<String, Object> eventProperties,
      int msg, boolean monitor) {

    if (!enabled) {
      // A disabled reporter drops the event entirely, so listeners are not notified either.
      return;
    }

    Message message = Message.obtain();
    message.what = msg;
    EventData eventData = new EventData(eventName, eventProperties);
    // Every shown report method passes false here, so these events are never monitor events.
    eventData.setMonitor(monitor);
    message.obj = eventData;
    processor.dispatchMessage(message);
    notifyListeners(eventName, eventProperties);
  }

  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }

  public void reportEvent(String eventName, Map<String, Object> eventProperties) {
    // Code 0 makes the worker store the event for later batch upload.
    dispatchEvent(eventName, eventProperties, 0, false);
  }

  public void reportHighPriorityEvent(String eventName, Map<String, Object> eventProperties) {
    // Code 1 makes the worker attempt an immediate upload.
    dispatchEvent(eventName, eventProperties, 1, false);
  }
}
