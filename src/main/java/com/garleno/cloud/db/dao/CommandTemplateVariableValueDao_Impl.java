/*
 * Persists CommandTemplateVariableValue rows in SQLite through Room and exposes insert, update,
 * delete and delete-all operations for the DAO base class. The constructor builds three statement
 * adapters and one shared delete-all statement. Every write method uses them inside a begin,
 * mark-successful, end transaction, so an exception before the success mark rolls the change back.
 * The public insert and insertOrUpdate variants hand the work to the base class, and each call
 * runs inside one transaction opened here.
 */
package com.garleno.cloud.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.garleno.cloud.db.InsertOrUpdateStatus;
import com.garleno.cloud.db.entity.CommandTemplateVariableValue;
import io.reactivex.Completable;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Concrete DAO bound to one RoomDatabase. All adapters and statements are created once in the
 * constructor and reused for every call on this instance.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CommandTemplateVariableValueDao_Impl extends CommandTemplateVariableValueDao {
  // Database that owns every transaction and statement used here. Adapters and the shared
  // statement compile their SQL against it.
  private final RoomDatabase __db;

  // Inserts with INSERT OR IGNORE, so a row whose key already exists is skipped instead of raising
  // an error.
  private final EntityInsertionAdapter<CommandTemplateVariableValue> __insertionAdapterOfCommandTemplateVariableValue;

  private final EntityDeletionOrUpdateAdapter<CommandTemplateVariableValue> __deletionAdapterOfCommandTemplateVariableValue;

  private final EntityDeletionOrUpdateAdapter<CommandTemplateVariableValue> __updateAdapterOfCommandTemplateVariableValue;

  // Compiled once and reused. The acquire and release calls in deleteAll hand it out to one caller
  // at a time.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public CommandTemplateVariableValueDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCommandTemplateVariableValue = new EntityInsertionAdapter<CommandTemplateVariableValue>(__db) {
      @Override
      public String createQuery() {
        // Column order here fixes the bind indexes 1 to 4 used in bind below. Reordering the list
        // means renumbering every bind call.
        return "INSERT OR IGNORE INTO `CommandTemplateVariableValue` (`id`,`description`,`value`,`command_template_variable`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CommandTemplateVariableValue value) {
        // The id is a primitive and is always bound as a number. The nullable fields that follow
        // bind SQL NULL instead of a value when they are null.
        stmt.bindLong(1, value.getId());
        if (value.getDescription() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDescription());
        }
        if (value.getValue() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getValue());
        }
        if (value.getCommandTemplateVariable() == null) {
          stmt.bindNull(4);
        } else {
          // A null reference to the template variable is stored as NULL rather than failing the
          // insert.
          stmt.bindLong(4, value.getCommandTemplateVariable());
        }
      }
    };
    this.__deletionAdapterOfCommandTemplateVariableValue = new EntityDeletionOrUpdateAdapter<CommandTemplateVariableValue>(__db) {
      @Override
      public String createQuery() {
        // Matches the row on id only. The other fields of the object play no part in the delete.
        return "DELETE FROM `CommandTemplateVariableValue` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CommandTemplateVariableValue value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfCommandTemplateVariableValue = new EntityDeletionOrUpdateAdapter<CommandTemplateVariableValue>(__db) {
      @Override
      public String createQuery() {
        // With UPDATE OR ABORT, a constraint conflict aborts the statement and throws, and the
        // surrounding transaction then rolls back.
        return "UPDATE OR ABORT `CommandTemplateVariableValue` SET `id` = ?,`description` = ?,`value` = ?,`command_template_variable` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CommandTemplateVariableValue value) {
        stmt.bindLong(1, value.getId());
        if (value.getDescription() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDescription());
        }
        if (value.getValue() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getValue());
        }
        if (value.getCommandTemplateVariable() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getCommandTemplateVariable());
        }
        // The fifth placeholder is the WHERE id, so the object's own id selects the row it
        // overwrites.
        stmt.bindLong(5, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row of the table. SQLite identifiers are case-insensitive, so the
        // lowercase table name still names the same table.
        final String _query = "DELETE FROM commandtemplatevariablevalue";
        return _query;
      }
    };
  }

  // Returns the new rowid, or -1 when OR IGNORE skipped the row because it conflicted with an
  // existing one.
  @Override
  protected long insertInternal(final CommandTemplateVariableValue obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfCommandTemplateVariableValue.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // All items go in one transaction. The returned list holds one id per input in order, with -1
  // for each ignored item.
  @Override
  protected List<Long> insertInternal(final List<? extends CommandTemplateVariableValue> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfCommandTemplateVariableValue.insertAndReturnIdsList(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes by id. A missing row is not an error; nothing is removed.
  @Override
  public void delete(final CommandTemplateVariableValue obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfCommandTemplateVariableValue.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the number of rows changed: 1 when the id exists, 0 when it does not.
  @Override
  public int update(final CommandTemplateVariableValue obj) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__updateAdapterOfCommandTemplateVariableValue.handle(obj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Sums the changed rows over the list. For example, three objects of which two exist give 2.
  @Override
  public int update(final List<? extends CommandTemplateVariableValue> obj) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__updateAdapterOfCommandTemplateVariableValue.handleMultiple(obj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Wraps the base-class insert in a transaction, so whatever statements that method issues commit
  // or roll back together.
  @Override
  public long insert(final CommandTemplateVariableValue obj) {
    __db.beginTransaction();
    try {
      long _result = CommandTemplateVariableValueDao_Impl.super.insert(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insert(final List<? extends CommandTemplateVariableValue> obj) {
    __db.beginTransaction();
    try {
      List<Long> _result = CommandTemplateVariableValueDao_Impl.super.insert(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertOrUpdate(final CommandTemplateVariableValue obj) {
    __db.beginTransaction();
    try {
      long _result = CommandTemplateVariableValueDao_Impl.super.insertOrUpdate(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertOrUpdate(final List<? extends CommandTemplateVariableValue> obj) {
    __db.beginTransaction();
    try {
      List<Long> _result = CommandTemplateVariableValueDao_Impl.super.insertOrUpdate(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public InsertOrUpdateStatus insertOrUpdateWithStatus(final CommandTemplateVariableValue obj) {
    __db.beginTransaction();
    try {
      InsertOrUpdateStatus _result = CommandTemplateVariableValueDao_Impl.super.insertOrUpdateWithStatus(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<InsertOrUpdateStatus> insertOrUpdateWithStatus(
      final List<? extends CommandTemplateVariableValue> obj) {
    __db.beginTransaction();
    try {
      List<InsertOrUpdateStatus> _result = CommandTemplateVariableValueDao_Impl.super.insertOrUpdateWithStatus(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Deferred until subscription, and each subscription runs the delete again. An exception is
  // delivered to the subscriber as an error.
  @Override
  public Completable deleteAll() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Takes the shared compiled statement. It must be returned through release, which the
        // finally block does even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          // Release comes after endTransaction so the statement is handed back only after the
          // transaction is closed.
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    });
  }

  // Empty: this DAO uses no type converter that has to be supplied to the database from outside.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
