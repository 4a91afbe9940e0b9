/*
 * Fetches the step DAO from the shared StepInfoDatabase instance and forwards each call to it.
 */
package app.steps.cache;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;

import app.steps.dao.room.StepInfoRoomDao;

import com.gartetro.keep.data.room.step.StepInfoDatabase;
import com.gartetro.keep.data.room.step.data.StepInfo;

/**
 * Step-info access that turns SQLite errors into 0 results.
 */
public class StepInfoRepository {
    public StepInfoRoomDao dao;

    public StepInfoRepository(Context context) {
        dao = StepInfoDatabase.getInstance(context).stepInfoDao();
    }

    public long insert(StepInfo info) {
        try {
            return dao.insert(info);
        } catch (SQLiteException e) {
            // The DAO returns -1 for a row skipped by the IGNORE rule, so 0 here marks a database
            // error instead.
            return 0;
        }
    }

    public int deleteBefore(long timestamp) {
        try {
            return dao.deleteBefore(timestamp);
        } catch (SQLiteException e) {
            return 0;
        }
    }

    /**
     * Errors are not caught here, and the caller must close the returned cursor.
     */
    public Cursor queryAfter(long timestamp) {
        return dao.queryAfter(timestamp);
    }
}
