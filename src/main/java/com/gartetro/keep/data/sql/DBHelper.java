/*
 * Owns the schema of the local keep.db SQLite database. SQLiteOpenHelper calls onCreate when the
 * file does not exist yet, which builds every table at its current shape. It calls onUpgrade when
 * the stored version is below DATABASE_VERSION, which replays only the steps after the stored
 * version. Both paths must end with the same tables and columns, so any schema change belongs in
 * both methods along with a bump of DATABASE_VERSION.
 */
package com.gartetro.keep.data.sql;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "keep.db";
    /**
     * The version is stored in the database file; an installed copy with a lower number reaches
     * onUpgrade as oldVersion, so raising this needs a matching new case there.
     */
    private static final int DATABASE_VERSION = 10;

    public DBHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * onCreate builds version 10 in one go instead of replaying the upgrade steps; the UNIQUE
     * userid and name columns make a second followdata or hashtagdata row with the same value fail
     * on insert.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS homedata(_id INTEGER PRIMARY KEY AUTOINCREMENT, current_calorie VARCHAR, workoutid VARCHAR)");
        db.execSQL("CREATE TABLE IF NOT EXISTS plandata(_id INTEGER PRIMARY KEY AUTOINCREMENT, planid VARCHAR, name VARCHAR, current_progress INTEGER, days INTEGER, max_progress INTEGER )");
        db.execSQL("CREATE TABLE IF NOT EXISTS workoutdata(_id INTEGER PRIMARY KEY AUTOINCREMENT, workoutid VARCHAR, name VARCHAR, completed INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS followdata(_id INTEGER PRIMARY KEY AUTOINCREMENT, userid VARCHAR UNIQUE, username VARCHAR, avatar VARCHAR, bio VARCHAR, hasFollowed TINYINT(1), attime INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS hashtagdata(_id INTEGER PRIMARY KEY AUTOINCREMENT, id VARCHAR, name VARCHAR UNIQUE, content VARCHAR, photo VARCHAR )");
        db.execSQL(CREATE_LOG_DATA);
        db.execSQL(CREATE_STEP_INFO_TABLE);

    }

    /**
     * Column names must match the constants in TrainLogDataDbModel; doneDate is UNIQUE, so each
     * completion time has at most one row.
     */
    private static final String CREATE_LOG_DATA =
            "CREATE TABLE logData(_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "id VARCHAR," +
                    "doneDate VARCHAR UNIQUE," +
                    "duration VARCHAR," +
                    "exerciseCount VARCHAR," +
                    "calorie VARCHAR," +
                    "feel VARCHAR," +
                    "workoutId VARCHAR," +
                    "planId VARCHAR," +
                    "name VARCHAR," +
                    "isPlan INTEGER," +
                    "currentDay INTEGER," +
                    "isFromSchedule TINYINT(1)," +
                    "scheduleDay INTEGER," +
                    "groupLog TEXT," +
                    "serverEndTime TEXT," +
                    "secondDuration INTEGER," +
                    "isOfficial TINYINT(1)," +
                    "scheduleId TEXT," +
                    "startTime TEXT," +
                    "trainingSource TEXT)";


    private static final String CREATE_STEP_INFO_TABLE=
            "CREATE TABLE StepInfo(id INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "stepCount INTEGER," +
                    "timestamp INTEGER," +
                    "elapsedTime INTEGER)"; //计步记录


    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The cases have no break until the last, so execution starts at oldVersion and runs every
        // later step. For example, oldVersion 6 adds four logData columns, then startTime, the
        // StepInfo table and trainingSource; an oldVersion of 10 or above matches no case.
        switch (oldVersion) {
            case 1:
                // This is followdata in its version-1 shape; case 2 then adds attime, so the
                // result matches onCreate.
                db.execSQL("CREATE TABLE IF NOT EXISTS followdata(_id INTEGER PRIMARY KEY AUTOINCREMENT, userid VARCHAR UNIQUE, username VARCHAR, avatar VARCHAR, bio VARCHAR, hasFollowed TINYINT(1) )");
                db.execSQL("CREATE TABLE IF NOT EXISTS hashtagdata(_id INTEGER PRIMARY KEY AUTOINCREMENT, id VARCHAR, name VARCHAR UNIQUE, content VARCHAR, photo VARCHAR )");
            case 2:
                db.execSQL("ALTER TABLE followdata ADD COLUMN attime INTEGER");
            case 3:
                // This is logData in its version-3 shape; cases 4 to 9 add the remaining columns,
                // giving the same set as CREATE_LOG_DATA.
                db.execSQL("CREATE TABLE IF NOT EXISTS logData(_id INTEGER PRIMARY KEY AUTOINCREMENT, id VARCHAR, doneDate VARCHAR UNIQUE, duration VARCHAR, exerciseCount VARCHAR, calorie VARCHAR, feel VARCHAR, workoutId VARCHAR, planId VARCHAR, name VARCHAR, isPlan INTEGER ,currentDay INTEGER)");
            case 4:
                db.execSQL("ALTER TABLE logData ADD COLUMN isFromSchedule TINYINT(1)");
                db.execSQL("ALTER TABLE logData ADD COLUMN scheduleDay INTEGER");
            case 5:
                db.execSQL("ALTER TABLE logData ADD COLUMN groupLog TEXT");
            case 6:
                db.execSQL("ALTER TABLE logData ADD COLUMN serverEndTime TEXT");
                db.execSQL("ALTER TABLE logData ADD COLUMN secondDuration INTEGER");
                db.execSQL("ALTER TABLE logData ADD COLUMN isOfficial TINYINT(1)");
                db.execSQL("ALTER TABLE logData ADD COLUMN scheduleId TEXT");
            case 7:
                db.execSQL("ALTER TABLE logData ADD COLUMN startTime TEXT");
            case 8:
                db.execSQL(CREATE_STEP_INFO_TABLE);
            case 9:
                db.execSQL("ALTER TABLE logData ADD COLUMN trainingSource TEXT");
                break;
        }
    }
}
