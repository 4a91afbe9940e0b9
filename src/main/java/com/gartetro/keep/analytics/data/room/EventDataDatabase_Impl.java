/*
 * Fills in Room's abstract hooks. createOpenHelper builds the SQLite helper for schema version 1
 * with the create and drop statements. createInvalidationTracker watches event_data, and
 * clearAllTables empties it. eventDataDao builds one DAO per database instance through
 * double-checked locking on the volatile field.
 */
package com.gartetro.keep.analytics.data.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.gartetro.keep.analytics.data.room.dao.EventDataDao;
import com.gartetro.keep.analytics.data.room.dao.EventDataDao_Impl;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The implementation Room looks up for EventDataDatabase (its name plus _Impl), kept by hand like
 * the DAO's: the event_data table with an auto-increment id.
 */
public final class EventDataDatabase_Impl extends EventDataDatabase {
    private volatile EventDataDao eventDataDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        SupportSQLiteOpenHelper.Configuration.Builder configBuilder =
                SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
        configBuilder.name(configuration.name);
        // Delegate(1) is schema version 1, and the identity hash given below is the same string in
        // both places. onValidateSchema always reports the opened table as matching.
        configBuilder.callback(new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // The columns mirror EventDataEntity's fields. With AUTOINCREMENT, SQLite does not
                // reuse ids of deleted rows.
                db.execSQL("CREATE TABLE IF NOT EXISTS `event_data` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `time` INTEGER NOT NULL, `userId` TEXT, `priority` INTEGER NOT NULL, `eventData` TEXT)");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `event_data`");
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // Keeping the database and starting the invalidation tracker here lets Room's
                // transactions and change notifications work once the file is open.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }

            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "event_data_1", "event_data_1"));
        return configuration.sqliteOpenHelperFactory.create(configBuilder.build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // The empty maps mean no shadow tables and no views; only event_data is tracked.
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), "event_data");
    }

    @Override
    public void clearAllTables() {
        // Throws if called on the main thread.
        assertNotMainThread();
        beginTransaction();
        try {
            // DELETE removes the rows but keeps the table, so later ids go on counting from where
            // they were.
            getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `event_data`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        Map<Class<?>, List<Class<?>>> converters = new HashMap<>();
        // The DAO needs no type converters.
        converters.put(EventDataDao.class, Collections.emptyList());
        return converters;
    }

    @Override
    public EventDataDao eventDataDao() {
        // The outer check skips the lock once the DAO exists; the inner check stops two threads
        // that both saw null from building two DAOs.
        if (eventDataDao == null) {
            synchronized (this) {
                if (eventDataDao == null) {
                    eventDataDao = new EventDataDao_Impl(this);
                }
            }
        }
        return eventDataDao;
    }
}
