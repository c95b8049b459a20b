/*
 * Stores and reads HistoryEntry rows in SQLite through the Room library. The constructor builds
 * one insert, one delete and one update adapter, plus three reusable delete statements, all tied
 * to the same RoomDatabase. Every write runs inside a transaction that is marked successful only
 * after its statement returns, so an exception leaves the table unchanged. The insert and
 * insertOrUpdate overloads wrap the superclass logic in such a transaction. getHistoryEntries
 * returns a Flowable that re-runs its query whenever HistoryEntry changes, while
 * getMaxDateByDevice is a blocking one-shot read. parsed_date passes through the shared
 * DateConverter when it is written and when it is read.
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
import com.garleno.cloud.db.entity.HistoryEntry;
import io.reactivex.Flowable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Concrete HistoryEntryDao whose abstract queries are given SQL bodies here; every member below
 * works against the single database passed to the constructor.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class HistoryEntryDao_Impl extends HistoryEntryDao {
  // Database that every adapter, shared statement, transaction and query in this class uses;
  // RxRoom also watches it for table invalidation.
  private final RoomDatabase __db;

  // Insert adapter using INSERT OR IGNORE, so a row whose key already exists is skipped instead of
  // raising an error, and the returned row id for it is -1.
  private final EntityInsertionAdapter<HistoryEntry> __insertionAdapterOfHistoryEntry;

  // One converter instance serves the insert, update and read paths, so parsed_date is written as
  // a Long timestamp and read back as a Date by the same rules.
  private final DateConverter __dateConverter = new DateConverter();

  // Delete adapter matching on id only; the other fields of the passed entry are not looked at.
  private final EntityDeletionOrUpdateAdapter<HistoryEntry> __deletionAdapterOfHistoryEntry;

  // Update adapter that rewrites all nine columns of the row whose id matches the entry's id.
  private final EntityDeletionOrUpdateAdapter<HistoryEntry> __updateAdapterOfHistoryEntry;

  // Each shared statement is compiled once and reused; callers must acquire it and release it in a
  // finally block so that the next call can get it again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByDeviceId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteVideoForDevice;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public HistoryEntryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHistoryEntry = new EntityInsertionAdapter<HistoryEntry>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes bind indexes 1 to 9 in bind below; changing one without the
        // other would write values into the wrong columns.
        return "INSERT OR IGNORE INTO `HistoryEntry` (`id`,`type`,`value`,`date`,`parsed_date`,`parameter_id`,`device_id`,`uploaded_image`,`uploaded_video`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HistoryEntry value) {
        // Each nullable field is bound with bindNull when absent, because bindString does not
        // accept a null argument.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getType());
        }
        if (value.getValue() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getValue());
        }
        if (value.getDate() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDate());
        }
        // parsed_date is the only converted column: the Date becomes a Long, and when the
        // converter returns null the column is bound as NULL.
        final Long _tmp = __dateConverter.dateToTimestamp(value.getParsedDate());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp);
        }
        if (value.getParameterId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getParameterId());
        }
        if (value.getDeviceId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDeviceId());
        }
        if (value.getUploadedImage() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUploadedImage());
        }
        if (value.getUploadedVideo() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getUploadedVideo());
        }
      }
    };
    this.__deletionAdapterOfHistoryEntry = new EntityDeletionOrUpdateAdapter<HistoryEntry>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `HistoryEntry` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HistoryEntry value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfHistoryEntry = new EntityDeletionOrUpdateAdapter<HistoryEntry>(__db) {
      @Override
      public String createQuery() {
        // The trailing WHERE id = ? is bound with the same id as the first placeholder, so the
        // matched row keeps its id and only the other columns change.
        return "UPDATE OR ABORT `HistoryEntry` SET `id` = ?,`type` = ?,`value` = ?,`date` = ?,`parsed_date` = ?,`parameter_id` = ?,`device_id` = ?,`uploaded_image` = ?,`uploaded_video` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HistoryEntry value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getType());
        }
        if (value.getValue() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getValue());
        }
        if (value.getDate() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDate());
        }
        final Long _tmp = __dateConverter.dateToTimestamp(value.getParsedDate());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp);
        }
        if (value.getParameterId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getParameterId());
        }
        if (value.getDeviceId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDeviceId());
        }
        if (value.getUploadedImage() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUploadedImage());
        }
        if (value.getUploadedVideo() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getUploadedVideo());
        }
        // Index 10 is the WHERE placeholder; an entry with a null id binds NULL here, and since id
        // = NULL matches nothing, no row is updated.
        if (value.getId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteByDeviceId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM HistoryEntry WHERE device_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteVideoForDevice = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM HistoryEntry WHERE uploaded_video = ? AND device_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM HistoryEntry";
        return _query;
      }
    };
  }

  @Override
  protected long insertInternal(final HistoryEntry obj) {
    // Refuses to run while a suspending Room transaction is active on this thread, then opens a
    // plain transaction around the single insert.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If insertAndReturnId throws, setTransactionSuccessful is skipped and endTransaction rolls
      // back.
      long _result = __insertionAdapterOfHistoryEntry.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  protected List<Long> insertInternal(final List<? extends HistoryEntry> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is inserted in one transaction and returns one id per element in list
      // order, with -1 for each one ignored on conflict.
      List<Long> _result = __insertionAdapterOfHistoryEntry.insertAndReturnIdsList(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final HistoryEntry obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the entry's id and deletes at most the rows carrying that id; an unknown id
      // deletes nothing without error.
      __deletionAdapterOfHistoryEntry.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final HistoryEntry obj) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed, 0 when no row has the entry's id, so callers
      // can use the result to detect a missing row.
      _total +=__updateAdapterOfHistoryEntry.handle(obj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final List<? extends HistoryEntry> obj) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handleMultiple sums the changed-row counts over the list; for example, three entries of
      // which two exist yield 2.
      _total +=__updateAdapterOfHistoryEntry.handleMultiple(obj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final HistoryEntry obj) {
    // Wraps the superclass insert in one transaction so that every statement it runs commits or
    // rolls back together.
    __db.beginTransaction();
    try {
      long _result = HistoryEntryDao_Impl.super.insert(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insert(final List<? extends HistoryEntry> obj) {
    __db.beginTransaction();
    try {
      // Same wrapping for the list form; a failure on any element rolls back the whole list.
      List<Long> _result = HistoryEntryDao_Impl.super.insert(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertOrUpdate(final HistoryEntry obj) {
    __db.beginTransaction();
    try {
      // The superclass insert-or-update logic runs inside this transaction, so no other writer
      // sees a state between its steps.
      long _result = HistoryEntryDao_Impl.super.insertOrUpdate(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertOrUpdate(final List<? extends HistoryEntry> obj) {
    __db.beginTransaction();
    try {
      List<Long> _result = HistoryEntryDao_Impl.super.insertOrUpdate(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public InsertOrUpdateStatus insertOrUpdateWithStatus(final HistoryEntry obj) {
    __db.beginTransaction();
    try {
      // Same all-or-nothing wrapping, returning the superclass's InsertOrUpdateStatus unchanged.
      InsertOrUpdateStatus _result = HistoryEntryDao_Impl.super.insertOrUpdateWithStatus(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<InsertOrUpdateStatus> insertOrUpdateWithStatus(
      final List<? extends HistoryEntry> obj) {
    __db.beginTransaction();
    try {
      List<InsertOrUpdateStatus> _result = HistoryEntryDao_Impl.super.insertOrUpdateWithStatus(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByDeviceId(final String deviceId) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before binding and released in the finally block below, so
    // it becomes reusable even when execution fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByDeviceId.acquire();
    int _argIndex = 1;
    // A null deviceId binds NULL, and because device_id = NULL is never true in SQL, that call
    // deletes nothing.
    if (deviceId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, deviceId);
    }
    __db.beginTransaction();
    try {
      // The count of deleted rows returned here is discarded, so callers cannot tell whether
      // anything matched.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByDeviceId.release(_stmt);
    }
  }

  @Override
  public void deleteVideoForDevice(final String deviceId, final String videoName) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteVideoForDevice.acquire();
    int _argIndex = 1;
    // videoName is bound first because the SQL names uploaded_video before device_id, which is the
    // reverse of the method's parameter order.
    if (videoName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, videoName);
    }
    _argIndex = 2;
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
      __preparedStmtOfDeleteVideoForDevice.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Removes every HistoryEntry row regardless of device, inside a single transaction.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public Flowable<List<HistoryEntry>> getHistoryEntries(final String deviceId) {
    // Orders newest first by parsed_date; SQLite sorts NULL below every value, so entries without
    // a parsed date come last.
    final String _sql = "SELECT * FROM HistoryEntry where device_id = ? ORDER BY parsed_date DESC";
    // Takes a pooled query object with one argument slot; it stays bound for the Flowable's whole
    // life.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (deviceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceId);
    }
    // Listing HistoryEntry makes RxRoom re-run call() after any write to that table; false means
    // the query is not wrapped in a transaction.
    return RxRoom.createFlowable(__db, false, new String[]{"HistoryEntry"}, new Callable<List<HistoryEntry>>() {
      @Override
      public List<HistoryEntry> call() throws Exception {
        // Every emission re-executes the same bound statement, so results always reflect the
        // current table.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are resolved once per run; getColumnIndexOrThrow throws if the result
          // lacks a column, which surfaces as a Flowable error.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfParsedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "parsed_date");
          final int _cursorIndexOfParameterId = CursorUtil.getColumnIndexOrThrow(_cursor, "parameter_id");
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
          final int _cursorIndexOfUploadedImage = CursorUtil.getColumnIndexOrThrow(_cursor, "uploaded_image");
          final int _cursorIndexOfUploadedVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "uploaded_video");
          final List<HistoryEntry> _result = new ArrayList<HistoryEntry>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final HistoryEntry _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpValue;
            if (_cursor.isNull(_cursorIndexOfValue)) {
              _tmpValue = null;
            } else {
              _tmpValue = _cursor.getString(_cursorIndexOfValue);
            }
            final String _tmpDate;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getString(_cursorIndexOfDate);
            }
            final Date _tmpParsedDate;
            final Long _tmp;
            // The NULL check comes before getLong so a missing timestamp reaches the converter as
            // null rather than as a number.
            if (_cursor.isNull(_cursorIndexOfParsedDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfParsedDate);
            }
            _tmpParsedDate = __dateConverter.fromTimestamp(_tmp);
            final String _tmpParameterId;
            if (_cursor.isNull(_cursorIndexOfParameterId)) {
              _tmpParameterId = null;
            } else {
              _tmpParameterId = _cursor.getString(_cursorIndexOfParameterId);
            }
            final String _tmpDeviceId;
            if (_cursor.isNull(_cursorIndexOfDeviceId)) {
              _tmpDeviceId = null;
            } else {
              _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
            }
            final String _tmpUploadedImage;
            if (_cursor.isNull(_cursorIndexOfUploadedImage)) {
              _tmpUploadedImage = null;
            } else {
              _tmpUploadedImage = _cursor.getString(_cursorIndexOfUploadedImage);
            }
            final String _tmpUploadedVideo;
            if (_cursor.isNull(_cursorIndexOfUploadedVideo)) {
              _tmpUploadedVideo = null;
            } else {
              _tmpUploadedVideo = _cursor.getString(_cursorIndexOfUploadedVideo);
            }
            // Constructor arguments follow the entity's field order, which differs from nothing
            // else here but must match HistoryEntry's constructor.
            _item = new HistoryEntry(_tmpId,_tmpType,_tmpValue,_tmpDate,_tmpParsedDate,_tmpParameterId,_tmpDeviceId,_tmpUploadedImage,_tmpUploadedVideo);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query object cannot be released after one call because later emissions reuse it; it
      // goes back to the pool only when this Callable is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<Date> getMaxDateByDevice(final String deviceId) {
    // MAX over zero matching rows still yields exactly one row holding NULL, so the list always
    // has one element, e.g. timestamps 1000 and 2000 for a device give a single Date for 2000.
    final String _sql = "SELECT MAX(parsed_date) FROM HistoryEntry WHERE device_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (deviceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Date> _result = new ArrayList<Date>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Date _item;
        final Long _tmp;
        // Column 0 is the only column, the MAX result.
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(0);
        }
        _item = __dateConverter.fromTimestamp(_tmp);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // This read is one-shot, so the query object is returned to the pool as soon as the cursor
      // closes.
      _statement.release();
    }
  }

  // Reports that this DAO needs no converters supplied from outside; DateConverter is created
  // in-class.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
