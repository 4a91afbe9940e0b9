/*
 * Declares the Room queries for the step_info table: an insert that ignores conflicts, a delete of
 * rows strictly older than a timestamp, and a read of rows strictly newer in timestamp order.
 */
package app.steps.dao.room;

import android.database.Cursor;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.gartetro.keep.data.room.step.data.StepInfo;

@Dao
public interface StepInfoRoomDao {

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    long insert(StepInfo stepInfo);

    @Query("DELETE FROM step_info WHERE timestamp < :timestamp")
    int deleteBefore(long timestamp);

    @Query("SELECT * from step_info WHERE timestamp > :timestamp ORDER BY timestamp")
    Cursor queryAfter(long timestamp);

}
