/*
 * Supplies Room with the concrete setup for the version 2 event schema. createOpenHelper wraps a
 * RoomOpenHelper delegate, which creates or drops the event table, records an identity hash, runs
 * registered callbacks and checks the table shape after a migration. That wrapper is passed as the
 * SQLite callback of the configured open-helper factory. getEventDao creates one EventDaoImpl on
 * first use and caches it in a volatile field shared by every caller.
 */
package com.gartetro.keep.logger.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.shared.modules.logger.storage.dao.EventDao;
import app.shared.modules.logger.storage.dao.EventDaoImpl;

import java.util.HashMap;
import java.util.HashSet;

public final class LoggerDatabase_Impl extends LoggerDatabase {

    /**
     * Volatile, so the unlocked first read in getEventDao sees a fully constructed DAO once
     * another thread has published it.
     */
    public volatile EventDao _eventDao;

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // Registers event as the only table whose changes this tracker watches.
        return new InvalidationTracker(this, "event");
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The delegate's version 2 must equal the version the database is opened at.
        // RoomOpenHelper calls createAllTables for a new file and validateMigration after
        // migrations such as MIGRATION_1_2 have run.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration,
            new RoomOpenHelper.Delegate(2) {
                @Override
                public void createAllTables(SupportSQLiteDatabase db) {
                    // Columns and nullability here must match validateMigration below; business is
                    // a nullable TEXT column, the same column MIGRATION_1_2 adds to older files.
                    db.execSQL("CREATE TABLE IF NOT EXISTS `event` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timestamp` INTEGER NOT NULL, `level` INTEGER NOT NULL, `business` TEXT, `tag` TEXT, `message` TEXT, `thread` TEXT, `nameOfClass` TEXT, `nameOfMethod` TEXT, `session` TEXT)");
                    db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                    // Keeps the identity hash in the row with id 42, so a later open can compare
                    // it with the hash passed to RoomOpenHelper.
                    db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"a5d165e290afd6424ab2b0858f47b164\")");
                }

                @Override
                public void dropAllTables(SupportSQLiteDatabase db) {
                    db.execSQL("DROP TABLE IF EXISTS `event`");
                }

                @Override
                public void onCreate(SupportSQLiteDatabase db) {
                    if (mCallbacks != null) {
                        for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                            mCallbacks.get(_i).onCreate(db);
                        }
                    }
                }

                @Override
                public void onOpen(SupportSQLiteDatabase db) {
                    // Stores the open handle before the invalidation tracker and user callbacks
                    // start, because both may query through this database.
                    mDatabase = db;
                    internalInitInvalidationTracker(db);
                    if (mCallbacks != null) {
                        for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                            mCallbacks.get(_i).onOpen(db);
                        }
                    }
                }

                @Override
                public void validateMigration(SupportSQLiteDatabase _db) {
                    // Expected shape of event: ten columns, with id the only primary-key column
                    // (position 1), timestamp and level NOT NULL, and the rest nullable TEXT.
                    final HashMap<String, TableInfo.Column> _columnsEvent =
                        new HashMap<String, TableInfo.Column>(10);
                    _columnsEvent.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                    _columnsEvent.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0));
                    _columnsEvent.put("level", new TableInfo.Column("level", "INTEGER", true, 0));
                    _columnsEvent.put("business", new TableInfo.Column("business", "TEXT", false, 0));
                    _columnsEvent.put("tag", new TableInfo.Column("tag", "TEXT", false, 0));
                    _columnsEvent.put("message", new TableInfo.Column("message", "TEXT", false, 0));
                    _columnsEvent.put("thread", new TableInfo.Column("thread", "TEXT", false, 0));
                    _columnsEvent.put("nameOfClass", new TableInfo.Column("nameOfClass", "TEXT", false, 0));
                    _columnsEvent.put("nameOfMethod", new TableInfo.Column("nameOfMethod", "TEXT", false, 0));
                    _columnsEvent.put("session", new TableInfo.Column("session", "TEXT", false, 0));
                    final HashSet<TableInfo.ForeignKey> _foreignKeysEvent = new HashSet<TableInfo.ForeignKey>(0);
                    final HashSet<TableInfo.Index> _indicesEvent = new HashSet<TableInfo.Index>(0);
                    final TableInfo _infoEvent = new TableInfo("event", _columnsEvent, _foreignKeysEvent, _indicesEvent);
                    final TableInfo _existingEvent = TableInfo.read(_db, "event");
                    // Any difference, such as a column a migration never added, fails the open,
                    // and the message shows both schemas.
                    if (!_infoEvent.equals(_existingEvent)) {
                        throw new IllegalStateException("Migration didn't properly handle event(com.gartetro.keep.logger.room.entity.EventEntity).\n"
                                + " Expected:\n" + _infoEvent + "\n"
                                + " Found:\n" + _existingEvent);
                    }
                }
            }, "a5d165e290afd6424ab2b0858f47b164", "97be2f750840884891c9c08266459db9");
        // Passes the Room delegate as the SQLite callback so that create, upgrade and open events
        // reach it.
        final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
        _sqliteConfigBuilder.name(configuration.name);
        _sqliteConfigBuilder.callback(openHelper);
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = _sqliteConfigBuilder.build();
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    public EventDao getEventDao() {
        // Once the DAO exists this path returns without locking; the check repeated under the lock
        // keeps concurrent first callers from each making an EventDaoImpl.
        if (_eventDao != null) {
            return _eventDao;
        } else {
            synchronized(this) {
                if(_eventDao == null) {
                    _eventDao = new EventDaoImpl(this);
                }
                return _eventDao;
            }
        }
    }
}
