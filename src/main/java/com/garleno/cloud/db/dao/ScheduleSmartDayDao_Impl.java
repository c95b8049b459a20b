/*
 * Stores and reads ScheduleSmartDay rows in a Room SQLite table whose columns are device_id,
 * template_internal_name, day_of_week, on_hours, off_hours, on_enabled, off_enabled and id. The
 * constructor builds the write adapters and one shared delete statement against the given
 * RoomDatabase. Each write opens a transaction and marks it successful only after the statement
 * returns, so an exception rolls it back. The higher-level insert, insertOrUpdate and per-device
 * replacement methods wrap the parent class's logic in one transaction. Reads return RxJava
 * Flowables that rerun their query whenever the table changes, rebuilding entities with
 * WeekDayConverter and mapping 0/1 integers back to booleans.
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

import com.garleno.cloud.consts.WeekDay;
import com.garleno.cloud.db.InsertOrUpdateStatus;
import com.garleno.cloud.db.converter.WeekDayConverter;
import com.garleno.cloud.db.entity.ScheduleSmartDay;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * Concrete DAO that backs every abstract query and write of ScheduleSmartDayDao with prepared SQL
 * on a single RoomDatabase.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ScheduleSmartDayDao_Impl extends ScheduleSmartDayDao {
  // Shared database handle; every transaction, compiled statement and change-tracked query in this
  // class goes through it.
  private final RoomDatabase __db;

  // Writes with INSERT OR IGNORE, so a row that hits a constraint such as an existing id is
  // skipped rather than replacing the stored row.
  private final EntityInsertionAdapter<ScheduleSmartDay> __insertionAdapterOfScheduleSmartDay;

  // Deletes by primary key only; the other entity fields are ignored when matching.
  private final EntityDeletionOrUpdateAdapter<ScheduleSmartDay> __deletionAdapterOfScheduleSmartDay;

  // Rewrites every column of the row whose id matches the entity's id.
  private final EntityDeletionOrUpdateAdapter<ScheduleSmartDay> __updateAdapterOfScheduleSmartDay;

  // Reused statement for deleteByDeviceId; it must be acquired before binding and released
  // afterwards so later calls can get it again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByDeviceId;

  // One converter instance serves both binding on writes and decoding on reads, so a day is stored
  // and compared in the same text form.
  private final WeekDayConverter __weekDayConverter = new WeekDayConverter();

  public ScheduleSmartDayDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The adapters are created once per DAO; each one's SQL comes from createQuery and its
    // parameters come from bind for each entity.
    this.__insertionAdapterOfScheduleSmartDay = new EntityInsertionAdapter<ScheduleSmartDay>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a fresh row id: an entity
        // with id 0 gets the next id, while one with id 7 is stored as 7, or ignored if row 7
        // already exists.
        return "INSERT OR IGNORE INTO `ScheduleSmartDay` (`device_id`,`template_internal_name`,`day_of_week`,`on_hours`,`off_hours`,`on_enabled`,`off_enabled`,`id`) VALUES (?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ScheduleSmartDay value) {
        // Placeholders are numbered in the column order of the INSERT text, so reordering columns
        // means renumbering every bind below.
        if (value.getDeviceId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDeviceId());
        }
        if (value.getTemplateInternalName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTemplateInternalName());
        }
        // The week day is stored as the converter's string; a null from the converter is stored as
        // SQL NULL.
        final String _tmp = __weekDayConverter.fromWeekDay(value.getDayOfWeek());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        // Hours are boxed values, so they are checked for null before binding to avoid an unboxing
        // failure and to keep "unset" distinct from 0.
        if (value.getOnHours() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getOnHours());
        }
        if (value.getOffHours() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getOffHours());
        }
        // Three-state flag encoding: true becomes 1, false becomes 0 and null becomes SQL NULL;
        // the read paths reverse this with a nonzero test.
        final Integer _tmp_1 = value.getOnEnabled() == null ? null : (value.getOnEnabled() ? 1 : 0);
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_1);
        }
        final Integer _tmp_2 = value.getOffEnabled() == null ? null : (value.getOffEnabled() ? 1 : 0);
        if (_tmp_2 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_2);
        }
        // The id is always bound as a number, and the nullif in the query decides whether it is
        // used or auto-assigned.
        stmt.bindLong(8, value.getId());
      }
    };
    this.__deletionAdapterOfScheduleSmartDay = new EntityDeletionOrUpdateAdapter<ScheduleSmartDay>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `ScheduleSmartDay` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ScheduleSmartDay value) {
        // Only the id is bound, matching the single placeholder in the DELETE.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfScheduleSmartDay = new EntityDeletionOrUpdateAdapter<ScheduleSmartDay>(__db) {
      @Override
      public String createQuery() {
        // The WHERE on id picks the row, and OR IGNORE means a constraint conflict skips the
        // update, which then counts as zero changed rows.
        return "UPDATE OR IGNORE `ScheduleSmartDay` SET `device_id` = ?,`template_internal_name` = ?,`day_of_week` = ?,`on_hours` = ?,`off_hours` = ?,`on_enabled` = ?,`off_enabled` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ScheduleSmartDay value) {
        if (value.getDeviceId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDeviceId());
        }
        if (value.getTemplateInternalName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTemplateInternalName());
        }
        final String _tmp = __weekDayConverter.fromWeekDay(value.getDayOfWeek());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        if (value.getOnHours() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getOnHours());
        }
        if (value.getOffHours() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getOffHours());
        }
        final Integer _tmp_1 = value.getOnEnabled() == null ? null : (value.getOnEnabled() ? 1 : 0);
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_1);
        }
        final Integer _tmp_2 = value.getOffEnabled() == null ? null : (value.getOffEnabled() ? 1 : 0);
        if (_tmp_2 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_2);
        }
        // Placeholder 8 sets the id column and placeholder 9 selects the row, and both take the
        // same value, so an update never moves a row to a different id.
        stmt.bindLong(8, value.getId());
        stmt.bindLong(9, value.getId());
      }
    };
    this.__preparedStmtOfDeleteByDeviceId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches with '=', so a null device id binds NULL and matches no rows, because NULL =
        // NULL is not true in SQL.
        final String _query = "DELETE from ScheduleSmartDay where device_id = ?";
        return _query;
      }
    };
  }

  @Override
  protected long insertInternal(final ScheduleSmartDay entity) {
    // Refuses to run while a suspending transaction is active on this thread, before any blocking
    // work starts.
    __db.assertNotSuspendingTransaction();
    // If the adapter throws, setTransactionSuccessful is skipped and endTransaction in the finally
    // block rolls the write back.
    __db.beginTransaction();
    try {
      // Returns the new row id, or -1 when SQLite ignored the row under OR IGNORE.
      long _result = __insertionAdapterOfScheduleSmartDay.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  protected List<Long> insertInternal(final List<? extends ScheduleSmartDay> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Ids come back in the same order as the input list, with -1 at each position whose row was
      // ignored.
      List<Long> _result = __insertionAdapterOfScheduleSmartDay.insertAndReturnIdsList(entities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ScheduleSmartDay entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of deleted rows is not returned; deleting an entity whose id has no row still
      // commits without error.
      __deletionAdapterOfScheduleSmartDay.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final ScheduleSmartDay entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // The total is 1 when a row with that id was changed, and 0 when there is no such row or the
      // update was ignored.
      _total += __updateAdapterOfScheduleSmartDay.handle(entity);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final List<? extends ScheduleSmartDay> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // handleMultiple runs the update once per entity and sums the changed-row counts; for
      // example, three entities of which one has no stored row give 2.
      _total += __updateAdapterOfScheduleSmartDay.handleMultiple(entities);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final ScheduleSmartDay obj) {
    // These overrides add only a transaction around the parent implementation, so any reads and
    // writes it makes commit or roll back together; a call made inside an outer transaction nests
    // into it.
    long __result = 0;
    __db.beginTransaction();
    try {
      __result = super.insert(obj);
      __db.setTransactionSuccessful();
      return __result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insert(final List<? extends ScheduleSmartDay> obj) {
    List<Long> __result = null;
    __db.beginTransaction();
    try {
      __result = super.insert(obj);
      __db.setTransactionSuccessful();
      return __result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertOrUpdate(final ScheduleSmartDay obj) {
    long __result = 0;
    __db.beginTransaction();
    try {
      // The parent's result is returned only after the transaction is marked successful; an
      // exception skips that and rolls back.
      __result = super.insertOrUpdate(obj);
      __db.setTransactionSuccessful();
      return __result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertOrUpdate(final List<? extends ScheduleSmartDay> obj) {
    List<Long> __result = null;
    __db.beginTransaction();
    try {
      __result = super.insertOrUpdate(obj);
      __db.setTransactionSuccessful();
      return __result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public InsertOrUpdateStatus insertOrUpdateWithStatus(final ScheduleSmartDay obj) {
    InsertOrUpdateStatus __result = null;
    __db.beginTransaction();
    try {
      // Same wrapping as insertOrUpdate, but the parent reports a status value for each entity
      // instead of a row id.
      __result = super.insertOrUpdateWithStatus(obj);
      __db.setTransactionSuccessful();
      return __result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<InsertOrUpdateStatus> insertOrUpdateWithStatus(final List<? extends ScheduleSmartDay> obj) {
    List<InsertOrUpdateStatus> __result = null;
    __db.beginTransaction();
    try {
      __result = super.insertOrUpdateWithStatus(obj);
      __db.setTransactionSuccessful();
      return __result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateDevicesScheduleSmartDay(final Map<String, ? extends List<? extends ScheduleSmartDay>> deviceIdToNewScheduleSmartDay) {
    __db.beginTransaction();
    try {
      // The whole replacement across all devices in the map runs as one transaction, so concurrent
      // readers see either none of it or all of it.
      super.updateDevicesScheduleSmartDay(deviceIdToNewScheduleSmartDay);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByDeviceId(final String deviceId) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is bound before the transaction starts; the release in the finally
    // block returns it even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByDeviceId.acquire();
    int _argIndex = 1;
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
      __preparedStmtOfDeleteByDeviceId.release(_stmt);
    }
  }

  @Override
  public Flowable<List<ScheduleSmartDay>> getByDeviceAndTemplate(final String deviceId,
      final String templateInternalName) {
    // Both filters must match; a null argument binds NULL and yields an empty list for the reason
    // given on the equality delete.
    final String _sql = "SELECT * from ScheduleSmartDay where device_id = ? and template_internal_name = ?";
    // Borrows a pooled query object sized for two arguments; it stays bound for the life of the
    // Flowable and is released in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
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
    // The table name tells Room which table to watch. Any change to ScheduleSmartDay, even for
    // another device, reruns call() and emits a new list. The false argument means the query does
    // not run inside a transaction.
    return RxRoom.createFlowable(__db, false, new String[]{"ScheduleSmartDay"}, new Callable<List<ScheduleSmartDay>>() {
      @Override
      public List<ScheduleSmartDay> call() throws Exception {
        // The cursor is closed in the finally block, so a mapping failure does not leak it.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are resolved once by name from the SELECT * result, and the lookup
          // throws if the table lacks a column the entity needs.
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
          final int _cursorIndexOfTemplateInternalName = CursorUtil.getColumnIndexOrThrow(_cursor, "template_internal_name");
          final int _cursorIndexOfDayOfWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "day_of_week");
          final int _cursorIndexOfOnHours = CursorUtil.getColumnIndexOrThrow(_cursor, "on_hours");
          final int _cursorIndexOfOffHours = CursorUtil.getColumnIndexOrThrow(_cursor, "off_hours");
          final int _cursorIndexOfOnEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "on_enabled");
          final int _cursorIndexOfOffEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "off_enabled");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          // The list is sized to the row count, so a query with no matches emits an empty list
          // rather than null.
          final List<ScheduleSmartDay> _result = new ArrayList<ScheduleSmartDay>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ScheduleSmartDay _item;
            _item = new ScheduleSmartDay();
            final String _tmpDeviceId;
            if (_cursor.isNull(_cursorIndexOfDeviceId)) {
              _tmpDeviceId = null;
            } else {
              _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
            }
            _item.setDeviceId(_tmpDeviceId);
            final String _tmpTemplateInternalName;
            if (_cursor.isNull(_cursorIndexOfTemplateInternalName)) {
              _tmpTemplateInternalName = null;
            } else {
              _tmpTemplateInternalName = _cursor.getString(_cursorIndexOfTemplateInternalName);
            }
            _item.setTemplateInternalName(_tmpTemplateInternalName);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfDayOfWeek)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfDayOfWeek);
            }
            // The stored string goes back through the same converter, null included, so the day
            // round-trips in the form it was written.
            _item.setDayOfWeek(__weekDayConverter.toWeekDay(_tmp));
            final Integer _tmpOnHours;
            if (_cursor.isNull(_cursorIndexOfOnHours)) {
              _tmpOnHours = null;
            } else {
              _tmpOnHours = _cursor.getInt(_cursorIndexOfOnHours);
            }
            _item.setOnHours(_tmpOnHours);
            final Integer _tmpOffHours;
            if (_cursor.isNull(_cursorIndexOfOffHours)) {
              _tmpOffHours = null;
            } else {
              _tmpOffHours = _cursor.getInt(_cursorIndexOfOffHours);
            }
            _item.setOffHours(_tmpOffHours);
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfOnEnabled)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfOnEnabled);
            }
            final Boolean _tmpOnEnabled;
            if(_tmp_1 == null) {
              _tmpOnEnabled = null;
            } else {
              // Any nonzero stored value reads as true; for example 2 gives true, 0 gives false
              // and NULL stays null.
              _tmpOnEnabled = _tmp_1 != 0;
            }
            _item.setOnEnabled(_tmpOnEnabled);
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfOffEnabled)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfOffEnabled);
            }
            final Boolean _tmpOffEnabled;
            if(_tmp_2 == null) {
              _tmpOffEnabled = null;
            } else {
              _tmpOffEnabled = _tmp_2 != 0;
            }
            _item.setOffEnabled(_tmpOffEnabled);
            // The id is read directly as an int, without the null check the other columns get.
            _item.setId(_cursor.getInt(_cursorIndexOfId));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The query object must outlive each single run because the Flowable may re-query many
        // times, so it is returned to the pool only when the callable is finalized.
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<List<ScheduleSmartDay>> getByDeviceAndTemplateAndWeekDay(final String deviceId,
      final String templateInternalName, final WeekDay weekDay) {
    // Same mapping as getByDeviceAndTemplate, narrowed to one day.
    final String _sql = "SELECT * from ScheduleSmartDay where device_id = ? and template_internal_name = ? and day_of_week = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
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
    // The day is encoded with the same converter used on writes, so the equality test compares
    // like with like.
    final String _tmp = __weekDayConverter.fromWeekDay(weekDay);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    return RxRoom.createFlowable(__db, false, new String[]{"ScheduleSmartDay"}, new Callable<List<ScheduleSmartDay>>() {
      @Override
      public List<ScheduleSmartDay> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
          final int _cursorIndexOfTemplateInternalName = CursorUtil.getColumnIndexOrThrow(_cursor, "template_internal_name");
          final int _cursorIndexOfDayOfWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "day_of_week");
          final int _cursorIndexOfOnHours = CursorUtil.getColumnIndexOrThrow(_cursor, "on_hours");
          final int _cursorIndexOfOffHours = CursorUtil.getColumnIndexOrThrow(_cursor, "off_hours");
          final int _cursorIndexOfOnEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "on_enabled");
          final int _cursorIndexOfOffEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "off_enabled");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final List<ScheduleSmartDay> _result = new ArrayList<ScheduleSmartDay>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ScheduleSmartDay _item;
            _item = new ScheduleSmartDay();
            final String _tmpDeviceId;
            if (_cursor.isNull(_cursorIndexOfDeviceId)) {
              _tmpDeviceId = null;
            } else {
              _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
            }
            _item.setDeviceId(_tmpDeviceId);
            final String _tmpTemplateInternalName;
            if (_cursor.isNull(_cursorIndexOfTemplateInternalName)) {
              _tmpTemplateInternalName = null;
            } else {
              _tmpTemplateInternalName = _cursor.getString(_cursorIndexOfTemplateInternalName);
            }
            _item.setTemplateInternalName(_tmpTemplateInternalName);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfDayOfWeek)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfDayOfWeek);
            }
            _item.setDayOfWeek(__weekDayConverter.toWeekDay(_tmp_1));
            final Integer _tmpOnHours;
            if (_cursor.isNull(_cursorIndexOfOnHours)) {
              _tmpOnHours = null;
            } else {
              _tmpOnHours = _cursor.getInt(_cursorIndexOfOnHours);
            }
            _item.setOnHours(_tmpOnHours);
            final Integer _tmpOffHours;
            if (_cursor.isNull(_cursorIndexOfOffHours)) {
              _tmpOffHours = null;
            } else {
              _tmpOffHours = _cursor.getInt(_cursorIndexOfOffHours);
            }
            _item.setOffHours(_tmpOffHours);
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfOnEnabled)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfOnEnabled);
            }
            final Boolean _tmpOnEnabled;
            if(_tmp_2 == null) {
              _tmpOnEnabled = null;
            } else {
              _tmpOnEnabled = _tmp_2 != 0;
            }
            _item.setOnEnabled(_tmpOnEnabled);
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfOffEnabled)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfOffEnabled);
            }
            final Boolean _tmpOffEnabled;
            if(_tmp_3 == null) {
              _tmpOffEnabled = null;
            } else {
              _tmpOffEnabled = _tmp_3 != 0;
            }
            _item.setOffEnabled(_tmpOffEnabled);
            _item.setId(_cursor.getInt(_cursorIndexOfId));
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
  public void deleteByDevicesIds(final Collection<String> devicesIds) {
    __db.assertNotSuspendingTransaction();
    // The IN list gets one placeholder per id; for example three ids produce "in(?,?,?)", bound as
    // 1, 2 and 3 in the collection's iteration order.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE from ScheduleSmartDay where device_id in(");
    final int _inputSize = devicesIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // This statement is compiled fresh on each call because its text depends on the collection
    // size, unlike the shared single-device statement.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : devicesIds) {
      // A null entry binds NULL, which the IN test never matches, so it deletes nothing but still
      // takes a placeholder slot.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      // All matching rows are removed in one statement inside the transaction, so either every
      // listed device's rows go or none do.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // No type converters have to be supplied from outside, because WeekDayConverter is created
  // directly in this class.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
