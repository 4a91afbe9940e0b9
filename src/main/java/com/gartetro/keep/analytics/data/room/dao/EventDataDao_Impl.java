/*
 * Implements the event storage operations against a RoomDatabase using SQL over the event_data
 * table. Writes go through three reusable statement helpers built in the constructor, each run
 * inside its own transaction so a failure rolls the whole call back. Reads build an IN (...)
 * clause sized to the given user id list, bind each id in order, run the query, and copy every
 * cursor row into a new EventDataEntity. Every query releases its cursor and statement in a
 * finally block, so the pooled statement is returned even when mapping throws.
 */
package com.gartetro.keep.analytics.data.room.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.gartetro.keep.analytics.data.room.data.EventDataEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class EventDataDao_Impl implements EventDataDao {
    /**
     * Shared by every method for transactions, query execution and the blocking-call check.
     */
    private final RoomDatabase __db;

    /**
     * Reused for every insert; the statement text and bind order below must stay in step with the
     * column list.
     */
    private final EntityInsertionAdapter<EventDataEntity> __insertionAdapterOfEventDataEntity;

    /**
     * Deletes by id alone, so any other field of the passed entity has no effect on which row is
     * removed.
     */
    private final EntityDeletionOrUpdateAdapter<EventDataEntity> __deletionAdapterOfEventDataEntity;

    /**
     * One compiled delete statement shared across calls; each use must acquire it and release it
     * afterwards.
     */
    private final SharedSQLiteStatement __preparedStmtOfClearExpiredData;

    public EventDataDao_Impl(RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfEventDataEntity = new EntityInsertionAdapter<EventDataEntity>(database) {
            @Override
            public String createQuery() {
                // nullif turns an id of 0 into NULL before insert. A non-zero id that already
                // exists makes OR REPLACE overwrite that row instead of failing.
                return "INSERT OR REPLACE INTO `event_data` (`id`,`time`,`userId`,`priority`,`eventData`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, EventDataEntity value) {
                // Bind positions 1 to 5 follow the column order in the query text: id, time,
                // userId, priority, eventData.
                statement.bindLong(1, value.getId());
                statement.bindLong(2, value.getTime());
                // Nullable text fields are bound as SQL NULL explicitly, since bindString does not
                // accept a null value.
                if (value.getUserId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getUserId());
                }
                statement.bindLong(4, value.getPriority());
                if (value.getEventData() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getEventData());
                }
            }
        };
        this.__deletionAdapterOfEventDataEntity = new EntityDeletionOrUpdateAdapter<EventDataEntity>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `event_data` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, EventDataEntity value) {
                statement.bindLong(1, value.getId());
            }
        };
        this.__preparedStmtOfClearExpiredData = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Strict less-than: rows whose time equals the argument are kept.
                return "DELETE FROM event_data WHERE time < ?";
            }
        };
    }

    @Override
    public void deleteEvents(List<EventDataEntity> list) {
        // Blocking work is refused when the calling thread is inside a suspending transaction.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Runs the delete once per entity. If any delete throws, setTransactionSuccessful is
            // skipped and endTransaction rolls back all of them; an empty list commits nothing.
            this.__deletionAdapterOfEventDataEntity.handleMultiple(list);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public List<EventDataEntity> getPriorityZeroEvents(List<String> userIds) {
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // With three ids the text becomes "... IN (?,?,?) AND priority=0 ORDER BY time". An empty
        // list gives "IN ()", which SQLite accepts and which matches no row.
        _stringBuilder.append("SELECT * FROM event_data WHERE userId IN (");
        int _inputSize = userIds.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") AND priority=0 ORDER BY time");
        String _sql = _stringBuilder.toString();
        int _argCount = 0 + _inputSize;
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        // SQLite bind indexes start at 1, so the first id goes to placeholder 1.
        int _argIndex = 1;
        for (String _item : userIds) {
            // A null id is bound as NULL; since userId IN (NULL) is never true under SQL
            // comparison rules, such an entry matches no row.
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            // Resolving indexes by name makes the mapping independent of column order in SELECT *,
            // and throws at once if a column is absent.
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
            int _cursorIndexOfEventData = CursorUtil.getColumnIndexOrThrow(_cursor, "eventData");
            // Rows come back in ascending time order, so the list's first element is the oldest
            // matching priority-0 event.
            List<EventDataEntity> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                EventDataEntity _item_1 = new EventDataEntity();
                _item_1.setId(_cursor.getLong(_cursorIndexOfId));
                _item_1.setTime(_cursor.getLong(_cursorIndexOfTime));
                String _tmpUserId;
                // userId and eventData may be NULL in the table, so each is checked before
                // reading; id, time and priority are read as primitives.
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                    _tmpUserId = null;
                } else {
                    _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                }
                _item_1.setUserId(_tmpUserId);
                _item_1.setPriority(_cursor.getInt(_cursorIndexOfPriority));
                String _tmpEventData;
                if (_cursor.isNull(_cursorIndexOfEventData)) {
                    _tmpEventData = null;
                } else {
                    _tmpEventData = _cursor.getString(_cursorIndexOfEventData);
                }
                _item_1.setEventData(_tmpEventData);
                _result.add(_item_1);
            }
            return _result;
        } finally {
            // Closing the cursor and releasing the statement return both resources whether the
            // loop finished or threw.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public int countEventsByUserIds(List<String> userIds) {
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // COUNT(id) counts rows with a non-null id in the matching set; the IN list is built the
        // same way as in the row queries.
        _stringBuilder.append("SELECT COUNT(id) FROM event_data WHERE userId IN (");
        int _inputSize = userIds.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        String _sql = _stringBuilder.toString();
        int _argCount = 0 + _inputSize;
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (String _item : userIds) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            int _result;
            // An aggregate without GROUP BY returns exactly one row, so the 0 branch covers only a
            // cursor with no first row.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void deleteExpiredEvents(long time) {
        this.__db.assertNotSuspendingTransaction();
        // The shared statement is acquired before binding so that concurrent callers do not bind
        // into the same instance.
        SupportSQLiteStatement _stmt = this.__preparedStmtOfClearExpiredData.acquire();
        // For time 1000, a row at 999 is deleted and a row at 1000 stays.
        _stmt.bindLong(1, time);
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            // Released after the transaction ends so the statement can be reused by the next call
            // even when the delete throws.
            this.__preparedStmtOfClearExpiredData.release(_stmt);
        }
    }

    @Override
    public void insertEvent(EventDataEntity entity) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Insert and commit share one transaction; an exception skips setTransactionSuccessful
            // and the insert is rolled back.
            this.__insertionAdapterOfEventDataEntity.insert(entity);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public List<EventDataEntity> getPriorityOneEvents(List<String> userIds) {
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT * FROM event_data WHERE userId IN (");
        int _inputSize = userIds.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        // Same shape as the priority-0 list query, differing only in the priority filter value.
        _stringBuilder.append(") AND priority=1 ORDER BY time");
        String _sql = _stringBuilder.toString();
        int _argCount = 0 + _inputSize;
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (String _item : userIds) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
            int _cursorIndexOfEventData = CursorUtil.getColumnIndexOrThrow(_cursor, "eventData");
            List<EventDataEntity> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                EventDataEntity _item_1 = new EventDataEntity();
                _item_1.setId(_cursor.getLong(_cursorIndexOfId));
                _item_1.setTime(_cursor.getLong(_cursorIndexOfTime));
                String _tmpUserId;
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                    _tmpUserId = null;
                } else {
                    _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                }
                _item_1.setUserId(_tmpUserId);
                _item_1.setPriority(_cursor.getInt(_cursorIndexOfPriority));
                String _tmpEventData;
                if (_cursor.isNull(_cursorIndexOfEventData)) {
                    _tmpEventData = null;
                } else {
                    _tmpEventData = _cursor.getString(_cursorIndexOfEventData);
                }
                _item_1.setEventData(_tmpEventData);
                _result.add(_item_1);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public int countPriorityOneEvents(List<String> userIds) {
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT COUNT(id) FROM event_data WHERE userId IN (");
        int _inputSize = userIds.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        // Counts only priority-1 rows, matching the rows getPriorityOneEvents would return for the
        // same ids.
        _stringBuilder.append(") AND priority=1");
        String _sql = _stringBuilder.toString();
        int _argCount = 0 + _inputSize;
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (String _item : userIds) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            int _result;
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<EventDataEntity> getPriorityZeroEventsLimited(List<String> userIds, int count) {
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT * FROM event_data WHERE userId IN (");
        int _inputSize = userIds.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        // The row cap is a bound parameter placed after all id placeholders, not text appended
        // into the SQL.
        _stringBuilder.append(") AND priority=0 ORDER BY time LIMIT ");
        _stringBuilder.append("?");
        String _sql = _stringBuilder.toString();
        // With two ids, placeholders 1 and 2 take the ids and placeholder 3 takes the cap, so
        // argCount is 3.
        int _argCount = 1 + _inputSize;
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (String _item : userIds) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // argCount is the last placeholder index, which is where the LIMIT value goes. A count of
        // 0 returns no rows, and a negative count means no limit in SQLite.
        _statement.bindLong(_argCount, count);
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
            int _cursorIndexOfEventData = CursorUtil.getColumnIndexOrThrow(_cursor, "eventData");
            List<EventDataEntity> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                EventDataEntity _item_1 = new EventDataEntity();
                _item_1.setId(_cursor.getLong(_cursorIndexOfId));
                _item_1.setTime(_cursor.getLong(_cursorIndexOfTime));
                String _tmpUserId;
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                    _tmpUserId = null;
                } else {
                    _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                }
                _item_1.setUserId(_tmpUserId);
                _item_1.setPriority(_cursor.getInt(_cursorIndexOfPriority));
                String _tmpEventData;
                if (_cursor.isNull(_cursorIndexOfEventData)) {
                    _tmpEventData = null;
                } else {
                    _tmpEventData = _cursor.getString(_cursorIndexOfEventData);
                }
                _item_1.setEventData(_tmpEventData);
                _result.add(_item_1);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns an empty list because every column maps directly to a long, int or String without a
     * type converter.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
