/*
 * Keeps a link table between widget ids and device ids and reads the devices linked to one widget.
 * The constructor builds three statement adapters (insert-or-ignore, delete by both ids,
 * update-or-ignore), and the write methods run them or the superclass's composite operations
 * inside a database transaction. The two reads return RxJava Flowables that rerun a join query
 * whenever the tables they name change. The parameter-aware read walks its cursor twice: first to
 * collect device ids, then, after ParameterValue rows are loaded into per-device lists, to build
 * one result per row. Field converters turn stored ints and strings into enums, lists and types.
 */
package com.garleno.cloud.db.dao.helpers;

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
import com.garleno.cloud.db.InsertOrUpdateStatus;
import com.garleno.cloud.db.converter.DataTypeConverter;
import com.garleno.cloud.db.converter.DeviceTypeInternalIdConverter;
import com.garleno.cloud.db.converter.ListConverter;
import com.garleno.cloud.db.converter.ParameterTypeConverter;
import com.garleno.cloud.db.entity.Device;
import com.garleno.cloud.db.entity.ParameterValue;
import com.garleno.cloud.db.entity.helpers.WidgetsDevices;
import com.garleno.cloud.db.relation.DeviceAndParameter;
import com.garleno.cloud.network.dto.ParameterType;
import com.garleno.cloud.util.DataType;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * Concrete DAO for the WidgetsDevices table. It implements the abstract write and query methods of
 * WidgetsDevicesDao with Room adapters and SQL, and opens a transaction around each superclass
 * operation it overrides.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class WidgetsDevicesDao_Impl extends WidgetsDevicesDao {
  // The one database that every adapter, compiled statement, query and transaction in this class
  // uses; it is handed to each adapter so their statements compile against it.
  private final RoomDatabase __db;

  // Adds a (widget_id, device_id) row with INSERT OR IGNORE, so when a constraint conflict occurs
  // the table is left as it was and the returned row id is -1 rather than an exception.
  private final EntityInsertionAdapter<WidgetsDevices> __insertionAdapterOfWidgetsDevices;

  // Removes the single row whose widget_id and device_id both equal the entity's values.
  private final EntityDeletionOrUpdateAdapter<WidgetsDevices> __deletionAdapterOfWidgetsDevices;

  // Runs UPDATE OR IGNORE matched on both columns; a conflicting update is skipped and counts as 0
  // rows.
  private final EntityDeletionOrUpdateAdapter<WidgetsDevices> __updateAdapterOfWidgetsDevices;

  // Maps the stored int in device_type_internal_id to a DeviceTypeInternalIds value for both
  // device reads.
  private final DeviceTypeInternalIdConverter __deviceTypeInternalIdConverter = new DeviceTypeInternalIdConverter();

  // Turns the stored services string into a List of strings for both device reads.
  private final ListConverter __listConverter = new ListConverter();

  // Used only while loading ParameterValue rows, to turn the data_type string into a DataType.
  private final DataTypeConverter __dataTypeConverter = new DataTypeConverter();

  // Used only while loading ParameterValue rows, to turn the type string into a ParameterType.
  private final ParameterTypeConverter __parameterTypeConverter = new ParameterTypeConverter();

  // Builds the three adapters once against the given database; they keep no row state, so every
  // write call reuses them.
  public WidgetsDevicesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWidgetsDevices = new EntityInsertionAdapter<WidgetsDevices>(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 takes widget_id and placeholder 2 takes device_id, in the order bind fills
        // them below.
        return "INSERT OR IGNORE INTO `WidgetsDevices` (`widget_id`,`device_id`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WidgetsDevices value) {
        // A null getter binds SQL NULL; passing null to bindString would throw, so each column is
        // checked before it is bound.
        if (value.getWidgetId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getWidgetId());
        }
        if (value.getDeviceId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDeviceId());
        }
      }
    };
    this.__deletionAdapterOfWidgetsDevices = new EntityDeletionOrUpdateAdapter<WidgetsDevices>(__db) {
      @Override
      public String createQuery() {
        // Both ids must match; if either bound value is NULL, the SQL equality is never true and
        // nothing is deleted.
        return "DELETE FROM `WidgetsDevices` WHERE `widget_id` = ? AND `device_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WidgetsDevices value) {
        if (value.getWidgetId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getWidgetId());
        }
        if (value.getDeviceId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDeviceId());
        }
      }
    };
    this.__updateAdapterOfWidgetsDevices = new EntityDeletionOrUpdateAdapter<WidgetsDevices>(__db) {
      @Override
      public String createQuery() {
        // The SET values and the WHERE values come from the same two getters, so a matching row is
        // written back with the same values and handle reports how many rows matched, 0 or more.
        return "UPDATE OR IGNORE `WidgetsDevices` SET `widget_id` = ?,`device_id` = ? WHERE `widget_id` = ? AND `device_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WidgetsDevices value) {
        // Placeholders 1 and 2 fill the SET clause.
        if (value.getWidgetId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getWidgetId());
        }
        if (value.getDeviceId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDeviceId());
        }
        // Placeholders 3 and 4 repeat the same values for the WHERE clause; with a null id the
        // WHERE never matches.
        if (value.getWidgetId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getWidgetId());
        }
        if (value.getDeviceId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDeviceId());
        }
      }
    };
  }

  // Inserts one link and returns its row id, or -1 when OR IGNORE skipped it. The transaction is
  // opened before the insert, marked successful only after it returns, and always ended in
  // finally, so an exception ends the transaction without marking it successful and the insert is
  // not committed.
  @Override
  protected long insertInternal(final WidgetsDevices widgetsDevices) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfWidgetsDevices.insertAndReturnId(widgetsDevices);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts each link in input order and returns one id per element, -1 for each skipped row. All
  // rows share one transaction, so an exception on any element rolls back every row inserted
  // before it.
  @Override
  protected List<Long> insertInternal(final List<? extends WidgetsDevices> widgetsDeviceList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfWidgetsDevices.insertAndReturnIdsList(widgetsDeviceList);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes one link in its own transaction and reports no count; a pair that isn't in the table
  // just leaves the table unchanged.
  @Override
  public void delete(final WidgetsDevices widgetsDevices) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfWidgetsDevices.handle(widgetsDevices);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the number of rows the update matched: 0 when no row has both ids, or when OR IGNORE
  // skipped a conflicting update.
  @Override
  public int update(final WidgetsDevices widgetsDevices) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // _total starts at 0, so the result is exactly the adapter's count for this single entity.
      _total +=__updateAdapterOfWidgetsDevices.handle(widgetsDevices);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // handleMultiple runs the update once per element and sums the counts; for example three pairs
  // of which two exist in the table return 2. The whole list shares one transaction.
  @Override
  public int update(final List<? extends WidgetsDevices> widgetsDeviceList) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__updateAdapterOfWidgetsDevices.handleMultiple(widgetsDeviceList);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Delegates to the superclass insert and only wraps it in a transaction, so any nested
  // transactions the superclass opens through insertInternal join this one and commit or roll back
  // together with it.
  @Override
  public long insert(final WidgetsDevices widgetsDevices) {
    __db.beginTransaction();
    try {
      // If the superclass throws, setTransactionSuccessful is skipped and endTransaction in
      // finally rolls the work back.
      long _result = super.insert(widgetsDevices);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Same wrapping as the single insert, applied to the list form of the superclass method; the
  // whole list commits or rolls back as one unit.
  @Override
  public List<Long> insert(final List<? extends WidgetsDevices> widgetsDeviceList) {
    __db.beginTransaction();
    try {
      List<Long> _result = super.insert(widgetsDeviceList);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the superclass's insert-or-update in one transaction, so its steps are applied together
  // or not at all.
  @Override
  public long insertOrUpdate(final WidgetsDevices widgetsDevices) {
    __db.beginTransaction();
    try {
      long _result = super.insertOrUpdate(widgetsDevices);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // List form of insertOrUpdate; every element is handled inside the same single transaction.
  @Override
  public List<Long> insertOrUpdate(final List<? extends WidgetsDevices> widgetsDeviceList) {
    __db.beginTransaction();
    try {
      List<Long> _result = super.insertOrUpdate(widgetsDeviceList);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the superclass's insert-or-update that reports an InsertOrUpdateStatus, inside one
  // transaction, and returns that status unchanged.
  @Override
  public InsertOrUpdateStatus insertOrUpdateWithStatus(final WidgetsDevices widgetsDevices) {
    __db.beginTransaction();
    try {
      InsertOrUpdateStatus _result = super.insertOrUpdateWithStatus(widgetsDevices);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // List form of insertOrUpdateWithStatus; all elements share one transaction and the returned
  // list comes straight from the superclass.
  @Override
  public List<InsertOrUpdateStatus> insertOrUpdateWithStatus(
      final List<? extends WidgetsDevices> widgetsDeviceList) {
    __db.beginTransaction();
    try {
      List<InsertOrUpdateStatus> _result = super.insertOrUpdateWithStatus(widgetsDeviceList);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the superclass's updateWidget for the given links inside one transaction, so its writes
  // either all commit or none do.
  @Override
  public void updateWidget(final List<WidgetsDevices> devices) {
    __db.beginTransaction();
    try {
      super.updateWidget(devices);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns a Flowable of the devices linked to widgetId. The statement is acquired and bound once
  // per call, and the same bound statement is rerun each time the Flowable emits: on subscription
  // and again after any change to the Device or WidgetsDevices tables.
  @Override
  public Flowable<List<Device>> getDevices(final String widgetId) {
    // The WHERE on WidgetsDevices.widget_id drops every device the left join couldn't link, since
    // a NULL widget_id never equals the bound value, so only linked devices are returned.
    final String _sql = "SELECT * from Device LEFT JOIN WidgetsDevices on Device.id = WidgetsDevices.device_id where WidgetsDevices.widget_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null widgetId binds NULL, which equals nothing in SQL, so the Flowable then emits an empty
    // list.
    if (widgetId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, widgetId);
    }
    // The second argument asks Room to run the callable inside a transaction; the table array
    // lists the tables whose changes trigger a new emission.
    return RxRoom.createFlowable(__db, true, new String[]{"Device","WidgetsDevices"}, new Callable<List<Device>>() {
      @Override
      public List<Device> call() throws Exception {
        // The read runs inside a transaction so all rows come from one consistent state of the
        // tables.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // Column indexes are looked up by name once, before the loop; a missing column throws
            // instead of reading the wrong data.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfDeviceTypeInternalId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_type_internal_id");
            final int _cursorIndexOfDeviceTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_type_id");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfDeviceStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "device_status");
            final int _cursorIndexOfSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "serial_number");
            final int _cursorIndexOfDeviceTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "device_type_name");
            final int _cursorIndexOfGatewayId = CursorUtil.getColumnIndexOrThrow(_cursor, "gateway_id");
            final int _cursorIndexOfGatewaySerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "gateway_serial_number");
            final int _cursorIndexOfIsNewDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "is_new_device");
            final int _cursorIndexOfIsPendingForDeletion = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pending_for_deletion");
            final int _cursorIndexOfIsSlaveDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "is_slave_device");
            final int _cursorIndexOfLastTimeParametersUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "last_time_parameters_updated");
            final int _cursorIndexOfCameraManufacturer = CursorUtil.getColumnIndexOrThrow(_cursor, "camera_manufacturer");
            final int _cursorIndexOfCameraModel = CursorUtil.getColumnIndexOrThrow(_cursor, "camera_model");
            final int _cursorIndexOfCameraLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "camera_login");
            final int _cursorIndexOfCameraPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "camera_password");
            final int _cursorIndexOfLastModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "last_modified_date");
            final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "location_id");
            final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "room_id");
            final int _cursorIndexOfServices = CursorUtil.getColumnIndexOrThrow(_cursor, "services");
            // Sized to the row count so the list does not need to grow while rows are added.
            final List<Device> _result = new ArrayList<Device>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final Device _item;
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
              final int _tmp;
              // This column is read without a null check; Android's getInt returns 0 for a NULL
              // value, and the converter then receives 0.
              _tmp = _cursor.getInt(_cursorIndexOfDeviceTypeInternalId);
              final DeviceTypeInternalIds _tmpDeviceTypeInternalId;
              _tmpDeviceTypeInternalId = __deviceTypeInternalIdConverter.toDeviceTypeInternalIdTarget(_tmp);
              final String _tmpDeviceTypeId;
              if (_cursor.isNull(_cursorIndexOfDeviceTypeId)) {
                _tmpDeviceTypeId = null;
              } else {
                _tmpDeviceTypeId = _cursor.getString(_cursorIndexOfDeviceTypeId);
              }
              final String _tmpDescription;
              if (_cursor.isNull(_cursorIndexOfDescription)) {
                _tmpDescription = null;
              } else {
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
              }
              final Integer _tmpDeviceStatus;
              if (_cursor.isNull(_cursorIndexOfDeviceStatus)) {
                _tmpDeviceStatus = null;
              } else {
                _tmpDeviceStatus = _cursor.getInt(_cursorIndexOfDeviceStatus);
              }
              final String _tmpSerialNumber;
              if (_cursor.isNull(_cursorIndexOfSerialNumber)) {
                _tmpSerialNumber = null;
              } else {
                _tmpSerialNumber = _cursor.getString(_cursorIndexOfSerialNumber);
              }
              final String _tmpDeviceTypeName;
              if (_cursor.isNull(_cursorIndexOfDeviceTypeName)) {
                _tmpDeviceTypeName = null;
              } else {
                _tmpDeviceTypeName = _cursor.getString(_cursorIndexOfDeviceTypeName);
              }
              final String _tmpGatewayId;
              if (_cursor.isNull(_cursorIndexOfGatewayId)) {
                _tmpGatewayId = null;
              } else {
                _tmpGatewayId = _cursor.getString(_cursorIndexOfGatewayId);
              }
              final String _tmpGatewaySerialNumber;
              if (_cursor.isNull(_cursorIndexOfGatewaySerialNumber)) {
                _tmpGatewaySerialNumber = null;
              } else {
                _tmpGatewaySerialNumber = _cursor.getString(_cursorIndexOfGatewaySerialNumber);
              }
              // Nullable flag: a NULL column stays null, 0 becomes false and any other int becomes
              // true, so a stored 2 reads as true.
              final Boolean _tmpIsNewDevice;
              final Integer _tmp_1;
              if (_cursor.isNull(_cursorIndexOfIsNewDevice)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsNewDevice);
              }
              if (_tmp_1 == null) {
                _tmpIsNewDevice = null;
              } else {
                _tmpIsNewDevice = _tmp_1 != 0;
              }
              final Boolean _tmpIsPendingForDeletion;
              final Integer _tmp_2;
              if (_cursor.isNull(_cursorIndexOfIsPendingForDeletion)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsPendingForDeletion);
              }
              if (_tmp_2 == null) {
                _tmpIsPendingForDeletion = null;
              } else {
                _tmpIsPendingForDeletion = _tmp_2 != 0;
              }
              final Boolean _tmpIsSlaveDevice;
              final Integer _tmp_3;
              if (_cursor.isNull(_cursorIndexOfIsSlaveDevice)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsSlaveDevice);
              }
              if (_tmp_3 == null) {
                _tmpIsSlaveDevice = null;
              } else {
                _tmpIsSlaveDevice = _tmp_3 != 0;
              }
              final String _tmpLastTimeParametersUpdated;
              if (_cursor.isNull(_cursorIndexOfLastTimeParametersUpdated)) {
                _tmpLastTimeParametersUpdated = null;
              } else {
                _tmpLastTimeParametersUpdated = _cursor.getString(_cursorIndexOfLastTimeParametersUpdated);
              }
              final String _tmpCameraManufacturer;
              if (_cursor.isNull(_cursorIndexOfCameraManufacturer)) {
                _tmpCameraManufacturer = null;
              } else {
                _tmpCameraManufacturer = _cursor.getString(_cursorIndexOfCameraManufacturer);
              }
              final String _tmpCameraModel;
              if (_cursor.isNull(_cursorIndexOfCameraModel)) {
                _tmpCameraModel = null;
              } else {
                _tmpCameraModel = _cursor.getString(_cursorIndexOfCameraModel);
              }
              final String _tmpCameraLogin;
              if (_cursor.isNull(_cursorIndexOfCameraLogin)) {
                _tmpCameraLogin = null;
              } else {
                _tmpCameraLogin = _cursor.getString(_cursorIndexOfCameraLogin);
              }
              final String _tmpCameraPassword;
              if (_cursor.isNull(_cursorIndexOfCameraPassword)) {
                _tmpCameraPassword = null;
              } else {
                _tmpCameraPassword = _cursor.getString(_cursorIndexOfCameraPassword);
              }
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
              final String _tmpRoomId;
              if (_cursor.isNull(_cursorIndexOfRoomId)) {
                _tmpRoomId = null;
              } else {
                _tmpRoomId = _cursor.getString(_cursorIndexOfRoomId);
              }
              final String _tmpServices;
              if (_cursor.isNull(_cursorIndexOfServices)) {
                _tmpServices = null;
              } else {
                _tmpServices = _cursor.getString(_cursorIndexOfServices);
              }
              // The services string is passed to the converter after the null check, so the
              // converter receives null when the column is NULL.
              final List<String> _tmpServicesConverted = __listConverter.toList(_tmpServices);
              // Arguments are passed by position and must stay in the order of Device's
              // constructor parameters; swapping two String fields would compile but fill the
              // wrong properties.
              _item = new Device(_tmpId,_tmpName,_tmpDeviceTypeInternalId,_tmpDeviceTypeId,_tmpDescription,_tmpDeviceStatus,_tmpSerialNumber,_tmpDeviceTypeName,_tmpGatewayId,_tmpGatewaySerialNumber,_tmpIsNewDevice,_tmpIsPendingForDeletion,_tmpIsSlaveDevice,_tmpLastTimeParametersUpdated,_tmpCameraManufacturer,_tmpCameraModel,_tmpCameraLogin,_tmpCameraPassword,_tmpLastModifiedDate,_tmpLocationId,_tmpRoomId,_tmpServicesConverted);
              _result.add(_item);
            }
            // The transaction is marked successful only after every row is built, so an exception
            // while building any row ends it unsuccessfully.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // The cursor is closed before the transaction ends, on both the success path and the
            // failure path.
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // The bound statement is reused for every emission, so it goes back to the RoomSQLiteQuery
      // pool only when this callable is garbage collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Same join as getDevices, but each result also carries the ParameterValue rows of its device.
  // ParameterValue is added to the watched tables, so a change to a parameter makes the Flowable
  // emit again.
  @Override
  public Flowable<List<DeviceAndParameter>> getDevicesWithParameters(final String widgetId) {
    final String _sql = "SELECT * from Device LEFT JOIN WidgetsDevices on Device.id = WidgetsDevices.device_id where WidgetsDevices.widget_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (widgetId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, widgetId);
    }
    return RxRoom.createFlowable(__db, true, new String[]{"ParameterValue","Device","WidgetsDevices"}, new Callable<List<DeviceAndParameter>>() {
      @Override
      public List<DeviceAndParameter> call() throws Exception {
        __db.beginTransaction();
        try {
          // Unlike getDevices, the true flag is passed here; this cursor is walked twice, once for
          // keys and once for results.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfDeviceTypeInternalId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_type_internal_id");
            final int _cursorIndexOfDeviceTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_type_id");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfDeviceStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "device_status");
            final int _cursorIndexOfSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "serial_number");
            final int _cursorIndexOfDeviceTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "device_type_name");
            final int _cursorIndexOfGatewayId = CursorUtil.getColumnIndexOrThrow(_cursor, "gateway_id");
            final int _cursorIndexOfGatewaySerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "gateway_serial_number");
            final int _cursorIndexOfIsNewDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "is_new_device");
            final int _cursorIndexOfIsPendingForDeletion = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pending_for_deletion");
            final int _cursorIndexOfIsSlaveDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "is_slave_device");
            final int _cursorIndexOfLastTimeParametersUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "last_time_parameters_updated");
            final int _cursorIndexOfCameraManufacturer = CursorUtil.getColumnIndexOrThrow(_cursor, "camera_manufacturer");
            final int _cursorIndexOfCameraModel = CursorUtil.getColumnIndexOrThrow(_cursor, "camera_model");
            final int _cursorIndexOfCameraLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "camera_login");
            final int _cursorIndexOfCameraPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "camera_password");
            final int _cursorIndexOfLastModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "last_modified_date");
            final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "location_id");
            final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "room_id");
            final int _cursorIndexOfServices = CursorUtil.getColumnIndexOrThrow(_cursor, "services");
            // Maps each device id to the list that will hold its ParameterValue rows; it is filled
            // in place by the fetch helper below.
            final ArrayMap<String, ArrayList<ParameterValue>> _collectionParameters = new ArrayMap<String, ArrayList<ParameterValue>>();
            // First pass over the cursor: collects the distinct device ids, giving each id a
            // single empty list even if it appears on several rows.
            while (_cursor.moveToNext()) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfId);
              if (_collectionParameters.get(_tmpKey) == null) {
                _collectionParameters.put(_tmpKey, new ArrayList<ParameterValue>());
              }
            }
            // Rewinds to before the first row so the second loop's moveToNext starts again at row
            // 0.
            _cursor.moveToPosition(-1);
            // Loads every ParameterValue whose device_id is one of the collected keys and appends
            // each one to that device's list.
            __fetchRelationshipParameterValueAscomDsrCloudDbEntityParameterValue(_collectionParameters);
            final List<DeviceAndParameter> _result = new ArrayList<DeviceAndParameter>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final DeviceAndParameter _item;
              final String _tmpId;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getString(_cursorIndexOfId);
              }
              // Looks up the list filled for this device; if none was found an empty list is used,
              // so the item never holds null parameters.
              ArrayList<ParameterValue> _tmpParametersCollection = _collectionParameters.get(_cursor.getString(_cursorIndexOfId));
              if (_tmpParametersCollection == null) {
                _tmpParametersCollection = new ArrayList<ParameterValue>();
              }
              // DeviceAndParameter is built from its id alone and its remaining fields are set one
              // by one through setters.
              _item = new DeviceAndParameter(_tmpId);
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              _item.setName(_tmpName);
              final int _tmp;
              // As in getDevices, a NULL here reads as 0 before conversion.
              _tmp = _cursor.getInt(_cursorIndexOfDeviceTypeInternalId);
              final DeviceTypeInternalIds _tmpDeviceTypeInternalId;
              _tmpDeviceTypeInternalId = __deviceTypeInternalIdConverter.toDeviceTypeInternalIdTarget(_tmp);
              _item.setDeviceTypeInternalId(_tmpDeviceTypeInternalId);
              final String _tmpDeviceTypeId;
              if (_cursor.isNull(_cursorIndexOfDeviceTypeId)) {
                _tmpDeviceTypeId = null;
              } else {
                _tmpDeviceTypeId = _cursor.getString(_cursorIndexOfDeviceTypeId);
              }
              _item.setDeviceTypeId(_tmpDeviceTypeId);
              final String _tmpDescription;
              if (_cursor.isNull(_cursorIndexOfDescription)) {
                _tmpDescription = null;
              } else {
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
              }
              _item.setDescription(_tmpDescription);
              final Integer _tmpDeviceStatus;
              if (_cursor.isNull(_cursorIndexOfDeviceStatus)) {
                _tmpDeviceStatus = null;
              } else {
                _tmpDeviceStatus = _cursor.getInt(_cursorIndexOfDeviceStatus);
              }
              _item.setDeviceStatus(_tmpDeviceStatus);
              final String _tmpSerialNumber;
              if (_cursor.isNull(_cursorIndexOfSerialNumber)) {
                _tmpSerialNumber = null;
              } else {
                _tmpSerialNumber = _cursor.getString(_cursorIndexOfSerialNumber);
              }
              _item.setSerialNumber(_tmpSerialNumber);
              final String _tmpDeviceTypeName;
              if (_cursor.isNull(_cursorIndexOfDeviceTypeName)) {
                _tmpDeviceTypeName = null;
              } else {
                _tmpDeviceTypeName = _cursor.getString(_cursorIndexOfDeviceTypeName);
              }
              _item.setDeviceTypeName(_tmpDeviceTypeName);
              final String _tmpGatewayId;
              if (_cursor.isNull(_cursorIndexOfGatewayId)) {
                _tmpGatewayId = null;
              } else {
                _tmpGatewayId = _cursor.getString(_cursorIndexOfGatewayId);
              }
              _item.setGatewayId(_tmpGatewayId);
              final String _tmpGatewaySerialNumber;
              if (_cursor.isNull(_cursorIndexOfGatewaySerialNumber)) {
                _tmpGatewaySerialNumber = null;
              } else {
                _tmpGatewaySerialNumber = _cursor.getString(_cursorIndexOfGatewaySerialNumber);
              }
              _item.setGatewaySerialNumber(_tmpGatewaySerialNumber);
              // NULL stays null, 0 reads as false and any other stored int reads as true.
              final Boolean _tmpIsNewDevice;
              final Integer _tmp_1;
              if (_cursor.isNull(_cursorIndexOfIsNewDevice)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsNewDevice);
              }
              if (_tmp_1 == null) {
                _tmpIsNewDevice = null;
              } else {
                _tmpIsNewDevice = _tmp_1 != 0;
              }
              _item.setNewDevice(_tmpIsNewDevice);
              final Boolean _tmpIsPendingForDeletion;
              final Integer _tmp_2;
              if (_cursor.isNull(_cursorIndexOfIsPendingForDeletion)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsPendingForDeletion);
              }
              if (_tmp_2 == null) {
                _tmpIsPendingForDeletion = null;
              } else {
                _tmpIsPendingForDeletion = _tmp_2 != 0;
              }
              _item.setPendingForDeletion(_tmpIsPendingForDeletion);
              final Boolean _tmpIsSlaveDevice;
              final Integer _tmp_3;
              if (_cursor.isNull(_cursorIndexOfIsSlaveDevice)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsSlaveDevice);
              }
              if (_tmp_3 == null) {
                _tmpIsSlaveDevice = null;
              } else {
                _tmpIsSlaveDevice = _tmp_3 != 0;
              }
              _item.setSlaveDevice(_tmpIsSlaveDevice);
              final String _tmpLastTimeParametersUpdated;
              if (_cursor.isNull(_cursorIndexOfLastTimeParametersUpdated)) {
                _tmpLastTimeParametersUpdated = null;
              } else {
                _tmpLastTimeParametersUpdated = _cursor.getString(_cursorIndexOfLastTimeParametersUpdated);
              }
              _item.setLastTimeParametersUpdated(_tmpLastTimeParametersUpdated);
              final String _tmpCameraManufacturer;
              if (_cursor.isNull(_cursorIndexOfCameraManufacturer)) {
                _tmpCameraManufacturer = null;
              } else {
                _tmpCameraManufacturer = _cursor.getString(_cursorIndexOfCameraManufacturer);
              }
              _item.setCameraManufacturer(_tmpCameraManufacturer);
              final String _tmpCameraModel;
              if (_cursor.isNull(_cursorIndexOfCameraModel)) {
                _tmpCameraModel = null;
              } else {
                _tmpCameraModel = _cursor.getString(_cursorIndexOfCameraModel);
              }
              _item.setCameraModel(_tmpCameraModel);
              final String _tmpCameraLogin;
              if (_cursor.isNull(_cursorIndexOfCameraLogin)) {
                _tmpCameraLogin = null;
              } else {
                _tmpCameraLogin = _cursor.getString(_cursorIndexOfCameraLogin);
              }
              _item.setCameraLogin(_tmpCameraLogin);
              final String _tmpCameraPassword;
              if (_cursor.isNull(_cursorIndexOfCameraPassword)) {
                _tmpCameraPassword = null;
              } else {
                _tmpCameraPassword = _cursor.getString(_cursorIndexOfCameraPassword);
              }
              _item.setCameraPassword(_tmpCameraPassword);
              final String _tmpLastModifiedDate;
              if (_cursor.isNull(_cursorIndexOfLastModifiedDate)) {
                _tmpLastModifiedDate = null;
              } else {
                _tmpLastModifiedDate = _cursor.getString(_cursorIndexOfLastModifiedDate);
              }
              _item.setLastModifiedDate(_tmpLastModifiedDate);
              final String _tmpLocationId;
              if (_cursor.isNull(_cursorIndexOfLocationId)) {
                _tmpLocationId = null;
              } else {
                _tmpLocationId = _cursor.getString(_cursorIndexOfLocationId);
              }
              _item.setLocationId(_tmpLocationId);
              final String _tmpRoomId;
              if (_cursor.isNull(_cursorIndexOfRoomId)) {
                _tmpRoomId = null;
              } else {
                _tmpRoomId = _cursor.getString(_cursorIndexOfRoomId);
              }
              _item.setRoomId(_tmpRoomId);
              final String _tmpServices;
              if (_cursor.isNull(_cursorIndexOfServices)) {
                _tmpServices = null;
              } else {
                _tmpServices = _cursor.getString(_cursorIndexOfServices);
              }
              // The services string goes through ListConverter, which receives null when the
              // column is NULL.
              final List<String> _tmpServicesConverted = __listConverter.toList(_tmpServices);
              _item.setServices(_tmpServicesConverted);
              // The parameters list is the same object held in _collectionParameters, so rows
              // sharing a device id share one list.
              _item.setParameters(_tmpParametersCollection);
              _result.add(_item);
            }
            // The transaction is marked successful only after every result item has been built.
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

  // Deletes every link whose widget_id is in ids and returns how many rows were removed. The SQL
  // gets one placeholder per id, so ["a","b"] produces "IN (?,?)"; an empty list produces an empty
  // IN list, which matches no row in SQLite.
  @Override
  public int deleteByWidgetIds(final List<String> ids) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM WidgetsDevices WHERE WidgetsDevices.widget_id in (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The statement is compiled on every call because the number of placeholders depends on the
    // list size.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Ids are bound in list order starting at index 1; a null id binds NULL, which no widget_id
    // equals.
    for (String _item : ids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Binding happens before the transaction opens; only the execution of the delete runs inside
    // it.
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of deleted rows, which is 0 when no id matched.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Fills the lists already stored in _map with the ParameterValue rows whose device_id equals
  // each key; it returns nothing and changes only those lists.
  private void __fetchRelationshipParameterValueAscomDsrCloudDbEntityParameterValue(
      final ArrayMap<String, ArrayList<ParameterValue>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // With no keys there is nothing to look up, so no query is run.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Split large key sets into batches that fit SQLite's bind parameter limit.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Each batch map gets at most MAX_BIND_PARAMETER_CNT keys. If that limit were 999 and there
      // were 2003 keys, the recursive calls would cover 999, 999 and then 5 keys.
      ArrayMap<String, ArrayList<ParameterValue>> _tmpInnerMap = new ArrayMap<String, ArrayList<ParameterValue>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _mapIndex = 0;
      int _tmpIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // The batch map stores the same list objects as _map, so rows added during a recursive
        // call land in the caller's lists.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipParameterValueAscomDsrCloudDbEntityParameterValue(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<ParameterValue>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Sends the last, partly filled batch; when the key count is an exact multiple of the limit,
      // _tmpIndex is 0 here and no empty batch is sent.
      if (_tmpIndex > 0) {
        __fetchRelationshipParameterValueAscomDsrCloudDbEntityParameterValue(_tmpInnerMap);
      }
      // Returns so that the oversized map is never bound into a single query.
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Columns are listed by name in a fixed order, which the fixed cursor indexes below depend on.
    _stringBuilder.append("SELECT `parameter_id`,`multiplier_value`,`data_type`,`human_readable_name`,`last_value`,`multiplier_symbol`,`name`,`unit_symbol`,`last_time_parameters_updated`,`sync_date_time`,`device_id`,`type`,`description_string`,`owner_id` FROM `ParameterValue` WHERE `device_id` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One bind argument per key, and no others.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in the map's iteration order; the order doesn't matter because each row is
    // matched back to its list by its device_id value.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // No transaction is opened here; the caller's call() has already opened one around the whole
    // read.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // device_id is the column that links each ParameterValue row back to its list in _map.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "device_id");
      // If the device_id column is missing, it returns without adding rows; the finally block
      // still closes the cursor.
      if (_itemKeyIndex == -1) {
        return;
      }
      // Fixed positions 0 to 13 follow the order of the SELECT list above; editing that list means
      // editing these indexes.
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
      while(_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        // Rows whose device_id has no list in _map are skipped.
        final ArrayList<ParameterValue> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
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
            _tmpMultiplierValue = _cursor.getDouble(_cursorIndexOfMultiplierValue);
          }
          final String _tmpDataType;
          if (_cursor.isNull(_cursorIndexOfDataType)) {
            _tmpDataType = null;
          } else {
            _tmpDataType = _cursor.getString(_cursorIndexOfDataType);
          }
          final DataType _tmpDataTypeConverted;
          // The converter is called even when data_type is NULL, so it decides what a null string
          // maps to.
          _tmpDataTypeConverted = __dataTypeConverter.toDataTypeTarget(_tmpDataType);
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
          final String _tmpType;
          if (_cursor.isNull(_cursorIndexOfType)) {
            _tmpType = null;
          } else {
            _tmpType = _cursor.getString(_cursorIndexOfType);
          }
          final ParameterType _tmpTypeConverted;
          // As with data_type, a NULL type string is still handed to the converter.
          _tmpTypeConverted = __parameterTypeConverter.toParameterTypeTarget(_tmpType);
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
          // Arguments are positional and must follow ParameterValue's constructor order; the row
          // is appended to its device's shared list.
          _tmpRelation.add(new ParameterValue(_tmpParameterId,_tmpMultiplierValue,_tmpDataTypeConverted,_tmpHumanReadableName,_tmpLastValue,_tmpMultiplierSymbol,_tmpName,_tmpUnitSymbol,_tmpLastTimeParametersUpdated,_tmpSyncDateTime,_tmpDeviceId,_tmpTypeConverted,_tmpDescriptionString,_tmpOwnerId));
        }
      }
    } finally {
      // The cursor is closed on every path, including the early return when device_id is missing.
      _cursor.close();
    }
  }

  // Returns an empty list: no converter instance has to be supplied from outside, because this
  // class creates its four converters itself in field initialisers.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
