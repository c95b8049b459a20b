/*
 * Stores and reads Command rows through Room, with their CommandParameter children, and gives the
 * CommandDao superclass its primitive insert, update and delete operations. Each write binds the
 * entity's fields to positional SQL parameters, converting the target, the id list and the Boolean
 * flag to column values. Each read maps those columns back through the same two converters. Every
 * public operation runs inside a transaction on the shared RoomDatabase. The composite operations
 * wrap the superclass's logic, so everything it writes through this DAO commits or rolls back
 * together.
 */
package com.garleno.cloud.db.dao;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garleno.cloud.db.InsertOrUpdateStatus;
import com.garleno.cloud.db.converter.ListConverter;
import com.garleno.cloud.db.converter.RuleTargetConverter;
import com.garleno.cloud.db.entity.Command;
import com.garleno.cloud.db.entity.CommandParameter;
import com.garleno.cloud.db.relation.CommandAndParameters;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CommandDao_Impl extends CommandDao {
  // Database that every statement compiles against and that owns the begin/setSuccessful/end
  // transaction calls made in each method.
  private final RoomDatabase __db;

  // Binds a Command into the INSERT OR IGNORE statement and returns the new row id.
  private final EntityInsertionAdapter<Command> __insertionAdapterOfCommand;

  // Deletes a single Command by its primary key only; the other fields are not bound.
  private final EntityDeletionOrUpdateAdapter<Command> __deletionAdapterOfCommand;

  // Rewrites every column of the row whose id matches the entity's id.
  private final EntityDeletionOrUpdateAdapter<Command> __updateAdapterOfCommand;

  // Converts between the Command target and its stored string, both when binding writes and when
  // reading rows back.
  private final RuleTargetConverter __ruleTargetConverter = new RuleTargetConverter();

  // Converts between the target id list and its stored string form, used in both directions like
  // the target converter.
  private final ListConverter __listConverter = new ListConverter();

  // One compiled DELETE reused across calls; each call must acquire it and then release it in a
  // finally block.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByRule;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByScene;

  // Builds the adapters and shared statements once, so every later call reuses the same SQL text
  // and binding logic.
  public CommandDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCommand = new EntityInsertionAdapter<Command>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a fresh row id; for example,
        // a new Command with id 0 gets the next free id, while one with id 7 keeps 7. OR IGNORE
        // skips a row that breaks a constraint, such as an existing id, instead of failing.
        return "INSERT OR IGNORE INTO `Command` (`name`,`command_name`,`target`,`device_type_internal_id`,`target_ids`,`scene_id`,`rule_id`,`switch_on_command`,`id`) VALUES (?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      // Positions 1 to 9 must follow the column order in the INSERT text; a null field is bound as
      // SQL NULL rather than skipped.
      @Override
      public void bind(SupportSQLiteStatement stmt, Command value) {
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        if (value.getCommandName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCommandName());
        }
        final String _tmp;
        _tmp = __ruleTargetConverter.fromRuleTarget(value.getTarget());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        if (value.getDeviceTypeInternalId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getDeviceTypeInternalId());
        }
        final String _tmp_1;
        _tmp_1 = __listConverter.fromList(value.getTargetIds());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
        if (value.getSceneId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSceneId());
        }
        if (value.getRuleId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getRuleId());
        }
        // The Boolean flag is stored as 1 or 0. A null flag stays NULL, so reads can tell unset
        // apart from false.
        final Integer _tmp_2;
        if (value.getSwitchOnCommand() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.getSwitchOnCommand() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_2);
        }
        // The id is always bound. The nullif in the SQL, not this code, decides whether it is
        // auto-assigned.
        stmt.bindLong(9, value.getId());
      }
    };
    this.__deletionAdapterOfCommand = new EntityDeletionOrUpdateAdapter<Command>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Command` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Command value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfCommand = new EntityDeletionOrUpdateAdapter<Command>(__db) {
      @Override
      public String createQuery() {
        // The WHERE clause matches on the current id, and the id column is also set to that same
        // value. OR IGNORE leaves the row unchanged if the new values break a constraint.
        return "UPDATE OR IGNORE `Command` SET `name` = ?,`command_name` = ?,`target` = ?,`device_type_internal_id` = ?,`target_ids` = ?,`scene_id` = ?,`rule_id` = ?,`switch_on_command` = ?,`id` = ? WHERE `id` = ?";
      }

      // Same nine bindings as the insert, plus position 10 for the WHERE id; bound from the same
      // getId(), so the id itself never changes.
      @Override
      public void bind(SupportSQLiteStatement stmt, Command value) {
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        if (value.getCommandName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCommandName());
        }
        final String _tmp;
        _tmp = __ruleTargetConverter.fromRuleTarget(value.getTarget());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        if (value.getDeviceTypeInternalId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getDeviceTypeInternalId());
        }
        final String _tmp_1;
        _tmp_1 = __listConverter.fromList(value.getTargetIds());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
        if (value.getSceneId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSceneId());
        }
        if (value.getRuleId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getRuleId());
        }
        final Integer _tmp_2;
        if (value.getSwitchOnCommand() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.getSwitchOnCommand() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_2);
        }
        stmt.bindLong(9, value.getId());
        stmt.bindLong(10, value.getId());
      }
    };
    this.__preparedStmtOfDeleteByRule = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Binding NULL here never matches a row, because in SQL rule_id = NULL is never true.
        final String _query = "DELETE from Command where rule_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByScene = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from Command where scene_id = ?";
        return _query;
      }
    };
  }

  // Returns the row id from insertAndReturnId. When OR IGNORE skips the row, the returned value
  // does not identify a newly written row.
  @Override
  protected long insertInternal(final Command command) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfCommand.insertAndReturnId(command);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns one id per input Command, in the same order as the list, all written in one
  // transaction.
  @Override
  protected List<Long> insertInternal(final List<? extends Command> commands) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfCommand.insertAndReturnIdsList(commands);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Removes the row whose id equals command.getId(). If no such row exists, nothing changes and no
  // error is raised.
  @Override
  public void delete(final Command command) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfCommand.handle(command);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the number of rows changed: 1 if a row with that id existed and was updated, otherwise
  // 0.
  @Override
  public int update(final Command command) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = __updateAdapterOfCommand.handle(command);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // handleMultiple runs the update once per element and returns the total count; for example,
  // three Commands of which two exist returns 2.
  @Override
  public int update(final List<? extends Command> commands) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = __updateAdapterOfCommand.handleMultiple(commands);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the superclass insert inside a transaction. If it throws, setTransactionSuccessful is
  // skipped and endTransaction rolls back every write it made.
  @Override
  public long insert(final Command command) {
    __db.beginTransaction();
    try {
      long _result = super.insert(command);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insert(final List<? extends Command> commands) {
    __db.beginTransaction();
    try {
      List<Long> _result = super.insert(commands);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // The superclass's insert-or-update logic and its calls back into this DAO all happen in this
  // one transaction, so a partial write never becomes visible.
  @Override
  public long insertOrUpdate(final Command command) {
    __db.beginTransaction();
    try {
      long _result = super.insertOrUpdate(command);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertOrUpdate(final List<? extends Command> commands) {
    __db.beginTransaction();
    try {
      List<Long> _result = super.insertOrUpdate(commands);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Same transaction wrapping; the status the superclass returns is passed through unchanged.
  @Override
  public InsertOrUpdateStatus insertOrUpdateWithStatus(final Command command) {
    __db.beginTransaction();
    try {
      InsertOrUpdateStatus _result = super.insertOrUpdateWithStatus(command);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<InsertOrUpdateStatus> insertOrUpdateWithStatus(
      final List<? extends Command> commands) {
    __db.beginTransaction();
    try {
      List<InsertOrUpdateStatus> _result = super.insertOrUpdateWithStatus(commands);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Replacing commands for several scenes is atomic: a failure on any scene rolls back the changes
  // for all of them.
  @Override
  public void updateScenesCommands(
      final Map<String, ? extends List<CommandAndParameters>> sceneIdToNewCommands) {
    __db.beginTransaction();
    try {
      super.updateScenesCommands(sceneIdToNewCommands);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Same atomic wrapping as for scenes, keyed by rule id.
  @Override
  public void updateRulesCommands(
      final Map<String, ? extends List<CommandAndParameters>> ruleIdToNewCommands) {
    __db.beginTransaction();
    try {
      super.updateRulesCommands(ruleIdToNewCommands);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Binds the argument before opening the transaction. It returns the number of deleted rows,
  // which is 0 for a null ruleId because the comparison with NULL never matches.
  @Override
  public int deleteByRule(final String ruleId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByRule.acquire();
    int _argIndex = 1;
    if (ruleId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, ruleId);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Releasing after endTransaction, in the finally block, returns the shared statement even
      // when the delete throws.
      __preparedStmtOfDeleteByRule.release(_stmt);
    }
  }

  // Works like deleteByRule but discards the deleted-row count.
  @Override
  public void deleteByScene(final String scenesId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByScene.acquire();
    int _argIndex = 1;
    if (scenesId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, scenesId);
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

  // Reads every Command with its parameters. The two queries run in one transaction, so the
  // parameter rows match the command rows that were read.
  @Override
  public List<CommandAndParameters> getCommandsWithParameters() {
    final String _sql = "SELECT * FROM Command";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfCommandName = CursorUtil.getColumnIndexOrThrow(_cursor, "command_name");
        final int _cursorIndexOfTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "target");
        final int _cursorIndexOfDeviceTypeInternalId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_type_internal_id");
        final int _cursorIndexOfTargetIds = CursorUtil.getColumnIndexOrThrow(_cursor, "target_ids");
        final int _cursorIndexOfSceneId = CursorUtil.getColumnIndexOrThrow(_cursor, "scene_id");
        final int _cursorIndexOfRuleId = CursorUtil.getColumnIndexOrThrow(_cursor, "rule_id");
        final int _cursorIndexOfSwitchOnCommand = CursorUtil.getColumnIndexOrThrow(_cursor, "switch_on_command");
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        // Keyed by command id; each key maps to the list that the relation query fills in.
        final LongSparseArray<ArrayList<CommandParameter>> _collectionParameters = new LongSparseArray<ArrayList<CommandParameter>>();
        // First pass only collects ids. The get check keeps the existing list if an id repeats, so
        // a repeated id gets one list, not several.
        while (_cursor.moveToNext()) {
          final long _key = _cursor.getLong(_cursorIndexOfId);
          if (_collectionParameters.get(_key) == null) {
            _collectionParameters.put(_key, new ArrayList<CommandParameter>());
          }
        }
        // Rewinds the cursor to before the first row so the second pass can walk every row again.
        _cursor.moveToPosition(-1);
        __fetchRelationshipCommandParameterAscomDsrCloudDbEntityCommandParameter(_collectionParameters);
        final List<CommandAndParameters> _result = new ArrayList<CommandAndParameters>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final CommandAndParameters _item;
          ArrayList<CommandParameter> _tmpParametersCollection;
          final long _tmpId_1;
          _tmpId_1 = _cursor.getLong(_cursorIndexOfId);
          // Looks up the list filled by the relation query; a command with no parameter rows still
          // gets its empty list from the first pass.
          _tmpParametersCollection = _collectionParameters.get(_tmpId_1);
          if (_tmpParametersCollection == null) {
            _tmpParametersCollection = new ArrayList<CommandParameter>();
          }
          _item = new CommandAndParameters();
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          _item.setName(_tmpName);
          final String _tmpCommandName;
          if (_cursor.isNull(_cursorIndexOfCommandName)) {
            _tmpCommandName = null;
          } else {
            _tmpCommandName = _cursor.getString(_cursorIndexOfCommandName);
          }
          _item.setCommandName(_tmpCommandName);
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfTarget)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfTarget);
          }
          _item.setTarget(__ruleTargetConverter.toRuleTarget(_tmp));
          final Integer _tmpDeviceTypeInternalId;
          if (_cursor.isNull(_cursorIndexOfDeviceTypeInternalId)) {
            _tmpDeviceTypeInternalId = null;
          } else {
            _tmpDeviceTypeInternalId = _cursor.getInt(_cursorIndexOfDeviceTypeInternalId);
          }
          _item.setDeviceTypeInternalId(_tmpDeviceTypeInternalId);
          final String _tmp_1;
          if (_cursor.isNull(_cursorIndexOfTargetIds)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfTargetIds);
          }
          _item.setTargetIds(__listConverter.toList(_tmp_1));
          final String _tmpSceneId;
          if (_cursor.isNull(_cursorIndexOfSceneId)) {
            _tmpSceneId = null;
          } else {
            _tmpSceneId = _cursor.getString(_cursorIndexOfSceneId);
          }
          _item.setSceneId(_tmpSceneId);
          final String _tmpRuleId;
          if (_cursor.isNull(_cursorIndexOfRuleId)) {
            _tmpRuleId = null;
          } else {
            _tmpRuleId = _cursor.getString(_cursorIndexOfRuleId);
          }
          _item.setRuleId(_tmpRuleId);
          final Boolean _tmpSwitchOnCommand;
          final Integer _tmp_2;
          if (_cursor.isNull(_cursorIndexOfSwitchOnCommand)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getInt(_cursorIndexOfSwitchOnCommand);
          }
          // Any nonzero stored value reads as true, for example 2 gives true; NULL stays null.
          _tmpSwitchOnCommand = _tmp_2 == null ? null : _tmp_2 != 0;
          _item.setSwitchOnCommand(_tmpSwitchOnCommand);
          final int _tmpId;
          // The map key was read as a long, but the entity id is set through getInt.
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          _item.setId(_tmpId);
          _item.setParameters(_tmpParametersCollection);
          _result.add(_item);
        }
        // Marked successful only after all rows are built. An exception while mapping rolls back
        // the read transaction and still closes the cursor and releases the query.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Builds one placeholder per element, for example three ids give in(?,?,?), and binds them in
  // iteration order; null elements are bound as NULL and match nothing.
  @Override
  public void deleteByRules(final Collection<String> rulesIds) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE from Command where rule_id in(");
    final int _inputSize = rulesIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled fresh on each call because the number of placeholders depends on the size of the
    // collection.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : rulesIds) {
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

  // Same construction as deleteByRules, applied to the scene_id column.
  @Override
  public void deleteByScenes(final Collection<String> scenesIds) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE from Command where scene_id in(");
    final int _inputSize = scenesIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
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

  // Reports no converter classes. The two converters this DAO uses are constructed directly as its
  // own fields.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Fills each list in _map with the CommandParameter rows whose command_id equals that list's
  // key. Keys that have no rows keep their empty list.
  private void __fetchRelationshipCommandParameterAscomDsrCloudDbEntityCommandParameter(
      final LongSparseArray<ArrayList<CommandParameter>> _map) {
    // No keys means nothing to look up, so no query is issued.
    if (_map.isEmpty()) {
      return;
    }
    // Split large key sets into batches that fit SQLite's bind parameter limit.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Each batch holds the same list objects as _map, so rows added during a recursive call land
      // in the caller's lists. With a limit of N and 2N+5 keys, the batches hold N, N and 5 keys.
      LongSparseArray<ArrayList<CommandParameter>> _tmpInnerMap = new LongSparseArray<ArrayList<CommandParameter>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipCommandParameterAscomDsrCloudDbEntityCommandParameter(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<CommandParameter>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Sends the last partial batch, whose size is below the limit; a count that divides evenly
      // leaves _tmpIndex at 0 and skips this call.
      if(_tmpIndex > 0) {
        __fetchRelationshipCommandParameterAscomDsrCloudDbEntityCommandParameter(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `name`,`value`,`command_id`,`id` FROM `CommandParameter` WHERE `command_id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One bind argument per key; the query has no other parameters.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      // Keys are bound in the map's index order, matching the placeholders built above.
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "command_id");
      // If the result has no command_id column, rows cannot be assigned to a command, so the lists
      // are left as they are.
      if (_itemKeyIndex == -1) {
        return;
      }
      // Fixed indices rely on the column order of the SELECT text: name, value, command_id, id.
      final int _cursorIndexOfName = 0;
      final int _cursorIndexOfValue = 1;
      final int _cursorIndexOfCommandId = 2;
      final int _cursorIndexOfId = 3;
      while(_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // A row whose command_id is not a requested key is skipped. Rows are appended in cursor
        // order, and the query sets no ORDER BY.
        final ArrayList<CommandParameter> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final CommandParameter _item_1 = new CommandParameter();
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          _item_1.setName(_tmpName);
          final String _tmpValue;
          if (_cursor.isNull(_cursorIndexOfValue)) {
            _tmpValue = null;
          } else {
            _tmpValue = _cursor.getString(_cursorIndexOfValue);
          }
          _item_1.setValue(_tmpValue);
          final Integer _tmpCommandId;
          if (_cursor.isNull(_cursorIndexOfCommandId)) {
            _tmpCommandId = null;
          } else {
            _tmpCommandId = _cursor.getInt(_cursorIndexOfCommandId);
          }
          _item_1.setCommandId(_tmpCommandId);
          final int _tmpId;
          // The parameter id is read as a non-null int, unlike the nullable fields above.
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          _item_1.setId(_tmpId);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      // The cursor is closed even when the early return for a missing command_id column is taken.
      _cursor.close();
    }
  }
}
