/*
 * Stores ACSpecificationTemps rows, each holding a mode, a maximum and minimum temperature and an
 * ac_specification_id, through three statement adapters made in the constructor. Before binding,
 * the IrbModeConverter field turns the mode into a string in both the insert and update adapters.
 * insertInternal, update and delete each run one adapter in their own transaction after asserting
 * that no suspending transaction is active. The insert and insertOrUpdate overrides put the base
 * class's whole operation inside one transaction.
 */
package com.garleno.cloud.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garleno.cloud.db.InsertOrUpdateStatus;
import com.garleno.cloud.db.converter.IrbModeConverter;
import com.garleno.cloud.db.entity.ACSpecificationTemps;

import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class ACSpecificationTempsDao_Impl extends ACSpecificationTempsDao {
  private final RoomDatabase __db;

  /**
   * One converter instance serves both the insert and update bindings. It is created here rather
   * than supplied by the database, and getRequiredConverters lists nothing.
   */
  private final IrbModeConverter irbModeConverter = new IrbModeConverter();

  private final EntityInsertionAdapter<ACSpecificationTemps> __insertionAdapterOfACSpecificationTemps;

  private final EntityDeletionOrUpdateAdapter<ACSpecificationTemps> __deletionAdapterOfACSpecificationTemps;

  private final EntityDeletionOrUpdateAdapter<ACSpecificationTemps> __updateAdapterOfACSpecificationTemps;

  public ACSpecificationTempsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfACSpecificationTemps = new EntityInsertionAdapter<ACSpecificationTemps>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 is sent as NULL through nullif, so the row is inserted without a fixed id. A
        // row that conflicts with an existing one is skipped, and insertAndReturnId then yields
        // -1.
        return "INSERT OR IGNORE INTO `ACSpecificationTemps` (`id`,`mode`,`max_temp`,`min_temp`,`ac_specification_id`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ACSpecificationTemps value) {
        stmt.bindLong(1, value.getId());
        final String _tmp;
        // fromIrbModeTarget maps the mode to the text stored in the mode column; when it returns
        // null, the column gets SQL NULL.
        _tmp = irbModeConverter.fromIrbModeTarget(value.getMode());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        // The temperatures and the ac_specification_id value are boxed, so each is null-checked
        // and written as NULL; unboxing a null would throw NullPointerException.
        if (value.getMaxTemp() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getMaxTemp());
        }
        if (value.getMinTemp() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getMinTemp());
        }
        if (value.getAcSpecificationId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getAcSpecificationId());
        }
      }
    };
    this.__deletionAdapterOfACSpecificationTemps = new EntityDeletionOrUpdateAdapter<ACSpecificationTemps>(__db) {
      @Override
      public String createQuery() {
        // Only the id picks the row to delete; mode, temperatures and ac_specification_id are not
        // used.
        return "DELETE FROM `ACSpecificationTemps` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ACSpecificationTemps value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfACSpecificationTemps = new EntityDeletionOrUpdateAdapter<ACSpecificationTemps>(__db) {
      @Override
      public String createQuery() {
        // Of the six placeholders, the first five follow the insert's column order and the sixth
        // repeats the id for the WHERE clause. OR IGNORE leaves the row unchanged instead of
        // failing when the new values break a constraint.
        return "UPDATE OR IGNORE `ACSpecificationTemps` SET `id` = ?,`mode` = ?,`max_temp` = ?,`min_temp` = ?,`ac_specification_id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ACSpecificationTemps value) {
        stmt.bindLong(1, value.getId());
        final String _tmp;
        // Converted the same way as on insert, so a given mode is stored as the same text whether
        // it is written by insert or by update.
        _tmp = irbModeConverter.fromIrbModeTarget(value.getMode());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        if (value.getMaxTemp() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getMaxTemp());
        }
        if (value.getMinTemp() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getMinTemp());
        }
        if (value.getAcSpecificationId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getAcSpecificationId());
        }
        // Binds the id a second time for WHERE: with id 12, the row with id 12 is rewritten and
        // keeps id 12.
        stmt.bindLong(6, value.getId());
      }
    };
  }

  @Override
  protected long insertInternal(final ACSpecificationTemps entity) {
    // Rejects use inside a suspending transaction on this database before opening a blocking one.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The new row id, or -1 when the insert was ignored.
      final long _result = __insertionAdapterOfACSpecificationTemps.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  protected List<Long> insertInternal(final List<? extends ACSpecificationTemps> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Ids come back in the same order as the list, with -1 for each ignored entity. An exception
      // partway through rolls back every insert made in this call.
      final List<Long> _result = __insertionAdapterOfACSpecificationTemps.insertAndReturnIdsList(entities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ACSpecificationTemps entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A missing row is not an error, and the deleted count from handle is discarded.
      __deletionAdapterOfACSpecificationTemps.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final ACSpecificationTemps entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // This is 0 when no row has this id or when the update was ignored.
      final int _total = __updateAdapterOfACSpecificationTemps.handle(entity);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final List<? extends ACSpecificationTemps> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The total of changed rows across the list, committed together in this transaction.
      final int _total = __updateAdapterOfACSpecificationTemps.handleMultiple(entities);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final ACSpecificationTemps entity) {
    // Begun before calling super.insert so the base implementation's writes share this
    // transaction. If it throws, setTransactionSuccessful is skipped and endTransaction rolls
    // back.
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
  public List<Long> insert(final List<? extends ACSpecificationTemps> entities) {
    __db.beginTransaction();
    try {
      final List<Long> _result = super.insert(entities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertOrUpdate(final ACSpecificationTemps entity) {
    __db.beginTransaction();
    try {
      // Same wrapping as insert: the base method's inserts and updates are kept or discarded
      // together.
      final long _result = super.insertOrUpdate(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertOrUpdate(final List<? extends ACSpecificationTemps> entities) {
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
  public InsertOrUpdateStatus insertOrUpdateWithStatus(final ACSpecificationTemps entity) {
    // Wrapped like insert; the status value comes from the base implementation unchanged.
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
      final List<? extends ACSpecificationTemps> entities) {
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
   * Empty because the only converter used here is the field this class creates itself.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
