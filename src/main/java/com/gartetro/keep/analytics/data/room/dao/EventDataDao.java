/*
 * Declares the storage operations on event rows: single insert, deletion by entity list or by age,
 * and queries over a set of user ids that list or count events by priority, with one capped
 * variant.
 */
package com.gartetro.keep.analytics.data.room.dao;

import com.gartetro.keep.analytics.data.room.data.EventDataEntity;

import java.util.List;

public interface EventDataDao {

    void insertEvent(EventDataEntity entity);

    void deleteEvents(List<EventDataEntity> list);

    // sort by time
    List<EventDataEntity> getPriorityOneEvents(List<String> userIds);

    // sort by time
    List<EventDataEntity> getPriorityZeroEvents(List<String> userIds);

    List<EventDataEntity> getPriorityZeroEventsLimited(List<String> userIds, int count);

    int countPriorityOneEvents(List<String> userIds);

    int countEventsByUserIds(List<String> userIds);

    void deleteExpiredEvents(long time);
}
