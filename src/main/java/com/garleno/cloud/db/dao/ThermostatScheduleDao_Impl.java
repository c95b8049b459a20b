/*
 * Stores ThermostatSchedule rows in a Room database and reads them back, either alone or together
 * with their ThermostatScheduleInterval rows. The constructor builds one statement adapter per
 * kind of write: insert, delete by key, update by key and delete by device id. All of them run on
 * the shared RoomDatabase. Every write method runs its statement between beginTransaction and
 * endTransaction, and a thrown exception skips setTransactionSuccessful, so the work is rolled
 * back. Reads return RxJava Flowables that re-run their query whenever an observed table changes.
 * The joined read first collects device ids, then loads the matching intervals in batched IN
 * queries and attaches them to each schedule.
 */
package com.garleno.cloud.db.dao;

import android.database.Cursor;

import androidx.collection.ArrayMap;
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

import com.garleno.cloud.db.InsertOrUpdateStatus;
import com.garleno.cloud.db.converter.WeekDayConverter;
import com.garleno.cloud.db.entity.ThermostatSchedule;
import com.garleno.cloud.db.entity.ThermostatScheduleInterval;
import com.garleno.cloud.db.relation.ThermostatScheduleWithIntervals;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ThermostatScheduleDao_Impl extends ThermostatScheduleDao {
  // Shared by every adapter, statement and query below; all transactions are opened and closed on
  // this instance.
  private final RoomDatabase __db;

  // Uses INSERT OR IGNORE, so a schedule whose device_id already exists leaves the stored row
  // untouched instead of failing.
  private final EntityInsertionAdapter<ThermostatSchedule> __insertionAdapterOfThermostatSchedule;

  // Matches rows on device_id alone, so only the key of the passed entity matters for deletion.
  private final EntityDeletionOrUpdateAdapter<ThermostatSchedule> __deletionAdapterOfThermostatSchedule;

  // Rewrites all five columns of the row whose device_id matches; with OR IGNORE a constraint
  // conflict leaves the row unchanged rather than throwing.
  private final EntityDeletionOrUpdateAdapter<ThermostatSchedule> __updateAdapterOfThermostatSchedule;

  // Reusable compiled statement: acquire hands out the cached instance and release returns it, so
  // each acquire must be paired with a release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByDeviceId;

  // Turns the stored day_of_week text into the entity's week-day value when intervals are read
  // back.
  private final WeekDayConverter __weekDayConverter = new WeekDayConverter();

  public ThermostatScheduleDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfThermostatSchedule = new EntityInsertionAdapter<ThermostatSchedule>(__db) {
      @Override
      public String createQuery() {
        // Column order here fixes the bind indexes 1 to 5 used in bind below.
        return "INSERT OR IGNORE INTO `ThermostatSchedule` (`device_id`,`comfort_heat`,`comfort_cool`,`saving_heat`,`saving_cool`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ThermostatSchedule value) {
        // Each nullable field becomes SQL NULL instead of being unboxed, which would throw on a
        // null wrapper.
        if (value.getDeviceId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDeviceId());
        }
        if (value.getComfortHeat() == null) {
          stmt.bindNull(2);
        } else {
          // Float values are widened to double for binding; getByDevice narrows them back with
          // getFloat, so a value such as 21.5f round-trips exactly.
          stmt.bindDouble(2, value.getComfortHeat());
        }
        if (value.getComfortCool() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindDouble(3, value.getComfortCool());
        }
        if (value.getSavingHeat() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindDouble(4, value.getSavingHeat());
        }
        if (value.getSavingCool() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, value.getSavingCool());
        }
      }
    };
    this.__deletionAdapterOfThermostatSchedule = new EntityDeletionOrUpdateAdapter<ThermostatSchedule>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `ThermostatSchedule` WHERE `device_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ThermostatSchedule value) {
        if (value.getDeviceId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDeviceId());
        }
      }
    };
    this.__updateAdapterOfThermostatSchedule = new EntityDeletionOrUpdateAdapter<ThermostatSchedule>(__db) {
      @Override
      public String createQuery() {
        // device_id appears both in SET and in WHERE; bind fills both from the same getter, so the
        // key of the row never changes.
        return "UPDATE OR IGNORE `ThermostatSchedule` SET `device_id` = ?,`comfort_heat` = ?,`comfort_cool` = ?,`saving_heat` = ?,`saving_cool` = ? WHERE `device_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ThermostatSchedule value) {
        if (value.getDeviceId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDeviceId());
        }
        if (value.getComfortHeat() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindDouble(2, value.getComfortHeat());
        }
        if (value.getComfortCool() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindDouble(3, value.getComfortCool());
        }
        if (value.getSavingHeat() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindDouble(4, value.getSavingHeat());
        }
        if (value.getSavingCool() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, value.getSavingCool());
        }
        // Sixth placeholder is the WHERE key and must match the row's current device_id for any
        // row to be updated.
        if (value.getDeviceId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDeviceId());
        }
      }
    };
    this.__preparedStmtOfDeleteByDeviceId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Unlike the delete adapter, this takes a bare id string, so callers need no entity
        // instance.
        final String _query = "DELETE from ThermostatSchedule where device_id = ?";
        return _query;
      }
    };
  }

  @Override
  protected long insertInternal(final ThermostatSchedule entity) {
    // Throws if called from inside a suspending (coroutine) transaction, where blocking work on
    // this thread is not allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new rowid, or -1 when OR IGNORE skipped the row because its device_id was
      // already present.
      final long _result = __insertionAdapterOfThermostatSchedule.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  protected List<Long> insertInternal(final List<? extends ThermostatSchedule> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One id per entity, in input order, with -1 for each ignored duplicate; the whole batch
      // commits or rolls back together.
      final List<Long> _result = __insertionAdapterOfThermostatSchedule.insertAndReturnIdsList(entities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ThermostatSchedule entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // No row count is returned; a device_id with no stored row simply deletes nothing.
      __deletionAdapterOfThermostatSchedule.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final ThermostatSchedule entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Number of rows changed: 1 when the device_id exists and 0 when it does not.
      final int _total = __updateAdapterOfThermostatSchedule.handle(entity);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final List<? extends ThermostatSchedule> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Sum of rows changed across the list; for example, three entities of which one has no
      // stored row give 2.
      final int _total = __updateAdapterOfThermostatSchedule.handleMultiple(entities);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the parent's insert logic inside one transaction so any several statements it issues
  // commit together or not at all.
  @Override
  public long insert(final ThermostatSchedule entity) {
    __db.beginTransaction();
    try {
      long _result = super.insert(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insert(final List<? extends ThermostatSchedule> entities) {
    __db.beginTransaction();
    try {
      List<Long> _result = super.insert(entities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Wraps the parent's combined insert-or-update step in a transaction, so the intermediate state
  // between its statements is never committed on its own.
  @Override
  public long insertOrUpdate(final ThermostatSchedule entity) {
    __db.beginTransaction();
    try {
      long _result = super.insertOrUpdate(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertOrUpdate(final List<? extends ThermostatSchedule> entities) {
    __db.beginTransaction();
    try {
      List<Long> _result = super.insertOrUpdate(entities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Same transactional wrapper, returning the parent's per-entity InsertOrUpdateStatus unchanged.
  @Override
  public InsertOrUpdateStatus insertOrUpdateWithStatus(final ThermostatSchedule entity) {
    __db.beginTransaction();
    try {
      InsertOrUpdateStatus _result = super.insertOrUpdateWithStatus(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<InsertOrUpdateStatus> insertOrUpdateWithStatus(final List<? extends ThermostatSchedule> entities) {
    __db.beginTransaction();
    try {
      List<InsertOrUpdateStatus> _result = super.insertOrUpdateWithStatus(entities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Wraps the parent's replacement of schedules for many devices in a single transaction, so an
  // exception part way leaves every device's old schedule in place.
  @Override
  public void updateDevicesThermostatSchedule(
      final Map<String, ThermostatScheduleWithIntervals> deviceIdToNewThermostatSchedule) {
    __db.beginTransaction();
    try {
      super.updateDevicesThermostatSchedule(deviceIdToNewThermostatSchedule);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByDeviceId(final String deviceId) {
    __db.assertNotSuspendingTransaction();
    // Bound before the transaction opens; the binding stays on the shared statement until it is
    // released.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByDeviceId.acquire();
    int _argIndex = 1;
    // A null id binds SQL NULL, and `device_id = NULL` matches no row, so nothing is deleted.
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
      // Released after endTransaction, inside finally, so the cached statement is handed back even
      // when execution throws.
      __preparedStmtOfDeleteByDeviceId.release(_stmt);
    }
  }

  @Override
  public Flowable<List<ThermostatSchedule>> getByDevice(final String deviceId) {
    // Rows matching deviceId; the list is empty when the device has no schedule.
    final String _sql = "SELECT * from ThermostatSchedule where device_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (deviceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceId);
    }
    // The boolean false means no transaction wraps the read; the Flowable re-queries whenever the
    // ThermostatSchedule table is invalidated.
    return RxRoom.createFlowable(__db, false, new String[]{"ThermostatSchedule"}, new Callable<List<ThermostatSchedule>>() {
      @Override
      public List<ThermostatSchedule> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run, and a missing column throws
          // instead of reading the wrong field.
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
          final int _cursorIndexOfComfortHeat = CursorUtil.getColumnIndexOrThrow(_cursor, "comfort_heat");
          final int _cursorIndexOfComfortCool = CursorUtil.getColumnIndexOrThrow(_cursor, "comfort_cool");
          final int _cursorIndexOfSavingHeat = CursorUtil.getColumnIndexOrThrow(_cursor, "saving_heat");
          final int _cursorIndexOfSavingCool = CursorUtil.getColumnIndexOrThrow(_cursor, "saving_cool");
          // Presized to the row count so the list does not grow while the rows are read.
          final List<ThermostatSchedule> _result = new ArrayList<ThermostatSchedule>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ThermostatSchedule _item;
            final String _tmpDeviceId;
            // Every column is null-checked, because getFloat or getString on a NULL cell would not
            // give a null wrapper.
            if (_cursor.isNull(_cursorIndexOfDeviceId)) {
              _tmpDeviceId = null;
            } else {
              _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
            }
            final Float _tmpComfortHeat;
            if (_cursor.isNull(_cursorIndexOfComfortHeat)) {
              _tmpComfortHeat = null;
            } else {
              _tmpComfortHeat = _cursor.getFloat(_cursorIndexOfComfortHeat);
            }
            final Float _tmpComfortCool;
            if (_cursor.isNull(_cursorIndexOfComfortCool)) {
              _tmpComfortCool = null;
            } else {
              _tmpComfortCool = _cursor.getFloat(_cursorIndexOfComfortCool);
            }
            final Float _tmpSavingHeat;
            if (_cursor.isNull(_cursorIndexOfSavingHeat)) {
              _tmpSavingHeat = null;
            } else {
              _tmpSavingHeat = _cursor.getFloat(_cursorIndexOfSavingHeat);
            }
            final Float _tmpSavingCool;
            if (_cursor.isNull(_cursorIndexOfSavingCool)) {
              _tmpSavingCool = null;
            } else {
              _tmpSavingCool = _cursor.getFloat(_cursorIndexOfSavingCool);
            }
            // Built through the five-argument constructor in table column order.
            _item = new ThermostatSchedule(_tmpDeviceId,_tmpComfortHeat,_tmpComfortCool,_tmpSavingHeat,_tmpSavingCool);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The query object is returned to Room's pool only when the callable itself is finalized,
        // because each Flowable re-run reuses the same bound statement.
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<List<ThermostatScheduleWithIntervals>> getThermostatScheduleWithIntervals(
      final String deviceId) {
    final String _sql = "SELECT * from ThermostatSchedule where device_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (deviceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceId);
    }
    // Observes both tables, so a change to either the schedules or their intervals re-emits; true
    // requests a transaction-backed read.
    return RxRoom.createFlowable(__db, true, new String[]{"ThermostatScheduleInterval","ThermostatSchedule"}, new Callable<List<ThermostatScheduleWithIntervals>>() {
      @Override
      public List<ThermostatScheduleWithIntervals> call() throws Exception {
        // Holds one transaction across both the schedule read and the interval read so the two see
        // the same database state.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
            final int _cursorIndexOfComfortHeat = CursorUtil.getColumnIndexOrThrow(_cursor, "comfort_heat");
            final int _cursorIndexOfComfortCool = CursorUtil.getColumnIndexOrThrow(_cursor, "comfort_cool");
            final int _cursorIndexOfSavingHeat = CursorUtil.getColumnIndexOrThrow(_cursor, "saving_heat");
            final int _cursorIndexOfSavingCool = CursorUtil.getColumnIndexOrThrow(_cursor, "saving_cool");
            // Maps each distinct device_id to the list its intervals will be appended to.
            final ArrayMap<String, ArrayList<ThermostatScheduleInterval>> _collectionThermostatScheduleIntervals = new ArrayMap<String, ArrayList<ThermostatScheduleInterval>>();
            // First pass only gathers keys; two rows with the same device_id share one list.
            while(_cursor.moveToNext()) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfDeviceId);
              if (_collectionThermostatScheduleIntervals.get(_tmpKey) == null) {
                _collectionThermostatScheduleIntervals.put(_tmpKey, new ArrayList<ThermostatScheduleInterval>());
              }
            }
            // Rewinds to before the first row so the second pass, starting with moveToNext, sees
            // every row again.
            _cursor.moveToPosition(-1);
            // Fills the lists in the map with one interval query per batch instead of one query
            // per schedule.
            __fetchRelationshipThermostatScheduleIntervalAscomDsrCloudDbEntityThermostatScheduleInterval(_collectionThermostatScheduleIntervals);
            final List<ThermostatScheduleWithIntervals> _result = new ArrayList<ThermostatScheduleWithIntervals>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final ThermostatScheduleWithIntervals _item;
              final String _tmpDeviceId;
              if (_cursor.isNull(_cursorIndexOfDeviceId)) {
                _tmpDeviceId = null;
              } else {
                _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
              }
              // This type is built from device_id alone and filled through setters, unlike the
              // plain entity in getByDevice.
              _item = new ThermostatScheduleWithIntervals(_tmpDeviceId);
              final Float _tmpComfortHeat;
              if (_cursor.isNull(_cursorIndexOfComfortHeat)) {
                _tmpComfortHeat = null;
              } else {
                _tmpComfortHeat = _cursor.getFloat(_cursorIndexOfComfortHeat);
              }
              _item.setComfortHeat(_tmpComfortHeat);
              final Float _tmpComfortCool;
              if (_cursor.isNull(_cursorIndexOfComfortCool)) {
                _tmpComfortCool = null;
              } else {
                _tmpComfortCool = _cursor.getFloat(_cursorIndexOfComfortCool);
              }
              _item.setComfortCool(_tmpComfortCool);
              final Float _tmpSavingHeat;
              if (_cursor.isNull(_cursorIndexOfSavingHeat)) {
                _tmpSavingHeat = null;
              } else {
                _tmpSavingHeat = _cursor.getFloat(_cursorIndexOfSavingHeat);
              }
              _item.setSavingHeat(_tmpSavingHeat);
              final Float _tmpSavingCool;
              if (_cursor.isNull(_cursorIndexOfSavingCool)) {
                _tmpSavingCool = null;
              } else {
                _tmpSavingCool = _cursor.getFloat(_cursorIndexOfSavingCool);
              }
              _item.setSavingCool(_tmpSavingCool);
              final ArrayList<ThermostatScheduleInterval> _tmpThermostatScheduleIntervalsCollection;
              final String _tmpKey_1 = _cursor.getString(_cursorIndexOfDeviceId);
              // Looked up by the same device_id string used as a key in the first pass.
              _tmpThermostatScheduleIntervalsCollection = _collectionThermostatScheduleIntervals.get(_tmpKey_1);
              final ArrayList<ThermostatScheduleInterval> _tmpThermostatScheduleIntervals;
              // Falls back to a fresh empty list, so each result item receives a non-null interval
              // list.
              if(_tmpThermostatScheduleIntervalsCollection != null) {
                _tmpThermostatScheduleIntervals = _tmpThermostatScheduleIntervalsCollection;
              } else {
                _tmpThermostatScheduleIntervals = new ArrayList<ThermostatScheduleInterval>();
              }
              _item.setThermostatScheduleIntervals(_tmpThermostatScheduleIntervals);
              _result.add(_item);
            }
            // Marked successful only after every row is mapped, although the transaction only
            // reads.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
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
    // The SQL is built per call because the number of placeholders depends on the collection size.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE from ThermostatSchedule where device_id in(");
    final int _inputSize = devicesIds.size();
    // One placeholder per id; for example, three ids give `in(?,?,?)`.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Ids bind in iteration order starting at index 1, matching the placeholders just appended.
    for (String _item : devicesIds) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Loads intervals for every device_id key in _map and appends each interval to the list of its
  // key; the lists are changed in place and nothing is returned.
  private void __fetchRelationshipThermostatScheduleIntervalAscomDsrCloudDbEntityThermostatScheduleInterval(
      final ArrayMap<String, ArrayList<ThermostatScheduleInterval>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // With no keys there is nothing to look up, so no query is built.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // SQLite caps the bind parameters per statement (Room's constant, 999), so larger maps are
    // split. For example, 2,100 keys give recursive calls of 999, 999 and 102.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, ArrayList<ThermostatScheduleInterval>> _tmpInnerMap = new ArrayMap<String, ArrayList<ThermostatScheduleInterval>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // The sub-maps share the list objects of _map, so results added during the recursive calls
        // land in the caller's lists.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipThermostatScheduleIntervalAscomDsrCloudDbEntityThermostatScheduleInterval(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<ThermostatScheduleInterval>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Sends the last partial batch, which holds fewer keys than the cap.
      if(_tmpIndex > 0) {
        __fetchRelationshipThermostatScheduleIntervalAscomDsrCloudDbEntityThermostatScheduleInterval(_tmpInnerMap);
      }
      // All batches are done; the single-query path below must not run for the oversized map.
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The selected column order fixes the hard-coded indexes 0 to 4 used when the rows are read.
    _stringBuilder.append("SELECT `device_id`,`day_of_week`,`start_time_in_minutes`,`end_time_in_minutes`,`id` FROM `ThermostatScheduleInterval` WHERE `device_id` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "device_id");
      // Without a device_id column no row can be matched to a key, so the lists are left as they
      // are.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfDeviceId = 0;
      final int _cursorIndexOfDayOfWeek = 1;
      final int _cursorIndexOfStartTimeInMinutes = 2;
      final int _cursorIndexOfEndTimeInMinutes = 3;
      final int _cursorIndexOfId = 4;
      while (_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        // Intervals whose device_id is not a key in _map are skipped.
        final ArrayList<ThermostatScheduleInterval> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final ThermostatScheduleInterval _item_1;
          _item_1 = new ThermostatScheduleInterval();
          final String _tmpDeviceId;
          if (_cursor.isNull(_cursorIndexOfDeviceId)) {
            _tmpDeviceId = null;
          } else {
            _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
          }
          _item_1.setDeviceId(_tmpDeviceId);
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfDayOfWeek)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfDayOfWeek);
          }
          // The raw text, or null, is handed to the converter, which yields the week-day value.
          _item_1.setDayOfWeek(__weekDayConverter.toWeekDay(_tmp));
          final Long _tmpStartTimeInMinutes;
          if (_cursor.isNull(_cursorIndexOfStartTimeInMinutes)) {
            _tmpStartTimeInMinutes = null;
          } else {
            _tmpStartTimeInMinutes = _cursor.getLong(_cursorIndexOfStartTimeInMinutes);
          }
          _item_1.setStartTimeInMinutes(_tmpStartTimeInMinutes);
          final Long _tmpEndTimeInMinutes;
          if (_cursor.isNull(_cursorIndexOfEndTimeInMinutes)) {
            _tmpEndTimeInMinutes = null;
          } else {
            _tmpEndTimeInMinutes = _cursor.getLong(_cursorIndexOfEndTimeInMinutes);
          }
          _item_1.setEndTimeInMinutes(_tmpEndTimeInMinutes);
          // The id is read as a primitive int without a null check, unlike the nullable columns
          // above.
          _item_1.setId(_cursor.getInt(_cursorIndexOfId));
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // The WeekDayConverter is created directly as a field above, so no converter has to be supplied
  // from outside.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
