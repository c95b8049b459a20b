/*
 * Stores and queries PowerScheduleInterval rows through Room, on top of the logic inherited from
 * PowerScheduleIntervalDao. The constructor builds insert, delete-by-id and update-by-id adapters.
 * On the way in, the interval type and weekday enums pass through their converters to strings, and
 * on the way out they pass back, so query arguments must use the same converters to match stored
 * values. Writes run inside transactions, and the public insert and insertOrUpdate variants wrap
 * the inherited logic in one. Most reads are Flowables that re-query after table changes;
 * getSyncableData returns id and modification pairs once, and delete(List) removes rows by id.
 */
package com.garleno.cloud.db.dao;

import android.database.Cursor;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.garleno.cloud.consts.ScheduleIntervalType;
import com.garleno.cloud.consts.WeekDay;
import com.garleno.cloud.db.InsertOrUpdateStatus;
import com.garleno.cloud.db.converter.ScheduleIntervalTypeConverter;
import com.garleno.cloud.db.converter.WeekDayConverter;
import com.garleno.cloud.db.entity.PowerScheduleInterval;
import com.garleno.cloud.db.entity.helpers.SyncableData;
import io.reactivex.Flowable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PowerScheduleIntervalDao_Impl extends PowerScheduleIntervalDao {
  // Database shared by the adapters and queries; its transaction calls bracket each write below.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PowerScheduleInterval> __insertionAdapterOfPowerScheduleInterval;

  // Turns ScheduleIntervalType into its stored string and back. The same instance serves entity
  // binding, query arguments and row mapping, which keeps all three consistent.
  private final ScheduleIntervalTypeConverter __scheduleIntervalTypeConverter = new ScheduleIntervalTypeConverter();

  // Turns WeekDay into its stored string and back, for the day_of_week column and for the weekday
  // query arguments.
  private final WeekDayConverter __weekDayConverter = new WeekDayConverter();

  private final EntityDeletionOrUpdateAdapter<PowerScheduleInterval> __deletionAdapterOfPowerScheduleInterval;

  private final EntityDeletionOrUpdateAdapter<PowerScheduleInterval> __updateAdapterOfPowerScheduleInterval;

  public PowerScheduleIntervalDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPowerScheduleInterval = new EntityInsertionAdapter<PowerScheduleInterval>(__db) {
      @Override
      public String createQuery() {
        // The string id is bound exactly as given, with no nullif step. A row whose values break a
        // uniqueness constraint is skipped by OR IGNORE instead of raising an error.
        return "INSERT OR IGNORE INTO `PowerScheduleInterval` (`id`,`device_id`,`template_internal_name`,`type`,`day_of_week`,`start_time_in_minutes`,`end_time_in_minutes`,`last_modified_date`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PowerScheduleInterval value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getDeviceId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDeviceId());
        }
        if (value.getTemplateInternalName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTemplateInternalName());
        }
        // The enum is stored as whatever string the converter returns, and a null result stores
        // NULL. Changing the converter changes the stored form and breaks matches against rows
        // written before the change.
        final String _tmp = __scheduleIntervalTypeConverter.fromScheduleIntervalTypeTarget(value.getType());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        // The weekday is converted the same way as in the queries, so values written here are
        // found by getByDeviceAndTemplateAndWeekday.
        final String _tmp_1 = __weekDayConverter.fromWeekDay(value.getDayOfWeek());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
        // The minute values are nullable Longs. The null check must come first because bindLong
        // takes a primitive, and unboxing null would throw.
        if (value.getStartTimeInMinutes() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getStartTimeInMinutes());
        }
        if (value.getEndTimeInMinutes() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getEndTimeInMinutes());
        }
        // last_modified_date is kept as a plain string, exactly as the entity holds it;
        // getSyncableData reads it back unchanged.
        if (value.getLastModifiedDate() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLastModifiedDate());
        }
      }
    };
    this.__deletionAdapterOfPowerScheduleInterval = new EntityDeletionOrUpdateAdapter<PowerScheduleInterval>(__db) {
      @Override
      public String createQuery() {
        // Deletes by id alone; the other fields of the passed entity are ignored.
        return "DELETE FROM `PowerScheduleInterval` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PowerScheduleInterval value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfPowerScheduleInterval = new EntityDeletionOrUpdateAdapter<PowerScheduleInterval>(__db) {
      @Override
      public String createQuery() {
        // Every column, id included, is rewritten, and WHERE matches the same id. OR ABORT throws
        // and undoes this statement if a constraint fails.
        return "UPDATE OR ABORT `PowerScheduleInterval` SET `id` = ?,`device_id` = ?,`template_internal_name` = ?,`type` = ?,`day_of_week` = ?,`start_time_in_minutes` = ?,`end_time_in_minutes` = ?,`last_modified_date` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PowerScheduleInterval value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getDeviceId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDeviceId());
        }
        if (value.getTemplateInternalName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTemplateInternalName());
        }
        final String _tmp = __scheduleIntervalTypeConverter.fromScheduleIntervalTypeTarget(value.getType());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        final String _tmp_1 = __weekDayConverter.fromWeekDay(value.getDayOfWeek());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
        if (value.getStartTimeInMinutes() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getStartTimeInMinutes());
        }
        if (value.getEndTimeInMinutes() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getEndTimeInMinutes());
        }
        if (value.getLastModifiedDate() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLastModifiedDate());
        }
        // The ninth placeholder is the WHERE id. Because SET id uses the same value, the row keeps
        // its key.
        if (value.getId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getId());
        }
      }
    };
  }

  @Override
  protected long insertInternal(final PowerScheduleInterval obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // This is the single-row write the inherited insert logic relies on. It returns the row id
      // SQLite reports, or -1 when OR IGNORE skipped the row.
      long _result = __insertionAdapterOfPowerScheduleInterval.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  protected List<Long> insertInternal(final List<? extends PowerScheduleInterval> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one entry per input entity, in input order; each skipped entity contributes -1.
      List<Long> _result = __insertionAdapterOfPowerScheduleInterval.insertAndReturnIdsList(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final PowerScheduleInterval obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected-row count is dropped, so deleting an entity whose id is not stored does
      // nothing and reports nothing.
      __deletionAdapterOfPowerScheduleInterval.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final PowerScheduleInterval obj) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // Returns 1 when a row with this id was overwritten and 0 when none exists; no row is
      // inserted in the 0 case.
      _total +=__updateAdapterOfPowerScheduleInterval.handle(obj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final List<? extends PowerScheduleInterval> obj) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // Adds up the rows changed across the list; for example, three entities of which one is
      // missing give 2.
      _total +=__updateAdapterOfPowerScheduleInterval.handleMultiple(obj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final PowerScheduleInterval obj) {
    __db.beginTransaction();
    try {
      // Runs the inherited insert logic inside one transaction. An exception skips
      // setTransactionSuccessful, so endTransaction rolls everything back.
      long _result = PowerScheduleIntervalDao_Impl.super.insert(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insert(final List<? extends PowerScheduleInterval> obj) {
    __db.beginTransaction();
    try {
      List<Long> _result = PowerScheduleIntervalDao_Impl.super.insert(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertOrUpdate(final PowerScheduleInterval obj) {
    __db.beginTransaction();
    try {
      // Every statement the inherited insert-or-update logic issues commits together or not at
      // all.
      long _result = PowerScheduleIntervalDao_Impl.super.insertOrUpdate(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertOrUpdate(final List<? extends PowerScheduleInterval> obj) {
    __db.beginTransaction();
    try {
      List<Long> _result = PowerScheduleIntervalDao_Impl.super.insertOrUpdate(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public InsertOrUpdateStatus insertOrUpdateWithStatus(final PowerScheduleInterval obj) {
    __db.beginTransaction();
    try {
      // The status is produced by the inherited logic; this override only makes its steps atomic.
      InsertOrUpdateStatus _result = PowerScheduleIntervalDao_Impl.super.insertOrUpdateWithStatus(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<InsertOrUpdateStatus> insertOrUpdateWithStatus(
      final List<? extends PowerScheduleInterval> obj) {
    __db.beginTransaction();
    try {
      // The whole list is handled in one transaction, so a failure on any element undoes the
      // earlier elements as well.
      List<InsertOrUpdateStatus> _result = PowerScheduleIntervalDao_Impl.super.insertOrUpdateWithStatus(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Flowable<List<PowerScheduleInterval>> getByDeviceAndTemplateAndWeekday(
      final String deviceId, final String templateInternalName, final WeekDay weekDay) {
    // All three conditions must hold; for example, a row with the right device and template but
    // another weekday is excluded.
    final String _sql = "Select * from PowerScheduleInterval where device_id = ? and template_internal_name = ? and day_of_week = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // A null argument binds NULL, and = NULL matches no row, so a null device, template or weekday
    // yields an empty list.
    if (deviceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceId);
    }
    _argIndex = 2;
    if (templateInternalName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, templateInternalName);
    }
    _argIndex = 3;
    // The weekday goes through the same converter used at insert time, so the bound string equals
    // the stored one.
    final String _tmp = __weekDayConverter.fromWeekDay(weekDay);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    // Re-runs the query and emits a new list whenever the PowerScheduleInterval table is
    // invalidated.
    return RxRoom.createFlowable(__db, false, new String[]{"PowerScheduleInterval"}, new Callable<List<PowerScheduleInterval>>() {
      @Override
      public List<PowerScheduleInterval> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run. A missing column throws instead
          // of silently reading the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
          final int _cursorIndexOfTemplateInternalName = CursorUtil.getColumnIndexOrThrow(_cursor, "template_internal_name");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfDayOfWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "day_of_week");
          final int _cursorIndexOfStartTimeInMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time_in_minutes");
          final int _cursorIndexOfEndTimeInMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time_in_minutes");
          final int _cursorIndexOfLastModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "last_modified_date");
          // The list is sized to the row count up front, so it is not grown while the rows are
          // read.
          final List<PowerScheduleInterval> _result = new ArrayList<PowerScheduleInterval>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PowerScheduleInterval _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpDeviceId;
            if (_cursor.isNull(_cursorIndexOfDeviceId)) {
              _tmpDeviceId = null;
            } else {
              _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
            }
            final String _tmpTemplateInternalName;
            if (_cursor.isNull(_cursorIndexOfTemplateInternalName)) {
              _tmpTemplateInternalName = null;
            } else {
              _tmpTemplateInternalName = _cursor.getString(_cursorIndexOfTemplateInternalName);
            }
            final ScheduleIntervalType _tmpType;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfType);
            }
            // Reverses the stored string back into the enum; a NULL column reaches the converter
            // as null.
            _tmpType = __scheduleIntervalTypeConverter.toScheduleIntervalTypeTarget(_tmp_1);
            final WeekDay _tmpDayOfWeek;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfDayOfWeek)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfDayOfWeek);
            }
            _tmpDayOfWeek = __weekDayConverter.toWeekDay(_tmp_2);
            final Long _tmpStartTimeInMinutes;
            if (_cursor.isNull(_cursorIndexOfStartTimeInMinutes)) {
              _tmpStartTimeInMinutes = null;
            } else {
              // When the column is NULL the field stays null rather than becoming 0, so an unset
              // start time stays distinguishable from midnight.
              _tmpStartTimeInMinutes = _cursor.getLong(_cursorIndexOfStartTimeInMinutes);
            }
            final Long _tmpEndTimeInMinutes;
            if (_cursor.isNull(_cursorIndexOfEndTimeInMinutes)) {
              _tmpEndTimeInMinutes = null;
            } else {
              _tmpEndTimeInMinutes = _cursor.getLong(_cursorIndexOfEndTimeInMinutes);
            }
            final String _tmpLastModifiedDate;
            if (_cursor.isNull(_cursorIndexOfLastModifiedDate)) {
              _tmpLastModifiedDate = null;
            } else {
              _tmpLastModifiedDate = _cursor.getString(_cursorIndexOfLastModifiedDate);
            }
            // Every field goes through the constructor; unlike NotificationRead, there is no
            // separate id setter call.
            _item = new PowerScheduleInterval(_tmpId,_tmpDeviceId,_tmpTemplateInternalName,_tmpType,_tmpDayOfWeek,_tmpStartTimeInMinutes,_tmpEndTimeInMinutes,_tmpLastModifiedDate);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The bound query is reused across emissions, so it is released only when the callable is
        // collected.
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<List<PowerScheduleInterval>> getByDeviceAndTemplateAndWeekdayAndType(
      final String deviceId, final String templateInternalName, final WeekDay weekDay,
      final ScheduleIntervalType type) {
    // Narrows the weekday query with a type condition as well; all four arguments must match.
    final String _sql = "Select * from PowerScheduleInterval where device_id = ? and template_internal_name = ? and day_of_week = ? and type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (deviceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceId);
    }
    _argIndex = 2;
    if (templateInternalName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, templateInternalName);
    }
    _argIndex = 3;
    final String _tmp = __weekDayConverter.fromWeekDay(weekDay);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    _argIndex = 4;
    // The type is converted by the same converter used for the type column, so the bound string
    // matches the stored one; a null type binds NULL and yields an empty list.
    final String _tmp_1 = __scheduleIntervalTypeConverter.fromScheduleIntervalTypeTarget(type);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp_1);
    }
    // Emits again after any change to the table, not only after changes to rows that match the
    // filter.
    return RxRoom.createFlowable(__db, false, new String[]{"PowerScheduleInterval"}, new Callable<List<PowerScheduleInterval>>() {
      @Override
      public List<PowerScheduleInterval> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
          final int _cursorIndexOfTemplateInternalName = CursorUtil.getColumnIndexOrThrow(_cursor, "template_internal_name");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfDayOfWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "day_of_week");
          final int _cursorIndexOfStartTimeInMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time_in_minutes");
          final int _cursorIndexOfEndTimeInMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time_in_minutes");
          final int _cursorIndexOfLastModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "last_modified_date");
          final List<PowerScheduleInterval> _result = new ArrayList<PowerScheduleInterval>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PowerScheduleInterval _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpDeviceId;
            if (_cursor.isNull(_cursorIndexOfDeviceId)) {
              _tmpDeviceId = null;
            } else {
              _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
            }
            final String _tmpTemplateInternalName;
            if (_cursor.isNull(_cursorIndexOfTemplateInternalName)) {
              _tmpTemplateInternalName = null;
            } else {
              _tmpTemplateInternalName = _cursor.getString(_cursorIndexOfTemplateInternalName);
            }
            final ScheduleIntervalType _tmpType;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfType);
            }
            // The numbered temporaries only keep each local name distinct; the mapping is the same
            // as in the other queries.
            _tmpType = __scheduleIntervalTypeConverter.toScheduleIntervalTypeTarget(_tmp_2);
            final WeekDay _tmpDayOfWeek;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfDayOfWeek)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfDayOfWeek);
            }
            _tmpDayOfWeek = __weekDayConverter.toWeekDay(_tmp_3);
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
            final String _tmpLastModifiedDate;
            if (_cursor.isNull(_cursorIndexOfLastModifiedDate)) {
              _tmpLastModifiedDate = null;
            } else {
              _tmpLastModifiedDate = _cursor.getString(_cursorIndexOfLastModifiedDate);
            }
            _item = new PowerScheduleInterval(_tmpId,_tmpDeviceId,_tmpTemplateInternalName,_tmpType,_tmpDayOfWeek,_tmpStartTimeInMinutes,_tmpEndTimeInMinutes,_tmpLastModifiedDate);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releases the four-argument statement once the Flowable no longer holds the callable.
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<List<PowerScheduleInterval>> getByDevice(final String deviceId) {
    // Returns every interval for the device, whatever its template, weekday or type.
    final String _sql = "Select * from PowerScheduleInterval where device_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (deviceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceId);
    }
    // Watches the same single table as the other reads, so a write to any interval triggers a new
    // emission.
    return RxRoom.createFlowable(__db, false, new String[]{"PowerScheduleInterval"}, new Callable<List<PowerScheduleInterval>>() {
      @Override
      public List<PowerScheduleInterval> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
          final int _cursorIndexOfTemplateInternalName = CursorUtil.getColumnIndexOrThrow(_cursor, "template_internal_name");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfDayOfWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "day_of_week");
          final int _cursorIndexOfStartTimeInMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time_in_minutes");
          final int _cursorIndexOfEndTimeInMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time_in_minutes");
          final int _cursorIndexOfLastModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "last_modified_date");
          final List<PowerScheduleInterval> _result = new ArrayList<PowerScheduleInterval>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PowerScheduleInterval _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpDeviceId;
            if (_cursor.isNull(_cursorIndexOfDeviceId)) {
              _tmpDeviceId = null;
            } else {
              _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
            }
            final String _tmpTemplateInternalName;
            if (_cursor.isNull(_cursorIndexOfTemplateInternalName)) {
              _tmpTemplateInternalName = null;
            } else {
              _tmpTemplateInternalName = _cursor.getString(_cursorIndexOfTemplateInternalName);
            }
            final ScheduleIntervalType _tmpType;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfType);
            }
            _tmpType = __scheduleIntervalTypeConverter.toScheduleIntervalTypeTarget(_tmp);
            final WeekDay _tmpDayOfWeek;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfDayOfWeek)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfDayOfWeek);
            }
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
            final String _tmpLastModifiedDate;
            if (_cursor.isNull(_cursorIndexOfLastModifiedDate)) {
              _tmpLastModifiedDate = null;
            } else {
              _tmpLastModifiedDate = _cursor.getString(_cursorIndexOfLastModifiedDate);
            }
            _item = new PowerScheduleInterval(_tmpId,_tmpDeviceId,_tmpTemplateInternalName,_tmpType,_tmpDayOfWeek,_tmpStartTimeInMinutes,_tmpEndTimeInMinutes,_tmpLastModifiedDate);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<List<PowerScheduleInterval>> getAll() {
    // With no filter, the statement is acquired with zero bind slots and nothing is bound.
    final String _sql = "Select * from PowerScheduleInterval";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Each emission is the full table, so the list grows with the stored intervals.
    return RxRoom.createFlowable(__db, false, new String[]{"PowerScheduleInterval"}, new Callable<List<PowerScheduleInterval>>() {
      @Override
      public List<PowerScheduleInterval> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
          final int _cursorIndexOfTemplateInternalName = CursorUtil.getColumnIndexOrThrow(_cursor, "template_internal_name");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfDayOfWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "day_of_week");
          final int _cursorIndexOfStartTimeInMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time_in_minutes");
          final int _cursorIndexOfEndTimeInMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time_in_minutes");
          final int _cursorIndexOfLastModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "last_modified_date");
          final List<PowerScheduleInterval> _result = new ArrayList<PowerScheduleInterval>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PowerScheduleInterval _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpDeviceId;
            if (_cursor.isNull(_cursorIndexOfDeviceId)) {
              _tmpDeviceId = null;
            } else {
              _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
            }
            final String _tmpTemplateInternalName;
            if (_cursor.isNull(_cursorIndexOfTemplateInternalName)) {
              _tmpTemplateInternalName = null;
            } else {
              _tmpTemplateInternalName = _cursor.getString(_cursorIndexOfTemplateInternalName);
            }
            final ScheduleIntervalType _tmpType;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfType);
            }
            _tmpType = __scheduleIntervalTypeConverter.toScheduleIntervalTypeTarget(_tmp);
            final WeekDay _tmpDayOfWeek;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfDayOfWeek)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfDayOfWeek);
            }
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
            final String _tmpLastModifiedDate;
            if (_cursor.isNull(_cursorIndexOfLastModifiedDate)) {
              _tmpLastModifiedDate = null;
            } else {
              _tmpLastModifiedDate = _cursor.getString(_cursorIndexOfLastModifiedDate);
            }
            _item = new PowerScheduleInterval(_tmpId,_tmpDeviceId,_tmpTemplateInternalName,_tmpType,_tmpDayOfWeek,_tmpStartTimeInMinutes,_tmpEndTimeInMinutes,_tmpLastModifiedDate);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released only when the callable is collected, as in the other Flowable reads.
        _statement.release();
      }
    });
  }

  @Override
  public List<SyncableData> getSyncableData() {
    // Selects only the two columns needed to compare local rows by id and modification value.
    final String _sql = "Select id, last_modified_date from PowerScheduleInterval";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Fixed indices are correct because the SELECT lists id first and last_modified_date second;
      // reordering that list requires changing these.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfLastModifiedDate = 1;
      final List<SyncableData> _result = new ArrayList<SyncableData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SyncableData _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpLastModifiedDate;
        if (_cursor.isNull(_cursorIndexOfLastModifiedDate)) {
          _tmpLastModifiedDate = null;
        } else {
          _tmpLastModifiedDate = _cursor.getString(_cursorIndexOfLastModifiedDate);
        }
        // Each pair is read as stored; null columns stay null in the result.
        _item = new SyncableData(_tmpId,_tmpLastModifiedDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // This is a one-shot read, so the statement is released right after the cursor closes.
      _statement.release();
    }
  }

  @Override
  public void delete(final List<String> ids) {
    __db.assertNotSuspendingTransaction();
    // The SQL is assembled per call because the number of placeholders depends on the list size.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("Delete from PowerScheduleInterval where id in (");
    final int _inputSize = ids.size();
    // Appends one placeholder per id; for example, three ids give "in (?,?,?)".
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Binds ids in list order starting at index 1, so the nth id fills the nth placeholder; a null
    // id binds NULL, which matches no row.
    for (String _item : ids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The delete runs in its own transaction, so either every listed row is removed or none is.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // The converters are created as fields of this class, so none have to be supplied from
    // outside.
    return Collections.emptyList();
  }
}
