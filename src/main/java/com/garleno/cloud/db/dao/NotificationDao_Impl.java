/*
 * Stores and reads Notification rows in SQLite through Room, and maps them to Notification,
 * NotificationAndDeviceParams, NotificationWithReadFlag and per-location count objects. Four
 * converter fields translate the enum, list and Date columns in both directions, and every
 * statement, cursor reader and paging source here shares them along with the one RoomDatabase
 * passed to the constructor. Each write runs inside a database transaction that is marked
 * successful only after its statement returns. The public insert, insertOrUpdate, deleteOldEntries
 * and insertOrUpdateWithParams overrides wrap the parent class's own logic in one such
 * transaction, so a multi-step write commits or rolls back as a whole. Reads come in three shapes:
 * plain lists read once, RxJava Flowables that re-run when watched tables change, and paging
 * sources that load pages ordered newest first.
 */
package com.garleno.cloud.db.dao;

import android.database.Cursor;

import androidx.paging.PagingSource;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetPagingSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garleno.cloud.com.dsr.cloud.db.relation.NotificationWithReadFlag;
import com.garleno.cloud.db.InsertOrUpdateStatus;
import com.garleno.cloud.db.converter.DateConverter;
import com.garleno.cloud.db.converter.ListConverter;
import com.garleno.cloud.db.converter.ParameterTypeConverter;
import com.garleno.cloud.db.converter.RuleTargetConverter;
import com.garleno.cloud.db.entity.Notification;
import com.garleno.cloud.db.entity.NotificationDeviceParam;
import com.garleno.cloud.db.relation.NotificationAndDeviceParams;
import com.garleno.cloud.model.LocationIdToUnreadNotificationCount;
import com.garleno.cloud.network.dto.ParameterType;
import com.garleno.cloud.network.dto.RuleTarget;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * Concrete DAO for the Notification table, built around one RoomDatabase; the insert, delete and
 * update adapters and the shared delete-by-date statement are created once in the constructor and
 * reused for every call, so each method only binds arguments and runs them.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class NotificationDao_Impl extends NotificationDao {
  // Converter instances are created once per DAO and reused by every bind and every row read, so
  // the text written for a ParameterType, RuleTarget or target id list is decoded by the inverse
  // method of the same instance when the row is read back.
  private final ParameterTypeConverter __parameterTypeConverter = new ParameterTypeConverter();

  private final RuleTargetConverter __ruleTargetConverter = new RuleTargetConverter();

  private final ListConverter __listConverter = new ListConverter();

  // Dates pass through this converter as a Long both when written to created_at_parsed_date and
  // when building the cutoff in deleteOlderDate, so stored values and the cutoff are in the same
  // unit and compare directly in SQL.
  private final DateConverter __dateConverter = new DateConverter();

  // Every statement, cursor and transaction in this class goes through this database; the adapters
  // and the shared statement below are bound to it in the constructor and cannot be moved to
  // another database afterwards.
  private final RoomDatabase __db;

  // Holds one compiled INSERT OR IGNORE statement that both insertInternal overloads reuse, so
  // single and batch inserts bind the same eleven columns in the same order.
  private final EntityInsertionAdapter<Notification> __insertionAdapterOfNotification;

  // Deletes by primary key only; every field of the passed Notification other than the id is
  // ignored.
  private final EntityDeletionOrUpdateAdapter<Notification> __deletionAdapterOfNotification;

  // Holds the UPDATE OR IGNORE statement used by both update overloads; it rewrites every column
  // of the row whose _id matches.
  private final EntityDeletionOrUpdateAdapter<Notification> __updateAdapterOfNotification;

  // Shared statement for deleteOlderDate; it is compiled once and handed out through acquire and
  // release, so concurrent callers do not each build their own copy.
  private final SharedSQLiteStatement __preparedStmtOfDeleteOlderDate;

  // Builds the three entity adapters and the shared statement against the given database; nothing
  // is run here, the SQL is only prepared lazily when first used.
  public NotificationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // OR IGNORE means a row whose _id already exists, or which breaks another constraint, is
    // skipped instead of replacing the stored row or throwing, so an existing notification keeps
    // its stored fields after an insert.
    this.__insertionAdapterOfNotification = new EntityInsertionAdapter<Notification>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `Notification` (`_id`,`location_id`,`parameter_type`,`rule_template_name`,`rule_template_internal_name`,`target`,`target_ids`,`created_at`,`created_at_parsed_date`,`message`,`detailed_message`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds the entity to placeholders 1 to 11 in the order of the column list above; changing
      // one of the two requires changing the other. Every nullable field binds SQL NULL instead of
      // calling bindString with null.
      @Override
      public void bind(SupportSQLiteStatement stmt, Notification value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getLocationId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLocationId());
        }
        final String _tmp;
        // The ParameterType is stored as the text the converter produces; if the converter returns
        // null, for instance for a missing type, the column gets NULL rather than a string.
        _tmp = __parameterTypeConverter.fromParameterTypeTarget(value.getParameterType());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        if (value.getRuleTemplateName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRuleTemplateName());
        }
        if (value.getRuleTemplateInternalName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getRuleTemplateInternalName());
        }
        final String _tmp_1;
        // RuleTarget is likewise stored as converter text, so any change to how the converter
        // spells a target changes how previously stored rows decode.
        _tmp_1 = __ruleTargetConverter.fromRuleTarget(value.getTarget());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_1);
        }
        final String _tmp_2;
        // The whole target id list is packed into one text column by the converter; it cannot be
        // filtered per id in SQL, only read back and unpacked.
        _tmp_2 = __listConverter.fromList(value.getTargetIds());
        if (_tmp_2 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_2);
        }
        // created_at keeps the raw string as received, while placeholder 9 holds the parsed Date
        // as a number; the queries sort and filter on the numeric column only.
        if (value.getCreatedAt() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCreatedAt());
        }
        final Long _tmp_3;
        // The Date becomes a Long through the converter and is bound with bindLong, which is what
        // lets the ORDER BY and the comparison in deleteOlderDate and queryTodayNotifications work
        // numerically.
        _tmp_3 = __dateConverter.dateToTimestamp(value.getCreatedAtParsedDate());
        if (_tmp_3 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp_3);
        }
        if (value.getMessage() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getMessage());
        }
        if (value.getDetailedMessage() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDetailedMessage());
        }
      }
    };
    // Only placeholder 1 is bound, with the id; a Notification with a null id binds NULL, and
    // since _id = NULL is never true in SQL, such a delete removes nothing.
    this.__deletionAdapterOfNotification = new EntityDeletionOrUpdateAdapter<Notification>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Notification` WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Notification value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    // Twelve placeholders: 1 to 11 set the columns in the same order as the insert, and 12 is the
    // WHERE key. OR IGNORE makes a conflicting update leave the row unchanged and count as zero
    // rows changed.
    this.__updateAdapterOfNotification = new EntityDeletionOrUpdateAdapter<Notification>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR IGNORE `Notification` SET `_id` = ?,`location_id` = ?,`parameter_type` = ?,`rule_template_name` = ?,`rule_template_internal_name` = ?,`target` = ?,`target_ids` = ?,`created_at` = ?,`created_at_parsed_date` = ?,`message` = ?,`detailed_message` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Notification value) {
        // Placeholder 1 writes _id back to itself, since it is bound from the same getter as the
        // WHERE key at placeholder 12; the primary key therefore never changes through this
        // statement.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getLocationId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLocationId());
        }
        final String _tmp;
        _tmp = __parameterTypeConverter.fromParameterTypeTarget(value.getParameterType());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        if (value.getRuleTemplateName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRuleTemplateName());
        }
        if (value.getRuleTemplateInternalName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getRuleTemplateInternalName());
        }
        final String _tmp_1;
        _tmp_1 = __ruleTargetConverter.fromRuleTarget(value.getTarget());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = __listConverter.fromList(value.getTargetIds());
        if (_tmp_2 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_2);
        }
        if (value.getCreatedAt() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCreatedAt());
        }
        final Long _tmp_3;
        _tmp_3 = __dateConverter.dateToTimestamp(value.getCreatedAtParsedDate());
        if (_tmp_3 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp_3);
        }
        if (value.getMessage() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getMessage());
        }
        if (value.getDetailedMessage() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDetailedMessage());
        }
        // The WHERE key is the entity's current id, so an update only touches a row that already
        // exists with that id; a Notification not yet stored changes no row and update returns 0.
        if (value.getId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getId());
        }
      }
    };
    // Rows whose parsed creation date is strictly below the bound value are removed; a row with a
    // NULL date is never matched by the less-than comparison and survives.
    this.__preparedStmtOfDeleteOlderDate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Notification WHERE created_at_parsed_date < ?";
        return _query;
      }
    };
  }

  // Room's assertion throws if this blocking call runs on a thread that is inside a suspending
  // transaction from another context; the transaction then makes the single insert atomic.
  @Override
  protected long insertInternal(final Notification entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row id; because the statement is INSERT OR IGNORE, an ignored row returns
      // -1 instead, which is how a caller can tell a fresh insert from an already stored id.
      final long _result = __insertionAdapterOfNotification.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Batch form of insertInternal: all entities are inserted in one transaction, so either every
  // accepted row is committed or, if the loop throws, none are.
  @Override
  protected List<Long> insertInternal(final List<? extends Notification> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The returned list has one id per entity in the input order, with -1 at each position whose
      // row was ignored; for example, inputs with ids new, existing, new give a list like [row,
      // -1, row].
      final List<Long> _result = __insertionAdapterOfNotification.insertAndReturnIdsList(entities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Removes the row with the entity's id; deleting an id that is not stored is not an error and
  // simply changes nothing.
  @Override
  public void delete(final Notification notification) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of deleted rows, but this method discards it, so callers cannot
      // learn here whether a row was present.
      __deletionAdapterOfNotification.handle(notification);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns how many rows changed: 1 when a row with the entity's id exists and the update was not
  // ignored, otherwise 0.
  @Override
  public int update(final Notification notification) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__updateAdapterOfNotification.handle(notification);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Updates every entity of the list in one transaction and returns the total changed rows; for
  // three entities of which one is not stored, the result is 2.
  @Override
  public int update(final List<? extends Notification> notification) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handleMultiple runs the update once per entity and sums the per-row counts, so the total
      // can never exceed the list size.
      _total +=__updateAdapterOfNotification.handleMultiple(notification);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Wraps the parent class's insert logic in a transaction. Nested transactions in Room join the
  // outer one, so the inner begin and end calls made by insertInternal do not commit on their own;
  // the whole insert commits only when setTransactionSuccessful is reached here.
  @Override
  public long insert(final Notification entity) {
    __db.beginTransaction();
    try {
      // If the parent logic throws, setTransactionSuccessful is skipped and endTransaction in the
      // finally block rolls back every statement run since beginTransaction.
      long _result = super.insert(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Batch counterpart of insert: the parent logic for the whole list runs in one transaction, so a
  // failure part way leaves none of the list stored.
  @Override
  public List<Long> insert(final List<? extends Notification> entities) {
    __db.beginTransaction();
    try {
      List<Long> _result = super.insert(entities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the parent class's insert-or-update decision for one notification in a single
  // transaction, so no other writer can slip between the attempt to insert and a following update
  // of the same row.
  @Override
  public long insertOrUpdate(final Notification notification) {
    __db.beginTransaction();
    try {
      long _result = super.insertOrUpdate(notification);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // List form of insertOrUpdate; every insert and update the parent logic performs for the list
  // commits together or not at all.
  @Override
  public List<Long> insertOrUpdate(final List<? extends Notification> notifications) {
    __db.beginTransaction();
    try {
      List<Long> _result = super.insertOrUpdate(notifications);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Same transaction wrapper for the status-returning variant; the returned InsertOrUpdateStatus
  // is produced by the parent logic, and it is returned only after the transaction has been marked
  // successful.
  @Override
  public InsertOrUpdateStatus insertOrUpdateWithStatus(final Notification notification) {
    __db.beginTransaction();
    try {
      InsertOrUpdateStatus _result = super.insertOrUpdateWithStatus(notification);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // List form of insertOrUpdateWithStatus, with one status per input entry as produced by the
  // parent logic, all computed and written inside one transaction.
  @Override
  public List<InsertOrUpdateStatus> insertOrUpdateWithStatus(
      final List<? extends Notification> notifications) {
    __db.beginTransaction();
    try {
      List<InsertOrUpdateStatus> _result = super.insertOrUpdateWithStatus(notifications);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the parent class's pruning with the given storeLimit inside one transaction, so the
  // queries and deletes it performs see and change a consistent table.
  @Override
  public void deleteOldEntries(final long storeLimit) {
    __db.beginTransaction();
    try {
      super.deleteOldEntries(storeLimit);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Writes the notifications together with their device parameters under one transaction, so a
  // notification is never committed without the parameter rows the parent logic stores with it.
  @Override
  public void insertOrUpdateWithParams(final List<NotificationAndDeviceParams> notifications) {
    __db.beginTransaction();
    try {
      super.insertOrUpdateWithParams(notifications);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Removes every notification created strictly before limitDate, as one DELETE, inside its own
  // transaction.
  @Override
  public void deleteOlderDate(final Date limitDate) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement; it must be returned with release, which the
    // finally block does even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOlderDate.acquire();
    int _argIndex = 1;
    final Long _tmp;
    // If the converter yields null for the given date, NULL is bound, and created_at_parsed_date <
    // NULL matches no row, so nothing is deleted.
    _tmp = __dateConverter.dateToTimestamp(limitDate);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, _tmp);
    }
    // Binding happens before the transaction starts; only the execution itself runs inside it, and
    // its row count is discarded.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction so the statement is handed back only once the delete is
      // finished and the transaction closed.
      __preparedStmtOfDeleteOlderDate.release(_stmt);
    }
  }

  // Returns the oldest notification as a list of at most one element, empty when the table has no
  // rows.
  @Override
  public List<Notification> queryNotificationWithMinDate() {
    // In SQLite, NULL sorts before every number in ascending order, so a row whose parsed date is
    // NULL would be returned here ahead of any dated row.
    final String _sql = "SELECT * FROM Notification ORDER BY created_at_parsed_date ASC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The assertion is made before the query runs, so a call from a suspending transaction thread
    // fails before any cursor is opened.
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory and null means no cancellation signal; the
    // cursor is read once from start to end.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name, so they work regardless of the column order that SELECT *
      // produces; a missing column throws immediately instead of reading the wrong data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "location_id");
      final int _cursorIndexOfParameterType = CursorUtil.getColumnIndexOrThrow(_cursor, "parameter_type");
      final int _cursorIndexOfRuleTemplateName = CursorUtil.getColumnIndexOrThrow(_cursor, "rule_template_name");
      final int _cursorIndexOfRuleTemplateInternalName = CursorUtil.getColumnIndexOrThrow(_cursor, "rule_template_internal_name");
      final int _cursorIndexOfTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "target");
      final int _cursorIndexOfTargetIds = CursorUtil.getColumnIndexOrThrow(_cursor, "target_ids");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfCreatedAtParsedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at_parsed_date");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfDetailedMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "detailed_message");
      // The list is sized from the cursor count; with LIMIT 1 it holds zero or one entry.
      final List<Notification> _result = new ArrayList<Notification>(_cursor.getCount());
      // Each column is read with an isNull check first, because Cursor.getString and getLong do
      // not themselves distinguish a stored NULL in a way the entity fields could rely on.
      while(_cursor.moveToNext()) {
        final Notification _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpLocationId;
        if (_cursor.isNull(_cursorIndexOfLocationId)) {
          _tmpLocationId = null;
        } else {
          _tmpLocationId = _cursor.getString(_cursorIndexOfLocationId);
        }
        final ParameterType _tmpParameterType;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfParameterType)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfParameterType);
        }
        // The stored text goes back through the same converter used when writing; a NULL column
        // passes null to the converter, and whatever it returns for null becomes the field.
        _tmpParameterType = __parameterTypeConverter.toParameterTypeTarget(_tmp);
        final String _tmpRuleTemplateName;
        if (_cursor.isNull(_cursorIndexOfRuleTemplateName)) {
          _tmpRuleTemplateName = null;
        } else {
          _tmpRuleTemplateName = _cursor.getString(_cursorIndexOfRuleTemplateName);
        }
        final String _tmpRuleTemplateInternalName;
        if (_cursor.isNull(_cursorIndexOfRuleTemplateInternalName)) {
          _tmpRuleTemplateInternalName = null;
        } else {
          _tmpRuleTemplateInternalName = _cursor.getString(_cursorIndexOfRuleTemplateInternalName);
        }
        final RuleTarget _tmpTarget;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfTarget)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfTarget);
        }
        _tmpTarget = __ruleTargetConverter.toRuleTarget(_tmp_1);
        final List<String> _tmpTargetIds;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfTargetIds)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfTargetIds);
        }
        // The packed target id text is unpacked by the list converter, the inverse of fromList
        // used in the insert and update binds.
        _tmpTargetIds = __listConverter.toList(_tmp_2);
        final String _tmpCreatedAt;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreatedAt = null;
        } else {
          _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        final Date _tmpCreatedAtParsedDate;
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfCreatedAtParsedDate)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfCreatedAtParsedDate);
        }
        // The Long timestamp is turned back into a Date; a NULL column passes null to the
        // converter.
        _tmpCreatedAtParsedDate = __dateConverter.fromTimestamp(_tmp_3);
        final String _tmpMessage;
        if (_cursor.isNull(_cursorIndexOfMessage)) {
          _tmpMessage = null;
        } else {
          _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        }
        final String _tmpDetailedMessage;
        if (_cursor.isNull(_cursorIndexOfDetailedMessage)) {
          _tmpDetailedMessage = null;
        } else {
          _tmpDetailedMessage = _cursor.getString(_cursorIndexOfDetailedMessage);
        }
        // Constructor arguments follow the column order of the insert statement; this order must
        // match the Notification constructor's parameter order.
        _item = new Notification(_tmpId,_tmpLocationId,_tmpParameterType,_tmpRuleTemplateName,_tmpRuleTemplateInternalName,_tmpTarget,_tmpTargetIds,_tmpCreatedAt,_tmpCreatedAtParsedDate,_tmpMessage,_tmpDetailedMessage);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query object released back to Room's pool in the finally
      // block, so both are freed even if a converter throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the newest notification as a list of at most one element, empty when the table is
  // empty.
  @Override
  public List<Notification> queryNotificationWithMaxDate() {
    // Descending order puts NULL dates last, so a dated row wins whenever one exists.
    final String _sql = "SELECT * FROM Notification ORDER BY created_at_parsed_date DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "location_id");
      final int _cursorIndexOfParameterType = CursorUtil.getColumnIndexOrThrow(_cursor, "parameter_type");
      final int _cursorIndexOfRuleTemplateName = CursorUtil.getColumnIndexOrThrow(_cursor, "rule_template_name");
      final int _cursorIndexOfRuleTemplateInternalName = CursorUtil.getColumnIndexOrThrow(_cursor, "rule_template_internal_name");
      final int _cursorIndexOfTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "target");
      final int _cursorIndexOfTargetIds = CursorUtil.getColumnIndexOrThrow(_cursor, "target_ids");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfCreatedAtParsedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at_parsed_date");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfDetailedMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "detailed_message");
      final List<Notification> _result = new ArrayList<Notification>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Notification _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpLocationId;
        if (_cursor.isNull(_cursorIndexOfLocationId)) {
          _tmpLocationId = null;
        } else {
          _tmpLocationId = _cursor.getString(_cursorIndexOfLocationId);
        }
        final ParameterType _tmpParameterType;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfParameterType)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfParameterType);
        }
        _tmpParameterType = __parameterTypeConverter.toParameterTypeTarget(_tmp);
        final String _tmpRuleTemplateName;
        if (_cursor.isNull(_cursorIndexOfRuleTemplateName)) {
          _tmpRuleTemplateName = null;
        } else {
          _tmpRuleTemplateName = _cursor.getString(_cursorIndexOfRuleTemplateName);
        }
        final String _tmpRuleTemplateInternalName;
        if (_cursor.isNull(_cursorIndexOfRuleTemplateInternalName)) {
          _tmpRuleTemplateInternalName = null;
        } else {
          _tmpRuleTemplateInternalName = _cursor.getString(_cursorIndexOfRuleTemplateInternalName);
        }
        final RuleTarget _tmpTarget;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfTarget)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfTarget);
        }
        _tmpTarget = __ruleTargetConverter.toRuleTarget(_tmp_1);
        final List<String> _tmpTargetIds;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfTargetIds)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfTargetIds);
        }
        _tmpTargetIds = __listConverter.toList(_tmp_2);
        final String _tmpCreatedAt;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreatedAt = null;
        } else {
          _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        final Date _tmpCreatedAtParsedDate;
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfCreatedAtParsedDate)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfCreatedAtParsedDate);
        }
        _tmpCreatedAtParsedDate = __dateConverter.fromTimestamp(_tmp_3);
        final String _tmpMessage;
        if (_cursor.isNull(_cursorIndexOfMessage)) {
          _tmpMessage = null;
        } else {
          _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        }
        final String _tmpDetailedMessage;
        if (_cursor.isNull(_cursorIndexOfDetailedMessage)) {
          _tmpDetailedMessage = null;
        } else {
          _tmpDetailedMessage = _cursor.getString(_cursorIndexOfDetailedMessage);
        }
        _item = new Notification(_tmpId,_tmpLocationId,_tmpParameterType,_tmpRuleTemplateName,_tmpRuleTemplateInternalName,_tmpTarget,_tmpTargetIds,_tmpCreatedAt,_tmpCreatedAtParsedDate,_tmpMessage,_tmpDetailedMessage);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every notification of one location in no guaranteed order, since the query has no
  // ORDER BY.
  @Override
  public List<Notification> getAllNotifications(final String locationId) {
    final String _sql = "SELECT * FROM Notification WHERE location_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null locationId binds NULL, and location_id = NULL is never true, so the result is then an
    // empty list rather than the rows with no location.
    if (locationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, locationId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "location_id");
      final int _cursorIndexOfParameterType = CursorUtil.getColumnIndexOrThrow(_cursor, "parameter_type");
      final int _cursorIndexOfRuleTemplateName = CursorUtil.getColumnIndexOrThrow(_cursor, "rule_template_name");
      final int _cursorIndexOfRuleTemplateInternalName = CursorUtil.getColumnIndexOrThrow(_cursor, "rule_template_internal_name");
      final int _cursorIndexOfTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "target");
      final int _cursorIndexOfTargetIds = CursorUtil.getColumnIndexOrThrow(_cursor, "target_ids");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfCreatedAtParsedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at_parsed_date");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfDetailedMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "detailed_message");
      final List<Notification> _result = new ArrayList<Notification>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Notification _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpLocationId;
        if (_cursor.isNull(_cursorIndexOfLocationId)) {
          _tmpLocationId = null;
        } else {
          _tmpLocationId = _cursor.getString(_cursorIndexOfLocationId);
        }
        final ParameterType _tmpParameterType;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfParameterType)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfParameterType);
        }
        _tmpParameterType = __parameterTypeConverter.toParameterTypeTarget(_tmp);
        final String _tmpRuleTemplateName;
        if (_cursor.isNull(_cursorIndexOfRuleTemplateName)) {
          _tmpRuleTemplateName = null;
        } else {
          _tmpRuleTemplateName = _cursor.getString(_cursorIndexOfRuleTemplateName);
        }
        final String _tmpRuleTemplateInternalName;
        if (_cursor.isNull(_cursorIndexOfRuleTemplateInternalName)) {
          _tmpRuleTemplateInternalName = null;
        } else {
          _tmpRuleTemplateInternalName = _cursor.getString(_cursorIndexOfRuleTemplateInternalName);
        }
        final RuleTarget _tmpTarget;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfTarget)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfTarget);
        }
        _tmpTarget = __ruleTargetConverter.toRuleTarget(_tmp_1);
        final List<String> _tmpTargetIds;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfTargetIds)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfTargetIds);
        }
        _tmpTargetIds = __listConverter.toList(_tmp_2);
        final String _tmpCreatedAt;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreatedAt = null;
        } else {
          _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        final Date _tmpCreatedAtParsedDate;
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfCreatedAtParsedDate)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfCreatedAtParsedDate);
        }
        _tmpCreatedAtParsedDate = __dateConverter.fromTimestamp(_tmp_3);
        final String _tmpMessage;
        if (_cursor.isNull(_cursorIndexOfMessage)) {
          _tmpMessage = null;
        } else {
          _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        }
        final String _tmpDetailedMessage;
        if (_cursor.isNull(_cursorIndexOfDetailedMessage)) {
          _tmpDetailedMessage = null;
        } else {
          _tmpDetailedMessage = _cursor.getString(_cursorIndexOfDetailedMessage);
        }
        _item = new Notification(_tmpId,_tmpLocationId,_tmpParameterType,_tmpRuleTemplateName,_tmpRuleTemplateInternalName,_tmpTarget,_tmpTargetIds,_tmpCreatedAt,_tmpCreatedAtParsedDate,_tmpMessage,_tmpDetailedMessage);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the notification at a 1-based position counting from the newest, as a list of at most
  // one element.
  @Override
  public List<Notification> queryByOffset(final long offset) {
    // The SQL subtracts one from the bound value: offset 1 gives OFFSET 0, the newest row; offset
    // 3 gives OFFSET 2, the third newest. An offset beyond the row count gives an empty list.
    final String _sql = "SELECT * FROM Notification ORDER BY created_at_parsed_date DESC LIMIT 1 OFFSET (?-1)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, offset);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "location_id");
      final int _cursorIndexOfParameterType = CursorUtil.getColumnIndexOrThrow(_cursor, "parameter_type");
      final int _cursorIndexOfRuleTemplateName = CursorUtil.getColumnIndexOrThrow(_cursor, "rule_template_name");
      final int _cursorIndexOfRuleTemplateInternalName = CursorUtil.getColumnIndexOrThrow(_cursor, "rule_template_internal_name");
      final int _cursorIndexOfTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "target");
      final int _cursorIndexOfTargetIds = CursorUtil.getColumnIndexOrThrow(_cursor, "target_ids");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfCreatedAtParsedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at_parsed_date");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfDetailedMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "detailed_message");
      final List<Notification> _result = new ArrayList<Notification>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Notification _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpLocationId;
        if (_cursor.isNull(_cursorIndexOfLocationId)) {
          _tmpLocationId = null;
        } else {
          _tmpLocationId = _cursor.getString(_cursorIndexOfLocationId);
        }
        final ParameterType _tmpParameterType;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfParameterType)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfParameterType);
        }
        _tmpParameterType = __parameterTypeConverter.toParameterTypeTarget(_tmp);
        final String _tmpRuleTemplateName;
        if (_cursor.isNull(_cursorIndexOfRuleTemplateName)) {
          _tmpRuleTemplateName = null;
        } else {
          _tmpRuleTemplateName = _cursor.getString(_cursorIndexOfRuleTemplateName);
        }
        final String _tmpRuleTemplateInternalName;
        if (_cursor.isNull(_cursorIndexOfRuleTemplateInternalName)) {
          _tmpRuleTemplateInternalName = null;
        } else {
          _tmpRuleTemplateInternalName = _cursor.getString(_cursorIndexOfRuleTemplateInternalName);
        }
        final RuleTarget _tmpTarget;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfTarget)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfTarget);
        }
        _tmpTarget = __ruleTargetConverter.toRuleTarget(_tmp_1);
        final List<String> _tmpTargetIds;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfTargetIds)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfTargetIds);
        }
        _tmpTargetIds = __listConverter.toList(_tmp_2);
        final String _tmpCreatedAt;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreatedAt = null;
        } else {
          _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        final Date _tmpCreatedAtParsedDate;
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfCreatedAtParsedDate)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfCreatedAtParsedDate);
        }
        _tmpCreatedAtParsedDate = __dateConverter.fromTimestamp(_tmp_3);
        final String _tmpMessage;
        if (_cursor.isNull(_cursorIndexOfMessage)) {
          _tmpMessage = null;
        } else {
          _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        }
        final String _tmpDetailedMessage;
        if (_cursor.isNull(_cursorIndexOfDetailedMessage)) {
          _tmpDetailedMessage = null;
        } else {
          _tmpDetailedMessage = _cursor.getString(_cursorIndexOfDetailedMessage);
        }
        _item = new Notification(_tmpId,_tmpLocationId,_tmpParameterType,_tmpRuleTemplateName,_tmpRuleTemplateInternalName,_tmpTarget,_tmpTargetIds,_tmpCreatedAt,_tmpCreatedAtParsedDate,_tmpMessage,_tmpDetailedMessage);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the total number of notification rows.
  @Override
  public long getCount() {
    final String _sql = "SELECT COUNT(*) FROM Notification";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      // COUNT(*) always yields one row; the else branch only guards against an empty cursor and
      // returns 0 in that case.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Emits, for each given location that has at least one notification, the total number of its
  // notifications regardless of read state; locations with no rows are absent from the list, not
  // reported with zero.
  @Override
  public Flowable<List<LocationIdToUnreadNotificationCount>> getCountByLocationsIds(
      final List<String> locationsIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT location_id as id,count(*) as count from Notification where location_id in");
    _stringBuilder.append(" (");
    // The list must not be null, as size() is called on it directly; its size fixes both the
    // number of placeholders and the number of bound arguments.
    final int _inputSize = locationsIds.size();
    // One question mark is written per id, separated by commas; for three ids the clause becomes
    // IN (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") group by location_id");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Ids are bound in list order starting at index 1, matching the placeholders written above; a
    // null id binds NULL, which matches no location.
    for (String _item : locationsIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The Flowable runs the callable once on subscription and again each time the Notification
    // table changes, and emits a fresh list every time; false means the query does not run in a
    // transaction.
    return RxRoom.createFlowable(__db, false, new String[]{"Notification"}, new Callable<List<LocationIdToUnreadNotificationCount>>() {
      @Override
      public List<LocationIdToUnreadNotificationCount> call() throws Exception {
        // The same bound statement is reused for every re-run, which is why it is not released in
        // this method but only when the callable is finalized.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<LocationIdToUnreadNotificationCount> _result = new ArrayList<LocationIdToUnreadNotificationCount>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final LocationIdToUnreadNotificationCount _item;
            _item = new LocationIdToUnreadNotificationCount();
            final String _tmpId;
            // Columns are read by position: 0 is the location_id aliased as id, and 1 is the
            // count, following the order of the SELECT list.
            if (_cursor.isNull(0)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(0);
            }
            _item.setId(_tmpId);
            final Long _tmpCount;
            if (_cursor.isNull(1)) {
              _tmpCount = null;
            } else {
              _tmpCount = _cursor.getLong(1);
            }
            // The count is stored as a Long; COUNT never yields NULL, so the null branch is not
            // reached for rows that the GROUP BY produces.
            _item.setCount(_tmpCount);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement must outlive every emission, so it is returned to the pool only when the
      // garbage collector finalizes the callable, after the Flowable can no longer run it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits, per given location, how many of its notifications have no matching NotificationRead
  // row; a location whose notifications are all read produces no row at all.
  @Override
  public Flowable<List<LocationIdToUnreadNotificationCount>> getUnreadCountByLocationsIds(
      final List<String> locationsIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT location_id AS id, count(*) AS count FROM Notification ");
    // The LEFT JOIN keeps every notification, attaching a NotificationRead row when one exists and
    // NULL columns otherwise; the IS NULL test added below then keeps only notifications with no
    // read record.
    _stringBuilder.append(" LEFT JOIN NotificationRead ON Notification._id = NotificationRead.notification_id WHERE location_id IN (");
    final int _inputSize = locationsIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // Worked case: a location with three notifications, one of which appears in NotificationRead,
    // yields the row with id set to that location and count 2.
    _stringBuilder.append(") AND NotificationRead.notification_id IS NULL GROUP BY location_id");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : locationsIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Both tables are watched, so marking a notification read, which changes NotificationRead,
    // also makes the counts re-emit.
    return RxRoom.createFlowable(__db, false, new String[]{"Notification",
        "NotificationRead"}, new Callable<List<LocationIdToUnreadNotificationCount>>() {
      @Override
      public List<LocationIdToUnreadNotificationCount> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<LocationIdToUnreadNotificationCount> _result = new ArrayList<LocationIdToUnreadNotificationCount>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final LocationIdToUnreadNotificationCount _item;
            _item = new LocationIdToUnreadNotificationCount();
            final String _tmpId;
            if (_cursor.isNull(0)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(0);
            }
            _item.setId(_tmpId);
            final Long _tmpCount;
            if (_cursor.isNull(1)) {
              _tmpCount = null;
            } else {
              _tmpCount = _cursor.getLong(1);
            }
            _item.setCount(_tmpCount);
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

  // Emits the notification with the given id together with all its NotificationDeviceParam rows,
  // re-emitting when either table changes; the list holds zero or one entry.
  @Override
  public Flowable<List<NotificationAndDeviceParams>> getById(final String id) {
    final String _sql = "SELECT * FROM Notification WHERE _id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // true makes Room treat the query as transactional; the callable below opens the transaction
    // itself so the notification row and its device parameters are read from one consistent
    // snapshot.
    return RxRoom.createFlowable(__db, true, new String[]{"NotificationDeviceParam",
        "Notification"}, new Callable<List<NotificationAndDeviceParams>>() {
      @Override
      public List<NotificationAndDeviceParams> call() throws Exception {
        __db.beginTransaction();
        try {
          // true allows Room to copy the rows into memory when they do not fit one cursor window,
          // which matters here because the cursor is walked twice, once for keys and once for
          // building results.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "location_id");
            final int _cursorIndexOfParameterType = CursorUtil.getColumnIndexOrThrow(_cursor, "parameter_type");
            final int _cursorIndexOfRuleTemplateName = CursorUtil.getColumnIndexOrThrow(_cursor, "rule_template_name");
            final int _cursorIndexOfRuleTemplateInternalName = CursorUtil.getColumnIndexOrThrow(_cursor, "rule_template_internal_name");
            final int _cursorIndexOfTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "target");
            final int _cursorIndexOfTargetIds = CursorUtil.getColumnIndexOrThrow(_cursor, "target_ids");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
            final int _cursorIndexOfCreatedAtParsedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at_parsed_date");
            final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
            final int _cursorIndexOfDetailedMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "detailed_message");
            // Maps each notification id to the list that will receive its device parameters; the
            // relation fetch fills these same list objects.
            final androidx.collection.ArrayMap<String, ArrayList<NotificationDeviceParam>> _collectionDeviceParams = new androidx.collection.ArrayMap<String, ArrayList<NotificationDeviceParam>>();
            while (_cursor.moveToNext()) {
              final String _tmpKey;
              _tmpKey = _cursor.getString(_cursorIndexOfId);
              // A repeated id keeps its first list, so each notification is looked up only once in
              // the relation query.
              if (!_collectionDeviceParams.containsKey(_tmpKey)) {
                _collectionDeviceParams.put(_tmpKey, new ArrayList<NotificationDeviceParam>());
              }
            }
            // Moving to position -1 rewinds the cursor so that the next moveToNext lands on the
            // first row again for the second pass.
            _cursor.moveToPosition(-1);
            // Must run before the second pass, because the result items take their device
            // parameter lists from the map and those lists are only populated by this call.
            __fetchRelationshipNotificationDeviceParamAscomDsrCloudDbEntityNotificationDeviceParam(_collectionDeviceParams);
            final List<NotificationAndDeviceParams> _result = new ArrayList<NotificationAndDeviceParams>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final NotificationAndDeviceParams _item;
              final String _tmpId;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getString(_cursorIndexOfId);
              }
              ArrayList<NotificationDeviceParam> _tmpDeviceParamsCollection;
              final String _tmpKey_1;
              _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
              // The list comes from the map filled above; the empty-list fallback keeps
              // setDeviceParams from ever receiving null.
              _tmpDeviceParamsCollection = _collectionDeviceParams.get(_tmpKey_1);
              if (_tmpDeviceParamsCollection == null) {
                _tmpDeviceParamsCollection = new ArrayList<NotificationDeviceParam>();
              }
              // Unlike the plain queries, this relation type is built from its id and then filled
              // through setters, one column at a time.
              _item = new NotificationAndDeviceParams(_tmpId);
              final String _tmpLocationId;
              if (_cursor.isNull(_cursorIndexOfLocationId)) {
                _tmpLocationId = null;
              } else {
                _tmpLocationId = _cursor.getString(_cursorIndexOfLocationId);
              }
              _item.setLocationId(_tmpLocationId);
              final ParameterType _tmpParameterType;
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfParameterType)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfParameterType);
              }
              _tmpParameterType = __parameterTypeConverter.toParameterTypeTarget(_tmp);
              _item.setParameterType(_tmpParameterType);
              final String _tmpRuleTemplateName;
              if (_cursor.isNull(_cursorIndexOfRuleTemplateName)) {
                _tmpRuleTemplateName = null;
              } else {
                _tmpRuleTemplateName = _cursor.getString(_cursorIndexOfRuleTemplateName);
              }
              _item.setRuleTemplateName(_tmpRuleTemplateName);
              final String _tmpRuleTemplateInternalName;
              if (_cursor.isNull(_cursorIndexOfRuleTemplateInternalName)) {
                _tmpRuleTemplateInternalName = null;
              } else {
                _tmpRuleTemplateInternalName = _cursor.getString(_cursorIndexOfRuleTemplateInternalName);
              }
              _item.setRuleTemplateInternalName(_tmpRuleTemplateInternalName);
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
              final String _tmpCreatedAt;
              if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                _tmpCreatedAt = null;
              } else {
                _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
              }
              _item.setCreatedAt(_tmpCreatedAt);
              final Date _tmpCreatedAtParsedDate;
              final Long _tmp_3;
              if (_cursor.isNull(_cursorIndexOfCreatedAtParsedDate)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getLong(_cursorIndexOfCreatedAtParsedDate);
              }
              _tmpCreatedAtParsedDate = __dateConverter.fromTimestamp(_tmp_3);
              _item.setCreatedAtParsedDate(_tmpCreatedAtParsedDate);
              final String _tmpMessage;
              if (_cursor.isNull(_cursorIndexOfMessage)) {
                _tmpMessage = null;
              } else {
                _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
              }
              _item.setMessage(_tmpMessage);
              final String _tmpDetailedMessage;
              if (_cursor.isNull(_cursorIndexOfDetailedMessage)) {
                _tmpDetailedMessage = null;
              } else {
                _tmpDetailedMessage = _cursor.getString(_cursorIndexOfDetailedMessage);
              }
              _item.setDetailedMessage(_tmpDetailedMessage);
              // The device parameters are attached last; a notification with no parameter rows
              // gets an empty list, not null.
              _item.setDeviceParams(_tmpDeviceParamsCollection);
              _result.add(_item);
            }
            // The transaction holds only reads, so marking it successful simply ends it normally;
            // an exception skips this line and the outer finally ends the transaction without
            // success.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Pages through every notification of a location, newest first, each carrying the id of its read
  // record when one exists.
  @Override
  public PagingSource<Integer, NotificationWithReadFlag> queryAllNotifications(
      final String locationId) {
    // The extra notification_id column comes from the LEFT JOIN: it equals the notification's _id
    // when a NotificationRead row exists and is NULL when the notification is unread.
    final String _sql = "SELECT Notification.*, NotificationRead.notification_id FROM Notification LEFT JOIN NotificationRead ON Notification._id = NotificationRead.notification_id WHERE Notification.location_id = ? ORDER BY Notification.created_at_parsed_date DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (locationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, locationId);
    }
    // LimitOffsetPagingSource adds LIMIT and OFFSET to this statement for each page and
    // invalidates itself when either named table changes, which forces the pager to reload.
    return new LimitOffsetPagingSource<NotificationWithReadFlag>(_statement,__db,"Notification","NotificationRead") {
      // Called for each loaded page with a cursor over just that page's rows; it must not close
      // the cursor, which the paging source owns.
      @Override
      protected List<NotificationWithReadFlag> convertRows(final Cursor _cursor) {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
        final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "location_id");
        final int _cursorIndexOfParameterType = CursorUtil.getColumnIndexOrThrow(_cursor, "parameter_type");
        final int _cursorIndexOfRuleTemplateName = CursorUtil.getColumnIndexOrThrow(_cursor, "rule_template_name");
        final int _cursorIndexOfRuleTemplateInternalName = CursorUtil.getColumnIndexOrThrow(_cursor, "rule_template_internal_name");
        final int _cursorIndexOfTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "target");
        final int _cursorIndexOfTargetIds = CursorUtil.getColumnIndexOrThrow(_cursor, "target_ids");
        final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
        final int _cursorIndexOfCreatedAtParsedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at_parsed_date");
        final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
        final int _cursorIndexOfDetailedMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "detailed_message");
        // The name notification_id is found only in NotificationRead, since Notification has no
        // column of that name, so the lookup by name is unambiguous.
        final int _cursorIndexOfNotificationId = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_id");
        final List<NotificationWithReadFlag> _result = new ArrayList<NotificationWithReadFlag>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final NotificationWithReadFlag _item;
          final String _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getString(_cursorIndexOfId);
          }
          // The read flag type is built from its id and then filled through setters, in the same
          // column order as the other readers.
          _item = new NotificationWithReadFlag(_tmpId);
          final String _tmpLocationId;
          if (_cursor.isNull(_cursorIndexOfLocationId)) {
            _tmpLocationId = null;
          } else {
            _tmpLocationId = _cursor.getString(_cursorIndexOfLocationId);
          }
          _item.setLocationId(_tmpLocationId);
          final ParameterType _tmpParameterType;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfParameterType)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfParameterType);
          }
          _tmpParameterType = __parameterTypeConverter.toParameterTypeTarget(_tmp);
          _item.setParameterType(_tmpParameterType);
          final String _tmpRuleTemplateName;
          if (_cursor.isNull(_cursorIndexOfRuleTemplateName)) {
            _tmpRuleTemplateName = null;
          } else {
            _tmpRuleTemplateName = _cursor.getString(_cursorIndexOfRuleTemplateName);
          }
          _item.setRuleTemplateName(_tmpRuleTemplateName);
          final String _tmpRuleTemplateInternalName;
          if (_cursor.isNull(_cursorIndexOfRuleTemplateInternalName)) {
            _tmpRuleTemplateInternalName = null;
          } else {
            _tmpRuleTemplateInternalName = _cursor.getString(_cursorIndexOfRuleTemplateInternalName);
          }
          _item.setRuleTemplateInternalName(_tmpRuleTemplateInternalName);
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
          final String _tmpCreatedAt;
          if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
            _tmpCreatedAt = null;
          } else {
            _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
          }
          _item.setCreatedAt(_tmpCreatedAt);
          final Date _tmpCreatedAtParsedDate;
          final Long _tmp_3;
          if (_cursor.isNull(_cursorIndexOfCreatedAtParsedDate)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getLong(_cursorIndexOfCreatedAtParsedDate);
          }
          _tmpCreatedAtParsedDate = __dateConverter.fromTimestamp(_tmp_3);
          _item.setCreatedAtParsedDate(_tmpCreatedAtParsedDate);
          final String _tmpMessage;
          if (_cursor.isNull(_cursorIndexOfMessage)) {
            _tmpMessage = null;
          } else {
            _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
          }
          _item.setMessage(_tmpMessage);
          final String _tmpDetailedMessage;
          if (_cursor.isNull(_cursorIndexOfDetailedMessage)) {
            _tmpDetailedMessage = null;
          } else {
            _tmpDetailedMessage = _cursor.getString(_cursorIndexOfDetailedMessage);
          }
          _item.setDetailedMessage(_tmpDetailedMessage);
          final String _tmpReadNotificationId;
          if (_cursor.isNull(_cursorIndexOfNotificationId)) {
            _tmpReadNotificationId = null;
          } else {
            _tmpReadNotificationId = _cursor.getString(_cursorIndexOfNotificationId);
          }
          // A null value here means the notification is unread; any non-null value means a read
          // record exists.
          _item.setReadNotificationId(_tmpReadNotificationId);
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  // Same paging query as queryAllNotifications restricted to unread rows, so every item's read
  // notification id is null.
  @Override
  public PagingSource<Integer, NotificationWithReadFlag> queryUnreadNotifications(
      final String locationId) {
    // The IS NULL condition after the LEFT JOIN drops each notification that has a
    // NotificationRead row; marking one read therefore removes it from the next page load.
    final String _sql = "SELECT Notification.*, NotificationRead.notification_id FROM Notification LEFT JOIN NotificationRead ON Notification._id = NotificationRead.notification_id WHERE Notification.location_id = ? AND NotificationRead.notification_id IS NULL ORDER BY Notification.created_at_parsed_date DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (locationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, locationId);
    }
    // Watching NotificationRead as well as Notification makes the pager reload when a notification
    // is marked read, so read items disappear from this list.
    return new LimitOffsetPagingSource<NotificationWithReadFlag>(_statement,__db,"Notification","NotificationRead") {
      @Override
      protected List<NotificationWithReadFlag> convertRows(final Cursor _cursor) {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
        final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "location_id");
        final int _cursorIndexOfParameterType = CursorUtil.getColumnIndexOrThrow(_cursor, "parameter_type");
        final int _cursorIndexOfRuleTemplateName = CursorUtil.getColumnIndexOrThrow(_cursor, "rule_template_name");
        final int _cursorIndexOfRuleTemplateInternalName = CursorUtil.getColumnIndexOrThrow(_cursor, "rule_template_internal_name");
        final int _cursorIndexOfTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "target");
        final int _cursorIndexOfTargetIds = CursorUtil.getColumnIndexOrThrow(_cursor, "target_ids");
        final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
        final int _cursorIndexOfCreatedAtParsedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at_parsed_date");
        final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
        final int _cursorIndexOfDetailedMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "detailed_message");
        final int _cursorIndexOfNotificationId = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_id");
        final List<NotificationWithReadFlag> _result = new ArrayList<NotificationWithReadFlag>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final NotificationWithReadFlag _item;
          final String _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getString(_cursorIndexOfId);
          }
          _item = new NotificationWithReadFlag(_tmpId);
          final String _tmpLocationId;
          if (_cursor.isNull(_cursorIndexOfLocationId)) {
            _tmpLocationId = null;
          } else {
            _tmpLocationId = _cursor.getString(_cursorIndexOfLocationId);
          }
          _item.setLocationId(_tmpLocationId);
          final ParameterType _tmpParameterType;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfParameterType)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfParameterType);
          }
          _tmpParameterType = __parameterTypeConverter.toParameterTypeTarget(_tmp);
          _item.setParameterType(_tmpParameterType);
          final String _tmpRuleTemplateName;
          if (_cursor.isNull(_cursorIndexOfRuleTemplateName)) {
            _tmpRuleTemplateName = null;
          } else {
            _tmpRuleTemplateName = _cursor.getString(_cursorIndexOfRuleTemplateName);
          }
          _item.setRuleTemplateName(_tmpRuleTemplateName);
          final String _tmpRuleTemplateInternalName;
          if (_cursor.isNull(_cursorIndexOfRuleTemplateInternalName)) {
            _tmpRuleTemplateInternalName = null;
          } else {
            _tmpRuleTemplateInternalName = _cursor.getString(_cursorIndexOfRuleTemplateInternalName);
          }
          _item.setRuleTemplateInternalName(_tmpRuleTemplateInternalName);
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
          final String _tmpCreatedAt;
          if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
            _tmpCreatedAt = null;
          } else {
            _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
          }
          _item.setCreatedAt(_tmpCreatedAt);
          final Date _tmpCreatedAtParsedDate;
          final Long _tmp_3;
          if (_cursor.isNull(_cursorIndexOfCreatedAtParsedDate)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getLong(_cursorIndexOfCreatedAtParsedDate);
          }
          _tmpCreatedAtParsedDate = __dateConverter.fromTimestamp(_tmp_3);
          _item.setCreatedAtParsedDate(_tmpCreatedAtParsedDate);
          final String _tmpMessage;
          if (_cursor.isNull(_cursorIndexOfMessage)) {
            _tmpMessage = null;
          } else {
            _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
          }
          _item.setMessage(_tmpMessage);
          final String _tmpDetailedMessage;
          if (_cursor.isNull(_cursorIndexOfDetailedMessage)) {
            _tmpDetailedMessage = null;
          } else {
            _tmpDetailedMessage = _cursor.getString(_cursorIndexOfDetailedMessage);
          }
          _item.setDetailedMessage(_tmpDetailedMessage);
          final String _tmpReadNotificationId;
          if (_cursor.isNull(_cursorIndexOfNotificationId)) {
            _tmpReadNotificationId = null;
          } else {
            _tmpReadNotificationId = _cursor.getString(_cursorIndexOfNotificationId);
          }
          _item.setReadNotificationId(_tmpReadNotificationId);
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  // Pages through a location's notifications whose parsed creation date is at or after
  // todayStartMs, newest first, with their read state.
  @Override
  public PagingSource<Integer, NotificationWithReadFlag> queryTodayNotifications(
      final String locationId, final long todayStartMs) {
    // todayStartMs is compared directly with the stored created_at_parsed_date values, so it must
    // be in the same unit the date converter writes.
    final String _sql = "SELECT Notification.*, NotificationRead.notification_id FROM Notification LEFT JOIN NotificationRead ON Notification._id = NotificationRead.notification_id WHERE Notification.location_id = ? AND Notification.created_at_parsed_date >= ? ORDER BY Notification.created_at_parsed_date DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (locationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, locationId);
    }
    // The second placeholder takes the cutoff as a plain long; the first holds the location id, or
    // NULL, which again matches no row.
    _argIndex = 2;
    _statement.bindLong(_argIndex, todayStartMs);
    return new LimitOffsetPagingSource<NotificationWithReadFlag>(_statement,__db,"Notification","NotificationRead") {
      @Override
      protected List<NotificationWithReadFlag> convertRows(final Cursor _cursor) {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
        final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "location_id");
        final int _cursorIndexOfParameterType = CursorUtil.getColumnIndexOrThrow(_cursor, "parameter_type");
        final int _cursorIndexOfRuleTemplateName = CursorUtil.getColumnIndexOrThrow(_cursor, "rule_template_name");
        final int _cursorIndexOfRuleTemplateInternalName = CursorUtil.getColumnIndexOrThrow(_cursor, "rule_template_internal_name");
        final int _cursorIndexOfTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "target");
        final int _cursorIndexOfTargetIds = CursorUtil.getColumnIndexOrThrow(_cursor, "target_ids");
        final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
        final int _cursorIndexOfCreatedAtParsedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at_parsed_date");
        final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
        final int _cursorIndexOfDetailedMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "detailed_message");
        final int _cursorIndexOfNotificationId = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_id");
        final List<NotificationWithReadFlag> _result = new ArrayList<NotificationWithReadFlag>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final NotificationWithReadFlag _item;
          final String _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getString(_cursorIndexOfId);
          }
          _item = new NotificationWithReadFlag(_tmpId);
          final String _tmpLocationId;
          if (_cursor.isNull(_cursorIndexOfLocationId)) {
            _tmpLocationId = null;
          } else {
            _tmpLocationId = _cursor.getString(_cursorIndexOfLocationId);
          }
          _item.setLocationId(_tmpLocationId);
          final ParameterType _tmpParameterType;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfParameterType)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfParameterType);
          }
          _tmpParameterType = __parameterTypeConverter.toParameterTypeTarget(_tmp);
          _item.setParameterType(_tmpParameterType);
          final String _tmpRuleTemplateName;
          if (_cursor.isNull(_cursorIndexOfRuleTemplateName)) {
            _tmpRuleTemplateName = null;
          } else {
            _tmpRuleTemplateName = _cursor.getString(_cursorIndexOfRuleTemplateName);
          }
          _item.setRuleTemplateName(_tmpRuleTemplateName);
          final String _tmpRuleTemplateInternalName;
          if (_cursor.isNull(_cursorIndexOfRuleTemplateInternalName)) {
            _tmpRuleTemplateInternalName = null;
          } else {
            _tmpRuleTemplateInternalName = _cursor.getString(_cursorIndexOfRuleTemplateInternalName);
          }
          _item.setRuleTemplateInternalName(_tmpRuleTemplateInternalName);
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
          final String _tmpCreatedAt;
          if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
            _tmpCreatedAt = null;
          } else {
            _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
          }
          _item.setCreatedAt(_tmpCreatedAt);
          final Date _tmpCreatedAtParsedDate;
          final Long _tmp_3;
          if (_cursor.isNull(_cursorIndexOfCreatedAtParsedDate)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getLong(_cursorIndexOfCreatedAtParsedDate);
          }
          _tmpCreatedAtParsedDate = __dateConverter.fromTimestamp(_tmp_3);
          _item.setCreatedAtParsedDate(_tmpCreatedAtParsedDate);
          final String _tmpMessage;
          if (_cursor.isNull(_cursorIndexOfMessage)) {
            _tmpMessage = null;
          } else {
            _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
          }
          _item.setMessage(_tmpMessage);
          final String _tmpDetailedMessage;
          if (_cursor.isNull(_cursorIndexOfDetailedMessage)) {
            _tmpDetailedMessage = null;
          } else {
            _tmpDetailedMessage = _cursor.getString(_cursorIndexOfDetailedMessage);
          }
          _item.setDetailedMessage(_tmpDetailedMessage);
          final String _tmpReadNotificationId;
          if (_cursor.isNull(_cursorIndexOfNotificationId)) {
            _tmpReadNotificationId = null;
          } else {
            _tmpReadNotificationId = _cursor.getString(_cursorIndexOfNotificationId);
          }
          _item.setReadNotificationId(_tmpReadNotificationId);
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  // Returns an empty list because every converter this DAO needs is created here as a field, so
  // none has to be supplied from the database builder.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Fills each list in the map with the NotificationDeviceParam rows whose notification_id equals
  // that list's key; it adds to the existing lists and returns nothing.
  private void __fetchRelationshipNotificationDeviceParamAscomDsrCloudDbEntityNotificationDeviceParam(
      final androidx.collection.ArrayMap<String, ArrayList<NotificationDeviceParam>> _map) {
    Set<String> __mapKeySet = _map.keySet();
    // An empty map means there is nothing to look up, and would otherwise produce an IN () clause,
    // so it returns before building any SQL.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Split large key sets into chunks so the IN clause stays within SQLite's bind parameter limit
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Each chunk is a new map holding at most the bind limit of keys; for example, with a limit
      // of 999, 2,100 keys are fetched in chunks of 999, 999 and 102.
      androidx.collection.ArrayMap<String, ArrayList<NotificationDeviceParam>> _tmpInnerMap = new androidx.collection.ArrayMap<String, ArrayList<NotificationDeviceParam>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // The chunk stores the same list objects as the full map, so rows added by the recursive
        // call land in the lists the caller reads later.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // A full chunk is fetched at once, and a fresh map replaces it so the next keys start a
        // new chunk.
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipNotificationDeviceParamAscomDsrCloudDbEntityNotificationDeviceParam(_tmpInnerMap);
          _tmpInnerMap = new androidx.collection.ArrayMap<String, ArrayList<NotificationDeviceParam>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Fetches the last, partly filled chunk; it is skipped when the key count is an exact
      // multiple of the limit, since that chunk was already fetched inside the loop.
      if (_tmpIndex > 0) {
        __fetchRelationshipNotificationDeviceParamAscomDsrCloudDbEntityNotificationDeviceParam(_tmpInnerMap);
      }
      // Returning here prevents the full, oversized map from also being queried below.
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The SELECT names its columns explicitly, and their order is what the fixed indexes 0 to 10
    // further down rely on.
    _stringBuilder.append("SELECT `notification_id`,`device_id`,`parameter_id`,`parameter_type`,`last_checked_value`,`previous_checked_value`,`last_min_value`,`last_max_value`,`suits_condition`,`notification_created_at`,`id` FROM `NotificationDeviceParam` WHERE `notification_id` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in the iteration order of the key set, one per placeholder written above.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // No copy and no cancellation signal: this cursor is read once, front to back.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // If the result somehow lacks the key column, nothing can be matched to a list, so the
      // method returns and the finally block closes the cursor.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "notification_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Indexes are fixed positions rather than name lookups because the SELECT above lists the
      // columns in exactly this order.
      final int _cursorIndexOfNotificationId = 0;
      final int _cursorIndexOfDeviceId = 1;
      final int _cursorIndexOfParameterId = 2;
      final int _cursorIndexOfParameterType = 3;
      final int _cursorIndexOfLastCheckedValue = 4;
      final int _cursorIndexOfPreviousCheckedValue = 5;
      final int _cursorIndexOfLastMinValue = 6;
      final int _cursorIndexOfLastMaxValue = 7;
      final int _cursorIndexOfSuitsCondition = 8;
      final int _cursorIndexOfNotificationCreatedAt = 9;
      final int _cursorIndexOfId = 10;
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        // Rows are grouped by their notification_id key; a row whose key is not in this map, which
        // the IN clause should exclude, is skipped.
        final ArrayList<NotificationDeviceParam> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final NotificationDeviceParam _item_1;
          _item_1 = new NotificationDeviceParam();
          final String _tmpNotificationId;
          if (_cursor.isNull(_cursorIndexOfNotificationId)) {
            _tmpNotificationId = null;
          } else {
            _tmpNotificationId = _cursor.getString(_cursorIndexOfNotificationId);
          }
          _item_1.setNotificationId(_tmpNotificationId);
          final String _tmpDeviceId;
          if (_cursor.isNull(_cursorIndexOfDeviceId)) {
            _tmpDeviceId = null;
          } else {
            _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
          }
          _item_1.setDeviceId(_tmpDeviceId);
          final Integer _tmpParameterId;
          if (_cursor.isNull(_cursorIndexOfParameterId)) {
            _tmpParameterId = null;
          } else {
            _tmpParameterId = _cursor.getInt(_cursorIndexOfParameterId);
          }
          _item_1.setParameterId(_tmpParameterId);
          final ParameterType _tmpParameterType;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfParameterType)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfParameterType);
          }
          _tmpParameterType = __parameterTypeConverter.toParameterTypeTarget(_tmp);
          _item_1.setParameterType(_tmpParameterType);
          final String _tmpLastCheckedValue;
          if (_cursor.isNull(_cursorIndexOfLastCheckedValue)) {
            _tmpLastCheckedValue = null;
          } else {
            _tmpLastCheckedValue = _cursor.getString(_cursorIndexOfLastCheckedValue);
          }
          _item_1.setLastCheckedValue(_tmpLastCheckedValue);
          final String _tmpPreviousCheckedValue;
          if (_cursor.isNull(_cursorIndexOfPreviousCheckedValue)) {
            _tmpPreviousCheckedValue = null;
          } else {
            _tmpPreviousCheckedValue = _cursor.getString(_cursorIndexOfPreviousCheckedValue);
          }
          _item_1.setPreviousCheckedValue(_tmpPreviousCheckedValue);
          final String _tmpLastMinValue;
          if (_cursor.isNull(_cursorIndexOfLastMinValue)) {
            _tmpLastMinValue = null;
          } else {
            _tmpLastMinValue = _cursor.getString(_cursorIndexOfLastMinValue);
          }
          _item_1.setLastMinValue(_tmpLastMinValue);
          final String _tmpLastMaxValue;
          if (_cursor.isNull(_cursorIndexOfLastMaxValue)) {
            _tmpLastMaxValue = null;
          } else {
            _tmpLastMaxValue = _cursor.getString(_cursorIndexOfLastMaxValue);
          }
          _item_1.setLastMaxValue(_tmpLastMaxValue);
          final Boolean _tmpSuitsCondition;
          final Integer _tmp_1;
          if (_cursor.isNull(_cursorIndexOfSuitsCondition)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getInt(_cursorIndexOfSuitsCondition);
          }
          // suits_condition is stored as an integer: NULL becomes null, 0 becomes false, and any
          // other value, for example 1 or 2, becomes true.
          _tmpSuitsCondition = _tmp_1 == null ? null : _tmp_1 != 0;
          _item_1.setSuitsCondition(_tmpSuitsCondition);
          final Date _tmpNotificationCreatedAt;
          final Long _tmp_2;
          if (_cursor.isNull(_cursorIndexOfNotificationCreatedAt)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getLong(_cursorIndexOfNotificationCreatedAt);
          }
          // The numeric creation time goes back to a Date through the same converter used for the
          // notification columns.
          _tmpNotificationCreatedAt = __dateConverter.fromTimestamp(_tmp_2);
          _item_1.setNotificationCreatedAt(_tmpNotificationCreatedAt);
          final int _tmpId;
          // The id is read as a primitive int without a NULL check, unlike the other columns,
          // matching the int setter it feeds.
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          _item_1.setId(_tmpId);
          // The filled parameter is appended to the list shared with the caller's map, so a
          // notification with several parameter rows gets them in cursor order.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      // Only the cursor is closed here; the query object acquired above is not released in this
      // method.
      _cursor.close();
    }
  }
}
