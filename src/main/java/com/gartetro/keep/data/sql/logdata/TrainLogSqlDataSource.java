/*
 * Reads and writes training logs in the logData table through the shared DBHelper, with doneDate
 * serving as the key of each log. saveLogData first asks isLogExit whether a row with that
 * doneDate exists and inserts only if none does. queryAllTrainLog turns every row back into a
 * TrainLogDataDbModel, and deleteLogData removes a log by doneDate. Each call opens the database
 * through the helper, so the first call also triggers onCreate or onUpgrade.
 */
package com.gartetro.keep.data.sql.logdata;

import android.content.ContentValues;
import android.database.Cursor;

import com.gartetro.keep.data.sql.DBHelper;
import com.gartetro.keep.data.sql.Db;

import java.util.ArrayList;
import java.util.List;

public class TrainLogSqlDataSource {
    private static final String TABLE = "logData";
    private final DBHelper dbHelper;

    public TrainLogSqlDataSource(DBHelper dbHelper) {
        this.dbHelper = dbHelper;
    }

    public void saveLogData(TrainLogDataDbModel trainLogData) {
        // A repeat save with an existing doneDate is skipped silently, leaving the first row
        // unchanged; without this check the UNIQUE constraint would make the insert fail.
        if (!isLogExit(trainLogData.getDoneDate())) {
            ContentValues contentValues = new ContentValues();
            contentValues.put(TrainLogDataDbModel.WORKOUT_ID, trainLogData.getWorkoutId());
            contentValues.put(TrainLogDataDbModel.FEEL, trainLogData.getFeel());
            // The float goes into a VARCHAR column, so SQLite stores it as text under that
            // column's text affinity.
            contentValues.put(TrainLogDataDbModel.CALORIE, trainLogData.getCalorie());
            contentValues.put(TrainLogDataDbModel.EXERCISE_COUNT, trainLogData.getExerciseCount());
            contentValues.put(TrainLogDataDbModel.DONE_DATE, trainLogData.getDoneDate());
            contentValues.put(TrainLogDataDbModel.DURATION, trainLogData.getDuration());
            // Booleans are bound as 1 or 0 in the INTEGER and TINYINT columns.
            contentValues.put(TrainLogDataDbModel.IS_PLAN, trainLogData.isPlan());
            contentValues.put(TrainLogDataDbModel.PLAN_ID, trainLogData.getPlanId());
            contentValues.put(TrainLogDataDbModel.NAME, trainLogData.getName());
            contentValues.put(TrainLogDataDbModel.CURRENT_DAY, trainLogData.getCurrentDay());
            contentValues.put(TrainLogDataDbModel.IS_FROM_SCHEDULE, trainLogData.isFromSchedule());
            contentValues.put(TrainLogDataDbModel.SCHEDULE_DAY, trainLogData.getScheduleDay());
            contentValues.put(TrainLogDataDbModel.GROUP_LOG, trainLogData.getGroupLog());
            contentValues.put(TrainLogDataDbModel.SECOND_DURATION, trainLogData.getSecondDuration());
            contentValues.put(TrainLogDataDbModel.START_TIME, trainLogData.getStartTime());
            contentValues.put(TrainLogDataDbModel.TRAINING_SOURCE, trainLogData.getTrainingSource());
            // scheduleId and isOfficial are written only for schedule logs; for other logs those
            // columns stay NULL.
            if (trainLogData.isFromSchedule()) {
                contentValues.put(TrainLogDataDbModel.IS_OFFICIAL, trainLogData.isOfficial());
                contentValues.put(TrainLogDataDbModel.SCHEDULE_ID, trainLogData.getScheduleId());
            }
            dbHelper.getWritableDatabase().insert(TABLE, null, contentValues);
        }
    }

    /**
     * There is no ORDER BY, so rows come back in whatever order SQLite scans them, and an empty
     * table gives an empty list.
     */
    public List<TrainLogDataDbModel> queryAllTrainLog() {
        String sql = "SELECT * FROM " + TABLE;
        Cursor c = dbHelper.getReadableDatabase().rawQuery(sql, null);
        List<TrainLogDataDbModel> trainLogDataDbModelList = new ArrayList<>();
        while (c.moveToNext()) {
            String workoutId = Db.getString(c, TrainLogDataDbModel.WORKOUT_ID);
            String doneDate = Db.getString(c, TrainLogDataDbModel.DONE_DATE);
            String startTime = Db.getString(c, TrainLogDataDbModel.START_TIME);
            String planId = Db.getString(c, TrainLogDataDbModel.PLAN_ID);
            String name = Db.getString(c, TrainLogDataDbModel.NAME);
            String groupLog = Db.getString(c, TrainLogDataDbModel.GROUP_LOG);
            String scheduleId = Db.getString(c, TrainLogDataDbModel.SCHEDULE_ID);
            String trainingSource = Db.getString(c, TrainLogDataDbModel.TRAINING_SOURCE);

            int feel = Db.getInt(c, TrainLogDataDbModel.FEEL);
            int exerciseCount = Db.getInt(c, TrainLogDataDbModel.EXERCISE_COUNT);
            int duration = Db.getInt(c, TrainLogDataDbModel.DURATION);
            int secondDuration = Db.getInt(c, TrainLogDataDbModel.SECOND_DURATION);
            int currentDay = Db.getInt(c, TrainLogDataDbModel.CURRENT_DAY);
            int scheduleDay = Db.getInt(c, TrainLogDataDbModel.SCHEDULE_DAY);

            float calorie = Db.getFloat(c, TrainLogDataDbModel.CALORIE);

            boolean isPlan = Db.getBoolean(c, TrainLogDataDbModel.IS_PLAN);
            boolean isFromSchedule = Db.getBoolean(c, TrainLogDataDbModel.IS_FROM_SCHEDULE);
            boolean isOfficial = Db.getBoolean(c, TrainLogDataDbModel.IS_OFFICIAL);

            // The argument order must match the field order of TrainLogDataDbModel, since the
            // Lombok constructor follows declaration order.
            TrainLogDataDbModel trainLogDataDbModel = new TrainLogDataDbModel(workoutId, feel, calorie, exerciseCount,
                    doneDate, duration, secondDuration, isPlan, planId, name, currentDay,
                    isFromSchedule, scheduleDay, groupLog, isOfficial, scheduleId, startTime, trainingSource);
            trainLogDataDbModelList.add(trainLogDataDbModel);
        }
        c.close();
        return trainLogDataDbModelList;
    }

    /**
     * doneDate is UNIQUE, so this removes at most one row; an unknown doneDate removes nothing.
     */
    public void deleteLogData(String doneDate) {
        String whereClause = "doneDate = ?";
        dbHelper.getWritableDatabase().delete(TABLE, whereClause, new String[]{doneDate});
    }

    private boolean isLogExit(String doneDate) {
        String sql_query_userid_exit = "doneDate = ?";
        // Only the doneDate column is selected because just the row count is needed; a null
        // doneDate cannot be bound as a selection argument and throws IllegalArgumentException.
        Cursor c = dbHelper.getReadableDatabase().query(TABLE, new String[]{"doneDate"},
                sql_query_userid_exit, new String[]{doneDate}, null, null, null);
        //check if this item is exit
        final boolean exit = c.getCount() > 0;
        c.close();
        return exit;
    }
}
