/*
 * Stores, changes and reads command template variable rows in a Room SQLite database, and loads
 * each variable together with its value rows from the CommandTemplateVariableValue table. The
 * constructor builds one prepared adapter per write operation (insert, delete, update,
 * delete-all), and the methods run those adapters inside Room transactions. The public insert and
 * insert-or-update entry points pass the call to superclass logic inside one transaction, so
 * everything they write commits or rolls back together. Reads return an RxJava Single that runs
 * its work only when subscribed: one query for the variables, then a batched query that attaches
 * their values.
 */
package com.garleno.cloud.db.dao;

import android.database.Cursor;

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

import com.garleno.cloud.db.InsertOrUpdateStatus;
import com.garleno.cloud.db.converter.VisibleTypeConverter;
import com.garleno.cloud.db.entity.CommandTemplateVariable;
import com.garleno.cloud.db.entity.CommandTemplateVariableValue;
import com.garleno.cloud.db.relation.CommandTemplateVariableAndValues;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CommandTemplateVariableDao_Impl extends CommandTemplateVariableDao {
  // Database shared by every adapter, statement and query in this class; all transactions begin
  // and end on it.
  private final RoomDatabase __db;

  // Writes one or many variables with INSERT OR IGNORE, so a row that conflicts with an existing
  // one is skipped rather than failing the call.
  private final EntityInsertionAdapter<CommandTemplateVariable> __insertionAdapterOfCommandTemplateVariable;

  // One converter instance is shared by the insert and update bindings and by the read path, so
  // visible_type is turned into text and back the same way in both directions.
  private final VisibleTypeConverter __visibleTypeConverter = new VisibleTypeConverter();

  // Deletes by primary key only; the other fields of the passed entity are not bound and do not
  // matter.
  private final EntityDeletionOrUpdateAdapter<CommandTemplateVariable> __deletionAdapterOfCommandTemplateVariable;

  // Rewrites every column of the row whose id matches the entity's id, using UPDATE OR IGNORE.
  private final EntityDeletionOrUpdateAdapter<CommandTemplateVariable> __updateAdapterOfCommandTemplateVariable;

  // Reusable statement that empties the whole table; deleteAll acquires it and hands it back.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // The adapters build their SQL through createQuery, so the text they return and the order of
  // their bind calls must stay in step with each other and with the table's columns.
  public CommandTemplateVariableDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCommandTemplateVariable = new EntityInsertionAdapter<CommandTemplateVariable>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, which lets SQLite assign a new rowid; for
        // example an entity with id 0 gets the next free id, while one with id 42 keeps 42, or is
        // skipped if row 42 already exists.
        return "INSERT OR IGNORE INTO `CommandTemplateVariable` (`id`,`name`,`data_type`,`visible_type`,`max_value`,`min_value`,`human_readable_name`,`command_template`,`value`,`parameter_description`,`unit_symbol`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CommandTemplateVariable value) {
        // Bind indexes 1 to 11 follow the column list in the INSERT text; each nullable field
        // binds NULL instead of calling bindString or bindLong with a null.
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getDataType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDataType());
        }
        // visible_type is stored as the converter's String form; a null result is stored as SQL
        // NULL.
        final String _tmp = __visibleTypeConverter.fromVisibleType(value.getVisibleType());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        // max_value, min_value and command_template are stored as integers through bindLong; the
        // read path turns the first two back into Integer and the third into Long.
        if (value.getMaxValue() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getMaxValue());
        }
        if (value.getMinValue() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getMinValue());
        }
        if (value.getHumanReadableName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getHumanReadableName());
        }
        if (value.getCommandTemplate() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getCommandTemplate());
        }
        if (value.getValue() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getValue());
        }
        if (value.getParameterDescription() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getParameterDescription());
        }
        if (value.getUnitSymbol() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getUnitSymbol());
        }
      }
    };
    this.__deletionAdapterOfCommandTemplateVariable = new EntityDeletionOrUpdateAdapter<CommandTemplateVariable>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `CommandTemplateVariable` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CommandTemplateVariable value) {
        // The single placeholder in the WHERE clause takes the entity's id.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfCommandTemplateVariable = new EntityDeletionOrUpdateAdapter<CommandTemplateVariable>(__db) {
      @Override
      public String createQuery() {
        // The id appears twice: index 1 sets it and index 12 picks the row. Both take the same
        // value, so the primary key does not change.
        return "UPDATE OR IGNORE `CommandTemplateVariable` SET `id` = ?,`name` = ?,`data_type` = ?,`visible_type` = ?,`max_value` = ?,`min_value` = ?,`human_readable_name` = ?,`command_template` = ?,`value` = ?,`parameter_description` = ?,`unit_symbol` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CommandTemplateVariable value) {
        // Indexes 1 to 11 follow the SET list in the same order as the insert binding above.
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getDataType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDataType());
        }
        final String _tmp = __visibleTypeConverter.fromVisibleType(value.getVisibleType());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        if (value.getMaxValue() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getMaxValue());
        }
        if (value.getMinValue() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getMinValue());
        }
        if (value.getHumanReadableName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getHumanReadableName());
        }
        if (value.getCommandTemplate() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getCommandTemplate());
        }
        if (value.getValue() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getValue());
        }
        if (value.getParameterDescription() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getParameterDescription());
        }
        if (value.getUnitSymbol() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getUnitSymbol());
        }
        // Index 12 fills the WHERE id = ? placeholder; without it the statement would have an
        // unbound parameter.
        stmt.bindLong(12, value.getId());
      }
    };
    // The query has no parameters, so the same compiled statement can be reused on every deleteAll
    // call.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from CommandTemplateVariable";
        return _query;
      }
    };
  }

  // Inserts one row inside its own transaction; the Room assertion fails if the call comes from
  // inside a suspending transaction.
  @Override
  protected long insertInternal(final CommandTemplateVariable cmd) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Gives the new rowid, or -1 when INSERT OR IGNORE skipped the row.
      long _result = __insertionAdapterOfCommandTemplateVariable.insertAndReturnId(cmd);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // List version of the insert; all rows go in under one transaction, so a failure part way
  // through leaves none of them written.
  @Override
  protected List<Long> insertInternal(final List<? extends CommandTemplateVariable> cmd) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The returned list has one id per input entity in input order, with -1 wherever a row was
      // skipped.
      List<java.lang.Long> _result = __insertionAdapterOfCommandTemplateVariable.insertAndReturnIdsList(cmd);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes the row with the entity's id; if no row has that id, nothing changes and no error is
  // raised.
  @Override
  public void delete(final CommandTemplateVariable cmd) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the DELETE for this entity; its affected-row count is not used.
      __deletionAdapterOfCommandTemplateVariable.handle(cmd);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns how many rows changed: 1 when the id exists and the update applied, 0 when the id is
  // missing or the conflict was ignored.
  @Override
  public int update(final CommandTemplateVariable cmd) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count comes from the UPDATE OR IGNORE statement, so a constraint conflict gives 0
      // instead of an exception.
      int _total = __updateAdapterOfCommandTemplateVariable.handle(cmd);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Updates each entity in turn under one transaction and adds up their change counts; for example
  // three entities where one id is missing give 2.
  @Override
  public int update(final List<? extends CommandTemplateVariable> cmd) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple binds and runs the same UPDATE once per entity.
      int _total = __updateAdapterOfCommandTemplateVariable.handleMultiple(cmd);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Wraps the superclass insert logic in a transaction, so every statement it runs on this
  // database is committed or rolled back as one unit.
  @Override
  public long insert(final CommandTemplateVariable cmd) {
    __db.beginTransaction();
    try {
      // If the superclass call throws, setTransactionSuccessful is skipped and endTransaction in
      // the finally block rolls everything back.
      long _result = super.insert(cmd);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insert(final List<? extends CommandTemplateVariable> cmd) {
    __db.beginTransaction();
    try {
      List<Long> _result = super.insert(cmd);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Same transaction wrapping for the single-entity insert-or-update; the result is whatever the
  // superclass computes.
  @Override
  public long insertOrUpdate(final CommandTemplateVariable cmd) {
    __db.beginTransaction();
    try {
      long _result = super.insertOrUpdate(cmd);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertOrUpdate(final List<? extends CommandTemplateVariable> cmd) {
    __db.beginTransaction();
    try {
      List<Long> _result = super.insertOrUpdate(cmd);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Transaction wrapper around the superclass insert-or-update that also reports a status per
  // entity.
  @Override
  public InsertOrUpdateStatus insertOrUpdateWithStatus(final CommandTemplateVariable cmd) {
    __db.beginTransaction();
    try {
      InsertOrUpdateStatus _result = super.insertOrUpdateWithStatus(cmd);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<InsertOrUpdateStatus> insertOrUpdateWithStatus(
      final List<? extends CommandTemplateVariable> cmd) {
    __db.beginTransaction();
    try {
      List<InsertOrUpdateStatus> _result = super.insertOrUpdateWithStatus(cmd);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Wraps the insertion of a variable together with its values, so the variable row and its value
  // rows commit or roll back together.
  @Override
  public long insertWithValues(final CommandTemplateVariableAndValues item) {
    __db.beginTransaction();
    try {
      long _result = super.insertWithValues(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertWithValues(final List<? extends CommandTemplateVariableAndValues> items) {
    __db.beginTransaction();
    try {
      List<Long> _result = super.insertWithValues(items);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Deferred: the DELETE runs only when the returned Completable is subscribed, and on whatever
  // thread that subscription uses.
  @Override
  public Completable deleteAll() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The shared statement is taken before the transaction begins and handed back in the outer
        // finally block, so it is returned even if the DELETE or the commit throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return null;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Releasing lets later deleteAll calls reuse the same compiled statement.
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    });
  }

  // Returns variables whose name is NOT LIKE the given pattern and whose visible_type is outside
  // excludedTypes, each one with its list of value rows attached.
  @Override
  public Single<List<CommandTemplateVariableAndValues>> getVisibleVariables(
      final String withoutTemplateName, final List<String> excludedTypes) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The SQL is assembled and bound when this method is called, but it runs only when the Single
    // is subscribed.
    _stringBuilder.append("SELECT * from CommandTemplateVariable WHERE name NOT LIKE ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND visible_type NOT IN (");
    // One placeholder per excluded type; for example two types give visible_type NOT IN (?,?).
    // SQLite accepts an empty list, so with no types every visible_type passes that test.
    final int _inputSize = excludedTypes.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    // The name pattern takes index 1 and the excluded types take indexes 2 onward; two types give
    // an argument count of 3, bound at indexes 1, 2 and 3.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_stringBuilder.toString(), _argCount);
    int _argIndex = 1;
    // A null pattern is bound as SQL NULL rather than as a string.
    if (withoutTemplateName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, withoutTemplateName);
    }
    // The excluded types start at index 2 because index 1 holds the name pattern.
    _argIndex = 2;
    for (String _item : excludedTypes) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The callable reads the variables and then their values, which is why both queries run inside
    // one transaction: together they see the same state of the database.
    return RxRoom.createSingle(new Callable<List<CommandTemplateVariableAndValues>>() {
      @Override
      public List<CommandTemplateVariableAndValues> call() throws Exception {
        __db.beginTransaction();
        try {
          // Columns are looked up by name below because SELECT * does not fix their order in this
          // code.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfDataType = CursorUtil.getColumnIndexOrThrow(_cursor, "data_type");
            final int _cursorIndexOfVisibleType = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_type");
            final int _cursorIndexOfMaxValue = CursorUtil.getColumnIndexOrThrow(_cursor, "max_value");
            final int _cursorIndexOfMinValue = CursorUtil.getColumnIndexOrThrow(_cursor, "min_value");
            final int _cursorIndexOfHumanReadableName = CursorUtil.getColumnIndexOrThrow(_cursor, "human_readable_name");
            final int _cursorIndexOfCommandTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "command_template");
            final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
            final int _cursorIndexOfParameterDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "parameter_description");
            final int _cursorIndexOfUnitSymbol = CursorUtil.getColumnIndexOrThrow(_cursor, "unit_symbol");
            // Maps each variable id to the list that will hold its value rows; the value loader
            // fills these same list objects.
            final LongSparseArray<ArrayList<CommandTemplateVariableValue>> _collectionValues = new LongSparseArray<ArrayList<CommandTemplateVariableValue>>();
            // First pass: registers every distinct id with an empty list. If an id appears on two
            // rows, the second row finds the existing list and no new entry is made.
            while (_cursor.moveToNext()) {
              final long _key = _cursor.getLong(_cursorIndexOfId);
              ArrayList<CommandTemplateVariableValue> _tmpValuesCollection = _collectionValues.get(_key);
              if (_tmpValuesCollection == null) {
                _tmpValuesCollection = new ArrayList<CommandTemplateVariableValue>();
                _collectionValues.put(_key, _tmpValuesCollection);
              }
            }
            // Moves the cursor back before the first row so the second pass starts again from the
            // top.
            _cursor.moveToPosition(-1);
            // Fills every list in the map with matching CommandTemplateVariableValue rows before
            // any result objects are built.
            __fetchRelationshipCommandTemplateVariableValueAscomDsrCloudDbEntityCommandTemplateVariableValue(_collectionValues);
            // Second pass: builds one result object per cursor row, in cursor order.
            final List<CommandTemplateVariableAndValues> _result = new ArrayList<CommandTemplateVariableAndValues>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final CommandTemplateVariableAndValues _item;
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              // Every id was registered in the first pass, so this lookup finds the list the value
              // loader filled.
              final ArrayList<CommandTemplateVariableValue> _tmpValuesCollection_1 = _collectionValues.get(_cursor.getLong(_cursorIndexOfId));
              // If the lookup returns null, an empty list is used, so the values list set on each
              // result is never null.
              final ArrayList<CommandTemplateVariableValue> _tmpValues = _tmpValuesCollection_1 != null ? _tmpValuesCollection_1 : new ArrayList<CommandTemplateVariableValue>();
              _item = new CommandTemplateVariableAndValues(_tmpId);
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              _item.setName(_tmpName);
              final String _tmpDataType;
              if (_cursor.isNull(_cursorIndexOfDataType)) {
                _tmpDataType = null;
              } else {
                _tmpDataType = _cursor.getString(_cursorIndexOfDataType);
              }
              _item.setDataType(_tmpDataType);
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfVisibleType)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfVisibleType);
              }
              // The stored text, or null, goes back through the same converter that the insert and
              // update bindings use.
              _item.setVisibleType(__visibleTypeConverter.toVisibleType(_tmp));
              final Integer _tmpMaxValue;
              if (_cursor.isNull(_cursorIndexOfMaxValue)) {
                _tmpMaxValue = null;
              } else {
                // getInt reads the integer column into an Integer; SQL NULL stays null because of
                // the isNull check above.
                _tmpMaxValue = _cursor.getInt(_cursorIndexOfMaxValue);
              }
              _item.setMaxValue(_tmpMaxValue);
              final Integer _tmpMinValue;
              if (_cursor.isNull(_cursorIndexOfMinValue)) {
                _tmpMinValue = null;
              } else {
                _tmpMinValue = _cursor.getInt(_cursorIndexOfMinValue);
              }
              _item.setMinValue(_tmpMinValue);
              final String _tmpHumanReadableName;
              if (_cursor.isNull(_cursorIndexOfHumanReadableName)) {
                _tmpHumanReadableName = null;
              } else {
                _tmpHumanReadableName = _cursor.getString(_cursorIndexOfHumanReadableName);
              }
              _item.setHumanReadableName(_tmpHumanReadableName);
              final Long _tmpCommandTemplate;
              if (_cursor.isNull(_cursorIndexOfCommandTemplate)) {
                _tmpCommandTemplate = null;
              } else {
                // command_template is read as a Long, matching the bindLong used when it is
                // written.
                _tmpCommandTemplate = _cursor.getLong(_cursorIndexOfCommandTemplate);
              }
              _item.setCommandTemplate(_tmpCommandTemplate);
              final String _tmpValue;
              if (_cursor.isNull(_cursorIndexOfValue)) {
                _tmpValue = null;
              } else {
                _tmpValue = _cursor.getString(_cursorIndexOfValue);
              }
              _item.setValue(_tmpValue);
              final String _tmpParameterDescription;
              if (_cursor.isNull(_cursorIndexOfParameterDescription)) {
                _tmpParameterDescription = null;
              } else {
                _tmpParameterDescription = _cursor.getString(_cursorIndexOfParameterDescription);
              }
              _item.setParameterDescription(_tmpParameterDescription);
              final String _tmpUnitSymbol;
              if (_cursor.isNull(_cursorIndexOfUnitSymbol)) {
                _tmpUnitSymbol = null;
              } else {
                _tmpUnitSymbol = _cursor.getString(_cursorIndexOfUnitSymbol);
              }
              _item.setUnitSymbol(_tmpUnitSymbol);
              // Each result gets the list that was shared through the map; two rows with the same
              // id would get the same list object.
              _item.setValues(_tmpValues);
              _result.add(_item);
            }
            // The read-only transaction is marked successful only after every row has been mapped;
            // if an exception happens first, endTransaction ends it without that mark.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // The bound query object is released only when this callable is finalized, so a Single that
      // is subscribed more than once reuses the same bound statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns an empty list because the only converter is created directly as a field rather than
  // supplied from outside.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Fills the lists in the map with value rows whose command_template_variable matches a key. It
  // works through the list objects it is given rather than building new ones.
  private void __fetchRelationshipCommandTemplateVariableValueAscomDsrCloudDbEntityCommandTemplateVariableValue(
      final LongSparseArray<ArrayList<CommandTemplateVariableValue>> _map) {
    // An empty map would produce IN (), so the method returns without querying.
    if (_map.isEmpty()) {
      return;
    }
    // Split large key sets into chunks of 999 bind parameters
    if (_map.size() > 999) {
      // For example, 2500 keys are handled in three calls: 999, 999 and 502. Each inner call is at
      // or below the limit, so it goes straight to the query below.
      LongSparseArray<ArrayList<CommandTemplateVariableValue>> _tmpInnerMap = new LongSparseArray<ArrayList<CommandTemplateVariableValue>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // The chunk map holds the same list objects as _map, so rows added while a chunk is
        // handled land in the caller's lists.
        if (_tmpIndex == 999) {
          __fetchRelationshipCommandTemplateVariableValueAscomDsrCloudDbEntityCommandTemplateVariableValue(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<CommandTemplateVariableValue>>(999);
          _tmpIndex = 0;
        }
      }
      // Sends the remaining keys that did not fill a whole chunk.
      if (_tmpIndex > 0) {
        __fetchRelationshipCommandTemplateVariableValueAscomDsrCloudDbEntityCommandTemplateVariableValue(_tmpInnerMap);
      }
      // The recursive calls have already loaded every key, so the single-query path below must not
      // run as well.
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The columns are named explicitly, which fixes their positions at 0 to 3 for the constant
    // indexes used below.
    _stringBuilder.append("SELECT `id`,`description`,`value`,`command_template_variable` FROM `CommandTemplateVariableValue` WHERE `command_template_variable` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Each key of the map needs its own bind parameter, and there are no other parameters in this
    // query.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds the map's keys in index order, one per placeholder.
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    // The values are read as they come from SQLite; the query has no ORDER BY, so each list keeps
    // whatever row order SQLite returns.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // If the foreign-key column were missing, no rows could be matched to a variable, so the
      // method returns and leaves the lists empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "command_template_variable");
      if (_itemKeyIndex == -1) {
        return;
      }
      // These constant positions depend on the explicit SELECT column order above and must change
      // along with it.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfDescription = 1;
      final int _cursorIndexOfValue = 2;
      final int _cursorIndexOfCommandTemplateVariable = 3;
      while (_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Only rows whose foreign key is in this map are added; rows with any other key are
        // skipped.
        ArrayList<CommandTemplateVariableValue> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final CommandTemplateVariableValue _item_1;
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final String _tmpDescription;
          if (_cursor.isNull(_cursorIndexOfDescription)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
          }
          final String _tmpValue;
          if (_cursor.isNull(_cursorIndexOfValue)) {
            _tmpValue = null;
          } else {
            _tmpValue = _cursor.getString(_cursorIndexOfValue);
          }
          final Long _tmpCommandTemplateVariableId;
          if (_cursor.isNull(_cursorIndexOfCommandTemplateVariable)) {
            _tmpCommandTemplateVariableId = null;
          } else {
            _tmpCommandTemplateVariableId = _cursor.getLong(_cursorIndexOfCommandTemplateVariable);
          }
          // Each value row is built by its constructor and added to its variable's list, so the
          // caller's results show it without any copying step.
          _item_1 = new CommandTemplateVariableValue(_tmpId,_tmpDescription,_tmpValue,_tmpCommandTemplateVariableId);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
