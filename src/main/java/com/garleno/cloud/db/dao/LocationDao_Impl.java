/*
 * Stores Location rows in SQLite through Room and reads them back, either alone or with their
 * rooms, devices and parameter values, scenes, widgets, and rules with templates. Each write runs
 * in a transaction on the one shared database handle and uses the insert, delete and update
 * adapters built once in the constructor. Each observable read returns a Flowable that reruns its
 * callable when any listed table changes. The relation reads walk the Location cursor twice: the
 * first pass collects ids as map keys, then private fetch helpers query each child table with an
 * IN list and fill the lists under those keys, and the second pass builds the result objects. The
 * helpers nest: the device helper calls the parameter value helper, and the rule helper calls the
 * template helper, which calls the template variable helper.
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
import com.garleno.cloud.consts.DeviceTypeInternalIds;
import com.garleno.cloud.consts.WeekDay;
import com.garleno.cloud.consts.WidgetType;
import com.garleno.cloud.db.InsertOrUpdateStatus;
import com.garleno.cloud.db.converter.DataTypeConverter;
import com.garleno.cloud.db.converter.DeviceTypeInternalIdConverter;
import com.garleno.cloud.db.converter.EnableDaysConverter;
import com.garleno.cloud.db.converter.ListConverter;
import com.garleno.cloud.db.converter.NotificationTypeListConverter;
import com.garleno.cloud.db.converter.ParameterTypeConverter;
import com.garleno.cloud.db.converter.RuleTargetConverter;
import com.garleno.cloud.db.converter.RuleTargetListConverter;
import com.garleno.cloud.db.converter.RuleTimeConditionTypeConverter;
import com.garleno.cloud.db.converter.WidgetTypeConverter;
import com.garleno.cloud.db.entity.Location;
import com.garleno.cloud.db.entity.ParameterValue;
import com.garleno.cloud.db.entity.Room;
import com.garleno.cloud.db.entity.RuleTemplateVariable;
import com.garleno.cloud.db.entity.Scene;
import com.garleno.cloud.db.entity.Widget;
import com.garleno.cloud.db.entity.helpers.SyncableData;
import com.garleno.cloud.db.relation.DeviceAndParameter;
import com.garleno.cloud.db.relation.LocationAndDeviceAndParameter;
import com.garleno.cloud.db.relation.LocationAndRoomsAndDevices;
import com.garleno.cloud.db.relation.LocationAndSceneAndRoomAndDevice;
import com.garleno.cloud.db.relation.RuleAndTemplate;
import com.garleno.cloud.db.relation.RuleTemplateWithVariables;
import com.garleno.cloud.network.dto.NotificationType;
import com.garleno.cloud.network.dto.ParameterType;
import com.garleno.cloud.network.dto.RuleTarget;
import com.garleno.cloud.network.dto.RuleTimeConditionType;
import com.garleno.cloud.util.DataType;
import io.reactivex.Flowable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * Implements LocationDao's abstract queries and wraps its concrete insert methods in transactions.
 * The unchecked suppression covers the raw Map cast in the template helper, where a chunk map is
 * merged back into its caller's map.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LocationDao_Impl extends LocationDao {
  // Database handle shared by every adapter, query and transaction in this class. Every
  // beginTransaction here is paired with an endTransaction in a finally block on this same handle,
  // so a thrown exception still closes the transaction.
  private final RoomDatabase __db;

  // Adapter that holds the INSERT OR IGNORE statement for all thirteen Location columns. Both
  // insertInternal overloads reuse it, so the SQL text and the binding order are defined in one
  // place.
  private final EntityInsertionAdapter<Location> __insertionAdapterOfLocation;

  // Adapter for deleting one Location by id. It binds only the id, so the other fields of the
  // passed object have no effect on which row is removed.
  private final EntityDeletionOrUpdateAdapter<Location> __deletionAdapterOfLocation;

  // Adapter for the UPDATE OR ABORT statement. It rewrites every column of the row whose id
  // matches the object's id and reports how many rows changed.
  private final EntityDeletionOrUpdateAdapter<Location> __updateAdapterOfLocation;

  // The converter instances below are used only while reading child rows in the fetch helpers.
  // They turn stored text or integers into enums and lists. No Location column needs one, because
  // Location fields bind directly as strings or numbers.
  private final DataTypeConverter __dataTypeConverter = new DataTypeConverter();

  private final ParameterTypeConverter __parameterTypeConverter = new ParameterTypeConverter();

  // Turns the integer device_type_internal_id column into a DeviceTypeInternalIds value in the
  // device helper.
  private final DeviceTypeInternalIdConverter __deviceTypeInternalIdConverter = new DeviceTypeInternalIdConverter();

  // Shared by two columns: the device services text and the rule target_ids text. Both become a
  // List<String> through toList.
  private final ListConverter __listConverter = new ListConverter();

  private final WidgetTypeConverter __widgetTypeConverter = new WidgetTypeConverter();

  // Used in the template helper to turn the RuleTemplate targets text into a list of RuleTarget
  // values.
  private final RuleTargetListConverter __ruleTargetListConverter = new RuleTargetListConverter();

  private final RuleTargetConverter __ruleTargetConverter = new RuleTargetConverter();

  // Expands the integer schedule_days column of a rule into a list of WeekDay values.
  private final EnableDaysConverter __enableDaysConverter = new EnableDaysConverter();

  // Reads a rule's schedule_type text into a RuleTimeConditionType by calling its method
  // toTemperatureUnit.
  private final RuleTimeConditionTypeConverter __ruleTimeConditionTypeConverter = new RuleTimeConditionTypeConverter();

  private final NotificationTypeListConverter __notificationTypeListConverter = new NotificationTypeListConverter();

  // Builds the three write adapters around the given database. They are created once per DAO
  // instance and live as long as it does, so later writes never re-create their SQL text.
  public LocationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // OR IGNORE means that if the insert would break a uniqueness or key constraint, the row is
    // skipped rather than raising an exception. The caller then sees a missing row id instead of
    // an error.
    this.__insertionAdapterOfLocation = new EntityInsertionAdapter<Location>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes placeholder positions 1 through 13. The bind method below
        // must follow it exactly, or values land in the wrong columns.
        return "INSERT OR IGNORE INTO `Location` (`id`,`icon_id`,`number_of_occupants`,`name`,`state`,`timezone`,`address`,`city`,`country`,`zip`,`last_modified_date`,`role`,`owner_username`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Location value) {
        // Each nullable field binds SQL NULL when absent. bindString and bindLong take values, not
        // null, so every field needs this two-way branch.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getIconId() == null) {
          stmt.bindNull(2);
        } else {
          // icon_id is an Integer on the object and is bound as a long. For example, an icon id of
          // 7 binds as 7L at position 2.
          stmt.bindLong(2, value.getIconId());
        }
        if (value.getNumberOfOccupants() == null) {
          stmt.bindNull(3);
        } else {
          // The occupant count is also widened from Integer to long for position 3. A null count
          // becomes a NULL column rather than 0.
          stmt.bindLong(3, value.getNumberOfOccupants());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getState() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getState());
        }
        if (value.getTimezone() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTimezone());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAddress());
        }
        if (value.getCity() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCity());
        }
        if (value.getCountry() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCountry());
        }
        if (value.getZip() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getZip());
        }
        if (value.getLastModifiedDate() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getLastModifiedDate());
        }
        if (value.getRole() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getRole());
        }
        if (value.getOwnerUsername() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getOwnerUsername());
        }
      }
    };
    // Delete adapter keyed on id alone. handle() runs the statement once per object and reports
    // rows removed, which the delete(Location) method below ignores.
    this.__deletionAdapterOfLocation = new EntityDeletionOrUpdateAdapter<Location>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Location` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Location value) {
        // A null id binds NULL, and in SQL `id = NULL` is never true, so deleting a Location
        // without an id removes no row.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    // OR ABORT makes a constraint violation, such as a clash on a unique column, abort this
    // statement and throw. Earlier statements in the same transaction are left to the caller's
    // rollback.
    this.__updateAdapterOfLocation = new EntityDeletionOrUpdateAdapter<Location>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `Location` SET `id` = ?,`icon_id` = ?,`number_of_occupants` = ?,`name` = ?,`state` = ?,`timezone` = ?,`address` = ?,`city` = ?,`country` = ?,`zip` = ?,`last_modified_date` = ?,`role` = ?,`owner_username` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Location value) {
        // Positions 1 to 13 repeat the insert column order, so the SET list and the insert list
        // stay in step.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getIconId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getIconId());
        }
        if (value.getNumberOfOccupants() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getNumberOfOccupants());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getState() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getState());
        }
        if (value.getTimezone() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTimezone());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAddress());
        }
        if (value.getCity() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCity());
        }
        if (value.getCountry() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCountry());
        }
        if (value.getZip() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getZip());
        }
        if (value.getLastModifiedDate() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getLastModifiedDate());
        }
        if (value.getRole() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getRole());
        }
        if (value.getOwnerUsername() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getOwnerUsername());
        }
        // Position 14 feeds the WHERE clause and takes the same getId() value as position 1. An
        // update therefore never changes a row's id. For example, a Location with id "L1" rewrites
        // only the row whose id is "L1", and a null id matches nothing and updates 0 rows.
        if (value.getId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getId());
        }
      }
    };
  }

  // Inserts one Location and returns the new row id. When the OR IGNORE rule skips the row, no row
  // is inserted and the returned id is -1 rather than an existing row's id.
  @Override
  protected long insertInternal(final Location obj) {
    // Room's guard that fails fast if a blocking call like this is made inside a suspending
    // (coroutine) transaction on this thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfLocation.insertAndReturnId(obj);
      // The transaction is marked successful before returning. endTransaction in the finally block
      // then commits. If insertAndReturnId throws, the mark is never set and endTransaction rolls
      // back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts every Location in one transaction and returns one id per input item, in input order.
  // Skipped rows show up as -1 entries. An empty list gives an empty result and writes nothing.
  @Override
  protected List<Long> insertInternal(final List<? extends Location> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A failure partway through the list rolls back the earlier inserts too, because they all
      // share this single transaction.
      List<Long> _result = __insertionAdapterOfLocation.insertAndReturnIdsList(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes the row matching obj's id inside a transaction. The count of removed rows is not
  // returned, so callers cannot tell whether a row existed.
  @Override
  public void delete(final Location obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfLocation.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the number of rows rewritten: 1 when a row with obj's id exists, 0 when none does. The
  // running total starts at 0 so that this count passes straight through.
  @Override
  public int update(final Location obj) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle() runs the prepared update once and returns its affected-row count.
      _total +=__updateAdapterOfLocation.handle(obj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Updates each Location in the list in one transaction and returns the summed row count. For
  // example, three locations of which two exist in the table return 2.
  @Override
  public int update(final List<? extends Location> obj) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__updateAdapterOfLocation.handleMultiple(obj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Wraps LocationDao's own insert logic in a transaction, so every statement it runs through this
  // DAO commits or rolls back as one unit. Unlike the methods above, it does not call the
  // suspending-transaction guard first.
  @Override
  public long insert(final Location obj) {
    __db.beginTransaction();
    try {
      // The qualified super call runs the abstract class's concrete insert rather than looping
      // back into this override.
      long _result = LocationDao_Impl.super.insert(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // List form of the wrapped insert. The whole batch, including any updates or inserts the
  // superclass performs, shares one transaction.
  @Override
  public List<Long> insert(final List<? extends Location> obj) {
    __db.beginTransaction();
    try {
      List<Long> _result = LocationDao_Impl.super.insert(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Runs LocationDao's insertOrUpdate inside a transaction, so the steps it takes cannot
  // interleave with other writers on this handle or commit halfway.
  @Override
  public long insertOrUpdate(final Location obj) {
    __db.beginTransaction();
    try {
      long _result = LocationDao_Impl.super.insertOrUpdate(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Batch insertOrUpdate under one transaction. The returned list comes from the superclass
  // unchanged.
  @Override
  public List<Long> insertOrUpdate(final List<? extends Location> obj) {
    __db.beginTransaction();
    try {
      List<Long> _result = LocationDao_Impl.super.insertOrUpdate(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Wraps the superclass's status-reporting upsert. The InsertOrUpdateStatus value it computes is
  // returned as is once the transaction is marked successful.
  @Override
  public InsertOrUpdateStatus insertOrUpdateWithStatus(final Location obj) {
    __db.beginTransaction();
    try {
      InsertOrUpdateStatus _result = LocationDao_Impl.super.insertOrUpdateWithStatus(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Batch variant of the status-reporting upsert. A failure on any element rolls back the whole
  // batch.
  @Override
  public List<InsertOrUpdateStatus> insertOrUpdateWithStatus(final List<? extends Location> obj) {
    __db.beginTransaction();
    try {
      List<InsertOrUpdateStatus> _result = LocationDao_Impl.super.insertOrUpdateWithStatus(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Observes the Location rows with the given id. The Flowable emits a fresh list each time the
  // Location table changes, and the list is empty when no row has that id.
  @Override
  public Flowable<List<Location>> getById(final String id) {
    final String _sql = "SELECT * FROM Location WHERE id = ?";
    // Takes a statement with one argument slot from Room's query pool. It is returned to the pool
    // only in finalize below, because the Flowable may rerun it many times.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, which no `id = ?` comparison matches, so observers receive empty
    // lists.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // The false flag runs the callable outside a transaction. The table array makes Room requery
    // whenever Location is invalidated.
    return RxRoom.createFlowable(__db, false, new String[]{"Location"}, new Callable<List<Location>>() {
      @Override
      public List<Location> call() throws Exception {
        // The copy flag is false because this cursor is read once, front to back.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name because SELECT * leaves their order to the
          // table schema. A missing column throws at once instead of reading the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIconId = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_id");
          final int _cursorIndexOfNumberOfOccupants = CursorUtil.getColumnIndexOrThrow(_cursor, "number_of_occupants");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "timezone");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
          final int _cursorIndexOfZip = CursorUtil.getColumnIndexOrThrow(_cursor, "zip");
          final int _cursorIndexOfLastModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "last_modified_date");
          final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
          final int _cursorIndexOfOwnerUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_username");
          // The list is sized to the row count so that adding every row needs no regrowth.
          final List<Location> _result = new ArrayList<Location>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Location _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final Integer _tmpIconId;
            if (_cursor.isNull(_cursorIndexOfIconId)) {
              _tmpIconId = null;
            } else {
              // getInt is boxed into Integer, and the null check above keeps a NULL icon_id as
              // null rather than a number.
              _tmpIconId = _cursor.getInt(_cursorIndexOfIconId);
            }
            final Integer _tmpNumberOfOccupants;
            if (_cursor.isNull(_cursorIndexOfNumberOfOccupants)) {
              _tmpNumberOfOccupants = null;
            } else {
              _tmpNumberOfOccupants = _cursor.getInt(_cursorIndexOfNumberOfOccupants);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpState;
            if (_cursor.isNull(_cursorIndexOfState)) {
              _tmpState = null;
            } else {
              _tmpState = _cursor.getString(_cursorIndexOfState);
            }
            final String _tmpTimezone;
            if (_cursor.isNull(_cursorIndexOfTimezone)) {
              _tmpTimezone = null;
            } else {
              _tmpTimezone = _cursor.getString(_cursorIndexOfTimezone);
            }
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            final String _tmpCity;
            if (_cursor.isNull(_cursorIndexOfCity)) {
              _tmpCity = null;
            } else {
              _tmpCity = _cursor.getString(_cursorIndexOfCity);
            }
            final String _tmpCountry;
            if (_cursor.isNull(_cursorIndexOfCountry)) {
              _tmpCountry = null;
            } else {
              _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
            }
            final String _tmpZip;
            if (_cursor.isNull(_cursorIndexOfZip)) {
              _tmpZip = null;
            } else {
              _tmpZip = _cursor.getString(_cursorIndexOfZip);
            }
            final String _tmpLastModifiedDate;
            if (_cursor.isNull(_cursorIndexOfLastModifiedDate)) {
              _tmpLastModifiedDate = null;
            } else {
              _tmpLastModifiedDate = _cursor.getString(_cursorIndexOfLastModifiedDate);
            }
            final String _tmpRole;
            if (_cursor.isNull(_cursorIndexOfRole)) {
              _tmpRole = null;
            } else {
              _tmpRole = _cursor.getString(_cursorIndexOfRole);
            }
            final String _tmpOwnerUsername;
            if (_cursor.isNull(_cursorIndexOfOwnerUsername)) {
              _tmpOwnerUsername = null;
            } else {
              _tmpOwnerUsername = _cursor.getString(_cursorIndexOfOwnerUsername);
            }
            // The constructor arguments are positional and must follow Location's parameter order.
            // Swapping two String columns here would compile and silently mix up the fields.
            _item = new Location(_tmpId,_tmpIconId,_tmpNumberOfOccupants,_tmpName,_tmpState,_tmpTimezone,_tmpAddress,_tmpCity,_tmpCountry,_tmpZip,_tmpLastModifiedDate,_tmpRole,_tmpOwnerUsername);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed after every run, even when a read throws. The statement stays
          // open for later emissions.
          _cursor.close();
        }
      }

      // Returns the pooled statement only when the callable is garbage collected, which happens
      // after the Flowable stops being used. Releasing it earlier would break later reruns.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Observes every Location row and emits the whole table again whenever Location changes. The
  // mapping is the same as in getById, without a filter.
  @Override
  public Flowable<List<Location>> getAll() {
    final String _sql = "SELECT * FROM Location";
    // Zero argument slots, because this query binds no parameters.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, false, new String[]{"Location"}, new Callable<List<Location>>() {
      @Override
      public List<Location> call() throws Exception {
        // A single forward read, so no copy of the cursor is requested.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIconId = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_id");
          final int _cursorIndexOfNumberOfOccupants = CursorUtil.getColumnIndexOrThrow(_cursor, "number_of_occupants");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "timezone");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
          final int _cursorIndexOfZip = CursorUtil.getColumnIndexOrThrow(_cursor, "zip");
          final int _cursorIndexOfLastModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "last_modified_date");
          final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
          final int _cursorIndexOfOwnerUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_username");
          // An empty table yields an empty list, not null.
          final List<Location> _result = new ArrayList<Location>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Location _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final Integer _tmpIconId;
            if (_cursor.isNull(_cursorIndexOfIconId)) {
              _tmpIconId = null;
            } else {
              _tmpIconId = _cursor.getInt(_cursorIndexOfIconId);
            }
            final Integer _tmpNumberOfOccupants;
            if (_cursor.isNull(_cursorIndexOfNumberOfOccupants)) {
              _tmpNumberOfOccupants = null;
            } else {
              _tmpNumberOfOccupants = _cursor.getInt(_cursorIndexOfNumberOfOccupants);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpState;
            if (_cursor.isNull(_cursorIndexOfState)) {
              _tmpState = null;
            } else {
              _tmpState = _cursor.getString(_cursorIndexOfState);
            }
            final String _tmpTimezone;
            if (_cursor.isNull(_cursorIndexOfTimezone)) {
              _tmpTimezone = null;
            } else {
              _tmpTimezone = _cursor.getString(_cursorIndexOfTimezone);
            }
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            final String _tmpCity;
            if (_cursor.isNull(_cursorIndexOfCity)) {
              _tmpCity = null;
            } else {
              _tmpCity = _cursor.getString(_cursorIndexOfCity);
            }
            final String _tmpCountry;
            if (_cursor.isNull(_cursorIndexOfCountry)) {
              _tmpCountry = null;
            } else {
              _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
            }
            final String _tmpZip;
            if (_cursor.isNull(_cursorIndexOfZip)) {
              _tmpZip = null;
            } else {
              _tmpZip = _cursor.getString(_cursorIndexOfZip);
            }
            final String _tmpLastModifiedDate;
            if (_cursor.isNull(_cursorIndexOfLastModifiedDate)) {
              _tmpLastModifiedDate = null;
            } else {
              _tmpLastModifiedDate = _cursor.getString(_cursorIndexOfLastModifiedDate);
            }
            final String _tmpRole;
            if (_cursor.isNull(_cursorIndexOfRole)) {
              _tmpRole = null;
            } else {
              _tmpRole = _cursor.getString(_cursorIndexOfRole);
            }
            final String _tmpOwnerUsername;
            if (_cursor.isNull(_cursorIndexOfOwnerUsername)) {
              _tmpOwnerUsername = null;
            } else {
              _tmpOwnerUsername = _cursor.getString(_cursorIndexOfOwnerUsername);
            }
            // Rebuilds each Location through its full constructor in the same column order the
            // insert adapter writes.
            _item = new Location(_tmpId,_tmpIconId,_tmpNumberOfOccupants,_tmpName,_tmpState,_tmpTimezone,_tmpAddress,_tmpCity,_tmpCountry,_tmpZip,_tmpLastModifiedDate,_tmpRole,_tmpOwnerUsername);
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

  // Reads the id and last_modified_date of every Location synchronously, blocking the calling
  // thread. It returns a plain list rather than a Flowable.
  @Override
  public List<SyncableData> getSyncableData() {
    final String _sql = "SELECT id, last_modified_date from Location";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Fails fast when called inside a suspending transaction, because this method blocks.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Fixed positions 0 and 1 are safe because the SELECT names exactly these two columns in
      // this order.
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
        // Each pair becomes a SyncableData. Either value may be null when its column is NULL.
        _item = new SyncableData(_tmpId,_tmpLastModifiedDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement is released as soon as the single run finishes, because no observer will
      // rerun it.
      _statement.release();
    }
  }

  // Observes every Location together with its devices and their parameter values, rooms, scenes,
  // widgets, and rules with templates and variables. It emits again when any of the nine tables
  // listed below changes.
  @Override
  public Flowable<List<LocationAndDeviceAndParameter>> getAllWithDevicesAndParameters() {
    final String _sql = "SELECT * FROM Location";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The list holds every table a nested helper reads. A change to a parameter value or a
    // template variable therefore also triggers a fresh list of locations.
    return RxRoom.createFlowable(__db, false, new String[]{"ParameterValue","Device","Room","Scene","Widget","RuleTemplateVariable","RuleTemplate","Rule","Location"}, new Callable<List<LocationAndDeviceAndParameter>>() {
      @Override
      public List<LocationAndDeviceAndParameter> call() throws Exception {
        // The copy flag is true because this cursor is walked twice: once to collect ids and once
        // to build items.
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIconId = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_id");
          final int _cursorIndexOfNumberOfOccupants = CursorUtil.getColumnIndexOrThrow(_cursor, "number_of_occupants");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "timezone");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
          final int _cursorIndexOfZip = CursorUtil.getColumnIndexOrThrow(_cursor, "zip");
          final int _cursorIndexOfLastModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "last_modified_date");
          final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
          final int _cursorIndexOfOwnerUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_username");
          // Five maps keyed by location id. Each value starts as an empty list, which the matching
          // fetch helper fills in place.
          final ArrayMap<String, ArrayList<DeviceAndParameter>> _collectionDeviceWithParameters = new ArrayMap<String, ArrayList<DeviceAndParameter>>();
          final ArrayMap<String, ArrayList<Room>> _collectionRooms = new ArrayMap<String, ArrayList<Room>>();
          final ArrayMap<String, ArrayList<Scene>> _collectionScenes = new ArrayMap<String, ArrayList<Scene>>();
          final ArrayMap<String, ArrayList<Widget>> _collectionWidgets = new ArrayMap<String, ArrayList<Widget>>();
          final ArrayMap<String, ArrayList<RuleAndTemplate>> _collectionRules = new ArrayMap<String, ArrayList<RuleAndTemplate>>();
          // The first pass registers each location id once per map. A repeated id would reuse the
          // list already stored under it.
          while (_cursor.moveToNext()) {
            // getString is called without a null check. ArrayMap accepts a null key, so a NULL id
            // still gets an entry.
            final String _tmpKey = _cursor.getString(_cursorIndexOfId);
            ArrayList<DeviceAndParameter> _tmpDeviceWithParametersCollection = _collectionDeviceWithParameters.get(_tmpKey);
            if (_tmpDeviceWithParametersCollection == null) {
              _tmpDeviceWithParametersCollection = new ArrayList<DeviceAndParameter>();
              _collectionDeviceWithParameters.put(_tmpKey, _tmpDeviceWithParametersCollection);
            }
            final String _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
            ArrayList<Room> _tmpRoomsCollection = _collectionRooms.get(_tmpKey_1);
            if (_tmpRoomsCollection == null) {
              _tmpRoomsCollection = new ArrayList<Room>();
              _collectionRooms.put(_tmpKey_1, _tmpRoomsCollection);
            }
            final String _tmpKey_2 = _cursor.getString(_cursorIndexOfId);
            ArrayList<Scene> _tmpScenesCollection = _collectionScenes.get(_tmpKey_2);
            if (_tmpScenesCollection == null) {
              _tmpScenesCollection = new ArrayList<Scene>();
              _collectionScenes.put(_tmpKey_2, _tmpScenesCollection);
            }
            final String _tmpKey_3 = _cursor.getString(_cursorIndexOfId);
            ArrayList<Widget> _tmpWidgetsCollection = _collectionWidgets.get(_tmpKey_3);
            if (_tmpWidgetsCollection == null) {
              _tmpWidgetsCollection = new ArrayList<Widget>();
              _collectionWidgets.put(_tmpKey_3, _tmpWidgetsCollection);
            }
            final String _tmpKey_4 = _cursor.getString(_cursorIndexOfId);
            ArrayList<RuleAndTemplate> _tmpRulesCollection = _collectionRules.get(_tmpKey_4);
            if (_tmpRulesCollection == null) {
              _tmpRulesCollection = new ArrayList<RuleAndTemplate>();
              _collectionRules.put(_tmpKey_4, _tmpRulesCollection);
            }
          }
          // Rewinds to -1, before the first row, so the next moveToNext lands on row 0 for the
          // second pass.
          _cursor.moveToPosition(-1);
          // Each helper fills only its own map. The five calls can run in any order, but all must
          // finish before the second pass reads the lists.
          __fetchRelationshipDeviceAscomDsrCloudDbRelationDeviceAndParameter(_collectionDeviceWithParameters);
          __fetchRelationshipRoomAscomDsrCloudDbEntityRoom(_collectionRooms);
          __fetchRelationshipSceneAscomDsrCloudDbEntityScene(_collectionScenes);
          __fetchRelationshipWidgetAscomDsrCloudDbEntityWidget(_collectionWidgets);
          __fetchRelationshipRuleAscomDsrCloudDbRelationRuleAndTemplate(_collectionRules);
          // One result per Location row, in cursor order.
          final List<LocationAndDeviceAndParameter> _result = new ArrayList<LocationAndDeviceAndParameter>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final LocationAndDeviceAndParameter _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            // Looks up the list filled by the helper for this id. The empty-list fallback makes
            // sure the setter never receives null.
            ArrayList<DeviceAndParameter> _tmpDeviceWithParametersCollection_1 = null;
            final String _tmpKey_5 = _cursor.getString(_cursorIndexOfId);
            _tmpDeviceWithParametersCollection_1 = _collectionDeviceWithParameters.get(_tmpKey_5);
            if (_tmpDeviceWithParametersCollection_1 == null) {
              _tmpDeviceWithParametersCollection_1 = new ArrayList<DeviceAndParameter>();
            }
            ArrayList<Room> _tmpRoomsCollection_1 = null;
            final String _tmpKey_6 = _cursor.getString(_cursorIndexOfId);
            _tmpRoomsCollection_1 = _collectionRooms.get(_tmpKey_6);
            if (_tmpRoomsCollection_1 == null) {
              _tmpRoomsCollection_1 = new ArrayList<Room>();
            }
            ArrayList<Scene> _tmpScenesCollection_1 = null;
            final String _tmpKey_7 = _cursor.getString(_cursorIndexOfId);
            _tmpScenesCollection_1 = _collectionScenes.get(_tmpKey_7);
            if (_tmpScenesCollection_1 == null) {
              _tmpScenesCollection_1 = new ArrayList<Scene>();
            }
            ArrayList<Widget> _tmpWidgetsCollection_1 = null;
            final String _tmpKey_8 = _cursor.getString(_cursorIndexOfId);
            _tmpWidgetsCollection_1 = _collectionWidgets.get(_tmpKey_8);
            if (_tmpWidgetsCollection_1 == null) {
              _tmpWidgetsCollection_1 = new ArrayList<Widget>();
            }
            ArrayList<RuleAndTemplate> _tmpRulesCollection_1 = null;
            final String _tmpKey_9 = _cursor.getString(_cursorIndexOfId);
            _tmpRulesCollection_1 = _collectionRules.get(_tmpKey_9);
            if (_tmpRulesCollection_1 == null) {
              _tmpRulesCollection_1 = new ArrayList<RuleAndTemplate>();
            }
            // The holder is built from its id alone. Every other column and each relation list is
            // applied through setters below.
            _item = new LocationAndDeviceAndParameter(_tmpId);
            final Integer _tmpIconId;
            if (_cursor.isNull(_cursorIndexOfIconId)) {
              _tmpIconId = null;
            } else {
              _tmpIconId = _cursor.getInt(_cursorIndexOfIconId);
            }
            _item.setIconId(_tmpIconId);
            final Integer _tmpNumberOfOccupants;
            if (_cursor.isNull(_cursorIndexOfNumberOfOccupants)) {
              _tmpNumberOfOccupants = null;
            } else {
              _tmpNumberOfOccupants = _cursor.getInt(_cursorIndexOfNumberOfOccupants);
            }
            _item.setNumberOfOccupants(_tmpNumberOfOccupants);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            final String _tmpState;
            if (_cursor.isNull(_cursorIndexOfState)) {
              _tmpState = null;
            } else {
              _tmpState = _cursor.getString(_cursorIndexOfState);
            }
            _item.setState(_tmpState);
            final String _tmpTimezone;
            if (_cursor.isNull(_cursorIndexOfTimezone)) {
              _tmpTimezone = null;
            } else {
              _tmpTimezone = _cursor.getString(_cursorIndexOfTimezone);
            }
            _item.setTimezone(_tmpTimezone);
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            _item.setAddress(_tmpAddress);
            final String _tmpCity;
            if (_cursor.isNull(_cursorIndexOfCity)) {
              _tmpCity = null;
            } else {
              _tmpCity = _cursor.getString(_cursorIndexOfCity);
            }
            _item.setCity(_tmpCity);
            final String _tmpCountry;
            if (_cursor.isNull(_cursorIndexOfCountry)) {
              _tmpCountry = null;
            } else {
              _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
            }
            _item.setCountry(_tmpCountry);
            final String _tmpZip;
            if (_cursor.isNull(_cursorIndexOfZip)) {
              _tmpZip = null;
            } else {
              _tmpZip = _cursor.getString(_cursorIndexOfZip);
            }
            _item.setZip(_tmpZip);
            final String _tmpLastModifiedDate;
            if (_cursor.isNull(_cursorIndexOfLastModifiedDate)) {
              _tmpLastModifiedDate = null;
            } else {
              _tmpLastModifiedDate = _cursor.getString(_cursorIndexOfLastModifiedDate);
            }
            _item.setLastModifiedDate(_tmpLastModifiedDate);
            final String _tmpRole;
            if (_cursor.isNull(_cursorIndexOfRole)) {
              _tmpRole = null;
            } else {
              _tmpRole = _cursor.getString(_cursorIndexOfRole);
            }
            _item.setRole(_tmpRole);
            final String _tmpOwnerUsername;
            if (_cursor.isNull(_cursorIndexOfOwnerUsername)) {
              _tmpOwnerUsername = null;
            } else {
              _tmpOwnerUsername = _cursor.getString(_cursorIndexOfOwnerUsername);
            }
            _item.setOwnerUsername(_tmpOwnerUsername);
            // Attaches the filled lists. A location with no children gets empty lists, not null.
            _item.setDeviceWithParameters(_tmpDeviceWithParametersCollection_1);
            _item.setRooms(_tmpRoomsCollection_1);
            _item.setScenes(_tmpScenesCollection_1);
            _item.setWidgets(_tmpWidgetsCollection_1);
            _item.setRules(_tmpRulesCollection_1);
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

  // Observes the name of the location with the given id. Each matching row adds one entry, and a
  // NULL name adds a null entry.
  @Override
  public Flowable<List<String>> getName(final String locationId) {
    final String _sql = "SELECT name FROM Location WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (locationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, locationId);
    }
    return RxRoom.createFlowable(__db, false, new String[]{"Location"}, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _item;
            // Column 0 is the only column the query selects.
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

  // Same two-pass assembly as getAllWithDevicesAndParameters, restricted to the location whose id
  // is bound below. The result list is empty when no row matches.
  @Override
  public Flowable<List<LocationAndDeviceAndParameter>> getWithDevicesAndParameters(
      final String id) {
    final String _sql = "SELECT * FROM Location WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    return RxRoom.createFlowable(__db, false, new String[]{"ParameterValue","Device","Room","Scene","Widget","RuleTemplateVariable","RuleTemplate","Rule","Location"}, new Callable<List<LocationAndDeviceAndParameter>>() {
      @Override
      public List<LocationAndDeviceAndParameter> call() throws Exception {
        // Copy flag true for the two passes over the cursor.
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIconId = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_id");
          final int _cursorIndexOfNumberOfOccupants = CursorUtil.getColumnIndexOrThrow(_cursor, "number_of_occupants");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "timezone");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
          final int _cursorIndexOfZip = CursorUtil.getColumnIndexOrThrow(_cursor, "zip");
          final int _cursorIndexOfLastModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "last_modified_date");
          final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
          final int _cursorIndexOfOwnerUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_username");
          // Maps keyed by the single location id, so each helper's IN list has at most one key per
          // matching row.
          final ArrayMap<String, ArrayList<DeviceAndParameter>> _collectionDeviceWithParameters = new ArrayMap<String, ArrayList<DeviceAndParameter>>();
          final ArrayMap<String, ArrayList<Room>> _collectionRooms = new ArrayMap<String, ArrayList<Room>>();
          final ArrayMap<String, ArrayList<Scene>> _collectionScenes = new ArrayMap<String, ArrayList<Scene>>();
          final ArrayMap<String, ArrayList<Widget>> _collectionWidgets = new ArrayMap<String, ArrayList<Widget>>();
          final ArrayMap<String, ArrayList<RuleAndTemplate>> _collectionRules = new ArrayMap<String, ArrayList<RuleAndTemplate>>();
          // The first pass only creates empty lists. Child rows are added by the helpers, not by
          // this loop.
          while (_cursor.moveToNext()) {
            final String _tmpKey = _cursor.getString(_cursorIndexOfId);
            ArrayList<DeviceAndParameter> _tmpDeviceWithParametersCollection = _collectionDeviceWithParameters.get(_tmpKey);
            if (_tmpDeviceWithParametersCollection == null) {
              _tmpDeviceWithParametersCollection = new ArrayList<DeviceAndParameter>();
              _collectionDeviceWithParameters.put(_tmpKey, _tmpDeviceWithParametersCollection);
            }
            final String _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
            ArrayList<Room> _tmpRoomsCollection = _collectionRooms.get(_tmpKey_1);
            if (_tmpRoomsCollection == null) {
              _tmpRoomsCollection = new ArrayList<Room>();
              _collectionRooms.put(_tmpKey_1, _tmpRoomsCollection);
            }
            final String _tmpKey_2 = _cursor.getString(_cursorIndexOfId);
            ArrayList<Scene> _tmpScenesCollection = _collectionScenes.get(_tmpKey_2);
            if (_tmpScenesCollection == null) {
              _tmpScenesCollection = new ArrayList<Scene>();
              _collectionScenes.put(_tmpKey_2, _tmpScenesCollection);
            }
            final String _tmpKey_3 = _cursor.getString(_cursorIndexOfId);
            ArrayList<Widget> _tmpWidgetsCollection = _collectionWidgets.get(_tmpKey_3);
            if (_tmpWidgetsCollection == null) {
              _tmpWidgetsCollection = new ArrayList<Widget>();
              _collectionWidgets.put(_tmpKey_3, _tmpWidgetsCollection);
            }
            final String _tmpKey_4 = _cursor.getString(_cursorIndexOfId);
            ArrayList<RuleAndTemplate> _tmpRulesCollection = _collectionRules.get(_tmpKey_4);
            if (_tmpRulesCollection == null) {
              _tmpRulesCollection = new ArrayList<RuleAndTemplate>();
              _collectionRules.put(_tmpKey_4, _tmpRulesCollection);
            }
          }
          // Rewinds before the second pass, so that pass starts at the first row again.
          _cursor.moveToPosition(-1);
          // Fills the device lists, whose helper in turn fills each device's parameter list,
          // before the other relations.
          __fetchRelationshipDeviceAscomDsrCloudDbRelationDeviceAndParameter(_collectionDeviceWithParameters);
          __fetchRelationshipRoomAscomDsrCloudDbEntityRoom(_collectionRooms);
          __fetchRelationshipSceneAscomDsrCloudDbEntityScene(_collectionScenes);
          __fetchRelationshipWidgetAscomDsrCloudDbEntityWidget(_collectionWidgets);
          __fetchRelationshipRuleAscomDsrCloudDbRelationRuleAndTemplate(_collectionRules);
          final List<LocationAndDeviceAndParameter> _result = new ArrayList<LocationAndDeviceAndParameter>(_cursor.getCount());
          // The second pass reads the Location columns and pairs each row with the lists collected
          // for its id.
          while(_cursor.moveToNext()) {
            final LocationAndDeviceAndParameter _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            // Falls back to an empty list so the holder never gets a null device list.
            ArrayList<DeviceAndParameter> _tmpDeviceWithParametersCollection_1 = null;
            final String _tmpKey_5 = _cursor.getString(_cursorIndexOfId);
            _tmpDeviceWithParametersCollection_1 = _collectionDeviceWithParameters.get(_tmpKey_5);
            if (_tmpDeviceWithParametersCollection_1 == null) {
              _tmpDeviceWithParametersCollection_1 = new ArrayList<DeviceAndParameter>();
            }
            ArrayList<Room> _tmpRoomsCollection_1 = null;
            final String _tmpKey_6 = _cursor.getString(_cursorIndexOfId);
            _tmpRoomsCollection_1 = _collectionRooms.get(_tmpKey_6);
            if (_tmpRoomsCollection_1 == null) {
              _tmpRoomsCollection_1 = new ArrayList<Room>();
            }
            ArrayList<Scene> _tmpScenesCollection_1 = null;
            final String _tmpKey_7 = _cursor.getString(_cursorIndexOfId);
            _tmpScenesCollection_1 = _collectionScenes.get(_tmpKey_7);
            if (_tmpScenesCollection_1 == null) {
              _tmpScenesCollection_1 = new ArrayList<Scene>();
            }
            ArrayList<Widget> _tmpWidgetsCollection_1 = null;
            final String _tmpKey_8 = _cursor.getString(_cursorIndexOfId);
            _tmpWidgetsCollection_1 = _collectionWidgets.get(_tmpKey_8);
            if (_tmpWidgetsCollection_1 == null) {
              _tmpWidgetsCollection_1 = new ArrayList<Widget>();
            }
            ArrayList<RuleAndTemplate> _tmpRulesCollection_1 = null;
            final String _tmpKey_9 = _cursor.getString(_cursorIndexOfId);
            _tmpRulesCollection_1 = _collectionRules.get(_tmpKey_9);
            if (_tmpRulesCollection_1 == null) {
              _tmpRulesCollection_1 = new ArrayList<RuleAndTemplate>();
            }
            // The id goes into the constructor and the remaining fields are set one by one.
            _item = new LocationAndDeviceAndParameter(_tmpId);
            final Integer _tmpIconId;
            if (_cursor.isNull(_cursorIndexOfIconId)) {
              _tmpIconId = null;
            } else {
              _tmpIconId = _cursor.getInt(_cursorIndexOfIconId);
            }
            _item.setIconId(_tmpIconId);
            final Integer _tmpNumberOfOccupants;
            if (_cursor.isNull(_cursorIndexOfNumberOfOccupants)) {
              _tmpNumberOfOccupants = null;
            } else {
              _tmpNumberOfOccupants = _cursor.getInt(_cursorIndexOfNumberOfOccupants);
            }
            _item.setNumberOfOccupants(_tmpNumberOfOccupants);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            final String _tmpState;
            if (_cursor.isNull(_cursorIndexOfState)) {
              _tmpState = null;
            } else {
              _tmpState = _cursor.getString(_cursorIndexOfState);
            }
            _item.setState(_tmpState);
            final String _tmpTimezone;
            if (_cursor.isNull(_cursorIndexOfTimezone)) {
              _tmpTimezone = null;
            } else {
              _tmpTimezone = _cursor.getString(_cursorIndexOfTimezone);
            }
            _item.setTimezone(_tmpTimezone);
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            _item.setAddress(_tmpAddress);
            final String _tmpCity;
            if (_cursor.isNull(_cursorIndexOfCity)) {
              _tmpCity = null;
            } else {
              _tmpCity = _cursor.getString(_cursorIndexOfCity);
            }
            _item.setCity(_tmpCity);
            final String _tmpCountry;
            if (_cursor.isNull(_cursorIndexOfCountry)) {
              _tmpCountry = null;
            } else {
              _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
            }
            _item.setCountry(_tmpCountry);
            final String _tmpZip;
            if (_cursor.isNull(_cursorIndexOfZip)) {
              _tmpZip = null;
            } else {
              _tmpZip = _cursor.getString(_cursorIndexOfZip);
            }
            _item.setZip(_tmpZip);
            final String _tmpLastModifiedDate;
            if (_cursor.isNull(_cursorIndexOfLastModifiedDate)) {
              _tmpLastModifiedDate = null;
            } else {
              _tmpLastModifiedDate = _cursor.getString(_cursorIndexOfLastModifiedDate);
            }
            _item.setLastModifiedDate(_tmpLastModifiedDate);
            final String _tmpRole;
            if (_cursor.isNull(_cursorIndexOfRole)) {
              _tmpRole = null;
            } else {
              _tmpRole = _cursor.getString(_cursorIndexOfRole);
            }
            _item.setRole(_tmpRole);
            final String _tmpOwnerUsername;
            if (_cursor.isNull(_cursorIndexOfOwnerUsername)) {
              _tmpOwnerUsername = null;
            } else {
              _tmpOwnerUsername = _cursor.getString(_cursorIndexOfOwnerUsername);
            }
            _item.setOwnerUsername(_tmpOwnerUsername);
            // All five relation lists are attached after the scalar fields have been copied from
            // the row.
            _item.setDeviceWithParameters(_tmpDeviceWithParametersCollection_1);
            _item.setRooms(_tmpRoomsCollection_1);
            _item.setScenes(_tmpScenesCollection_1);
            _item.setWidgets(_tmpWidgetsCollection_1);
            _item.setRules(_tmpRulesCollection_1);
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

  // Builds LocationAndRoomsAndDevices for one id with the same five relations. Only the holder
  // type and the order of the fetch calls differ from getWithDevicesAndParameters.
  @Override
  public Flowable<List<LocationAndRoomsAndDevices>> getWithRoomsAndDevices(final String id) {
    final String _sql = "SELECT * FROM Location WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // The table list begins with Room, but order does not matter; a change to any listed table
    // triggers a rerun.
    return RxRoom.createFlowable(__db, false, new String[]{"Room","ParameterValue","Device","Scene","Widget","RuleTemplateVariable","RuleTemplate","Rule","Location"}, new Callable<List<LocationAndRoomsAndDevices>>() {
      @Override
      public List<LocationAndRoomsAndDevices> call() throws Exception {
        // The cursor may be copied because the two passes each read every row.
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIconId = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_id");
          final int _cursorIndexOfNumberOfOccupants = CursorUtil.getColumnIndexOrThrow(_cursor, "number_of_occupants");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "timezone");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
          final int _cursorIndexOfZip = CursorUtil.getColumnIndexOrThrow(_cursor, "zip");
          final int _cursorIndexOfLastModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "last_modified_date");
          final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
          final int _cursorIndexOfOwnerUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_username");
          // Room lists are keyed first here, matching the holder's emphasis; keys are still
          // location ids.
          final ArrayMap<String, ArrayList<Room>> _collectionRooms = new ArrayMap<String, ArrayList<Room>>();
          final ArrayMap<String, ArrayList<DeviceAndParameter>> _collectionDeviceWithParameters = new ArrayMap<String, ArrayList<DeviceAndParameter>>();
          final ArrayMap<String, ArrayList<Scene>> _collectionScenes = new ArrayMap<String, ArrayList<Scene>>();
          final ArrayMap<String, ArrayList<Widget>> _collectionWidgets = new ArrayMap<String, ArrayList<Widget>>();
          final ArrayMap<String, ArrayList<RuleAndTemplate>> _collectionRules = new ArrayMap<String, ArrayList<RuleAndTemplate>>();
          // Collects each location id into all five maps in one pass.
          while (_cursor.moveToNext()) {
            final String _tmpKey = _cursor.getString(_cursorIndexOfId);
            ArrayList<Room> _tmpRoomsCollection = _collectionRooms.get(_tmpKey);
            if (_tmpRoomsCollection == null) {
              _tmpRoomsCollection = new ArrayList<Room>();
              _collectionRooms.put(_tmpKey, _tmpRoomsCollection);
            }
            final String _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
            ArrayList<DeviceAndParameter> _tmpDeviceWithParametersCollection = _collectionDeviceWithParameters.get(_tmpKey_1);
            if (_tmpDeviceWithParametersCollection == null) {
              _tmpDeviceWithParametersCollection = new ArrayList<DeviceAndParameter>();
              _collectionDeviceWithParameters.put(_tmpKey_1, _tmpDeviceWithParametersCollection);
            }
            final String _tmpKey_2 = _cursor.getString(_cursorIndexOfId);
            ArrayList<Scene> _tmpScenesCollection = _collectionScenes.get(_tmpKey_2);
            if (_tmpScenesCollection == null) {
              _tmpScenesCollection = new ArrayList<Scene>();
              _collectionScenes.put(_tmpKey_2, _tmpScenesCollection);
            }
            final String _tmpKey_3 = _cursor.getString(_cursorIndexOfId);
            ArrayList<Widget> _tmpWidgetsCollection = _collectionWidgets.get(_tmpKey_3);
            if (_tmpWidgetsCollection == null) {
              _tmpWidgetsCollection = new ArrayList<Widget>();
              _collectionWidgets.put(_tmpKey_3, _tmpWidgetsCollection);
            }
            final String _tmpKey_4 = _cursor.getString(_cursorIndexOfId);
            ArrayList<RuleAndTemplate> _tmpRulesCollection = _collectionRules.get(_tmpKey_4);
            if (_tmpRulesCollection == null) {
              _tmpRulesCollection = new ArrayList<RuleAndTemplate>();
              _collectionRules.put(_tmpKey_4, _tmpRulesCollection);
            }
          }
          // The cursor is moved back before the first row so the build pass sees every row.
          _cursor.moveToPosition(-1);
          // Rooms are fetched first; each helper is independent of the others' maps.
          __fetchRelationshipRoomAscomDsrCloudDbEntityRoom(_collectionRooms);
          __fetchRelationshipDeviceAscomDsrCloudDbRelationDeviceAndParameter(_collectionDeviceWithParameters);
          __fetchRelationshipSceneAscomDsrCloudDbEntityScene(_collectionScenes);
          __fetchRelationshipWidgetAscomDsrCloudDbEntityWidget(_collectionWidgets);
          __fetchRelationshipRuleAscomDsrCloudDbRelationRuleAndTemplate(_collectionRules);
          final List<LocationAndRoomsAndDevices> _result = new ArrayList<LocationAndRoomsAndDevices>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final LocationAndRoomsAndDevices _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            // Picks this location's room list, or a new empty one, before building the holder.
            ArrayList<Room> _tmpRoomsCollection_1 = null;
            final String _tmpKey_5 = _cursor.getString(_cursorIndexOfId);
            _tmpRoomsCollection_1 = _collectionRooms.get(_tmpKey_5);
            if (_tmpRoomsCollection_1 == null) {
              _tmpRoomsCollection_1 = new ArrayList<Room>();
            }
            ArrayList<DeviceAndParameter> _tmpDeviceWithParametersCollection_1 = null;
            final String _tmpKey_6 = _cursor.getString(_cursorIndexOfId);
            _tmpDeviceWithParametersCollection_1 = _collectionDeviceWithParameters.get(_tmpKey_6);
            if (_tmpDeviceWithParametersCollection_1 == null) {
              _tmpDeviceWithParametersCollection_1 = new ArrayList<DeviceAndParameter>();
            }
            ArrayList<Scene> _tmpScenesCollection_1 = null;
            final String _tmpKey_7 = _cursor.getString(_cursorIndexOfId);
            _tmpScenesCollection_1 = _collectionScenes.get(_tmpKey_7);
            if (_tmpScenesCollection_1 == null) {
              _tmpScenesCollection_1 = new ArrayList<Scene>();
            }
            ArrayList<Widget> _tmpWidgetsCollection_1 = null;
            final String _tmpKey_8 = _cursor.getString(_cursorIndexOfId);
            _tmpWidgetsCollection_1 = _collectionWidgets.get(_tmpKey_8);
            if (_tmpWidgetsCollection_1 == null) {
              _tmpWidgetsCollection_1 = new ArrayList<Widget>();
            }
            ArrayList<RuleAndTemplate> _tmpRulesCollection_1 = null;
            final String _tmpKey_9 = _cursor.getString(_cursorIndexOfId);
            _tmpRulesCollection_1 = _collectionRules.get(_tmpKey_9);
            if (_tmpRulesCollection_1 == null) {
              _tmpRulesCollection_1 = new ArrayList<RuleAndTemplate>();
            }
            // The LocationAndRoomsAndDevices holder takes the id in its constructor.
            _item = new LocationAndRoomsAndDevices(_tmpId);
            final Integer _tmpIconId;
            if (_cursor.isNull(_cursorIndexOfIconId)) {
              _tmpIconId = null;
            } else {
              _tmpIconId = _cursor.getInt(_cursorIndexOfIconId);
            }
            _item.setIconId(_tmpIconId);
            final Integer _tmpNumberOfOccupants;
            if (_cursor.isNull(_cursorIndexOfNumberOfOccupants)) {
              _tmpNumberOfOccupants = null;
            } else {
              _tmpNumberOfOccupants = _cursor.getInt(_cursorIndexOfNumberOfOccupants);
            }
            _item.setNumberOfOccupants(_tmpNumberOfOccupants);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            final String _tmpState;
            if (_cursor.isNull(_cursorIndexOfState)) {
              _tmpState = null;
            } else {
              _tmpState = _cursor.getString(_cursorIndexOfState);
            }
            _item.setState(_tmpState);
            final String _tmpTimezone;
            if (_cursor.isNull(_cursorIndexOfTimezone)) {
              _tmpTimezone = null;
            } else {
              _tmpTimezone = _cursor.getString(_cursorIndexOfTimezone);
            }
            _item.setTimezone(_tmpTimezone);
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            _item.setAddress(_tmpAddress);
            final String _tmpCity;
            if (_cursor.isNull(_cursorIndexOfCity)) {
              _tmpCity = null;
            } else {
              _tmpCity = _cursor.getString(_cursorIndexOfCity);
            }
            _item.setCity(_tmpCity);
            final String _tmpCountry;
            if (_cursor.isNull(_cursorIndexOfCountry)) {
              _tmpCountry = null;
            } else {
              _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
            }
            _item.setCountry(_tmpCountry);
            final String _tmpZip;
            if (_cursor.isNull(_cursorIndexOfZip)) {
              _tmpZip = null;
            } else {
              _tmpZip = _cursor.getString(_cursorIndexOfZip);
            }
            _item.setZip(_tmpZip);
            final String _tmpLastModifiedDate;
            if (_cursor.isNull(_cursorIndexOfLastModifiedDate)) {
              _tmpLastModifiedDate = null;
            } else {
              _tmpLastModifiedDate = _cursor.getString(_cursorIndexOfLastModifiedDate);
            }
            _item.setLastModifiedDate(_tmpLastModifiedDate);
            final String _tmpRole;
            if (_cursor.isNull(_cursorIndexOfRole)) {
              _tmpRole = null;
            } else {
              _tmpRole = _cursor.getString(_cursorIndexOfRole);
            }
            _item.setRole(_tmpRole);
            final String _tmpOwnerUsername;
            if (_cursor.isNull(_cursorIndexOfOwnerUsername)) {
              _tmpOwnerUsername = null;
            } else {
              _tmpOwnerUsername = _cursor.getString(_cursorIndexOfOwnerUsername);
            }
            _item.setOwnerUsername(_tmpOwnerUsername);
            // The relation setters are called in the same order as the maps were declared above.
            _item.setRooms(_tmpRoomsCollection_1);
            _item.setDeviceWithParameters(_tmpDeviceWithParametersCollection_1);
            _item.setScenes(_tmpScenesCollection_1);
            _item.setWidgets(_tmpWidgetsCollection_1);
            _item.setRules(_tmpRulesCollection_1);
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

  // Builds LocationAndSceneAndRoomAndDevice for one id with the same five relations. Rooms and
  // scenes are fetched before devices.
  @Override
  public Flowable<List<LocationAndSceneAndRoomAndDevice>> getWithRoomDevicesAndScene(
      final String id) {
    final String _sql = "SELECT * FROM Location WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // Rerun trigger list covering every table read by this method and its nested helpers.
    return RxRoom.createFlowable(__db, false, new String[]{"Room","Scene","ParameterValue","Device","Widget","RuleTemplateVariable","RuleTemplate","Rule","Location"}, new Callable<List<LocationAndSceneAndRoomAndDevice>>() {
      @Override
      public List<LocationAndSceneAndRoomAndDevice> call() throws Exception {
        // The copy flag is true because of the two-pass read.
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIconId = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_id");
          final int _cursorIndexOfNumberOfOccupants = CursorUtil.getColumnIndexOrThrow(_cursor, "number_of_occupants");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "timezone");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
          final int _cursorIndexOfZip = CursorUtil.getColumnIndexOrThrow(_cursor, "zip");
          final int _cursorIndexOfLastModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "last_modified_date");
          final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
          final int _cursorIndexOfOwnerUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_username");
          // Keyed maps for rooms, scenes, devices, widgets and rules, each starting empty for
          // every location id seen.
          final ArrayMap<String, ArrayList<Room>> _collectionRooms = new ArrayMap<String, ArrayList<Room>>();
          final ArrayMap<String, ArrayList<Scene>> _collectionScenes = new ArrayMap<String, ArrayList<Scene>>();
          final ArrayMap<String, ArrayList<DeviceAndParameter>> _collectionDeviceWithParameters = new ArrayMap<String, ArrayList<DeviceAndParameter>>();
          final ArrayMap<String, ArrayList<Widget>> _collectionWidgets = new ArrayMap<String, ArrayList<Widget>>();
          final ArrayMap<String, ArrayList<RuleAndTemplate>> _collectionRules = new ArrayMap<String, ArrayList<RuleAndTemplate>>();
          // The first pass: one key per row in each map.
          while (_cursor.moveToNext()) {
            final String _tmpKey = _cursor.getString(_cursorIndexOfId);
            ArrayList<Room> _tmpRoomsCollection = _collectionRooms.get(_tmpKey);
            if (_tmpRoomsCollection == null) {
              _tmpRoomsCollection = new ArrayList<Room>();
              _collectionRooms.put(_tmpKey, _tmpRoomsCollection);
            }
            final String _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
            ArrayList<Scene> _tmpScenesCollection = _collectionScenes.get(_tmpKey_1);
            if (_tmpScenesCollection == null) {
              _tmpScenesCollection = new ArrayList<Scene>();
              _collectionScenes.put(_tmpKey_1, _tmpScenesCollection);
            }
            final String _tmpKey_2 = _cursor.getString(_cursorIndexOfId);
            ArrayList<DeviceAndParameter> _tmpDeviceWithParametersCollection = _collectionDeviceWithParameters.get(_tmpKey_2);
            if (_tmpDeviceWithParametersCollection == null) {
              _tmpDeviceWithParametersCollection = new ArrayList<DeviceAndParameter>();
              _collectionDeviceWithParameters.put(_tmpKey_2, _tmpDeviceWithParametersCollection);
            }
            final String _tmpKey_3 = _cursor.getString(_cursorIndexOfId);
            ArrayList<Widget> _tmpWidgetsCollection = _collectionWidgets.get(_tmpKey_3);
            if (_tmpWidgetsCollection == null) {
              _tmpWidgetsCollection = new ArrayList<Widget>();
              _collectionWidgets.put(_tmpKey_3, _tmpWidgetsCollection);
            }
            final String _tmpKey_4 = _cursor.getString(_cursorIndexOfId);
            ArrayList<RuleAndTemplate> _tmpRulesCollection = _collectionRules.get(_tmpKey_4);
            if (_tmpRulesCollection == null) {
              _tmpRulesCollection = new ArrayList<RuleAndTemplate>();
              _collectionRules.put(_tmpKey_4, _tmpRulesCollection);
            }
          }
          // Rewinds so the build pass starts at the first row.
          _cursor.moveToPosition(-1);
          // Rooms and scenes first, then devices, widgets and rules; each call fills its own map
          // in place.
          __fetchRelationshipRoomAscomDsrCloudDbEntityRoom(_collectionRooms);
          __fetchRelationshipSceneAscomDsrCloudDbEntityScene(_collectionScenes);
          __fetchRelationshipDeviceAscomDsrCloudDbRelationDeviceAndParameter(_collectionDeviceWithParameters);
          __fetchRelationshipWidgetAscomDsrCloudDbEntityWidget(_collectionWidgets);
          __fetchRelationshipRuleAscomDsrCloudDbRelationRuleAndTemplate(_collectionRules);
          final List<LocationAndSceneAndRoomAndDevice> _result = new ArrayList<LocationAndSceneAndRoomAndDevice>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final LocationAndSceneAndRoomAndDevice _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            // The room list for this id, defaulting to empty.
            ArrayList<Room> _tmpRoomsCollection_1 = null;
            final String _tmpKey_5 = _cursor.getString(_cursorIndexOfId);
            _tmpRoomsCollection_1 = _collectionRooms.get(_tmpKey_5);
            if (_tmpRoomsCollection_1 == null) {
              _tmpRoomsCollection_1 = new ArrayList<Room>();
            }
            ArrayList<Scene> _tmpScenesCollection_1 = null;
            final String _tmpKey_6 = _cursor.getString(_cursorIndexOfId);
            _tmpScenesCollection_1 = _collectionScenes.get(_tmpKey_6);
            if (_tmpScenesCollection_1 == null) {
              _tmpScenesCollection_1 = new ArrayList<Scene>();
            }
            ArrayList<DeviceAndParameter> _tmpDeviceWithParametersCollection_1 = null;
            final String _tmpKey_7 = _cursor.getString(_cursorIndexOfId);
            _tmpDeviceWithParametersCollection_1 = _collectionDeviceWithParameters.get(_tmpKey_7);
            if (_tmpDeviceWithParametersCollection_1 == null) {
              _tmpDeviceWithParametersCollection_1 = new ArrayList<DeviceAndParameter>();
            }
            ArrayList<Widget> _tmpWidgetsCollection_1 = null;
            final String _tmpKey_8 = _cursor.getString(_cursorIndexOfId);
            _tmpWidgetsCollection_1 = _collectionWidgets.get(_tmpKey_8);
            if (_tmpWidgetsCollection_1 == null) {
              _tmpWidgetsCollection_1 = new ArrayList<Widget>();
            }
            ArrayList<RuleAndTemplate> _tmpRulesCollection_1 = null;
            final String _tmpKey_9 = _cursor.getString(_cursorIndexOfId);
            _tmpRulesCollection_1 = _collectionRules.get(_tmpKey_9);
            if (_tmpRulesCollection_1 == null) {
              _tmpRulesCollection_1 = new ArrayList<RuleAndTemplate>();
            }
            // The holder starts from the id; fields follow through setters.
            _item = new LocationAndSceneAndRoomAndDevice(_tmpId);
            final Integer _tmpIconId;
            if (_cursor.isNull(_cursorIndexOfIconId)) {
              _tmpIconId = null;
            } else {
              _tmpIconId = _cursor.getInt(_cursorIndexOfIconId);
            }
            _item.setIconId(_tmpIconId);
            final Integer _tmpNumberOfOccupants;
            if (_cursor.isNull(_cursorIndexOfNumberOfOccupants)) {
              _tmpNumberOfOccupants = null;
            } else {
              _tmpNumberOfOccupants = _cursor.getInt(_cursorIndexOfNumberOfOccupants);
            }
            _item.setNumberOfOccupants(_tmpNumberOfOccupants);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            final String _tmpState;
            if (_cursor.isNull(_cursorIndexOfState)) {
              _tmpState = null;
            } else {
              _tmpState = _cursor.getString(_cursorIndexOfState);
            }
            _item.setState(_tmpState);
            final String _tmpTimezone;
            if (_cursor.isNull(_cursorIndexOfTimezone)) {
              _tmpTimezone = null;
            } else {
              _tmpTimezone = _cursor.getString(_cursorIndexOfTimezone);
            }
            _item.setTimezone(_tmpTimezone);
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            _item.setAddress(_tmpAddress);
            final String _tmpCity;
            if (_cursor.isNull(_cursorIndexOfCity)) {
              _tmpCity = null;
            } else {
              _tmpCity = _cursor.getString(_cursorIndexOfCity);
            }
            _item.setCity(_tmpCity);
            final String _tmpCountry;
            if (_cursor.isNull(_cursorIndexOfCountry)) {
              _tmpCountry = null;
            } else {
              _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
            }
            _item.setCountry(_tmpCountry);
            final String _tmpZip;
            if (_cursor.isNull(_cursorIndexOfZip)) {
              _tmpZip = null;
            } else {
              _tmpZip = _cursor.getString(_cursorIndexOfZip);
            }
            _item.setZip(_tmpZip);
            final String _tmpLastModifiedDate;
            if (_cursor.isNull(_cursorIndexOfLastModifiedDate)) {
              _tmpLastModifiedDate = null;
            } else {
              _tmpLastModifiedDate = _cursor.getString(_cursorIndexOfLastModifiedDate);
            }
            _item.setLastModifiedDate(_tmpLastModifiedDate);
            final String _tmpRole;
            if (_cursor.isNull(_cursorIndexOfRole)) {
              _tmpRole = null;
            } else {
              _tmpRole = _cursor.getString(_cursorIndexOfRole);
            }
            _item.setRole(_tmpRole);
            final String _tmpOwnerUsername;
            if (_cursor.isNull(_cursorIndexOfOwnerUsername)) {
              _tmpOwnerUsername = null;
            } else {
              _tmpOwnerUsername = _cursor.getString(_cursorIndexOfOwnerUsername);
            }
            _item.setOwnerUsername(_tmpOwnerUsername);
            // Attaches rooms and scenes ahead of devices, mirroring the fetch order.
            _item.setRooms(_tmpRoomsCollection_1);
            _item.setScenes(_tmpScenesCollection_1);
            _item.setDeviceWithParameters(_tmpDeviceWithParametersCollection_1);
            _item.setWidgets(_tmpWidgetsCollection_1);
            _item.setRules(_tmpRulesCollection_1);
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

  // Observes whether a Location with the given id exists. SQLite's EXISTS yields 1 when a row
  // matches and 0 otherwise; for example, a known id emits 1 and after that row is deleted the
  // Flowable emits 0.
  @Override
  public Flowable<Integer> checkLocationExists(final String id) {
    // The inner SELECT 1 lets SQLite stop at the first matching row instead of reading column
    // data.
    final String _sql = "SELECT EXISTS(SELECT 1 FROM Location WHERE id =?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    return RxRoom.createFlowable(__db, false, new String[]{"Location"}, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // moveToFirst is enough because EXISTS returns a single row with a single column.
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            // The boxed 0 or 1 is passed on as is. A null result is produced only when the column
            // or the row is absent.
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

  // Deletes every Location whose id is in the list, in one statement and one transaction. The
  // number of rows removed is not returned.
  @Override
  public void delete(final List<String> ids) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM Location WHERE id IN(");
    // One placeholder per id. For example, three ids build `DELETE FROM Location WHERE id
    // IN(?,?,?)`.
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled from the SQL built for this call. The statement text depends on the list size, so
    // it is not cached across calls.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Binds ids at positions 1, 2, 3 and so on in list order. A null entry binds NULL, and since
    // `id IN (NULL)` matches nothing, it removes no row.
    for (String _item : ids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Binding happens before the transaction begins. Only the execution runs inside it, so a
    // failure during execution rolls back.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Reports no converters that must be supplied to the database from outside. Every converter used
  // here is constructed in a field of this class.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Fills, in place, each device id's list with that device's ParameterValue rows. The map's keys
  // are device ids and its values are the lists to append to; rows whose device_id is not a key
  // are ignored.
  private void __fetchRelationshipParameterValueAscomDsrCloudDbEntityParameterValue(
      final ArrayMap<String, ArrayList<ParameterValue>> _map) {
    // The key set is a live view of the map. The map must not change while the key set is being
    // iterated for binding below.
    final Set<String> __mapKeySet = _map.keySet();
    // No keys means no query at all, so an empty map costs no database work.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // check if the size is too big, if so divide;
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // A chunk map holds up to MAX_BIND_PARAMETER_CNT keys. For example, if the limit is 999,
      // 2000 keys are processed as chunks of 999, 999 and 2, each with its own query.
      ArrayMap<String, ArrayList<ParameterValue>> _tmpInnerMap = new ArrayMap<String, ArrayList<ParameterValue>>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while(_mapIndex < _limit) {
        // The chunk holds the caller's list objects, not copies. Rows a recursive call appends
        // therefore land directly in the lists the caller will read.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // When the chunk reaches the limit it is processed and replaced with a fresh map, and the
        // counter restarts at 0.
        if(_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipParameterValueAscomDsrCloudDbEntityParameterValue(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<ParameterValue>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Processes the final partial chunk; it is skipped when the total was an exact multiple of
      // the limit.
      if(_tmpIndex > 0) {
        __fetchRelationshipParameterValueAscomDsrCloudDbEntityParameterValue(_tmpInnerMap);
      }
      // Returns here so the full, oversized map never reaches the single-query path below.
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The columns are listed explicitly, which is why the positions below can be fixed numbers
    // instead of name lookups.
    _stringBuilder.append("SELECT `parameter_id`,`multiplier_value`,`data_type`,`human_readable_name`,`last_value`,`multiplier_symbol`,`name`,`unit_symbol`,`last_time_parameters_updated`,`sync_date_time`,`device_id`,`type`,`description_string`,`owner_id` FROM `ParameterValue` WHERE `device_id` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One bound argument per key; no other parameters appear in this query.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds keys in key-set order, matching the placeholders one to one.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // A single forward read, so no cursor copy is requested.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Finds the device_id column by name. If it were missing, the method returns before filling
      // any list, and every device keeps an empty parameter list.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "device_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfParameterId = 0;
      final int _cursorIndexOfMultiplierValue = 1;
      final int _cursorIndexOfDataType = 2;
      final int _cursorIndexOfHumanReadableName = 3;
      final int _cursorIndexOfLastValue = 4;
      final int _cursorIndexOfMultiplierSymbol = 5;
      final int _cursorIndexOfName = 6;
      final int _cursorIndexOfUnitSymbol = 7;
      final int _cursorIndexOfLastTimeParametersUpdated = 8;
      final int _cursorIndexOfSyncDateTime = 9;
      final int _cursorIndexOfDeviceId = 10;
      final int _cursorIndexOfType = 11;
      final int _cursorIndexOfDescriptionString = 12;
      final int _cursorIndexOfOwnerId = 13;
      // Each row is routed to the list of the device it belongs to. A device with several
      // parameters appears as several rows appended in cursor order.
      while(_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        ArrayList<ParameterValue> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final ParameterValue _item_1;
          final String _tmpParameterId;
          if (_cursor.isNull(_cursorIndexOfParameterId)) {
            _tmpParameterId = null;
          } else {
            _tmpParameterId = _cursor.getString(_cursorIndexOfParameterId);
          }
          final Double _tmpMultiplierValue;
          if (_cursor.isNull(_cursorIndexOfMultiplierValue)) {
            _tmpMultiplierValue = null;
          } else {
            // multiplier_value is read as a double and boxed, so a NULL column stays null instead
            // of becoming 0.0.
            _tmpMultiplierValue = _cursor.getDouble(_cursorIndexOfMultiplierValue);
          }
          final DataType _tmpDataType;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfDataType)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfDataType);
          }
          // The data_type text, which may be null, goes through the converter to produce a
          // DataType.
          _tmpDataType = __dataTypeConverter.toDataTypeTarget(_tmp);
          final String _tmpHumanReadableName;
          if (_cursor.isNull(_cursorIndexOfHumanReadableName)) {
            _tmpHumanReadableName = null;
          } else {
            _tmpHumanReadableName = _cursor.getString(_cursorIndexOfHumanReadableName);
          }
          final String _tmpLastValue;
          if (_cursor.isNull(_cursorIndexOfLastValue)) {
            _tmpLastValue = null;
          } else {
            _tmpLastValue = _cursor.getString(_cursorIndexOfLastValue);
          }
          final String _tmpMultiplierSymbol;
          if (_cursor.isNull(_cursorIndexOfMultiplierSymbol)) {
            _tmpMultiplierSymbol = null;
          } else {
            _tmpMultiplierSymbol = _cursor.getString(_cursorIndexOfMultiplierSymbol);
          }
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final String _tmpUnitSymbol;
          if (_cursor.isNull(_cursorIndexOfUnitSymbol)) {
            _tmpUnitSymbol = null;
          } else {
            _tmpUnitSymbol = _cursor.getString(_cursorIndexOfUnitSymbol);
          }
          final String _tmpLastTimeParametersUpdated;
          if (_cursor.isNull(_cursorIndexOfLastTimeParametersUpdated)) {
            _tmpLastTimeParametersUpdated = null;
          } else {
            _tmpLastTimeParametersUpdated = _cursor.getString(_cursorIndexOfLastTimeParametersUpdated);
          }
          final String _tmpSyncDateTime;
          if (_cursor.isNull(_cursorIndexOfSyncDateTime)) {
            _tmpSyncDateTime = null;
          } else {
            _tmpSyncDateTime = _cursor.getString(_cursorIndexOfSyncDateTime);
          }
          final String _tmpDeviceId;
          if (_cursor.isNull(_cursorIndexOfDeviceId)) {
            _tmpDeviceId = null;
          } else {
            _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
          }
          final ParameterType _tmpType;
          final String _tmp_1;
          if (_cursor.isNull(_cursorIndexOfType)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfType);
          }
          // The type text becomes a ParameterType through its converter.
          _tmpType = __parameterTypeConverter.toParameterTypeTarget(_tmp_1);
          final String _tmpDescriptionString;
          if (_cursor.isNull(_cursorIndexOfDescriptionString)) {
            _tmpDescriptionString = null;
          } else {
            _tmpDescriptionString = _cursor.getString(_cursorIndexOfDescriptionString);
          }
          final String _tmpOwnerId;
          if (_cursor.isNull(_cursorIndexOfOwnerId)) {
            _tmpOwnerId = null;
          } else {
            _tmpOwnerId = _cursor.getString(_cursorIndexOfOwnerId);
          }
          // Builds the ParameterValue through its positional constructor. The argument order must
          // match that constructor's parameters, not the SELECT order alone.
          _item_1 = new ParameterValue(_tmpParameterId,_tmpMultiplierValue,_tmpDataType,_tmpHumanReadableName,_tmpLastValue,_tmpMultiplierSymbol,_tmpName,_tmpUnitSymbol,_tmpLastTimeParametersUpdated,_tmpSyncDateTime,_tmpDeviceId,_tmpType,_tmpDescriptionString,_tmpOwnerId);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills, in place, each location id's list with DeviceAndParameter objects. It first loads every
  // selected device's parameter values through the parameter value helper.
  private void __fetchRelationshipDeviceAscomDsrCloudDbRelationDeviceAndParameter(
      final ArrayMap<String, ArrayList<DeviceAndParameter>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // check if the size is too big, if so divide;
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, ArrayList<DeviceAndParameter>> _tmpInnerMap = new ArrayMap<String, ArrayList<DeviceAndParameter>>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while(_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if(_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipDeviceAscomDsrCloudDbRelationDeviceAndParameter(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<DeviceAndParameter>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        __fetchRelationshipDeviceAscomDsrCloudDbRelationDeviceAndParameter(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Selects the Device columns explicitly; positions 0 to 21 below follow this list.
    _stringBuilder.append("SELECT `id`,`name`,`device_type_internal_id`,`device_type_id`,`description`,`device_status`,`serial_number`,`device_type_name`,`gateway_id`,`gateway_serial_number`,`is_new_device`,`is_pending_for_deletion`,`is_slave_device`,`last_time_parameters_updated`,`camera_manufacturer`,`camera_model`,`camera_login`,`camera_password`,`last_modified_date`,`location_id`,`room_id`,`services` FROM `Device` WHERE `location_id` IN (");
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
    // The copy flag is true because the device cursor is walked twice: once to collect device ids
    // for parameters, once to build devices.
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      // The parent key column is location_id. Without it the method returns and leaves the
      // location lists empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "location_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfName = 1;
      final int _cursorIndexOfDeviceTypeInternalId = 2;
      final int _cursorIndexOfDeviceTypeId = 3;
      final int _cursorIndexOfDescription = 4;
      final int _cursorIndexOfDeviceStatus = 5;
      final int _cursorIndexOfSerialNumber = 6;
      final int _cursorIndexOfDeviceTypeName = 7;
      final int _cursorIndexOfGatewayId = 8;
      final int _cursorIndexOfGatewaySerialNumber = 9;
      final int _cursorIndexOfIsNewDevice = 10;
      final int _cursorIndexOfIsPendingForDeletion = 11;
      final int _cursorIndexOfIsSlaveDevice = 12;
      final int _cursorIndexOfLastTimeParametersUpdated = 13;
      final int _cursorIndexOfCameraManufacturer = 14;
      final int _cursorIndexOfCameraModel = 15;
      final int _cursorIndexOfCameraLogin = 16;
      final int _cursorIndexOfCameraPassword = 17;
      final int _cursorIndexOfLastModifiedDate = 18;
      final int _cursorIndexOfLocationId = 19;
      final int _cursorIndexOfRoomId = 20;
      final int _cursorIndexOfServices = 21;
      // Maps each device's id, not its location id, to that device's parameter list.
      final ArrayMap<String, ArrayList<ParameterValue>> _collectionParameters = new ArrayMap<String, ArrayList<ParameterValue>>();
      while (_cursor.moveToNext()) {
        // Keys come from the device id column at position 0, because parameters join on device_id.
        final String _tmpKey = _cursor.getString(_cursorIndexOfId);
        ArrayList<ParameterValue> _tmpParametersCollection = _collectionParameters.get(_tmpKey);
        if (_tmpParametersCollection == null) {
          _tmpParametersCollection = new ArrayList<ParameterValue>();
          _collectionParameters.put(_tmpKey, _tmpParametersCollection);
        }
      }
      // Rewinds so the build pass reads every device row again.
      _cursor.moveToPosition(-1);
      // Parameters must be loaded before the build pass, because each device takes its filled list
      // in that pass.
      __fetchRelationshipParameterValueAscomDsrCloudDbEntityParameterValue(_collectionParameters);
      while(_cursor.moveToNext()) {
        // The build pass groups devices under their location_id, the key the caller's map uses.
        final String _tmpKey_1 = _cursor.getString(_itemKeyIndex);
        ArrayList<DeviceAndParameter> _tmpRelation = _map.get(_tmpKey_1);
        if (_tmpRelation != null) {
          final DeviceAndParameter _item_1;
          final String _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getString(_cursorIndexOfId);
          }
          // The device's parameter list, or a new empty one, if this device had none.
          ArrayList<ParameterValue> _tmpParametersCollection_1 = null;
          final String _tmpKey_2 = _cursor.getString(_cursorIndexOfId);
          _tmpParametersCollection_1 = _collectionParameters.get(_tmpKey_2);
          if (_tmpParametersCollection_1 == null) {
            _tmpParametersCollection_1 = new ArrayList<ParameterValue>();
          }
          _item_1 = new DeviceAndParameter(_tmpId);
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          _item_1.setName(_tmpName);
          final DeviceTypeInternalIds _tmpDeviceTypeInternalId;
          final int _tmp;
          // device_type_internal_id is read without a null check, so the column is treated as
          // always holding a number.
          _tmp = _cursor.getInt(_cursorIndexOfDeviceTypeInternalId);
          _tmpDeviceTypeInternalId = __deviceTypeInternalIdConverter.toDeviceTypeInternalIdTarget(_tmp);
          _item_1.setDeviceTypeInternalId(_tmpDeviceTypeInternalId);
          final String _tmpDeviceTypeId;
          if (_cursor.isNull(_cursorIndexOfDeviceTypeId)) {
            _tmpDeviceTypeId = null;
          } else {
            _tmpDeviceTypeId = _cursor.getString(_cursorIndexOfDeviceTypeId);
          }
          _item_1.setDeviceTypeId(_tmpDeviceTypeId);
          final String _tmpDescription;
          if (_cursor.isNull(_cursorIndexOfDescription)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
          }
          _item_1.setDescription(_tmpDescription);
          final Integer _tmpDeviceStatus;
          if (_cursor.isNull(_cursorIndexOfDeviceStatus)) {
            _tmpDeviceStatus = null;
          } else {
            _tmpDeviceStatus = _cursor.getInt(_cursorIndexOfDeviceStatus);
          }
          _item_1.setDeviceStatus(_tmpDeviceStatus);
          final String _tmpSerialNumber;
          if (_cursor.isNull(_cursorIndexOfSerialNumber)) {
            _tmpSerialNumber = null;
          } else {
            _tmpSerialNumber = _cursor.getString(_cursorIndexOfSerialNumber);
          }
          _item_1.setSerialNumber(_tmpSerialNumber);
          final String _tmpDeviceTypeName;
          if (_cursor.isNull(_cursorIndexOfDeviceTypeName)) {
            _tmpDeviceTypeName = null;
          } else {
            _tmpDeviceTypeName = _cursor.getString(_cursorIndexOfDeviceTypeName);
          }
          _item_1.setDeviceTypeName(_tmpDeviceTypeName);
          final String _tmpGatewayId;
          if (_cursor.isNull(_cursorIndexOfGatewayId)) {
            _tmpGatewayId = null;
          } else {
            _tmpGatewayId = _cursor.getString(_cursorIndexOfGatewayId);
          }
          _item_1.setGatewayId(_tmpGatewayId);
          final String _tmpGatewaySerialNumber;
          if (_cursor.isNull(_cursorIndexOfGatewaySerialNumber)) {
            _tmpGatewaySerialNumber = null;
          } else {
            _tmpGatewaySerialNumber = _cursor.getString(_cursorIndexOfGatewaySerialNumber);
          }
          _item_1.setGatewaySerialNumber(_tmpGatewaySerialNumber);
          final Boolean _tmpIsNewDevice;
          final Integer _tmp_1;
          if (_cursor.isNull(_cursorIndexOfIsNewDevice)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsNewDevice);
          }
          // Stored integers become Booleans: NULL stays null, 0 becomes false, and any other
          // value, for example 1 or 2, becomes true.
          _tmpIsNewDevice = _tmp_1 == null ? null : _tmp_1 != 0;
          _item_1.setNewDevice(_tmpIsNewDevice);
          final Boolean _tmpIsPendingForDeletion;
          final Integer _tmp_2;
          if (_cursor.isNull(_cursorIndexOfIsPendingForDeletion)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsPendingForDeletion);
          }
          _tmpIsPendingForDeletion = _tmp_2 == null ? null : _tmp_2 != 0;
          _item_1.setPendingForDeletion(_tmpIsPendingForDeletion);
          final Boolean _tmpIsSlaveDevice;
          final Integer _tmp_3;
          if (_cursor.isNull(_cursorIndexOfIsSlaveDevice)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsSlaveDevice);
          }
          _tmpIsSlaveDevice = _tmp_3 == null ? null : _tmp_3 != 0;
          _item_1.setSlaveDevice(_tmpIsSlaveDevice);
          final String _tmpLastTimeParametersUpdated;
          if (_cursor.isNull(_cursorIndexOfLastTimeParametersUpdated)) {
            _tmpLastTimeParametersUpdated = null;
          } else {
            _tmpLastTimeParametersUpdated = _cursor.getString(_cursorIndexOfLastTimeParametersUpdated);
          }
          _item_1.setLastTimeParametersUpdated(_tmpLastTimeParametersUpdated);
          final String _tmpCameraManufacturer;
          if (_cursor.isNull(_cursorIndexOfCameraManufacturer)) {
            _tmpCameraManufacturer = null;
          } else {
            _tmpCameraManufacturer = _cursor.getString(_cursorIndexOfCameraManufacturer);
          }
          _item_1.setCameraManufacturer(_tmpCameraManufacturer);
          final String _tmpCameraModel;
          if (_cursor.isNull(_cursorIndexOfCameraModel)) {
            _tmpCameraModel = null;
          } else {
            _tmpCameraModel = _cursor.getString(_cursorIndexOfCameraModel);
          }
          _item_1.setCameraModel(_tmpCameraModel);
          final String _tmpCameraLogin;
          if (_cursor.isNull(_cursorIndexOfCameraLogin)) {
            _tmpCameraLogin = null;
          } else {
            _tmpCameraLogin = _cursor.getString(_cursorIndexOfCameraLogin);
          }
          _item_1.setCameraLogin(_tmpCameraLogin);
          final String _tmpCameraPassword;
          if (_cursor.isNull(_cursorIndexOfCameraPassword)) {
            _tmpCameraPassword = null;
          } else {
            _tmpCameraPassword = _cursor.getString(_cursorIndexOfCameraPassword);
          }
          _item_1.setCameraPassword(_tmpCameraPassword);
          final String _tmpLastModifiedDate;
          if (_cursor.isNull(_cursorIndexOfLastModifiedDate)) {
            _tmpLastModifiedDate = null;
          } else {
            _tmpLastModifiedDate = _cursor.getString(_cursorIndexOfLastModifiedDate);
          }
          _item_1.setLastModifiedDate(_tmpLastModifiedDate);
          final String _tmpLocationId;
          if (_cursor.isNull(_cursorIndexOfLocationId)) {
            _tmpLocationId = null;
          } else {
            _tmpLocationId = _cursor.getString(_cursorIndexOfLocationId);
          }
          _item_1.setLocationId(_tmpLocationId);
          final String _tmpRoomId;
          if (_cursor.isNull(_cursorIndexOfRoomId)) {
            _tmpRoomId = null;
          } else {
            _tmpRoomId = _cursor.getString(_cursorIndexOfRoomId);
          }
          _item_1.setRoomId(_tmpRoomId);
          final List<String> _tmpServices;
          final String _tmp_4;
          if (_cursor.isNull(_cursorIndexOfServices)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _cursor.getString(_cursorIndexOfServices);
          }
          // The services text is split into a list by the shared list converter.
          _tmpServices = __listConverter.toList(_tmp_4);
          _item_1.setServices(_tmpServices);
          // Parameters are attached last, after every scalar field has been set.
          _item_1.setParameters(_tmpParametersCollection_1);
          // Appends the device to its location's list, in the order the query returned the
          // devices.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills, in place, each location id's list with its Room rows.
  private void __fetchRelationshipRoomAscomDsrCloudDbEntityRoom(
      final ArrayMap<String, ArrayList<Room>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // check if the size is too big, if so divide;
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, ArrayList<Room>> _tmpInnerMap = new ArrayMap<String, ArrayList<Room>>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while(_mapIndex < _limit) {
        // The chunk keeps the caller's lists, so rooms added during recursion reach the original
        // map.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if(_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipRoomAscomDsrCloudDbEntityRoom(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<Room>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        __fetchRelationshipRoomAscomDsrCloudDbEntityRoom(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // An explicit column list, so positions 0 to 4 are fixed.
    _stringBuilder.append("SELECT `id`,`name`,`description_string`,`location_id`,`last_modified_date` FROM `Room` WHERE `location_id` IN (");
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
      // Rooms are grouped by location_id. A missing column leaves every list unchanged.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "location_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfName = 1;
      // The field called description is read from the description_string column, at position 2.
      final int _cursorIndexOfDescription = 2;
      final int _cursorIndexOfLocationId = 3;
      final int _cursorIndexOfLastModifiedDate = 4;
      while(_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        ArrayList<Room> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final Room _item_1;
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
          final String _tmpDescription;
          if (_cursor.isNull(_cursorIndexOfDescription)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
          }
          final String _tmpLocationId;
          if (_cursor.isNull(_cursorIndexOfLocationId)) {
            _tmpLocationId = null;
          } else {
            _tmpLocationId = _cursor.getString(_cursorIndexOfLocationId);
          }
          final String _tmpLastModifiedDate;
          if (_cursor.isNull(_cursorIndexOfLastModifiedDate)) {
            _tmpLastModifiedDate = null;
          } else {
            _tmpLastModifiedDate = _cursor.getString(_cursorIndexOfLastModifiedDate);
          }
          // Room is built by its positional constructor in the SELECT order.
          _item_1 = new Room(_tmpId,_tmpName,_tmpDescription,_tmpLocationId,_tmpLastModifiedDate);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills, in place, each location id's list with its Scene rows.
  private void __fetchRelationshipSceneAscomDsrCloudDbEntityScene(
      final ArrayMap<String, ArrayList<Scene>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // check if the size is too big, if so divide;
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, ArrayList<Scene>> _tmpInnerMap = new ArrayMap<String, ArrayList<Scene>>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while(_mapIndex < _limit) {
        // The same chunking as the other helpers; each chunk appends into the caller's lists.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if(_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipSceneAscomDsrCloudDbEntityScene(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<Scene>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        __fetchRelationshipSceneAscomDsrCloudDbEntityScene(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The `order` column is quoted in backticks because ORDER is an SQL keyword.
    _stringBuilder.append("SELECT `id`,`name`,`icon_id`,`global`,`enabled`,`managed_by_server`,`last_modified_date`,`order`,`location_id` FROM `Scene` WHERE `location_id` IN (");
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
      // Scenes are grouped by location_id.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "location_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfName = 1;
      final int _cursorIndexOfIconId = 2;
      final int _cursorIndexOfGlobal = 3;
      final int _cursorIndexOfEnabled = 4;
      final int _cursorIndexOfManagedByServer = 5;
      final int _cursorIndexOfLastModifiedDate = 6;
      final int _cursorIndexOfOrder = 7;
      final int _cursorIndexOfLocationId = 8;
      while(_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        ArrayList<Scene> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final Scene _item_1;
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
          // The three flag columns, global, enabled and managed_by_server, use the same
          // integer-to-Boolean rule: NULL gives null, 0 gives false, and anything else gives true.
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
          // Scene is built positionally; it keeps its own location_id as well as being placed
          // under that key.
          _item_1 = new Scene(_tmpId,_tmpName,_tmpIconId,_tmpGlobal,_tmpEnabled,_tmpManagedByServer,_tmpLastModifiedDate,_tmpOrder,_tmpLocationId);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills, in place, each location id's list with its Widget rows.
  private void __fetchRelationshipWidgetAscomDsrCloudDbEntityWidget(
      final ArrayMap<String, ArrayList<Widget>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // check if the size is too big, if so divide;
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, ArrayList<Widget>> _tmpInnerMap = new ArrayMap<String, ArrayList<Widget>>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while(_mapIndex < _limit) {
        // Widgets appended during recursion go into the caller's own lists.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if(_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipWidgetAscomDsrCloudDbEntityWidget(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<Widget>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        __fetchRelationshipWidgetAscomDsrCloudDbEntityWidget(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Explicit columns, so positions 0 to 10 are fixed.
    _stringBuilder.append("SELECT `id`,`order`,`icon_id`,`last_value`,`parameter`,`ref`,`type`,`label`,`managed_by_server`,`last_modified_date`,`location_id` FROM `Widget` WHERE `location_id` IN (");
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
      // Widgets are grouped by location_id.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "location_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfOrder = 1;
      final int _cursorIndexOfIconId = 2;
      final int _cursorIndexOfLastValue = 3;
      final int _cursorIndexOfParameter = 4;
      final int _cursorIndexOfRef = 5;
      final int _cursorIndexOfType = 6;
      final int _cursorIndexOfLabel = 7;
      final int _cursorIndexOfManagedByServer = 8;
      final int _cursorIndexOfLastModifiedDate = 9;
      final int _cursorIndexOfLocationId = 10;
      while(_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        ArrayList<Widget> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final Widget _item_1;
          final String _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getString(_cursorIndexOfId);
          }
          final Integer _tmpOrder;
          if (_cursor.isNull(_cursorIndexOfOrder)) {
            _tmpOrder = null;
          } else {
            _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
          }
          final Integer _tmpIconId;
          if (_cursor.isNull(_cursorIndexOfIconId)) {
            _tmpIconId = null;
          } else {
            _tmpIconId = _cursor.getInt(_cursorIndexOfIconId);
          }
          final String _tmpLastValue;
          if (_cursor.isNull(_cursorIndexOfLastValue)) {
            _tmpLastValue = null;
          } else {
            _tmpLastValue = _cursor.getString(_cursorIndexOfLastValue);
          }
          final String _tmpParameter;
          if (_cursor.isNull(_cursorIndexOfParameter)) {
            _tmpParameter = null;
          } else {
            _tmpParameter = _cursor.getString(_cursorIndexOfParameter);
          }
          final String _tmpRef;
          if (_cursor.isNull(_cursorIndexOfRef)) {
            _tmpRef = null;
          } else {
            _tmpRef = _cursor.getString(_cursorIndexOfRef);
          }
          final WidgetType _tmpType;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfType)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfType);
          }
          // The widget type text is turned into a WidgetType through its converter.
          _tmpType = __widgetTypeConverter.toWidgetTypeTarget(_tmp);
          final String _tmpLabel;
          if (_cursor.isNull(_cursorIndexOfLabel)) {
            _tmpLabel = null;
          } else {
            _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
          }
          final Boolean _tmpManagedByServer;
          final Integer _tmp_1;
          if (_cursor.isNull(_cursorIndexOfManagedByServer)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getInt(_cursorIndexOfManagedByServer);
          }
          // managed_by_server is mapped to a Boolean, with NULL kept as null.
          _tmpManagedByServer = _tmp_1 == null ? null : _tmp_1 != 0;
          final String _tmpLastModifiedDate;
          if (_cursor.isNull(_cursorIndexOfLastModifiedDate)) {
            _tmpLastModifiedDate = null;
          } else {
            _tmpLastModifiedDate = _cursor.getString(_cursorIndexOfLastModifiedDate);
          }
          final String _tmpLocationId;
          if (_cursor.isNull(_cursorIndexOfLocationId)) {
            _tmpLocationId = null;
          } else {
            _tmpLocationId = _cursor.getString(_cursorIndexOfLocationId);
          }
          // Widget is built through its positional constructor in SELECT order.
          _item_1 = new Widget(_tmpId,_tmpOrder,_tmpIconId,_tmpLastValue,_tmpParameter,_tmpRef,_tmpType,_tmpLabel,_tmpManagedByServer,_tmpLastModifiedDate,_tmpLocationId);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills, in place, each template id's list with its RuleTemplateVariable rows. The map's keys
  // are template ids gathered by the template helper.
  private void __fetchRelationshipRuleTemplateVariableAscomDsrCloudDbEntityRuleTemplateVariable(
      final ArrayMap<String, ArrayList<RuleTemplateVariable>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // check if the size is too big, if so divide;
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, ArrayList<RuleTemplateVariable>> _tmpInnerMap = new ArrayMap<String, ArrayList<RuleTemplateVariable>>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while(_mapIndex < _limit) {
        // Chunk entries carry the caller's lists, so recursion appends into them directly.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if(_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipRuleTemplateVariableAscomDsrCloudDbEntityRuleTemplateVariable(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<RuleTemplateVariable>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        __fetchRelationshipRuleTemplateVariableAscomDsrCloudDbEntityRuleTemplateVariable(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Variables are selected by rule_template_id; the id column comes last, at position 9.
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
      // The key column is rule_template_id, so each variable joins to its template.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "rule_template_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfName = 0;
      final int _cursorIndexOfType = 1;
      final int _cursorIndexOfHumanReadableName = 2;
      final int _cursorIndexOfValue = 3;
      final int _cursorIndexOfDefaultValue = 4;
      // The field named TemplateId reads rule_template_id at position 5, the same column used as
      // the grouping key.
      final int _cursorIndexOfTemplateId = 5;
      final int _cursorIndexOfRuleId = 6;
      final int _cursorIndexOfMinValue = 7;
      final int _cursorIndexOfMaxValue = 8;
      final int _cursorIndexOfId = 9;
      while(_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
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
            // The min and max values are boxed Integers, so NULL bounds stay null.
            _tmpMinValue = _cursor.getInt(_cursorIndexOfMinValue);
          }
          final Integer _tmpMaxValue;
          if (_cursor.isNull(_cursorIndexOfMaxValue)) {
            _tmpMaxValue = null;
          } else {
            _tmpMaxValue = _cursor.getInt(_cursorIndexOfMaxValue);
          }
          // The constructor does not take the id, so it is assigned separately below.
          _item_1 = new RuleTemplateVariable(_tmpName,_tmpType,_tmpHumanReadableName,_tmpValue,_tmpDefaultValue,_tmpTemplateId,_tmpRuleId,_tmpMinValue,_tmpMaxValue);
          final int _tmpId;
          // The id is read as a plain int without a null check and applied through setId after
          // construction.
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          _item_1.setId(_tmpId);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Loads one RuleTemplateWithVariables per template id and stores it as that key's value in the
  // caller's map. Keys arrive with null placeholder values, and those placeholders are replaced
  // here.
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
        // The chunk copies only keys, with null values, because the values are produced by the
        // recursive call rather than appended to.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if(_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipRuleTemplateAscomDsrCloudDbRelationRuleTemplateWithVariables(_tmpInnerMap);
          // Copies the chunk's filled templates back into the caller's map, replacing its null
          // placeholders. Without this step, templates built during recursion would be lost.
          _map.putAll((Map<String, RuleTemplateWithVariables>) _tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, RuleTemplateWithVariables>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        __fetchRelationshipRuleTemplateAscomDsrCloudDbRelationRuleTemplateWithVariables(_tmpInnerMap);
        // The final partial chunk is merged back the same way.
        _map.putAll((Map<String, RuleTemplateWithVariables>) _tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Selects templates by their own id, so the key column and the id column are the same column.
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
    // The copy flag is true because the template cursor is walked twice.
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
      // Maps each template id to the list of variables the variable helper will fill.
      final ArrayMap<String, ArrayList<RuleTemplateVariable>> _collectionVariables = new ArrayMap<String, ArrayList<RuleTemplateVariable>>();
      while (_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_cursorIndexOfId);
        ArrayList<RuleTemplateVariable> _tmpVariablesCollection = _collectionVariables.get(_tmpKey);
        if (_tmpVariablesCollection == null) {
          _tmpVariablesCollection = new ArrayList<RuleTemplateVariable>();
          _collectionVariables.put(_tmpKey, _tmpVariablesCollection);
        }
      }
      // Rewinds so the build pass sees every template row.
      _cursor.moveToPosition(-1);
      // Variables must be loaded before templates are built, so each template receives its
      // completed list.
      __fetchRelationshipRuleTemplateVariableAscomDsrCloudDbEntityRuleTemplateVariable(_collectionVariables);
      while(_cursor.moveToNext()) {
        // Rows with a NULL id are skipped: a null key can only match a null placeholder, so it is
        // not used here.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final String _tmpKey_1 = _cursor.getString(_itemKeyIndex);
          // containsKey is used instead of get because every value is still a null placeholder, so
          // get would return null even for wanted keys.
          if (_map.containsKey(_tmpKey_1)) {
            final RuleTemplateWithVariables _item_1;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            // The template's variable list, or an empty one if it has none.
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
            // The targets text becomes a list of RuleTarget values.
            _tmpTargets = __ruleTargetListConverter.toRuleTargetList(_tmp);
            _item_1.setTargets(_tmpTargets);
            _item_1.setVariables(_tmpVariablesCollection_1);
            // Replaces the placeholder for this id with the built template. A key with no matching
            // row keeps its null value.
            _map.put(_tmpKey_1, _item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills, in place, each location id's list with RuleAndTemplate objects. Before that it loads
  // every template the rules refer to, keyed by template_id.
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
    // Explicit columns, so positions 0 to 20 below are fixed.
    _stringBuilder.append("SELECT `id`,`name`,`last_modified_date`,`managed_by_server`,`target`,`target_ids`,`template_id`,`schedule_days`,`schedule_type`,`schedule_at_hh`,`schedule_at_mi`,`schedule_between_start_hh`,`schedule_between_start_mi`,`schedule_between_end_hh`,`schedule_between_end_mi`,`notify_message`,`notify_frequency_in_sec`,`notify_types`,`notify_icon_id`,`switch_scene_id`,`location_id` FROM `Rule` WHERE `location_id` IN (");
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
    // The copy flag is true because the rule cursor is read twice: once for template ids, once to
    // build rules.
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      // Rules are grouped by location_id. A missing column leaves every location's rule list
      // empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "location_id");
      if (_itemKeyIndex == -1) {
        return;
      }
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
      // Maps template id to template, starting with null placeholders. Several rules with the same
      // template_id share one key, so each template is loaded once.
      final ArrayMap<String, RuleTemplateWithVariables> _collectionTemplate = new ArrayMap<String, RuleTemplateWithVariables>();
      while (_cursor.moveToNext()) {
        // Rules without a template_id add no key and later get a null template.
        if (!_cursor.isNull(_cursorIndexOfTemplateId)) {
          final String _tmpKey = _cursor.getString(_cursorIndexOfTemplateId);
          _collectionTemplate.put(_tmpKey, null);
        }
      }
      // Rewinds before the build pass.
      _cursor.moveToPosition(-1);
      // Fills the template placeholders before any rule object is built.
      __fetchRelationshipRuleTemplateAscomDsrCloudDbRelationRuleTemplateWithVariables(_collectionTemplate);
      while(_cursor.moveToNext()) {
        // Each rule is placed under its location_id, the key of the caller's map.
        final String _tmpKey_1 = _cursor.getString(_itemKeyIndex);
        ArrayList<RuleAndTemplate> _tmpRelation = _map.get(_tmpKey_1);
        if (_tmpRelation != null) {
          final RuleAndTemplate _item_1;
          final String _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getString(_cursorIndexOfId);
          }
          // The template stays null when template_id is NULL or when no RuleTemplate row has that
          // id.
          RuleTemplateWithVariables _tmpTemplate = null;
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
          // managed_by_server becomes a Boolean, with NULL staying null.
          _tmpManagedByServer = _tmp == null ? null : _tmp != 0;
          _item_1.setManagedByServer(_tmpManagedByServer);
          final RuleTarget _tmpTarget;
          final String _tmp_1;
          if (_cursor.isNull(_cursorIndexOfTarget)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfTarget);
          }
          // The single target text becomes a RuleTarget through its converter.
          _tmpTarget = __ruleTargetConverter.toRuleTarget(_tmp_1);
          _item_1.setTarget(_tmpTarget);
          final List<String> _tmpTargetIds;
          final String _tmp_2;
          if (_cursor.isNull(_cursorIndexOfTargetIds)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getString(_cursorIndexOfTargetIds);
          }
          // target_ids text becomes a List<String> through the shared list converter.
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
          // schedule_days is read as a plain int without a null check, and the converter expands
          // it into a list of WeekDay values.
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
          // The schedule_type text is converted through the method named toTemperatureUnit, which
          // returns a RuleTimeConditionType.
          _tmpScheduleType = __ruleTimeConditionTypeConverter.toTemperatureUnit(_tmp_4);
          _item_1.setScheduleType(_tmpScheduleType);
          final Integer _tmpScheduleAtHH;
          if (_cursor.isNull(_cursorIndexOfScheduleAtHH)) {
            _tmpScheduleAtHH = null;
          } else {
            _tmpScheduleAtHH = _cursor.getInt(_cursorIndexOfScheduleAtHH);
          }
          // The schedule hour and minute fields are boxed, so a NULL stays null rather than
          // reading as midnight.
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
          // notify_types text becomes a list of NotificationType values.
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
          // Appends the rule to its location's list in cursor order.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
