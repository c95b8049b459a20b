/*
 * Stores and reads RuleTemplate rows in a SQLite database through Room, turning each row's seven
 * columns to and from RuleTemplate objects. The targets column holds a string produced by
 * RuleTargetListConverter. Writes go through three statement adapters built once in the
 * constructor (insert-or-ignore, delete by id, update by id), and every write runs inside a
 * transaction that is committed only if no exception escapes first. Reads either return lists
 * directly or as Flowables that re-run their query whenever the named tables change. The reads
 * that load variables first collect template ids, then fill each template's variable list with
 * batched IN queries against RuleTemplateVariable.
 */
package com.garleno.cloud.db.dao;

import android.database.Cursor;
import androidx.collection.ArrayMap;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.garleno.cloud.db.InsertOrUpdateStatus;
import com.garleno.cloud.db.converter.RuleTargetListConverter;
import com.garleno.cloud.db.entity.RuleTemplate;
import com.garleno.cloud.db.entity.RuleTemplateVariable;
import com.garleno.cloud.db.entity.helpers.SyncableData;
import com.garleno.cloud.db.relation.RuleTemplateWithVariables;
import com.garleno.cloud.network.dto.RuleTarget;
import io.reactivex.Completable;
import io.reactivex.Flowable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * All statement adapters and the converter are created once per instance and reused by every call,
 * so one instance serves every caller of the same database.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RuleTemplateDao_Impl extends RuleTemplateDao {
  // Database every adapter, query and transaction goes through; begin/end pairs on it must always
  // be balanced by the try/finally blocks below.
  private final RoomDatabase __db;

  // Binds a RuleTemplate into an INSERT OR IGNORE, so a row that hits a constraint conflict is
  // skipped without an exception instead of overwriting the stored one.
  private final EntityInsertionAdapter<RuleTemplate> __insertionAdapterOfRuleTemplate;

  // Single converter shared by the insert and update adapters (list to string) and by every read
  // path (string back to list), so both directions stay consistent.
  private final RuleTargetListConverter __ruleTargetListConverter = new RuleTargetListConverter();

  // Deletes by id only; the other fields of the passed entity are never bound.
  private final EntityDeletionOrUpdateAdapter<RuleTemplate> __deletionAdapterOfRuleTemplate;

  // Rewrites all seven columns of the row whose id matches the entity's id.
  private final EntityDeletionOrUpdateAdapter<RuleTemplate> __updateAdapterOfRuleTemplate;

  public RuleTemplateDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRuleTemplate = new EntityInsertionAdapter<RuleTemplate>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind indexes used below: id is 1, targets is 7.
        return "INSERT OR IGNORE INTO `RuleTemplate` (`id`,`human_readable_name`,`internal_name`,`parameter_type`,`label`,`last_modified_date`,`targets`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RuleTemplate value) {
        // Each nullable property is bound as SQL NULL when absent, since bindString cannot take
        // null.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getHumanReadableName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getHumanReadableName());
        }
        if (value.getInternalName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getInternalName());
        }
        if (value.getParameterType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getParameterType());
        }
        if (value.getLabel() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLabel());
        }
        if (value.getLastModifiedDate() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLastModifiedDate());
        }
        // Targets are stored as one string; when the converter yields null the column is written
        // as NULL rather than an empty string.
        final String _tmp = __ruleTargetListConverter.fromRuleTargetList(value.getTargets());
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp);
        }
      }
    };
    this.__deletionAdapterOfRuleTemplate = new EntityDeletionOrUpdateAdapter<RuleTemplate>(__db) {
      @Override
      public String createQuery() {
        // Only parameter 1 (the id) is bound, so deleting an entity whose other fields differ from
        // the stored row still removes it.
        return "DELETE FROM `RuleTemplate` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RuleTemplate value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfRuleTemplate = new EntityDeletionOrUpdateAdapter<RuleTemplate>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation throw and undo this statement, which then also
        // ends the surrounding transaction without committing.
        return "UPDATE OR ABORT `RuleTemplate` SET `id` = ?,`human_readable_name` = ?,`internal_name` = ?,`parameter_type` = ?,`label` = ?,`last_modified_date` = ?,`targets` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RuleTemplate value) {
        // Parameters 1 to 7 mirror the insert adapter's SET values; parameter 8 feeds the WHERE
        // clause.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getHumanReadableName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getHumanReadableName());
        }
        if (value.getInternalName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getInternalName());
        }
        if (value.getParameterType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getParameterType());
        }
        if (value.getLabel() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLabel());
        }
        if (value.getLastModifiedDate() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLastModifiedDate());
        }
        final String _tmp = __ruleTargetListConverter.fromRuleTargetList(value.getTargets());
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp);
        }
        // The id is bound twice, so the row is found and rewritten under the same id; for an
        // entity with id "t1", both parameter 1 and parameter 8 are "t1".
        if (value.getId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getId());
        }
      }
    };
  }

  // Raw single insert: checks the caller is not inside a suspending transaction this blocking call
  // cannot join, then inserts within its own transaction.
  @Override
  protected long insertInternal(final RuleTemplate obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // With OR IGNORE, an ignored row yields -1 instead of a new row id, which callers can use to
      // tell an insert from a skip.
      long _result = __insertionAdapterOfRuleTemplate.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // List form of insertInternal; the whole list is written in one transaction, so an exception
  // part way rolls back every row of the call.
  @Override
  protected List<Long> insertInternal(final List<? extends RuleTemplate> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Ids come back in input order, with -1 at the position of each ignored entity.
      List<Long> _result = __insertionAdapterOfRuleTemplate.insertAndReturnIdsList(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // The row count from handle is discarded, so deleting an entity that is not stored completes
  // silently.
  @Override
  public void delete(final RuleTemplate obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfRuleTemplate.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the number of rows changed, which is 0 when no row has the entity's id and 1 when one
  // matches.
  @Override
  public int update(final RuleTemplate obj) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle returns rows affected by the single UPDATE; accumulating into _total keeps the same
      // shape as the list overload.
      _total +=__updateAdapterOfRuleTemplate.handle(obj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // All updates share one transaction, so a failure on any entity rolls back the earlier ones in
  // the list.
  @Override
  public int update(final List<? extends RuleTemplate> obj) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handleMultiple runs the UPDATE once per entity and sums the counts; for three entities
      // where two ids exist, the result is 2.
      _total +=__updateAdapterOfRuleTemplate.handleMultiple(obj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the superclass insert inside a transaction so whatever steps it performs commit or roll
  // back as one unit.
  @Override
  public long insert(final RuleTemplate obj) {
    __db.beginTransaction();
    try {
      long _result = RuleTemplateDao_Impl.super.insert(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insert(final List<? extends RuleTemplate> obj) {
    __db.beginTransaction();
    try {
      // Same wrapping for the list form: the returned ids come from the superclass, and nothing is
      // committed if it throws.
      List<Long> _result = RuleTemplateDao_Impl.super.insert(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Wraps the superclass insert-or-update so any read-then-write sequence it performs cannot
  // interleave with other writers.
  @Override
  public long insertOrUpdate(final RuleTemplate obj) {
    __db.beginTransaction();
    try {
      long _result = RuleTemplateDao_Impl.super.insertOrUpdate(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // List form; the whole list commits together or not at all.
  @Override
  public List<Long> insertOrUpdate(final List<? extends RuleTemplate> obj) {
    __db.beginTransaction();
    try {
      List<Long> _result = RuleTemplateDao_Impl.super.insertOrUpdate(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Same transaction wrapping, returning the superclass's InsertOrUpdateStatus for the entity.
  @Override
  public InsertOrUpdateStatus insertOrUpdateWithStatus(final RuleTemplate obj) {
    __db.beginTransaction();
    try {
      InsertOrUpdateStatus _result = RuleTemplateDao_Impl.super.insertOrUpdateWithStatus(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // List form of the status variant; the statuses are produced by the superclass inside one
  // transaction.
  @Override
  public List<InsertOrUpdateStatus> insertOrUpdateWithStatus(
      final List<? extends RuleTemplate> obj) {
    __db.beginTransaction();
    try {
      List<InsertOrUpdateStatus> _result = RuleTemplateDao_Impl.super.insertOrUpdateWithStatus(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Wraps the superclass's combined write of templates and their variables so both tables change
  // together or not at all.
  @Override
  public void insertOrUpdateWithVariables(final List<RuleTemplateWithVariables> obj) {
    __db.beginTransaction();
    try {
      RuleTemplateDao_Impl.super.insertOrUpdateWithVariables(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Emits the full table as a list and emits again each time RuleTemplate is invalidated by a
  // write; it does not react to changes in other tables.
  @Override
  public Flowable<List<RuleTemplate>> getAll() {
    final String _sql = "Select * from RuleTemplate";
    // The acquired statement is reused for every re-query of this Flowable and is released only in
    // finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The true flag asks Room to run the callable inside a transaction; the table array names what
    // triggers a re-query.
    return RxRoom.createFlowable(__db, true, new String[]{"RuleTemplate"}, new Callable<List<RuleTemplate>>() {
      @Override
      public List<RuleTemplate> call() throws Exception {
        // The read runs in a transaction so column indexes and rows come from one consistent
        // snapshot.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // Indexes are looked up by name because the query uses select *, so column order is
            // not fixed in the SQL text.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfHumanReadableName = CursorUtil.getColumnIndexOrThrow(_cursor, "human_readable_name");
            final int _cursorIndexOfInternalName = CursorUtil.getColumnIndexOrThrow(_cursor, "internal_name");
            final int _cursorIndexOfParameterType = CursorUtil.getColumnIndexOrThrow(_cursor, "parameter_type");
            final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
            final int _cursorIndexOfLastModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "last_modified_date");
            final int _cursorIndexOfTargets = CursorUtil.getColumnIndexOrThrow(_cursor, "targets");
            // Presized to the row count; an empty table yields an empty list, never null.
            final List<RuleTemplate> _result = new ArrayList<RuleTemplate>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final RuleTemplate _item;
              final String _tmpId;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getString(_cursorIndexOfId);
              }
              final String _tmpHumanReadableName;
              if (_cursor.isNull(_cursorIndexOfHumanReadableName)) {
                _tmpHumanReadableName = null;
              } else {
                _tmpHumanReadableName = _cursor.getString(_cursorIndexOfHumanReadableName);
              }
              final String _tmpInternalName;
              if (_cursor.isNull(_cursorIndexOfInternalName)) {
                _tmpInternalName = null;
              } else {
                _tmpInternalName = _cursor.getString(_cursorIndexOfInternalName);
              }
              final String _tmpParameterType;
              if (_cursor.isNull(_cursorIndexOfParameterType)) {
                _tmpParameterType = null;
              } else {
                _tmpParameterType = _cursor.getString(_cursorIndexOfParameterType);
              }
              final String _tmpLabel;
              if (_cursor.isNull(_cursorIndexOfLabel)) {
                _tmpLabel = null;
              } else {
                _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
              }
              final String _tmpLastModifiedDate;
              if (_cursor.isNull(_cursorIndexOfLastModifiedDate)) {
                _tmpLastModifiedDate = null;
              } else {
                _tmpLastModifiedDate = _cursor.getString(_cursorIndexOfLastModifiedDate);
              }
              final List<? extends RuleTarget> _tmpTargets;
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfTargets)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfTargets);
              }
              // The converter is called even for a NULL column, receiving null, so its null
              // handling decides what targets an empty column produces.
              _tmpTargets = __ruleTargetListConverter.toRuleTargetList(_tmp);
              _item = new RuleTemplate(_tmpId,_tmpHumanReadableName,_tmpInternalName,_tmpParameterType,_tmpLabel,_tmpLastModifiedDate,_tmpTargets);
              _result.add(_item);
            }
            // Marked successful so endTransaction commits; nothing is written, but an unmarked
            // transaction would be rolled back instead.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // The statement outlives each emission, so it is handed back to Room's pool only when this
      // callable is garbage collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Blocking read of the template with the given id plus its variables, returned as a list that
  // holds zero or one element when ids are unique.
  @Override
  public List<RuleTemplateWithVariables> getWithVariables(final String templateId) {
    final String _sql = "Select * from RuleTemplate where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, and id = NULL matches no row in SQL, so the result is an empty list.
    if (templateId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, templateId);
    }
    // Blocking call, so it refuses to run inside a suspending transaction; the transaction below
    // spans both the template and the variable queries.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfHumanReadableName = CursorUtil.getColumnIndexOrThrow(_cursor, "human_readable_name");
        final int _cursorIndexOfInternalName = CursorUtil.getColumnIndexOrThrow(_cursor, "internal_name");
        final int _cursorIndexOfParameterType = CursorUtil.getColumnIndexOrThrow(_cursor, "parameter_type");
        final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
        final int _cursorIndexOfLastModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "last_modified_date");
        final int _cursorIndexOfTargets = CursorUtil.getColumnIndexOrThrow(_cursor, "targets");
        // Maps each template id to the list that will receive its variables; the lists are shared
        // with the result objects built later.
        final ArrayMap<String, ArrayList<RuleTemplateVariable>> _collectionVariables = new ArrayMap<String, ArrayList<RuleTemplateVariable>>();
        // First pass only collects ids; for rows "a" and "b" the map becomes {a: [], b: []}.
        while (_cursor.moveToNext()) {
          final String _tmpKey = _cursor.getString(_cursorIndexOfId);
          ArrayList<RuleTemplateVariable> _tmpVariablesCollection = _collectionVariables.get(_tmpKey);
          if (_tmpVariablesCollection == null) {
            _tmpVariablesCollection = new ArrayList<RuleTemplateVariable>();
            _collectionVariables.put(_tmpKey, _tmpVariablesCollection);
          }
        }
        // Rewinds to before the first row so the second moveToNext loop starts again at row zero.
        _cursor.moveToPosition(-1);
        // Fills the lists in place with one IN query per batch of ids; nothing is returned.
        __fetchRelationshipRuleTemplateVariableAscomDsrCloudDbEntityRuleTemplateVariable(_collectionVariables);
        final List<RuleTemplateWithVariables> _result = new ArrayList<RuleTemplateWithVariables>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final RuleTemplateWithVariables _item;
          final String _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getString(_cursorIndexOfId);
          }
          // The map lookup normally succeeds because the first pass added every id; the fallback
          // still gives a non-null empty list.
          ArrayList<RuleTemplateVariable> _tmpVariablesCollection_1 = null;
          final String _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
          _tmpVariablesCollection_1 = _collectionVariables.get(_tmpKey_1);
          if (_tmpVariablesCollection_1 == null) {
            _tmpVariablesCollection_1 = new ArrayList<RuleTemplateVariable>();
          }
          // The id goes through the constructor while the remaining columns are applied through
          // setters.
          _item = new RuleTemplateWithVariables(_tmpId);
          final String _tmpHumanReadableName;
          if (_cursor.isNull(_cursorIndexOfHumanReadableName)) {
            _tmpHumanReadableName = null;
          } else {
            _tmpHumanReadableName = _cursor.getString(_cursorIndexOfHumanReadableName);
          }
          _item.setHumanReadableName(_tmpHumanReadableName);
          final String _tmpInternalName;
          if (_cursor.isNull(_cursorIndexOfInternalName)) {
            _tmpInternalName = null;
          } else {
            _tmpInternalName = _cursor.getString(_cursorIndexOfInternalName);
          }
          _item.setInternalName(_tmpInternalName);
          final String _tmpParameterType;
          if (_cursor.isNull(_cursorIndexOfParameterType)) {
            _tmpParameterType = null;
          } else {
            _tmpParameterType = _cursor.getString(_cursorIndexOfParameterType);
          }
          _item.setParameterType(_tmpParameterType);
          final String _tmpLabel;
          if (_cursor.isNull(_cursorIndexOfLabel)) {
            _tmpLabel = null;
          } else {
            _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
          }
          _item.setLabel(_tmpLabel);
          final String _tmpLastModifiedDate;
          if (_cursor.isNull(_cursorIndexOfLastModifiedDate)) {
            _tmpLastModifiedDate = null;
          } else {
            _tmpLastModifiedDate = _cursor.getString(_cursorIndexOfLastModifiedDate);
          }
          _item.setLastModifiedDate(_tmpLastModifiedDate);
          final List<? extends RuleTarget> _tmpTargets;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfTargets)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfTargets);
          }
          _tmpTargets = __ruleTargetListConverter.toRuleTargetList(_tmp);
          _item.setTargets(_tmpTargets);
          // The list attached here is the same object the relationship fetch appended to, so it
          // already holds the variables.
          _item.setVariables(_tmpVariablesCollection_1);
          _result.add(_item);
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        // Unlike the Flowable readers, this statement is used once, so it is released as soon as
        // the cursor is closed.
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Observable form of the variable-loading read, filtered by parameter_type instead of id.
  @Override
  public Flowable<List<RuleTemplateWithVariables>> getWithVariablesByType(
      final String templateType) {
    final String _sql = "Select * from RuleTemplate where parameter_type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (templateType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, templateType);
    }
    // Watches RuleTemplateVariable as well as RuleTemplate, so adding or changing a variable
    // re-emits the templates even when no template row changed.
    return RxRoom.createFlowable(__db, true, new String[]{"RuleTemplateVariable","RuleTemplate"}, new Callable<List<RuleTemplateWithVariables>>() {
      @Override
      public List<RuleTemplateWithVariables> call() throws Exception {
        // The transaction keeps the template query and the variable queries consistent with each
        // other for each emission.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfHumanReadableName = CursorUtil.getColumnIndexOrThrow(_cursor, "human_readable_name");
            final int _cursorIndexOfInternalName = CursorUtil.getColumnIndexOrThrow(_cursor, "internal_name");
            final int _cursorIndexOfParameterType = CursorUtil.getColumnIndexOrThrow(_cursor, "parameter_type");
            final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
            final int _cursorIndexOfLastModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "last_modified_date");
            final int _cursorIndexOfTargets = CursorUtil.getColumnIndexOrThrow(_cursor, "targets");
            final ArrayMap<String, ArrayList<RuleTemplateVariable>> _collectionVariables = new ArrayMap<String, ArrayList<RuleTemplateVariable>>();
            // Same two-pass scheme as getWithVariables: collect ids, rewind, fetch variables, then
            // build the objects.
            while (_cursor.moveToNext()) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfId);
              ArrayList<RuleTemplateVariable> _tmpVariablesCollection = _collectionVariables.get(_tmpKey);
              if (_tmpVariablesCollection == null) {
                _tmpVariablesCollection = new ArrayList<RuleTemplateVariable>();
                _collectionVariables.put(_tmpKey, _tmpVariablesCollection);
              }
            }
            // Rewind is required; without it the second loop would find the cursor already past
            // the last row and produce an empty result.
            _cursor.moveToPosition(-1);
            __fetchRelationshipRuleTemplateVariableAscomDsrCloudDbEntityRuleTemplateVariable(_collectionVariables);
            final List<RuleTemplateWithVariables> _result = new ArrayList<RuleTemplateWithVariables>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final RuleTemplateWithVariables _item;
              final String _tmpId;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getString(_cursorIndexOfId);
              }
              ArrayList<RuleTemplateVariable> _tmpVariablesCollection_1 = null;
              final String _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
              _tmpVariablesCollection_1 = _collectionVariables.get(_tmpKey_1);
              if (_tmpVariablesCollection_1 == null) {
                // Empty fallback keeps every emitted item's variables list non-null.
                _tmpVariablesCollection_1 = new ArrayList<RuleTemplateVariable>();
              }
              _item = new RuleTemplateWithVariables(_tmpId);
              final String _tmpHumanReadableName;
              if (_cursor.isNull(_cursorIndexOfHumanReadableName)) {
                _tmpHumanReadableName = null;
              } else {
                _tmpHumanReadableName = _cursor.getString(_cursorIndexOfHumanReadableName);
              }
              _item.setHumanReadableName(_tmpHumanReadableName);
              final String _tmpInternalName;
              if (_cursor.isNull(_cursorIndexOfInternalName)) {
                _tmpInternalName = null;
              } else {
                _tmpInternalName = _cursor.getString(_cursorIndexOfInternalName);
              }
              _item.setInternalName(_tmpInternalName);
              final String _tmpParameterType;
              if (_cursor.isNull(_cursorIndexOfParameterType)) {
                _tmpParameterType = null;
              } else {
                _tmpParameterType = _cursor.getString(_cursorIndexOfParameterType);
              }
              _item.setParameterType(_tmpParameterType);
              final String _tmpLabel;
              if (_cursor.isNull(_cursorIndexOfLabel)) {
                _tmpLabel = null;
              } else {
                _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
              }
              _item.setLabel(_tmpLabel);
              final String _tmpLastModifiedDate;
              if (_cursor.isNull(_cursorIndexOfLastModifiedDate)) {
                _tmpLastModifiedDate = null;
              } else {
                _tmpLastModifiedDate = _cursor.getString(_cursorIndexOfLastModifiedDate);
              }
              _item.setLastModifiedDate(_tmpLastModifiedDate);
              final List<? extends RuleTarget> _tmpTargets;
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfTargets)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfTargets);
              }
              _tmpTargets = __ruleTargetListConverter.toRuleTargetList(_tmp);
              _item.setTargets(_tmpTargets);
              _item.setVariables(_tmpVariablesCollection_1);
              _result.add(_item);
            }
            // Commits the read-only transaction so it ends normally rather than as a rollback.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // Releases the shared statement once the Flowable's callable is no longer reachable.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Blocking read of just id and last_modified_date for every template, without opening a
  // transaction.
  @Override
  public List<SyncableData> getSyncableData() {
    final String _sql = "Select id, last_modified_date from RuleTemplate";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Fixed indexes are valid because the query names exactly these two columns in this order.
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
        // NULL columns become null fields of SyncableData instead of being skipped, so every row
        // yields one item.
        _item = new SyncableData(_tmpId,_tmpLastModifiedDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Emits the distinct parameter types of templates that match any parameter value belonging to a
  // device at the given location.
  @Override
  public Flowable<List<String>> getTypesForLocation(final String locationId) {
    // Innermost query picks devices at the location, the middle one the types of their parameter
    // values, and the outer one keeps template types found among them; distinct removes repeats
    // from several templates sharing a type.
    final String _sql = "Select distinct parameter_type from RuleTemplate Where parameter_type IN (Select type from ParameterValue where device_id IN (SELECT id FROM Device WHERE location_id = ?))";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (locationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, locationId);
    }
    // No transaction is requested because the result comes from a single statement; changes to any
    // of the three tables trigger a re-query.
    return RxRoom.createFlowable(__db, false, new String[]{"RuleTemplate","ParameterValue","Device"}, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // A location with no devices or no matching types yields an empty list.
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _item;
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getString(0);
            }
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

  // Deletes all rows whose id is in the list; nothing runs until the Completable is subscribed,
  // and each subscription runs the delete again.
  @Override
  public Completable delete(final List<String> ids) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The SQL is built at call time because the number of placeholders depends on the list
        // size.
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("Delete from RuleTemplate where id in (");
        final int _inputSize = ids.size();
        // For ids ["x", "y"] this produces "Delete from RuleTemplate where id in (?,?)", with "x"
        // bound at 1 and "y" at 2.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // A fresh statement is compiled on every subscription, matching the current size of the
        // list.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        for (String _item : ids) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindString(_argIndex, _item);
          }
          // Bind indexes are 1-based and advance once per id, null ids included.
          _argIndex ++;
        }
        __db.beginTransaction();
        try {
          // Any exception propagates out of call and reaches the subscriber as an error, with the
          // transaction ended without commit.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Returns an empty list because the only converter is constructed directly as a field rather
  // than supplied from outside.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Appends RuleTemplateVariable rows to the lists in _map, keyed by rule_template_id; it returns
  // nothing, and callers read the filled lists afterwards.
  private void __fetchRelationshipRuleTemplateVariableAscomDsrCloudDbEntityRuleTemplateVariable(
      final ArrayMap<String, ArrayList<RuleTemplateVariable>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // No ids means no query at all, which also avoids building an IN clause with no placeholders.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // check if the size is too big, if so divide;
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Splits oversized maps into chunks no larger than the bind parameter cap and recurses on
      // each; with Room's cap of 999 and 2100 ids, that gives chunks of 999, 999 and 102.
      ArrayMap<String, ArrayList<RuleTemplateVariable>> _tmpInnerMap = new ArrayMap<String, ArrayList<RuleTemplateVariable>>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while(_mapIndex < _limit) {
        // The chunk holds the same list objects as _map, so filling the chunk fills the caller's
        // lists.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // A full chunk is fetched at once and replaced with a new map so the next ids start a
        // fresh batch.
        if(_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipRuleTemplateVariableAscomDsrCloudDbEntityRuleTemplateVariable(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<RuleTemplateVariable>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Fetches the final partial chunk; it is skipped when the size is an exact multiple of the
      // cap.
      if(_tmpIndex > 0) {
        __fetchRelationshipRuleTemplateVariableAscomDsrCloudDbEntityRuleTemplateVariable(_tmpInnerMap);
      }
      // Returns so the oversized map itself is never turned into one query with too many
      // parameters.
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Columns are listed explicitly so the fixed cursor indexes below line up with this order.
    _stringBuilder.append("SELECT `name`,`type`,`human_readable_name`,`value`,`default_value`,`rule_template_id`,`rule_id`,`min_value`,`max_value`,`id` FROM `RuleTemplateVariable` WHERE `rule_template_id` IN (");
    final int _inputSize = __mapKeySet.size();
    // One placeholder per id in the key set, bound in iteration order below.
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
    // No transaction is opened here; both callers already hold one that covers this query.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Looked up by name as a guard; when the column is absent the lists are left empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "rule_template_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Fixed indexes 0 to 9 follow the explicit column list of the SELECT above.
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
        // A row whose key is not in this map is skipped; within one batch every returned key was
        // bound, so normally each row finds its list.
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
          // min and max stay null for NULL columns instead of defaulting to 0.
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
          _item_1 = new RuleTemplateVariable(_tmpName,_tmpType,_tmpHumanReadableName,_tmpValue,_tmpDefaultValue,_tmpTemplateId,_tmpRuleId,_tmpMinValue,_tmpMaxValue);
          // The id is not a constructor argument, so it is read as an int and set afterwards.
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          _item_1.setId(_tmpId);
          // Appending here changes the list object shared with the result items of the calling
          // read.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      // The cursor is closed even on an early return or an exception, so the connection is not
      // left with an open cursor.
      _cursor.close();
    }
  }
}
