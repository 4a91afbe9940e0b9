/*
 * Defines and checks the version 9 schema of a Room database with one 40-column table,
 * training_log. createOpenHelper builds a RoomOpenHelper around an anonymous delegate and gives it
 * to the configured factory as the open helper's callback. That helper then calls createAllTables
 * on a fresh file, migrates or drops tables when the stored version is below 9, and runs
 * onValidateSchema after a migration. clearAllTables and the invalidation tracker use the same
 * table name, so a schema change must touch the CREATE, DROP, DELETE, tracker and validation code
 * together.
 */
package com.gartetro.keep.data.room.logdata;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import app.module.base.data.room.traininglog.dao.TrainingLogDao;
import app.module.base.data.room.traininglog.dao.TrainingLogDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class TrainingLogDatabase_Impl extends TrainingLogDatabase {

    /**
     * Room reads this map on initialisation and fails if a converter class that the DAO
     * implementation lists was not supplied to the builder.
     */
    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> map = new HashMap<>();
        map.put(TrainingLogDao.class, TrainingLogDao_Impl.getRequiredConverters());
        return map;
    }

    @Override
    public void clearAllTables() {
        // Must run off the main thread; a call there throws unless main-thread queries were
        // enabled.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Room's beginTransaction, unlike the raw database's, keeps the invalidation tracker's
            // triggers in step, so observers of training_log see the deletion; if the DELETE
            // throws, setTransactionSuccessful is skipped and endTransaction rolls back.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `training_log`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Copies write-ahead-log pages into the database file before VACUUM rebuilds it;
            // closing the returned cursor frees it immediately.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // inTransaction stays true when this call is nested in a caller's transaction, and
            // VACUUM cannot run there, so the file is then left unshrunk.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // No FTS shadow tables or views exist, so both maps are empty and the tracker records
        // changes to training_log alone.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables,
                "training_log");
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration _configuration) {
        // 9 is the current schema version; a file at a lower version goes through the builder's
        // migrations or, if allowed, dropAllTables followed by createAllTables.
        RoomOpenHelper _roomOpenHelper = new RoomOpenHelper(_configuration, new RoomOpenHelper.Delegate(9) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Columns and types here must agree with the map in onValidateSchema;
                // AUTOINCREMENT makes SQLite never reuse a deleted row's id.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `training_log` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `workoutId` TEXT, `feel` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `scheduleDay` INTEGER NOT NULL, `scheduleId` TEXT, `groupLog` TEXT, `videoLog` TEXT, `trainingSource` TEXT, `liveSessionId` TEXT, `trainingCourseType` TEXT, `trainGender` TEXT, `bootCampDay` INTEGER NOT NULL, `bootCampId` TEXT, `koachId` TEXT, `startTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `timezone` TEXT, `clientVersion` TEXT, `name` TEXT, `workoutFinishCount` INTEGER NOT NULL, `calorie` REAL NOT NULL, `exerciseCount` INTEGER NOT NULL, `isPlan` INTEGER NOT NULL, `planId` TEXT, `isFromSchedule` INTEGER NOT NULL, `fromBootCamp` INTEGER NOT NULL, `useType` TEXT, `planType` TEXT, `category` TEXT, `subCategory` TEXT, `suitId` TEXT, `suitDay` INTEGER NOT NULL, `kitCourseType` TEXT, `heartRate` TEXT, `kitData` TEXT, `planPhoto` TEXT, `hookTransferData` TEXT, `playlistId` TEXT, `musicType` TEXT)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps a single row 42 holding the identity hash that
                // RoomOpenHelper checks on each open.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '31e7fd070681e7f9d82f7a3bb05a3174')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // After the DROP, every registered callback gets onDestructiveMigration with the
                // same database handle.
                _db.execSQL("DROP TABLE IF EXISTS `training_log`");
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                // Fires once per new file, after createAllTables and the identity row are written,
                // and hands the database to each registered callback.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // Storing the handle and starting the tracker precede the user callbacks, so their
                // onOpen work is already tracked.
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
                // Removes Room's FTS content-sync triggers before migrations run so tables can be
                // altered; this schema itself declares no FTS table.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(
                    SupportSQLiteDatabase _db) {
                // Capacity 40 matches the 40 columns put below; id alone has primary-key position
                // 1, and no column has a default value.
                final HashMap<String, TableInfo.Column> _columnsTrainingLog = new HashMap<String, TableInfo.Column>(40);
                _columnsTrainingLog.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsTrainingLog.put("workoutId", new TableInfo.Column("workoutId", "TEXT", false, 0, null, 1));
                _columnsTrainingLog.put("feel", new TableInfo.Column("feel", "INTEGER", true, 0, null, 1));
                _columnsTrainingLog.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, 1));
                _columnsTrainingLog.put("scheduleDay", new TableInfo.Column("scheduleDay", "INTEGER", true, 0, null, 1));
                _columnsTrainingLog.put("scheduleId", new TableInfo.Column("scheduleId", "TEXT", false, 0, null, 1));
                _columnsTrainingLog.put("groupLog", new TableInfo.Column("groupLog", "TEXT", false, 0, null, 1));
                _columnsTrainingLog.put("videoLog", new TableInfo.Column("videoLog", "TEXT", false, 0, null, 1));
                _columnsTrainingLog.put("trainingSource", new TableInfo.Column("trainingSource", "TEXT", false, 0, null, 1));
                _columnsTrainingLog.put("liveSessionId", new TableInfo.Column("liveSessionId", "TEXT", false, 0, null, 1));
                _columnsTrainingLog.put("trainingCourseType", new TableInfo.Column("trainingCourseType", "TEXT", false, 0, null, 1));
                _columnsTrainingLog.put("trainGender", new TableInfo.Column("trainGender", "TEXT", false, 0, null, 1));
                _columnsTrainingLog.put("bootCampDay", new TableInfo.Column("bootCampDay", "INTEGER", true, 0, null, 1));
                _columnsTrainingLog.put("bootCampId", new TableInfo.Column("bootCampId", "TEXT", false, 0, null, 1));
                _columnsTrainingLog.put("koachId", new TableInfo.Column("koachId", "TEXT", false, 0, null, 1));
                _columnsTrainingLog.put("startTime", new TableInfo.Column("startTime", "INTEGER", true, 0, null, 1));
                _columnsTrainingLog.put("endTime", new TableInfo.Column("endTime", "INTEGER", true, 0, null, 1));
                _columnsTrainingLog.put("timezone", new TableInfo.Column("timezone", "TEXT", false, 0, null, 1));
                _columnsTrainingLog.put("clientVersion", new TableInfo.Column("clientVersion", "TEXT", false, 0, null, 1));
                _columnsTrainingLog.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                _columnsTrainingLog.put("workoutFinishCount", new TableInfo.Column("workoutFinishCount", "INTEGER", true, 0, null, 1));
                // calorie is the only REAL column and, like every INTEGER column here, NOT NULL;
                // every TEXT column is nullable.
                _columnsTrainingLog.put("calorie", new TableInfo.Column("calorie", "REAL", true, 0, null, 1));
                _columnsTrainingLog.put("exerciseCount", new TableInfo.Column("exerciseCount", "INTEGER", true, 0, null, 1));
                _columnsTrainingLog.put("isPlan", new TableInfo.Column("isPlan", "INTEGER", true, 0, null, 1));
                _columnsTrainingLog.put("planId", new TableInfo.Column("planId", "TEXT", false, 0, null, 1));
                _columnsTrainingLog.put("isFromSchedule", new TableInfo.Column("isFromSchedule", "INTEGER", true, 0, null, 1));
                _columnsTrainingLog.put("fromBootCamp", new TableInfo.Column("fromBootCamp", "INTEGER", true, 0, null, 1));
                _columnsTrainingLog.put("useType", new TableInfo.Column("useType", "TEXT", false, 0, null, 1));
                _columnsTrainingLog.put("planType", new TableInfo.Column("planType", "TEXT", false, 0, null, 1));
                _columnsTrainingLog.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, 1));
                _columnsTrainingLog.put("subCategory", new TableInfo.Column("subCategory", "TEXT", false, 0, null, 1));
                _columnsTrainingLog.put("suitId", new TableInfo.Column("suitId", "TEXT", false, 0, null, 1));
                _columnsTrainingLog.put("suitDay", new TableInfo.Column("suitDay", "INTEGER", true, 0, null, 1));
                _columnsTrainingLog.put("kitCourseType", new TableInfo.Column("kitCourseType", "TEXT", false, 0, null, 1));
                _columnsTrainingLog.put("heartRate", new TableInfo.Column("heartRate", "TEXT", false, 0, null, 1));
                _columnsTrainingLog.put("kitData", new TableInfo.Column("kitData", "TEXT", false, 0, null, 1));
                _columnsTrainingLog.put("planPhoto", new TableInfo.Column("planPhoto", "TEXT", false, 0, null, 1));
                _columnsTrainingLog.put("hookTransferData", new TableInfo.Column("hookTransferData", "TEXT", false, 0, null, 1));
                _columnsTrainingLog.put("playlistId", new TableInfo.Column("playlistId", "TEXT", false, 0, null, 1));
                _columnsTrainingLog.put("musicType", new TableInfo.Column("musicType", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTrainingLog = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesTrainingLog = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTrainingLog = new TableInfo("training_log", _columnsTrainingLog, _foreignKeysTrainingLog, _indicesTrainingLog);
                // TableInfo.read builds the same description from the file; equality compares
                // name, columns, foreign keys and indices, so a missing, extra or retyped column
                // fails.
                final TableInfo _existingTrainingLog = TableInfo.read(_db, "training_log");
                // If a migration to 9 left out musicType, the column maps differ by one key, this
                // returns false with both layouts in the message, and RoomOpenHelper throws
                // instead of opening.
                if (!_infoTrainingLog.equals(_existingTrainingLog)) {
                    return new RoomOpenHelper.ValidationResult(false, "training_log(com.gartetro.keep.data.room.logdata.data.TrainingLogEntity).\n"
                            + " Expected:\n" + _infoTrainingLog + "\n"
                            + " Found:\n" + _existingTrainingLog);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "31e7fd070681e7f9d82f7a3bb05a3174", "a36ec2bc83d65df118b8faeafc30d44f");
        final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(_configuration.context);
        _sqliteConfigBuilder.name(_configuration.name);
        // Registering the RoomOpenHelper as callback routes create, upgrade, downgrade and open
        // events to the delegate above.
        _sqliteConfigBuilder.callback(_roomOpenHelper);
        SupportSQLiteOpenHelper.Configuration _sqliteConfig = _sqliteConfigBuilder.build();
        // The factory defaults to the framework SQLite one but may be any
        // SupportSQLiteOpenHelper.Factory set on the builder.
        final SupportSQLiteOpenHelper _helper = _configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }
}
