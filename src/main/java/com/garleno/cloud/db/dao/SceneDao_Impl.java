/*
 * Stores Scene rows in a Room-managed SQLite database, reads them back, and assembles one scene
 * together with its linked rules, rule templates, template variables, commands and command
 * parameters. Writes go through three entity adapters and one shared delete statement, each run
 * inside a transaction that commits only when the statement returns without throwing; the public
 * insert and insert-or-update methods instead wrap the superclass logic in one outer transaction.
 * Most readers return a Flowable that re-runs its query whenever one of the listed tables changes,
 * while getSyncableData queries once on the calling thread. getFullById reads the scene row, then
 * fills child collections through a chain of private fetch helpers: each helper batches parent
 * keys into one IN query, recursing to split batches over the bind-parameter limit, and calls the
 * next helper down before it maps its own rows.
 */
package com.garleno.cloud.db.dao;

import android.database.Cursor;
import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;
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
import com.garleno.cloud.consts.WeekDay;
import com.garleno.cloud.db.InsertOrUpdateStatus;
import com.garleno.cloud.db.converter.EnableDaysConverter;
import com.garleno.cloud.db.converter.ListConverter;
import com.garleno.cloud.db.converter.NotificationTypeListConverter;
import com.garleno.cloud.db.converter.RuleTargetConverter;
import com.garleno.cloud.db.converter.RuleTargetListConverter;
import com.garleno.cloud.db.converter.RuleTimeConditionTypeConverter;
import com.garleno.cloud.db.entity.CommandParameter;
import com.garleno.cloud.db.entity.RuleTemplateVariable;
import com.garleno.cloud.db.entity.Scene;
import com.garleno.cloud.db.entity.helpers.SyncableData;
import com.garleno.cloud.db.relation.CommandAndParameters;
import com.garleno.cloud.db.relation.RuleAndTemplate;
import com.garleno.cloud.db.relation.RuleTemplateWithVariables;
import com.garleno.cloud.db.relation.SceneAndCommandAndParameters;
import com.garleno.cloud.db.relation.SceneFull;
import com.garleno.cloud.network.dto.NotificationType;
import com.garleno.cloud.network.dto.RuleTarget;
import com.garleno.cloud.network.dto.RuleTimeConditionType;
import io.reactivex.Flowable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * All state is fixed after construction: the database handle, the prepared adapters and statement,
 * and the converter instances. The unchecked warning covers casts such as the ArrayMap-to-Map cast
 * in the template fetch helper.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SceneDao_Impl extends SceneDao {
  // Every method uses this handle to open transactions, compile statements and run queries, and
  // the Flowable readers register their table observers on it.
  private final RoomDatabase __db;

  // Binds all nine Scene columns for each insert. It is built once in the constructor and reused
  // for every single or list insert.
  private final EntityInsertionAdapter<Scene> __insertionAdapterOfScene;

  // Matches rows by id alone, so only the id of the passed Scene matters for deletion.
  private final EntityDeletionOrUpdateAdapter<Scene> __deletionAdapterOfScene;

  // Rewrites every column of the row whose id equals the passed Scene's id and reports how many
  // rows changed.
  private final EntityDeletionOrUpdateAdapter<Scene> __updateAdapterOfScene;

  // Backs delete(String). Callers take it with acquire and must hand it back with release so the
  // one compiled instance can be reused.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  // Each converter below is created once per DAO and reused for every row. They are only used by
  // the private fetch helpers that map Rule, RuleTemplate and Command rows.
  private final RuleTargetListConverter __ruleTargetListConverter = new RuleTargetListConverter();

  private final RuleTargetConverter __ruleTargetConverter = new RuleTargetConverter();

  private final ListConverter __listConverter = new ListConverter();

  // Turns the integer schedule_days column of a Rule row into a list of WeekDay values.
  private final EnableDaysConverter __enableDaysConverter = new EnableDaysConverter();

  // Its toTemperatureUnit method is what turns the schedule_type text of a Rule row into a
  // RuleTimeConditionType.
  private final RuleTimeConditionTypeConverter __ruleTimeConditionTypeConverter = new RuleTimeConditionTypeConverter();

  // Turns the notify_types text of a Rule row into a list of NotificationType values.
  private final NotificationTypeListConverter __notificationTypeListConverter = new NotificationTypeListConverter();

  // Creates each adapter and the shared statement once. They keep only their SQL text and a
  // reference to the database, so the same DAO instance serves every later call.
  public SceneDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfScene = new EntityInsertionAdapter<Scene>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR IGNORE skips a row that would break a uniqueness constraint instead of raising
        // an error. Room reports each skipped row with the id -1.
        return "INSERT OR IGNORE INTO `Scene` (`id`,`name`,`icon_id`,`global`,`enabled`,`managed_by_server`,`last_modified_date`,`order`,`location_id`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      // Parameter positions 1 to 9 follow the column order in the INSERT text. Each nullable
      // getter binds SQL NULL in place of a value when it returns null.
      @Override
      public void bind(SupportSQLiteStatement stmt, Scene value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getIconId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getIconId());
        }
        // Booleans are stored as integers: true becomes 1, false becomes 0 and null stays NULL, so
        // all three states survive a round trip. The readers below turn any non-zero value back
        // into true.
        final Integer _tmp = value.getGlobal() == null ? null : (value.getGlobal() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
        final Integer _tmp_1 = value.getEnabled() == null ? null : (value.getEnabled() ? 1 : 0);
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_1);
        }
        final Integer _tmp_2 = value.getManagedByServer() == null ? null : (value.getManagedByServer() ? 1 : 0);
        if (_tmp_2 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_2);
        }
        if (value.getLastModifiedDate() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLastModifiedDate());
        }
        // order and icon_id are Integer getters bound with bindLong. The readers use getInt, which
        // returns the same value for anything that fits in an int.
        if (value.getOrder() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getOrder());
        }
        if (value.getLocationId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLocationId());
        }
      }
    };
    this.__deletionAdapterOfScene = new EntityDeletionOrUpdateAdapter<Scene>(__db) {
      @Override
      public String createQuery() {
        // Only the id is matched; name, order and the other fields of the passed Scene play no
        // part in the delete.
        return "DELETE FROM `Scene` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Scene value) {
        // A Scene with a null id binds NULL. Because "id = NULL" is never true in SQL, nothing is
        // deleted in that case.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfScene = new EntityDeletionOrUpdateAdapter<Scene>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT makes a constraint violation throw. The exception reaches update()
        // before setTransactionSuccessful runs, so endTransaction rolls the change back.
        return "UPDATE OR ABORT `Scene` SET `id` = ?,`name` = ?,`icon_id` = ?,`global` = ?,`enabled` = ?,`managed_by_server` = ?,`last_modified_date` = ?,`order` = ?,`location_id` = ? WHERE `id` = ?";
      }

      // Parameter 1 writes the id with the same value it is matched on, so the id itself does not
      // change. The WHERE key is bound again at position 10.
      @Override
      public void bind(SupportSQLiteStatement stmt, Scene value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getIconId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getIconId());
        }
        final Integer _tmp = value.getGlobal() == null ? null : (value.getGlobal() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
        final Integer _tmp_1 = value.getEnabled() == null ? null : (value.getEnabled() ? 1 : 0);
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_1);
        }
        final Integer _tmp_2 = value.getManagedByServer() == null ? null : (value.getManagedByServer() ? 1 : 0);
        if (_tmp_2 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_2);
        }
        if (value.getLastModifiedDate() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLastModifiedDate());
        }
        if (value.getOrder() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getOrder());
        }
        if (value.getLocationId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLocationId());
        }
        // This is the WHERE key. With a null id no row matches, and the update counts 0.
        if (value.getId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getId());
        }
      }
    };
    // Holds the SQL for deleting one scene by id. acquire and release in delete(String) hand the
    // single compiled instance out and take it back.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete from Scene where id = ?";
        return _query;
      }
    };
  }

  // Inserts one Scene and returns its row id, or -1 when OR IGNORE skipped it.
  // assertNotSuspendingTransaction throws if called while a suspending transaction is active. The
  // return value is computed before the finally block ends the transaction.
  @Override
  protected long insertInternal(final Scene obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfScene.insertAndReturnId(obj);
      // This line is reached only if the insert did not throw. Otherwise endTransaction in the
      // finally block rolls the transaction back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts every element in one transaction. The returned list holds one id per input element, in
  // input order, with -1 for each ignored row. For example, three scenes where the second collides
  // give [a, -1, c].
  @Override
  protected List<Long> insertInternal(final List<? extends Scene> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfScene.insertAndReturnIdsList(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // The affected-row count from handle is discarded, so deleting a scene that is not stored passes
  // silently.
  @Override
  public void delete(final Scene obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfScene.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the number of rows changed, which is 0 when no stored row has the scene's id.
  @Override
  public int update(final Scene obj) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__updateAdapterOfScene.handle(obj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // handleMultiple runs the UPDATE once per element and adds up the counts. For example, three
  // scenes of which only one is stored return 1. An abort on any element rolls back the earlier
  // ones, because all of them share this transaction.
  @Override
  public int update(final List<? extends Scene> obj) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__updateAdapterOfScene.handleMultiple(obj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Wraps the superclass insert in a transaction, so every write that call makes commits together
  // or, if it throws, not at all. The id it returns is passed through unchanged.
  @Override
  public long insert(final Scene obj) {
    __db.beginTransaction();
    try {
      long _result = SceneDao_Impl.super.insert(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // If the superclass call throws on any element, setTransactionSuccessful is skipped and
  // endTransaction rolls back the whole list.
  @Override
  public List<Long> insert(final List<? extends Scene> obj) {
    __db.beginTransaction();
    try {
      List<Long> _result = SceneDao_Impl.super.insert(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Adds only the transaction boundary around the superclass insert-or-update. The returned value
  // comes straight from that call.
  @Override
  public long insertOrUpdate(final Scene obj) {
    __db.beginTransaction();
    try {
      long _result = SceneDao_Impl.super.insertOrUpdate(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // A single transaction covers the entire list, so a failure on a late element also undoes the
  // writes for the earlier ones.
  @Override
  public List<Long> insertOrUpdate(final List<? extends Scene> obj) {
    __db.beginTransaction();
    try {
      List<Long> _result = SceneDao_Impl.super.insertOrUpdate(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // The status object from the superclass is returned after the commit is marked. finally still
  // runs endTransaction after the return value has been computed.
  @Override
  public InsertOrUpdateStatus insertOrUpdateWithStatus(final Scene obj) {
    __db.beginTransaction();
    try {
      InsertOrUpdateStatus _result = SceneDao_Impl.super.insertOrUpdateWithStatus(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Builds one status per element through the superclass, all inside this transaction. Either all
  // statuses reflect committed writes or an exception leaves nothing written.
  @Override
  public List<InsertOrUpdateStatus> insertOrUpdateWithStatus(final List<? extends Scene> obj) {
    __db.beginTransaction();
    try {
      List<InsertOrUpdateStatus> _result = SceneDao_Impl.super.insertOrUpdateWithStatus(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Whatever the superclass writes for these scenes runs inside this one transaction. Other
  // connections therefore never see some of the writes without the rest.
  @Override
  public void insertOrUpdateWithCommandsAndParameters(
      final List<? extends SceneAndCommandAndParameters> scenes) {
    __db.beginTransaction();
    try {
      SceneDao_Impl.super.insertOrUpdateWithCommandsAndParameters(scenes);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Takes the same transactional path as the list overload, applied to a single scene.
  @Override
  public void insertOrUpdateWithCommandsAndParameters(final SceneAndCommandAndParameters scene) {
    __db.beginTransaction();
    try {
      SceneDao_Impl.super.insertOrUpdateWithCommandsAndParameters(scene);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Wraps the superclass work for the whole list in one transaction. It commits only if the call
  // returns normally.
  @Override
  public void insertOrUpdateFull(final List<? extends SceneFull> scenes) {
    __db.beginTransaction();
    try {
      SceneDao_Impl.super.insertOrUpdateFull(scenes);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the superclass logic for a single scene inside one transaction. An exception leaves the
  // database as it was.
  @Override
  public void insertOrUpdateFull(final SceneFull scene) {
    __db.beginTransaction();
    try {
      SceneDao_Impl.super.insertOrUpdateFull(scene);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes the scene with the given id through the shared statement and reports nothing back.
  // Deleting an id that is not stored changes nothing.
  @Override
  public void delete(final String id) {
    __db.assertNotSuspendingTransaction();
    // The acquired statement must be released. The finally block below does this even when
    // execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    // A null id binds NULL. "id = NULL" matches no row, so a null id deletes nothing.
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      // The number of deleted rows is ignored.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction, so the statement returns to the shared slot on every path.
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  // Emits the scenes with this id as a list, and emits again each time the Scene table changes. A
  // missing id yields an empty list, and a null id also yields an empty list because "id = NULL"
  // never matches.
  @Override
  public Flowable<List<Scene>> get(final String id) {
    final String _sql = "Select * from Scene where id = ?";
    // The statement is bound once here and reused by every re-run of the callable. It goes back to
    // the pool only in finalize, when the callable is garbage collected.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    return RxRoom.createFlowable(__db, false, new String[]{"Scene"}, new Callable<List<Scene>>() {
      @Override
      public List<Scene> call() throws Exception {
        // Each run opens a fresh cursor over the current table contents. The cursor is closed in
        // finally, but the statement is kept for the next run.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // getColumnIndexOrThrow throws if a column is missing from the Select * result. A table
          // without one of these nine columns therefore fails the query rather than producing
          // nulls.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfIconId = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_id");
          final int _cursorIndexOfGlobal = CursorUtil.getColumnIndexOrThrow(_cursor, "global");
          final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
          final int _cursorIndexOfManagedByServer = CursorUtil.getColumnIndexOrThrow(_cursor, "managed_by_server");
          final int _cursorIndexOfLastModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "last_modified_date");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "location_id");
          // The list is pre-sized to the row count, so no reallocation happens while rows are
          // added.
          final List<Scene> _result = new ArrayList<Scene>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Scene _item;
            final String _tmpId;
            // Every column is null-checked before it is read. A NULL column becomes a null field
            // in the Scene rather than 0 or an empty string.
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
            final Integer _tmpIconId;
            if (_cursor.isNull(_cursorIndexOfIconId)) {
              _tmpIconId = null;
            } else {
              _tmpIconId = _cursor.getInt(_cursorIndexOfIconId);
            }
            final Boolean _tmpGlobal;
            final Integer _tmp;
            // The stored integer is decoded as NULL to null, 0 to false, and any other value to
            // true. For example, a stored 2 reads back as true.
            if (_cursor.isNull(_cursorIndexOfGlobal)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfGlobal);
            }
            _tmpGlobal = _tmp == null ? null : _tmp != 0;
            final Boolean _tmpEnabled;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfEnabled)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfEnabled);
            }
            _tmpEnabled = _tmp_1 == null ? null : _tmp_1 != 0;
            final Boolean _tmpManagedByServer;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfManagedByServer)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfManagedByServer);
            }
            _tmpManagedByServer = _tmp_2 == null ? null : _tmp_2 != 0;
            final String _tmpLastModifiedDate;
            if (_cursor.isNull(_cursorIndexOfLastModifiedDate)) {
              _tmpLastModifiedDate = null;
            } else {
              _tmpLastModifiedDate = _cursor.getString(_cursorIndexOfLastModifiedDate);
            }
            final Integer _tmpOrder;
            if (_cursor.isNull(_cursorIndexOfOrder)) {
              _tmpOrder = null;
            } else {
              _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            }
            final String _tmpLocationId;
            if (_cursor.isNull(_cursorIndexOfLocationId)) {
              _tmpLocationId = null;
            } else {
              _tmpLocationId = _cursor.getString(_cursorIndexOfLocationId);
            }
            // Arguments are passed in the same order as the table columns: id, name, icon, the
            // three flags, date, order and location.
            _item = new Scene(_tmpId,_tmpName,_tmpIconId,_tmpGlobal,_tmpEnabled,_tmpManagedByServer,_tmpLastModifiedDate,_tmpOrder,_tmpLocationId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here. The statement stays bound because the Flowable may
          // call this method again.
          _cursor.close();
        }
      }

      // The pooled query is returned only when the callable itself is collected, which is after
      // the Flowable that holds it is gone.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Uses the same row mapping as get, but without a filter, so every Scene row is emitted. An
  // empty table emits an empty list.
  @Override
  public Flowable<List<Scene>> getAll() {
    final String _sql = "Select * from Scene";
    // The query has zero bind arguments, so nothing is bound before the Flowable is created.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, false, new String[]{"Scene"}, new Callable<List<Scene>>() {
      @Override
      public List<Scene> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfIconId = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_id");
          final int _cursorIndexOfGlobal = CursorUtil.getColumnIndexOrThrow(_cursor, "global");
          final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
          final int _cursorIndexOfManagedByServer = CursorUtil.getColumnIndexOrThrow(_cursor, "managed_by_server");
          final int _cursorIndexOfLastModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "last_modified_date");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "location_id");
          // The result size equals the number of Scene rows at the moment of this run. Each later
          // table change produces a new, independent list.
          final List<Scene> _result = new ArrayList<Scene>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Scene _item;
            final String _tmpId;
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
            final Integer _tmpIconId;
            if (_cursor.isNull(_cursorIndexOfIconId)) {
              _tmpIconId = null;
            } else {
              _tmpIconId = _cursor.getInt(_cursorIndexOfIconId);
            }
            final Boolean _tmpGlobal;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfGlobal)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfGlobal);
            }
            // A NULL global column becomes null here, not false, so callers must handle three
            // states.
            _tmpGlobal = _tmp == null ? null : _tmp != 0;
            final Boolean _tmpEnabled;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfEnabled)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfEnabled);
            }
            _tmpEnabled = _tmp_1 == null ? null : _tmp_1 != 0;
            final Boolean _tmpManagedByServer;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfManagedByServer)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfManagedByServer);
            }
            _tmpManagedByServer = _tmp_2 == null ? null : _tmp_2 != 0;
            final String _tmpLastModifiedDate;
            if (_cursor.isNull(_cursorIndexOfLastModifiedDate)) {
              _tmpLastModifiedDate = null;
            } else {
              _tmpLastModifiedDate = _cursor.getString(_cursorIndexOfLastModifiedDate);
            }
            final Integer _tmpOrder;
            if (_cursor.isNull(_cursorIndexOfOrder)) {
              _tmpOrder = null;
            } else {
              _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            }
            final String _tmpLocationId;
            if (_cursor.isNull(_cursorIndexOfLocationId)) {
              _tmpLocationId = null;
            } else {
              _tmpLocationId = _cursor.getString(_cursorIndexOfLocationId);
            }
            _item = new Scene(_tmpId,_tmpName,_tmpIconId,_tmpGlobal,_tmpEnabled,_tmpManagedByServer,_tmpLastModifiedDate,_tmpOrder,_tmpLocationId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed even if a column lookup or a Scene construction throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Runs synchronously on the calling thread and returns only the id and last_modified_date of
  // each scene. Unlike the Flowable readers, it releases the statement in finally as soon as the
  // result is built.
  @Override
  public List<SyncableData> getSyncableData() {
    final String _sql = "Select id, last_modified_date from Scene";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The positions are fixed at 0 and 1 because the SELECT names exactly these two columns in
      // this order. Reordering the SELECT requires changing these numbers.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfLastModifiedDate = 1;
      final List<SyncableData> _result = new ArrayList<SyncableData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SyncableData _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpLastModifiedDate;
        if (_cursor.isNull(_cursorIndexOfLastModifiedDate)) {
          _tmpLastModifiedDate = null;
        } else {
          _tmpLastModifiedDate = _cursor.getString(_cursorIndexOfLastModifiedDate);
        }
        // Each row becomes one SyncableData. Null ids or dates are passed through as null.
        _item = new SyncableData(_tmpId,_tmpLastModifiedDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement is released here because this method reads once and never re-runs the query.
      _statement.release();
    }
  }

  // Emits the scenes of one location ordered by the order column, ascending. SQLite sorts NULL
  // before any number in ascending order, so scenes with orders 2, null and 1 come out as null, 1,
  // 2.
  @Override
  public Flowable<List<Scene>> getByLocationSortByOrder(final String locationId) {
    final String _sql = "Select * from Scene where location_id = ? ORDER BY `order` asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null locationId binds NULL, and "location_id = NULL" never matches. Scenes that have no
    // location cannot be listed through this method.
    if (locationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, locationId);
    }
    // Only the Scene table is observed. Moving a scene to another location or changing its order
    // triggers a fresh, re-sorted list.
    return RxRoom.createFlowable(__db, false, new String[]{"Scene"}, new Callable<List<Scene>>() {
      @Override
      public List<Scene> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfIconId = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_id");
          final int _cursorIndexOfGlobal = CursorUtil.getColumnIndexOrThrow(_cursor, "global");
          final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
          final int _cursorIndexOfManagedByServer = CursorUtil.getColumnIndexOrThrow(_cursor, "managed_by_server");
          final int _cursorIndexOfLastModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "last_modified_date");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "location_id");
          // Rows arrive already sorted by SQLite, so the list keeps the cursor order without
          // further sorting.
          final List<Scene> _result = new ArrayList<Scene>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Scene _item;
            final String _tmpId;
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
            final Integer _tmpIconId;
            if (_cursor.isNull(_cursorIndexOfIconId)) {
              _tmpIconId = null;
            } else {
              _tmpIconId = _cursor.getInt(_cursorIndexOfIconId);
            }
            final Boolean _tmpGlobal;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfGlobal)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfGlobal);
            }
            _tmpGlobal = _tmp == null ? null : _tmp != 0;
            final Boolean _tmpEnabled;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfEnabled)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfEnabled);
            }
            _tmpEnabled = _tmp_1 == null ? null : _tmp_1 != 0;
            final Boolean _tmpManagedByServer;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfManagedByServer)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfManagedByServer);
            }
            _tmpManagedByServer = _tmp_2 == null ? null : _tmp_2 != 0;
            final String _tmpLastModifiedDate;
            if (_cursor.isNull(_cursorIndexOfLastModifiedDate)) {
              _tmpLastModifiedDate = null;
            } else {
              _tmpLastModifiedDate = _cursor.getString(_cursorIndexOfLastModifiedDate);
            }
            final Integer _tmpOrder;
            if (_cursor.isNull(_cursorIndexOfOrder)) {
              _tmpOrder = null;
            } else {
              _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            }
            final String _tmpLocationId;
            if (_cursor.isNull(_cursorIndexOfLocationId)) {
              _tmpLocationId = null;
            } else {
              _tmpLocationId = _cursor.getString(_cursorIndexOfLocationId);
            }
            _item = new Scene(_tmpId,_tmpName,_tmpIconId,_tmpGlobal,_tmpEnabled,_tmpManagedByServer,_tmpLastModifiedDate,_tmpOrder,_tmpLocationId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits the scenes linked to a rule through the SceneRule table. The outer query reads each
  // Scene row at most once, so a scene linked to the rule by two junction rows still appears once.
  @Override
  public Flowable<List<Scene>> getByRule(final String ruleId) {
    final String _sql = "Select * from Scene where id in ( select scene_id from SceneRule where rule_id = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null ruleId makes the subquery compare "rule_id = NULL", which selects no scene ids, so
    // the list is empty.
    if (ruleId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ruleId);
    }
    // Both tables are observed. Adding or removing a SceneRule link re-emits the list even when no
    // Scene row changed.
    return RxRoom.createFlowable(__db, false, new String[]{"Scene","SceneRule"}, new Callable<List<Scene>>() {
      @Override
      public List<Scene> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfIconId = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_id");
          final int _cursorIndexOfGlobal = CursorUtil.getColumnIndexOrThrow(_cursor, "global");
          final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
          final int _cursorIndexOfManagedByServer = CursorUtil.getColumnIndexOrThrow(_cursor, "managed_by_server");
          final int _cursorIndexOfLastModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "last_modified_date");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "location_id");
          final List<Scene> _result = new ArrayList<Scene>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Scene _item;
            final String _tmpId;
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
            final Integer _tmpIconId;
            if (_cursor.isNull(_cursorIndexOfIconId)) {
              _tmpIconId = null;
            } else {
              _tmpIconId = _cursor.getInt(_cursorIndexOfIconId);
            }
            final Boolean _tmpGlobal;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfGlobal)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfGlobal);
            }
            _tmpGlobal = _tmp == null ? null : _tmp != 0;
            final Boolean _tmpEnabled;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfEnabled)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfEnabled);
            }
            _tmpEnabled = _tmp_1 == null ? null : _tmp_1 != 0;
            final Boolean _tmpManagedByServer;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfManagedByServer)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfManagedByServer);
            }
            _tmpManagedByServer = _tmp_2 == null ? null : _tmp_2 != 0;
            final String _tmpLastModifiedDate;
            if (_cursor.isNull(_cursorIndexOfLastModifiedDate)) {
              _tmpLastModifiedDate = null;
            } else {
              _tmpLastModifiedDate = _cursor.getString(_cursorIndexOfLastModifiedDate);
            }
            final Integer _tmpOrder;
            if (_cursor.isNull(_cursorIndexOfOrder)) {
              _tmpOrder = null;
            } else {
              _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            }
            final String _tmpLocationId;
            if (_cursor.isNull(_cursorIndexOfLocationId)) {
              _tmpLocationId = null;
            } else {
              _tmpLocationId = _cursor.getString(_cursorIndexOfLocationId);
            }
            _item = new Scene(_tmpId,_tmpName,_tmpIconId,_tmpGlobal,_tmpEnabled,_tmpManagedByServer,_tmpLastModifiedDate,_tmpOrder,_tmpLocationId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits one scene with its rules and commands fully assembled. It emits again whenever any of
  // the seven tables involved changes.
  @Override
  public Flowable<SceneAndCommandAndParameters> getFullById(final String id) {
    final String _sql = "Select * from Scene where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // The true flag asks Room to run the query in a transaction. The table list includes every
    // child table read by the helpers, so a change to a single command parameter re-runs the whole
    // assembly.
    return RxRoom.createFlowable(__db, true, new String[]{"RuleTemplateVariable","RuleTemplate","SceneRule","Rule","CommandParameter","Command","Scene"}, new Callable<SceneAndCommandAndParameters>() {
      @Override
      public SceneAndCommandAndParameters call() throws Exception {
        // The callable opens its own transaction so the scene row and all relation queries read
        // one consistent state of the database.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfIconId = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_id");
            final int _cursorIndexOfGlobal = CursorUtil.getColumnIndexOrThrow(_cursor, "global");
            final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
            final int _cursorIndexOfManagedByServer = CursorUtil.getColumnIndexOrThrow(_cursor, "managed_by_server");
            final int _cursorIndexOfLastModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "last_modified_date");
            final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
            final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "location_id");
            // Two maps keyed by scene id start with empty lists before any child query runs. The
            // fetch helpers append into these same list objects, and that is how their results
            // reach the scene built below.
            final ArrayMap<String, ArrayList<RuleAndTemplate>> _collectionRules = new ArrayMap<String, ArrayList<RuleAndTemplate>>();
            final ArrayMap<String, ArrayList<CommandAndParameters>> _collectionCommandsWithParameters = new ArrayMap<String, ArrayList<CommandAndParameters>>();
            while (_cursor.moveToNext()) {
              // A repeated id reuses the list already stored under it, so each distinct id gets
              // exactly one entry in each map.
              final String _tmpKey = _cursor.getString(_cursorIndexOfId);
              ArrayList<RuleAndTemplate> _tmpRulesCollection = _collectionRules.get(_tmpKey);
              if (_tmpRulesCollection == null) {
                _tmpRulesCollection = new ArrayList<RuleAndTemplate>();
                _collectionRules.put(_tmpKey, _tmpRulesCollection);
              }
              final String _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
              ArrayList<CommandAndParameters> _tmpCommandsWithParametersCollection = _collectionCommandsWithParameters.get(_tmpKey_1);
              if (_tmpCommandsWithParametersCollection == null) {
                _tmpCommandsWithParametersCollection = new ArrayList<CommandAndParameters>();
                _collectionCommandsWithParameters.put(_tmpKey_1, _tmpCommandsWithParametersCollection);
              }
            }
            // Rewinds to before the first row, so that moveToFirst below can read the scene again
            // after the helpers have run.
            _cursor.moveToPosition(-1);
            // The helpers run only after the key maps are complete, because each helper issues one
            // IN query for all the keys present.
            __fetchRelationshipRuleAscomDsrCloudDbRelationRuleAndTemplate(_collectionRules);
            __fetchRelationshipCommandAscomDsrCloudDbRelationCommandAndParameters(_collectionCommandsWithParameters);
            final SceneAndCommandAndParameters _result;
            // Only the first row becomes the result. When no scene has this id, the callable
            // returns null.
            if(_cursor.moveToFirst()) {
              final String _tmpId;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getString(_cursorIndexOfId);
              }
              ArrayList<RuleAndTemplate> _tmpRulesCollection_1 = null;
              final String _tmpKey_2 = _cursor.getString(_cursorIndexOfId);
              _tmpRulesCollection_1 = _collectionRules.get(_tmpKey_2);
              // Falls back to a new empty list when the map has no entry, so setRules never
              // receives null.
              if (_tmpRulesCollection_1 == null) {
                _tmpRulesCollection_1 = new ArrayList<RuleAndTemplate>();
              }
              ArrayList<CommandAndParameters> _tmpCommandsWithParametersCollection_1 = null;
              final String _tmpKey_3 = _cursor.getString(_cursorIndexOfId);
              _tmpCommandsWithParametersCollection_1 = _collectionCommandsWithParameters.get(_tmpKey_3);
              // Applies the same empty-list fallback for commands, so setCommandsWithParameters
              // always gets a list.
              if (_tmpCommandsWithParametersCollection_1 == null) {
                _tmpCommandsWithParametersCollection_1 = new ArrayList<CommandAndParameters>();
              }
              // The relation object takes its id in the constructor, and every other column is
              // applied through a setter.
              _result = new SceneAndCommandAndParameters(_tmpId);
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              _result.setName(_tmpName);
              final Integer _tmpIconId;
              if (_cursor.isNull(_cursorIndexOfIconId)) {
                _tmpIconId = null;
              } else {
                _tmpIconId = _cursor.getInt(_cursorIndexOfIconId);
              }
              _result.setIconId(_tmpIconId);
              final Boolean _tmpGlobal;
              final Integer _tmp;
              if (_cursor.isNull(_cursorIndexOfGlobal)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getInt(_cursorIndexOfGlobal);
              }
              _tmpGlobal = _tmp == null ? null : _tmp != 0;
              _result.setGlobal(_tmpGlobal);
              final Boolean _tmpEnabled;
              final Integer _tmp_1;
              if (_cursor.isNull(_cursorIndexOfEnabled)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getInt(_cursorIndexOfEnabled);
              }
              _tmpEnabled = _tmp_1 == null ? null : _tmp_1 != 0;
              _result.setEnabled(_tmpEnabled);
              final Boolean _tmpManagedByServer;
              final Integer _tmp_2;
              if (_cursor.isNull(_cursorIndexOfManagedByServer)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getInt(_cursorIndexOfManagedByServer);
              }
              _tmpManagedByServer = _tmp_2 == null ? null : _tmp_2 != 0;
              _result.setManagedByServer(_tmpManagedByServer);
              final String _tmpLastModifiedDate;
              if (_cursor.isNull(_cursorIndexOfLastModifiedDate)) {
                _tmpLastModifiedDate = null;
              } else {
                _tmpLastModifiedDate = _cursor.getString(_cursorIndexOfLastModifiedDate);
              }
              _result.setLastModifiedDate(_tmpLastModifiedDate);
              final Integer _tmpOrder;
              if (_cursor.isNull(_cursorIndexOfOrder)) {
                _tmpOrder = null;
              } else {
                _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
              }
              _result.setOrder(_tmpOrder);
              final String _tmpLocationId;
              if (_cursor.isNull(_cursorIndexOfLocationId)) {
                _tmpLocationId = null;
              } else {
                _tmpLocationId = _cursor.getString(_cursorIndexOfLocationId);
              }
              _result.setLocationId(_tmpLocationId);
              // The lists attached here are the ones the fetch helpers filled, so their contents
              // reflect the same transaction as the scene row.
              _result.setRules(_tmpRulesCollection_1);
              _result.setCommandsWithParameters(_tmpCommandsWithParametersCollection_1);
            } else {
              _result = null;
            }
            // Marking success on a read-only transaction just ends it normally. An exception skips
            // this line and the transaction is rolled back instead.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          // The transaction ends even when mapping throws, after the inner finally has already
          // closed the cursor.
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits how many Scene rows have this id, and re-evaluates whenever the Scene table changes.
  // count(id) skips NULL ids, so a null argument gives 0.
  @Override
  public Flowable<Integer> checkSceneExists(final String id) {
    final String _sql = "Select count(id) from Scene where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    return RxRoom.createFlowable(__db, false, new String[]{"Scene"}, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // An aggregate without GROUP BY always returns one row. In practice this branch always
          // runs and the value is 0 for an unknown id or 1 for a stored one.
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Builds an IN list sized to the argument, so three ids give "Delete from Scene where id in
  // (?,?,?)". The text changes with the list size, so a new statement is compiled on every call
  // instead of using a shared one. The ids list itself must not be null because size() is called
  // on it.
  @Override
  public void delete(final List<String> ids) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("Delete from Scene where id in (");
    final int _inputSize = ids.size();
    // An empty list produces "in ()". SQLite accepts an empty IN list and matches no row with it.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Values are bound from position 1 in list order. Null elements bind NULL, and NULL never
    // matches an id.
    for (String _item : ids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      // All matching rows go in one statement inside one transaction, so either every listed scene
      // is removed or, on an error, none is.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns an empty list because the converter instances this class needs are created by the
  // class itself rather than supplied from outside.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Appends RuleTemplateVariable rows to the list stored under their rule_template_id. The map
  // keys are template ids, and the lists belong to the caller and are changed in place.
  private void __fetchRelationshipRuleTemplateVariableAscomDsrCloudDbEntityRuleTemplateVariable(
      final ArrayMap<String, ArrayList<RuleTemplateVariable>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // An empty map needs no query. This check also stops the recursion on an empty batch.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // check if the size is too big, if so divide;
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Splits the keys into batches of at most MAX_BIND_PARAMETER_CNT and handles each batch with
      // a recursive call. With a limit of 999 and 2,500 keys, the calls get 999, 999 and 502 keys.
      // The batch maps hold the caller's own list objects, so rows appended during a batch land in
      // the caller's lists without any copying back.
      ArrayMap<String, ArrayList<RuleTemplateVariable>> _tmpInnerMap = new ArrayMap<String, ArrayList<RuleTemplateVariable>>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while(_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // Once a batch is full it is queried at once, and a fresh map starts the next batch.
        if(_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipRuleTemplateVariableAscomDsrCloudDbEntityRuleTemplateVariable(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<RuleTemplateVariable>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Flushes the last, partial batch. For 2,500 keys and a limit of 999, this call handles the
      // final 502.
      if(_tmpIndex > 0) {
        __fetchRelationshipRuleTemplateVariableAscomDsrCloudDbEntityRuleTemplateVariable(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `name`,`type`,`human_readable_name`,`value`,`default_value`,`rule_template_id`,`rule_id`,`min_value`,`max_value`,`id` FROM `RuleTemplateVariable` WHERE `rule_template_id` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One bind argument per key. The statement has no other parameters, so the count starts from
    // 0.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in key-set order. The order does not matter for an IN test but must match the
    // placeholder count.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // getColumnIndex returns -1 when the column is absent. In that case the helper leaves every
      // list as it was.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "rule_template_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      // These positions follow the order of the SELECT above, so editing the column list requires
      // renumbering them.
      final int _cursorIndexOfName = 0;
      final int _cursorIndexOfType = 1;
      final int _cursorIndexOfHumanReadableName = 2;
      final int _cursorIndexOfValue = 3;
      final int _cursorIndexOfDefaultValue = 4;
      final int _cursorIndexOfTemplateId = 5;
      final int _cursorIndexOfRuleId = 6;
      final int _cursorIndexOfMinValue = 7;
      final int _cursorIndexOfMaxValue = 8;
      final int _cursorIndexOfId = 9;
      while(_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        // A row whose template id is not a key in the map is skipped.
        ArrayList<RuleTemplateVariable> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final RuleTemplateVariable _item_1;
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final String _tmpType;
          if (_cursor.isNull(_cursorIndexOfType)) {
            _tmpType = null;
          } else {
            _tmpType = _cursor.getString(_cursorIndexOfType);
          }
          final String _tmpHumanReadableName;
          if (_cursor.isNull(_cursorIndexOfHumanReadableName)) {
            _tmpHumanReadableName = null;
          } else {
            _tmpHumanReadableName = _cursor.getString(_cursorIndexOfHumanReadableName);
          }
          final String _tmpValue;
          if (_cursor.isNull(_cursorIndexOfValue)) {
            _tmpValue = null;
          } else {
            _tmpValue = _cursor.getString(_cursorIndexOfValue);
          }
          final String _tmpDefaultValue;
          if (_cursor.isNull(_cursorIndexOfDefaultValue)) {
            _tmpDefaultValue = null;
          } else {
            _tmpDefaultValue = _cursor.getString(_cursorIndexOfDefaultValue);
          }
          final String _tmpTemplateId;
          if (_cursor.isNull(_cursorIndexOfTemplateId)) {
            _tmpTemplateId = null;
          } else {
            _tmpTemplateId = _cursor.getString(_cursorIndexOfTemplateId);
          }
          final String _tmpRuleId;
          if (_cursor.isNull(_cursorIndexOfRuleId)) {
            _tmpRuleId = null;
          } else {
            _tmpRuleId = _cursor.getString(_cursorIndexOfRuleId);
          }
          final Integer _tmpMinValue;
          if (_cursor.isNull(_cursorIndexOfMinValue)) {
            _tmpMinValue = null;
          } else {
            _tmpMinValue = _cursor.getInt(_cursorIndexOfMinValue);
          }
          final Integer _tmpMaxValue;
          if (_cursor.isNull(_cursorIndexOfMaxValue)) {
            _tmpMaxValue = null;
          } else {
            _tmpMaxValue = _cursor.getInt(_cursorIndexOfMaxValue);
          }
          // The constructor takes nine values, and the id is applied afterwards through setId. The
          // id is read with getInt and no null check.
          _item_1 = new RuleTemplateVariable(_tmpName,_tmpType,_tmpHumanReadableName,_tmpValue,_tmpDefaultValue,_tmpTemplateId,_tmpRuleId,_tmpMinValue,_tmpMaxValue);
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          _item_1.setId(_tmpId);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills a map whose keys are template ids and whose values start as null, replacing each value
  // with a RuleTemplateWithVariables built from its row. Keys with no RuleTemplate row keep their
  // null value.
  private void __fetchRelationshipRuleTemplateAscomDsrCloudDbRelationRuleTemplateWithVariables(
      final ArrayMap<String, RuleTemplateWithVariables> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // check if the size is too big, if so divide;
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, RuleTemplateWithVariables> _tmpInnerMap = new ArrayMap<String, RuleTemplateWithVariables>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while(_mapIndex < _limit) {
        // Batch maps receive the keys with null values, because this helper replaces values
        // instead of appending to shared lists.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if(_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipRuleTemplateAscomDsrCloudDbRelationRuleTemplateWithVariables(_tmpInnerMap);
          // Copies the filled batch back into _map. Without this step the built templates would be
          // lost, since the batch map shares no value objects with the caller.
          _map.putAll((Map<String, RuleTemplateWithVariables>) _tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, RuleTemplateWithVariables>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        __fetchRelationshipRuleTemplateAscomDsrCloudDbRelationRuleTemplateWithVariables(_tmpInnerMap);
        // Copies the final partial batch back the same way, so every key in _map ends with either
        // a template or null.
        _map.putAll((Map<String, RuleTemplateWithVariables>) _tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // One query fetches all templates of this batch by id. Each id yields at most the rows stored
    // for it.
    _stringBuilder.append("SELECT `id`,`human_readable_name`,`internal_name`,`parameter_type`,`label`,`last_modified_date`,`targets` FROM `RuleTemplate` WHERE `id` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfHumanReadableName = 1;
      final int _cursorIndexOfInternalName = 2;
      final int _cursorIndexOfParameterType = 3;
      final int _cursorIndexOfLabel = 4;
      final int _cursorIndexOfLastModifiedDate = 5;
      final int _cursorIndexOfTargets = 6;
      // Holds one empty variable list per template row, keyed by template id. The variable helper
      // fills these lists before any template object is built.
      final ArrayMap<String, ArrayList<RuleTemplateVariable>> _collectionVariables = new ArrayMap<String, ArrayList<RuleTemplateVariable>>();
      while (_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_cursorIndexOfId);
        ArrayList<RuleTemplateVariable> _tmpVariablesCollection = _collectionVariables.get(_tmpKey);
        if (_tmpVariablesCollection == null) {
          _tmpVariablesCollection = new ArrayList<RuleTemplateVariable>();
          _collectionVariables.put(_tmpKey, _tmpVariablesCollection);
        }
      }
      // Rewinds for the second pass, which builds the templates after the variables are loaded.
      _cursor.moveToPosition(-1);
      // Variables are fetched before the templates are mapped, so each template receives its
      // completed list.
      __fetchRelationshipRuleTemplateVariableAscomDsrCloudDbEntityRuleTemplateVariable(_collectionVariables);
      while(_cursor.moveToNext()) {
        // Rows with a null id cannot match a map key and are skipped.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final String _tmpKey_1 = _cursor.getString(_itemKeyIndex);
          // Only ids the caller asked for are built. Any other row returned by the query is
          // ignored.
          if (_map.containsKey(_tmpKey_1)) {
            final RuleTemplateWithVariables _item_1;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            ArrayList<RuleTemplateVariable> _tmpVariablesCollection_1 = null;
            final String _tmpKey_2 = _cursor.getString(_cursorIndexOfId);
            _tmpVariablesCollection_1 = _collectionVariables.get(_tmpKey_2);
            if (_tmpVariablesCollection_1 == null) {
              _tmpVariablesCollection_1 = new ArrayList<RuleTemplateVariable>();
            }
            _item_1 = new RuleTemplateWithVariables(_tmpId);
            final String _tmpHumanReadableName;
            if (_cursor.isNull(_cursorIndexOfHumanReadableName)) {
              _tmpHumanReadableName = null;
            } else {
              _tmpHumanReadableName = _cursor.getString(_cursorIndexOfHumanReadableName);
            }
            _item_1.setHumanReadableName(_tmpHumanReadableName);
            final String _tmpInternalName;
            if (_cursor.isNull(_cursorIndexOfInternalName)) {
              _tmpInternalName = null;
            } else {
              _tmpInternalName = _cursor.getString(_cursorIndexOfInternalName);
            }
            _item_1.setInternalName(_tmpInternalName);
            final String _tmpParameterType;
            if (_cursor.isNull(_cursorIndexOfParameterType)) {
              _tmpParameterType = null;
            } else {
              _tmpParameterType = _cursor.getString(_cursorIndexOfParameterType);
            }
            _item_1.setParameterType(_tmpParameterType);
            final String _tmpLabel;
            if (_cursor.isNull(_cursorIndexOfLabel)) {
              _tmpLabel = null;
            } else {
              _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
            }
            _item_1.setLabel(_tmpLabel);
            final String _tmpLastModifiedDate;
            if (_cursor.isNull(_cursorIndexOfLastModifiedDate)) {
              _tmpLastModifiedDate = null;
            } else {
              _tmpLastModifiedDate = _cursor.getString(_cursorIndexOfLastModifiedDate);
            }
            _item_1.setLastModifiedDate(_tmpLastModifiedDate);
            final List<? extends RuleTarget> _tmpTargets;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfTargets)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfTargets);
            }
            // The targets text is converted by RuleTargetListConverter. What a NULL column turns
            // into is up to that converter.
            _tmpTargets = __ruleTargetListConverter.toRuleTargetList(_tmp);
            _item_1.setTargets(_tmpTargets);
            _item_1.setVariables(_tmpVariablesCollection_1);
            // Replaces the null placeholder for this id with the built template.
            _map.put(_tmpKey_1, _item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Appends each Rule linked to a scene key through SceneRule to that scene's list. A rule linked
  // to two requested scenes comes back as two junction rows and lands in both lists as separate
  // objects.
  private void __fetchRelationshipRuleAscomDsrCloudDbRelationRuleAndTemplate(
      final ArrayMap<String, ArrayList<RuleAndTemplate>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // check if the size is too big, if so divide;
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, ArrayList<RuleAndTemplate>> _tmpInnerMap = new ArrayMap<String, ArrayList<RuleAndTemplate>>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while(_mapIndex < _limit) {
        // Batches keep the caller's list objects as values, so the rules appended during a
        // recursive call need no copy back.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if(_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipRuleAscomDsrCloudDbRelationRuleAndTemplate(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<RuleAndTemplate>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        __fetchRelationshipRuleAscomDsrCloudDbRelationRuleAndTemplate(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The INNER JOIN keeps only junction rows whose rule_id has a Rule row, so a link to a missing
    // rule adds nothing. The last selected column, _junction.scene_id, is the grouping key.
    _stringBuilder.append("SELECT `Rule`.`id` AS `id`,`Rule`.`name` AS `name`,`Rule`.`last_modified_date` AS `last_modified_date`,`Rule`.`managed_by_server` AS `managed_by_server`,`Rule`.`target` AS `target`,`Rule`.`target_ids` AS `target_ids`,`Rule`.`template_id` AS `template_id`,`Rule`.`schedule_days` AS `schedule_days`,`Rule`.`schedule_type` AS `schedule_type`,`Rule`.`schedule_at_hh` AS `schedule_at_hh`,`Rule`.`schedule_at_mi` AS `schedule_at_mi`,`Rule`.`schedule_between_start_hh` AS `schedule_between_start_hh`,`Rule`.`schedule_between_start_mi` AS `schedule_between_start_mi`,`Rule`.`schedule_between_end_hh` AS `schedule_between_end_hh`,`Rule`.`schedule_between_end_mi` AS `schedule_between_end_mi`,`Rule`.`notify_message` AS `notify_message`,`Rule`.`notify_frequency_in_sec` AS `notify_frequency_in_sec`,`Rule`.`notify_types` AS `notify_types`,`Rule`.`notify_icon_id` AS `notify_icon_id`,`Rule`.`switch_scene_id` AS `switch_scene_id`,`Rule`.`location_id` AS `location_id`,_junction.`scene_id` FROM `SceneRule` AS _junction INNER JOIN `Rule` ON (_junction.`rule_id` = `Rule`.`id`) WHERE _junction.`scene_id` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      // Position 21 is the 22nd selected column, _junction.scene_id. It is fixed by the SELECT
      // order rather than looked up.
      final int _itemKeyIndex = 21; // _junction.scene_id;
      if (_itemKeyIndex == -1) {
        return;
      }
      // Positions 0 to 20 follow the Rule columns as aliased in the SELECT, in the same order.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfName = 1;
      final int _cursorIndexOfLastModifiedDate = 2;
      final int _cursorIndexOfManagedByServer = 3;
      final int _cursorIndexOfTarget = 4;
      final int _cursorIndexOfTargetIds = 5;
      final int _cursorIndexOfTemplateId = 6;
      final int _cursorIndexOfScheduleDays = 7;
      final int _cursorIndexOfScheduleType = 8;
      final int _cursorIndexOfScheduleAtHH = 9;
      final int _cursorIndexOfScheduleAtMI = 10;
      final int _cursorIndexOfScheduleBetweenStartHH = 11;
      final int _cursorIndexOfScheduleBetweenStartMI = 12;
      final int _cursorIndexOfScheduleBetweenEndHH = 13;
      final int _cursorIndexOfScheduleBetweenEndMI = 14;
      final int _cursorIndexOfNotifyMessage = 15;
      final int _cursorIndexOfNotifyFrequencyInSec = 16;
      final int _cursorIndexOfNotifyTypes = 17;
      final int _cursorIndexOfNotifyIconId = 18;
      final int _cursorIndexOfSwitchSceneId = 19;
      final int _cursorIndexOfLocationId = 20;
      // Collects the distinct template ids of this batch's rules, each with a null placeholder.
      // Rules with a null template_id add nothing.
      final ArrayMap<String, RuleTemplateWithVariables> _collectionTemplate = new ArrayMap<String, RuleTemplateWithVariables>();
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_cursorIndexOfTemplateId)) {
          final String _tmpKey = _cursor.getString(_cursorIndexOfTemplateId);
          _collectionTemplate.put(_tmpKey, null);
        }
      }
      // Rewinds so that the second pass can map rules after their templates are loaded.
      _cursor.moveToPosition(-1);
      // Templates, and through them their variables, are resolved before any rule is built.
      __fetchRelationshipRuleTemplateAscomDsrCloudDbRelationRuleTemplateWithVariables(_collectionTemplate);
      while(_cursor.moveToNext()) {
        final String _tmpKey_1 = _cursor.getString(_itemKeyIndex);
        // A junction row for a scene that is not in this batch's map is skipped.
        ArrayList<RuleAndTemplate> _tmpRelation = _map.get(_tmpKey_1);
        if (_tmpRelation != null) {
          final RuleAndTemplate _item_1;
          final String _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getString(_cursorIndexOfId);
          }
          RuleTemplateWithVariables _tmpTemplate = null;
          // A rule with no template_id, or whose template row was not found, gets a null template.
          if (!_cursor.isNull(_cursorIndexOfTemplateId)) {
            final String _tmpKey_2 = _cursor.getString(_cursorIndexOfTemplateId);
            _tmpTemplate = _collectionTemplate.get(_tmpKey_2);
          }
          _item_1 = new RuleAndTemplate(_tmpId);
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          _item_1.setName(_tmpName);
          final String _tmpLastModifiedDate;
          if (_cursor.isNull(_cursorIndexOfLastModifiedDate)) {
            _tmpLastModifiedDate = null;
          } else {
            _tmpLastModifiedDate = _cursor.getString(_cursorIndexOfLastModifiedDate);
          }
          _item_1.setLastModifiedDate(_tmpLastModifiedDate);
          final Boolean _tmpManagedByServer;
          final Integer _tmp;
          if (_cursor.isNull(_cursorIndexOfManagedByServer)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getInt(_cursorIndexOfManagedByServer);
          }
          _tmpManagedByServer = _tmp == null ? null : _tmp != 0;
          _item_1.setManagedByServer(_tmpManagedByServer);
          final RuleTarget _tmpTarget;
          final String _tmp_1;
          if (_cursor.isNull(_cursorIndexOfTarget)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfTarget);
          }
          _tmpTarget = __ruleTargetConverter.toRuleTarget(_tmp_1);
          _item_1.setTarget(_tmpTarget);
          final List<String> _tmpTargetIds;
          final String _tmp_2;
          if (_cursor.isNull(_cursorIndexOfTargetIds)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getString(_cursorIndexOfTargetIds);
          }
          _tmpTargetIds = __listConverter.toList(_tmp_2);
          _item_1.setTargetIds(_tmpTargetIds);
          final String _tmpTemplateId;
          if (_cursor.isNull(_cursorIndexOfTemplateId)) {
            _tmpTemplateId = null;
          } else {
            _tmpTemplateId = _cursor.getString(_cursorIndexOfTemplateId);
          }
          _item_1.setTemplateId(_tmpTemplateId);
          final List<? extends WeekDay> _tmpScheduleDays;
          final int _tmp_3;
          // schedule_days is read with getInt and no null check, so the converter always receives
          // an int.
          _tmp_3 = _cursor.getInt(_cursorIndexOfScheduleDays);
          _tmpScheduleDays = __enableDaysConverter.toList(_tmp_3);
          _item_1.setScheduleDays(_tmpScheduleDays);
          final RuleTimeConditionType _tmpScheduleType;
          final String _tmp_4;
          if (_cursor.isNull(_cursorIndexOfScheduleType)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _cursor.getString(_cursorIndexOfScheduleType);
          }
          // toTemperatureUnit is the converter method applied to the schedule_type text.
          _tmpScheduleType = __ruleTimeConditionTypeConverter.toTemperatureUnit(_tmp_4);
          _item_1.setScheduleType(_tmpScheduleType);
          final Integer _tmpScheduleAtHH;
          if (_cursor.isNull(_cursorIndexOfScheduleAtHH)) {
            _tmpScheduleAtHH = null;
          } else {
            _tmpScheduleAtHH = _cursor.getInt(_cursorIndexOfScheduleAtHH);
          }
          _item_1.setScheduleAtHH(_tmpScheduleAtHH);
          final Integer _tmpScheduleAtMI;
          if (_cursor.isNull(_cursorIndexOfScheduleAtMI)) {
            _tmpScheduleAtMI = null;
          } else {
            _tmpScheduleAtMI = _cursor.getInt(_cursorIndexOfScheduleAtMI);
          }
          _item_1.setScheduleAtMI(_tmpScheduleAtMI);
          final Integer _tmpScheduleBetweenStartHH;
          if (_cursor.isNull(_cursorIndexOfScheduleBetweenStartHH)) {
            _tmpScheduleBetweenStartHH = null;
          } else {
            _tmpScheduleBetweenStartHH = _cursor.getInt(_cursorIndexOfScheduleBetweenStartHH);
          }
          _item_1.setScheduleBetweenStartHH(_tmpScheduleBetweenStartHH);
          final Integer _tmpScheduleBetweenStartMI;
          if (_cursor.isNull(_cursorIndexOfScheduleBetweenStartMI)) {
            _tmpScheduleBetweenStartMI = null;
          } else {
            _tmpScheduleBetweenStartMI = _cursor.getInt(_cursorIndexOfScheduleBetweenStartMI);
          }
          _item_1.setScheduleBetweenStartMI(_tmpScheduleBetweenStartMI);
          final Integer _tmpScheduleBetweenEndHH;
          if (_cursor.isNull(_cursorIndexOfScheduleBetweenEndHH)) {
            _tmpScheduleBetweenEndHH = null;
          } else {
            _tmpScheduleBetweenEndHH = _cursor.getInt(_cursorIndexOfScheduleBetweenEndHH);
          }
          _item_1.setScheduleBetweenEndHH(_tmpScheduleBetweenEndHH);
          final Integer _tmpScheduleBetweenEndMI;
          if (_cursor.isNull(_cursorIndexOfScheduleBetweenEndMI)) {
            _tmpScheduleBetweenEndMI = null;
          } else {
            _tmpScheduleBetweenEndMI = _cursor.getInt(_cursorIndexOfScheduleBetweenEndMI);
          }
          _item_1.setScheduleBetweenEndMI(_tmpScheduleBetweenEndMI);
          final String _tmpNotifyMessage;
          if (_cursor.isNull(_cursorIndexOfNotifyMessage)) {
            _tmpNotifyMessage = null;
          } else {
            _tmpNotifyMessage = _cursor.getString(_cursorIndexOfNotifyMessage);
          }
          _item_1.setNotifyMessage(_tmpNotifyMessage);
          final Integer _tmpNotifyFrequencyInSec;
          if (_cursor.isNull(_cursorIndexOfNotifyFrequencyInSec)) {
            _tmpNotifyFrequencyInSec = null;
          } else {
            _tmpNotifyFrequencyInSec = _cursor.getInt(_cursorIndexOfNotifyFrequencyInSec);
          }
          _item_1.setNotifyFrequencyInSec(_tmpNotifyFrequencyInSec);
          final List<? extends NotificationType> _tmpNotifyTypes;
          final String _tmp_5;
          if (_cursor.isNull(_cursorIndexOfNotifyTypes)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _cursor.getString(_cursorIndexOfNotifyTypes);
          }
          // The notify_types text is converted by NotificationTypeListConverter.
          _tmpNotifyTypes = __notificationTypeListConverter.toNotificationList(_tmp_5);
          _item_1.setNotifyTypes(_tmpNotifyTypes);
          final Integer _tmpNotifyIconId;
          if (_cursor.isNull(_cursorIndexOfNotifyIconId)) {
            _tmpNotifyIconId = null;
          } else {
            _tmpNotifyIconId = _cursor.getInt(_cursorIndexOfNotifyIconId);
          }
          _item_1.setNotifyIconId(_tmpNotifyIconId);
          final String _tmpSwitchSceneId;
          if (_cursor.isNull(_cursorIndexOfSwitchSceneId)) {
            _tmpSwitchSceneId = null;
          } else {
            _tmpSwitchSceneId = _cursor.getString(_cursorIndexOfSwitchSceneId);
          }
          _item_1.setSwitchSceneId(_tmpSwitchSceneId);
          final String _tmpLocationId;
          if (_cursor.isNull(_cursorIndexOfLocationId)) {
            _tmpLocationId = null;
          } else {
            _tmpLocationId = _cursor.getString(_cursorIndexOfLocationId);
          }
          _item_1.setLocationId(_tmpLocationId);
          // The template is attached last. It may be null, as described above.
          _item_1.setTemplate(_tmpTemplate);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Appends CommandParameter rows to the list of their command. Keys are command ids held as longs
  // in a LongSparseArray, and the lists belong to the caller.
  private void __fetchRelationshipCommandParameterAscomDsrCloudDbEntityCommandParameter(
      final LongSparseArray<ArrayList<CommandParameter>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // check if the size is too big, if so divide;
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Uses the same batching as the string-keyed helpers, reading keys and values by index
      // through keyAt and valueAt. Batches share the caller's lists, so no copy back is needed.
      LongSparseArray<ArrayList<CommandParameter>> _tmpInnerMap = new LongSparseArray<ArrayList<CommandParameter>>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while(_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if(_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipCommandParameterAscomDsrCloudDbEntityCommandParameter(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<CommandParameter>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        __fetchRelationshipCommandParameterAscomDsrCloudDbEntityCommandParameter(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `name`,`value`,`command_id`,`id` FROM `CommandParameter` WHERE `command_id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound as longs by index. LongSparseArray keeps its keys in ascending order, which
    // here only fixes the bind positions.
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "command_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfName = 0;
      final int _cursorIndexOfValue = 1;
      final int _cursorIndexOfCommandId = 2;
      final int _cursorIndexOfId = 3;
      while(_cursor.moveToNext()) {
        // command_id is read as a long to match the map key type before the lookup.
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        ArrayList<CommandParameter> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final CommandParameter _item_1;
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final String _tmpValue;
          if (_cursor.isNull(_cursorIndexOfValue)) {
            _tmpValue = null;
          } else {
            _tmpValue = _cursor.getString(_cursorIndexOfValue);
          }
          final Integer _tmpCommandId;
          if (_cursor.isNull(_cursorIndexOfCommandId)) {
            _tmpCommandId = null;
          } else {
            _tmpCommandId = _cursor.getInt(_cursorIndexOfCommandId);
          }
          // The id is applied after construction through setId. command_id is passed to the
          // constructor as a nullable Integer.
          _item_1 = new CommandParameter(_tmpName,_tmpValue,_tmpCommandId);
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          _item_1.setId(_tmpId);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Appends each Command whose scene_id is a requested key to that scene's list. Each command also
  // carries its own parameter list.
  private void __fetchRelationshipCommandAscomDsrCloudDbRelationCommandAndParameters(
      final ArrayMap<String, ArrayList<CommandAndParameters>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // check if the size is too big, if so divide;
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, ArrayList<CommandAndParameters>> _tmpInnerMap = new ArrayMap<String, ArrayList<CommandAndParameters>>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while(_mapIndex < _limit) {
        // Batches keep the caller's list objects, so the commands added in a recursive call need
        // no copy back.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if(_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipCommandAscomDsrCloudDbRelationCommandAndParameters(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<CommandAndParameters>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        __fetchRelationshipCommandAscomDsrCloudDbRelationCommandAndParameters(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `name`,`command_name`,`target`,`device_type_internal_id`,`target_ids`,`scene_id`,`rule_id`,`switch_on_command`,`id` FROM `Command` WHERE `scene_id` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "scene_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfName = 0;
      final int _cursorIndexOfCommandName = 1;
      final int _cursorIndexOfTarget = 2;
      final int _cursorIndexOfDeviceTypeInternalId = 3;
      final int _cursorIndexOfTargetIds = 4;
      final int _cursorIndexOfSceneId = 5;
      final int _cursorIndexOfRuleId = 6;
      final int _cursorIndexOfSwitchOnCommand = 7;
      final int _cursorIndexOfId = 8;
      // Holds one empty parameter list per command row, keyed by the command id read as a long.
      // The parameter helper fills these lists before the commands are built.
      final LongSparseArray<ArrayList<CommandParameter>> _collectionParameters = new LongSparseArray<ArrayList<CommandParameter>>();
      while (_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
        ArrayList<CommandParameter> _tmpParametersCollection = _collectionParameters.get(_tmpKey);
        if (_tmpParametersCollection == null) {
          _tmpParametersCollection = new ArrayList<CommandParameter>();
          _collectionParameters.put(_tmpKey, _tmpParametersCollection);
        }
      }
      // Rewinds so that the second pass can build the commands once their parameters are loaded.
      _cursor.moveToPosition(-1);
      // Parameters are fetched before the commands are mapped, so each command receives its
      // completed list.
      __fetchRelationshipCommandParameterAscomDsrCloudDbEntityCommandParameter(_collectionParameters);
      while(_cursor.moveToNext()) {
        final String _tmpKey_1 = _cursor.getString(_itemKeyIndex);
        ArrayList<CommandAndParameters> _tmpRelation = _map.get(_tmpKey_1);
        if (_tmpRelation != null) {
          final CommandAndParameters _item_1;
          ArrayList<CommandParameter> _tmpParametersCollection_1 = null;
          final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
          // Falls back to a new empty list, so setParameters never receives null.
          _tmpParametersCollection_1 = _collectionParameters.get(_tmpKey_2);
          if (_tmpParametersCollection_1 == null) {
            _tmpParametersCollection_1 = new ArrayList<CommandParameter>();
          }
          _item_1 = new CommandAndParameters();
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          _item_1.setName(_tmpName);
          final String _tmpCommandName;
          if (_cursor.isNull(_cursorIndexOfCommandName)) {
            _tmpCommandName = null;
          } else {
            _tmpCommandName = _cursor.getString(_cursorIndexOfCommandName);
          }
          _item_1.setCommandName(_tmpCommandName);
          final RuleTarget _tmpTarget;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfTarget)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfTarget);
          }
          // The target column of a command is converted with the same RuleTarget converter that is
          // used for rules.
          _tmpTarget = __ruleTargetConverter.toRuleTarget(_tmp);
          _item_1.setTarget(_tmpTarget);
          final Integer _tmpDeviceTypeInternalId;
          if (_cursor.isNull(_cursorIndexOfDeviceTypeInternalId)) {
            _tmpDeviceTypeInternalId = null;
          } else {
            _tmpDeviceTypeInternalId = _cursor.getInt(_cursorIndexOfDeviceTypeInternalId);
          }
          _item_1.setDeviceTypeInternalId(_tmpDeviceTypeInternalId);
          final List<String> _tmpTargetIds;
          final String _tmp_1;
          if (_cursor.isNull(_cursorIndexOfTargetIds)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfTargetIds);
          }
          _tmpTargetIds = __listConverter.toList(_tmp_1);
          _item_1.setTargetIds(_tmpTargetIds);
          final String _tmpSceneId;
          if (_cursor.isNull(_cursorIndexOfSceneId)) {
            _tmpSceneId = null;
          } else {
            _tmpSceneId = _cursor.getString(_cursorIndexOfSceneId);
          }
          _item_1.setSceneId(_tmpSceneId);
          final String _tmpRuleId;
          if (_cursor.isNull(_cursorIndexOfRuleId)) {
            _tmpRuleId = null;
          } else {
            _tmpRuleId = _cursor.getString(_cursorIndexOfRuleId);
          }
          _item_1.setRuleId(_tmpRuleId);
          final Boolean _tmpSwitchOnCommand;
          final Integer _tmp_2;
          if (_cursor.isNull(_cursorIndexOfSwitchOnCommand)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getInt(_cursorIndexOfSwitchOnCommand);
          }
          // switch_on_command is decoded like the other flags: NULL to null, 0 to false, anything
          // else to true.
          _tmpSwitchOnCommand = _tmp_2 == null ? null : _tmp_2 != 0;
          _item_1.setSwitchOnCommand(_tmpSwitchOnCommand);
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          _item_1.setId(_tmpId);
          // The parameters list is attached after the scalar fields. This is the same list the
          // parameter helper appended to.
          _item_1.setParameters(_tmpParametersCollection_1);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
