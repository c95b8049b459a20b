/*
 * Persists thermostat schedule intervals in SQLite through Room: single and batch inserts,
 * updates, deletes by entity, by device, by device and weekday or by a set of devices, and a live
 * query by device and weekday. The constructor prepares one adapter or shared statement per write,
 * all bound to the same database, and each write method runs inside its own transaction that
 * commits only if no exception escapes. The public insert and insert-or-update variants run the
 * superclass logic inside one outer transaction. The day of week passes through the weekday
 * converter on every write, delete and query, so stored text and query parameters use the same
 * form.
 */
package com.garleno.cloud.db.dao;

import android.database.Cursor;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.garleno.cloud.consts.ScheduleIntervalType;
import com.garleno.cloud.consts.WeekDay;
import com.garleno.cloud.db.InsertOrUpdateStatus;
import com.garleno.cloud.db.converter.ScheduleIntervalTypeConverter;
import com.garleno.cloud.db.converter.WeekDayConverter;
import com.garleno.cloud.db.entity.ThermostatScheduleInterval;
import io.reactivex.Flowable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ThermostatScheduleIntervalDao_Impl extends ThermostatScheduleIntervalDao {
  // Database shared by every adapter, prepared statement and query below; it owns the transactions
  // that each method opens and closes.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ThermostatScheduleInterval> __insertionAdapterOfThermostatScheduleInterval;

  // Turns WeekDay values into the text stored in day_of_week and back again; the same instance
  // serves binding and cursor reading.
  private final WeekDayConverter __weekDayConverter = new WeekDayConverter();

  private final ScheduleIntervalTypeConverter __scheduleIntervalTypeConverter = new ScheduleIntervalTypeConverter();

  private final EntityDeletionOrUpdateAdapter<ThermostatScheduleInterval> __deletionAdapterOfThermostatScheduleInterval;

  private final EntityDeletionOrUpdateAdapter<ThermostatScheduleInterval> __updateAdapterOfThermostatScheduleInterval;

  // Reusable statement that must be acquired before binding and released after use, which
  // deleteByDeviceId does in its finally block.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByDeviceId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByDeviceAndWeekday;

  public ThermostatScheduleIntervalDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfThermostatScheduleInterval = new EntityInsertionAdapter<ThermostatScheduleInterval>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 goes through nullif and is written as NULL rather than a literal 0, so an
        // entity with an unset id gets a key from the table. OR IGNORE skips a conflicting row
        // instead of failing the batch.
        return "INSERT OR IGNORE INTO `ThermostatScheduleInterval` (`device_id`,`day_of_week`,`start_time_in_minutes`,`end_time_in_minutes`,`id`) VALUES (?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ThermostatScheduleInterval value) {
        // Nullable fields bind SQL NULL; the placeholder order 1 to 5 must match the column list
        // in the query above.
        if (value.getDeviceId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDeviceId());
        }
        final String _tmp = __weekDayConverter.fromWeekDay(value.getDayOfWeek());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        if (value.getStartTimeInMinutes() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getStartTimeInMinutes());
        }
        if (value.getEndTimeInMinutes() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getEndTimeInMinutes());
        }
        // The id is always bound as a number; the nullif in the SQL handles the 0 case, not this
        // code.
        stmt.bindLong(5, value.getId());
      }
    };
    this.__deletionAdapterOfThermostatScheduleInterval = new EntityDeletionOrUpdateAdapter<ThermostatScheduleInterval>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `ThermostatScheduleInterval` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ThermostatScheduleInterval value) {
        // Rows are matched only by id, so the other fields of the passed entity do not affect
        // which row is removed.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfThermostatScheduleInterval = new EntityDeletionOrUpdateAdapter<ThermostatScheduleInterval>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `ThermostatScheduleInterval` SET `device_id` = ?,`day_of_week` = ?,`start_time_in_minutes` = ?,`end_time_in_minutes` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ThermostatScheduleInterval value) {
        if (value.getDeviceId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDeviceId());
        }
        final String _tmp = __weekDayConverter.fromWeekDay(value.getDayOfWeek());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        if (value.getStartTimeInMinutes() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getStartTimeInMinutes());
        }
        if (value.getEndTimeInMinutes() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getEndTimeInMinutes());
        }
        // Slot 5 rewrites id with its own value and slot 6 selects the row, so an update never
        // moves a row to a different key; an id with no row changes nothing.
        stmt.bindLong(5, value.getId());
        stmt.bindLong(6, value.getId());
      }
    };
    this.__preparedStmtOfDeleteByDeviceId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ThermostatScheduleInterval WHERE device_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByDeviceAndWeekday = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ThermostatScheduleInterval WHERE device_id = ? AND day_of_week = ?";
        return _query;
      }
    };
  }

  @Override
  protected long insertInternal(final ThermostatScheduleInterval obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row id, or -1 when OR IGNORE skipped the row because of a conflict.
      long _result = __insertionAdapterOfThermostatScheduleInterval.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  protected List<Long> insertInternal(final List<? extends ThermostatScheduleInterval> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Ids come back in input order, one per entity, with -1 for each ignored row; the whole
      // batch commits or rolls back together.
      List<Long> _result = __insertionAdapterOfThermostatScheduleInterval.insertAndReturnIdsList(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ThermostatScheduleInterval obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deleting an id that has no row is not an error; nothing changes.
      __deletionAdapterOfThermostatScheduleInterval.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final ThermostatScheduleInterval obj) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // Adds the count of rows changed: 1 when the id exists, 0 otherwise. OR ABORT rolls back
      // this statement if a constraint fails.
      _total +=__updateAdapterOfThermostatScheduleInterval.handle(obj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final List<? extends ThermostatScheduleInterval> obj) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // The total is the sum over the list; for example three entities where one id is missing
      // give 2.
      _total +=__updateAdapterOfThermostatScheduleInterval.handleMultiple(obj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final ThermostatScheduleInterval obj) {
    // Opens an outer transaction so that all work done by the superclass insert either commits as
    // one unit or, on an exception, rolls back entirely.
    __db.beginTransaction();
    try {
      long _result = ThermostatScheduleIntervalDao_Impl.super.insert(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insert(final List<? extends ThermostatScheduleInterval> obj) {
    __db.beginTransaction();
    try {
      List<Long> _result = ThermostatScheduleIntervalDao_Impl.super.insert(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertOrUpdate(final ThermostatScheduleInterval obj) {
    // Same outer transaction wrapping as insert; the result is whatever the superclass returns,
    // and it is returned only after the commit is marked.
    __db.beginTransaction();
    try {
      long _result = ThermostatScheduleIntervalDao_Impl.super.insertOrUpdate(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertOrUpdate(final List<? extends ThermostatScheduleInterval> obj) {
    __db.beginTransaction();
    try {
      List<Long> _result = ThermostatScheduleIntervalDao_Impl.super.insertOrUpdate(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public InsertOrUpdateStatus insertOrUpdateWithStatus(final ThermostatScheduleInterval obj) {
    // The status object comes from the superclass; the transaction only makes the work behind it
    // atomic.
    __db.beginTransaction();
    try {
      InsertOrUpdateStatus _result = ThermostatScheduleIntervalDao_Impl.super.insertOrUpdateWithStatus(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<InsertOrUpdateStatus> insertOrUpdateWithStatus(
      final List<? extends ThermostatScheduleInterval> obj) {
    // One transaction covers the whole list, so a failure part-way leaves no entity in the list
    // written.
    __db.beginTransaction();
    try {
      List<InsertOrUpdateStatus> _result = ThermostatScheduleIntervalDao_Impl.super.insertOrUpdateWithStatus(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByDeviceId(final String deviceId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByDeviceId.acquire();
    int _argIndex = 1;
    // A null deviceId binds NULL, and device_id = NULL is never true in SQL, so the call deletes
    // nothing.
    if (deviceId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, deviceId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing after the transaction ends returns the statement for reuse, even if execution
      // threw.
      __preparedStmtOfDeleteByDeviceId.release(_stmt);
    }
  }

  @Override
  public void deleteByDeviceAndWeekday(final String deviceId, final WeekDay weekDay) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByDeviceAndWeekday.acquire();
    int _argIndex = 1;
    if (deviceId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, deviceId);
    }
    _argIndex = 2;
    // A null weekday, or one the converter maps to null, binds NULL and so matches no row.
    final String _tmp = __weekDayConverter.fromWeekDay(weekDay);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByDeviceAndWeekday.release(_stmt);
    }
  }

  @Override
  public Flowable<List<ThermostatScheduleInterval>> getByDeviceAndWeekday(final String deviceId,
      final WeekDay weekDay) {
    final String _sql = "SELECT * FROM ThermostatScheduleInterval WHERE device_id = ? AND day_of_week = ?";
    // The query holds two bind slots; both are filled here once, and the Flowable reuses them on
    // every re-run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (deviceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceId);
    }
    _argIndex = 2;
    final String _tmp = __weekDayConverter.fromWeekDay(weekDay);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    // The Flowable runs the callable once on subscribe and again each time the
    // ThermostatScheduleInterval table is invalidated by a write, emitting a fresh list each time;
    // false means the query is not wrapped in a transaction.
    return RxRoom.createFlowable(__db, false, new String[]{"ThermostatScheduleInterval"}, new Callable<List<ThermostatScheduleInterval>>() {
      @Override
      public List<ThermostatScheduleInterval> call() throws Exception {
        // Each run opens a new cursor over the same bound statement and closes it in finally, so
        // repeated emissions do not leak cursors.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name, which keeps the mapping correct whatever order
          // SELECT * returns; a missing column throws.
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
          final int _cursorIndexOfDayOfWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "day_of_week");
          final int _cursorIndexOfStartTimeInMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time_in_minutes");
          final int _cursorIndexOfEndTimeInMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time_in_minutes");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          // Presizing to the row count avoids regrowth; an empty result gives an empty list, not
          // null.
          final List<ThermostatScheduleInterval> _result = new ArrayList<ThermostatScheduleInterval>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ThermostatScheduleInterval _item;
            final String _tmpDeviceId;
            if (_cursor.isNull(_cursorIndexOfDeviceId)) {
              _tmpDeviceId = null;
            } else {
              _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
            }
            final WeekDay _tmpDayOfWeek;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfDayOfWeek)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfDayOfWeek);
            }
            // The converter receives null when the column is NULL and decides what WeekDay, if
            // any, that becomes.
            _tmpDayOfWeek = __weekDayConverter.toWeekDay(_tmp_1);
            final Long _tmpStartTimeInMinutes;
            if (_cursor.isNull(_cursorIndexOfStartTimeInMinutes)) {
              _tmpStartTimeInMinutes = null;
            } else {
              _tmpStartTimeInMinutes = _cursor.getLong(_cursorIndexOfStartTimeInMinutes);
            }
            final Long _tmpEndTimeInMinutes;
            if (_cursor.isNull(_cursorIndexOfEndTimeInMinutes)) {
              _tmpEndTimeInMinutes = null;
            } else {
              _tmpEndTimeInMinutes = _cursor.getLong(_cursorIndexOfEndTimeInMinutes);
            }
            // The constructor takes only the four data fields; the key is read separately and set
            // afterwards.
            _item = new ThermostatScheduleInterval(_tmpDeviceId,_tmpDayOfWeek,_tmpStartTimeInMinutes,_tmpEndTimeInMinutes);
            final int _tmpId;
            // id is read as an int; an id column that is NULL reads as 0 here.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is handed back only when the callable is garbage collected, since later
        // emissions still need it.
        _statement.release();
      }
    });
  }

  @Override
  public void deleteByDevicesIds(final Collection<String> devicesIds) {
    __db.assertNotSuspendingTransaction();
    // The IN list gets one placeholder per id, so the SQL text changes with the collection size
    // and is compiled on each call rather than shared. For example, two ids give IN (?,?).
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM ThermostatScheduleInterval WHERE device_id IN (");
    // devicesIds must not be null; size() is called on it without a check. An empty collection
    // yields IN (), which matches no rows.
    final int _inputSize = devicesIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Placeholders are filled in iteration order starting at 1; a null element binds NULL, which
    // matches no row.
    for (String _item : devicesIds) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // This DAO declares no extra type converters to be supplied by the database; the list is
    // always empty.
    return Collections.emptyList();
  }
}
