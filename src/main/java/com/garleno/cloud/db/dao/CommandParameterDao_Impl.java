/*
 * Persists CommandParameter rows through Room. Three statement adapters are built once in the
 * constructor and turn an entity's fields into bound SQL for insert, delete by id and update by
 * id. The protected insertInternal methods and the delete and update methods each run one adapter
 * inside their own transaction. The public insert, insertOrUpdate, insertOrUpdateWithStatus and
 * updateCommandsParameters methods instead open a transaction and hand off to the base class, so
 * any adapter calls it makes nest inside that outer transaction and commit or roll back as one
 * unit. Each transactional method ends its transaction in a finally block, so a thrown exception
 * leaves it unmarked and rolled back.
 */
package com.garleno.cloud.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.garleno.cloud.db.InsertOrUpdateStatus;
import com.garleno.cloud.db.entity.CommandParameter;
import java.util.Collections;
import java.util.List;
import java.util.Map;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CommandParameterDao_Impl extends CommandParameterDao {
  // Database shared by all three adapters; each instance method brackets its work in this
  // database's transaction calls.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CommandParameter> __insertionAdapterOfCommandParameter;

  private final EntityDeletionOrUpdateAdapter<CommandParameter> __deletionAdapterOfCommandParameter;

  private final EntityDeletionOrUpdateAdapter<CommandParameter> __updateAdapterOfCommandParameter;

  public CommandParameterDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // OR IGNORE skips, rather than replaces, a parameter that clashes with a stored key. nullif
    // turns an id of 0 into NULL, so a parameter whose id is still 0 leaves the id to the table's
    // key rule. Parameter slots are 1-based and follow the column list: name, value, command_id,
    // id.
    this.__insertionAdapterOfCommandParameter = new EntityInsertionAdapter<CommandParameter>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `CommandParameter` (`name`,`value`,`command_id`,`id`) VALUES (?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CommandParameter value) {
        // Nullable fields are bound as SQL NULL when absent because the string and long binders
        // take real values; the id at slot 4 is bound without a null check.
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        if (value.getValue() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getValue());
        }
        if (value.getCommandId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getCommandId());
        }
        stmt.bindLong(4, value.getId());
      }
    };
    this.__deletionAdapterOfCommandParameter = new EntityDeletionOrUpdateAdapter<CommandParameter>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `CommandParameter` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CommandParameter value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // Slots 4 and 5 both receive the current id, so the row is found by its id and the id is
    // written back unchanged. OR ABORT makes a constraint violation throw and undo this statement.
    this.__updateAdapterOfCommandParameter = new EntityDeletionOrUpdateAdapter<CommandParameter>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `CommandParameter` SET `name` = ?,`value` = ?,`command_id` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CommandParameter value) {
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        if (value.getValue() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getValue());
        }
        if (value.getCommandId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getCommandId());
        }
        stmt.bindLong(4, value.getId());
        stmt.bindLong(5, value.getId());
      }
    };
  }

  @Override
  protected long insertInternal(final CommandParameter obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Gives the new row id, or -1 when OR IGNORE skipped the row.
      long _result = __insertionAdapterOfCommandParameter.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  protected List<Long> insertInternal(final List<? extends CommandParameter> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One id per input element in input order, each -1 where that row was ignored.
      List<Long> _result = __insertionAdapterOfCommandParameter.insertAndReturnIdsList(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final CommandParameter obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected-row count is dropped; a parameter whose id matches no row changes nothing.
      __deletionAdapterOfCommandParameter.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final CommandParameter obj) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle returns rows changed: 1 when the id is stored, 0 when it is not.
      _total +=__updateAdapterOfCommandParameter.handle(obj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final List<? extends CommandParameter> obj) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handleMultiple sums the per-item counts, so 3 parameters of which one has no stored row
      // give 2.
      _total +=__updateAdapterOfCommandParameter.handleMultiple(obj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final CommandParameter obj) {
    // The base method may issue several statements; this outer transaction makes a failure in any
    // of them roll back all.
    __db.beginTransaction();
    try {
      long _result = CommandParameterDao_Impl.super.insert(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insert(final List<? extends CommandParameter> obj) {
    __db.beginTransaction();
    try {
      List<Long> _result = CommandParameterDao_Impl.super.insert(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertOrUpdate(final CommandParameter obj) {
    __db.beginTransaction();
    try {
      long _result = CommandParameterDao_Impl.super.insertOrUpdate(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertOrUpdate(final List<? extends CommandParameter> obj) {
    __db.beginTransaction();
    try {
      List<Long> _result = CommandParameterDao_Impl.super.insertOrUpdate(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public InsertOrUpdateStatus insertOrUpdateWithStatus(final CommandParameter obj) {
    __db.beginTransaction();
    try {
      InsertOrUpdateStatus _result = CommandParameterDao_Impl.super.insertOrUpdateWithStatus(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<InsertOrUpdateStatus> insertOrUpdateWithStatus(
      final List<? extends CommandParameter> obj) {
    __db.beginTransaction();
    try {
      List<InsertOrUpdateStatus> _result = CommandParameterDao_Impl.super.insertOrUpdateWithStatus(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateCommandsParameters(
      final Map<Integer, ? extends List<CommandParameter>> commandIdToNewParameters) {
    __db.beginTransaction();
    try {
      // Whatever writes the base method makes for the whole map share this one transaction, so a
      // failure part way leaves none of them applied.
      CommandParameterDao_Impl.super.updateCommandsParameters(commandIdToNewParameters);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // No type converters are needed because every field binds as a plain string or long.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
