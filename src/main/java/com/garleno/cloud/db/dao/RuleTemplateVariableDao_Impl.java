/*
 * Stores, updates and deletes RuleTemplateVariable rows in the SQLite table of the same name,
 * using Room adapters and statements that the constructor builds once against the shared
 * RoomDatabase. Every write runs inside a transaction that is begun, marked successful only after
 * the work returns, and ended in a finally block, so a thrown exception rolls the work back. The
 * insert, insertOrUpdate and bulk update methods run the parent DAO's logic inside one such
 * transaction, so its steps commit together. Deletes by rule or template id build their SQL per
 * call, except the single-rule delete, which reuses one pooled statement.
 */
package com.garleno.cloud.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garleno.cloud.db.InsertOrUpdateStatus;
import com.garleno.cloud.db.entity.RuleTemplateVariable;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RuleTemplateVariableDao_Impl extends RuleTemplateVariableDao {
  // Database that every adapter compiles against and whose transaction each method opens and
  // closes.
  private final RoomDatabase __db;

  // Uses INSERT OR IGNORE, so a row that hits a constraint conflict is skipped instead of raising
  // an error.
  private final EntityInsertionAdapter<RuleTemplateVariable> __insertionAdapterOfRuleTemplateVariable;

  // Deletes purely by id; the entity's other fields are never read.
  private final EntityDeletionOrUpdateAdapter<RuleTemplateVariable> __deletionAdapterOfRuleTemplateVariable;

  // Rewrites every column of the row whose id matches the entity's id.
  private final EntityDeletionOrUpdateAdapter<RuleTemplateVariable> __updateAdapterOfRuleTemplateVariable;

  // One pooled statement shared by all deleteByRule calls; each call must acquire it and release
  // it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByRule;

  public RuleTemplateVariableDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRuleTemplateVariable = new EntityInsertionAdapter<RuleTemplateVariable>(__db) {
      @Override
      public String createQuery() {
        // Column order here fixes bind indexes 1 to 10 below. nullif turns an id of 0 into NULL,
        // so an entity with id 0 is written with a NULL id while id 7 is written as 7.
        return "INSERT OR IGNORE INTO `RuleTemplateVariable` (`name`,`type`,`human_readable_name`,`value`,`default_value`,`rule_template_id`,`rule_id`,`min_value`,`max_value`,`id`) VALUES (?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RuleTemplateVariable value) {
        // Each nullable text field is bound as SQL NULL when absent, since bindString is only
        // given non-null values.
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        if (value.getType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getType());
        }
        if (value.getHumanReadableName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getHumanReadableName());
        }
        if (value.getValue() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getValue());
        }
        if (value.getDefaultValue() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDefaultValue());
        }
        if (value.getTemplateId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTemplateId());
        }
        if (value.getRuleId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getRuleId());
        }
        // The min and max bounds are boxed numbers; they are unboxed for bindLong only after the
        // null check, and stored as integers.
        if (value.getMinValue() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getMinValue());
        }
        if (value.getMaxValue() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getMaxValue());
        }
        // Index 10 is the argument of the nullif above, so a zero id still reaches the table as
        // NULL.
        stmt.bindLong(10, value.getId());
      }
    };
    this.__deletionAdapterOfRuleTemplateVariable = new EntityDeletionOrUpdateAdapter<RuleTemplateVariable>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `RuleTemplateVariable` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RuleTemplateVariable value) {
        // Only the id is bound, matching the single placeholder in the WHERE clause.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfRuleTemplateVariable = new EntityDeletionOrUpdateAdapter<RuleTemplateVariable>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE makes a conflicting update skip its row, which then does not count toward the
        // total the update methods return.
        return "UPDATE OR IGNORE `RuleTemplateVariable` SET `name` = ?,`type` = ?,`human_readable_name` = ?,`value` = ?,`default_value` = ?,`rule_template_id` = ?,`rule_id` = ?,`min_value` = ?,`max_value` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RuleTemplateVariable value) {
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        if (value.getType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getType());
        }
        if (value.getHumanReadableName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getHumanReadableName());
        }
        if (value.getValue() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getValue());
        }
        if (value.getDefaultValue() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDefaultValue());
        }
        if (value.getTemplateId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTemplateId());
        }
        if (value.getRuleId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getRuleId());
        }
        if (value.getMinValue() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getMinValue());
        }
        if (value.getMaxValue() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getMaxValue());
        }
        // The id is bound twice: once as the new id value and once in the WHERE clause. Both come
        // from the same getter, so a row's id never changes through this adapter.
        stmt.bindLong(10, value.getId());
        stmt.bindLong(11, value.getId());
      }
    };
    this.__preparedStmtOfDeleteByRule = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The placeholder is filled with the rule id on each call before the statement runs.
        final String _query = "DELETE from RuleTemplateVariable where rule_id = ?";
        return _query;
      }
    };
  }

  @Override
  protected long insertInternal(final RuleTemplateVariable ruleTemplateVariable) {
    // Room's guard that this blocking call is not made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Gives back the row id from the single insert.
      long _result = __insertionAdapterOfRuleTemplateVariable.insertAndReturnId(ruleTemplateVariable);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  protected List<Long> insertInternal(final List<? extends RuleTemplateVariable> ruleTemplateVariables) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Gives back one row id per entity, in the list's order.
      List<Long> _result = __insertionAdapterOfRuleTemplateVariable.insertAndReturnIdsList(ruleTemplateVariables);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final RuleTemplateVariable ruleTemplateVariable) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of deleted rows is discarded; the method returns nothing.
      __deletionAdapterOfRuleTemplateVariable.handle(ruleTemplateVariable);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final RuleTemplateVariable ruleTemplateVariable) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Rows changed: 0 when no row has this id or when the update was ignored, otherwise 1.
      int _total = __updateAdapterOfRuleTemplateVariable.handle(ruleTemplateVariable);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final List<? extends RuleTemplateVariable> ruleTemplateVariables) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Sum of the per-entity counts. For example, three entities where one id is absent give 2.
      int _total = __updateAdapterOfRuleTemplateVariable.handleMultiple(ruleTemplateVariables);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final RuleTemplateVariable ruleTemplateVariable) {
    // These wrappers skip the suspending-transaction guard and run the parent logic in one
    // transaction. Any insert or update it makes through this DAO joins that transaction instead
    // of committing on its own.
    __db.beginTransaction();
    try {
      long _result = super.insert(ruleTemplateVariable);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insert(final List<? extends RuleTemplateVariable> ruleTemplateVariables) {
    __db.beginTransaction();
    try {
      List<Long> _result = super.insert(ruleTemplateVariables);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertOrUpdate(final RuleTemplateVariable ruleTemplateVariable) {
    __db.beginTransaction();
    try {
      long _result = super.insertOrUpdate(ruleTemplateVariable);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertOrUpdate(final List<? extends RuleTemplateVariable> ruleTemplateVariables) {
    __db.beginTransaction();
    try {
      List<Long> _result = super.insertOrUpdate(ruleTemplateVariables);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // The parent method decides the per-entity status; here it is only made atomic.
  @Override
  public InsertOrUpdateStatus insertOrUpdateWithStatus(final RuleTemplateVariable ruleTemplateVariable) {
    __db.beginTransaction();
    try {
      InsertOrUpdateStatus _result = super.insertOrUpdateWithStatus(ruleTemplateVariable);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<InsertOrUpdateStatus> insertOrUpdateWithStatus(
      final List<? extends RuleTemplateVariable> ruleTemplateVariables) {
    __db.beginTransaction();
    try {
      List<InsertOrUpdateStatus> _result = super.insertOrUpdateWithStatus(ruleTemplateVariables);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Every rule id entry in the map is applied in one transaction, so a failure part way through
  // leaves none of the entries applied.
  @Override
  public void updateRulesTemplatesVariables(
      final Map<String, ? extends List<? extends RuleTemplateVariable>> ruleIdToNewTemplateVariables) {
    __db.beginTransaction();
    try {
      super.updateRulesTemplatesVariables(ruleIdToNewTemplateVariables);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Same atomic wrapping as above, with the map keyed by template id instead of rule id.
  @Override
  public void updateByRulesTemplates(
      final Map<String, ? extends List<? extends RuleTemplateVariable>> templateIdToNewTemplateVariables) {
    __db.beginTransaction();
    try {
      super.updateByRulesTemplates(templateIdToNewTemplateVariables);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteByRule(final String ruleId) {
    __db.assertNotSuspendingTransaction();
    // The statement is taken from the pool before binding and returned in the finally block after
    // the transaction ends, so later calls can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByRule.acquire();
    int _argIndex = 1;
    // A null rule id is bound as NULL; because rule_id = NULL is never true in SQL, that call
    // deletes nothing and returns 0.
    if (ruleId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, ruleId);
    }
    __db.beginTransaction();
    try {
      // Returns how many rows the delete removed.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByRule.release(_stmt);
    }
  }

  @Override
  public int deleteByRules(final Collection<String> rulesIds) {
    __db.assertNotSuspendingTransaction();
    // The IN list gets one placeholder per id; for example, three ids produce "in(?,?,?)".
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE from RuleTemplateVariable where rule_id in(");
    final int _inputSize = rulesIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled fresh on each call because the number of placeholders depends on the collection
    // size.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Arguments are bound from index 1 in the collection's iteration order, which lines up with
    // the placeholders.
    for (String _item : rulesIds) {
      // A null id is bound as NULL and cannot match any row inside IN.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteByRuleTemplates(final Collection<String> templatesIds) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Same per-call building of the IN list as deleteByRules, but matched against
    // rule_template_id.
    _stringBuilder.append("DELETE FROM RuleTemplateVariable WHERE rule_template_id IN (");
    final int _inputSize = templatesIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled per call because the placeholder count varies with the collection.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : templatesIds) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      // Returns the total number of rows removed across all listed template ids.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // This DAO declares no type converters, so Room has none to supply for it.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
