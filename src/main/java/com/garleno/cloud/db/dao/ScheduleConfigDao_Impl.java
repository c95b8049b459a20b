/*
 * Stores ScheduleConfig rows in a Room SQLite database and reads them back, either alone or
 * together with their ScheduleSmartDay rows. Each write binds a prepared statement and runs it
 * inside a transaction on the shared __db. The wrapper overrides run the parent class's logic
 * inside one transaction, so its steps commit or roll back together. Booleans are stored as 1, 0
 * or NULL, enabled-day lists as one integer through EnableDaysConverter, and week days through
 * WeekDayConverter. getScheduleConfigWithParams first gathers device ids, then batch-loads their
 * smart days before it builds its results.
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
import com.garleno.cloud.consts.WeekDay;
import com.garleno.cloud.db.InsertOrUpdateStatus;
import com.garleno.cloud.db.converter.EnableDaysConverter;
import com.garleno.cloud.db.converter.WeekDayConverter;
import com.garleno.cloud.db.entity.ScheduleConfig;
import com.garleno.cloud.db.entity.ScheduleSmartDay;
import com.garleno.cloud.db.relation.ScheduleConfigWithParams;
import io.reactivex.Completable;
import io.reactivex.Flowable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * Room implementation of ScheduleConfigDao; every member works through the single database passed
 * to the constructor.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ScheduleConfigDao_Impl extends ScheduleConfigDao {
  // Every adapter, statement and query here runs against this database, and every transaction is
  // opened on it.
  private final RoomDatabase __db;

  // Builds and binds the INSERT OR IGNORE statement used by both insertInternal overloads.
  private final EntityInsertionAdapter<ScheduleConfig> __insertionAdapterOfScheduleConfig;

  // Converts a List<WeekDay> to one int column and back; used on insert, update and every read of
  // enabled_days.
  private final EnableDaysConverter __enableDaysConverter = new EnableDaysConverter();

  // Deletes by primary key only; the other fields of the passed entity are ignored.
  private final EntityDeletionOrUpdateAdapter<ScheduleConfig> __deletionAdapterOfScheduleConfig;

  // Rewrites every column of the row whose id matches the entity's id.
  private final EntityDeletionOrUpdateAdapter<ScheduleConfig> __updateAdapterOfScheduleConfig;

  // One reusable UPDATE statement for updateEnablesState; it is acquired per call and must be
  // released afterwards.
  private final SharedSQLiteStatement __preparedStmtOfUpdateEnablesState;

  // Turns the day_of_week text column of ScheduleSmartDay into a WeekDay while smart days are
  // loaded.
  private final WeekDayConverter __weekDayConverter = new WeekDayConverter();

  // Builds all adapters up front so later calls only bind values; nothing touches the database
  // until a method runs.
  public ScheduleConfigDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfScheduleConfig = new EntityInsertionAdapter<ScheduleConfig>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so a new entity with the default id 0 lets SQLite
        // pick the key; OR IGNORE skips rows that break a constraint instead of failing.
        return "INSERT OR IGNORE INTO `ScheduleConfig` (`device_id`,`template_internal_name`,`enabled`,`enabled_days`,`id`) VALUES (?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ScheduleConfig value) {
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
        // A null Boolean is kept as SQL NULL rather than being folded into false, so reads can
        // bring back null.
        final Integer _tmp = value.getEnabled() == null ? null : (value.getEnabled() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        // enabled_days is always bound as an integer, so the converter decides how a null or empty
        // list is stored.
        final int _tmp_1 = __enableDaysConverter.fromList(value.getEnabledDays());
        stmt.bindLong(4, _tmp_1);
        // Bound last to match the fifth placeholder, the one wrapped in nullif.
        stmt.bindLong(5, value.getId());
      }
    };
    this.__deletionAdapterOfScheduleConfig = new EntityDeletionOrUpdateAdapter<ScheduleConfig>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `ScheduleConfig` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ScheduleConfig value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfScheduleConfig = new EntityDeletionOrUpdateAdapter<ScheduleConfig>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation fail this statement and throw instead of silently
        // skipping the row.
        return "UPDATE OR ABORT `ScheduleConfig` SET `device_id` = ?,`template_internal_name` = ?,`enabled` = ?,`enabled_days` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ScheduleConfig value) {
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
        final Integer _tmp = value.getEnabled() == null ? null : (value.getEnabled() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        final int _tmp_1 = __enableDaysConverter.fromList(value.getEnabledDays());
        stmt.bindLong(4, _tmp_1);
        stmt.bindLong(5, value.getId());
        // The id is bound twice: the fifth placeholder writes it back unchanged, and the sixth
        // selects the row in WHERE.
        stmt.bindLong(6, value.getId());
      }
    };
    this.__preparedStmtOfUpdateEnablesState = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The row is chosen by device_id and template_internal_name, not by id, so every matching
        // row is changed.
        final String _query = "Update ScheduleConfig Set enabled = ? where device_id = ? and template_internal_name = ?";
        return _query;
      }
    };
  }

  // Returns the new row id, or -1 when OR IGNORE skipped the row, because the insert adapter
  // reports what SQLite's insert returns.
  @Override
  protected long insertInternal(final ScheduleConfig obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfScheduleConfig.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts all entities in one transaction and returns their ids in input order, with -1 for each
  // skipped row.
  @Override
  protected List<Long> insertInternal(final List<? extends ScheduleConfig> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfScheduleConfig.insertAndReturnIdsList(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Deleting an entity whose id matches no row changes nothing and raises no error.
  @Override
  public void delete(final ScheduleConfig obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfScheduleConfig.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the number of rows changed: 1 when a row with that id exists, 0 when none does.
  @Override
  public int update(final ScheduleConfig obj) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__updateAdapterOfScheduleConfig.handle(obj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Sums the changed-row counts over the list; for example, three entities of which one has an
  // unknown id give 2.
  @Override
  public int update(final List<? extends ScheduleConfig> obj) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__updateAdapterOfScheduleConfig.handleMultiple(obj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the parent's insert inside a transaction here, so any nested calls it makes join this
  // transaction.
  @Override
  public long insert(final ScheduleConfig obj) {
    __db.beginTransaction();
    try {
      long _result = ScheduleConfigDao_Impl.super.insert(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insert(final List<? extends ScheduleConfig> obj) {
    __db.beginTransaction();
    try {
      List<Long> _result = ScheduleConfigDao_Impl.super.insert(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // The parent's insert-or-update logic runs in one transaction, so the lookup and the write it
  // chooses cannot be split by another writer.
  @Override
  public long insertOrUpdate(final ScheduleConfig obj) {
    __db.beginTransaction();
    try {
      long _result = ScheduleConfigDao_Impl.super.insertOrUpdate(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertOrUpdate(final List<? extends ScheduleConfig> obj) {
    __db.beginTransaction();
    try {
      List<Long> _result = ScheduleConfigDao_Impl.super.insertOrUpdate(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Same transactional wrapping as above; the status value comes from the parent implementation
  // unchanged.
  @Override
  public InsertOrUpdateStatus insertOrUpdateWithStatus(final ScheduleConfig obj) {
    __db.beginTransaction();
    try {
      InsertOrUpdateStatus _result = ScheduleConfigDao_Impl.super.insertOrUpdateWithStatus(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<InsertOrUpdateStatus> insertOrUpdateWithStatus(
      final List<? extends ScheduleConfig> obj) {
    __db.beginTransaction();
    try {
      List<InsertOrUpdateStatus> _result = ScheduleConfigDao_Impl.super.insertOrUpdateWithStatus(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Wraps the parent's per-device replacement in one transaction, so a failure partway through
  // rolls back the rows of every device in the map.
  @Override
  public void updateDevicesScheduleConfig(
      final Map<String, ? extends List<? extends ScheduleConfigWithParams>> deviceIdToNewScheduleConfigs) {
    __db.beginTransaction();
    try {
      ScheduleConfigDao_Impl.super.updateDevicesScheduleConfig(deviceIdToNewScheduleConfigs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns a deferred Completable: nothing is bound or written until it is subscribed, and each
  // subscription runs the update again.
  @Override
  public Completable updateEnablesState(final String deviceId, final String templateInternalName,
      final boolean enabled) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Borrows the shared statement; the finally block below hands it back even if the update
        // throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateEnablesState.acquire();
        int _argIndex = 1;
        final int _tmp = enabled ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        // A null id is bound as NULL, and device_id = NULL is never true in SQL, so no row would
        // be updated.
        if (deviceId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, deviceId);
        }
        _argIndex = 3;
        if (templateInternalName == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, templateInternalName);
        }
        // The change runs in its own transaction, so observers of ScheduleConfig are notified once
        // it commits.
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          // Released after endTransaction so the statement is not returned for reuse while it may
          // still be in use.
          __preparedStmtOfUpdateEnablesState.release(_stmt);
        }
      }
    });
  }

  // Emits the device's configs and emits again whenever ScheduleConfig changes; the query is bound
  // once and reused on every re-run.
  @Override
  public Flowable<List<ScheduleConfig>> getScheduleConfig(final String deviceId) {
    final String _sql = "select * from ScheduleConfig where device_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (deviceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceId);
    }
    // false means the re-query is not wrapped in a transaction; the table name array sets which
    // writes trigger a new emission.
    return RxRoom.createFlowable(__db, false, new String[]{"ScheduleConfig"}, new Callable<List<ScheduleConfig>>() {
      @Override
      public List<ScheduleConfig> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
          final int _cursorIndexOfTemplateInternalName = CursorUtil.getColumnIndexOrThrow(_cursor, "template_internal_name");
          final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
          final int _cursorIndexOfEnabledDays = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled_days");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final List<ScheduleConfig> _result = new ArrayList<ScheduleConfig>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ScheduleConfig _item;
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
            final Boolean _tmpEnabled;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfEnabled)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfEnabled);
            }
            // Any nonzero stored value reads as true; for example 2 gives true, 0 gives false, and
            // NULL gives null.
            _tmpEnabled = _tmp == null ? null : _tmp != 0;
            final List<WeekDay> _tmpEnabledDays;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfEnabledDays);
            _tmpEnabledDays = __enableDaysConverter.toList(_tmp_1);
            // The constructor takes no id, so the id is set right after, which keeps the database
            // key on the entity.
            _item = new ScheduleConfig(_tmpDeviceId,_tmpTemplateInternalName,_tmpEnabled,_tmpEnabledDays);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query is handed back only when this callable is garbage-collected, since the
      // Flowable may re-run it at any time before then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Runs synchronously, so it must not be called on a thread that forbids database access; the
  // parent rows and their smart days are read in one transaction so both reads see the same data.
  @Override
  public List<ScheduleConfigWithParams> getScheduleConfigWithParams(final String deviceId) {
    final String _sql = "select * from ScheduleConfig where device_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (deviceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceId);
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
        final int _cursorIndexOfTemplateInternalName = CursorUtil.getColumnIndexOrThrow(_cursor, "template_internal_name");
        final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
        final int _cursorIndexOfEnabledDays = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled_days");
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        // Maps each distinct device_id to a list that the relation query then fills; rows with the
        // same device share one list.
        final ArrayMap<String, ArrayList<ScheduleSmartDay>> _collectionScheduleSmartDays = new ArrayMap<String, ArrayList<ScheduleSmartDay>>();
        while (_cursor.moveToNext()) {
          // Rows with a NULL device_id add no key; they get an empty list in the second pass.
          if (!_cursor.isNull(_cursorIndexOfDeviceId)) {
            final String _tmpKey = _cursor.getString(_cursorIndexOfDeviceId);
            ArrayList<ScheduleSmartDay> _tmpScheduleSmartDaysCollection = _collectionScheduleSmartDays.get(_tmpKey);
            if (_tmpScheduleSmartDaysCollection == null) {
              _tmpScheduleSmartDaysCollection = new ArrayList<ScheduleSmartDay>();
              _collectionScheduleSmartDays.put(_tmpKey, _tmpScheduleSmartDaysCollection);
            }
          }
        }
        // Rewinds to before the first row so the second loop below starts from row 0 again.
        _cursor.moveToPosition(-1);
        // Must run after the key pass and before the build pass, since it fills the lists that the
        // build pass attaches.
        __fetchRelationshipScheduleSmartDayAscomDsrCloudDbEntityScheduleSmartDay(_collectionScheduleSmartDays);
        final List<ScheduleConfigWithParams> _result = new ArrayList<ScheduleConfigWithParams>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final ScheduleConfigWithParams _item;
          // Smart days are matched by device_id only: two configs of device A with different
          // template names both get the same list holding every smart day of A.
          ArrayList<ScheduleSmartDay> _tmpScheduleSmartDaysCollection_1 = null;
          if (!_cursor.isNull(_cursorIndexOfDeviceId)) {
            final String _tmpKey_1 = _cursor.getString(_cursorIndexOfDeviceId);
            _tmpScheduleSmartDaysCollection_1 = _collectionScheduleSmartDays.get(_tmpKey_1);
          }
          if (_tmpScheduleSmartDaysCollection_1 == null) {
            _tmpScheduleSmartDaysCollection_1 = new ArrayList<ScheduleSmartDay>();
          }
          _item = new ScheduleConfigWithParams();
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
          final Boolean _tmpEnabled;
          final Integer _tmp;
          if (_cursor.isNull(_cursorIndexOfEnabled)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getInt(_cursorIndexOfEnabled);
          }
          _tmpEnabled = _tmp == null ? null : _tmp != 0;
          _item.setEnabled(_tmpEnabled);
          final List<WeekDay> _tmpEnabledDays;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfEnabledDays);
          _tmpEnabledDays = __enableDaysConverter.toList(_tmp_1);
          _item.setEnabledDays(_tmpEnabledDays);
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          _item.setId(_tmpId);
          // The list is shared, not copied; changing it through one result changes it for every
          // result of the same device.
          _item.setScheduleSmartDays(_tmpScheduleSmartDaysCollection_1);
          _result.add(_item);
        }
        // Marking the read transaction successful only ends it cleanly; nothing is written.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Builds the IN list with one placeholder per id, for example three ids give "in (?,?,?)"; the
  // statement is compiled fresh on each call.
  @Override
  public void deleteByDevicesIds(final Collection<String> devicesIds) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("Delete from ScheduleConfig where device_id in (");
    final int _inputSize = devicesIds.size();
    // With an empty collection no placeholders are added, and SQLite treats an empty IN list as
    // false, so nothing is deleted.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : devicesIds) {
      // Ids are bound in the collection's iteration order, one index each, starting at 1.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The statement is compiled and bound before the transaction opens; only its execution runs
    // inside it.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Reports that no type converters need to be supplied from outside; both converters here are
  // created as fields.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Fills each list in the map with the ScheduleSmartDay rows whose device_id equals its key; keys
  // are sent as bind parameters.
  private void __fetchRelationshipScheduleSmartDayAscomDsrCloudDbEntityScheduleSmartDay(
      final ArrayMap<String, ArrayList<ScheduleSmartDay>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // An empty map needs no query, and this check also stops the chunked recursion on an empty
    // chunk.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // check if the size is too big, if so divide;
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Splits a large map into chunks of at most MAX_BIND_PARAMETER_CNT keys; if that limit were
      // 999, 2,100 keys would run as 999, 999 and then the last 102 after the loop.
      ArrayMap<String, ArrayList<ScheduleSmartDay>> _tmpInnerMap = new ArrayMap<String, ArrayList<ScheduleSmartDay>>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while(_mapIndex < _limit) {
        // Chunks hold the same list objects as the full map, so rows added per chunk end up in the
        // caller's map.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if(_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipScheduleSmartDayAscomDsrCloudDbEntityScheduleSmartDay(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<ScheduleSmartDay>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Handles the last partial chunk; when the key count is an exact multiple of the limit,
      // nothing is left and no extra query runs.
      if(_tmpIndex > 0) {
        __fetchRelationshipScheduleSmartDayAscomDsrCloudDbEntityScheduleSmartDay(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `device_id`,`template_internal_name`,`day_of_week`,`on_hours`,`off_hours`,`on_enabled`,`off_enabled`,`id` FROM `ScheduleSmartDay` WHERE `device_id` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One bind argument per key; the relation query has no other parameters.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // If the result somehow has no device_id column, rows cannot be matched to keys, so the
      // method returns with the lists left empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "device_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Fixed positions follow the column order written in the SELECT above, so they need no
      // lookup by name.
      final int _cursorIndexOfDeviceId = 0;
      final int _cursorIndexOfTemplateInternalName = 1;
      final int _cursorIndexOfDayOfWeek = 2;
      final int _cursorIndexOfOnHours = 3;
      final int _cursorIndexOfOffHours = 4;
      final int _cursorIndexOfOnEnabled = 5;
      final int _cursorIndexOfOffEnabled = 6;
      final int _cursorIndexOfId = 7;
      while(_cursor.moveToNext()) {
        if (!_cursor.isNull(_itemKeyIndex)) {
          final String _tmpKey = _cursor.getString(_itemKeyIndex);
          // Rows whose device_id is not a key of this map are skipped.
          ArrayList<ScheduleSmartDay> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final ScheduleSmartDay _item_1;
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
            final WeekDay _tmpDayOfWeek;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfDayOfWeek)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfDayOfWeek);
            }
            // A NULL day_of_week is passed to the converter as null, so what it yields then is up
            // to WeekDayConverter.
            _tmpDayOfWeek = __weekDayConverter.toWeekDay(_tmp);
            final Integer _tmpOnHours;
            if (_cursor.isNull(_cursorIndexOfOnHours)) {
              _tmpOnHours = null;
            } else {
              _tmpOnHours = _cursor.getInt(_cursorIndexOfOnHours);
            }
            final Integer _tmpOffHours;
            if (_cursor.isNull(_cursorIndexOfOffHours)) {
              _tmpOffHours = null;
            } else {
              _tmpOffHours = _cursor.getInt(_cursorIndexOfOffHours);
            }
            final Boolean _tmpOnEnabled;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfOnEnabled)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfOnEnabled);
            }
            _tmpOnEnabled = _tmp_1 == null ? null : _tmp_1 != 0;
            final Boolean _tmpOffEnabled;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfOffEnabled)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfOffEnabled);
            }
            _tmpOffEnabled = _tmp_2 == null ? null : _tmp_2 != 0;
            // Like ScheduleConfig, the id is not a constructor argument and is set right after
            // construction.
            _item_1 = new ScheduleSmartDay(_tmpDeviceId,_tmpTemplateInternalName,_tmpDayOfWeek,_tmpOnHours,_tmpOffHours,_tmpOnEnabled,_tmpOffEnabled);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item_1.setId(_tmpId);
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
