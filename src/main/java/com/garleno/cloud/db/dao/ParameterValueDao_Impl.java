/*
 * Stores and reads ParameterValue rows in one Room database table, where a row is addressed by the
 * pair of device_id and parameter_id. The constructor builds insertion, deletion and update
 * adapters and one shared statement, each of which binds entity fields to numbered placeholders.
 * The public bulk write methods run superclass logic inside a single transaction, so all of its
 * steps commit or roll back together. Reads either run at once on the calling thread or return
 * Flowables that rerun their query whenever the ParameterValue table changes. Data type and
 * parameter type values pass through two converter fields, turned into strings on write and back
 * into objects on read.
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

import com.garleno.cloud.db.InsertOrUpdateStatus;
import com.garleno.cloud.db.converter.DataTypeConverter;
import com.garleno.cloud.db.converter.ParameterTypeConverter;
import com.garleno.cloud.db.entity.ParameterValue;
import com.garleno.cloud.network.dto.ParameterType;
import com.garleno.cloud.util.DataType;

import io.reactivex.Completable;
import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * Implements the abstract ParameterValueDao on top of a single RoomDatabase; every statement below
 * is compiled against __db, and every transaction begins and ends on it, so nested calls share one
 * underlying connection transaction.
 */
public final class ParameterValueDao_Impl extends ParameterValueDao {
  /**
   * The database every adapter, shared statement and query in this class runs against;
   * transactions opened here nest with any transaction already open on the same database.
   */
  private final RoomDatabase __db;

  /**
   * Runs INSERT OR IGNORE, so when a row with a conflicting key already exists the stored row
   * stays as it is and the new entity is dropped.
   */
  private final EntityInsertionAdapter<ParameterValue> __insertionAdapterOfParameterValue;

  /**
   * Created once per instance and shared by the insert and update adapters and by every read path,
   * so a change to how DataType is stored as text affects all of them together.
   */
  private final DataTypeConverter __dataTypeConverter = new DataTypeConverter();

  /**
   * Turns ParameterType into text for column 12 on write and back on read; the same instance
   * serves writes and reads.
   */
  private final ParameterTypeConverter __parameterTypeConverter = new ParameterTypeConverter();

  /**
   * Matches rows only on device_id and parameter_id, so every other field of the entity passed in
   * has no effect on which row is deleted.
   */
  private final EntityDeletionOrUpdateAdapter<ParameterValue> __deletionAdapterOfParameterValue;

  /**
   * Rewrites all fourteen columns of the row whose device_id and parameter_id equal the entity's
   * own values.
   */
  private final EntityDeletionOrUpdateAdapter<ParameterValue> __updateAdapterOfParameterValue;

  /**
   * Reused statement for the single-column last_value update; acquire hands out the cached
   * compiled statement and release must return it, otherwise later callers cannot reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateValueByParameterIdAndDeviceId;

  public ParameterValueDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The column order in this INSERT fixes the placeholder numbers used in bind, so columns 1 to
    // 14 must stay in the same order in both places.
    this.__insertionAdapterOfParameterValue = new EntityInsertionAdapter<ParameterValue>(__db) {
      @Override
      public String createQuery() {
        // With OR IGNORE a constraint conflict is not an error: nothing is written, and the insert
        // call reports -1 as the row id for that entity.
        return "INSERT OR IGNORE INTO `ParameterValue` (`parameter_id`,`multiplier_value`,`data_type`,`human_readable_name`,`last_value`,`multiplier_symbol`,`name`,`unit_symbol`,`last_time_parameters_updated`,`sync_date_time`,`device_id`,`type`,`description_string`,`owner_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ParameterValue value) {
        // Every nullable field is checked first because SupportSQLiteStatement.bindString does not
        // accept null; a null field becomes an SQL NULL instead.
        if (value.getParameterId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getParameterId());
        }
        // getMultiplierValue returns a boxed Double, so it is unboxed for bindDouble only after
        // the null check, which avoids a NullPointerException.
        if (value.getMultiplierValue() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindDouble(2, value.getMultiplierValue());
        }
        // The converter decides the stored text; when it returns null, for example for a null data
        // type, the column is written as NULL.
        final String _tmp = __dataTypeConverter.fromDataTypeTarget(value.getDataType());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        if (value.getHumanReadableName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getHumanReadableName());
        }
        if (value.getLastValue() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLastValue());
        }
        if (value.getMultiplierSymbol() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMultiplierSymbol());
        }
        if (value.getName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getName());
        }
        if (value.getUnitSymbol() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUnitSymbol());
        }
        if (value.getLastTimeParametersUpdated() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLastTimeParametersUpdated());
        }
        if (value.getSyncDateTime() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSyncDateTime());
        }
        if (value.getDeviceId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDeviceId());
        }
        // The parameter type is stored as converter text in column 12; a null converter result is
        // written as NULL.
        final String _tmp_1 = __parameterTypeConverter.fromParameterTypeTarget(value.getType());
        if (_tmp_1 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_1);
        }
        if (value.getDescriptionString() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getDescriptionString());
        }
        if (value.getOwnerId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getOwnerId());
        }
      }
    };
    // Deletes are keyed by the pair device_id and parameter_id, bound in that order to match the
    // WHERE clause.
    this.__deletionAdapterOfParameterValue = new EntityDeletionOrUpdateAdapter<ParameterValue>(__db) {
      @Override
      public String createQuery() {
        // Since a comparison with NULL is never true in SQL, an entity whose device id or
        // parameter id is null matches and deletes no row.
        return "DELETE FROM `ParameterValue` WHERE `device_id` = ? AND `parameter_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ParameterValue value) {
        if (value.getDeviceId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDeviceId());
        }
        if (value.getParameterId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getParameterId());
        }
      }
    };
    // Update adapter sharing the same field-to-placeholder layout as the insertion adapter for
    // positions 1 to 14.
    this.__updateAdapterOfParameterValue = new EntityDeletionOrUpdateAdapter<ParameterValue>(__db) {
      @Override
      public String createQuery() {
        // The two key columns are also in the SET list, but they receive the same values that the
        // WHERE clause matches on, so the row keeps its identity; OR IGNORE turns a constraint
        // conflict into zero changed rows instead of an exception.
        return "UPDATE OR IGNORE `ParameterValue` SET `parameter_id` = ?,`multiplier_value` = ?,`data_type` = ?,`human_readable_name` = ?,`last_value` = ?,`multiplier_symbol` = ?,`name` = ?,`unit_symbol` = ?,`last_time_parameters_updated` = ?,`sync_date_time` = ?,`device_id` = ?,`type` = ?,`description_string` = ?,`owner_id` = ? WHERE `device_id` = ? AND `parameter_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ParameterValue value) {
        // Positions 1 to 14 mirror the insertion adapter's binding exactly, including the
        // converter calls, so both write paths store identical text for the same entity.
        if (value.getParameterId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getParameterId());
        }
        if (value.getMultiplierValue() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindDouble(2, value.getMultiplierValue());
        }
        final String _tmp = __dataTypeConverter.fromDataTypeTarget(value.getDataType());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        if (value.getHumanReadableName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getHumanReadableName());
        }
        if (value.getLastValue() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLastValue());
        }
        if (value.getMultiplierSymbol() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMultiplierSymbol());
        }
        if (value.getName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getName());
        }
        if (value.getUnitSymbol() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUnitSymbol());
        }
        if (value.getLastTimeParametersUpdated() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLastTimeParametersUpdated());
        }
        if (value.getSyncDateTime() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSyncDateTime());
        }
        if (value.getDeviceId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDeviceId());
        }
        final String _tmp_1 = __parameterTypeConverter.fromParameterTypeTarget(value.getType());
        if (_tmp_1 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_1);
        }
        if (value.getDescriptionString() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getDescriptionString());
        }
        if (value.getOwnerId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getOwnerId());
        }
        // Placeholders 15 and 16 belong to the WHERE clause and repeat the device id from position
        // 11 and the parameter id from position 1, in the device-then-parameter order of that
        // clause.
        if (value.getDeviceId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getDeviceId());
        }
        if (value.getParameterId() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getParameterId());
        }
      }
    };
    // Only last_value changes here; a row's other columns stay as they are.
    this.__preparedStmtOfUpdateValueByParameterIdAndDeviceId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder order is new value, then parameter_id, then device_id, which is the order
        // updateValueByParameterIdAndDeviceId binds them in.
        final String _query = "UPDATE ParameterValue set last_value = ? where parameter_id = ? and device_id = ?";
        return _query;
      }
    };
  }

  /**
   * Inserts one entity in its own transaction and returns the new row id, or -1 when OR IGNORE
   * skipped it because of a conflict.
   */
  @Override
  protected long insertInternal(final ParameterValue entity) {
    // Fails fast when the current thread is inside a suspending transaction, where this blocking
    // call must not run.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Row id of the inserted row; for example, inserting an entity whose device and parameter
      // pair already exists returns -1 and leaves the old row unchanged.
      long _result = __insertionAdapterOfParameterValue.insertAndReturnId(entity);
      // Must come before endTransaction; if the insert throws, this is skipped and the finally
      // block ends the transaction without success, which rolls it back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts all entities in one transaction and returns one id per entity, in input order, with -1
   * for each entity that was ignored.
   */
  @Override
  protected List<Long> insertInternal(final List<? extends ParameterValue> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // For input of three entities where the second already exists, the list holds a new row id,
      // then -1, then another new row id.
      List<Long> _result = __insertionAdapterOfParameterValue.insertAndReturnIdsList(entities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes the row matching the entity's device_id and parameter_id; the number of rows deleted
   * is not returned.
   */
  @Override
  public void delete(final ParameterValue entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the two key fields and runs the DELETE once; a null key field deletes
      // nothing.
      __deletionAdapterOfParameterValue.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes all listed entities in one transaction, so either every matching row is removed or, if
   * one delete throws, none are.
   */
  @Override
  public void delete(final List<? extends ParameterValue> ids) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the same compiled DELETE once per element, rebinding the two key fields each time.
      __deletionAdapterOfParameterValue.handleMultiple(ids);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the number of rows changed: 1 when a row with the same device_id and parameter_id
   * exists and is rewritten, 0 when none matches or OR IGNORE skipped it.
   */
  @Override
  public int update(final ParameterValue entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = __updateAdapterOfParameterValue.handle(entity);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Updates each entity in one shared transaction and returns the sum of rows changed across all
   * of them.
   */
  @Override
  public int update(final List<? extends ParameterValue> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // For example, updating three entities of which two exist in the table gives 1 + 0 + 1 = 2.
      int _total = __updateAdapterOfParameterValue.handleMultiple(entities);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the superclass insert inside a transaction; nested beginTransaction calls made by that
   * logic join this one, so a failure anywhere rolls back all of its writes.
   */
  @Override
  public long insert(final ParameterValue entity) {
    __db.beginTransaction();
    try {
      // The result is whatever the superclass insert returns, committed only once
      // setTransactionSuccessful below is reached.
      long _result = super.insert(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * List form of insert: the superclass logic for the whole list runs in one transaction, so the
   * list is written completely or not at all.
   */
  @Override
  public List<Long> insert(final List<? extends ParameterValue> entities) {
    __db.beginTransaction();
    try {
      List<Long> _result = super.insert(entities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the superclass insert-or-update for one entity inside a transaction, so any insert and
   * follow-up update it performs commit together.
   */
  @Override
  public long insertOrUpdate(final ParameterValue entity) {
    __db.beginTransaction();
    try {
      long _result = super.insertOrUpdate(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * List form of insertOrUpdate; every entity's insert-or-update step shares this one transaction
   * and commits together.
   */
  @Override
  public List<Long> insertOrUpdate(final List<? extends ParameterValue> entities) {
    __db.beginTransaction();
    try {
      List<Long> _result = super.insertOrUpdate(entities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same transactional wrapping as insertOrUpdate, but the superclass result is an
   * InsertOrUpdateStatus value for the entity, returned unchanged.
   */
  @Override
  public InsertOrUpdateStatus insertOrUpdateWithStatus(final ParameterValue entity) {
    __db.beginTransaction();
    try {
      InsertOrUpdateStatus _result = super.insertOrUpdateWithStatus(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * List form of insertOrUpdateWithStatus; returns the superclass list of statuses after all
   * entities are handled in one transaction.
   */
  @Override
  public List<InsertOrUpdateStatus> insertOrUpdateWithStatus(
      final List<? extends ParameterValue> entities) {
    __db.beginTransaction();
    try {
      List<InsertOrUpdateStatus> _result = super.insertOrUpdateWithStatus(entities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The map is keyed by device id with each device's new parameter list; the superclass work for
   * every device in the map commits as one transaction, so a failure for one device also undoes
   * the changes for the others.
   */
  @Override
  public void updateDevicesParameters(
      final Map<String, ? extends List<? extends ParameterValue>> deviceIdToNewParameters) {
    __db.beginTransaction();
    try {
      super.updateDevicesParameters(deviceIdToNewParameters);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Nothing runs when this is called; the update executes each time the returned Completable is
   * subscribed, on whatever scheduler the subscriber uses.
   */
  @Override
  public Completable updateValueByParameterIdAndDeviceId(final String parameterId,
      final String deviceId, final String newValue) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Acquired inside call so every subscription gets a statement of its own to bind, and it
        // is handed back in the finally block below.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateValueByParameterIdAndDeviceId.acquire();
        // Bound in the statement's placeholder order: new value at 1, parameter id at 2, device id
        // at 3; a null id binds NULL and so matches no row.
        int _argIndex = 1;
        if (newValue == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, newValue);
        }
        _argIndex = 2;
        if (parameterId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, parameterId);
        }
        _argIndex = 3;
        if (deviceId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, deviceId);
        }
        // Each execution gets its own transaction, committed only when executeUpdateDelete returns
        // without throwing.
        __db.beginTransaction();
        try {
          // The count of changed rows is discarded, so the Completable completes normally even
          // when no row matched the two ids.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          // Ending the transaction before releasing keeps the statement out of the shared slot
          // until its work is committed or rolled back; both happen even when the update throws.
          __db.endTransaction();
          __preparedStmtOfUpdateValueByParameterIdAndDeviceId.release(_stmt);
        }
      }
    });
  }

  /**
   * Runs synchronously on the calling thread and returns every row whose device_id is in the given
   * list, with all fourteen columns mapped back into entities.
   */
  @Override
  public List<ParameterValue> getByDevices(final List<String> devicesIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The IN list is built to the input's size; for three ids the SQL becomes SELECT * from
    // ParameterValue where device_id in (?,?,?).
    _stringBuilder.append("SELECT * from ParameterValue where device_id in (");
    // A null list throws here; an empty list yields an empty IN list, which SQLite accepts and
    // which matches no rows.
    final int _inputSize = devicesIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // No fixed placeholders precede the IN list, so the argument count is just the number of ids.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Ids are bound from index 1 in list order; a null element binds NULL, which matches no row,
    // and duplicate ids do not duplicate rows in the result.
    for (String _item : devicesIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Fails fast when called from a thread inside a suspending transaction, where this blocking
    // query must not run.
    __db.assertNotSuspendingTransaction();
    // The cursor is read directly, without first being copied and without a cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the row loop; a missing column throws
      // instead of reading the wrong data.
      final int _cursorIndexOfParameterId = CursorUtil.getColumnIndexOrThrow(_cursor, "parameter_id");
      final int _cursorIndexOfMultiplierValue = CursorUtil.getColumnIndexOrThrow(_cursor, "multiplier_value");
      final int _cursorIndexOfDataType = CursorUtil.getColumnIndexOrThrow(_cursor, "data_type");
      final int _cursorIndexOfHumanReadableName = CursorUtil.getColumnIndexOrThrow(_cursor, "human_readable_name");
      final int _cursorIndexOfLastValue = CursorUtil.getColumnIndexOrThrow(_cursor, "last_value");
      final int _cursorIndexOfMultiplierSymbol = CursorUtil.getColumnIndexOrThrow(_cursor, "multiplier_symbol");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfUnitSymbol = CursorUtil.getColumnIndexOrThrow(_cursor, "unit_symbol");
      final int _cursorIndexOfLastTimeParametersUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "last_time_parameters_updated");
      final int _cursorIndexOfSyncDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date_time");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfDescriptionString = CursorUtil.getColumnIndexOrThrow(_cursor, "description_string");
      final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_id");
      // The list is sized from the cursor's row count so it does not grow while rows are added.
      final List<ParameterValue> _result = new ArrayList<ParameterValue>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ParameterValue _item_1;
        final String _tmpParameterId;
        if (_cursor.isNull(_cursorIndexOfParameterId)) {
          _tmpParameterId = null;
        } else {
          _tmpParameterId = _cursor.getString(_cursorIndexOfParameterId);
        }
        // The isNull check keeps a NULL multiplier as null; reading it with getDouble alone would
        // give 0.0 and lose the difference.
        final Double _tmpMultiplierValue;
        if (_cursor.isNull(_cursorIndexOfMultiplierValue)) {
          _tmpMultiplierValue = null;
        } else {
          _tmpMultiplierValue = _cursor.getDouble(_cursorIndexOfMultiplierValue);
        }
        final DataType _tmpDataType;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfDataType)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfDataType);
        }
        // The converter receives null for a NULL column, so how a missing data type is represented
        // depends on the converter.
        _tmpDataType = __dataTypeConverter.toDataTypeTarget(_tmp);
        final String _tmpHumanReadableName;
        if (_cursor.isNull(_cursorIndexOfHumanReadableName)) {
          _tmpHumanReadableName = null;
        } else {
          _tmpHumanReadableName = _cursor.getString(_cursorIndexOfHumanReadableName);
        }
        final String _tmpLastValue;
        if (_cursor.isNull(_cursorIndexOfLastValue)) {
          _tmpLastValue = null;
        } else {
          _tmpLastValue = _cursor.getString(_cursorIndexOfLastValue);
        }
        final String _tmpMultiplierSymbol;
        if (_cursor.isNull(_cursorIndexOfMultiplierSymbol)) {
          _tmpMultiplierSymbol = null;
        } else {
          _tmpMultiplierSymbol = _cursor.getString(_cursorIndexOfMultiplierSymbol);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpUnitSymbol;
        if (_cursor.isNull(_cursorIndexOfUnitSymbol)) {
          _tmpUnitSymbol = null;
        } else {
          _tmpUnitSymbol = _cursor.getString(_cursorIndexOfUnitSymbol);
        }
        final String _tmpLastTimeParametersUpdated;
        if (_cursor.isNull(_cursorIndexOfLastTimeParametersUpdated)) {
          _tmpLastTimeParametersUpdated = null;
        } else {
          _tmpLastTimeParametersUpdated = _cursor.getString(_cursorIndexOfLastTimeParametersUpdated);
        }
        final String _tmpSyncDateTime;
        if (_cursor.isNull(_cursorIndexOfSyncDateTime)) {
          _tmpSyncDateTime = null;
        } else {
          _tmpSyncDateTime = _cursor.getString(_cursorIndexOfSyncDateTime);
        }
        final String _tmpDeviceId;
        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
          _tmpDeviceId = null;
        } else {
          _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
        }
        final ParameterType _tmpType;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfType);
        }
        // The stored parameter type text goes back through the same converter instance that wrote
        // it, restoring the ParameterType value.
        _tmpType = __parameterTypeConverter.toParameterTypeTarget(_tmp_1);
        final String _tmpDescriptionString;
        if (_cursor.isNull(_cursorIndexOfDescriptionString)) {
          _tmpDescriptionString = null;
        } else {
          _tmpDescriptionString = _cursor.getString(_cursorIndexOfDescriptionString);
        }
        final String _tmpOwnerId;
        if (_cursor.isNull(_cursorIndexOfOwnerId)) {
          _tmpOwnerId = null;
        } else {
          _tmpOwnerId = _cursor.getString(_cursorIndexOfOwnerId);
        }
        // Arguments follow the column order of the table, with parameter id first and device id
        // eleventh, the same order the write adapters bind in.
        _item_1 = new ParameterValue(_tmpParameterId,_tmpMultiplierValue,_tmpDataType,_tmpHumanReadableName,_tmpLastValue,_tmpMultiplierSymbol,_tmpName,_tmpUnitSymbol,_tmpLastTimeParametersUpdated,_tmpSyncDateTime,_tmpDeviceId,_tmpType,_tmpDescriptionString,_tmpOwnerId);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query in finally frees both even if mapping a row
      // throws; the statement is not used again after this.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns lightweight entities holding only device id and parameter id for every row of one
   * device, read synchronously.
   */
  @Override
  public List<ParameterValue> getIdsByDevice(final String deviceId) {
    // Only the two key columns are selected, so the loop reads them by position, 0 for device_id
    // and 1 for parameter_id, in the SELECT order.
    final String _sql = "SELECT device_id,parameter_id from ParameterValue where device_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null device id binds NULL, which matches no row, so the result is an empty list.
    if (deviceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<ParameterValue> _result = new ArrayList<ParameterValue>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ParameterValue _item;
        final String _tmpDeviceId;
        if (_cursor.isNull(0)) {
          _tmpDeviceId = null;
        } else {
          _tmpDeviceId = _cursor.getString(0);
        }
        final String _tmpParameterId;
        if (_cursor.isNull(1)) {
          _tmpParameterId = null;
        } else {
          _tmpParameterId = _cursor.getString(1);
        }
        // The other twelve fields are null in these entities, so they are only fit for key-based
        // work such as delete, not for update, which would write those nulls.
        _item = new ParameterValue(_tmpParameterId,null,null,null,null,null,null,null,null,null,_tmpDeviceId,null,null,null);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cursor and statement are released in finally, so a failure while reading still frees both.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Emits the rows matching one parameter id and one device id, then emits again whenever the
   * ParameterValue table changes.
   */
  @Override
  public Flowable<List<ParameterValue>> getByParameterValueAndDevice(final String paramValueId,
      final String deviceId) {
    // Parameter id is bound at index 1 and device id at index 2, in the order of this WHERE
    // clause.
    final String _sql = "SELECT * from ParameterValue where parameter_id = ? and device_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (paramValueId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, paramValueId);
    }
    _argIndex = 2;
    if (deviceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceId);
    }
    // The statement is bound once here, so every re-run uses the ids given at call time; the
    // callable runs again whenever ParameterValue is written, and false means it runs outside a
    // transaction.
    return RxRoom.createFlowable(__db, false, new String[]{"ParameterValue"}, new Callable<List<ParameterValue>>() {
      @Override
      public List<ParameterValue> call() throws Exception {
        // The same bound statement is executed on every run, so only the cursor is closed in
        // finally and the statement stays alive.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are resolved again on each run because each run opens a new cursor.
          final int _cursorIndexOfParameterId = CursorUtil.getColumnIndexOrThrow(_cursor, "parameter_id");
          final int _cursorIndexOfMultiplierValue = CursorUtil.getColumnIndexOrThrow(_cursor, "multiplier_value");
          final int _cursorIndexOfDataType = CursorUtil.getColumnIndexOrThrow(_cursor, "data_type");
          final int _cursorIndexOfHumanReadableName = CursorUtil.getColumnIndexOrThrow(_cursor, "human_readable_name");
          final int _cursorIndexOfLastValue = CursorUtil.getColumnIndexOrThrow(_cursor, "last_value");
          final int _cursorIndexOfMultiplierSymbol = CursorUtil.getColumnIndexOrThrow(_cursor, "multiplier_symbol");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfUnitSymbol = CursorUtil.getColumnIndexOrThrow(_cursor, "unit_symbol");
          final int _cursorIndexOfLastTimeParametersUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "last_time_parameters_updated");
          final int _cursorIndexOfSyncDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date_time");
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfDescriptionString = CursorUtil.getColumnIndexOrThrow(_cursor, "description_string");
          final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_id");
          // Each emission builds a fresh list, so an earlier emitted list does not change when the
          // table does.
          final List<ParameterValue> _result = new ArrayList<ParameterValue>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ParameterValue _item;
            final String _tmpParameterId;
            if (_cursor.isNull(_cursorIndexOfParameterId)) {
              _tmpParameterId = null;
            } else {
              _tmpParameterId = _cursor.getString(_cursorIndexOfParameterId);
            }
            final Double _tmpMultiplierValue;
            if (_cursor.isNull(_cursorIndexOfMultiplierValue)) {
              _tmpMultiplierValue = null;
            } else {
              _tmpMultiplierValue = _cursor.getDouble(_cursorIndexOfMultiplierValue);
            }
            final DataType _tmpDataType;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfDataType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfDataType);
            }
            _tmpDataType = __dataTypeConverter.toDataTypeTarget(_tmp);
            final String _tmpHumanReadableName;
            if (_cursor.isNull(_cursorIndexOfHumanReadableName)) {
              _tmpHumanReadableName = null;
            } else {
              _tmpHumanReadableName = _cursor.getString(_cursorIndexOfHumanReadableName);
            }
            final String _tmpLastValue;
            if (_cursor.isNull(_cursorIndexOfLastValue)) {
              _tmpLastValue = null;
            } else {
              _tmpLastValue = _cursor.getString(_cursorIndexOfLastValue);
            }
            final String _tmpMultiplierSymbol;
            if (_cursor.isNull(_cursorIndexOfMultiplierSymbol)) {
              _tmpMultiplierSymbol = null;
            } else {
              _tmpMultiplierSymbol = _cursor.getString(_cursorIndexOfMultiplierSymbol);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpUnitSymbol;
            if (_cursor.isNull(_cursorIndexOfUnitSymbol)) {
              _tmpUnitSymbol = null;
            } else {
              _tmpUnitSymbol = _cursor.getString(_cursorIndexOfUnitSymbol);
            }
            final String _tmpLastTimeParametersUpdated;
            if (_cursor.isNull(_cursorIndexOfLastTimeParametersUpdated)) {
              _tmpLastTimeParametersUpdated = null;
            } else {
              _tmpLastTimeParametersUpdated = _cursor.getString(_cursorIndexOfLastTimeParametersUpdated);
            }
            final String _tmpSyncDateTime;
            if (_cursor.isNull(_cursorIndexOfSyncDateTime)) {
              _tmpSyncDateTime = null;
            } else {
              _tmpSyncDateTime = _cursor.getString(_cursorIndexOfSyncDateTime);
            }
            final String _tmpDeviceId;
            if (_cursor.isNull(_cursorIndexOfDeviceId)) {
              _tmpDeviceId = null;
            } else {
              _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
            }
            final ParameterType _tmpType;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfType);
            }
            _tmpType = __parameterTypeConverter.toParameterTypeTarget(_tmp_1);
            final String _tmpDescriptionString;
            if (_cursor.isNull(_cursorIndexOfDescriptionString)) {
              _tmpDescriptionString = null;
            } else {
              _tmpDescriptionString = _cursor.getString(_cursorIndexOfDescriptionString);
            }
            final String _tmpOwnerId;
            if (_cursor.isNull(_cursorIndexOfOwnerId)) {
              _tmpOwnerId = null;
            } else {
              _tmpOwnerId = _cursor.getString(_cursorIndexOfOwnerId);
            }
            _item = new ParameterValue(_tmpParameterId,_tmpMultiplierValue,_tmpDataType,_tmpHumanReadableName,_tmpLastValue,_tmpMultiplierSymbol,_tmpName,_tmpUnitSymbol,_tmpLastTimeParametersUpdated,_tmpSyncDateTime,_tmpDeviceId,_tmpType,_tmpDescriptionString,_tmpOwnerId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is released only when the callable itself is garbage collected, since before
      // that the Flowable may rerun it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Emits the rows of one device whose name equals parameterName, re-emitting after every change
   * to the ParameterValue table.
   */
  @Override
  public Flowable<List<ParameterValue>> getByParameterNameAndDevice(final String parameterName,
      final String deviceId) {
    // The WHERE clause puts device_id before name, so the binding below swaps the order of the
    // method's own arguments.
    final String _sql = "SELECT * from ParameterValue where device_id = ? and name = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Device id goes to index 1 and the name to index 2; a null for either matches no row, so the
    // Flowable emits empty lists.
    if (deviceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceId);
    }
    _argIndex = 2;
    if (parameterName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, parameterName);
    }
    // Rows are mapped on each table change the same way as in getByParameterValueAndDevice.
    return RxRoom.createFlowable(__db, false, new String[]{"ParameterValue"}, new Callable<List<ParameterValue>>() {
      @Override
      public List<ParameterValue> call() throws Exception {
        // The bound statement is executed again on every run; only this run's cursor is closed.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfParameterId = CursorUtil.getColumnIndexOrThrow(_cursor, "parameter_id");
          final int _cursorIndexOfMultiplierValue = CursorUtil.getColumnIndexOrThrow(_cursor, "multiplier_value");
          final int _cursorIndexOfDataType = CursorUtil.getColumnIndexOrThrow(_cursor, "data_type");
          final int _cursorIndexOfHumanReadableName = CursorUtil.getColumnIndexOrThrow(_cursor, "human_readable_name");
          final int _cursorIndexOfLastValue = CursorUtil.getColumnIndexOrThrow(_cursor, "last_value");
          final int _cursorIndexOfMultiplierSymbol = CursorUtil.getColumnIndexOrThrow(_cursor, "multiplier_symbol");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfUnitSymbol = CursorUtil.getColumnIndexOrThrow(_cursor, "unit_symbol");
          final int _cursorIndexOfLastTimeParametersUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "last_time_parameters_updated");
          final int _cursorIndexOfSyncDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date_time");
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfDescriptionString = CursorUtil.getColumnIndexOrThrow(_cursor, "description_string");
          final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_id");
          final List<ParameterValue> _result = new ArrayList<ParameterValue>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ParameterValue _item;
            final String _tmpParameterId;
            if (_cursor.isNull(_cursorIndexOfParameterId)) {
              _tmpParameterId = null;
            } else {
              _tmpParameterId = _cursor.getString(_cursorIndexOfParameterId);
            }
            final Double _tmpMultiplierValue;
            if (_cursor.isNull(_cursorIndexOfMultiplierValue)) {
              _tmpMultiplierValue = null;
            } else {
              _tmpMultiplierValue = _cursor.getDouble(_cursorIndexOfMultiplierValue);
            }
            final DataType _tmpDataType;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfDataType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfDataType);
            }
            _tmpDataType = __dataTypeConverter.toDataTypeTarget(_tmp);
            final String _tmpHumanReadableName;
            if (_cursor.isNull(_cursorIndexOfHumanReadableName)) {
              _tmpHumanReadableName = null;
            } else {
              _tmpHumanReadableName = _cursor.getString(_cursorIndexOfHumanReadableName);
            }
            final String _tmpLastValue;
            if (_cursor.isNull(_cursorIndexOfLastValue)) {
              _tmpLastValue = null;
            } else {
              _tmpLastValue = _cursor.getString(_cursorIndexOfLastValue);
            }
            final String _tmpMultiplierSymbol;
            if (_cursor.isNull(_cursorIndexOfMultiplierSymbol)) {
              _tmpMultiplierSymbol = null;
            } else {
              _tmpMultiplierSymbol = _cursor.getString(_cursorIndexOfMultiplierSymbol);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpUnitSymbol;
            if (_cursor.isNull(_cursorIndexOfUnitSymbol)) {
              _tmpUnitSymbol = null;
            } else {
              _tmpUnitSymbol = _cursor.getString(_cursorIndexOfUnitSymbol);
            }
            final String _tmpLastTimeParametersUpdated;
            if (_cursor.isNull(_cursorIndexOfLastTimeParametersUpdated)) {
              _tmpLastTimeParametersUpdated = null;
            } else {
              _tmpLastTimeParametersUpdated = _cursor.getString(_cursorIndexOfLastTimeParametersUpdated);
            }
            final String _tmpSyncDateTime;
            if (_cursor.isNull(_cursorIndexOfSyncDateTime)) {
              _tmpSyncDateTime = null;
            } else {
              _tmpSyncDateTime = _cursor.getString(_cursorIndexOfSyncDateTime);
            }
            final String _tmpDeviceId;
            if (_cursor.isNull(_cursorIndexOfDeviceId)) {
              _tmpDeviceId = null;
            } else {
              _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
            }
            final ParameterType _tmpType;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfType);
            }
            _tmpType = __parameterTypeConverter.toParameterTypeTarget(_tmp_1);
            final String _tmpDescriptionString;
            if (_cursor.isNull(_cursorIndexOfDescriptionString)) {
              _tmpDescriptionString = null;
            } else {
              _tmpDescriptionString = _cursor.getString(_cursorIndexOfDescriptionString);
            }
            final String _tmpOwnerId;
            if (_cursor.isNull(_cursorIndexOfOwnerId)) {
              _tmpOwnerId = null;
            } else {
              _tmpOwnerId = _cursor.getString(_cursorIndexOfOwnerId);
            }
            _item = new ParameterValue(_tmpParameterId,_tmpMultiplierValue,_tmpDataType,_tmpHumanReadableName,_tmpLastValue,_tmpMultiplierSymbol,_tmpName,_tmpUnitSymbol,_tmpLastTimeParametersUpdated,_tmpSyncDateTime,_tmpDeviceId,_tmpType,_tmpDescriptionString,_tmpOwnerId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the statement once the callable is collected, the only point where it can no
      // longer be rerun.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Emits the rows of one device whose name is any of the given names, re-emitting after every
   * change to the ParameterValue table.
   */
  @Override
  public Flowable<List<ParameterValue>> getByParametersNamesAndDevice(
      final String[] parametersNames, final String deviceId) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Device id has one fixed placeholder and the names follow as an IN list; for two names the
    // SQL becomes SELECT * from ParameterValue where device_id = ? and name in (?,?).
    _stringBuilder.append("SELECT * from ParameterValue where device_id = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" and name in (");
    // A null array throws here; an empty array gives an empty IN list, which matches no rows.
    final int _inputSize = parametersNames.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One fixed placeholder for the device id plus one per name; for two names that is 3
    // arguments.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (deviceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceId);
    }
    // Names start at index 2 because index 1 holds the device id; each name takes the next index
    // in array order.
    _argIndex = 2;
    for (String _item : parametersNames) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // The array contents are bound once here, so changing the array after this call does not
    // change later emissions.
    return RxRoom.createFlowable(__db, false, new String[]{"ParameterValue"}, new Callable<List<ParameterValue>>() {
      @Override
      public List<ParameterValue> call() throws Exception {
        // Runs the bound statement on each table change; the statement itself stays alive across
        // runs.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfParameterId = CursorUtil.getColumnIndexOrThrow(_cursor, "parameter_id");
          final int _cursorIndexOfMultiplierValue = CursorUtil.getColumnIndexOrThrow(_cursor, "multiplier_value");
          final int _cursorIndexOfDataType = CursorUtil.getColumnIndexOrThrow(_cursor, "data_type");
          final int _cursorIndexOfHumanReadableName = CursorUtil.getColumnIndexOrThrow(_cursor, "human_readable_name");
          final int _cursorIndexOfLastValue = CursorUtil.getColumnIndexOrThrow(_cursor, "last_value");
          final int _cursorIndexOfMultiplierSymbol = CursorUtil.getColumnIndexOrThrow(_cursor, "multiplier_symbol");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfUnitSymbol = CursorUtil.getColumnIndexOrThrow(_cursor, "unit_symbol");
          final int _cursorIndexOfLastTimeParametersUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "last_time_parameters_updated");
          final int _cursorIndexOfSyncDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date_time");
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfDescriptionString = CursorUtil.getColumnIndexOrThrow(_cursor, "description_string");
          final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_id");
          final List<ParameterValue> _result = new ArrayList<ParameterValue>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ParameterValue _item_1;
            final String _tmpParameterId;
            if (_cursor.isNull(_cursorIndexOfParameterId)) {
              _tmpParameterId = null;
            } else {
              _tmpParameterId = _cursor.getString(_cursorIndexOfParameterId);
            }
            final Double _tmpMultiplierValue;
            if (_cursor.isNull(_cursorIndexOfMultiplierValue)) {
              _tmpMultiplierValue = null;
            } else {
              _tmpMultiplierValue = _cursor.getDouble(_cursorIndexOfMultiplierValue);
            }
            final DataType _tmpDataType;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfDataType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfDataType);
            }
            _tmpDataType = __dataTypeConverter.toDataTypeTarget(_tmp);
            final String _tmpHumanReadableName;
            if (_cursor.isNull(_cursorIndexOfHumanReadableName)) {
              _tmpHumanReadableName = null;
            } else {
              _tmpHumanReadableName = _cursor.getString(_cursorIndexOfHumanReadableName);
            }
            final String _tmpLastValue;
            if (_cursor.isNull(_cursorIndexOfLastValue)) {
              _tmpLastValue = null;
            } else {
              _tmpLastValue = _cursor.getString(_cursorIndexOfLastValue);
            }
            final String _tmpMultiplierSymbol;
            if (_cursor.isNull(_cursorIndexOfMultiplierSymbol)) {
              _tmpMultiplierSymbol = null;
            } else {
              _tmpMultiplierSymbol = _cursor.getString(_cursorIndexOfMultiplierSymbol);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpUnitSymbol;
            if (_cursor.isNull(_cursorIndexOfUnitSymbol)) {
              _tmpUnitSymbol = null;
            } else {
              _tmpUnitSymbol = _cursor.getString(_cursorIndexOfUnitSymbol);
            }
            final String _tmpLastTimeParametersUpdated;
            if (_cursor.isNull(_cursorIndexOfLastTimeParametersUpdated)) {
              _tmpLastTimeParametersUpdated = null;
            } else {
              _tmpLastTimeParametersUpdated = _cursor.getString(_cursorIndexOfLastTimeParametersUpdated);
            }
            final String _tmpSyncDateTime;
            if (_cursor.isNull(_cursorIndexOfSyncDateTime)) {
              _tmpSyncDateTime = null;
            } else {
              _tmpSyncDateTime = _cursor.getString(_cursorIndexOfSyncDateTime);
            }
            final String _tmpDeviceId;
            if (_cursor.isNull(_cursorIndexOfDeviceId)) {
              _tmpDeviceId = null;
            } else {
              _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
            }
            final ParameterType _tmpType;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfType);
            }
            _tmpType = __parameterTypeConverter.toParameterTypeTarget(_tmp_1);
            final String _tmpDescriptionString;
            if (_cursor.isNull(_cursorIndexOfDescriptionString)) {
              _tmpDescriptionString = null;
            } else {
              _tmpDescriptionString = _cursor.getString(_cursorIndexOfDescriptionString);
            }
            final String _tmpOwnerId;
            if (_cursor.isNull(_cursorIndexOfOwnerId)) {
              _tmpOwnerId = null;
            } else {
              _tmpOwnerId = _cursor.getString(_cursorIndexOfOwnerId);
            }
            _item_1 = new ParameterValue(_tmpParameterId,_tmpMultiplierValue,_tmpDataType,_tmpHumanReadableName,_tmpLastValue,_tmpMultiplierSymbol,_tmpName,_tmpUnitSymbol,_tmpLastTimeParametersUpdated,_tmpSyncDateTime,_tmpDeviceId,_tmpType,_tmpDescriptionString,_tmpOwnerId);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the statement only when the callable is collected, after which no further runs
      // can happen.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Emits every row with the given parameter id regardless of device, so one emission can hold
   * rows from several devices.
   */
  @Override
  public Flowable<List<ParameterValue>> getByParameterValueId(final String paramValueId) {
    final String _sql = "SELECT * from ParameterValue where parameter_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, which matches no row, so every emission is an empty list.
    if (paramValueId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, paramValueId);
    }
    // Re-emits whenever the ParameterValue table changes, rebuilding the list from the statement
    // bound above.
    return RxRoom.createFlowable(__db, false, new String[]{"ParameterValue"}, new Callable<List<ParameterValue>>() {
      @Override
      public List<ParameterValue> call() throws Exception {
        // Only the cursor is closed after each run; the statement is kept for the next run.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfParameterId = CursorUtil.getColumnIndexOrThrow(_cursor, "parameter_id");
          final int _cursorIndexOfMultiplierValue = CursorUtil.getColumnIndexOrThrow(_cursor, "multiplier_value");
          final int _cursorIndexOfDataType = CursorUtil.getColumnIndexOrThrow(_cursor, "data_type");
          final int _cursorIndexOfHumanReadableName = CursorUtil.getColumnIndexOrThrow(_cursor, "human_readable_name");
          final int _cursorIndexOfLastValue = CursorUtil.getColumnIndexOrThrow(_cursor, "last_value");
          final int _cursorIndexOfMultiplierSymbol = CursorUtil.getColumnIndexOrThrow(_cursor, "multiplier_symbol");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfUnitSymbol = CursorUtil.getColumnIndexOrThrow(_cursor, "unit_symbol");
          final int _cursorIndexOfLastTimeParametersUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "last_time_parameters_updated");
          final int _cursorIndexOfSyncDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date_time");
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfDescriptionString = CursorUtil.getColumnIndexOrThrow(_cursor, "description_string");
          final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_id");
          final List<ParameterValue> _result = new ArrayList<ParameterValue>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ParameterValue _item;
            final String _tmpParameterId;
            if (_cursor.isNull(_cursorIndexOfParameterId)) {
              _tmpParameterId = null;
            } else {
              _tmpParameterId = _cursor.getString(_cursorIndexOfParameterId);
            }
            final Double _tmpMultiplierValue;
            if (_cursor.isNull(_cursorIndexOfMultiplierValue)) {
              _tmpMultiplierValue = null;
            } else {
              _tmpMultiplierValue = _cursor.getDouble(_cursorIndexOfMultiplierValue);
            }
            final DataType _tmpDataType;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfDataType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfDataType);
            }
            _tmpDataType = __dataTypeConverter.toDataTypeTarget(_tmp);
            final String _tmpHumanReadableName;
            if (_cursor.isNull(_cursorIndexOfHumanReadableName)) {
              _tmpHumanReadableName = null;
            } else {
              _tmpHumanReadableName = _cursor.getString(_cursorIndexOfHumanReadableName);
            }
            final String _tmpLastValue;
            if (_cursor.isNull(_cursorIndexOfLastValue)) {
              _tmpLastValue = null;
            } else {
              _tmpLastValue = _cursor.getString(_cursorIndexOfLastValue);
            }
            final String _tmpMultiplierSymbol;
            if (_cursor.isNull(_cursorIndexOfMultiplierSymbol)) {
              _tmpMultiplierSymbol = null;
            } else {
              _tmpMultiplierSymbol = _cursor.getString(_cursorIndexOfMultiplierSymbol);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpUnitSymbol;
            if (_cursor.isNull(_cursorIndexOfUnitSymbol)) {
              _tmpUnitSymbol = null;
            } else {
              _tmpUnitSymbol = _cursor.getString(_cursorIndexOfUnitSymbol);
            }
            final String _tmpLastTimeParametersUpdated;
            if (_cursor.isNull(_cursorIndexOfLastTimeParametersUpdated)) {
              _tmpLastTimeParametersUpdated = null;
            } else {
              _tmpLastTimeParametersUpdated = _cursor.getString(_cursorIndexOfLastTimeParametersUpdated);
            }
            final String _tmpSyncDateTime;
            if (_cursor.isNull(_cursorIndexOfSyncDateTime)) {
              _tmpSyncDateTime = null;
            } else {
              _tmpSyncDateTime = _cursor.getString(_cursorIndexOfSyncDateTime);
            }
            final String _tmpDeviceId;
            if (_cursor.isNull(_cursorIndexOfDeviceId)) {
              _tmpDeviceId = null;
            } else {
              _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
            }
            final ParameterType _tmpType;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfType);
            }
            _tmpType = __parameterTypeConverter.toParameterTypeTarget(_tmp_1);
            final String _tmpDescriptionString;
            if (_cursor.isNull(_cursorIndexOfDescriptionString)) {
              _tmpDescriptionString = null;
            } else {
              _tmpDescriptionString = _cursor.getString(_cursorIndexOfDescriptionString);
            }
            final String _tmpOwnerId;
            if (_cursor.isNull(_cursorIndexOfOwnerId)) {
              _tmpOwnerId = null;
            } else {
              _tmpOwnerId = _cursor.getString(_cursorIndexOfOwnerId);
            }
            _item = new ParameterValue(_tmpParameterId,_tmpMultiplierValue,_tmpDataType,_tmpHumanReadableName,_tmpLastValue,_tmpMultiplierSymbol,_tmpName,_tmpUnitSymbol,_tmpLastTimeParametersUpdated,_tmpSyncDateTime,_tmpDeviceId,_tmpType,_tmpDescriptionString,_tmpOwnerId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is released here because the Flowable may rerun the callable until it is
      // collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Lists no converter classes that must be supplied from outside, since both converters this
   * class needs are created as its own fields.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
