/*
 * Holds one process-wide Room database for logged events, kept in the file logger_database.db, and
 * exposes its event DAO. getInstance builds it on first use with double-checked locking on the
 * class, registers the version 1 to 2 migration, and permits queries on the main thread.
 */
package com.gartetro.keep.logger.room;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.shared.modules.logger.storage.dao.EventDao;

public abstract class LoggerDatabase extends RoomDatabase {

    public static volatile LoggerDatabase instance;

    public abstract EventDao getEventDao();

    /**
     * Upgrades version 1 files by adding the business text column, so rows that already exist get
     * the empty-string default.
     */
    public static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE event ADD COLUMN business TEXT DEFAULT ''");
        }
    };

    public static LoggerDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (LoggerDatabase.class) {
                // The second null check inside the lock stops two threads that both saw null from
                // each building a database.
                if (instance == null) {
                    RoomDatabase.Builder<LoggerDatabase> builder =
                        Room
                            .databaseBuilder(
                                context.getApplicationContext(),
                                LoggerDatabase.class,
                                "logger_database.db"
                            );
                    builder.addMigrations(MIGRATION_1_2);
                    builder.allowMainThreadQueries();

                    instance = (LoggerDatabase) builder.build();
                }
            }
        }
        return instance;
    }
}
