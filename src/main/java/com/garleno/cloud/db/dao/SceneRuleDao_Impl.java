/*
 * Stores and removes links between rule ids and scene ids in the `SceneRule` table through Room,
 * implementing the abstract `SceneRuleDao`. The constructor prepares three entity adapters and two
 * shared single-column delete statements, all bound to one `RoomDatabase`. Each write method runs
 * its work inside a transaction that is begun, marked successful and then ended in `finally`, so
 * an exception rolls the change back. The `insert`, `insertOrUpdate`, `insertOrUpdateWithStatus`
 * and `updateScenesRulesIds` overrides wrap the superclass versions in one such transaction so
 * their work commits or rolls back together. `getByRules` returns a `Flowable` that runs its query
 * again whenever the table changes.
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
import com.garleno.cloud.db.entity.helpers.SceneRule;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SceneRuleDao_Impl extends SceneRuleDao {
  // Supplies every adapter and statement below and the transaction used by each method.
  private final RoomDatabase __db;

  // Uses INSERT OR IGNORE, so a row that breaks a table constraint is skipped instead of throwing,
  // and on Android that item's returned row id is -1.
  private final EntityInsertionAdapter<SceneRule> __insertionAdapterOfSceneRule;

  // Matches on both `rule_id` and `scene_id`, so only the one exact link is removed.
  private final EntityDeletionOrUpdateAdapter<SceneRule> __deletionAdapterOfSceneRule;

  // Uses UPDATE OR IGNORE, so a constraint conflict skips the row instead of throwing.
  private final EntityDeletionOrUpdateAdapter<SceneRule> __updateAdapterOfSceneRule;

  // Shared statements are acquired and released on each call, so one compiled statement can be
  // reused across calls.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByRule;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByScene;

  public SceneRuleDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSceneRule = new EntityInsertionAdapter<SceneRule>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `SceneRule` (`rule_id`,`scene_id`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, SceneRule value) {
        // A null id is bound as SQL NULL because `bindString` cannot take null.
        if (value.getIdRule() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getIdRule());
        }
        if (value.getIdScene() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getIdScene());
        }
      }
    };
    this.__deletionAdapterOfSceneRule = new EntityDeletionOrUpdateAdapter<SceneRule>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `SceneRule` WHERE `rule_id` = ? AND `scene_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, SceneRule value) {
        if (value.getIdRule() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getIdRule());
        }
        if (value.getIdScene() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getIdScene());
        }
      }
    };
    this.__updateAdapterOfSceneRule = new EntityDeletionOrUpdateAdapter<SceneRule>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR IGNORE `SceneRule` SET `rule_id` = ?,`scene_id` = ? WHERE `rule_id` = ? AND `scene_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, SceneRule value) {
        if (value.getIdRule() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getIdRule());
        }
        if (value.getIdScene() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getIdScene());
        }
        // Parameters 3 and 4 form the WHERE key and come from the same getters as parameters 1 and
        // 2, so the row matched is the one whose pair equals the item's.
        if (value.getIdRule() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getIdRule());
        }
        if (value.getIdScene() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getIdScene());
        }
      }
    };
    this.__preparedStmtOfDeleteByRule = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every link of one rule, whatever the scene.
        final String _query = "DELETE from SceneRule where rule_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByScene = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every link of one scene, whatever the rule.
        final String _query = "DELETE from SceneRule where scene_id = ?";
        return _query;
      }
    };
  }

  @Override
  protected long insertInternal(final SceneRule item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row id, or -1 when OR IGNORE skipped the row.
      long _result = __insertionAdapterOfSceneRule.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  protected List<Long> insertInternal(final List<? extends SceneRule> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Yields one id per item, in list order, with -1 for each skipped item.
      List<Long> _result = __insertionAdapterOfSceneRule.insertAndReturnIdsList(items);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final SceneRule item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A pair with no matching row deletes nothing and raises no error.
      __deletionAdapterOfSceneRule.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final SceneRule item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the number of rows changed, 0 when no row has the item's pair.
      int _total = __updateAdapterOfSceneRule.handle(item);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final List<? extends SceneRule> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the total number of rows changed across all items.
      int _total = __updateAdapterOfSceneRule.handleMultiple(items);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final SceneRule item) {
    // Opens the outer transaction around the superclass logic; inner transactions opened by the
    // adapter methods join it, and nothing commits until this one ends successfully.
    __db.beginTransaction();
    try {
      long _result = super.insert(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insert(final List<? extends SceneRule> items) {
    __db.beginTransaction();
    try {
      List<Long> _result = super.insert(items);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertOrUpdate(final SceneRule item) {
    __db.beginTransaction();
    try {
      long _result = super.insertOrUpdate(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertOrUpdate(final List<? extends SceneRule> items) {
    __db.beginTransaction();
    try {
      List<Long> _result = super.insertOrUpdate(items);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public InsertOrUpdateStatus insertOrUpdateWithStatus(final SceneRule item) {
    __db.beginTransaction();
    try {
      InsertOrUpdateStatus _result = super.insertOrUpdateWithStatus(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<InsertOrUpdateStatus> insertOrUpdateWithStatus(final List<? extends SceneRule> items) {
    __db.beginTransaction();
    try {
      List<InsertOrUpdateStatus> _result = super.insertOrUpdateWithStatus(items);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateScenesRulesIds(final Map<String, ? extends List<String>> sceneIdToNewRules) {
    __db.beginTransaction();
    try {
      super.updateScenesRulesIds(sceneIdToNewRules);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByRule(final String ruleId) {
    __db.assertNotSuspendingTransaction();
    // The argument is bound before the transaction opens, and `release` in `finally` runs after
    // `endTransaction`, so the statement goes back for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByRule.acquire();
    int _argIndex = 1;
    // A null id binds NULL, and since `rule_id = NULL` is never true in SQL, that call deletes no
    // rows.
    if (ruleId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, ruleId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByRule.release(_stmt);
    }
  }

  @Override
  public void deleteByScene(final String sceneId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByScene.acquire();
    int _argIndex = 1;
    // As in `deleteByRule`, a null id binds NULL and so deletes no rows.
    if (sceneId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, sceneId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByScene.release(_stmt);
    }
  }

  @Override
  public Flowable<List<SceneRule>> getByRules(final List<String> rulesIds) {
    // Builds the IN list with one placeholder per id; for example, 3 ids give "in (?,?,?)", and an
    // empty list gives "in ()", which SQLite accepts and which matches no row.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * from SceneRule where rule_id in (");
    final int _inputSize = rulesIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    // Takes a query from Room's pool with exactly one bind slot per id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : rulesIds) {
      // A null element binds NULL, which an IN test never matches.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Watches only the `SceneRule` table and runs the callable outside a transaction; each change
    // reruns the same bound query and emits a fresh list.
    return RxRoom.createFlowable(__db, false, new String[]{"SceneRule"}, new Callable<List<SceneRule>>() {
      @Override
      public List<SceneRule> call() throws Exception {
        // Passes no cancellation signal, so a running query cannot be cancelled from here.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Looks up the column indexes once per run, and throws if either column is missing from
          // the result.
          final int _cursorIndexOfIdRule = CursorUtil.getColumnIndexOrThrow(_cursor, "rule_id");
          final int _cursorIndexOfIdScene = CursorUtil.getColumnIndexOrThrow(_cursor, "scene_id");
          // Presizes the list to the row count so adding rows never makes it grow.
          final List<SceneRule> _result = new ArrayList<SceneRule>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SceneRule _item;
            final String _tmpIdRule;
            // A NULL column becomes a null id instead of the string "null".
            if (_cursor.isNull(_cursorIndexOfIdRule)) {
              _tmpIdRule = null;
            } else {
              _tmpIdRule = _cursor.getString(_cursorIndexOfIdRule);
            }
            final String _tmpIdScene;
            if (_cursor.isNull(_cursorIndexOfIdScene)) {
              _tmpIdScene = null;
            } else {
              _tmpIdScene = _cursor.getString(_cursorIndexOfIdScene);
            }
            _item = new SceneRule(_tmpIdRule,_tmpIdScene);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closes the cursor even when mapping a row throws.
          _cursor.close();
        }
      }

      // The pooled query must outlive every run of the callable, so it is released only when the
      // callable itself is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public void deleteByScenes(final Collection<String> scenesIds) {
    // Compiles a new statement on each call instead of using a shared one, because the number of
    // placeholders depends on the collection size; for example, 2 ids give "in(?,?)".
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE from SceneRule where scene_id in(");
    final int _inputSize = scenesIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Binds the ids in the collection's iteration order, which does not change which rows an IN
    // test removes.
    for (String _item : scenesIds) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Reports that the entity needs no type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
