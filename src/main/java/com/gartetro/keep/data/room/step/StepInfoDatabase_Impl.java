/*
 * Builds and opens the step database for Room. createOpenHelper wires a RoomOpenHelper whose
 * delegate creates, drops and validates the single step_info table at schema version 1.
 * createInvalidationTracker watches that table, and stepInfoDao lazily makes one shared DAO. Room
 * calls these itself when the database is built; clearAllTables must run off the main thread.
 */
package com.gartetro.keep.data.room.step;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.steps.dao.room.StepInfoRoomDao;
import app.steps.dao.room.StepInfoRoomDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The implementation Room looks up for StepInfoDatabase (its name plus _Impl), kept by hand like
 * the other databases' ones: one table, step_info, keyed by timestamp.
 */
public final class StepInfoDatabase_Impl extends StepInfoDatabase {
    /**
     * volatile so the double-checked creation in stepInfoDao publishes a fully built DAO to other
     * threads.
     */
    private volatile StepInfoRoomDao stepInfoDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        SupportSQLiteOpenHelper.Configuration.Builder configBuilder =
                SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
        configBuilder.name(configuration.name);
        configBuilder.callback(new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // timestamp is the primary key, so two rows with the same timestamp cannot
                // coexist.
                db.execSQL("CREATE TABLE IF NOT EXISTS `step_info` (`stepCount` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `elapsedTime` INTEGER NOT NULL, PRIMARY KEY(`timestamp`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Stores the schema identity hash in row 42 of room_master_table; later opens
                // compare it with the hash passed below to detect schema changes.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '12122fa5dfc179fd83dce0ce53cc0f7a')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // Used when Room rebuilds the database destructively; only step_info is dropped
                // here.
                db.execSQL("DROP TABLE IF EXISTS `step_info`");
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // Keeps the open database for the base class and starts table-change tracking on
                // it.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
                // With no FTS tables in this schema, this finds no sync triggers to drop.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                HashMap<String, TableInfo.Column> columns = new HashMap<>(3);
                // Each Column gives name, type, not-null and primary-key position; only timestamp
                // has position 1, matching the PRIMARY KEY of the create statement.
                columns.put("stepCount", new TableInfo.Column("stepCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("elapsedTime", new TableInfo.Column("elapsedTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                TableInfo expected = new TableInfo("step_info", columns, new HashSet<>(0), new HashSet<>(0));
                TableInfo existing = TableInfo.read(db, "step_info");
                // Any difference in columns, keys or indices fails validation, and the message
                // shows both the expected and the found layout.
                if (!expected.equals(existing)) {
                    return new RoomOpenHelper.ValidationResult(false, "step_info(com.gartetro.keep.data.room.step.data.StepInfo).\n Expected:\n" + expected + "\n Found:\n" + existing);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "12122fa5dfc179fd83dce0ce53cc0f7a", "12122fa5dfc179fd83dce0ce53cc0f7a"));
        return configuration.sqliteOpenHelperFactory.create(configBuilder.build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        Map<String, String> shadowTablesMap = new HashMap<>(0);
        Map<String, Set<String>> viewTables = new HashMap<>(0);
        // Only step_info is observed; there are no views or shadow tables to map.
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "step_info");
    }

    @Override
    public void clearAllTables() {
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            beginTransaction();
            // Deletes inside a transaction; if it fails, the finally block still ends the
            // transaction and the rows stay.
            db.execSQL("DELETE FROM `step_info`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
            // Checkpoints the write-ahead log, then runs VACUUM only outside a transaction, since
            // SQLite refuses VACUUM inside one.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> typeConvertersMap = new HashMap<>();
        typeConvertersMap.put(StepInfoRoomDao.class, StepInfoRoomDaoImpl.getTypes());
        return typeConvertersMap;
    }

    @Override
    public StepInfoRoomDao stepInfoDao() {
        // Checked once without the lock and again inside it, so concurrent callers all get the
        // same single DAO.
        if (stepInfoDao == null) {
            synchronized (this) {
                if (stepInfoDao == null) {
                    stepInfoDao = new StepInfoRoomDaoImpl(this);
                }
            }
        }
        return stepInfoDao;
    }
}
