/*
 * Opens keep_analytics.db through Room when constructed and passes each call straight to one
 * EventDataDao method, with no caching or thread handling of its own. Room by default rejects
 * queries on the main thread, so every method must run off it.
 */
package com.gartetro.keep.analytics.data.room;

import android.content.Context;

import androidx.room.Room;

import com.gartetro.keep.analytics.data.room.dao.EventDataDao;
import com.gartetro.keep.analytics.data.room.data.EventDataEntity;

import java.util.List;

/**
 * The analytics queue as analytics.core.EventDatabase uses it, over EventDataDao's queries
 * ("high level" events are the priority-1 rows). Called on the analytics worker thread only.
 */
public class EventRepository {
    private final EventDataDao dao;

    public EventRepository(Context context) {
        // Uses the application context so the database does not hold on to a screen. Each new
        // repository builds its own Room instance.
        dao = Room.databaseBuilder(context.getApplicationContext(), EventDataDatabase.class,
                "keep_analytics.db").build().eventDataDao();
    }

    public void insert(EventDataEntity entity) {
        dao.insertEvent(entity);
    }

    public void deleteBefore(long time) {
        dao.deleteExpiredEvents(time);
    }

    public List<EventDataEntity> queryHighLevelEvents(List<String> userIds) {
        return dao.getPriorityOneEvents(userIds);
    }

    /**
     * Returns priority-0 rows only; rows of priority 1 come from queryHighLevelEvents.
     */
    public List<EventDataEntity> query(List<String> userIds) {
        return dao.getPriorityZeroEvents(userIds);
    }

    public List<EventDataEntity> queryWithLimit(List<String> userIds, int count) {
        // Same as query, capped at count rows by the DAO.
        return dao.getPriorityZeroEventsLimited(userIds, count);
    }

    public int count(List<String> userIds) {
        return dao.countEventsByUserIds(userIds);
    }

    public int countHighLevelEvents(List<String> userIds) {
        return dao.countPriorityOneEvents(userIds);
    }

    public void delete(List<EventDataEntity> events) {
        dao.deleteEvents(events);
    }
}
