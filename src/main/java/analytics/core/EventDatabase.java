/*
 * Wraps EventRepository with user-scoped counts, queries and deletes over the stored events. It
 * supplies the batches that EventProcessor uploads and later deletes.
 */
package analytics.core;

import android.content.Context;

import com.gartetro.keep.analytics.data.EventData;
import com.gartetro.keep.analytics.data.room.EventRepository;
import com.gartetro.keep.analytics.data.room.data.EventDataEntity;

import app.analytics.AnalyticsLog;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

// Queries cover the given user id and the "-" placeholder id.
public class EventDatabase {
  public EventRepository repository;

  public EventDatabase(Context context) {
    repository = new EventRepository(context);
  }

  public void insert(String userId, EventData eventData, boolean highLevelEvent) {
    repository.insert(new EventDataEntity(userId, eventData, highLevelEvent));
  }

  public void deleteExpired() {
    // The cutoff is now minus 604800000 ms, which is seven days. Rows are removed by the
    // repository's deleteBefore.
    long upTime = System.currentTimeMillis() - 604800000L;
    repository.deleteBefore(upTime);
  }

  public List<EventDataEntity> queryHighPriorityEvents(String userId) {
    // Counts first, so an empty result returns an immutable empty list without running the query.
    if (countHighPriorityEvents(userId) > 0)
      return repository.queryHighLevelEvents(Arrays.asList(userId, "-"));
    return Collections.emptyList();
  }

  public List<EventDataEntity> queryEvents(String userId) {
    // Normal reads are capped at 40 rows. With 41 stored events, 40 are returned. With exactly 40,
    // the unlimited query runs and also returns 40.
    if (countEvents(userId) > 40) {
      return repository.queryWithLimit(Arrays.asList(userId, "-"),
          40);
    } else {
      return repository.query(Arrays.asList(userId, "-"));
    }
  }

  public long countEvents(String userId) {
    // The repository's int count is widened to long for callers.
    int events = repository.count(Arrays.asList(userId, "-"));
    AnalyticsLog.logDebug("userid" + userId + " count" + events);
    return events;
  }

  public long countHighPriorityEvents(String userId) {
    return repository.countHighLevelEvents(Arrays.asList(userId, "-"));
  }

  public boolean hasEvents(String userId) {
    // EventProcessor's upload loop uses this as its stop condition for full uploads.
    return countEvents(userId) != 0;
  }

  public void deleteEvents(List<EventDataEntity> events) {
    repository.delete(events);
  }
}
