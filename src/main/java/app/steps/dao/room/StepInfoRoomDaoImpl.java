/*
 * Implements the step DAO by hand against a RoomDatabase: insert and delete each run in their own
 * transaction through reusable statement helpers built in the constructor, while queryAfter
 * returns a raw cursor outside any transaction.
 */
package app.steps.dao.room;

import android.database.Cursor;

import com.gartetro.keep.data.room.step.data.StepInfo;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

public final class StepInfoRoomDaoImpl implements StepInfoRoomDao {
    public final RoomDatabase database;

    /**
     * Built once per DAO and reused for every insert.
     */
    public final EntityInsertionAdapter<StepInfo> insertionAdapter;

    public final SharedSQLiteStatement deleteAdapter;

    public static List<Class<?>> getTypes() {
        return Collections.emptyList();
    }

    public StepInfoRoomDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<StepInfo>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR IGNORE INTO `step_info` (`stepCount`,`timestamp`,`elapsedTime`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, StepInfo entity) {
                // Binds stepCount, timestamp and elapsedTime to placeholders 1 to 3, matching the
                // column order in the INSERT.
                statement.bindLong(1, entity.getStepCount());
                statement.bindLong(2, entity.getTimestamp());
                statement.bindLong(3, entity.getElapsedTime());
            }
        };
        this.deleteAdapter = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM step_info WHERE timestamp < ?";
            }
        };
    }

    @Override
    public int deleteBefore(long timestamp) {
        this.database.assertNotSuspendingTransaction();
        // Shares one compiled statement across calls; each acquire must be paired with a release,
        // which the finally block does here.
        final SupportSQLiteStatement _stmt = this.deleteAdapter.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, timestamp);
        // Without setTransactionSuccessful before endTransaction, the delete is rolled back; an
        // exception from executeUpdateDelete skips that call and so rolls back.
        this.database.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
            this.deleteAdapter.release(_stmt);
        }
    }

    @Override
    public Cursor queryAfter(long timestamp) {
        final String _sql = "SELECT * from step_info WHERE timestamp > ? ORDER BY timestamp";
        // Sized for one bind argument, the timestamp.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, timestamp);
        // The caller owns this cursor and must close it.
        return this.database.query(_statement);
    }

    @Override
    public long insert(StepInfo stepInfo) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Returns the new row id, or -1 when the IGNORE rule skips a conflicting row.
            final long _result = insertionAdapter.insertAndReturnId(stepInfo);
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
        }
    }
}
