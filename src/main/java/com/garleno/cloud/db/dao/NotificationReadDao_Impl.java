/*
 * Stores and reads NotificationRead rows through Room, on top of the logic inherited from
 * NotificationReadDao. The constructor builds one adapter each for insert, delete by id and update
 * by id, plus a shared DELETE statement for pruning by date, and all of them turn the creation
 * Date into a long timestamp through one DateConverter. The low-level writes each open their own
 * transaction. The public insert, insertOrUpdate and mark-read methods run the inherited logic
 * inside a single transaction, so its steps commit or roll back together. Reads map rows back
 * through the same converter, either once or as a Flowable that re-queries after the table
 * changes.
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
import androidx.sqlite.db.SupportSQLiteStatement;
import com.garleno.cloud.db.InsertOrUpdateStatus;
import com.garleno.cloud.db.converter.DateConverter;
import com.garleno.cloud.db.entity.Notification;
import com.garleno.cloud.db.entity.NotificationRead;
import io.reactivex.Flowable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class NotificationReadDao_Impl extends NotificationReadDao {
  // Database that every adapter, statement and query runs against; its
  // beginTransaction/endTransaction pairs bracket all the writes below.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<NotificationRead> __insertionAdapterOfNotificationRead;

  // A single converter serves both binding and row mapping, so a Date written as a timestamp reads
  // back through the matching inverse conversion.
  private final DateConverter __dateConverter = new DateConverter();

  private final EntityDeletionOrUpdateAdapter<NotificationRead> __deletionAdapterOfNotificationRead;

  private final EntityDeletionOrUpdateAdapter<NotificationRead> __updateAdapterOfNotificationRead;

  // Pooled DELETE statement reused across deleteOldEntries calls; each call acquires it and must
  // release it so the next call can get it again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteOldEntries;

  public NotificationReadDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNotificationRead = new EntityInsertionAdapter<NotificationRead>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE skips a row that breaks a constraint instead of throwing. nullif turns an id
        // of 0 into NULL, so an entity still holding id 0 is inserted with a NULL id rather than a
        // literal 0.
        return "INSERT OR IGNORE INTO `NotificationRead` (`notification_id`,`notification_created_at`,`id`) VALUES (?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NotificationRead value) {
        if (value.getNotificationId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getNotificationId());
        }
        // A null creation date, or one the converter maps to null, is stored as SQL NULL rather
        // than as a number.
        final Long _tmp = __dateConverter.dateToTimestamp(value.getNotificationCreatedAt());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
        // Bound last, so that its position matches id, the third column in the INSERT column list.
        stmt.bindLong(3, value.getId());
      }
    };
    this.__deletionAdapterOfNotificationRead = new EntityDeletionOrUpdateAdapter<NotificationRead>(__db) {
      @Override
      public String createQuery() {
        // Only the id picks the row; the other fields of the passed entity play no part in a
        // delete.
        return "DELETE FROM `NotificationRead` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NotificationRead value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfNotificationRead = new EntityDeletionOrUpdateAdapter<NotificationRead>(__db) {
      @Override
      public String createQuery() {
        // The id is set to its own value and also used in WHERE, so the row key never changes. OR
        // ABORT makes a constraint violation throw and undo this statement.
        return "UPDATE OR ABORT `NotificationRead` SET `notification_id` = ?,`notification_created_at` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NotificationRead value) {
        if (value.getNotificationId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getNotificationId());
        }
        final Long _tmp = __dateConverter.dateToTimestamp(value.getNotificationCreatedAt());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
        stmt.bindLong(3, value.getId());
        // The fourth placeholder is the WHERE id; it is the same value as the third, so the row
        // that gets matched is the one that gets overwritten.
        stmt.bindLong(4, value.getId());
      }
    };
    this.__preparedStmtOfDeleteOldEntries = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM notificationread WHERE notification_created_at < ?";
        return _query;
      }
    };
  }

  @Override
  protected long insertInternal(final NotificationRead obj) {
    // This is the single-row write the inherited insert logic relies on. It returns the row id
    // SQLite reports, or -1 when OR IGNORE skipped the row.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfNotificationRead.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  protected List<Long> insertInternal(final List<? extends NotificationRead> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one id per input entity, in input order; each skipped entity contributes -1.
      List<Long> _result = __insertionAdapterOfNotificationRead.insertAndReturnIdsList(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final NotificationRead obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns an affected-row count that is dropped here, so deleting a row that does not
      // exist fails silently.
      __deletionAdapterOfNotificationRead.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final NotificationRead obj) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // The count is 0 when no row has the entity's id and 1 when that row was overwritten.
      _total +=__updateAdapterOfNotificationRead.handle(obj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final List<? extends NotificationRead> obj) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // Sums the rows changed across the whole list; entities whose id is absent add nothing.
      _total +=__updateAdapterOfNotificationRead.handleMultiple(obj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final NotificationRead obj) {
    __db.beginTransaction();
    try {
      // The inherited method may issue several statements, and wrapping them here makes them
      // all-or-nothing. If an exception is thrown, setTransactionSuccessful is never reached, so
      // endTransaction rolls back.
      long _result = NotificationReadDao_Impl.super.insert(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insert(final List<? extends NotificationRead> obj) {
    __db.beginTransaction();
    try {
      List<Long> _result = NotificationReadDao_Impl.super.insert(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertOrUpdate(final NotificationRead obj) {
    __db.beginTransaction();
    try {
      // Whatever insert and update steps the inherited method takes, they run in this one
      // transaction, so no reader sees a half-applied result.
      long _result = NotificationReadDao_Impl.super.insertOrUpdate(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertOrUpdate(final List<? extends NotificationRead> obj) {
    __db.beginTransaction();
    try {
      List<Long> _result = NotificationReadDao_Impl.super.insertOrUpdate(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public InsertOrUpdateStatus insertOrUpdateWithStatus(final NotificationRead obj) {
    __db.beginTransaction();
    try {
      InsertOrUpdateStatus _result = NotificationReadDao_Impl.super.insertOrUpdateWithStatus(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<InsertOrUpdateStatus> insertOrUpdateWithStatus(
      final List<? extends NotificationRead> obj) {
    __db.beginTransaction();
    try {
      List<InsertOrUpdateStatus> _result = NotificationReadDao_Impl.super.insertOrUpdateWithStatus(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void markAllNotificationsRead(final List<? extends Notification> notifications) {
    __db.beginTransaction();
    try {
      // Every mark for the list happens inside one transaction; a failure part way through leaves
      // none of them stored.
      NotificationReadDao_Impl.super.markAllNotificationsRead(notifications);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void markAllInLocationRead(final String locationId) {
    __db.beginTransaction();
    try {
      NotificationReadDao_Impl.super.markAllInLocationRead(locationId);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteOldEntries(final Date limitDate) {
    __db.assertNotSuspendingTransaction();
    // This acquire pairs with the release in the finally block below; that release is what hands
    // the pooled statement back for the next call.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOldEntries.acquire();
    int _argIndex = 1;
    final Long _tmp = __dateConverter.dateToTimestamp(limitDate);
    // A null limit binds NULL. Because notification_created_at < NULL is never true, nothing is
    // deleted in that case.
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, _tmp);
    }
    __db.beginTransaction();
    try {
      // Removes each row whose stored timestamp is strictly earlier than the limit; rows whose
      // timestamp is NULL are kept.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteOldEntries.release(_stmt);
    }
  }

  @Override
  public Flowable<List<NotificationRead>> queryByNotification(final String notificationId) {
    final String _sql = "SELECT * FROM notificationread WHERE notification_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL. Since = NULL matches nothing, each emission is then an empty list.
    if (notificationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, notificationId);
    }
    // The Flowable runs the callable again whenever the notificationread table is invalidated, so
    // subscribers get a fresh list after writes to it.
    return RxRoom.createFlowable(__db, false, new String[]{"notificationread"}, new Callable<List<NotificationRead>>() {
      @Override
      public List<NotificationRead> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfNotificationId = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_id");
          final int _cursorIndexOfNotificationCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_created_at");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final List<NotificationRead> _result = new ArrayList<NotificationRead>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final NotificationRead _item;
            final String _tmpNotificationId;
            if (_cursor.isNull(_cursorIndexOfNotificationId)) {
              _tmpNotificationId = null;
            } else {
              _tmpNotificationId = _cursor.getString(_cursorIndexOfNotificationId);
            }
            final Date _tmpNotificationCreatedAt;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfNotificationCreatedAt)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfNotificationCreatedAt);
            }
            // When the column is NULL, _tmp is null and is still passed through the converter, the
            // same as a real timestamp.
            _tmpNotificationCreatedAt = __dateConverter.fromTimestamp(_tmp);
            // The constructor takes only the two data fields, so the id is filled in afterwards
            // from its own column.
            _item = new NotificationRead(_tmpNotificationId,_tmpNotificationCreatedAt);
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

      @Override
      protected void finalize() {
        // The same bound query is re-run on every emission, so it is released only when the
        // callable itself is collected, not after each call.
        _statement.release();
      }
    });
  }

  @Override
  public List<NotificationRead> queryByNotificationSync(final String notificationId) {
    final String _sql = "SELECT * FROM notificationread WHERE notification_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (notificationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, notificationId);
    }
    // This is a blocking read on the calling thread and returns the rows as they are at this
    // moment, without watching for later changes.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfNotificationId = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_id");
      final int _cursorIndexOfNotificationCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_created_at");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final List<NotificationRead> _result = new ArrayList<NotificationRead>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NotificationRead _item;
        final String _tmpNotificationId;
        if (_cursor.isNull(_cursorIndexOfNotificationId)) {
          _tmpNotificationId = null;
        } else {
          _tmpNotificationId = _cursor.getString(_cursorIndexOfNotificationId);
        }
        final Date _tmpNotificationCreatedAt;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfNotificationCreatedAt)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfNotificationCreatedAt);
        }
        _tmpNotificationCreatedAt = __dateConverter.fromTimestamp(_tmp);
        _item = new NotificationRead(_tmpNotificationId,_tmpNotificationCreatedAt);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Unlike the Flowable variant, this one-shot query releases its statement as soon as the
      // rows have been read.
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // The converters are created as fields of this class, so none have to be supplied from
    // outside.
    return Collections.emptyList();
  }
}
