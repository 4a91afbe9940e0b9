package com.gartetro.keep.analytics.data.room;

import androidx.room.RoomDatabase;

import com.gartetro.keep.analytics.data.room.dao.EventDataDao;

/**
 * The Room database of the analytics queue: one table, event_data, read and written through
 * EventDataDao.
 */
public abstract class EventDataDatabase extends RoomDatabase {
    public abstract EventDataDao eventDataDao();
}
