/*
 * Persists IR blaster profiles and assembles each profile with its SupportedKey rows and its
 * ACSpecification, which in turn carries its ACSpecificationTemps rows. Writes go through insert,
 * delete and update adapters or reusable statements, each inside a transaction, and the composite
 * superclass operations are wrapped whole in one transaction. getFull reads profile rows, gathers
 * their ids, runs IN queries against SupportedKey and ACSpecification, and stitches the results
 * back by id. The ACSpecification lookup repeats the pattern one level down: it gathers spec ids
 * and queries ACSpecificationTemps before building its objects. Each relation lookup splits
 * oversized key sets into chunks so that no query exceeds Room's bind-parameter limit.
 */
package com.garleno.cloud.db.dao;

import android.database.Cursor;
import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;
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
import com.garleno.cloud.db.converter.IrbModeConverter;
import com.garleno.cloud.db.entity.ACSpecificationTemps;
import com.garleno.cloud.db.entity.IrBlasterProfile;
import com.garleno.cloud.db.entity.IrbModes;
import com.garleno.cloud.db.entity.SupportedKey;
import com.garleno.cloud.db.relation.ACSpecificationWithTemps;
import com.garleno.cloud.db.relation.IrBlasterProfileFull;
import io.reactivex.Flowable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * Concrete IrBlasterProfileDao; all members use the one database passed to the constructor, and
 * the private fetch helpers serve only getFull.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class IrBlasterProfileDao_Impl extends IrBlasterProfileDao {
  // Database shared by every adapter, statement, transaction and relation query here, and watched
  // by RxRoom for changes.
  private final RoomDatabase __db;

  // Insert adapter using INSERT OR IGNORE, so a conflicting profile is skipped and gets -1 as its
  // row id.
  private final EntityInsertionAdapter<IrBlasterProfile> __insertionAdapterOfIrBlasterProfile;

  // Delete adapter matching on id alone.
  private final EntityDeletionOrUpdateAdapter<IrBlasterProfile> __deletionAdapterOfIrBlasterProfile;

  // Update adapter that rewrites all twelve columns of the row with the profile's id.
  private final EntityDeletionOrUpdateAdapter<IrBlasterProfile> __updateAdapterOfIrBlasterProfile;

  // Reusable delete by device id; acquire it before binding and release it in finally.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByDeviceId;

  // Reusable delete of a single profile by id, without touching its SupportedKey or
  // ACSpecification rows itself.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  // Reusable rename statement that changes only the name column.
  private final SharedSQLiteStatement __preparedStmtOfUpdateProfileName;

  // Turns the stored mode text of ACSpecificationTemps rows into IrbModes while getFull runs.
  private final IrbModeConverter __irbModeConverter = new IrbModeConverter();

  public IrBlasterProfileDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfIrBlasterProfile = new EntityInsertionAdapter<IrBlasterProfile>(__db) {
      @Override
      public String createQuery() {
        // The twelve columns listed here fix bind indexes 1 to 12 in bind below; reordering one
        // requires reordering the other.
        return "INSERT OR IGNORE INTO `IrBlasterProfile` (`id`,`name`,`region`,`device_id`,`code_num`,`device_type_id`,`type`,`ac_fan`,`ac_mode`,`ac_power`,`ac_swing`,`ac_temp`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, IrBlasterProfile value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getRegion() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getRegion());
        }
        if (value.getDeviceId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDeviceId());
        }
        // code_num and device_type_id are nullable Integers, bound with bindLong when present and
        // NULL otherwise.
        if (value.getCodeNum() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getCodeNum());
        }
        if (value.getDeviceTypeId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getDeviceTypeId());
        }
        if (value.getType() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getType());
        }
        if (value.getAcFan() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAcFan());
        }
        if (value.getAcMode() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAcMode());
        }
        if (value.getAcPower() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAcPower());
        }
        if (value.getAcSwing() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getAcSwing());
        }
        if (value.getAcTemp() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getAcTemp());
        }
      }
    };
    this.__deletionAdapterOfIrBlasterProfile = new EntityDeletionOrUpdateAdapter<IrBlasterProfile>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `IrBlasterProfile` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, IrBlasterProfile value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfIrBlasterProfile = new EntityDeletionOrUpdateAdapter<IrBlasterProfile>(__db) {
      @Override
      public String createQuery() {
        // Placeholder 13 in the WHERE clause repeats the id bound at 1, so the matched row keeps
        // its id.
        return "UPDATE OR ABORT `IrBlasterProfile` SET `id` = ?,`name` = ?,`region` = ?,`device_id` = ?,`code_num` = ?,`device_type_id` = ?,`type` = ?,`ac_fan` = ?,`ac_mode` = ?,`ac_power` = ?,`ac_swing` = ?,`ac_temp` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, IrBlasterProfile value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getRegion() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getRegion());
        }
        if (value.getDeviceId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDeviceId());
        }
        if (value.getCodeNum() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getCodeNum());
        }
        if (value.getDeviceTypeId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getDeviceTypeId());
        }
        if (value.getType() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getType());
        }
        if (value.getAcFan() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAcFan());
        }
        if (value.getAcMode() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAcMode());
        }
        if (value.getAcPower() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAcPower());
        }
        if (value.getAcSwing() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getAcSwing());
        }
        if (value.getAcTemp() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getAcTemp());
        }
        // A null id binds NULL here, which matches no row, so that update changes nothing and
        // returns 0.
        if (value.getId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteByDeviceId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Uses the lowercase table name; SQLite compares table names without regard to case, so
        // this is the same table the adapters write.
        final String _query = "DELETE FROM irblasterprofile WHERE device_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM irblasterprofile WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateProfileName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE irblasterprofile SET name = ? WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  protected long insertInternal(final IrBlasterProfile obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The single insert commits only if insertAndReturnId returns; a throw skips
      // setTransactionSuccessful and rolls back.
      long _result = __insertionAdapterOfIrBlasterProfile.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  protected List<Long> insertInternal(final List<? extends IrBlasterProfile> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One transaction for the whole list, with ids returned in list order and -1 for each
      // ignored element.
      List<Long> _result = __insertionAdapterOfIrBlasterProfile.insertAndReturnIdsList(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final IrBlasterProfile obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes at most the rows with this profile's id; related SupportedKey or ACSpecification
      // rows are not removed by this statement.
      __deletionAdapterOfIrBlasterProfile.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final IrBlasterProfile obj) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // Returns the count of rows changed, 0 when no row has that id.
      _total +=__updateAdapterOfIrBlasterProfile.handle(obj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final List<? extends IrBlasterProfile> obj) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // Sums changed rows across the list inside one transaction.
      _total +=__updateAdapterOfIrBlasterProfile.handleMultiple(obj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final IrBlasterProfile obj) {
    __db.beginTransaction();
    try {
      // Wraps the superclass insert so all of its statements commit or roll back together.
      long _result = IrBlasterProfileDao_Impl.super.insert(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insert(final List<? extends IrBlasterProfile> obj) {
    __db.beginTransaction();
    try {
      List<Long> _result = IrBlasterProfileDao_Impl.super.insert(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertOrUpdate(final IrBlasterProfile obj) {
    __db.beginTransaction();
    try {
      // Superclass insert-or-update runs atomically inside this transaction.
      long _result = IrBlasterProfileDao_Impl.super.insertOrUpdate(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertOrUpdate(final List<? extends IrBlasterProfile> obj) {
    __db.beginTransaction();
    try {
      List<Long> _result = IrBlasterProfileDao_Impl.super.insertOrUpdate(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public InsertOrUpdateStatus insertOrUpdateWithStatus(final IrBlasterProfile obj) {
    __db.beginTransaction();
    try {
      // Same atomic wrapping, passing through the superclass's InsertOrUpdateStatus.
      InsertOrUpdateStatus _result = IrBlasterProfileDao_Impl.super.insertOrUpdateWithStatus(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<InsertOrUpdateStatus> insertOrUpdateWithStatus(
      final List<? extends IrBlasterProfile> obj) {
    __db.beginTransaction();
    try {
      List<InsertOrUpdateStatus> _result = IrBlasterProfileDao_Impl.super.insertOrUpdateWithStatus(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateDevicesIrbProfile(
      final Map<String, ? extends List<? extends IrBlasterProfileFull>> deviceIdToNewIrbProfiles) {
    // Every device's profile replacement in the map happens in one transaction, so a failure on
    // any device leaves every device's profiles as they were.
    __db.beginTransaction();
    try {
      IrBlasterProfileDao_Impl.super.updateDevicesIrbProfile(deviceIdToNewIrbProfiles);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrUpdateFull(final List<? extends IrBlasterProfileFull> irBlasterProfilesFull) {
    // The whole list of full profiles, with their related rows, is written as one unit.
    __db.beginTransaction();
    try {
      IrBlasterProfileDao_Impl.super.insertOrUpdateFull(irBlasterProfilesFull);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrUpdateFull(final IrBlasterProfileFull irBlasterProfileFull) {
    __db.beginTransaction();
    try {
      // Single-profile form of the full write, also atomic.
      IrBlasterProfileDao_Impl.super.insertOrUpdateFull(irBlasterProfileFull);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByDeviceId(final String deviceId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByDeviceId.acquire();
    int _argIndex = 1;
    // A null deviceId binds NULL, which matches no row, so nothing is deleted.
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
  public void deleteById(final String id) {
    __db.assertNotSuspendingTransaction();
    // Same acquire, bind, execute and release order as the device delete; a null id deletes
    // nothing.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public void updateProfileName(final String profileId, final String newName) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateProfileName.acquire();
    int _argIndex = 1;
    // newName is bound to placeholder 1 because SET comes before WHERE; a null newName sets the
    // name column to NULL.
    if (newName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, newName);
    }
    _argIndex = 2;
    // profileId fills the WHERE placeholder; an unknown or null id renames nothing.
    if (profileId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, profileId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateProfileName.release(_stmt);
    }
  }

  @Override
  public Flowable<List<IrBlasterProfile>> get(final String profileId) {
    // Returns a list that is empty when no row carries the id, and holds one entry per matching
    // row otherwise.
    final String _sql = "SELECT * FROM irblasterprofile WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (profileId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, profileId);
    }
    // Re-runs on any write to irblasterprofile, even writes touching other profiles.
    return RxRoom.createFlowable(__db, false, new String[]{"irblasterprofile"}, new Callable<List<IrBlasterProfile>>() {
      @Override
      public List<IrBlasterProfile> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "region");
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
          final int _cursorIndexOfCodeNum = CursorUtil.getColumnIndexOrThrow(_cursor, "code_num");
          final int _cursorIndexOfDeviceTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_type_id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfAcFan = CursorUtil.getColumnIndexOrThrow(_cursor, "ac_fan");
          final int _cursorIndexOfAcMode = CursorUtil.getColumnIndexOrThrow(_cursor, "ac_mode");
          final int _cursorIndexOfAcPower = CursorUtil.getColumnIndexOrThrow(_cursor, "ac_power");
          final int _cursorIndexOfAcSwing = CursorUtil.getColumnIndexOrThrow(_cursor, "ac_swing");
          final int _cursorIndexOfAcTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "ac_temp");
          final List<IrBlasterProfile> _result = new ArrayList<IrBlasterProfile>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final IrBlasterProfile _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpRegion;
            if (_cursor.isNull(_cursorIndexOfRegion)) {
              _tmpRegion = null;
            } else {
              _tmpRegion = _cursor.getString(_cursorIndexOfRegion);
            }
            final String _tmpDeviceId;
            if (_cursor.isNull(_cursorIndexOfDeviceId)) {
              _tmpDeviceId = null;
            } else {
              _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
            }
            // code_num is read with a NULL check so an absent value stays null instead of becoming
            // an int.
            final Integer _tmpCodeNum;
            if (_cursor.isNull(_cursorIndexOfCodeNum)) {
              _tmpCodeNum = null;
            } else {
              _tmpCodeNum = _cursor.getInt(_cursorIndexOfCodeNum);
            }
            final Integer _tmpDeviceTypeId;
            if (_cursor.isNull(_cursorIndexOfDeviceTypeId)) {
              _tmpDeviceTypeId = null;
            } else {
              _tmpDeviceTypeId = _cursor.getInt(_cursorIndexOfDeviceTypeId);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpAcFan;
            if (_cursor.isNull(_cursorIndexOfAcFan)) {
              _tmpAcFan = null;
            } else {
              _tmpAcFan = _cursor.getString(_cursorIndexOfAcFan);
            }
            final String _tmpAcMode;
            if (_cursor.isNull(_cursorIndexOfAcMode)) {
              _tmpAcMode = null;
            } else {
              _tmpAcMode = _cursor.getString(_cursorIndexOfAcMode);
            }
            final String _tmpAcPower;
            if (_cursor.isNull(_cursorIndexOfAcPower)) {
              _tmpAcPower = null;
            } else {
              _tmpAcPower = _cursor.getString(_cursorIndexOfAcPower);
            }
            final String _tmpAcSwing;
            if (_cursor.isNull(_cursorIndexOfAcSwing)) {
              _tmpAcSwing = null;
            } else {
              _tmpAcSwing = _cursor.getString(_cursorIndexOfAcSwing);
            }
            final String _tmpAcTemp;
            if (_cursor.isNull(_cursorIndexOfAcTemp)) {
              _tmpAcTemp = null;
            } else {
              _tmpAcTemp = _cursor.getString(_cursorIndexOfAcTemp);
            }
            // Constructor arguments follow the same column order as the insert statement.
            _item = new IrBlasterProfile(_tmpId,_tmpName,_tmpRegion,_tmpDeviceId,_tmpCodeNum,_tmpDeviceTypeId,_tmpType,_tmpAcFan,_tmpAcMode,_tmpAcPower,_tmpAcSwing,_tmpAcTemp);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The bound query serves every emission, so it returns to the pool only when this Callable
      // is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<List<IrBlasterProfile>> getByDevice(final String deviceId) {
    // All profiles of one device, in whatever order SQLite returns them since no ORDER BY is
    // given.
    final String _sql = "SELECT * FROM irblasterprofile WHERE device_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (deviceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceId);
    }
    return RxRoom.createFlowable(__db, false, new String[]{"irblasterprofile"}, new Callable<List<IrBlasterProfile>>() {
      @Override
      public List<IrBlasterProfile> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "region");
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
          final int _cursorIndexOfCodeNum = CursorUtil.getColumnIndexOrThrow(_cursor, "code_num");
          final int _cursorIndexOfDeviceTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_type_id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfAcFan = CursorUtil.getColumnIndexOrThrow(_cursor, "ac_fan");
          final int _cursorIndexOfAcMode = CursorUtil.getColumnIndexOrThrow(_cursor, "ac_mode");
          final int _cursorIndexOfAcPower = CursorUtil.getColumnIndexOrThrow(_cursor, "ac_power");
          final int _cursorIndexOfAcSwing = CursorUtil.getColumnIndexOrThrow(_cursor, "ac_swing");
          final int _cursorIndexOfAcTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "ac_temp");
          final List<IrBlasterProfile> _result = new ArrayList<IrBlasterProfile>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final IrBlasterProfile _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpRegion;
            if (_cursor.isNull(_cursorIndexOfRegion)) {
              _tmpRegion = null;
            } else {
              _tmpRegion = _cursor.getString(_cursorIndexOfRegion);
            }
            final String _tmpDeviceId;
            if (_cursor.isNull(_cursorIndexOfDeviceId)) {
              _tmpDeviceId = null;
            } else {
              _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
            }
            final Integer _tmpCodeNum;
            if (_cursor.isNull(_cursorIndexOfCodeNum)) {
              _tmpCodeNum = null;
            } else {
              _tmpCodeNum = _cursor.getInt(_cursorIndexOfCodeNum);
            }
            final Integer _tmpDeviceTypeId;
            if (_cursor.isNull(_cursorIndexOfDeviceTypeId)) {
              _tmpDeviceTypeId = null;
            } else {
              _tmpDeviceTypeId = _cursor.getInt(_cursorIndexOfDeviceTypeId);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpAcFan;
            if (_cursor.isNull(_cursorIndexOfAcFan)) {
              _tmpAcFan = null;
            } else {
              _tmpAcFan = _cursor.getString(_cursorIndexOfAcFan);
            }
            final String _tmpAcMode;
            if (_cursor.isNull(_cursorIndexOfAcMode)) {
              _tmpAcMode = null;
            } else {
              _tmpAcMode = _cursor.getString(_cursorIndexOfAcMode);
            }
            final String _tmpAcPower;
            if (_cursor.isNull(_cursorIndexOfAcPower)) {
              _tmpAcPower = null;
            } else {
              _tmpAcPower = _cursor.getString(_cursorIndexOfAcPower);
            }
            final String _tmpAcSwing;
            if (_cursor.isNull(_cursorIndexOfAcSwing)) {
              _tmpAcSwing = null;
            } else {
              _tmpAcSwing = _cursor.getString(_cursorIndexOfAcSwing);
            }
            final String _tmpAcTemp;
            if (_cursor.isNull(_cursorIndexOfAcTemp)) {
              _tmpAcTemp = null;
            } else {
              _tmpAcTemp = _cursor.getString(_cursorIndexOfAcTemp);
            }
            _item = new IrBlasterProfile(_tmpId,_tmpName,_tmpRegion,_tmpDeviceId,_tmpCodeNum,_tmpDeviceTypeId,_tmpType,_tmpAcFan,_tmpAcMode,_tmpAcPower,_tmpAcSwing,_tmpAcTemp);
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
  public Flowable<List<IrBlasterProfileFull>> getFull(final String profileId) {
    // Same row filter as get, but each profile is returned together with its related rows.
    final String _sql = "SELECT * FROM irblasterprofile WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (profileId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, profileId);
    }
    // Besides the profile table, this lists SupportedKey, ACSpecification and
    // ACSpecificationTemps, so a change to any related row also triggers a new emission.
    return RxRoom.createFlowable(__db, false, new String[]{"SupportedKey","ACSpecificationTemps","ACSpecification","irblasterprofile"}, new Callable<List<IrBlasterProfileFull>>() {
      @Override
      public List<IrBlasterProfileFull> call() throws Exception {
        // Passes true where the plain reads pass false; this cursor is walked twice, with the
        // relation queries run between the passes.
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "region");
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
          final int _cursorIndexOfCodeNum = CursorUtil.getColumnIndexOrThrow(_cursor, "code_num");
          final int _cursorIndexOfDeviceTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_type_id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfAcFan = CursorUtil.getColumnIndexOrThrow(_cursor, "ac_fan");
          final int _cursorIndexOfAcMode = CursorUtil.getColumnIndexOrThrow(_cursor, "ac_mode");
          final int _cursorIndexOfAcPower = CursorUtil.getColumnIndexOrThrow(_cursor, "ac_power");
          final int _cursorIndexOfAcSwing = CursorUtil.getColumnIndexOrThrow(_cursor, "ac_swing");
          final int _cursorIndexOfAcTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "ac_temp");
          // Both maps are keyed by profile id: one collects SupportedKey lists, the other receives
          // each profile's ACSpecificationWithTemps.
          final ArrayMap<String, ArrayList<SupportedKey>> _collectionSupportedKeys = new ArrayMap<String, ArrayList<SupportedKey>>();
          final ArrayMap<String, ACSpecificationWithTemps> _collectionAcSpecification = new ArrayMap<String, ACSpecificationWithTemps>();
          while (_cursor.moveToNext()) {
            // First pass only registers ids, so that each relation needs one IN query rather than
            // one query per profile.
            final String _tmpKey = _cursor.getString(_cursorIndexOfId);
            ArrayList<SupportedKey> _tmpSupportedKeysCollection = _collectionSupportedKeys.get(_tmpKey);
            if (_tmpSupportedKeysCollection == null) {
              _tmpSupportedKeysCollection = new ArrayList<SupportedKey>();
              _collectionSupportedKeys.put(_tmpKey, _tmpSupportedKeysCollection);
            }
            final String _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
            // The null value is a placeholder that the ACSpecification fetch replaces when it
            // finds a matching row.
            _collectionAcSpecification.put(_tmpKey_1, null);
          }
          // Rewinds to before the first row so the second pass starts again at row 0.
          _cursor.moveToPosition(-1);
          // The relation maps must be filled before the second pass reads from them.
          __fetchRelationshipSupportedKeyAscomDsrCloudDbEntitySupportedKey(_collectionSupportedKeys);
          __fetchRelationshipACSpecificationAscomDsrCloudDbRelationACSpecificationWithTemps(_collectionAcSpecification);
          // Sizes the result list by the row count, one IrBlasterProfileFull per profile row.
          final List<IrBlasterProfileFull> _result = new ArrayList<IrBlasterProfileFull>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final IrBlasterProfileFull _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            ArrayList<SupportedKey> _tmpSupportedKeysCollection_1 = null;
            final String _tmpKey_2 = _cursor.getString(_cursorIndexOfId);
            // A profile with no SupportedKey rows still gets an empty list here, never null.
            _tmpSupportedKeysCollection_1 = _collectionSupportedKeys.get(_tmpKey_2);
            if (_tmpSupportedKeysCollection_1 == null) {
              _tmpSupportedKeysCollection_1 = new ArrayList<SupportedKey>();
            }
            ACSpecificationWithTemps _tmpAcSpecification = null;
            final String _tmpKey_3 = _cursor.getString(_cursorIndexOfId);
            // Stays null when no ACSpecification row points at this profile, because the
            // placeholder was never replaced.
            _tmpAcSpecification = _collectionAcSpecification.get(_tmpKey_3);
            // Built from the id, then filled field by field through setters, unlike the
            // constructor-based reads above.
            _item = new IrBlasterProfileFull(_tmpId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            final String _tmpRegion;
            if (_cursor.isNull(_cursorIndexOfRegion)) {
              _tmpRegion = null;
            } else {
              _tmpRegion = _cursor.getString(_cursorIndexOfRegion);
            }
            _item.setRegion(_tmpRegion);
            final String _tmpDeviceId;
            if (_cursor.isNull(_cursorIndexOfDeviceId)) {
              _tmpDeviceId = null;
            } else {
              _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
            }
            _item.setDeviceId(_tmpDeviceId);
            final Integer _tmpCodeNum;
            if (_cursor.isNull(_cursorIndexOfCodeNum)) {
              _tmpCodeNum = null;
            } else {
              _tmpCodeNum = _cursor.getInt(_cursorIndexOfCodeNum);
            }
            _item.setCodeNum(_tmpCodeNum);
            final Integer _tmpDeviceTypeId;
            if (_cursor.isNull(_cursorIndexOfDeviceTypeId)) {
              _tmpDeviceTypeId = null;
            } else {
              _tmpDeviceTypeId = _cursor.getInt(_cursorIndexOfDeviceTypeId);
            }
            _item.setDeviceTypeId(_tmpDeviceTypeId);
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            _item.setType(_tmpType);
            final String _tmpAcFan;
            if (_cursor.isNull(_cursorIndexOfAcFan)) {
              _tmpAcFan = null;
            } else {
              _tmpAcFan = _cursor.getString(_cursorIndexOfAcFan);
            }
            _item.setAcFan(_tmpAcFan);
            final String _tmpAcMode;
            if (_cursor.isNull(_cursorIndexOfAcMode)) {
              _tmpAcMode = null;
            } else {
              _tmpAcMode = _cursor.getString(_cursorIndexOfAcMode);
            }
            _item.setAcMode(_tmpAcMode);
            final String _tmpAcPower;
            if (_cursor.isNull(_cursorIndexOfAcPower)) {
              _tmpAcPower = null;
            } else {
              _tmpAcPower = _cursor.getString(_cursorIndexOfAcPower);
            }
            _item.setAcPower(_tmpAcPower);
            final String _tmpAcSwing;
            if (_cursor.isNull(_cursorIndexOfAcSwing)) {
              _tmpAcSwing = null;
            } else {
              _tmpAcSwing = _cursor.getString(_cursorIndexOfAcSwing);
            }
            _item.setAcSwing(_tmpAcSwing);
            final String _tmpAcTemp;
            if (_cursor.isNull(_cursorIndexOfAcTemp)) {
              _tmpAcTemp = null;
            } else {
              _tmpAcTemp = _cursor.getString(_cursorIndexOfAcTemp);
            }
            _item.setAcTemp(_tmpAcTemp);
            _item.setSupportedKeys(_tmpSupportedKeysCollection_1);
            // The relations are attached last, after all scalar columns have been copied.
            _item.setAcSpecification(_tmpAcSpecification);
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
    // Builds the SQL per call because the placeholder count equals the collection size, e.g. three
    // ids give IN (?,?,?).
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM irblasterprofile WHERE device_id IN (");
    final int _inputSize = devicesIds.size();
    // An empty collection yields IN (), which SQLite accepts and treats as false, so no row is
    // deleted.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled fresh each time rather than shared, since the SQL text varies with the input size.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Binds ids in the collection's iteration order, one per placeholder, with NULL for null
    // elements, which match nothing.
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

  // Declares that no converters have to be supplied from outside; IrbModeConverter is created
  // in-class.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Fills each list in _map with the SupportedKey rows whose ir_blaster_profile_id equals its key;
  // keys with no rows keep empty lists.
  private void __fetchRelationshipSupportedKeyAscomDsrCloudDbEntitySupportedKey(
      final ArrayMap<String, ArrayList<SupportedKey>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // With no keys there is nothing to ask for, so no query is run.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // check if the size is too big, if so divide;
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Oversized key sets are split into chunks of the bind-parameter limit and handled
      // recursively; with a limit of 999, 2100 keys go as 999, 999 and 102.
      ArrayMap<String, ArrayList<SupportedKey>> _tmpInnerMap = new ArrayMap<String, ArrayList<SupportedKey>>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while(_mapIndex < _limit) {
        // The chunk holds the very same list objects as _map, so rows added during recursion land
        // in the caller's lists without being copied back.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if(_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipSupportedKeyAscomDsrCloudDbEntitySupportedKey(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<SupportedKey>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Sends the final partial chunk; when the size is an exact multiple of the limit, _tmpIndex
      // is 0 here and nothing more is sent.
      if(_tmpIndex > 0) {
        __fetchRelationshipSupportedKeyAscomDsrCloudDbEntitySupportedKey(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Columns are named explicitly so that their positions are fixed at 0 to 4, matching the
    // constants below.
    _stringBuilder.append("SELECT `id`,`key_id`,`label`,`comment`,`ir_blaster_profile_id` FROM `SupportedKey` WHERE `ir_blaster_profile_id` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One bind argument per key; the prefix of the query takes no arguments.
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
      // If the key column is absent from the result, the method returns and the lists stay empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "ir_blaster_profile_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfKeyId = 1;
      final int _cursorIndexOfLabel = 2;
      final int _cursorIndexOfComment = 3;
      final int _cursorIndexOfIrBlasterProfileId = 4;
      while(_cursor.moveToNext()) {
        // Rows whose profile id is not a key in this map are skipped.
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        ArrayList<SupportedKey> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final SupportedKey _item_1;
          final int _tmpId;
          // id is a primitive int, read without a NULL check.
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          final Integer _tmpKeyId;
          if (_cursor.isNull(_cursorIndexOfKeyId)) {
            _tmpKeyId = null;
          } else {
            _tmpKeyId = _cursor.getInt(_cursorIndexOfKeyId);
          }
          final String _tmpLabel;
          if (_cursor.isNull(_cursorIndexOfLabel)) {
            _tmpLabel = null;
          } else {
            _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
          }
          final String _tmpComment;
          if (_cursor.isNull(_cursorIndexOfComment)) {
            _tmpComment = null;
          } else {
            _tmpComment = _cursor.getString(_cursorIndexOfComment);
          }
          final String _tmpIrBlasterProfileId;
          if (_cursor.isNull(_cursorIndexOfIrBlasterProfileId)) {
            _tmpIrBlasterProfileId = null;
          } else {
            _tmpIrBlasterProfileId = _cursor.getString(_cursorIndexOfIrBlasterProfileId);
          }
          _item_1 = new SupportedKey(_tmpId,_tmpKeyId,_tmpLabel,_tmpComment,_tmpIrBlasterProfileId);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      // The cursor is closed even on an early return or an exception.
      _cursor.close();
    }
  }

  // Same chunk-and-query scheme as the SupportedKey fetch, but keyed by long ACSpecification ids
  // and filling lists of ACSpecificationTemps.
  private void __fetchRelationshipACSpecificationTempsAscomDsrCloudDbEntityACSpecificationTemps(
      final LongSparseArray<ArrayList<ACSpecificationTemps>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // check if the size is too big, if so divide;
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Chunks share list objects with _map, so results appear in the caller's lists with no
      // copy-back step.
      LongSparseArray<ArrayList<ACSpecificationTemps>> _tmpInnerMap = new LongSparseArray<ArrayList<ACSpecificationTemps>>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while(_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if(_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipACSpecificationTempsAscomDsrCloudDbEntityACSpecificationTemps(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<ACSpecificationTemps>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        __fetchRelationshipACSpecificationTempsAscomDsrCloudDbEntityACSpecificationTemps(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`mode`,`max_temp`,`min_temp`,`ac_specification_id` FROM `ACSpecificationTemps` WHERE `ac_specification_id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Walks keys by index; LongSparseArray keeps its keys in ascending order, so they are bound
    // smallest first.
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "ac_specification_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfMode = 1;
      final int _cursorIndexOfMaxTemp = 2;
      final int _cursorIndexOfMinTemp = 3;
      final int _cursorIndexOfAcSpecificationId = 4;
      while(_cursor.moveToNext()) {
        // The key is read as a long to match the map's keys, although the entity stores it as an
        // Integer.
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        ArrayList<ACSpecificationTemps> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final ACSpecificationTemps _item_1;
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          final IrbModes _tmpMode;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfMode)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfMode);
          }
          // Mode text, including NULL, is turned into IrbModes by the converter.
          _tmpMode = __irbModeConverter.toIrbModeTarget(_tmp);
          final Integer _tmpMaxTemp;
          if (_cursor.isNull(_cursorIndexOfMaxTemp)) {
            _tmpMaxTemp = null;
          } else {
            _tmpMaxTemp = _cursor.getInt(_cursorIndexOfMaxTemp);
          }
          final Integer _tmpMinTemp;
          if (_cursor.isNull(_cursorIndexOfMinTemp)) {
            _tmpMinTemp = null;
          } else {
            _tmpMinTemp = _cursor.getInt(_cursorIndexOfMinTemp);
          }
          final Integer _tmpAcSpecificationId;
          if (_cursor.isNull(_cursorIndexOfAcSpecificationId)) {
            _tmpAcSpecificationId = null;
          } else {
            _tmpAcSpecificationId = _cursor.getInt(_cursorIndexOfAcSpecificationId);
          }
          // Each temps row is attached to the list of the spec it points to.
          _item_1 = new ACSpecificationTemps(_tmpId,_tmpMode,_tmpMaxTemp,_tmpMinTemp,_tmpAcSpecificationId);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Unlike the two list fetches, the map values here start null and are replaced with new objects,
  // so the chunked path must copy results back.
  private void __fetchRelationshipACSpecificationAscomDsrCloudDbRelationACSpecificationWithTemps(
      final ArrayMap<String, ACSpecificationWithTemps> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // check if the size is too big, if so divide;
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, ACSpecificationWithTemps> _tmpInnerMap = new ArrayMap<String, ACSpecificationWithTemps>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while(_mapIndex < _limit) {
        // Each chunk starts with null values and is filled by the recursive call.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if(_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipACSpecificationAscomDsrCloudDbRelationACSpecificationWithTemps(_tmpInnerMap);
          // putAll is needed because the recursion puts new objects into the chunk, not into _map;
          // without it the caller would keep nulls.
          _map.putAll((Map<String, ACSpecificationWithTemps>) _tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ACSpecificationWithTemps>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        __fetchRelationshipACSpecificationAscomDsrCloudDbRelationACSpecificationWithTemps(_tmpInnerMap);
        _map.putAll((Map<String, ACSpecificationWithTemps>) _tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Selects the four columns at fixed positions 0 to 3.
    _stringBuilder.append("SELECT `id`,`fans_bitmask`,`modes_bitmask`,`irb_profile_id` FROM `ACSpecification` WHERE `irb_profile_id` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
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
    // true because this cursor is walked twice, with the temps query run between the passes.
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "irb_profile_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfFansBitmask = 1;
      final int _cursorIndexOfModesBitmask = 2;
      final int _cursorIndexOfIrbProfileId = 3;
      // First pass gathers every spec id so that all their temps come from a single query.
      final LongSparseArray<ArrayList<ACSpecificationTemps>> _collectionTemps = new LongSparseArray<ArrayList<ACSpecificationTemps>>();
      while (_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
        ArrayList<ACSpecificationTemps> _tmpTempsCollection = _collectionTemps.get(_tmpKey);
        if (_tmpTempsCollection == null) {
          _tmpTempsCollection = new ArrayList<ACSpecificationTemps>();
          _collectionTemps.put(_tmpKey, _tmpTempsCollection);
        }
      }
      // Rewinds so the building pass starts again at row 0.
      _cursor.moveToPosition(-1);
      __fetchRelationshipACSpecificationTempsAscomDsrCloudDbEntityACSpecificationTemps(_collectionTemps);
      while(_cursor.moveToNext()) {
        final String _tmpKey_1 = _cursor.getString(_itemKeyIndex);
        // Only rows for requested profile ids are built; if two specs point at the same profile,
        // the later row overwrites the earlier one in the map.
        if (_map.containsKey(_tmpKey_1)) {
          final ACSpecificationWithTemps _item_1;
          ArrayList<ACSpecificationTemps> _tmpTempsCollection_1 = null;
          final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
          _tmpTempsCollection_1 = _collectionTemps.get(_tmpKey_2);
          if (_tmpTempsCollection_1 == null) {
            // A spec without temps gets an empty list instead of null.
            _tmpTempsCollection_1 = new ArrayList<ACSpecificationTemps>();
          }
          _item_1 = new ACSpecificationWithTemps();
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          _item_1.setId(_tmpId);
          final Integer _tmpFansBitmask;
          if (_cursor.isNull(_cursorIndexOfFansBitmask)) {
            _tmpFansBitmask = null;
          } else {
            _tmpFansBitmask = _cursor.getInt(_cursorIndexOfFansBitmask);
          }
          _item_1.setFansBitmask(_tmpFansBitmask);
          final Integer _tmpModesBitmask;
          if (_cursor.isNull(_cursorIndexOfModesBitmask)) {
            _tmpModesBitmask = null;
          } else {
            _tmpModesBitmask = _cursor.getInt(_cursorIndexOfModesBitmask);
          }
          _item_1.setModesBitmask(_tmpModesBitmask);
          final String _tmpIrbProfileId;
          if (_cursor.isNull(_cursorIndexOfIrbProfileId)) {
            _tmpIrbProfileId = null;
          } else {
            _tmpIrbProfileId = _cursor.getString(_cursorIndexOfIrbProfileId);
          }
          _item_1.setIrbProfileId(_tmpIrbProfileId);
          _item_1.setTemps(_tmpTempsCollection_1);
          // Replaces the null placeholder for this profile id with the built spec.
          _map.put(_tmpKey_1, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
