/*
 * Stores and reads NotificationDeviceParam rows in a Room SQLite database; each row ties a
 * notification id, device id and parameter id to text values for the last, previous, min and max
 * readings. Entities pass through adapters that bind fields to statement slots by position. The
 * parameter type and creation date go through the two converters, and the nullable boolean becomes
 * 1, 0 or NULL; queryByNotification reverses these mappings column by column. Each write runs in a
 * transaction marked successful only after its statement returns, so an exception makes
 * endTransaction roll it back. The public insert and insertOrUpdate overrides defer to the parent
 * class and only wrap it in one enclosing transaction.
 */
package com.garleno.cloud.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garleno.cloud.db.InsertOrUpdateStatus;
import com.garleno.cloud.db.converter.DateConverter;
import com.garleno.cloud.db.converter.ParameterTypeConverter;
import com.garleno.cloud.db.entity.NotificationDeviceParam;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Implements the abstract DAO against a single RoomDatabase; every adapter and shared statement
 * below is built once in the constructor and bound to that same database, so they all share its
 * connection and transaction state.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class NotificationDeviceParamDao_Impl extends NotificationDeviceParamDao {
  // Database whose transaction methods bracket every write and whose query path serves reads; all
  // adapters below are created against it.
  private final RoomDatabase __db;

  // Writes one entity or a batch using the INSERT OR IGNORE statement, reporting the new row id
  // per entity.
  private final EntityInsertionAdapter<NotificationDeviceParam> __insertionAdapterOfNotificationDeviceParam;

  // Converts the entity's parameter type to and from the TEXT stored in parameter_type; it is used
  // both by the bind methods and by the query mapping, so both directions stay consistent.
  private final ParameterTypeConverter __parameterTypeConverter = new ParameterTypeConverter();

  // Converts dates to and from the INTEGER held in notification_created_at, and turns the cut-off
  // date in deleteOldEntries into the same form so the comparison matches stored values.
  private final DateConverter __dateConverter = new DateConverter();

  // Deletes by primary key only; other fields of the passed entity are ignored.
  private final EntityDeletionOrUpdateAdapter<NotificationDeviceParam> __deletionAdapterOfNotificationDeviceParam;

  private final EntityDeletionOrUpdateAdapter<NotificationDeviceParam> __updateAdapterOfNotificationDeviceParam;

  // Reused compiled statement for deleteByNotification; it must be released after each use so
  // later calls can acquire it again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByNotification;

  private final SharedSQLiteStatement __preparedStmtOfDeleteOldEntries;

  // Compiles nothing yet; each adapter's createQuery supplies the SQL, which Room prepares when
  // the adapter is first used.
  public NotificationDeviceParamDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNotificationDeviceParam = new EntityInsertionAdapter<NotificationDeviceParam>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE means a constraint conflict skips the row instead of throwing; Room then
        // reports -1 as its id. The id slot is wrapped in nullif, so an entity whose id is 0 binds
        // NULL rather than a literal 0.
        return "INSERT OR IGNORE INTO `NotificationDeviceParam` (`notification_id`,`device_id`,`parameter_id`,`parameter_type`,`last_checked_value`,`previous_checked_value`,`last_min_value`,`last_max_value`,`suits_condition`,`notification_created_at`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NotificationDeviceParam value) {
        // Slot numbers follow the column list of the INSERT text; reordering either the columns or
        // these binds shifts every value into the wrong column.
        if (value.getNotificationId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getNotificationId());
        }
        if (value.getDeviceId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDeviceId());
        }
        if (value.getParameterId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getParameterId());
        }
        // The converter result, not the raw type, decides between NULL and text, so a converter
        // that returns null for some type stores NULL.
        final String _tmp = __parameterTypeConverter.fromParameterTypeTarget(value.getParameterType());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        if (value.getLastCheckedValue() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLastCheckedValue());
        }
        if (value.getPreviousCheckedValue() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPreviousCheckedValue());
        }
        if (value.getLastMinValue() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLastMinValue());
        }
        if (value.getLastMaxValue() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLastMaxValue());
        }
        // Maps the nullable Boolean to SQLite's integer form: true binds 1, false binds 0, and
        // null binds NULL, keeping the three states apart.
        final Integer _tmp_1 = value.getSuitsCondition() == null ? null : (value.getSuitsCondition() ? 1 : 0);
        if (_tmp_1 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp_1);
        }
        // A null converter result stores NULL, which never satisfies the < comparison in
        // deleteOldEntries, so such rows survive that cleanup.
        final Long _tmp_2 = __dateConverter.dateToTimestamp(value.getNotificationCreatedAt());
        if (_tmp_2 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp_2);
        }
        // Bound without a null check because getId is used as a primitive long here; 0 reaches the
        // nullif in the SQL.
        stmt.bindLong(11, value.getId());
      }
    };
    this.__deletionAdapterOfNotificationDeviceParam = new EntityDeletionOrUpdateAdapter<NotificationDeviceParam>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `NotificationDeviceParam` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NotificationDeviceParam value) {
        // Single slot: the row whose id equals this entity's id is removed; if none matches,
        // nothing changes.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfNotificationDeviceParam = new EntityDeletionOrUpdateAdapter<NotificationDeviceParam>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE makes a conflicting update skip the row instead of failing, so the affected
        // count can be lower than the number of entities passed.
        return "UPDATE OR IGNORE `NotificationDeviceParam` SET `notification_id` = ?,`device_id` = ?,`parameter_id` = ?,`parameter_type` = ?,`last_checked_value` = ?,`previous_checked_value` = ?,`last_min_value` = ?,`last_max_value` = ?,`suits_condition` = ?,`notification_created_at` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NotificationDeviceParam value) {
        if (value.getNotificationId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getNotificationId());
        }
        if (value.getDeviceId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDeviceId());
        }
        if (value.getParameterId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getParameterId());
        }
        final String _tmp = __parameterTypeConverter.fromParameterTypeTarget(value.getParameterType());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        if (value.getLastCheckedValue() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLastCheckedValue());
        }
        if (value.getPreviousCheckedValue() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPreviousCheckedValue());
        }
        if (value.getLastMinValue() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLastMinValue());
        }
        if (value.getLastMaxValue() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLastMaxValue());
        }
        final Integer _tmp_1 = value.getSuitsCondition() == null ? null : (value.getSuitsCondition() ? 1 : 0);
        if (_tmp_1 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp_1);
        }
        final Long _tmp_2 = __dateConverter.dateToTimestamp(value.getNotificationCreatedAt());
        if (_tmp_2 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp_2);
        }
        // The id is bound twice, slot 11 for SET and slot 12 for WHERE; for an entity with id 7
        // this runs SET id = 7 WHERE id = 7, so the row keeps its key.
        stmt.bindLong(11, value.getId());
        stmt.bindLong(12, value.getId());
      }
    };
    this.__preparedStmtOfDeleteByNotification = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Comparing with = NULL matches no row in SQL, so a null notificationId deletes nothing.
        final String _query = "DELETE FROM NotificationDeviceParam WHERE notification_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteOldEntries = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Strict less-than: a row whose stored timestamp equals the bound limit is kept.
        final String _query = "DELETE FROM NotificationDeviceParam WHERE notification_created_at < ?";
        return _query;
      }
    };
  }

  @Override
  protected long insertInternal(final NotificationDeviceParam notificationDeviceParam) {
    // Rejects the call when the current thread is inside a suspending transaction, which this
    // blocking path cannot join.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row id, or -1 when OR IGNORE skipped the row on a conflict.
      final long _result = __insertionAdapterOfNotificationDeviceParam.insertAndReturnId(notificationDeviceParam);
      // Marked before endTransaction so the insert commits; if the adapter throws, this is skipped
      // and the finally block rolls back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  protected List<Long> insertInternal(final List<? extends NotificationDeviceParam> notificationDeviceParams) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Ids come back in the same order as the input, with -1 for each entity the conflict rule
      // skipped; the batch commits or rolls back as a whole.
      final List<Long> _result = __insertionAdapterOfNotificationDeviceParam.insertAndReturnIdsList(notificationDeviceParams);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final NotificationDeviceParam notificationDeviceParam) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns a row count, but this method discards it, so a delete that matched no row
      // is indistinguishable from one that did.
      __deletionAdapterOfNotificationDeviceParam.handle(notificationDeviceParam);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final NotificationDeviceParam notificationDeviceParam) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Count of rows changed: 1 when the id exists and no conflict occurred, 0 when the id is
      // missing or the update was ignored.
      final int _total = __updateAdapterOfNotificationDeviceParam.handle(notificationDeviceParam);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final List<? extends NotificationDeviceParam> notificationDeviceParams) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Sums the per-entity counts; for three entities where one id is missing the result is 2,
      // all within one transaction.
      final int _total = __updateAdapterOfNotificationDeviceParam.handleMultiple(notificationDeviceParams);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final NotificationDeviceParam value) {
    // Opens an outer transaction before delegating, so every statement the parent runs commits
    // together; a nested beginTransaction inside joins this one, and a failure in it marks the
    // whole transaction unsuccessful.
    __db.beginTransaction();
    try {
      // The parent class supplies the logic and the return value; this override only adds the
      // enclosing transaction.
      long _result = super.insert(value);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insert(final List<? extends NotificationDeviceParam> values) {
    __db.beginTransaction();
    try {
      List<Long> _result = super.insert(values);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertOrUpdate(final NotificationDeviceParam value) {
    __db.beginTransaction();
    try {
      // All reads and writes the parent makes to decide between insert and update happen in this
      // one transaction, so no other writer on this database can interleave between them.
      long _result = super.insertOrUpdate(value);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertOrUpdate(final List<? extends NotificationDeviceParam> values) {
    __db.beginTransaction();
    try {
      List<Long> _result = super.insertOrUpdate(values);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public InsertOrUpdateStatus insertOrUpdateWithStatus(final NotificationDeviceParam value) {
    __db.beginTransaction();
    try {
      // Same wrapping as insertOrUpdate, but the parent's status result is passed through
      // unchanged.
      InsertOrUpdateStatus _result = super.insertOrUpdateWithStatus(value);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<InsertOrUpdateStatus> insertOrUpdateWithStatus(
      final List<? extends NotificationDeviceParam> values) {
    __db.beginTransaction();
    try {
      List<InsertOrUpdateStatus> _result = super.insertOrUpdateWithStatus(values);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByNotification(final String notificationId) {
    __db.assertNotSuspendingTransaction();
    // Acquires the shared compiled statement; it is bound and released per call, so bound values
    // never leak into the next call.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByNotification.acquire();
    int _argIndex = 1;
    if (notificationId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, notificationId);
    }
    // The transaction opens only after binding, and the finally block releases the statement
    // whether the delete commits or throws.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release must follow endTransaction and run even on failure, or the shared statement stays
      // held.
      __preparedStmtOfDeleteByNotification.release(_stmt);
    }
  }

  @Override
  public void deleteOldEntries(final Date limitDate) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOldEntries.acquire();
    int _argIndex = 1;
    // The limit goes through the same converter as stored dates, so the < comparison works on
    // matching timestamp forms.
    final Long _tmp = __dateConverter.dateToTimestamp(limitDate);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, _tmp);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Returns the statement to its shared holder after the transaction ends, as in
      // deleteByNotification.
      __preparedStmtOfDeleteOldEntries.release(_stmt);
    }
  }

  @Override
  public List<NotificationDeviceParam> queryByNotification(final String notificationId) {
    // Rows come back sorted by device_id ascending; a null notificationId matches nothing and
    // yields an empty list.
    final String _sql = "SELECT * FROM NotificationDeviceParam WHERE notification_id = ? ORDER BY device_id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (notificationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, notificationId);
    }
    __db.assertNotSuspendingTransaction();
    // Runs outside any transaction; the cursor must be closed, which the finally block does even
    // if mapping throws.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once before the loop; a missing column throws here before
      // any row is read.
      final int _cursorIndexOfNotificationId = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_id");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
      final int _cursorIndexOfParameterId = CursorUtil.getColumnIndexOrThrow(_cursor, "parameter_id");
      final int _cursorIndexOfParameterType = CursorUtil.getColumnIndexOrThrow(_cursor, "parameter_type");
      final int _cursorIndexOfLastCheckedValue = CursorUtil.getColumnIndexOrThrow(_cursor, "last_checked_value");
      final int _cursorIndexOfPreviousCheckedValue = CursorUtil.getColumnIndexOrThrow(_cursor, "previous_checked_value");
      final int _cursorIndexOfLastMinValue = CursorUtil.getColumnIndexOrThrow(_cursor, "last_min_value");
      final int _cursorIndexOfLastMaxValue = CursorUtil.getColumnIndexOrThrow(_cursor, "last_max_value");
      final int _cursorIndexOfSuitsCondition = CursorUtil.getColumnIndexOrThrow(_cursor, "suits_condition");
      final int _cursorIndexOfNotificationCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_created_at");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // Presized to the cursor's row count; an empty result returns an empty list, never null.
      final List<NotificationDeviceParam> _result = new ArrayList<NotificationDeviceParam>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NotificationDeviceParam _item;
        _item = new NotificationDeviceParam();
        final String _tmpNotificationId;
        if (_cursor.isNull(_cursorIndexOfNotificationId)) {
          _tmpNotificationId = null;
        } else {
          _tmpNotificationId = _cursor.getString(_cursorIndexOfNotificationId);
        }
        _item.setNotificationId(_tmpNotificationId);
        final String _tmpDeviceId;
        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
          _tmpDeviceId = null;
        } else {
          _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
        }
        _item.setDeviceId(_tmpDeviceId);
        final Integer _tmpParameterId;
        if (_cursor.isNull(_cursorIndexOfParameterId)) {
          _tmpParameterId = null;
        } else {
          _tmpParameterId = _cursor.getInt(_cursorIndexOfParameterId);
        }
        _item.setParameterId(_tmpParameterId);
        final String _tmpParameterType;
        if (_cursor.isNull(_cursorIndexOfParameterType)) {
          _tmpParameterType = null;
        } else {
          _tmpParameterType = _cursor.getString(_cursorIndexOfParameterType);
        }
        // Stored text goes back through the converter, mirroring the bind step; a NULL column
        // hands null to the converter.
        _item.setParameterType(__parameterTypeConverter.toParameterTypeTarget(_tmpParameterType));
        final String _tmpLastCheckedValue;
        if (_cursor.isNull(_cursorIndexOfLastCheckedValue)) {
          _tmpLastCheckedValue = null;
        } else {
          _tmpLastCheckedValue = _cursor.getString(_cursorIndexOfLastCheckedValue);
        }
        _item.setLastCheckedValue(_tmpLastCheckedValue);
        final String _tmpPreviousCheckedValue;
        if (_cursor.isNull(_cursorIndexOfPreviousCheckedValue)) {
          _tmpPreviousCheckedValue = null;
        } else {
          _tmpPreviousCheckedValue = _cursor.getString(_cursorIndexOfPreviousCheckedValue);
        }
        _item.setPreviousCheckedValue(_tmpPreviousCheckedValue);
        final String _tmpLastMinValue;
        if (_cursor.isNull(_cursorIndexOfLastMinValue)) {
          _tmpLastMinValue = null;
        } else {
          _tmpLastMinValue = _cursor.getString(_cursorIndexOfLastMinValue);
        }
        _item.setLastMinValue(_tmpLastMinValue);
        final String _tmpLastMaxValue;
        if (_cursor.isNull(_cursorIndexOfLastMaxValue)) {
          _tmpLastMaxValue = null;
        } else {
          _tmpLastMaxValue = _cursor.getString(_cursorIndexOfLastMaxValue);
        }
        _item.setLastMaxValue(_tmpLastMaxValue);
        final Integer _tmpSuitsCondition;
        if (_cursor.isNull(_cursorIndexOfSuitsCondition)) {
          _tmpSuitsCondition = null;
        } else {
          _tmpSuitsCondition = _cursor.getInt(_cursorIndexOfSuitsCondition);
        }
        // Any nonzero integer reads as true and 0 as false, so stored 1 yields true; NULL stays
        // null rather than defaulting to false.
        _item.setSuitsCondition(_tmpSuitsCondition == null ? null : _tmpSuitsCondition != 0);
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfNotificationCreatedAt)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfNotificationCreatedAt);
        }
        // A NULL column passes null to the converter, matching how a null date was stored.
        _item.setNotificationCreatedAt(__dateConverter.fromTimestamp(_tmp));
        // Read as a plain int with no null check, unlike the other columns.
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closes the cursor before releasing the query object back to RoomSQLiteQuery's pool, so the
      // pooled object is free for reuse.
      _cursor.close();
      _statement.release();
    }
  }

  // Empty because both converters are created directly as fields above rather than supplied to the
  // database at build time.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
