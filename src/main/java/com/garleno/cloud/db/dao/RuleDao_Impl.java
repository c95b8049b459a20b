/*
 * Maps the Rule table to and from objects through Android's Room library. The constructor builds
 * insert, update and delete statement holders that bind a Rule's 21 fields by position. The query
 * methods read cursors back into Rule, SyncableData, RuleAndTemplate or
 * RuleAndCommandAndParameters, using one instance of each converter for both writing and reading.
 * Every write runs inside a transaction that is marked successful only after the work returns, so
 * an exception rolls it back. The relational Flowable queries re-run whenever a listed table
 * changes: they walk their cursor once to collect keys, let the private fetch helpers fill per-key
 * collections in batches no larger than the bind-parameter limit, then walk it again to build the
 * results.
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
import com.garleno.cloud.db.converter.ListConverter;
import com.garleno.cloud.db.converter.NotificationTypeListConverter;
import com.garleno.cloud.db.converter.RuleTargetConverter;
import com.garleno.cloud.db.converter.RuleTargetListConverter;
import com.garleno.cloud.db.converter.RuleTimeConditionTypeConverter;
import com.garleno.cloud.db.converter.WeekDayListConverter;
import com.garleno.cloud.db.entity.CommandParameter;
import com.garleno.cloud.db.entity.Rule;
import com.garleno.cloud.db.entity.RuleTemplateVariable;
import com.garleno.cloud.db.entity.helpers.SyncableData;
import com.garleno.cloud.db.relation.CommandAndParameters;
import com.garleno.cloud.db.relation.RuleAndCommandAndParameters;
import com.garleno.cloud.db.relation.RuleAndTemplate;
import com.garleno.cloud.db.relation.RuleTemplateWithVariables;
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
 * Silences unchecked-cast warnings, such as the cast of an ArrayMap to Map before putAll in the
 * template fetcher; ArrayMap implements Map, so that cast cannot fail at run time.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RuleDao_Impl extends RuleDao {
  // Database that every statement, cursor and transaction in this class goes through; the Flowable
  // queries also register their table observers on it, so it must outlive any subscription.
  private final RoomDatabase __db;

  // INSERT OR IGNORE adapter: a row that would break a constraint, such as a duplicate key, is
  // skipped instead of replacing the stored row, and the returned row id for it is -1.
  private final EntityInsertionAdapter<Rule> __insertionAdapterOfRule;

  // Deletes by the entity's id only; every other field of the Rule passed in is ignored, so a
  // stale copy of a rule still deletes the current row.
  private final EntityDeletionOrUpdateAdapter<Rule> __deletionAdapterOfRule;

  // UPDATE OR IGNORE adapter that rewrites all 21 columns of the row matched by the entity's id; a
  // write that would break a constraint changes nothing and counts as 0 rows.
  private final EntityDeletionOrUpdateAdapter<Rule> __updateAdapterOfRule;

  // Reusable compiled DELETE by bare id, used by delete(String); acquire and release let repeated
  // calls share one compiled statement instead of compiling the SQL each time.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  // Turns the single target value into the text kept in the target column and back; the command
  // fetcher reuses it for the target column of Command rows.
  private final RuleTargetConverter __ruleTargetConverter = new RuleTargetConverter();

  // Turns a list of ids into the text stored in target_ids and back, both for Rule rows and for
  // Command rows read by the command fetcher.
  private final ListConverter __listConverter = new ListConverter();

  // Converts the list of schedule days to and from the text in schedule_days; the same instance
  // serves the write adapters and every read path.
  private final WeekDayListConverter __weekDayListConverter = new WeekDayListConverter();

  // Its fromTemperatureUnit and toTemperatureUnit methods are the ones applied to the
  // schedule_type column, in both the bind code and the read code.
  private final RuleTimeConditionTypeConverter __ruleTimeConditionTypeConverter = new RuleTimeConditionTypeConverter();

  // Converts the list of notification types to and from the text stored in notify_types.
  private final NotificationTypeListConverter __notificationTypeListConverter = new NotificationTypeListConverter();

  // Used only when reading RuleTemplate rows, to turn the targets column into a list of targets;
  // no write path here stores that column.
  private final RuleTargetListConverter __ruleTargetListConverter = new RuleTargetListConverter();

  // Only builds the four statement holders; no SQL runs here, and each holder compiles its
  // statement when first acquired, so constructing the DAO is cheap.
  public RuleDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRule = new EntityInsertionAdapter<Rule>(__db) {
      @Override
      public String createQuery() {
        // The column order in this list fixes the bind positions used below: id is position 1,
        // name 2, and so on up to location_id at 21; adding a column means adding a placeholder
        // and a bind call at the matching index.
        return "INSERT OR IGNORE INTO `Rule` (`id`,`name`,`last_modified_date`,`managed_by_server`,`target`,`target_ids`,`template_id`,`schedule_days`,`schedule_type`,`schedule_at_hh`,`schedule_at_mi`,`schedule_between_start_hh`,`schedule_between_start_mi`,`schedule_between_end_hh`,`schedule_between_end_mi`,`notify_message`,`notify_frequency_in_sec`,`notify_types`,`notify_icon_id`,`switch_scene_id`,`location_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Rule value) {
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
        if (value.getLastModifiedDate() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLastModifiedDate());
        }
        // Booleans are stored as integers: true binds 1, false binds 0, and a null Boolean binds
        // NULL, so all three states survive a round trip through the table.
        final Integer _tmp;
        if (value.getManagedByServer() == null) {
          _tmp = null;
        } else {
          _tmp = value.getManagedByServer() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
        // Converted values are bound as text; whenever a converter yields null the column is set
        // to NULL instead of the text form.
        final String _tmp_1 = __ruleTargetConverter.fromRuleTarget(value.getTarget());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
        final String _tmp_2 = __listConverter.fromList(value.getTargetIds());
        if (_tmp_2 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_2);
        }
        if (value.getTemplateId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTemplateId());
        }
        final String _tmp_3 = __weekDayListConverter.fromWeekDayList(value.getScheduleDays());
        if (_tmp_3 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_3);
        }
        // The schedule type goes through the converter's fromTemperatureUnit method; the read
        // paths use the paired toTemperatureUnit to turn the stored text back into a
        // RuleTimeConditionType.
        final String _tmp_4 = __ruleTimeConditionTypeConverter.fromTemperatureUnit(value.getScheduleType());
        if (_tmp_4 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_4);
        }
        // The hour and minute fields are boxed Integers bound as longs, so an unset time stays
        // NULL instead of becoming 0, which would be indistinguishable from a real zero hour.
        if (value.getScheduleAtHH() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getScheduleAtHH());
        }
        if (value.getScheduleAtMI() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getScheduleAtMI());
        }
        if (value.getScheduleBetweenStartHH() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getScheduleBetweenStartHH());
        }
        if (value.getScheduleBetweenStartMI() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getScheduleBetweenStartMI());
        }
        if (value.getScheduleBetweenEndHH() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getScheduleBetweenEndHH());
        }
        if (value.getScheduleBetweenEndMI() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getScheduleBetweenEndMI());
        }
        if (value.getNotifyMessage() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getNotifyMessage());
        }
        // The frequency is a boxed Integer: NULL in the table means no frequency was set, while 0
        // is kept as a distinct stored value.
        if (value.getNotifyFrequencyInSec() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getNotifyFrequencyInSec());
        }
        final String _tmp_5 = __notificationTypeListConverter.fromNotificationList(value.getNotifyTypes());
        if (_tmp_5 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp_5);
        }
        if (value.getNotifyIconId() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, value.getNotifyIconId());
        }
        if (value.getSwitchSceneId() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getSwitchSceneId());
        }
        if (value.getLocationId() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getLocationId());
        }
      }
    };
    // Delete adapter: handle returns the number of removed rows, which delete(Rule) discards.
    this.__deletionAdapterOfRule = new EntityDeletionOrUpdateAdapter<Rule>(__db) {
      @Override
      public String createQuery() {
        // Only the key column is bound, so no other field of the Rule passed in can stop the
        // delete or change which row goes.
        return "DELETE FROM `Rule` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Rule value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    // Update adapter shared by both update overloads; handle and handleMultiple return the summed
    // count of changed rows.
    this.__updateAdapterOfRule = new EntityDeletionOrUpdateAdapter<Rule>(__db) {
      @Override
      public String createQuery() {
        // Sets every column, including id itself, from the entity and finds the old row by that
        // same id, so the key is rewritten with its current value; the statement has 22 parameters
        // in all.
        return "UPDATE OR IGNORE `Rule` SET `id` = ?,`name` = ?,`last_modified_date` = ?,`managed_by_server` = ?,`target` = ?,`target_ids` = ?,`template_id` = ?,`schedule_days` = ?,`schedule_type` = ?,`schedule_at_hh` = ?,`schedule_at_mi` = ?,`schedule_between_start_hh` = ?,`schedule_between_start_mi` = ?,`schedule_between_end_hh` = ?,`schedule_between_end_mi` = ?,`notify_message` = ?,`notify_frequency_in_sec` = ?,`notify_types` = ?,`notify_icon_id` = ?,`switch_scene_id` = ?,`location_id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Rule value) {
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
        if (value.getLastModifiedDate() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLastModifiedDate());
        }
        final Integer _tmp;
        if (value.getManagedByServer() == null) {
          _tmp = null;
        } else {
          _tmp = value.getManagedByServer() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
        final String _tmp_1 = __ruleTargetConverter.fromRuleTarget(value.getTarget());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
        final String _tmp_2 = __listConverter.fromList(value.getTargetIds());
        if (_tmp_2 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_2);
        }
        if (value.getTemplateId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTemplateId());
        }
        final String _tmp_3 = __weekDayListConverter.fromWeekDayList(value.getScheduleDays());
        if (_tmp_3 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_3);
        }
        final String _tmp_4 = __ruleTimeConditionTypeConverter.fromTemperatureUnit(value.getScheduleType());
        if (_tmp_4 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_4);
        }
        if (value.getScheduleAtHH() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getScheduleAtHH());
        }
        if (value.getScheduleAtMI() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getScheduleAtMI());
        }
        if (value.getScheduleBetweenStartHH() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getScheduleBetweenStartHH());
        }
        if (value.getScheduleBetweenStartMI() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getScheduleBetweenStartMI());
        }
        if (value.getScheduleBetweenEndHH() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getScheduleBetweenEndHH());
        }
        if (value.getScheduleBetweenEndMI() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getScheduleBetweenEndMI());
        }
        if (value.getNotifyMessage() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getNotifyMessage());
        }
        if (value.getNotifyFrequencyInSec() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getNotifyFrequencyInSec());
        }
        final String _tmp_5 = __notificationTypeListConverter.fromNotificationList(value.getNotifyTypes());
        if (_tmp_5 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp_5);
        }
        if (value.getNotifyIconId() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, value.getNotifyIconId());
        }
        if (value.getSwitchSceneId() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getSwitchSceneId());
        }
        if (value.getLocationId() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getLocationId());
        }
        // The WHERE parameter: a Rule whose id is null binds NULL here, matches no row, and so
        // contributes 0 to the update count.
        if (value.getId() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getId());
        }
      }
    };
    // Holder for the bare-id delete; its statement is compiled once and reused after each release.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same effect as the delete adapter but keyed by a plain id string, so callers need no
        // Rule object to remove a row.
        final String _query = "DELETE from Rule where id = ?";
        return _query;
      }
    };
  }

  // Inserts one Rule and returns its SQLite row id, or -1 when OR IGNORE skipped it; the method is
  // protected, so it is reached from RuleDao's side rather than by outside callers.
  @Override
  protected long insertInternal(final Rule obj) {
    // Library guard that throws IllegalStateException when a suspending transaction is in progress
    // but this thread is not inside it; it runs before any transaction is opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfRule.insertAndReturnId(obj);
      // Reached only if the insert returned normally; the finally block then commits, while an
      // exception skips this line and endTransaction rolls the insert back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns one id per input in input order, -1 for each row OR IGNORE skipped; for example a new
  // rule, a duplicate and another new rule could yield [12, -1, 13]. An exception part-way undoes
  // every row this batch had already inserted.
  @Override
  protected List<Long> insertInternal(final List<? extends Rule> objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfRule.insertAndReturnIdsList(objects);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Removes the row whose id equals the Rule's id; nothing is returned, so a rule that was never
  // stored goes unnoticed by the caller.
  @Override
  public void delete(final Rule rule) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfRule.handle(rule);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the number of rows changed: 0 when no row has this id or when OR IGNORE skipped the
  // write, so callers can use 0 to detect a missing rule.
  @Override
  public int update(final Rule rule) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = __updateAdapterOfRule.handle(rule);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Sums the changed-row counts over all given Rules inside one transaction; for example three
  // rules of which one has no stored row give 1 + 1 + 0 = 2.
  @Override
  public int update(final List<? extends Rule> rules) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = __updateAdapterOfRule.handleMultiple(rules);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final Rule rule) {
    __db.beginTransaction();
    try {
      long _result = super.insert(rule);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // List form of insert: the whole inherited batch logic commits as one unit, so an exception on a
  // later rule also undoes the earlier ones.
  @Override
  public List<Long> insert(final List<? extends Rule> objects) {
    __db.beginTransaction();
    try {
      List<Long> _result = super.insert(objects);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Wraps the inherited insert-or-update decision in a transaction, so whatever reads and writes
  // super performs for this rule commit or roll back together.
  @Override
  public long insertOrUpdate(final Rule obj) {
    __db.beginTransaction();
    try {
      long _result = super.insertOrUpdate(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // List form of insertOrUpdate; the id list produced by super is returned only after the
  // transaction has been marked successful.
  @Override
  public List<Long> insertOrUpdate(final List<? extends Rule> objects) {
    __db.beginTransaction();
    try {
      List<Long> _result = super.insertOrUpdate(objects);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // The status produced by super is returned only after the transaction is marked successful; if
  // super throws, the caller receives the exception and the finally block rolls back its writes.
  @Override
  public InsertOrUpdateStatus insertOrUpdateWithStatus(final Rule obj) {
    __db.beginTransaction();
    try {
      InsertOrUpdateStatus _result = super.insertOrUpdateWithStatus(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // List form of insertOrUpdateWithStatus: one transaction covers every rule in the list, so the
  // returned statuses describe writes that all committed together.
  @Override
  public List<InsertOrUpdateStatus> insertOrUpdateWithStatus(final List<? extends Rule> objects) {
    __db.beginTransaction();
    try {
      List<InsertOrUpdateStatus> _result = super.insertOrUpdateWithStatus(objects);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Wraps the inherited save of rules with their commands and parameters in one transaction, so a
  // failure on any element also undoes the elements already written.
  @Override
  public void insertOrUpdateFull(final List<RuleAndCommandAndParameters> rules) {
    __db.beginTransaction();
    try {
      super.insertOrUpdateFull(rules);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Single-rule form of insertOrUpdateFull; the rule and whatever related rows super writes for it
  // commit as one unit or not at all.
  @Override
  public void insertOrUpdateFull(final RuleAndCommandAndParameters rule) {
    __db.beginTransaction();
    try {
      super.insertOrUpdateFull(rule);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes by bare id with the shared compiled statement; the argument is bound before the
  // transaction opens, and the statement is handed back in the finally block even when the delete
  // throws.
  @Override
  public void delete(final String id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    // A null id binds NULL and deletes nothing, because `id = NULL` never matches a row.
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Returning the statement after endTransaction makes it available to the next caller;
      // skipping this would force a fresh compile on the next acquire.
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  // Reads every Rule row with no filter or ordering, so list order is whatever SQLite returns;
  // unlike the Flowable queries this reads once and does not follow later changes.
  @Override
  public List<Rule> getAll() {
    final String _sql = "SELECT * from Rule";
    // Pooled query object with zero arguments; it must be released after use, which the finally
    // block at the end does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before the loop; a missing column throws
      // IllegalArgumentException here instead of silently reading the wrong field in every row.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfLastModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "last_modified_date");
      final int _cursorIndexOfManagedByServer = CursorUtil.getColumnIndexOrThrow(_cursor, "managed_by_server");
      final int _cursorIndexOfTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "target");
      final int _cursorIndexOfTargetIds = CursorUtil.getColumnIndexOrThrow(_cursor, "target_ids");
      final int _cursorIndexOfTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "template_id");
      final int _cursorIndexOfScheduleDays = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_days");
      final int _cursorIndexOfScheduleType = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_type");
      final int _cursorIndexOfScheduleAtHH = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_at_hh");
      final int _cursorIndexOfScheduleAtMI = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_at_mi");
      final int _cursorIndexOfScheduleBetweenStartHH = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_between_start_hh");
      final int _cursorIndexOfScheduleBetweenStartMI = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_between_start_mi");
      final int _cursorIndexOfScheduleBetweenEndHH = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_between_end_hh");
      final int _cursorIndexOfScheduleBetweenEndMI = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_between_end_mi");
      final int _cursorIndexOfNotifyMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "notify_message");
      final int _cursorIndexOfNotifyFrequencyInSec = CursorUtil.getColumnIndexOrThrow(_cursor, "notify_frequency_in_sec");
      final int _cursorIndexOfNotifyTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "notify_types");
      final int _cursorIndexOfNotifyIconId = CursorUtil.getColumnIndexOrThrow(_cursor, "notify_icon_id");
      final int _cursorIndexOfSwitchSceneId = CursorUtil.getColumnIndexOrThrow(_cursor, "switch_scene_id");
      final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "location_id");
      // Capacity is preset to the row count, so the list never has to grow while it is filled.
      final List<Rule> _result = new ArrayList<Rule>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Rule _item;
        final String _tmpId;
        // Every column is checked for NULL first; for string columns getString would return null
        // anyway, but for integer columns the check is what keeps an unset value null.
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
        final String _tmpLastModifiedDate;
        if (_cursor.isNull(_cursorIndexOfLastModifiedDate)) {
          _tmpLastModifiedDate = null;
        } else {
          _tmpLastModifiedDate = _cursor.getString(_cursorIndexOfLastModifiedDate);
        }
        // Reverse of the bind step for managed_by_server: any non-zero integer reads as true, so 1
        // or 2 both give true, 0 gives false and NULL gives null.
        final Boolean _tmpManagedByServer;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfManagedByServer)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfManagedByServer);
        }
        if (_tmp == null) {
          _tmpManagedByServer = null;
        } else {
          _tmpManagedByServer = _tmp != 0;
        }
        final RuleTarget _tmpTarget;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfTarget)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfTarget);
        }
        // The converter receives the raw text, possibly null, and alone decides the RuleTarget
        // that ends up on the Rule; this code does not check its result.
        _tmpTarget = __ruleTargetConverter.toRuleTarget(_tmp_1);
        final List<String> _tmpTargetIds;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfTargetIds)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfTargetIds);
        }
        _tmpTargetIds = __listConverter.toList(_tmp_2);
        final String _tmpTemplateId;
        if (_cursor.isNull(_cursorIndexOfTemplateId)) {
          _tmpTemplateId = null;
        } else {
          _tmpTemplateId = _cursor.getString(_cursorIndexOfTemplateId);
        }
        final List<WeekDay> _tmpScheduleDays;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfScheduleDays)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfScheduleDays);
        }
        _tmpScheduleDays = __weekDayListConverter.toWeekDayList(_tmp_3);
        final RuleTimeConditionType _tmpScheduleType;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfScheduleType)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfScheduleType);
        }
        _tmpScheduleType = __ruleTimeConditionTypeConverter.toTemperatureUnit(_tmp_4);
        final Integer _tmpScheduleAtHH;
        // This check matters for integer columns: getInt on a NULL value returns 0, so without it
        // an unset hour would come back as 0 rather than null.
        if (_cursor.isNull(_cursorIndexOfScheduleAtHH)) {
          _tmpScheduleAtHH = null;
        } else {
          _tmpScheduleAtHH = _cursor.getInt(_cursorIndexOfScheduleAtHH);
        }
        final Integer _tmpScheduleAtMI;
        if (_cursor.isNull(_cursorIndexOfScheduleAtMI)) {
          _tmpScheduleAtMI = null;
        } else {
          _tmpScheduleAtMI = _cursor.getInt(_cursorIndexOfScheduleAtMI);
        }
        final Integer _tmpScheduleBetweenStartHH;
        if (_cursor.isNull(_cursorIndexOfScheduleBetweenStartHH)) {
          _tmpScheduleBetweenStartHH = null;
        } else {
          _tmpScheduleBetweenStartHH = _cursor.getInt(_cursorIndexOfScheduleBetweenStartHH);
        }
        final Integer _tmpScheduleBetweenStartMI;
        if (_cursor.isNull(_cursorIndexOfScheduleBetweenStartMI)) {
          _tmpScheduleBetweenStartMI = null;
        } else {
          _tmpScheduleBetweenStartMI = _cursor.getInt(_cursorIndexOfScheduleBetweenStartMI);
        }
        final Integer _tmpScheduleBetweenEndHH;
        if (_cursor.isNull(_cursorIndexOfScheduleBetweenEndHH)) {
          _tmpScheduleBetweenEndHH = null;
        } else {
          _tmpScheduleBetweenEndHH = _cursor.getInt(_cursorIndexOfScheduleBetweenEndHH);
        }
        final Integer _tmpScheduleBetweenEndMI;
        if (_cursor.isNull(_cursorIndexOfScheduleBetweenEndMI)) {
          _tmpScheduleBetweenEndMI = null;
        } else {
          _tmpScheduleBetweenEndMI = _cursor.getInt(_cursorIndexOfScheduleBetweenEndMI);
        }
        final String _tmpNotifyMessage;
        if (_cursor.isNull(_cursorIndexOfNotifyMessage)) {
          _tmpNotifyMessage = null;
        } else {
          _tmpNotifyMessage = _cursor.getString(_cursorIndexOfNotifyMessage);
        }
        final Integer _tmpNotifyFrequencyInSec;
        if (_cursor.isNull(_cursorIndexOfNotifyFrequencyInSec)) {
          _tmpNotifyFrequencyInSec = null;
        } else {
          _tmpNotifyFrequencyInSec = _cursor.getInt(_cursorIndexOfNotifyFrequencyInSec);
        }
        final List<NotificationType> _tmpNotifyTypes;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfNotifyTypes)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfNotifyTypes);
        }
        _tmpNotifyTypes = __notificationTypeListConverter.toNotificationList(_tmp_5);
        final Integer _tmpNotifyIconId;
        if (_cursor.isNull(_cursorIndexOfNotifyIconId)) {
          _tmpNotifyIconId = null;
        } else {
          _tmpNotifyIconId = _cursor.getInt(_cursorIndexOfNotifyIconId);
        }
        final String _tmpSwitchSceneId;
        if (_cursor.isNull(_cursorIndexOfSwitchSceneId)) {
          _tmpSwitchSceneId = null;
        } else {
          _tmpSwitchSceneId = _cursor.getString(_cursorIndexOfSwitchSceneId);
        }
        final String _tmpLocationId;
        if (_cursor.isNull(_cursorIndexOfLocationId)) {
          _tmpLocationId = null;
        } else {
          _tmpLocationId = _cursor.getString(_cursorIndexOfLocationId);
        }
        // Rule is built through its 21-argument constructor, in the same column order as the
        // insert statement, so the argument order here must follow any change there.
        _item = new Rule(_tmpId,_tmpName,_tmpLastModifiedDate,_tmpManagedByServer,_tmpTarget,_tmpTargetIds,_tmpTemplateId,_tmpScheduleDays,_tmpScheduleType,_tmpScheduleAtHH,_tmpScheduleAtMI,_tmpScheduleBetweenStartHH,_tmpScheduleBetweenStartMI,_tmpScheduleBetweenEndHH,_tmpScheduleBetweenEndMI,_tmpNotifyMessage,_tmpNotifyFrequencyInSec,_tmpNotifyTypes,_tmpNotifyIconId,_tmpSwitchSceneId,_tmpLocationId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Both the cursor close and the statement release run even if a converter throws mid-row, so
      // neither the cursor nor the pooled query is left open.
      _cursor.close();
      _statement.release();
    }
  }

  // Lightweight listing of just id and last_modified_date for every Rule, with no converters
  // involved; each pair becomes a SyncableData.
  @Override
  public List<SyncableData> getSyncableData() {
    final String _sql = "SELECT id, last_modified_date from Rule";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<SyncableData> _result = new ArrayList<SyncableData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SyncableData _item;
        final String _tmpId;
        // Columns are read by position: 0 is id and 1 is last_modified_date, matching the SELECT
        // list, so reordering that list would swap the two fields.
        if (_cursor.isNull(0)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(0);
        }
        final String _tmpLastModifiedDate;
        if (_cursor.isNull(1)) {
          _tmpLastModifiedDate = null;
        } else {
          _tmpLastModifiedDate = _cursor.getString(1);
        }
        _item = new SyncableData(_tmpId,_tmpLastModifiedDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Emits the rule with the given id together with its template variables matched by rule_id, its
  // commands with their parameters, and its template with that template's own variables; it emits
  // again whenever any of the five listed tables changes.
  @Override
  public Flowable<RuleAndCommandAndParameters> getFullInfo(final String ruleId) {
    final String _sql = "SELECT * from Rule Where id = ?";
    // Acquired once per call to getFullInfo and reused by every re-run of the callable below; it
    // is released only in finalize, not after each query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null ruleId binds NULL, which matches no row, so the callable's result is null.
    if (ruleId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ruleId);
    }
    // true makes the library run the callable on its transaction executor; the table list must
    // name every table the callable reads, or a change there would not trigger a new emission.
    return RxRoom.createFlowable(__db, true, new String[]{"RuleTemplateVariable","CommandParameter","Command","RuleTemplate","Rule"}, new Callable<RuleAndCommandAndParameters>() {
      @Override
      public RuleAndCommandAndParameters call() throws Exception {
        // The transaction makes the main query and every relation query below read one consistent
        // state; without it a write between them could pair a rule with commands or variables from
        // a different moment.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfLastModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "last_modified_date");
            final int _cursorIndexOfManagedByServer = CursorUtil.getColumnIndexOrThrow(_cursor, "managed_by_server");
            final int _cursorIndexOfTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "target");
            final int _cursorIndexOfTargetIds = CursorUtil.getColumnIndexOrThrow(_cursor, "target_ids");
            final int _cursorIndexOfTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "template_id");
            final int _cursorIndexOfScheduleDays = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_days");
            final int _cursorIndexOfScheduleType = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_type");
            final int _cursorIndexOfScheduleAtHH = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_at_hh");
            final int _cursorIndexOfScheduleAtMI = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_at_mi");
            final int _cursorIndexOfScheduleBetweenStartHH = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_between_start_hh");
            final int _cursorIndexOfScheduleBetweenStartMI = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_between_start_mi");
            final int _cursorIndexOfScheduleBetweenEndHH = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_between_end_hh");
            final int _cursorIndexOfScheduleBetweenEndMI = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_between_end_mi");
            final int _cursorIndexOfNotifyMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "notify_message");
            final int _cursorIndexOfNotifyFrequencyInSec = CursorUtil.getColumnIndexOrThrow(_cursor, "notify_frequency_in_sec");
            final int _cursorIndexOfNotifyTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "notify_types");
            final int _cursorIndexOfNotifyIconId = CursorUtil.getColumnIndexOrThrow(_cursor, "notify_icon_id");
            final int _cursorIndexOfSwitchSceneId = CursorUtil.getColumnIndexOrThrow(_cursor, "switch_scene_id");
            final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "location_id");
            // Three key maps for the relation fetchers: rule id to template-variable list, rule id
            // to command list, and template id to a placeholder the template fetcher later
            // replaces.
            final ArrayMap<String, ArrayList<RuleTemplateVariable>> _collectionTemplateVariables = new ArrayMap<String, ArrayList<RuleTemplateVariable>>();
            final ArrayMap<String, ArrayList<CommandAndParameters>> _collectionCommandWithParameters = new ArrayMap<String, ArrayList<CommandAndParameters>>();
            final ArrayMap<String, RuleTemplateWithVariables> _collectionTemplate = new ArrayMap<String, RuleTemplateWithVariables>();
            // First pass only collects keys; each rule id gets an empty list even if it will have
            // no children, so every lookup in the build step finds a list.
            while (_cursor.moveToNext()) {
              final String _tmpKey;
              _tmpKey = _cursor.getString(_cursorIndexOfId);
              ArrayList<RuleTemplateVariable> _tmpTemplateVariablesCollection = _collectionTemplateVariables.get(_tmpKey);
              if (_tmpTemplateVariablesCollection == null) {
                _tmpTemplateVariablesCollection = new ArrayList<RuleTemplateVariable>();
                _collectionTemplateVariables.put(_tmpKey, _tmpTemplateVariablesCollection);
              }
              final String _tmpKey_1;
              _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
              ArrayList<CommandAndParameters> _tmpCommandWithParametersCollection = _collectionCommandWithParameters.get(_tmpKey_1);
              if (_tmpCommandWithParametersCollection == null) {
                _tmpCommandWithParametersCollection = new ArrayList<CommandAndParameters>();
                _collectionCommandWithParameters.put(_tmpKey_1, _tmpCommandWithParametersCollection);
              }
              // A rule without a template adds no key, so no RuleTemplate query is issued for it;
              // the null value is the placeholder the template fetcher overwrites.
              if (!_cursor.isNull(_cursorIndexOfTemplateId)) {
                final String _tmpKey_2;
                _tmpKey_2 = _cursor.getString(_cursorIndexOfTemplateId);
                _collectionTemplate.put(_tmpKey_2, null);
              }
            }
            // Rewinds to before the first row so the cursor can be read again after the key pass.
            _cursor.moveToPosition(-1);
            // Each fetcher fills only its own map with its own queries, so the order of these
            // three calls does not affect the result.
            __fetchRelationshipRuleTemplateVariableAscomDsrCloudDbEntityRuleTemplateVariable(_collectionTemplateVariables);
            __fetchRelationshipCommandAscomDsrCloudDbRelationCommandAndParameters(_collectionCommandWithParameters);
            __fetchRelationshipRuleTemplateAscomDsrCloudDbRelationRuleTemplateWithVariables(_collectionTemplate);
            final RuleAndCommandAndParameters _result;
            // Only the first row is turned into the result; if no row matched the id, the callable
            // returns null.
            if(_cursor.moveToFirst()) {
              final ArrayList<RuleTemplateVariable> _tmpTemplateVariablesCollection_1;
              final String _tmpKey_3;
              _tmpKey_3 = _cursor.getString(_cursorIndexOfId);
              _tmpTemplateVariablesCollection_1 = _collectionTemplateVariables.get(_tmpKey_3);
              final ArrayList<RuleTemplateVariable> _tmpTemplateVariablesCollection_2;
              // If the key is missing a fresh empty list is used, so the result never carries a
              // null variable or command list.
              if (_tmpTemplateVariablesCollection_1 == null) {
                _tmpTemplateVariablesCollection_2 = new ArrayList<RuleTemplateVariable>();
              } else {
                _tmpTemplateVariablesCollection_2 = _tmpTemplateVariablesCollection_1;
              }
              final ArrayList<CommandAndParameters> _tmpCommandWithParametersCollection_1;
              final String _tmpKey_4;
              _tmpKey_4 = _cursor.getString(_cursorIndexOfId);
              _tmpCommandWithParametersCollection_1 = _collectionCommandWithParameters.get(_tmpKey_4);
              final ArrayList<CommandAndParameters> _tmpCommandWithParametersCollection_2;
              if (_tmpCommandWithParametersCollection_1 == null) {
                _tmpCommandWithParametersCollection_2 = new ArrayList<CommandAndParameters>();
              } else {
                _tmpCommandWithParametersCollection_2 = _tmpCommandWithParametersCollection_1;
              }
              final RuleTemplateWithVariables _tmpTemplateCollection;
              // A rule with a NULL template_id gets a null template; one whose template id has no
              // RuleTemplate row also gets null, because its placeholder was never replaced.
              if (!(_cursor.isNull(_cursorIndexOfTemplateId))) {
                final String _tmpKey_5;
                _tmpKey_5 = _cursor.getString(_cursorIndexOfTemplateId);
                _tmpTemplateCollection = _collectionTemplate.get(_tmpKey_5);
              } else {
                _tmpTemplateCollection = null;
              }
              // Unlike Rule, this relation object is built empty and filled through one setter per
              // column.
              _result = new RuleAndCommandAndParameters();
              final String _tmpId;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getString(_cursorIndexOfId);
              }
              _result.setId(_tmpId);
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              _result.setName(_tmpName);
              final String _tmpLastModifiedDate;
              if (_cursor.isNull(_cursorIndexOfLastModifiedDate)) {
                _tmpLastModifiedDate = null;
              } else {
                _tmpLastModifiedDate = _cursor.getString(_cursorIndexOfLastModifiedDate);
              }
              _result.setLastModifiedDate(_tmpLastModifiedDate);
              final Boolean _tmpManagedByServer;
              final Integer _tmp;
              if (_cursor.isNull(_cursorIndexOfManagedByServer)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getInt(_cursorIndexOfManagedByServer);
              }
              if (_tmp == null) {
                _tmpManagedByServer = null;
              } else {
                _tmpManagedByServer = _tmp != 0;
              }
              _result.setManagedByServer(_tmpManagedByServer);
              final RuleTarget _tmpTarget;
              final String _tmp_1;
              if (_cursor.isNull(_cursorIndexOfTarget)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getString(_cursorIndexOfTarget);
              }
              _tmpTarget = __ruleTargetConverter.toRuleTarget(_tmp_1);
              _result.setTarget(_tmpTarget);
              final List<String> _tmpTargetIds;
              final String _tmp_2;
              if (_cursor.isNull(_cursorIndexOfTargetIds)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getString(_cursorIndexOfTargetIds);
              }
              _tmpTargetIds = __listConverter.toList(_tmp_2);
              _result.setTargetIds(_tmpTargetIds);
              final String _tmpTemplateId;
              if (_cursor.isNull(_cursorIndexOfTemplateId)) {
                _tmpTemplateId = null;
              } else {
                _tmpTemplateId = _cursor.getString(_cursorIndexOfTemplateId);
              }
              _result.setTemplateId(_tmpTemplateId);
              final List<WeekDay> _tmpScheduleDays;
              final String _tmp_3;
              if (_cursor.isNull(_cursorIndexOfScheduleDays)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getString(_cursorIndexOfScheduleDays);
              }
              _tmpScheduleDays = __weekDayListConverter.toWeekDayList(_tmp_3);
              _result.setScheduleDays(_tmpScheduleDays);
              final RuleTimeConditionType _tmpScheduleType;
              final String _tmp_4;
              if (_cursor.isNull(_cursorIndexOfScheduleType)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getString(_cursorIndexOfScheduleType);
              }
              _tmpScheduleType = __ruleTimeConditionTypeConverter.toTemperatureUnit(_tmp_4);
              _result.setScheduleType(_tmpScheduleType);
              final Integer _tmpScheduleAtHH;
              if (_cursor.isNull(_cursorIndexOfScheduleAtHH)) {
                _tmpScheduleAtHH = null;
              } else {
                _tmpScheduleAtHH = _cursor.getInt(_cursorIndexOfScheduleAtHH);
              }
              _result.setScheduleAtHH(_tmpScheduleAtHH);
              final Integer _tmpScheduleAtMI;
              if (_cursor.isNull(_cursorIndexOfScheduleAtMI)) {
                _tmpScheduleAtMI = null;
              } else {
                _tmpScheduleAtMI = _cursor.getInt(_cursorIndexOfScheduleAtMI);
              }
              _result.setScheduleAtMI(_tmpScheduleAtMI);
              final Integer _tmpScheduleBetweenStartHH;
              if (_cursor.isNull(_cursorIndexOfScheduleBetweenStartHH)) {
                _tmpScheduleBetweenStartHH = null;
              } else {
                _tmpScheduleBetweenStartHH = _cursor.getInt(_cursorIndexOfScheduleBetweenStartHH);
              }
              _result.setScheduleBetweenStartHH(_tmpScheduleBetweenStartHH);
              final Integer _tmpScheduleBetweenStartMI;
              if (_cursor.isNull(_cursorIndexOfScheduleBetweenStartMI)) {
                _tmpScheduleBetweenStartMI = null;
              } else {
                _tmpScheduleBetweenStartMI = _cursor.getInt(_cursorIndexOfScheduleBetweenStartMI);
              }
              _result.setScheduleBetweenStartMI(_tmpScheduleBetweenStartMI);
              final Integer _tmpScheduleBetweenEndHH;
              if (_cursor.isNull(_cursorIndexOfScheduleBetweenEndHH)) {
                _tmpScheduleBetweenEndHH = null;
              } else {
                _tmpScheduleBetweenEndHH = _cursor.getInt(_cursorIndexOfScheduleBetweenEndHH);
              }
              _result.setScheduleBetweenEndHH(_tmpScheduleBetweenEndHH);
              final Integer _tmpScheduleBetweenEndMI;
              if (_cursor.isNull(_cursorIndexOfScheduleBetweenEndMI)) {
                _tmpScheduleBetweenEndMI = null;
              } else {
                _tmpScheduleBetweenEndMI = _cursor.getInt(_cursorIndexOfScheduleBetweenEndMI);
              }
              _result.setScheduleBetweenEndMI(_tmpScheduleBetweenEndMI);
              final String _tmpNotifyMessage;
              if (_cursor.isNull(_cursorIndexOfNotifyMessage)) {
                _tmpNotifyMessage = null;
              } else {
                _tmpNotifyMessage = _cursor.getString(_cursorIndexOfNotifyMessage);
              }
              _result.setNotifyMessage(_tmpNotifyMessage);
              final Integer _tmpNotifyFrequencyInSec;
              if (_cursor.isNull(_cursorIndexOfNotifyFrequencyInSec)) {
                _tmpNotifyFrequencyInSec = null;
              } else {
                _tmpNotifyFrequencyInSec = _cursor.getInt(_cursorIndexOfNotifyFrequencyInSec);
              }
              _result.setNotifyFrequencyInSec(_tmpNotifyFrequencyInSec);
              final List<NotificationType> _tmpNotifyTypes;
              final String _tmp_5;
              if (_cursor.isNull(_cursorIndexOfNotifyTypes)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = _cursor.getString(_cursorIndexOfNotifyTypes);
              }
              _tmpNotifyTypes = __notificationTypeListConverter.toNotificationList(_tmp_5);
              _result.setNotifyTypes(_tmpNotifyTypes);
              final Integer _tmpNotifyIconId;
              if (_cursor.isNull(_cursorIndexOfNotifyIconId)) {
                _tmpNotifyIconId = null;
              } else {
                _tmpNotifyIconId = _cursor.getInt(_cursorIndexOfNotifyIconId);
              }
              _result.setNotifyIconId(_tmpNotifyIconId);
              final String _tmpSwitchSceneId;
              if (_cursor.isNull(_cursorIndexOfSwitchSceneId)) {
                _tmpSwitchSceneId = null;
              } else {
                _tmpSwitchSceneId = _cursor.getString(_cursorIndexOfSwitchSceneId);
              }
              _result.setSwitchSceneId(_tmpSwitchSceneId);
              final String _tmpLocationId;
              if (_cursor.isNull(_cursorIndexOfLocationId)) {
                _tmpLocationId = null;
              } else {
                _tmpLocationId = _cursor.getString(_cursorIndexOfLocationId);
              }
              _result.setLocationId(_tmpLocationId);
              // The related collections are attached last, after all scalar columns have been
              // copied from the cursor.
              _result.setTemplateVariables(_tmpTemplateVariablesCollection_2);
              _result.setCommandWithParameters(_tmpCommandWithParametersCollection_2);
              _result.setTemplate(_tmpTemplateCollection);
            } else {
              _result = null;
            }
            // Marked successful only after the whole object is built; this transaction writes
            // nothing, so ending it only closes the read.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // The pooled statement is handed back only when the callable is garbage-collected, because
      // the Flowable may re-run the same bound query at any time until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Rules linked to the scene through SceneRule, each with its template and that template's
  // variables; SceneRule is among the observed tables, so linking or unlinking a rule produces a
  // new list.
  @Override
  public Flowable<List<RuleAndTemplate>> getByScene(final String sceneId) {
    // Rules whose name is NULL are filtered out; since this is an inner join, a rule linked to the
    // scene by two SceneRule rows would appear twice in the list.
    final String _sql = "SELECT * FROM Rule INNER JOIN SceneRule ON Rule.id = SceneRule.rule_id WHERE scene_id = ? AND Rule.name NOT NULL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (sceneId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sceneId);
    }
    // The table list has four entries here; Command and CommandParameter are absent because this
    // query does not load commands.
    return RxRoom.createFlowable(__db, true, new String[]{"RuleTemplateVariable","RuleTemplate","Rule","SceneRule"}, new Callable<List<RuleAndTemplate>>() {
      @Override
      public List<RuleAndTemplate> call() throws Exception {
        // One transaction covers the join and the template queries, so templates are read from the
        // same state as the rules.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfLastModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "last_modified_date");
            final int _cursorIndexOfManagedByServer = CursorUtil.getColumnIndexOrThrow(_cursor, "managed_by_server");
            final int _cursorIndexOfTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "target");
            final int _cursorIndexOfTargetIds = CursorUtil.getColumnIndexOrThrow(_cursor, "target_ids");
            final int _cursorIndexOfTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "template_id");
            final int _cursorIndexOfScheduleDays = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_days");
            final int _cursorIndexOfScheduleType = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_type");
            final int _cursorIndexOfScheduleAtHH = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_at_hh");
            final int _cursorIndexOfScheduleAtMI = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_at_mi");
            final int _cursorIndexOfScheduleBetweenStartHH = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_between_start_hh");
            final int _cursorIndexOfScheduleBetweenStartMI = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_between_start_mi");
            final int _cursorIndexOfScheduleBetweenEndHH = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_between_end_hh");
            final int _cursorIndexOfScheduleBetweenEndMI = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_between_end_mi");
            final int _cursorIndexOfNotifyMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "notify_message");
            final int _cursorIndexOfNotifyFrequencyInSec = CursorUtil.getColumnIndexOrThrow(_cursor, "notify_frequency_in_sec");
            final int _cursorIndexOfNotifyTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "notify_types");
            final int _cursorIndexOfNotifyIconId = CursorUtil.getColumnIndexOrThrow(_cursor, "notify_icon_id");
            final int _cursorIndexOfSwitchSceneId = CursorUtil.getColumnIndexOrThrow(_cursor, "switch_scene_id");
            final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "location_id");
            // Only template ids are gathered here; unlike getFullInfo, this query loads neither
            // commands nor rule-level variables.
            final ArrayMap<String, RuleTemplateWithVariables> _collectionTemplate = new ArrayMap<String, RuleTemplateWithVariables>();
            while (_cursor.moveToNext()) {
              if (!_cursor.isNull(_cursorIndexOfTemplateId)) {
                final String _tmpKey;
                _tmpKey = _cursor.getString(_cursorIndexOfTemplateId);
                _collectionTemplate.put(_tmpKey, null);
              }
            }
            // Rewinds after the key pass so the second loop visits every row again from the top.
            _cursor.moveToPosition(-1);
            // Loads the templates and their variables before the build loop, which only looks them
            // up by template id.
            __fetchRelationshipRuleTemplateAscomDsrCloudDbRelationRuleTemplateWithVariables(_collectionTemplate);
            // Sized to the row count, which includes join duplicates; each row yields one
            // RuleAndTemplate.
            final List<RuleAndTemplate> _result = new ArrayList<RuleAndTemplate>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final RuleAndTemplate _item;
              final String _tmpId;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getString(_cursorIndexOfId);
              }
              // Several rules sharing a template id receive the same RuleTemplateWithVariables
              // instance from the map, so changing it through one rule changes it for the others.
              final RuleTemplateWithVariables _tmpTemplateCollection;
              if (!(_cursor.isNull(_cursorIndexOfTemplateId))) {
                final String _tmpKey_1;
                _tmpKey_1 = _cursor.getString(_cursorIndexOfTemplateId);
                _tmpTemplateCollection = _collectionTemplate.get(_tmpKey_1);
              } else {
                _tmpTemplateCollection = null;
              }
              // RuleAndTemplate takes the id in its constructor and every other column through
              // setters.
              _item = new RuleAndTemplate(_tmpId);
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              _item.setName(_tmpName);
              final String _tmpLastModifiedDate;
              if (_cursor.isNull(_cursorIndexOfLastModifiedDate)) {
                _tmpLastModifiedDate = null;
              } else {
                _tmpLastModifiedDate = _cursor.getString(_cursorIndexOfLastModifiedDate);
              }
              _item.setLastModifiedDate(_tmpLastModifiedDate);
              final Boolean _tmpManagedByServer;
              final Integer _tmp;
              // Same integer-to-Boolean rule as elsewhere: non-zero is true, 0 is false, NULL
              // stays null.
              if (_cursor.isNull(_cursorIndexOfManagedByServer)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getInt(_cursorIndexOfManagedByServer);
              }
              if (_tmp == null) {
                _tmpManagedByServer = null;
              } else {
                _tmpManagedByServer = _tmp != 0;
              }
              _item.setManagedByServer(_tmpManagedByServer);
              final RuleTarget _tmpTarget;
              final String _tmp_1;
              if (_cursor.isNull(_cursorIndexOfTarget)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getString(_cursorIndexOfTarget);
              }
              _tmpTarget = __ruleTargetConverter.toRuleTarget(_tmp_1);
              _item.setTarget(_tmpTarget);
              final List<String> _tmpTargetIds;
              final String _tmp_2;
              if (_cursor.isNull(_cursorIndexOfTargetIds)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getString(_cursorIndexOfTargetIds);
              }
              _tmpTargetIds = __listConverter.toList(_tmp_2);
              _item.setTargetIds(_tmpTargetIds);
              final String _tmpTemplateId;
              if (_cursor.isNull(_cursorIndexOfTemplateId)) {
                _tmpTemplateId = null;
              } else {
                _tmpTemplateId = _cursor.getString(_cursorIndexOfTemplateId);
              }
              _item.setTemplateId(_tmpTemplateId);
              final List<WeekDay> _tmpScheduleDays;
              final String _tmp_3;
              if (_cursor.isNull(_cursorIndexOfScheduleDays)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getString(_cursorIndexOfScheduleDays);
              }
              _tmpScheduleDays = __weekDayListConverter.toWeekDayList(_tmp_3);
              _item.setScheduleDays(_tmpScheduleDays);
              final RuleTimeConditionType _tmpScheduleType;
              final String _tmp_4;
              if (_cursor.isNull(_cursorIndexOfScheduleType)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getString(_cursorIndexOfScheduleType);
              }
              _tmpScheduleType = __ruleTimeConditionTypeConverter.toTemperatureUnit(_tmp_4);
              _item.setScheduleType(_tmpScheduleType);
              final Integer _tmpScheduleAtHH;
              if (_cursor.isNull(_cursorIndexOfScheduleAtHH)) {
                _tmpScheduleAtHH = null;
              } else {
                _tmpScheduleAtHH = _cursor.getInt(_cursorIndexOfScheduleAtHH);
              }
              _item.setScheduleAtHH(_tmpScheduleAtHH);
              final Integer _tmpScheduleAtMI;
              if (_cursor.isNull(_cursorIndexOfScheduleAtMI)) {
                _tmpScheduleAtMI = null;
              } else {
                _tmpScheduleAtMI = _cursor.getInt(_cursorIndexOfScheduleAtMI);
              }
              _item.setScheduleAtMI(_tmpScheduleAtMI);
              final Integer _tmpScheduleBetweenStartHH;
              if (_cursor.isNull(_cursorIndexOfScheduleBetweenStartHH)) {
                _tmpScheduleBetweenStartHH = null;
              } else {
                _tmpScheduleBetweenStartHH = _cursor.getInt(_cursorIndexOfScheduleBetweenStartHH);
              }
              _item.setScheduleBetweenStartHH(_tmpScheduleBetweenStartHH);
              final Integer _tmpScheduleBetweenStartMI;
              if (_cursor.isNull(_cursorIndexOfScheduleBetweenStartMI)) {
                _tmpScheduleBetweenStartMI = null;
              } else {
                _tmpScheduleBetweenStartMI = _cursor.getInt(_cursorIndexOfScheduleBetweenStartMI);
              }
              _item.setScheduleBetweenStartMI(_tmpScheduleBetweenStartMI);
              final Integer _tmpScheduleBetweenEndHH;
              if (_cursor.isNull(_cursorIndexOfScheduleBetweenEndHH)) {
                _tmpScheduleBetweenEndHH = null;
              } else {
                _tmpScheduleBetweenEndHH = _cursor.getInt(_cursorIndexOfScheduleBetweenEndHH);
              }
              _item.setScheduleBetweenEndHH(_tmpScheduleBetweenEndHH);
              final Integer _tmpScheduleBetweenEndMI;
              if (_cursor.isNull(_cursorIndexOfScheduleBetweenEndMI)) {
                _tmpScheduleBetweenEndMI = null;
              } else {
                _tmpScheduleBetweenEndMI = _cursor.getInt(_cursorIndexOfScheduleBetweenEndMI);
              }
              _item.setScheduleBetweenEndMI(_tmpScheduleBetweenEndMI);
              final String _tmpNotifyMessage;
              if (_cursor.isNull(_cursorIndexOfNotifyMessage)) {
                _tmpNotifyMessage = null;
              } else {
                _tmpNotifyMessage = _cursor.getString(_cursorIndexOfNotifyMessage);
              }
              _item.setNotifyMessage(_tmpNotifyMessage);
              final Integer _tmpNotifyFrequencyInSec;
              if (_cursor.isNull(_cursorIndexOfNotifyFrequencyInSec)) {
                _tmpNotifyFrequencyInSec = null;
              } else {
                _tmpNotifyFrequencyInSec = _cursor.getInt(_cursorIndexOfNotifyFrequencyInSec);
              }
              _item.setNotifyFrequencyInSec(_tmpNotifyFrequencyInSec);
              final List<NotificationType> _tmpNotifyTypes;
              final String _tmp_5;
              if (_cursor.isNull(_cursorIndexOfNotifyTypes)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = _cursor.getString(_cursorIndexOfNotifyTypes);
              }
              _tmpNotifyTypes = __notificationTypeListConverter.toNotificationList(_tmp_5);
              _item.setNotifyTypes(_tmpNotifyTypes);
              final Integer _tmpNotifyIconId;
              if (_cursor.isNull(_cursorIndexOfNotifyIconId)) {
                _tmpNotifyIconId = null;
              } else {
                _tmpNotifyIconId = _cursor.getInt(_cursorIndexOfNotifyIconId);
              }
              _item.setNotifyIconId(_tmpNotifyIconId);
              final String _tmpSwitchSceneId;
              if (_cursor.isNull(_cursorIndexOfSwitchSceneId)) {
                _tmpSwitchSceneId = null;
              } else {
                _tmpSwitchSceneId = _cursor.getString(_cursorIndexOfSwitchSceneId);
              }
              _item.setSwitchSceneId(_tmpSwitchSceneId);
              final String _tmpLocationId;
              if (_cursor.isNull(_cursorIndexOfLocationId)) {
                _tmpLocationId = null;
              } else {
                _tmpLocationId = _cursor.getString(_cursorIndexOfLocationId);
              }
              _item.setLocationId(_tmpLocationId);
              _item.setTemplate(_tmpTemplateCollection);
              _result.add(_item);
            }
            // Marking success ends the read cleanly; no write happened inside this transaction.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // Releases the pooled statement once the callable is collected, after which the Flowable can
      // no longer re-run it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Rules whose location_id equals the argument, each with its template; a null argument matches
  // nothing, because location_id = NULL is never true.
  @Override
  public Flowable<List<RuleAndTemplate>> getByLocation(final String locationId) {
    final String _sql = "SELECT * FROM Rule WHERE location_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (locationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, locationId);
    }
    // Observes only RuleTemplateVariable, RuleTemplate and Rule, the three tables this callable
    // reads.
    return RxRoom.createFlowable(__db, true, new String[]{"RuleTemplateVariable","RuleTemplate","Rule"}, new Callable<List<RuleAndTemplate>>() {
      @Override
      public List<RuleAndTemplate> call() throws Exception {
        // The transaction keeps the rule rows and the template rows from the same state of the
        // database.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfLastModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "last_modified_date");
            final int _cursorIndexOfManagedByServer = CursorUtil.getColumnIndexOrThrow(_cursor, "managed_by_server");
            final int _cursorIndexOfTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "target");
            final int _cursorIndexOfTargetIds = CursorUtil.getColumnIndexOrThrow(_cursor, "target_ids");
            final int _cursorIndexOfTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "template_id");
            final int _cursorIndexOfScheduleDays = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_days");
            final int _cursorIndexOfScheduleType = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_type");
            final int _cursorIndexOfScheduleAtHH = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_at_hh");
            final int _cursorIndexOfScheduleAtMI = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_at_mi");
            final int _cursorIndexOfScheduleBetweenStartHH = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_between_start_hh");
            final int _cursorIndexOfScheduleBetweenStartMI = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_between_start_mi");
            final int _cursorIndexOfScheduleBetweenEndHH = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_between_end_hh");
            final int _cursorIndexOfScheduleBetweenEndMI = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_between_end_mi");
            final int _cursorIndexOfNotifyMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "notify_message");
            final int _cursorIndexOfNotifyFrequencyInSec = CursorUtil.getColumnIndexOrThrow(_cursor, "notify_frequency_in_sec");
            final int _cursorIndexOfNotifyTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "notify_types");
            final int _cursorIndexOfNotifyIconId = CursorUtil.getColumnIndexOrThrow(_cursor, "notify_icon_id");
            final int _cursorIndexOfSwitchSceneId = CursorUtil.getColumnIndexOrThrow(_cursor, "switch_scene_id");
            final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "location_id");
            // Placeholder map keyed by template id; duplicate template ids across rules collapse
            // into one key, so each template is queried once.
            final ArrayMap<String, RuleTemplateWithVariables> _collectionTemplate = new ArrayMap<String, RuleTemplateWithVariables>();
            while (_cursor.moveToNext()) {
              if (!_cursor.isNull(_cursorIndexOfTemplateId)) {
                final String _tmpKey;
                _tmpKey = _cursor.getString(_cursorIndexOfTemplateId);
                _collectionTemplate.put(_tmpKey, null);
              }
            }
            // Rewinds so the build loop sees every rule again after the key pass.
            _cursor.moveToPosition(-1);
            // Fills the placeholders with templates and their variables before any RuleAndTemplate
            // is built.
            __fetchRelationshipRuleTemplateAscomDsrCloudDbRelationRuleTemplateWithVariables(_collectionTemplate);
            final List<RuleAndTemplate> _result = new ArrayList<RuleAndTemplate>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final RuleAndTemplate _item;
              final String _tmpId;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getString(_cursorIndexOfId);
              }
              // A rule with no template id, or whose template row is missing, ends up with a null
              // template.
              final RuleTemplateWithVariables _tmpTemplateCollection;
              if (!(_cursor.isNull(_cursorIndexOfTemplateId))) {
                final String _tmpKey_1;
                _tmpKey_1 = _cursor.getString(_cursorIndexOfTemplateId);
                _tmpTemplateCollection = _collectionTemplate.get(_tmpKey_1);
              } else {
                _tmpTemplateCollection = null;
              }
              // The id goes into the constructor; the remaining columns follow through setters.
              _item = new RuleAndTemplate(_tmpId);
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              _item.setName(_tmpName);
              final String _tmpLastModifiedDate;
              if (_cursor.isNull(_cursorIndexOfLastModifiedDate)) {
                _tmpLastModifiedDate = null;
              } else {
                _tmpLastModifiedDate = _cursor.getString(_cursorIndexOfLastModifiedDate);
              }
              _item.setLastModifiedDate(_tmpLastModifiedDate);
              final Boolean _tmpManagedByServer;
              final Integer _tmp;
              if (_cursor.isNull(_cursorIndexOfManagedByServer)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getInt(_cursorIndexOfManagedByServer);
              }
              if (_tmp == null) {
                _tmpManagedByServer = null;
              } else {
                _tmpManagedByServer = _tmp != 0;
              }
              _item.setManagedByServer(_tmpManagedByServer);
              final RuleTarget _tmpTarget;
              final String _tmp_1;
              if (_cursor.isNull(_cursorIndexOfTarget)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getString(_cursorIndexOfTarget);
              }
              _tmpTarget = __ruleTargetConverter.toRuleTarget(_tmp_1);
              _item.setTarget(_tmpTarget);
              final List<String> _tmpTargetIds;
              final String _tmp_2;
              if (_cursor.isNull(_cursorIndexOfTargetIds)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getString(_cursorIndexOfTargetIds);
              }
              _tmpTargetIds = __listConverter.toList(_tmp_2);
              _item.setTargetIds(_tmpTargetIds);
              final String _tmpTemplateId;
              if (_cursor.isNull(_cursorIndexOfTemplateId)) {
                _tmpTemplateId = null;
              } else {
                _tmpTemplateId = _cursor.getString(_cursorIndexOfTemplateId);
              }
              _item.setTemplateId(_tmpTemplateId);
              final List<WeekDay> _tmpScheduleDays;
              final String _tmp_3;
              if (_cursor.isNull(_cursorIndexOfScheduleDays)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getString(_cursorIndexOfScheduleDays);
              }
              _tmpScheduleDays = __weekDayListConverter.toWeekDayList(_tmp_3);
              _item.setScheduleDays(_tmpScheduleDays);
              final RuleTimeConditionType _tmpScheduleType;
              final String _tmp_4;
              if (_cursor.isNull(_cursorIndexOfScheduleType)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getString(_cursorIndexOfScheduleType);
              }
              _tmpScheduleType = __ruleTimeConditionTypeConverter.toTemperatureUnit(_tmp_4);
              _item.setScheduleType(_tmpScheduleType);
              final Integer _tmpScheduleAtHH;
              if (_cursor.isNull(_cursorIndexOfScheduleAtHH)) {
                _tmpScheduleAtHH = null;
              } else {
                _tmpScheduleAtHH = _cursor.getInt(_cursorIndexOfScheduleAtHH);
              }
              _item.setScheduleAtHH(_tmpScheduleAtHH);
              final Integer _tmpScheduleAtMI;
              if (_cursor.isNull(_cursorIndexOfScheduleAtMI)) {
                _tmpScheduleAtMI = null;
              } else {
                _tmpScheduleAtMI = _cursor.getInt(_cursorIndexOfScheduleAtMI);
              }
              _item.setScheduleAtMI(_tmpScheduleAtMI);
              final Integer _tmpScheduleBetweenStartHH;
              if (_cursor.isNull(_cursorIndexOfScheduleBetweenStartHH)) {
                _tmpScheduleBetweenStartHH = null;
              } else {
                _tmpScheduleBetweenStartHH = _cursor.getInt(_cursorIndexOfScheduleBetweenStartHH);
              }
              _item.setScheduleBetweenStartHH(_tmpScheduleBetweenStartHH);
              final Integer _tmpScheduleBetweenStartMI;
              if (_cursor.isNull(_cursorIndexOfScheduleBetweenStartMI)) {
                _tmpScheduleBetweenStartMI = null;
              } else {
                _tmpScheduleBetweenStartMI = _cursor.getInt(_cursorIndexOfScheduleBetweenStartMI);
              }
              _item.setScheduleBetweenStartMI(_tmpScheduleBetweenStartMI);
              final Integer _tmpScheduleBetweenEndHH;
              if (_cursor.isNull(_cursorIndexOfScheduleBetweenEndHH)) {
                _tmpScheduleBetweenEndHH = null;
              } else {
                _tmpScheduleBetweenEndHH = _cursor.getInt(_cursorIndexOfScheduleBetweenEndHH);
              }
              _item.setScheduleBetweenEndHH(_tmpScheduleBetweenEndHH);
              final Integer _tmpScheduleBetweenEndMI;
              if (_cursor.isNull(_cursorIndexOfScheduleBetweenEndMI)) {
                _tmpScheduleBetweenEndMI = null;
              } else {
                _tmpScheduleBetweenEndMI = _cursor.getInt(_cursorIndexOfScheduleBetweenEndMI);
              }
              _item.setScheduleBetweenEndMI(_tmpScheduleBetweenEndMI);
              final String _tmpNotifyMessage;
              if (_cursor.isNull(_cursorIndexOfNotifyMessage)) {
                _tmpNotifyMessage = null;
              } else {
                _tmpNotifyMessage = _cursor.getString(_cursorIndexOfNotifyMessage);
              }
              _item.setNotifyMessage(_tmpNotifyMessage);
              final Integer _tmpNotifyFrequencyInSec;
              if (_cursor.isNull(_cursorIndexOfNotifyFrequencyInSec)) {
                _tmpNotifyFrequencyInSec = null;
              } else {
                _tmpNotifyFrequencyInSec = _cursor.getInt(_cursorIndexOfNotifyFrequencyInSec);
              }
              _item.setNotifyFrequencyInSec(_tmpNotifyFrequencyInSec);
              final List<NotificationType> _tmpNotifyTypes;
              final String _tmp_5;
              if (_cursor.isNull(_cursorIndexOfNotifyTypes)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = _cursor.getString(_cursorIndexOfNotifyTypes);
              }
              _tmpNotifyTypes = __notificationTypeListConverter.toNotificationList(_tmp_5);
              _item.setNotifyTypes(_tmpNotifyTypes);
              final Integer _tmpNotifyIconId;
              if (_cursor.isNull(_cursorIndexOfNotifyIconId)) {
                _tmpNotifyIconId = null;
              } else {
                _tmpNotifyIconId = _cursor.getInt(_cursorIndexOfNotifyIconId);
              }
              _item.setNotifyIconId(_tmpNotifyIconId);
              final String _tmpSwitchSceneId;
              if (_cursor.isNull(_cursorIndexOfSwitchSceneId)) {
                _tmpSwitchSceneId = null;
              } else {
                _tmpSwitchSceneId = _cursor.getString(_cursorIndexOfSwitchSceneId);
              }
              _item.setSwitchSceneId(_tmpSwitchSceneId);
              final String _tmpLocationId;
              if (_cursor.isNull(_cursorIndexOfLocationId)) {
                _tmpLocationId = null;
              } else {
                _tmpLocationId = _cursor.getString(_cursorIndexOfLocationId);
              }
              _item.setLocationId(_tmpLocationId);
              _item.setTemplate(_tmpTemplateCollection);
              _result.add(_item);
            }
            // Success is marked only after the list is complete; an exception during mapping ends
            // the transaction and reaches the subscriber as an error.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // Hands the pooled statement back when the callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Same SQL as getByLocation apart from letter case, with the same observed tables and mapping,
  // so both Flowables emit equal lists for the same location.
  @Override
  public Flowable<List<RuleAndTemplate>> getWithTemplatesByLocation(final String locationId) {
    final String _sql = "SELECT * from Rule where location_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (locationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, locationId);
    }
    // Observes the same three tables as getByLocation, since it reads the same data.
    return RxRoom.createFlowable(__db, true, new String[]{"RuleTemplateVariable","RuleTemplate","Rule"}, new Callable<List<RuleAndTemplate>>() {
      @Override
      public List<RuleAndTemplate> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfLastModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "last_modified_date");
            final int _cursorIndexOfManagedByServer = CursorUtil.getColumnIndexOrThrow(_cursor, "managed_by_server");
            final int _cursorIndexOfTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "target");
            final int _cursorIndexOfTargetIds = CursorUtil.getColumnIndexOrThrow(_cursor, "target_ids");
            final int _cursorIndexOfTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "template_id");
            final int _cursorIndexOfScheduleDays = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_days");
            final int _cursorIndexOfScheduleType = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_type");
            final int _cursorIndexOfScheduleAtHH = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_at_hh");
            final int _cursorIndexOfScheduleAtMI = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_at_mi");
            final int _cursorIndexOfScheduleBetweenStartHH = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_between_start_hh");
            final int _cursorIndexOfScheduleBetweenStartMI = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_between_start_mi");
            final int _cursorIndexOfScheduleBetweenEndHH = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_between_end_hh");
            final int _cursorIndexOfScheduleBetweenEndMI = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_between_end_mi");
            final int _cursorIndexOfNotifyMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "notify_message");
            final int _cursorIndexOfNotifyFrequencyInSec = CursorUtil.getColumnIndexOrThrow(_cursor, "notify_frequency_in_sec");
            final int _cursorIndexOfNotifyTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "notify_types");
            final int _cursorIndexOfNotifyIconId = CursorUtil.getColumnIndexOrThrow(_cursor, "notify_icon_id");
            final int _cursorIndexOfSwitchSceneId = CursorUtil.getColumnIndexOrThrow(_cursor, "switch_scene_id");
            final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "location_id");
            // Collects each distinct template id once; rules without a template add nothing.
            final ArrayMap<String, RuleTemplateWithVariables> _collectionTemplate = new ArrayMap<String, RuleTemplateWithVariables>();
            while (_cursor.moveToNext()) {
              if (!_cursor.isNull(_cursorIndexOfTemplateId)) {
                final String _tmpKey;
                _tmpKey = _cursor.getString(_cursorIndexOfTemplateId);
                _collectionTemplate.put(_tmpKey, null);
              }
            }
            // Rewinds so the cursor can be read again from the first row.
            _cursor.moveToPosition(-1);
            // Template objects must be in the map before the build loop, which only looks them up.
            __fetchRelationshipRuleTemplateAscomDsrCloudDbRelationRuleTemplateWithVariables(_collectionTemplate);
            final List<RuleAndTemplate> _result = new ArrayList<RuleAndTemplate>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final RuleAndTemplate _item;
              final String _tmpId;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getString(_cursorIndexOfId);
              }
              // A null template id skips the lookup and leaves the template null.
              final RuleTemplateWithVariables _tmpTemplateCollection;
              if (!(_cursor.isNull(_cursorIndexOfTemplateId))) {
                final String _tmpKey_1;
                _tmpKey_1 = _cursor.getString(_cursorIndexOfTemplateId);
                _tmpTemplateCollection = _collectionTemplate.get(_tmpKey_1);
              } else {
                _tmpTemplateCollection = null;
              }
              // Built from the id first, then filled column by column.
              _item = new RuleAndTemplate(_tmpId);
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              _item.setName(_tmpName);
              final String _tmpLastModifiedDate;
              if (_cursor.isNull(_cursorIndexOfLastModifiedDate)) {
                _tmpLastModifiedDate = null;
              } else {
                _tmpLastModifiedDate = _cursor.getString(_cursorIndexOfLastModifiedDate);
              }
              _item.setLastModifiedDate(_tmpLastModifiedDate);
              final Boolean _tmpManagedByServer;
              final Integer _tmp;
              if (_cursor.isNull(_cursorIndexOfManagedByServer)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getInt(_cursorIndexOfManagedByServer);
              }
              if (_tmp == null) {
                _tmpManagedByServer = null;
              } else {
                _tmpManagedByServer = _tmp != 0;
              }
              _item.setManagedByServer(_tmpManagedByServer);
              final RuleTarget _tmpTarget;
              final String _tmp_1;
              if (_cursor.isNull(_cursorIndexOfTarget)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getString(_cursorIndexOfTarget);
              }
              _tmpTarget = __ruleTargetConverter.toRuleTarget(_tmp_1);
              _item.setTarget(_tmpTarget);
              final List<String> _tmpTargetIds;
              final String _tmp_2;
              if (_cursor.isNull(_cursorIndexOfTargetIds)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getString(_cursorIndexOfTargetIds);
              }
              _tmpTargetIds = __listConverter.toList(_tmp_2);
              _item.setTargetIds(_tmpTargetIds);
              final String _tmpTemplateId;
              if (_cursor.isNull(_cursorIndexOfTemplateId)) {
                _tmpTemplateId = null;
              } else {
                _tmpTemplateId = _cursor.getString(_cursorIndexOfTemplateId);
              }
              _item.setTemplateId(_tmpTemplateId);
              final List<WeekDay> _tmpScheduleDays;
              final String _tmp_3;
              if (_cursor.isNull(_cursorIndexOfScheduleDays)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getString(_cursorIndexOfScheduleDays);
              }
              _tmpScheduleDays = __weekDayListConverter.toWeekDayList(_tmp_3);
              _item.setScheduleDays(_tmpScheduleDays);
              final RuleTimeConditionType _tmpScheduleType;
              final String _tmp_4;
              if (_cursor.isNull(_cursorIndexOfScheduleType)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getString(_cursorIndexOfScheduleType);
              }
              _tmpScheduleType = __ruleTimeConditionTypeConverter.toTemperatureUnit(_tmp_4);
              _item.setScheduleType(_tmpScheduleType);
              final Integer _tmpScheduleAtHH;
              if (_cursor.isNull(_cursorIndexOfScheduleAtHH)) {
                _tmpScheduleAtHH = null;
              } else {
                _tmpScheduleAtHH = _cursor.getInt(_cursorIndexOfScheduleAtHH);
              }
              _item.setScheduleAtHH(_tmpScheduleAtHH);
              final Integer _tmpScheduleAtMI;
              if (_cursor.isNull(_cursorIndexOfScheduleAtMI)) {
                _tmpScheduleAtMI = null;
              } else {
                _tmpScheduleAtMI = _cursor.getInt(_cursorIndexOfScheduleAtMI);
              }
              _item.setScheduleAtMI(_tmpScheduleAtMI);
              final Integer _tmpScheduleBetweenStartHH;
              if (_cursor.isNull(_cursorIndexOfScheduleBetweenStartHH)) {
                _tmpScheduleBetweenStartHH = null;
              } else {
                _tmpScheduleBetweenStartHH = _cursor.getInt(_cursorIndexOfScheduleBetweenStartHH);
              }
              _item.setScheduleBetweenStartHH(_tmpScheduleBetweenStartHH);
              final Integer _tmpScheduleBetweenStartMI;
              if (_cursor.isNull(_cursorIndexOfScheduleBetweenStartMI)) {
                _tmpScheduleBetweenStartMI = null;
              } else {
                _tmpScheduleBetweenStartMI = _cursor.getInt(_cursorIndexOfScheduleBetweenStartMI);
              }
              _item.setScheduleBetweenStartMI(_tmpScheduleBetweenStartMI);
              final Integer _tmpScheduleBetweenEndHH;
              if (_cursor.isNull(_cursorIndexOfScheduleBetweenEndHH)) {
                _tmpScheduleBetweenEndHH = null;
              } else {
                _tmpScheduleBetweenEndHH = _cursor.getInt(_cursorIndexOfScheduleBetweenEndHH);
              }
              _item.setScheduleBetweenEndHH(_tmpScheduleBetweenEndHH);
              final Integer _tmpScheduleBetweenEndMI;
              if (_cursor.isNull(_cursorIndexOfScheduleBetweenEndMI)) {
                _tmpScheduleBetweenEndMI = null;
              } else {
                _tmpScheduleBetweenEndMI = _cursor.getInt(_cursorIndexOfScheduleBetweenEndMI);
              }
              _item.setScheduleBetweenEndMI(_tmpScheduleBetweenEndMI);
              final String _tmpNotifyMessage;
              if (_cursor.isNull(_cursorIndexOfNotifyMessage)) {
                _tmpNotifyMessage = null;
              } else {
                _tmpNotifyMessage = _cursor.getString(_cursorIndexOfNotifyMessage);
              }
              _item.setNotifyMessage(_tmpNotifyMessage);
              final Integer _tmpNotifyFrequencyInSec;
              if (_cursor.isNull(_cursorIndexOfNotifyFrequencyInSec)) {
                _tmpNotifyFrequencyInSec = null;
              } else {
                _tmpNotifyFrequencyInSec = _cursor.getInt(_cursorIndexOfNotifyFrequencyInSec);
              }
              _item.setNotifyFrequencyInSec(_tmpNotifyFrequencyInSec);
              final List<NotificationType> _tmpNotifyTypes;
              final String _tmp_5;
              if (_cursor.isNull(_cursorIndexOfNotifyTypes)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = _cursor.getString(_cursorIndexOfNotifyTypes);
              }
              _tmpNotifyTypes = __notificationTypeListConverter.toNotificationList(_tmp_5);
              _item.setNotifyTypes(_tmpNotifyTypes);
              final Integer _tmpNotifyIconId;
              if (_cursor.isNull(_cursorIndexOfNotifyIconId)) {
                _tmpNotifyIconId = null;
              } else {
                _tmpNotifyIconId = _cursor.getInt(_cursorIndexOfNotifyIconId);
              }
              _item.setNotifyIconId(_tmpNotifyIconId);
              final String _tmpSwitchSceneId;
              if (_cursor.isNull(_cursorIndexOfSwitchSceneId)) {
                _tmpSwitchSceneId = null;
              } else {
                _tmpSwitchSceneId = _cursor.getString(_cursorIndexOfSwitchSceneId);
              }
              _item.setSwitchSceneId(_tmpSwitchSceneId);
              final String _tmpLocationId;
              if (_cursor.isNull(_cursorIndexOfLocationId)) {
                _tmpLocationId = null;
              } else {
                _tmpLocationId = _cursor.getString(_cursorIndexOfLocationId);
              }
              _item.setLocationId(_tmpLocationId);
              _item.setTemplate(_tmpTemplateCollection);
              _result.add(_item);
            }
            // Success is marked only after every row has been turned into an item.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // Releases the pooled statement when the callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits how many Rule rows have this id and re-queries whenever Rule changes; false keeps the
  // callable off the transaction executor, since it issues a single query and loads no relations.
  @Override
  public Flowable<Integer> checkRuleExists(final String id) {
    final String _sql = "SELECT COUNT(id) FROM Rule WHERE id = ?";
    // A pooled query with one argument, reused by every re-run and released in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    return RxRoom.createFlowable(__db, false, new String[]{"Rule"}, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // No transaction is opened here; a single COUNT query already reads one consistent state.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // COUNT always yields exactly one row, so a missing id is reported as 0 rather than as
          // an absent value.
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

  // Deletes every row whose id is in the list, all inside one transaction.
  @Override
  public void delete(final List<String> ids) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The IN list gets one placeholder per id: three ids give `DELETE from Rule where id
    // in(?,?,?)`, bound at positions 1, 2 and 3.
    _stringBuilder.append("DELETE from Rule where id in(");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled on each call rather than shared, because the SQL text depends on the size of the
    // list.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : ids) {
      // A null id binds NULL, which never equals a stored id, so that entry removes nothing.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // The statement is bound before the transaction opens; only the execution runs inside it.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns an empty list: every converter this class uses is created directly with new in its
  // fields, so none has to be supplied when the database is built.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Fills each list in _map with the RuleTemplateVariable rows whose rule_id equals its key;
  // nothing is returned because the caller's lists are filled in place.
  private void __fetchRelationshipRuleTemplateVariableAscomDsrCloudDbEntityRuleTemplateVariable(
      final ArrayMap<String, ArrayList<RuleTemplateVariable>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // With no keys there is nothing to look up, and returning here avoids building an IN clause
    // with no placeholders.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Above the library's bind limit of 999 the keys are split: 2,100 keys become batches of 999,
    // 999 and 102, each handled by a recursive call that takes the direct path below.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, ArrayList<RuleTemplateVariable>> _tmpInnerMap = new ArrayMap<String, ArrayList<RuleTemplateVariable>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // The batch map holds the same list objects as _map, so filling them during recursion
        // fills the caller's lists and nothing has to be copied back.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipRuleTemplateVariableAscomDsrCloudDbEntityRuleTemplateVariable(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<RuleTemplateVariable>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Flushes the last partial batch; with exactly 1,998 keys this is skipped because the loop
      // already sent two full batches.
      if(_tmpIndex > 0) {
        __fetchRelationshipRuleTemplateVariableAscomDsrCloudDbEntityRuleTemplateVariable(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `name`,`type`,`human_readable_name`,`value`,`default_value`,`rule_template_id`,`rule_id`,`min_value`,`max_value`,`id` FROM `RuleTemplateVariable` WHERE `rule_id` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in key-set order, one per placeholder, so the argument count always equals
    // the number of question marks.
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
      // Looks up rule_id by name; if it were absent every list would stay empty rather than the
      // call throwing.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "rule_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Fixed positions mirror the SELECT list above: name is 0 and id is 9, with rule_id at
      // position 6, the same column as the key.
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
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        // A row whose key has no list in the map is skipped, so only rules the caller asked for
        // receive variables.
        final ArrayList<RuleTemplateVariable> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final RuleTemplateVariable _item_1;
          _item_1 = new RuleTemplateVariable();
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          _item_1.setName(_tmpName);
          final String _tmpType;
          if (_cursor.isNull(_cursorIndexOfType)) {
            _tmpType = null;
          } else {
            _tmpType = _cursor.getString(_cursorIndexOfType);
          }
          _item_1.setType(_tmpType);
          final String _tmpHumanReadableName;
          if (_cursor.isNull(_cursorIndexOfHumanReadableName)) {
            _tmpHumanReadableName = null;
          } else {
            _tmpHumanReadableName = _cursor.getString(_cursorIndexOfHumanReadableName);
          }
          _item_1.setHumanReadableName(_tmpHumanReadableName);
          final String _tmpValue;
          if (_cursor.isNull(_cursorIndexOfValue)) {
            _tmpValue = null;
          } else {
            _tmpValue = _cursor.getString(_cursorIndexOfValue);
          }
          _item_1.setValue(_tmpValue);
          final String _tmpDefaultValue;
          if (_cursor.isNull(_cursorIndexOfDefaultValue)) {
            _tmpDefaultValue = null;
          } else {
            _tmpDefaultValue = _cursor.getString(_cursorIndexOfDefaultValue);
          }
          _item_1.setDefaultValue(_tmpDefaultValue);
          final String _tmpTemplateId;
          if (_cursor.isNull(_cursorIndexOfTemplateId)) {
            _tmpTemplateId = null;
          } else {
            _tmpTemplateId = _cursor.getString(_cursorIndexOfTemplateId);
          }
          _item_1.setTemplateId(_tmpTemplateId);
          final String _tmpRuleId;
          if (_cursor.isNull(_cursorIndexOfRuleId)) {
            _tmpRuleId = null;
          } else {
            _tmpRuleId = _cursor.getString(_cursorIndexOfRuleId);
          }
          _item_1.setRuleId(_tmpRuleId);
          final Integer _tmpMinValue;
          if (_cursor.isNull(_cursorIndexOfMinValue)) {
            _tmpMinValue = null;
          } else {
            _tmpMinValue = _cursor.getInt(_cursorIndexOfMinValue);
          }
          _item_1.setMinValue(_tmpMinValue);
          final Integer _tmpMaxValue;
          if (_cursor.isNull(_cursorIndexOfMaxValue)) {
            _tmpMaxValue = null;
          } else {
            _tmpMaxValue = _cursor.getInt(_cursorIndexOfMaxValue);
          }
          _item_1.setMaxValue(_tmpMaxValue);
          // The id is read as a primitive int without a NULL check, so a NULL id would arrive as
          // 0.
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

  // Fills each list in _map with the CommandParameter rows whose command_id equals its numeric
  // key; the caller's lists are filled in place.
  private void __fetchRelationshipCommandParameterAscomDsrCloudDbEntityCommandParameter(
      final LongSparseArray<ArrayList<CommandParameter>> _map) {
    // No command ids means no parameters to load and no query to run.
    if (_map.isEmpty()) {
      return;
    }
    // Same batching as the string-keyed fetchers, here over a LongSparseArray: more than 999
    // command ids are split into batches of at most 999.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<ArrayList<CommandParameter>> _tmpInnerMap = new LongSparseArray<ArrayList<CommandParameter>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // The batch array shares the caller's lists, so results land in them directly during
        // recursion.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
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
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      // Keys are bound as integers, so command_id values are compared numerically with the stored
      // column.
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // If command_id is absent from the result, every list stays empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "command_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Positions follow the SELECT list: name 0, value 1, command_id 2, id 3.
      final int _cursorIndexOfName = 0;
      final int _cursorIndexOfValue = 1;
      final int _cursorIndexOfCommandId = 2;
      final int _cursorIndexOfId = 3;
      while(_cursor.moveToNext()) {
        final long _tmpKey;
        // The key is read as a long to match the LongSparseArray keys used when binding.
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        final ArrayList<CommandParameter> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final CommandParameter _item_1;
          _item_1 = new CommandParameter();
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
          // command_id is stored on the parameter as a nullable Integer, even though the same
          // column served as the long lookup key above.
          final Integer _tmpCommandId;
          if (_cursor.isNull(_cursorIndexOfCommandId)) {
            _tmpCommandId = null;
          } else {
            _tmpCommandId = _cursor.getInt(_cursorIndexOfCommandId);
          }
          _item_1.setCommandId(_tmpCommandId);
          final int _tmpId;
          // The parameter's own id is read without a NULL check, so a NULL would become 0.
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          _item_1.setId(_tmpId);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Loads Command rows by rule_id into each rule's list; before building them it loads every
  // command's parameters, keyed by the command's numeric id.
  private void __fetchRelationshipCommandAscomDsrCloudDbRelationCommandAndParameters(
      final ArrayMap<String, ArrayList<CommandAndParameters>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // More than 999 rule ids are split into batches; each batch runs its own command query and its
    // own parameter query.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, ArrayList<CommandAndParameters>> _tmpInnerMap = new ArrayMap<String, ArrayList<CommandAndParameters>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // Batches share the caller's lists, so commands added during recursion reach the caller
        // without copying.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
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
    _stringBuilder.append("SELECT `name`,`command_name`,`target`,`device_type_internal_id`,`target_ids`,`scene_id`,`rule_id`,`switch_on_command`,`id` FROM `Command` WHERE `rule_id` IN (");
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
    // Unlike the variable fetchers, this cursor is walked twice, once for parameter keys and once
    // to build commands.
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      // If rule_id is not in the result, no command is attached to any rule.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "rule_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Positions mirror the SELECT list: name 0 through id 8, with rule_id at 6.
      final int _cursorIndexOfName = 0;
      final int _cursorIndexOfCommandName = 1;
      final int _cursorIndexOfTarget = 2;
      final int _cursorIndexOfDeviceTypeInternalId = 3;
      final int _cursorIndexOfTargetIds = 4;
      final int _cursorIndexOfSceneId = 5;
      final int _cursorIndexOfRuleId = 6;
      final int _cursorIndexOfSwitchOnCommand = 7;
      final int _cursorIndexOfId = 8;
      // Keyed by command id and collected only from this batch's commands, so each batch issues
      // its own parameter query.
      final LongSparseArray<ArrayList<CommandParameter>> _collectionParameters = new LongSparseArray<ArrayList<CommandParameter>>();
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_cursorIndexOfId);
        // A command id seen twice keeps its first list rather than getting a new one.
        if (_collectionParameters.get(_tmpKey) == null) {
          _collectionParameters.put(_tmpKey, new ArrayList<CommandParameter>());
        }
      }
      // Rewinds so the build loop can read the commands again after the key pass.
      _cursor.moveToPosition(-1);
      // Parameters must be loaded before the second pass, which attaches each command's list as it
      // builds a CommandAndParameters.
      __fetchRelationshipCommandParameterAscomDsrCloudDbEntityCommandParameter(_collectionParameters);
      while(_cursor.moveToNext()) {
        final String _tmpKey_1;
        _tmpKey_1 = _cursor.getString(_itemKeyIndex);
        // Commands whose rule_id has no list in the map are skipped.
        final ArrayList<CommandAndParameters> _tmpRelation = _map.get(_tmpKey_1);
        if (_tmpRelation != null) {
          final ArrayList<CommandParameter> _tmpParametersCollection;
          final long _tmpKey_2;
          _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
          _tmpParametersCollection = _collectionParameters.get(_tmpKey_2);
          final ArrayList<CommandParameter> _tmpParametersCollection_1;
          // Falls back to an empty list, so a command never carries a null parameter list.
          if (_tmpParametersCollection == null) {
            _tmpParametersCollection_1 = new ArrayList<CommandParameter>();
          } else {
            _tmpParametersCollection_1 = _tmpParametersCollection;
          }
          final CommandAndParameters _item_1;
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final String _tmpCommandName;
          if (_cursor.isNull(_cursorIndexOfCommandName)) {
            _tmpCommandName = null;
          } else {
            _tmpCommandName = _cursor.getString(_cursorIndexOfCommandName);
          }
          final RuleTarget _tmpTarget;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfTarget)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfTarget);
          }
          // The command's target text goes through the same converter used for Rule rows.
          _tmpTarget = __ruleTargetConverter.toRuleTarget(_tmp);
          final Integer _tmpDeviceTypeInternalId;
          if (_cursor.isNull(_cursorIndexOfDeviceTypeInternalId)) {
            _tmpDeviceTypeInternalId = null;
          } else {
            _tmpDeviceTypeInternalId = _cursor.getInt(_cursorIndexOfDeviceTypeInternalId);
          }
          final List<String> _tmpTargetIds;
          final String _tmp_1;
          if (_cursor.isNull(_cursorIndexOfTargetIds)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfTargetIds);
          }
          _tmpTargetIds = __listConverter.toList(_tmp_1);
          final String _tmpSceneId;
          if (_cursor.isNull(_cursorIndexOfSceneId)) {
            _tmpSceneId = null;
          } else {
            _tmpSceneId = _cursor.getString(_cursorIndexOfSceneId);
          }
          final String _tmpRuleId;
          if (_cursor.isNull(_cursorIndexOfRuleId)) {
            _tmpRuleId = null;
          } else {
            _tmpRuleId = _cursor.getString(_cursorIndexOfRuleId);
          }
          final Boolean _tmpSwitchOnCommand;
          // switch_on_command follows the same integer-to-Boolean rule: non-zero is true, 0 is
          // false, NULL is null.
          final Integer _tmp_2;
          if (_cursor.isNull(_cursorIndexOfSwitchOnCommand)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getInt(_cursorIndexOfSwitchOnCommand);
          }
          if (_tmp_2 == null) {
            _tmpSwitchOnCommand = null;
          } else {
            _tmpSwitchOnCommand = _tmp_2 != 0;
          }
          // The command object is built empty and filled through setters once every column has
          // been read.
          _item_1 = new CommandAndParameters();
          _item_1.setName(_tmpName);
          _item_1.setCommandName(_tmpCommandName);
          _item_1.setTarget(_tmpTarget);
          _item_1.setDeviceTypeInternalId(_tmpDeviceTypeInternalId);
          _item_1.setTargetIds(_tmpTargetIds);
          _item_1.setSceneId(_tmpSceneId);
          _item_1.setRuleId(_tmpRuleId);
          _item_1.setSwitchOnCommand(_tmpSwitchOnCommand);
          final int _tmpId;
          // The same id column, read as a long for the parameter lookup above, is stored on the
          // object as an int.
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          _item_1.setId(_tmpId);
          _item_1.setParameters(_tmpParametersCollection_1);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Same as the rule_id variable fetcher except that it matches rule_template_id, so the lists
  // hold a template's own variables rather than a rule's.
  private void __fetchRelationshipRuleTemplateVariableAscomDsrCloudDbEntityRuleTemplateVariable_1(
      final ArrayMap<String, ArrayList<RuleTemplateVariable>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // An empty key set returns at once without querying.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Keys beyond 999 are batched recursively, sharing the caller's lists, exactly as in the
    // rule_id variant.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, ArrayList<RuleTemplateVariable>> _tmpInnerMap = new ArrayMap<String, ArrayList<RuleTemplateVariable>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipRuleTemplateVariableAscomDsrCloudDbEntityRuleTemplateVariable_1(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<RuleTemplateVariable>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        __fetchRelationshipRuleTemplateVariableAscomDsrCloudDbEntityRuleTemplateVariable_1(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Selects the same ten columns as the rule_id variant; only the WHERE column differs.
    _stringBuilder.append("SELECT `name`,`type`,`human_readable_name`,`value`,`default_value`,`rule_template_id`,`rule_id`,`min_value`,`max_value`,`id` FROM `RuleTemplateVariable` WHERE `rule_template_id` IN (");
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
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // The key column is rule_template_id; if it is absent every list stays empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "rule_template_id");
      if (_itemKeyIndex == -1) {
        return;
      }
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
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        // Variables whose template id has no list in the map are skipped.
        final ArrayList<RuleTemplateVariable> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final RuleTemplateVariable _item_1;
          _item_1 = new RuleTemplateVariable();
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          _item_1.setName(_tmpName);
          final String _tmpType;
          if (_cursor.isNull(_cursorIndexOfType)) {
            _tmpType = null;
          } else {
            _tmpType = _cursor.getString(_cursorIndexOfType);
          }
          _item_1.setType(_tmpType);
          final String _tmpHumanReadableName;
          if (_cursor.isNull(_cursorIndexOfHumanReadableName)) {
            _tmpHumanReadableName = null;
          } else {
            _tmpHumanReadableName = _cursor.getString(_cursorIndexOfHumanReadableName);
          }
          _item_1.setHumanReadableName(_tmpHumanReadableName);
          final String _tmpValue;
          if (_cursor.isNull(_cursorIndexOfValue)) {
            _tmpValue = null;
          } else {
            _tmpValue = _cursor.getString(_cursorIndexOfValue);
          }
          _item_1.setValue(_tmpValue);
          final String _tmpDefaultValue;
          if (_cursor.isNull(_cursorIndexOfDefaultValue)) {
            _tmpDefaultValue = null;
          } else {
            _tmpDefaultValue = _cursor.getString(_cursorIndexOfDefaultValue);
          }
          _item_1.setDefaultValue(_tmpDefaultValue);
          final String _tmpTemplateId;
          if (_cursor.isNull(_cursorIndexOfTemplateId)) {
            _tmpTemplateId = null;
          } else {
            _tmpTemplateId = _cursor.getString(_cursorIndexOfTemplateId);
          }
          _item_1.setTemplateId(_tmpTemplateId);
          final String _tmpRuleId;
          if (_cursor.isNull(_cursorIndexOfRuleId)) {
            _tmpRuleId = null;
          } else {
            _tmpRuleId = _cursor.getString(_cursorIndexOfRuleId);
          }
          _item_1.setRuleId(_tmpRuleId);
          final Integer _tmpMinValue;
          if (_cursor.isNull(_cursorIndexOfMinValue)) {
            _tmpMinValue = null;
          } else {
            _tmpMinValue = _cursor.getInt(_cursorIndexOfMinValue);
          }
          _item_1.setMinValue(_tmpMinValue);
          final Integer _tmpMaxValue;
          if (_cursor.isNull(_cursorIndexOfMaxValue)) {
            _tmpMaxValue = null;
          } else {
            _tmpMaxValue = _cursor.getInt(_cursorIndexOfMaxValue);
          }
          _item_1.setMaxValue(_tmpMaxValue);
          final int _tmpId;
          // The variable's id is read with no NULL check, so a NULL would become 0.
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          _item_1.setId(_tmpId);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Replaces each placeholder value in _map with a RuleTemplateWithVariables for that template id;
  // ids with no RuleTemplate row keep their null value, which the callers turn into a null
  // template.
  private void __fetchRelationshipRuleTemplateAscomDsrCloudDbRelationRuleTemplateWithVariables(
      final ArrayMap<String, RuleTemplateWithVariables> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Above 999 template ids the keys are batched like the other fetchers, but the results must be
    // handled differently, as below.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, RuleTemplateWithVariables> _tmpInnerMap = new ArrayMap<String, RuleTemplateWithVariables>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // Batches hold null values rather than the caller's objects, because this fetcher stores
        // new objects with put; the batch results are therefore copied back into _map with putAll.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipRuleTemplateAscomDsrCloudDbRelationRuleTemplateWithVariables(_tmpInnerMap);
          // Copies this batch's templates into the caller's map, overwriting its null
          // placeholders; without this the caller would see no templates whenever more than 999
          // ids were requested.
          _map.putAll((Map<String, RuleTemplateWithVariables>) _tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, RuleTemplateWithVariables>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        __fetchRelationshipRuleTemplateAscomDsrCloudDbRelationRuleTemplateWithVariables(_tmpInnerMap);
        _map.putAll((Map<String, RuleTemplateWithVariables>) _tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The IN clause matches RuleTemplate.id, so each key yields at most one template row per
    // matching id.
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
    // This cursor is walked twice: once for variable keys, once to build the templates.
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      // The key column is the template's id; if it were absent every placeholder would stay null.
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
      // Maps template id to variable list; it is filled by the rule_template_id fetcher before any
      // template object is built.
      final ArrayMap<String, ArrayList<RuleTemplateVariable>> _collectionVariables = new ArrayMap<String, ArrayList<RuleTemplateVariable>>();
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_cursorIndexOfId);
        if (_collectionVariables.get(_tmpKey) == null) {
          _collectionVariables.put(_tmpKey, new ArrayList<RuleTemplateVariable>());
        }
      }
      // Rewinds so the build loop can read every template row again.
      _cursor.moveToPosition(-1);
      // Variables are loaded first so each template can be given its complete list as it is
      // created.
      __fetchRelationshipRuleTemplateVariableAscomDsrCloudDbEntityRuleTemplateVariable_1(_collectionVariables);
      while(_cursor.moveToNext()) {
        // A row with a NULL id is skipped, since it cannot match any bound key.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final String _tmpKey_1;
          _tmpKey_1 = _cursor.getString(_itemKeyIndex);
          // containsKey rather than get is used because every value is still null here, so get
          // could not tell a requested key from a missing one.
          if (_map.containsKey(_tmpKey_1)) {
            final RuleTemplateWithVariables _item_1;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final ArrayList<RuleTemplateVariable> _tmpVariablesCollection;
            final String _tmpKey_2;
            _tmpKey_2 = _cursor.getString(_cursorIndexOfId);
            _tmpVariablesCollection = _collectionVariables.get(_tmpKey_2);
            final ArrayList<RuleTemplateVariable> _tmpVariablesCollection_1;
            // A template with no variables still receives an empty list rather than null.
            if (_tmpVariablesCollection == null) {
              _tmpVariablesCollection_1 = new ArrayList<RuleTemplateVariable>();
            } else {
              _tmpVariablesCollection_1 = _tmpVariablesCollection;
            }
            // The id goes into the constructor; every other column is set afterwards.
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
            final List<RuleTarget> _tmpTargets;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfTargets)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfTargets);
            }
            // The targets column goes through the list converter, yielding a list of targets for
            // the template.
            _tmpTargets = __ruleTargetListConverter.toRuleTargetList(_tmp);
            _item_1.setTargets(_tmpTargets);
            _item_1.setVariables(_tmpVariablesCollection_1);
            // Overwrites the placeholder; this object is what the callers later read by template
            // id and attach to each rule.
            _map.put(_tmpKey_1, _item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
