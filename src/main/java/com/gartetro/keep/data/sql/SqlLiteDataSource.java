/*
 * Builds one DBHelper from the given Context and hands it to the train-log data source, which
 * callers reach through getTrainLogSqlDataSource.
 */
package com.gartetro.keep.data.sql;

import android.content.Context;

import com.gartetro.keep.data.sql.logdata.TrainLogSqlDataSource;

public class SqlLiteDataSource {
    private TrainLogSqlDataSource trainLogSqlDataSource;

    public TrainLogSqlDataSource getTrainLogSqlDataSource() {
        return trainLogSqlDataSource;
    }

    public SqlLiteDataSource(Context context) {
        DBHelper dbHelper = new DBHelper(context);
        trainLogSqlDataSource = new TrainLogSqlDataSource(dbHelper);
    }
}
