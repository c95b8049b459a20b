/*
 * Stores, removes and changes SupportedKey rows in a Room database. Three adapters, built once in
 * the constructor, hold the SQL for each kind of write: insert with conflicts ignored, delete by
 * id, and update by id with conflicts ignored. Each write method opens a transaction, passes the
 * entity or list to an adapter or to the inherited SupportedKeyDao logic, marks success, and ends
 * the transaction in finally, so a thrown exception rolls the work back.
 */
package com.garleno.cloud.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garleno.cloud.db.InsertOrUpdateStatus;
import com.garleno.cloud.db.entity.SupportedKey;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SupportedKeyDao_Impl extends SupportedKeyDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SupportedKey> __insertionAdapterOfSupportedKey;

  private final EntityDeletionOrUpdateAdapter<SupportedKey> __deletionAdapterOfSupportedKey;

  private final EntityDeletionOrUpdateAdapter<SupportedKey> __updateAdapterOfSupportedKey;

  public SupportedKeyDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSupportedKey = new EntityInsertionAdapter<SupportedKey>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a fresh rowid: an entity with
        // id 0 gets the next free id, while one with id 5 is stored as 5. With OR IGNORE, a
        // conflicting row is skipped rather than raising an error.
        return "INSERT OR IGNORE INTO `SupportedKey` (`id`,`key_id`,`label`,`comment`,`ir_blaster_profile_id`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SupportedKey value) {
        stmt.bindLong(1, value.getId());
        // Each nullable field is written as SQL NULL when absent, so slots 2 to 5 are set on every
        // bind.
        if (value.getKeyId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getKeyId());
        }
        if (value.getLabel() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLabel());
        }
        if (value.getComment() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getComment());
        }
        if (value.getIrBlasterProfileId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getIrBlasterProfileId());
        }
      }
    };
    this.__deletionAdapterOfSupportedKey = new EntityDeletionOrUpdateAdapter<SupportedKey>(__db) {
      @Override
      public String createQuery() {
        // Only the id is matched, so the other fields of the passed entity play no part in which
        // row is removed.
        return "DELETE FROM `SupportedKey` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SupportedKey value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfSupportedKey = new EntityDeletionOrUpdateAdapter<SupportedKey>(__db) {
      @Override
      public String createQuery() {
        // SET `id` and WHERE `id` take the same value, so the primary key never changes. A row
        // whose new values break a constraint is skipped and counts as zero changed rows.
        return "UPDATE OR IGNORE `SupportedKey` SET `id` = ?,`key_id` = ?,`label` = ?,`comment` = ?,`ir_blaster_profile_id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SupportedKey value) {
        stmt.bindLong(1, value.getId());
        if (value.getKeyId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getKeyId());
        }
        if (value.getLabel() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLabel());
        }
        if (value.getComment() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getComment());
        }
        if (value.getIrBlasterProfileId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getIrBlasterProfileId());
        }
        // Slot 6 feeds the WHERE clause and repeats the id bound in slot 1.
        stmt.bindLong(6, value.getId());
      }
    };
  }

  @Override
  protected long insertInternal(final SupportedKey entity) {
    // This fails fast if the call is made while a suspending transaction is active.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A row skipped by OR IGNORE yields -1 here instead of a new rowid.
      long _result = __insertionAdapterOfSupportedKey.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  protected List<Long> insertInternal(final List<? extends SupportedKey> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The returned ids follow the order of the input list, with -1 for each skipped entity.
      List<Long> _result = __insertionAdapterOfSupportedKey.insertAndReturnIdsList(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final SupportedKey entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If no row has this id, nothing is deleted and no error is raised.
      __deletionAdapterOfSupportedKey.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final SupportedKey entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The result is the number of rows changed: 1 on a match, 0 when the id is absent or the
      // update was ignored.
      int _result = __updateAdapterOfSupportedKey.handle(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final List<? extends SupportedKey> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The counts for the individual entities are added, so updating three entities where one id
      // is missing returns 2.
      int _result = __updateAdapterOfSupportedKey.handleMultiple(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final SupportedKey entity) {
    // Unlike the internal methods, this one has no suspending-transaction check. Any writes made
    // by the inherited insert join this transaction and commit only together.
    __db.beginTransaction();
    try {
      long _result = super.insert(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insert(final List<? extends SupportedKey> entities) {
    __db.beginTransaction();
    try {
      List<Long> _result = super.insert(entities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // The inherited insert-or-update logic runs inside one transaction, so its steps for this entity
  // commit or roll back as a unit.
  @Override
  public long insertOrUpdate(final SupportedKey entity) {
    __db.beginTransaction();
    try {
      long _result = super.insertOrUpdate(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertOrUpdate(final List<? extends SupportedKey> entities) {
    __db.beginTransaction();
    try {
      List<Long> _result = super.insertOrUpdate(entities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // The status comes unchanged from the superclass. The transaction only groups its writes.
  @Override
  public InsertOrUpdateStatus insertOrUpdateWithStatus(final SupportedKey entity) {
    __db.beginTransaction();
    try {
      InsertOrUpdateStatus _result = super.insertOrUpdateWithStatus(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<InsertOrUpdateStatus> insertOrUpdateWithStatus(
      final List<? extends SupportedKey> entities) {
    // The whole list is handled in one transaction, so a failure on any entity rolls back the
    // writes for all of them.
    __db.beginTransaction();
    try {
      List<InsertOrUpdateStatus> _result = super.insertOrUpdateWithStatus(entities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // The list is empty because every column binds directly as a long or a String, with no type
  // converters involved.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
