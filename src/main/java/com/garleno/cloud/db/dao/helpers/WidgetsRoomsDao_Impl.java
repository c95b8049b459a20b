/*
 * Stores and reads links between widgets and rooms in the WidgetsRooms table through one
 * RoomDatabase. Three statement adapters bind the widget_id and room_id pair for insert-or-ignore,
 * delete-by-pair and update-or-ignore. Each write opens a transaction and marks it successful only
 * after the work returns, so a throw makes endTransaction roll it back. The public insert,
 * insertOrUpdate and updateWidget methods run the superclass logic inside one such transaction.
 * getRooms returns a Flowable that re-reads the joined Room rows whenever either table changes.
 */
package com.garleno.cloud.db.dao.helpers;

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

import com.garleno.cloud.db.InsertOrUpdateStatus;
import com.garleno.cloud.db.entity.Room;
import com.garleno.cloud.db.entity.helpers.WidgetsRooms;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class WidgetsRoomsDao_Impl extends WidgetsRoomsDao {
  // Shared by all adapters and queries; every write begins and ends its transaction on this
  // instance.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<WidgetsRooms> __insertionAdapterOfWidgetsRooms;

  private final EntityDeletionOrUpdateAdapter<WidgetsRooms> __deletionAdapterOfWidgetsRooms;

  private final EntityDeletionOrUpdateAdapter<WidgetsRooms> __updateAdapterOfWidgetsRooms;

  public WidgetsRoomsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // OR IGNORE skips a row that would break a constraint instead of throwing; Android then
    // reports -1 as the row id for that row.
    this.__insertionAdapterOfWidgetsRooms = new EntityInsertionAdapter<WidgetsRooms>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `WidgetsRooms` (`widget_id`,`room_id`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WidgetsRooms value) {
        // A null id binds SQL NULL rather than failing; positions 1 and 2 follow the column order
        // in the INSERT text.
        if (value.getWidgetId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getWidgetId());
        }
        if (value.getRoomId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getRoomId());
        }
      }
    };
    // Both columns must match, so the pair acts as the row key; a null in either binds NULL, and
    // "= NULL" is never true in SQL, so such an entity deletes nothing.
    this.__deletionAdapterOfWidgetsRooms = new EntityDeletionOrUpdateAdapter<WidgetsRooms>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `WidgetsRooms` WHERE `widget_id` = ? AND `room_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WidgetsRooms value) {
        if (value.getWidgetId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getWidgetId());
        }
        if (value.getRoomId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getRoomId());
        }
      }
    };
    this.__updateAdapterOfWidgetsRooms = new EntityDeletionOrUpdateAdapter<WidgetsRooms>(__db) {
      @Override
      public String createQuery() {
        // SET and WHERE are bound from the same two getters, so a matched row keeps its values yet
        // still counts as one affected row.
        return "UPDATE OR IGNORE `WidgetsRooms` SET `widget_id` = ?,`room_id` = ? WHERE `widget_id` = ? AND `room_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WidgetsRooms value) {
        if (value.getWidgetId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getWidgetId());
        }
        if (value.getRoomId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getRoomId());
        }
        // Positions 3 and 4 repeat the values of 1 and 2 for the WHERE clause.
        if (value.getWidgetId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getWidgetId());
        }
        if (value.getRoomId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRoomId());
        }
      }
    };
  }

  @Override
  protected long insertInternal(final WidgetsRooms widgetsRooms) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new rowid, or -1 when OR IGNORE skipped the row.
      final long _result = __insertionAdapterOfWidgetsRooms.insertAndReturnId(widgetsRooms);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  protected List<Long> insertInternal(final List<? extends WidgetsRooms> widgetsRoomsList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Gives one id per element in input order; all rows share this transaction, so a throw
      // partway rolls back the rows already inserted.
      final List<Long> _result = __insertionAdapterOfWidgetsRooms.insertAndReturnIdsList(widgetsRoomsList);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final WidgetsRooms widgetsRooms) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of deleted rows, which this method drops.
      __deletionAdapterOfWidgetsRooms.handle(widgetsRooms);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
  
  @Override
  public int update(final WidgetsRooms widgetsRooms) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // _total starts at 0 and takes the affected-row count, 1 if the pair matched and 0
      // otherwise.
      _total +=__updateAdapterOfWidgetsRooms.handle(widgetsRooms);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }
  
  @Override
  public int update(final List<? extends WidgetsRooms> widgetsRooms) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handleMultiple sums per-entity counts; for three entities of which two match, the result
      // is 2.
      _total +=__updateAdapterOfWidgetsRooms.handleMultiple(widgetsRooms);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }
  
  @Override
  public long insert(final WidgetsRooms obj) {
    // Whatever database work the superclass method does runs inside this transaction and commits
    // only if it returns without throwing; inner transactions nest into this one.
    __db.beginTransaction();
    try {
      final long _result = super.insert(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }
  
  @Override
  public List<Long> insert(final List<? extends WidgetsRooms> obj) {
    __db.beginTransaction();
    try {
      final List<Long> _result = super.insert(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }
  
  @Override
  public long insertOrUpdate(final WidgetsRooms obj) {
    // Same wrapping as insert, so any lookup and write done by the superclass commit together or
    // not at all.
    __db.beginTransaction();
    try {
      final long _result = super.insertOrUpdate(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }
  
  @Override
  public List<Long> insertOrUpdate(final List<? extends WidgetsRooms> obj) {
    __db.beginTransaction();
    try {
      final List<Long> _result = super.insertOrUpdate(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }
  
  @Override
  public InsertOrUpdateStatus insertOrUpdateWithStatus(final WidgetsRooms obj) {
    // The status comes straight from the superclass; this layer only adds the transaction.
    __db.beginTransaction();
    try {
      final InsertOrUpdateStatus _result = super.insertOrUpdateWithStatus(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }
  
  @Override
  public List<InsertOrUpdateStatus> insertOrUpdateWithStatus(final List<? extends WidgetsRooms> obj) {
    __db.beginTransaction();
    try {
      final List<InsertOrUpdateStatus> _result = super.insertOrUpdateWithStatus(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }
  
  @Override
  public void updateWidget(final List<WidgetsRooms> widgetsRooms) {
    // A throw from the superclass skips setTransactionSuccessful, so every change it made to this
    // widget's links is rolled back.
    __db.beginTransaction();
    try {
      super.updateWidget(widgetsRooms);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
  
  @Override
  public Flowable<List<Room>> getRooms(final String widgetId) {
    // The WHERE on WidgetsRooms.widget_id drops Room rows that have no link, because their joined
    // widget_id is NULL; the selected columns from both tables have distinct names, so the lookups
    // below find the Room columns.
    final String _sql = "SELECT * from Room LEFT JOIN WidgetsRooms on Room.id = WidgetsRooms.room_id where WidgetsRooms.widget_id = ?";
    // Takes a pooled statement with one argument slot; it is kept for the Flowable's lifetime and
    // returned to the pool in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null widgetId binds NULL, which "= ?" never matches, so the list is then empty.
    if (widgetId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, widgetId);
    }
    // The false flag runs the query outside a transaction; naming both tables makes the Flowable
    // run call again after a write to either.
    return RxRoom.createFlowable(__db, false, new String[]{"Room","WidgetsRooms"}, new Callable<List<Room>>() {
      @Override
      public List<Room> call() throws Exception {
        // The same bound statement is queried on every emission, so each run sees current data.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDescriptionString = CursorUtil.getColumnIndexOrThrow(_cursor, "description_string");
          final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "location_id");
          final int _cursorIndexOfLastModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "last_modified_date");
          // Sized to the row count to avoid regrowth while reading.
          final List<Room> _result = new ArrayList<Room>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _tmpId;
            // Each column is null-checked so a NULL reaches the Room constructor as null instead
            // of being read as a string.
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
            final String _tmpDescriptionString;
            if (_cursor.isNull(_cursorIndexOfDescriptionString)) {
              _tmpDescriptionString = null;
            } else {
              _tmpDescriptionString = _cursor.getString(_cursorIndexOfDescriptionString);
            }
            final String _tmpLocationId;
            if (_cursor.isNull(_cursorIndexOfLocationId)) {
              _tmpLocationId = null;
            } else {
              _tmpLocationId = _cursor.getString(_cursorIndexOfLocationId);
            }
            final String _tmpLastModifiedDate;
            if (_cursor.isNull(_cursorIndexOfLastModifiedDate)) {
              _tmpLastModifiedDate = null;
            } else {
              _tmpLastModifiedDate = _cursor.getString(_cursorIndexOfLastModifiedDate);
            }
            _result.add(new Room(_tmpId,_tmpName,_tmpDescriptionString,_tmpLocationId,_tmpLastModifiedDate));
          }
          return _result;
        } finally {
          // The cursor is closed after each run, while the statement outlives it.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releases the statement to the pool only when this callable is garbage-collected, since
        // every emission reuses it.
        _statement.release();
      }
    });
  }

  @Override
  public void deleteByWidgetIds(final List<String> widgetIds) {
    __db.assertNotSuspendingTransaction();
    // For three ids the SQL becomes "... widget_id in (?,?,?)"; a null list throws on size()
    // before anything is compiled.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM WidgetsRooms WHERE WidgetsRooms.widget_id in (");
    final int _inputSize = widgetIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled and bound outside the transaction, with argument positions starting at 1 in list
    // order; a null element binds NULL and removes nothing.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : widgetIds) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      // The count of deleted rows is discarded.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // No type converters are needed, since every column maps to a String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
