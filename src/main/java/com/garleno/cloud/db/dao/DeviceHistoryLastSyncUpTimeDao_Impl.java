/*
 * Implements the device sync-time DAO on Room. Three statement adapters, built once in the
 * constructor, bind an entity's device_id and last_sync_up_time into fixed INSERT, DELETE and
 * UPDATE statements. The insertInternal, delete and update methods each run one adapter inside a
 * transaction that commits only if setTransactionSuccessful is reached. The inherited insert and
 * insertOrUpdate flows are wrapped in an outer transaction here, so whatever steps they take
 * commit or roll back together. Reads go through getByDevice, which returns a Flowable that reruns
 * its query whenever the table changes.
 */
package com.garleno.cloud.db.dao;

import android.database.Cursor;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.garleno.cloud.db.InsertOrUpdateStatus;
import com.garleno.cloud.db.entity.DeviceHistoryLastSyncUpTime;
import io.reactivex.Flowable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DeviceHistoryLastSyncUpTimeDao_Impl extends DeviceHistoryLastSyncUpTimeDao {
  // Shared by all adapters and methods; every statement and transaction here runs on this
  // database.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DeviceHistoryLastSyncUpTime> __insertionAdapterOfDeviceHistoryLastSyncUpTime;

  private final EntityDeletionOrUpdateAdapter<DeviceHistoryLastSyncUpTime> __deletionAdapterOfDeviceHistoryLastSyncUpTime;

  private final EntityDeletionOrUpdateAdapter<DeviceHistoryLastSyncUpTime> __updateAdapterOfDeviceHistoryLastSyncUpTime;

  public DeviceHistoryLastSyncUpTimeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Uses INSERT OR IGNORE, so a row whose device_id already exists is left unchanged rather than
    // raising a conflict. In that case Android reports -1 as the row id instead of a new id.
    this.__insertionAdapterOfDeviceHistoryLastSyncUpTime = new EntityInsertionAdapter<DeviceHistoryLastSyncUpTime>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `DeviceHistoryLastSyncUpTime` (`device_id`,`last_sync_up_time`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceHistoryLastSyncUpTime value) {
        // A null device id or time is bound as SQL NULL rather than failing, so the column
        // constraints decide whether the row is accepted.
        if (value.getDeviceId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDeviceId());
        }
        if (value.getLastSyncUpTime() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLastSyncUpTime());
        }
      }
    };
    this.__deletionAdapterOfDeviceHistoryLastSyncUpTime = new EntityDeletionOrUpdateAdapter<DeviceHistoryLastSyncUpTime>(__db) {
      @Override
      public String createQuery() {
        // Matches on device_id alone, so the stored time does not need to equal the entity's time
        // for the row to be removed.
        return "DELETE FROM `DeviceHistoryLastSyncUpTime` WHERE `device_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceHistoryLastSyncUpTime value) {
        if (value.getDeviceId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDeviceId());
        }
      }
    };
    this.__updateAdapterOfDeviceHistoryLastSyncUpTime = new EntityDeletionOrUpdateAdapter<DeviceHistoryLastSyncUpTime>(__db) {
      @Override
      public String createQuery() {
        // The device id is bound twice: once as the new value and once in the WHERE clause. The
        // key therefore stays the same, and only last_sync_up_time changes for the row with that
        // id.
        return "UPDATE OR ABORT `DeviceHistoryLastSyncUpTime` SET `device_id` = ?,`last_sync_up_time` = ? WHERE `device_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceHistoryLastSyncUpTime value) {
        if (value.getDeviceId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDeviceId());
        }
        if (value.getLastSyncUpTime() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLastSyncUpTime());
        }
        if (value.getDeviceId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDeviceId());
        }
      }
    };
  }

  @Override
  protected long insertInternal(final DeviceHistoryLastSyncUpTime obj) {
    // Room check that fails the call if a suspending transaction is active, before a blocking
    // transaction is opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row id, or -1 when OR IGNORE skipped the row because its device_id already
      // exists.
      long _result = __insertionAdapterOfDeviceHistoryLastSyncUpTime.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  protected List<Long> insertInternal(final List<? extends DeviceHistoryLastSyncUpTime> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One id per input entity, in input order, with -1 for each entity that was ignored.
      List<Long> _result = __insertionAdapterOfDeviceHistoryLastSyncUpTime.insertAndReturnIdsList(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final DeviceHistoryLastSyncUpTime obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deleting a device id that has no row changes nothing and raises no error.
      __deletionAdapterOfDeviceHistoryLastSyncUpTime.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final DeviceHistoryLastSyncUpTime obj) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // Adds the number of rows the UPDATE changed, which is 0 when no row has this device id.
      _total +=__updateAdapterOfDeviceHistoryLastSyncUpTime.handle(obj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final List<? extends DeviceHistoryLastSyncUpTime> obj) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // Sums the changed-row counts over the whole list. For example, three entities of which one
      // has no stored row give a total of 2.
      _total +=__updateAdapterOfDeviceHistoryLastSyncUpTime.handleMultiple(obj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final DeviceHistoryLastSyncUpTime obj) {
    // Android transactions nest, so transactions that this DAO's methods open inside the base
    // logic join this outer one. A failure anywhere rolls back the whole call.
    __db.beginTransaction();
    try {
      long _result = DeviceHistoryLastSyncUpTimeDao_Impl.super.insert(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insert(final List<? extends DeviceHistoryLastSyncUpTime> obj) {
    __db.beginTransaction();
    try {
      List<Long> _result = DeviceHistoryLastSyncUpTimeDao_Impl.super.insert(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertOrUpdate(final DeviceHistoryLastSyncUpTime obj) {
    __db.beginTransaction();
    try {
      // Runs the base insert-or-update logic as one unit. Another writer cannot change the row
      // between its insert attempt and any update.
      long _result = DeviceHistoryLastSyncUpTimeDao_Impl.super.insertOrUpdate(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertOrUpdate(final List<? extends DeviceHistoryLastSyncUpTime> obj) {
    __db.beginTransaction();
    try {
      List<Long> _result = DeviceHistoryLastSyncUpTimeDao_Impl.super.insertOrUpdate(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public InsertOrUpdateStatus insertOrUpdateWithStatus(final DeviceHistoryLastSyncUpTime obj) {
    __db.beginTransaction();
    try {
      InsertOrUpdateStatus _result = DeviceHistoryLastSyncUpTimeDao_Impl.super.insertOrUpdateWithStatus(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<InsertOrUpdateStatus> insertOrUpdateWithStatus(
      final List<? extends DeviceHistoryLastSyncUpTime> obj) {
    __db.beginTransaction();
    try {
      List<InsertOrUpdateStatus> _result = DeviceHistoryLastSyncUpTimeDao_Impl.super.insertOrUpdateWithStatus(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Flowable<List<String>> getByDevice(final String deviceId) {
    // Room pools statements, so acquire may reuse a statement object. The statement is released in
    // finalize below, not after each run.
    final String _sql = "SELECT last_sync_up_time FROM DeviceHistoryLastSyncUpTime WHERE device_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (deviceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceId);
    }
    // The false flag runs the query outside a transaction. The table name tells Room which table's
    // changes should re-emit a fresh list.
    return RxRoom.createFlowable(__db, false, new String[]{"DeviceHistoryLastSyncUpTime"}, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The list is sized from the row count. If the device has no stored sync time, the list
          // stays empty.
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _item;
            // A NULL sync time becomes a null item, not a skipped row, so the list length still
            // equals the number of matching rows.
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getString(0);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled statement is returned only when the callable is garbage-collected, because
        // every re-emission reuses the same bound statement.
        _statement.release();
      }
    });
  }

  // Empty because both columns bind directly as strings, so no type converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
