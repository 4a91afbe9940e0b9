/*
 * Builds and checks the version 1 SQLite schema of a Room database with one table, study_duration.
 * createOpenHelper wraps an anonymous RoomOpenHelper.Delegate that creates, drops, opens and
 * validates that table. It then hands the RoomOpenHelper to the configured factory as the open
 * helper's callback, so the helper drives each of those steps. The invalidation tracker and
 * clearAllTables name the same table, so a new table must appear in the CREATE, DROP, DELETE,
 * tracker and validation code together.
 */
package com.gartetro.keep.data.room.keepclass;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import app.module.base.data.room.studyduration.dao.StudyDurationDao;
import app.module.base.data.room.studyduration.dao.StudyDurationDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class KeepClassDatabase_Impl extends KeepClassDatabase {

    /**
     * Maps the DAO interface to the converter classes its generated implementation reports
     * needing; Room checks this map against the converters given to its builder when the database
     * is initialised.
     */
    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> map = new HashMap<>();
        map.put(StudyDurationDao.class, StudyDurationDao_Impl.getRequiredConverters());
        return map;
    }

    /**
     * Empty shadow-table and view maps mean there are no FTS tables or views; only study_duration
     * is watched, so its observers hear of writes to it.
     */
    @Override
    public InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables,
                "study_duration");
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread unless main-thread queries were allowed in the configuration.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `study_duration`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction, so if this call was nested in a caller's
            // transaction the freed space is not reclaimed here.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration _configuration) {
        // The 1 given to Delegate is the schema version that RoomOpenHelper compares with the
        // file's stored version to choose create, migrate or plain open.
        RoomOpenHelper _roomOpenHelper = new RoomOpenHelper(_configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("CREATE TABLE IF NOT EXISTS `study_duration` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `kid` INTEGER NOT NULL, `sid` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `userId` TEXT, `timestamp` INTEGER NOT NULL, `key` TEXT)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Stores this schema's identity hash in row 42; on later opens RoomOpenHelper
                // reads that row and rejects a file whose hash matches neither hash passed below.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9347fe66f07b6f78d73543198bb126c3')");
            }

            // Used on destructive fallback: the table is dropped, createAllTables rebuilds it, and
            // each registered callback is told; mCallbacks is null when none were added.
            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `study_duration`");
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The handle is stored and the tracker initialised before user callbacks run, so
                // work done in their onOpen is already tracked.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(
                    SupportSQLiteDatabase _db) {
                // Expected layout: each Column gets name, affinity, NOT NULL flag, primary-key
                // position, default and creation source; id alone has key position 1, and only
                // userId and key may be null.
                final HashMap<String, TableInfo.Column> _columnsStudyDuration = new HashMap<String, TableInfo.Column>(7);
                _columnsStudyDuration.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsStudyDuration.put("kid", new TableInfo.Column("kid", "INTEGER", true, 0, null, 1));
                _columnsStudyDuration.put("sid", new TableInfo.Column("sid", "INTEGER", true, 0, null, 1));
                _columnsStudyDuration.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, 1));
                _columnsStudyDuration.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, 1));
                _columnsStudyDuration.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
                _columnsStudyDuration.put("key", new TableInfo.Column("key", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysStudyDuration = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesStudyDuration = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoStudyDuration = new TableInfo("study_duration", _columnsStudyDuration, _foreignKeysStudyDuration, _indicesStudyDuration);
                final TableInfo _existingStudyDuration = TableInfo.read(_db, "study_duration");
                // A difference, such as a migration leaving kid nullable, returns false with both
                // layouts in the message, and RoomOpenHelper then throws instead of opening.
                if (!_infoStudyDuration.equals(_existingStudyDuration)) {
                    return new RoomOpenHelper.ValidationResult(false, "study_duration(com.gartetro.keep.data.room.keepclass.data.StudyDurationEntry).\n"
                            + " Expected:\n" + _infoStudyDuration + "\n"
                            + " Found:\n" + _existingStudyDuration);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "9347fe66f07b6f78d73543198bb126c3", "9a1dab29ee722437ea32574b79f3dc32");
        final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(_configuration.context);
        // A null name gives an in-memory database instead of a file.
        _sqliteConfigBuilder.name(_configuration.name);
        _sqliteConfigBuilder.callback(_roomOpenHelper);
        SupportSQLiteOpenHelper.Configuration _sqliteConfig = _sqliteConfigBuilder.build();
        final SupportSQLiteOpenHelper _helper = _configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }
}
