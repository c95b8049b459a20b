/*
 * Writes, updates and deletes rows of the ACSpecification table through three statement adapters
 * that the constructor builds once, all on the one RoomDatabase. The insertInternal, update and
 * delete methods each check that no suspending transaction is open, then run one adapter inside a
 * transaction of their own. The public insert, insertOrUpdate and insertOrUpdateWithStatus
 * overrides instead wrap the base class's logic in a transaction, so whatever database work it
 * does commits together or not at all.
 */
package com.garleno.cloud.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garleno.cloud.db.InsertOrUpdateStatus;
import com.garleno.cloud.db.entity.ACSpecification;

import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class ACSpecificationDao_Impl extends ACSpecificationDao {
  /**
   * Every adapter and method shares this database, and each transaction below begins and ends on
   * it.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ACSpecification> __insertionAdapterOfACSpecification;

  private final EntityDeletionOrUpdateAdapter<ACSpecification> __deletionAdapterOfACSpecification;

  private final EntityDeletionOrUpdateAdapter<ACSpecification> __updateAdapterOfACSpecification;

  public ACSpecificationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfACSpecification = new EntityInsertionAdapter<ACSpecification>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so a new entity with id 0 is inserted without a
        // fixed id. OR IGNORE skips a conflicting row instead of raising an error, and
        // insertAndReturnId then gives -1.
        return "INSERT OR IGNORE INTO `ACSpecification` (`id`,`fans_bitmask`,`modes_bitmask`,`irb_profile_id`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ACSpecification value) {
        stmt.bindLong(1, value.getId());
        // The bitmasks and the profile id are boxed and may be null, so NULL is bound explicitly;
        // unboxing a null would throw.
        if (value.getFansBitmask() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getFansBitmask());
        }
        if (value.getModesBitmask() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getModesBitmask());
        }
        if (value.getIrbProfileId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getIrbProfileId());
        }
      }
    };
    this.__deletionAdapterOfACSpecification = new EntityDeletionOrUpdateAdapter<ACSpecification>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched by id alone, so the entity's other fields play no part in the delete.
        return "DELETE FROM `ACSpecification` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ACSpecification value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfACSpecification = new EntityDeletionOrUpdateAdapter<ACSpecification>(__db) {
      @Override
      public String createQuery() {
        // The id is both set and matched, using placeholders 1 and 5, so the entity stays on its
        // own row. OR IGNORE skips a row whose new values break a constraint instead of failing
        // the statement.
        return "UPDATE OR IGNORE `ACSpecification` SET `id` = ?,`fans_bitmask` = ?,`modes_bitmask` = ?,`irb_profile_id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ACSpecification value) {
        stmt.bindLong(1, value.getId());
        if (value.getFansBitmask() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getFansBitmask());
        }
        if (value.getModesBitmask() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getModesBitmask());
        }
        if (value.getIrbProfileId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getIrbProfileId());
        }
        // Placeholder 5 is the WHERE id: with id 7 the statement becomes SET id = 7, ... WHERE id
        // = 7.
        stmt.bindLong(5, value.getId());
      }
    };
  }

  @Override
  protected long insertInternal(final ACSpecification entity) {
    // Fails fast when a suspending transaction is active on this database, before any transaction
    // is begun here.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The new row id, or -1 when OR IGNORE skipped the row.
      final long _result = __insertionAdapterOfACSpecification.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  protected List<Long> insertInternal(final List<? extends ACSpecification> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one id per entity in list order, with -1 for each skipped entity. All rows share
      // this transaction, so an exception rolls back the earlier inserts in the list too.
      final List<Long> _result = __insertionAdapterOfACSpecification.insertAndReturnIdsList(entities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ACSpecification entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The deleted-row count from handle is dropped; an id that matches no row does nothing and
      // raises no error.
      __deletionAdapterOfACSpecification.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final ACSpecification entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // This is 0 when no row has this id or when the update was ignored.
      final int _total = __updateAdapterOfACSpecification.handle(entity);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final List<? extends ACSpecification> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The sum of changed rows over the whole list, all in one transaction.
      final int _total = __updateAdapterOfACSpecification.handleMultiple(entities);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * setTransactionSuccessful is reached only if super.insert returns. On an exception,
   * endTransaction in the finally block rolls back everything the base method wrote.
   */
  @Override
  public long insert(final ACSpecification entity) {
    __db.beginTransaction();
    try {
      final long _result = super.insert(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insert(final List<? extends ACSpecification> entities) {
    __db.beginTransaction();
    try {
      final List<Long> _result = super.insert(entities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Wrapped the same way as insert, so the base method's database work commits as one unit.
   */
  @Override
  public long insertOrUpdate(final ACSpecification entity) {
    __db.beginTransaction();
    try {
      final long _result = super.insertOrUpdate(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertOrUpdate(final List<? extends ACSpecification> entities) {
    __db.beginTransaction();
    try {
      final List<Long> _result = super.insertOrUpdate(entities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public InsertOrUpdateStatus insertOrUpdateWithStatus(final ACSpecification entity) {
    __db.beginTransaction();
    try {
      final InsertOrUpdateStatus _result = super.insertOrUpdateWithStatus(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<InsertOrUpdateStatus> insertOrUpdateWithStatus(
      final List<? extends ACSpecification> entities) {
    __db.beginTransaction();
    try {
      final List<InsertOrUpdateStatus> _result = super.insertOrUpdateWithStatus(entities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns an empty list because none of this class's bindings rely on a type converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
