/*
 * Processes events on one low-priority worker thread. EventReporter posts messages through
 * dispatchMessage, and WorkerHandler stamps each event, passes its properties through the
 * interceptor chain, and then stores it or uploads it at once. Storage and upload objects are
 * created lazily on that thread. After every message, a 40-row threshold or a four-minute
 * repeating flush message triggers uploadEvents. uploadEvents drains the database in batches until
 * a batch fails. pendingUploads is shared between uploadEvents and uploadBatch to signal such a
 * failure.
 */
package analytics.core;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.gartetro.keep.analytics.data.EventData;
import com.gartetro.keep.analytics.data.room.data.EventDataEntity;

import app.request.Callback;
import app.request.InterceptorChain;
import app.request.RequestConfig;
import app.analytics.AnalyticsLog;
import app.base.lib.analytics.util.EventInfoUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EventProcessor {
  public final RequestConfig config;
  public Handler handler;
  public EventDatabase database;
  public UploadClient uploader;
  public final Context context;
  public final Object lock = new Object();
  /**
   * Reset by uploadEvents before each round, incremented per non-empty batch and decremented on
   * success. A value above zero means at least one batch failed.
   */
  public int pendingUploads;
  public InterceptorChain dataProcessor = new InterceptorChain();

  public EventProcessor(Context context, RequestConfig config) {
    this.context = context;
    this.config = config;
    startWorkerThread();
  }

  public final void prepareEvent(EventData eventData, Callback<EventData> callback) {
    // Adds the timestamp, device info and the process-wide session id before the interceptors see
    // the event.
    eventData.setTimestamp(EventInfoUtils.getTimestamp());
    eventData.setDeviceInfo(EventInfoUtils.getDeviceInfo(context));
    eventData.setSessionId(SessionIds.getSessionId());

    /* copy data snapshot in event properties to avoid concurrent modification */
    Map<String, Object> event = new HashMap<>(eventData.getProperties());
    // The interceptors work on the copy. Their result then replaces the event's own properties in
    // place.
    dataProcessor.execute(event, map -> {
      try {
        Map<String, Object> properties = eventData.getProperties();
        properties.clear();
        properties.putAll(map);
      } catch (Exception e) {
        e.printStackTrace();
      } finally {
        // Runs in finally, so the event is still handed on when copying the result back throws.
        callback.onResult(eventData);
      }
    });
  }

  public final void initDatabase() {
    // Created on first use from the worker thread, and expired rows are purged once at that point.
    if (database == null) {
      database = new EventDatabase(context);
      database.deleteExpired();
    }
  }

  public final void startWorkerThread() {
    HandlerThread handlerThread =
        new HandlerThread("com.gartetro.analytics.EventProcessor", Thread.MIN_PRIORITY);
    handlerThread.start();
    handler = new WorkerHandler(handlerThread.getLooper());
  }

  public final void initUploader() {
    if (uploader == null) {
      uploader = new UploadClient(config);
    }
  }

  public void dispatchMessage(Message message) {
    // The lock guards reading the handler. If it is null, the message is logged and dropped.
    synchronized (lock) {
      if (handler != null) {
        handler.sendMessage(message);
      } else {
        AnalyticsLog.logDebug("handler dead, drop msg:" + message.what);
      }
    }
  }

  public class WorkerHandler extends Handler {
    public WorkerHandler(Looper looper) {
      super(looper);
    }

    private void saveNormalEvent(String userId, EventData eventData) {
      AnalyticsLog.logDebug("receive normal event");
      AnalyticsLog.logEvent(eventData);

      AnalyticsLog.logDebug("add normal event to db");
      database.insert(userId, eventData, false);
    }

    private void handleHighPriorityEvent(String userId, EventData eventData) {
      AnalyticsLog.logDebug("receive high priority event");
      AnalyticsLog.logEvent(eventData);

      AnalyticsLog.logDebug("try to upload high priority event");
      // A failed upload stores the event as a high-level row, so it is retried by the next
      // uploadEvents call.
      boolean success = uploader.uploadHighPriority(eventData);

      if (!success) {
        //  when upload error, upload again in flush event
        database.insert(userId, eventData, true);
      }
    }

    @Override
    public void handleMessage(Message message) {
      try {
        initDatabase();
        initUploader();

        // The user id is read once per message and shared by the handling and the threshold check
        // below.
        String userId = config.getUserIdProvider().getUserId();

        // Message codes: 0 stores a normal event, 1 uploads a high-priority event, 2 is the
        // periodic flush.
        if (message.what == 0) {
          EventData eventData = (EventData) message.obj;
          prepareEvent(eventData, preparedEvent -> saveNormalEvent(userId, preparedEvent));
        } else if (message.what == 1) {
          EventData eventData = (EventData) message.obj;
          prepareEvent(eventData, preparedEvent -> handleHighPriorityEvent(userId, preparedEvent));
        } else if (message.what == 2) {
          AnalyticsLog.logDebug("receive msg upload");
          uploadEvents(false);
        }

        long count = database.countEvents(userId);
        // For example, 45 stored rows with no failed batch trigger a full upload now. If the last
        // round left a failed batch, this branch is skipped and only the flush path below can run.
        if (count >= 40 && pendingUploads == 0) {
          // upload immediately
          AnalyticsLog.logDebug("local event count beyond upload limit");
          uploadEvents(false);
        } else if (!hasMessages(2)) {

          // upload events every 4 minutes
          AnalyticsLog.logDebug("add flush msg");
          sendEmptyMessageDelayed(2,
              240000L);

          // Between flushes, each message also retries any stored high-priority rows right away.
          uploadEvents(true);
        }
      } catch (final Throwable e) {
        AnalyticsLog.logError("Worker threw an unhandled exception", e);

        if (config.isEnableRetry()) {
          // A worker error is swallowed unless the retry flag is set. In that case it is rethrown,
          // which escapes handleMessage.
          throw new IllegalStateException("AnalyticsAPI log error: " + e.getMessage());
        }
      }
    }
  }

  /**
   * 分离高优先级事件上报和普通事件上报逻辑
   * 高优先级日志在收到日志后立刻上报
   * 但上报失败会将日志落本地, 等到此方法执行的时候立刻重试
   * 否则只会上传高优先级日志
   * 普通日志每4分钟和到达事件阈值的时候会上传
   */
  public final void uploadEvents(boolean highLevelEvent) {

    String userId = config.getUserIdProvider().getUserId();
    // Each round takes all high-priority rows plus, for full uploads, up to 40 normal rows. Rounds
    // repeat until the relevant count reaches zero or a batch fails.
    while (true) {
      if (highLevelEvent) {
        if (database.countHighPriorityEvents(userId) <= 0) {
          break;
        }
      } else {
        if (!database.hasEvents(userId)) {
          break;
        }
      }

      List<EventDataEntity> records = new ArrayList<>();
      List<EventDataEntity> highLevelEventRecords = database.queryHighPriorityEvents(userId);
      if (highLevelEventRecords != null && !highLevelEventRecords.isEmpty()) {
        records.addAll(highLevelEventRecords);
      }

      if (!highLevelEvent) {
        List<EventDataEntity> normalEventRecords = database.queryEvents(userId);
        if (normalEventRecords != null && !normalEventRecords.isEmpty()) {
          records.addAll(normalEventRecords);
        }
      }

      List<EventData> highLevelEvents = new ArrayList<>();
      List<EventData> monitorEvents = new ArrayList<>();
      List<EventData> normalEvents = new ArrayList<>();

      List<EventDataEntity> recordsOfHighLevelEvents = new ArrayList<>();
      List<EventDataEntity> recordsOfMonitorEvents = new ArrayList<>();
      List<EventDataEntity> recordsOfNormalEvents = new ArrayList<>();

      AnalyticsLog.logDebug("begin upload event in db, include:");
      for (EventDataEntity record : records) {
        EventData event = EventData.fromJson(record.getEventData());
        if (event != null) {
          // The monitor flag is checked first, so a monitor event goes to the monitor batch
          // whatever its stored priority.
          if (event.isMonitor()) {
            monitorEvents.add(event);
            recordsOfMonitorEvents.add(record);
          } else if (record.isHighLevelEvent()) {
            highLevelEvents.add(event);
            recordsOfHighLevelEvents.add(record);
          } else {
            normalEvents.add(event);
            recordsOfNormalEvents.add(record);
          }
        } else {
          // a row that cannot be parsed can never be uploaded, so it is removed
          database.deleteEvents(Collections.singletonList(record));
        }
        AnalyticsLog.logUpload(event);
      }

      pendingUploads = 0;
      // The monitor batch also goes through the high-priority upload, where UploadClient routes it
      // to the monitor endpoint.
      uploadBatch(highLevelEvents, recordsOfHighLevelEvents, true);
      uploadBatch(monitorEvents, recordsOfMonitorEvents, true);
      uploadBatch(normalEvents, recordsOfNormalEvents, false);

      // stop when a batch failed, otherwise continue with the remaining events
      if (pendingUploads > 0) {
        break;
      }
    }
  }

  public final void uploadBatch(List<EventData> events, List<EventDataEntity> records, boolean highPriority) {
    if (!events.isEmpty()) {
      pendingUploads++;
      boolean success =
          highPriority ? uploader.uploadHighPriorityBatch(events) : uploader.uploadNormal(events);

      if (success) {
        AnalyticsLog.logDebug("remove monitor events in db after upload success");
        database.deleteEvents(records);
        pendingUploads--;
      }
    }
  }
}
