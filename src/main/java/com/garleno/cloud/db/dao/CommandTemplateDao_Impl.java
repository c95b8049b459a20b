/*
 * Stores and reads CommandTemplate rows through Room. Adapters built once in the constructor bind
 * a template's id, names and device type id for insert, delete by id and update by id, and a
 * shared statement clears the whole table. Insert, update and the variables-and-values variants
 * run either one adapter or a base-class method inside a transaction, so multi-step writes commit
 * or roll back together. getList builds a query for a given set of ids and returns a Flowable that
 * re-runs it whenever the commandtemplate table changes, reusing one bound query for every
 * emission.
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
import com.garleno.cloud.db.entity.CommandTemplate;
import com.garleno.cloud.db.relation.CommandTemplateAndVariablesAndValues;
import io.reactivex.Flowable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CommandTemplateDao_Impl extends CommandTemplateDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CommandTemplate> __insertionAdapterOfCommandTemplate;

  private final EntityDeletionOrUpdateAdapter<CommandTemplate> __deletionAdapterOfCommandTemplate;

  private final EntityDeletionOrUpdateAdapter<CommandTemplate> __updateAdapterOfCommandTemplate;

  // Reused by deleteAll across calls; each acquire must be matched by a release so the statement
  // is free for the next call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public CommandTemplateDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The id is bound exactly as the object holds it, 0 included. OR IGNORE skips, rather than
    // fails on, any template that breaks a uniqueness rule, for example an id already stored.
    this.__insertionAdapterOfCommandTemplate = new EntityInsertionAdapter<CommandTemplate>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `CommandTemplate` (`id`,`name`,`human_readable_name`,`device_type_internal_id`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CommandTemplate value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getHumanReadableName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getHumanReadableName());
        }
        // device_type_internal_id is optional: NULL is bound when absent, and getList reads it
        // back as a nullable Integer.
        if (value.getDeviceTypeInternalId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getDeviceTypeInternalId());
        }
      }
    };
    this.__deletionAdapterOfCommandTemplate = new EntityDeletionOrUpdateAdapter<CommandTemplate>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `CommandTemplate` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CommandTemplate value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // Slots 1 and 5 both take the object's id, so the WHERE finds the row by id and the SET writes
    // the same id back. A template with no matching row is left alone and counts 0.
    this.__updateAdapterOfCommandTemplate = new EntityDeletionOrUpdateAdapter<CommandTemplate>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `CommandTemplate` SET `id` = ?,`name` = ?,`human_readable_name` = ?,`device_type_internal_id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CommandTemplate value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getHumanReadableName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getHumanReadableName());
        }
        if (value.getDeviceTypeInternalId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getDeviceTypeInternalId());
        }
        stmt.bindLong(5, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every template row is removed.
        final String _query = "DELETE FROM commandtemplate";
        return _query;
      }
    };
  }

  @Override
  protected long insertInternal(final CommandTemplate obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // -1 comes back when OR IGNORE skipped the row, otherwise the new row id.
      long _result = __insertionAdapterOfCommandTemplate.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  protected List<Long> insertInternal(final List<? extends CommandTemplate> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfCommandTemplate.insertAndReturnIdsList(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final CommandTemplate obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Matches by id only; the other fields of obj play no part.
      __deletionAdapterOfCommandTemplate.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final CommandTemplate obj) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__updateAdapterOfCommandTemplate.handle(obj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final List<? extends CommandTemplate> obj) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // Sum of per-template counts, for example 2 of 3 when one template has no stored row.
      _total +=__updateAdapterOfCommandTemplate.handleMultiple(obj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final CommandTemplate obj) {
    // The outer transaction wraps whatever statements the base insert issues, so they are applied
    // together or not at all.
    __db.beginTransaction();
    try {
      long _result = CommandTemplateDao_Impl.super.insert(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insert(final List<? extends CommandTemplate> obj) {
    __db.beginTransaction();
    try {
      List<Long> _result = CommandTemplateDao_Impl.super.insert(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertOrUpdate(final CommandTemplate obj) {
    __db.beginTransaction();
    try {
      long _result = CommandTemplateDao_Impl.super.insertOrUpdate(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertOrUpdate(final List<? extends CommandTemplate> obj) {
    __db.beginTransaction();
    try {
      List<Long> _result = CommandTemplateDao_Impl.super.insertOrUpdate(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public InsertOrUpdateStatus insertOrUpdateWithStatus(final CommandTemplate obj) {
    __db.beginTransaction();
    try {
      InsertOrUpdateStatus _result = CommandTemplateDao_Impl.super.insertOrUpdateWithStatus(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<InsertOrUpdateStatus> insertOrUpdateWithStatus(
      final List<? extends CommandTemplate> obj) {
    __db.beginTransaction();
    try {
      List<InsertOrUpdateStatus> _result = CommandTemplateDao_Impl.super.insertOrUpdateWithStatus(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertWithVariablesAndValues(final CommandTemplateAndVariablesAndValues obj) {
    // The template and whatever related rows the base method writes for it share this transaction,
    // so a failure while writing any of them rolls back the template too.
    __db.beginTransaction();
    try {
      long _result = CommandTemplateDao_Impl.super.insertWithVariablesAndValues(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertWithVariablesAndValues(
      final List<? extends CommandTemplateAndVariablesAndValues> obj) {
    __db.beginTransaction();
    try {
      List<Long> _result = CommandTemplateDao_Impl.super.insertWithVariablesAndValues(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction begins and released only after it ends, so the statement is
    // not handed to another caller while still in use.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The count of deleted rows is discarded.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public Flowable<List<CommandTemplate>> getList(final Collection<Long> ids) {
    // The SQL text depends on how many ids there are, one placeholder each: 3 ids give IN (?,?,?)
    // and a query with 3 arguments. An empty collection gives IN (), which SQLite treats as
    // matching nothing.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM commandtemplate WHERE id IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Arguments bind from index 1 in the collection's iteration order. A null id binds as NULL,
    // which equals no id, so it adds no row.
    for (Long _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The true argument asks Room to run the callable inside a transaction. The table-name array
    // is what the Flowable watches, so any write to commandtemplate, deleteAll included, triggers
    // a fresh query and emission.
    return RxRoom.createFlowable(__db, true, new String[]{"commandtemplate"}, new Callable<List<CommandTemplate>>() {
      @Override
      public List<CommandTemplate> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // Columns are looked up by name because SELECT * does not fix their order; a missing
            // column throws rather than reading the wrong field.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfHumanReadableName = CursorUtil.getColumnIndexOrThrow(_cursor, "human_readable_name");
            final int _cursorIndexOfDeviceTypeInternalId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_type_internal_id");
            // getCount presizes the list to the number of matched rows.
            final List<CommandTemplate> _result = new ArrayList<CommandTemplate>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final CommandTemplate _item_1;
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              final String _tmpHumanReadableName;
              if (_cursor.isNull(_cursorIndexOfHumanReadableName)) {
                _tmpHumanReadableName = null;
              } else {
                _tmpHumanReadableName = _cursor.getString(_cursorIndexOfHumanReadableName);
              }
              final Integer _tmpDeviceTypeInternalId;
              // A NULL device type stays null instead of being read through getInt.
              if (_cursor.isNull(_cursorIndexOfDeviceTypeInternalId)) {
                _tmpDeviceTypeInternalId = null;
              } else {
                _tmpDeviceTypeInternalId = _cursor.getInt(_cursorIndexOfDeviceTypeInternalId);
              }
              _item_1 = new CommandTemplate(_tmpId,_tmpName,_tmpHumanReadableName,_tmpDeviceTypeInternalId);
              _result.add(_item_1);
            }
            // Success is marked only after every row is mapped, so an exception while mapping ends
            // the transaction unmarked.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // The bound query goes back to Room's pool only when the callable is garbage collected,
      // because every re-run after a table change reuses the same bound arguments.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Empty, because every field maps to a plain SQLite type without converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
