/*
 * Stores and reads Device rows in SQLite through Room and assembles devices with their related
 * rows: parameter values, location, rooms, thermostat schedules, schedule configs and IR blaster
 * profiles. Writes go through three statement adapters built in the constructor, each run inside a
 * begin, mark-successful, end transaction so a thrown exception rolls the change back. Reads that
 * return Flowable query again whenever a listed table changes, while Maybe, Single and the plain
 * List methods query once. Related rows load in two passes: the first pass over the device cursor
 * gathers keys into maps, private fetch helpers fill those maps with one IN query per chunk of
 * keys, and the second pass builds each result and attaches the matching list or object.
 */
package com.garleno.cloud.db.dao;

import android.database.Cursor;
import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;
import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.garleno.cloud.consts.DeviceTypeInternalIds;
import com.garleno.cloud.consts.ScheduleIntervalType;
import com.garleno.cloud.consts.WeekDay;
import com.garleno.cloud.db.InsertOrUpdateStatus;
import com.garleno.cloud.db.converter.DataTypeConverter;
import com.garleno.cloud.db.converter.DeviceTypeInternalIdConverter;
import com.garleno.cloud.db.converter.EnableDaysConverter;
import com.garleno.cloud.db.converter.IrbModeConverter;
import com.garleno.cloud.db.converter.ListConverter;
import com.garleno.cloud.db.converter.ParameterTypeConverter;
import com.garleno.cloud.db.converter.ScheduleIntervalTypeConverter;
import com.garleno.cloud.db.converter.WeekDayConverter;
import com.garleno.cloud.db.entity.ACSpecificationTemps;
import com.garleno.cloud.db.entity.Device;
import com.garleno.cloud.db.entity.IrbModes;
import com.garleno.cloud.db.entity.Location;
import com.garleno.cloud.db.entity.ParameterValue;
import com.garleno.cloud.db.entity.Room;
import com.garleno.cloud.db.entity.ScheduleSmartDay;
import com.garleno.cloud.db.entity.SupportedKey;
import com.garleno.cloud.db.entity.ThermostatScheduleInterval;
import com.garleno.cloud.db.entity.helpers.SyncableData;
import com.garleno.cloud.db.relation.ACSpecificationWithTemps;
import com.garleno.cloud.db.relation.DeviceAndParameter;
import com.garleno.cloud.db.relation.DeviceAndParameterAndLocation;
import com.garleno.cloud.db.relation.DeviceAndParameterAndRoom;
import com.garleno.cloud.db.relation.DeviceAndRoom;
import com.garleno.cloud.db.relation.DeviceFull;
import com.garleno.cloud.db.relation.IrBlasterProfileFull;
import com.garleno.cloud.db.relation.ScheduleConfigWithParams;
import com.garleno.cloud.db.relation.ThermostatScheduleWithIntervals;
import com.garleno.cloud.model.DeviceIdToLocationName;
import com.garleno.cloud.network.dto.ParameterType;
import com.garleno.cloud.util.DataType;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Single;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * Concrete DAO for the Device table. It creates its converter instances as fields, so no converter
 * has to be supplied from outside and getRequiredConverters returns an empty list.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DeviceDao_Impl extends DeviceDao {
  // Owns every transaction, cursor query and compiled statement issued by this class. Shared by
  // all methods of one instance.
  private final RoomDatabase __db;

  // Writes a whole Device with INSERT OR IGNORE, so a device whose key already exists is left
  // untouched and reported with id -1.
  private final EntityInsertionAdapter<Device> __insertionAdapterOfDevice;

  // Turns the device type enum into the int stored in device_type_internal_id and back. Used by
  // the write adapters and by every read that builds a device.
  private final DeviceTypeInternalIdConverter __deviceTypeInternalIdConverter = new DeviceTypeInternalIdConverter();

  // Turns the services list into one string column and back. A null string from the column is
  // passed to toList as it is.
  private final ListConverter __listConverter = new ListConverter();

  // Deletes a device matched on its id column alone.
  private final EntityDeletionOrUpdateAdapter<Device> __deletionAdapterOfDevice;

  // Overwrites every column of the device whose id matches. A missing id changes nothing and
  // reports 0 rows.
  private final EntityDeletionOrUpdateAdapter<Device> __updateAdapterOfDevice;

  // Compiled once and handed out through acquire and release by deleteById, so repeated deletes
  // reuse one prepared statement.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  // Reads the data_type column of ParameterValue rows into the DataType enum inside the parameter
  // fetch helper.
  private final DataTypeConverter __dataTypeConverter = new DataTypeConverter();

  // Reads the type column of ParameterValue rows into ParameterType inside the parameter fetch
  // helper.
  private final ParameterTypeConverter __parameterTypeConverter = new ParameterTypeConverter();

  // Turns the stored day_of_week strings into WeekDay values for schedule intervals and smart
  // days.
  private final WeekDayConverter __weekDayConverter = new WeekDayConverter();

  // Turns the stored type string of a ThermostatScheduleInterval into ScheduleIntervalType.
  private final ScheduleIntervalTypeConverter __scheduleIntervalTypeConverter = new ScheduleIntervalTypeConverter();

  // Turns the int enabled_days column of ScheduleConfig into a list of WeekDay values.
  private final EnableDaysConverter __enableDaysConverter = new EnableDaysConverter();

  // Turns the mode string of ACSpecificationTemps rows into IrbModes.
  private final IrbModeConverter __irbModeConverter = new IrbModeConverter();

  // Builds the three adapters and the shared delete statement once. Every later write reuses them,
  // so constructing the DAO is where their SQL is fixed.
  public DeviceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The bind method below writes 22 values whose order must match the column list of the INSERT.
    // Index n binds the nth column.
    this.__insertionAdapterOfDevice = new EntityInsertionAdapter<Device>(__db) {
      @Override
      public String createQuery() {
        // The 22 placeholders follow the column order given here. Adding a column means adding a
        // placeholder and a bind call at the matching index.
        return "INSERT OR IGNORE INTO `Device` (`id`,`name`,`device_type_internal_id`,`device_type_id`,`description`,`device_status`,`serial_number`,`device_type_name`,`gateway_id`,`gateway_serial_number`,`is_new_device`,`is_pending_for_deletion`,`is_slave_device`,`last_time_parameters_updated`,`camera_manufacturer`,`camera_model`,`camera_login`,`camera_password`,`last_modified_date`,`location_id`,`room_id`,`services`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Device value) {
        // String fields bind SQL NULL when the Java value is null, because bindString does not
        // accept null.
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
        // The converter returns a primitive int, so this column is always written as a number and
        // never as NULL.
        final int _tmp = __deviceTypeInternalIdConverter.fromDeviceTypeInternalIdTarget(value.getDeviceTypeInternalId());
        stmt.bindLong(3, _tmp);
        if (value.getDeviceTypeId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDeviceTypeId());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDescription());
        }
        // Device status is a nullable integer. Null becomes SQL NULL; otherwise the value is
        // widened to long for bindLong.
        if (value.getDeviceStatus() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getDeviceStatus());
        }
        if (value.getSerialNumber() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSerialNumber());
        }
        if (value.getDeviceTypeName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDeviceTypeName());
        }
        if (value.getGatewayId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getGatewayId());
        }
        if (value.getGatewaySerialNumber() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getGatewaySerialNumber());
        }
        // Booleans are stored as 1 or 0, and a null Boolean as NULL, keeping three states. For
        // example, true is bound as 1 and null as NULL.
        final Integer _tmp_1 = value.isNewDevice() == null ? null : (value.isNewDevice() ? 1 : 0);
        if (_tmp_1 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp_1);
        }
        final Integer _tmp_2 = value.isPendingForDeletion() == null ? null : (value.isPendingForDeletion() ? 1 : 0);
        if (_tmp_2 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp_2);
        }
        final Integer _tmp_3 = value.isSlaveDevice() == null ? null : (value.isSlaveDevice() ? 1 : 0);
        if (_tmp_3 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_3);
        }
        if (value.getLastTimeParametersUpdated() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getLastTimeParametersUpdated());
        }
        if (value.getCameraManufacturer() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getCameraManufacturer());
        }
        if (value.getCameraModel() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getCameraModel());
        }
        if (value.getCameraLogin() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getCameraLogin());
        }
        if (value.getCameraPassword() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getCameraPassword());
        }
        if (value.getLastModifiedDate() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getLastModifiedDate());
        }
        if (value.getLocationId() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getLocationId());
        }
        if (value.getRoomId() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getRoomId());
        }
        // The converter flattens the services list to one string. If it returns null, the column
        // is bound as NULL.
        final String _tmp_4 = __listConverter.fromList(value.getServices());
        if (_tmp_4 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, _tmp_4);
        }
      }
    };
    // Its bind method fills only the single WHERE placeholder with the device id.
    this.__deletionAdapterOfDevice = new EntityDeletionOrUpdateAdapter<Device>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Device` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Device value) {
        // A null id binds NULL, and `id = NULL` matches no row in SQL, so such a delete removes
        // nothing.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    // Its bind method fills 23 placeholders: the 22 SET values followed by the id used in WHERE.
    this.__updateAdapterOfDevice = new EntityDeletionOrUpdateAdapter<Device>(__db) {
      @Override
      public String createQuery() {
        // The id is both set and used in WHERE, so the row keeps the same id. OR ABORT throws on a
        // constraint conflict and the transaction rolls back.
        return "UPDATE OR ABORT `Device` SET `id` = ?,`name` = ?,`device_type_internal_id` = ?,`device_type_id` = ?,`description` = ?,`device_status` = ?,`serial_number` = ?,`device_type_name` = ?,`gateway_id` = ?,`gateway_serial_number` = ?,`is_new_device` = ?,`is_pending_for_deletion` = ?,`is_slave_device` = ?,`last_time_parameters_updated` = ?,`camera_manufacturer` = ?,`camera_model` = ?,`camera_login` = ?,`camera_password` = ?,`last_modified_date` = ?,`location_id` = ?,`room_id` = ?,`services` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Device value) {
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
        // Same conversion as on insert. The type id is always written as a number.
        final int _tmp = __deviceTypeInternalIdConverter.fromDeviceTypeInternalIdTarget(value.getDeviceTypeInternalId());
        stmt.bindLong(3, _tmp);
        if (value.getDeviceTypeId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDeviceTypeId());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDescription());
        }
        if (value.getDeviceStatus() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getDeviceStatus());
        }
        if (value.getSerialNumber() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSerialNumber());
        }
        if (value.getDeviceTypeName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDeviceTypeName());
        }
        if (value.getGatewayId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getGatewayId());
        }
        if (value.getGatewaySerialNumber() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getGatewaySerialNumber());
        }
        // Same tri-state mapping as the insert adapter: true to 1, false to 0, null to NULL.
        final Integer _tmp_1 = value.isNewDevice() == null ? null : (value.isNewDevice() ? 1 : 0);
        if (_tmp_1 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp_1);
        }
        final Integer _tmp_2 = value.isPendingForDeletion() == null ? null : (value.isPendingForDeletion() ? 1 : 0);
        if (_tmp_2 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp_2);
        }
        final Integer _tmp_3 = value.isSlaveDevice() == null ? null : (value.isSlaveDevice() ? 1 : 0);
        if (_tmp_3 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_3);
        }
        if (value.getLastTimeParametersUpdated() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getLastTimeParametersUpdated());
        }
        if (value.getCameraManufacturer() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getCameraManufacturer());
        }
        if (value.getCameraModel() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getCameraModel());
        }
        if (value.getCameraLogin() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getCameraLogin());
        }
        if (value.getCameraPassword() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getCameraPassword());
        }
        if (value.getLastModifiedDate() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getLastModifiedDate());
        }
        if (value.getLocationId() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getLocationId());
        }
        if (value.getRoomId() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getRoomId());
        }
        // The services string must use the same converter as insert so reads can turn it back into
        // a list.
        final String _tmp_4 = __listConverter.fromList(value.getServices());
        if (_tmp_4 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, _tmp_4);
        }
        // The 23rd value is the WHERE key. A null id binds NULL, which matches no row, so the
        // update then reports 0.
        if (value.getId() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getId());
        }
      }
    };
    // Deletes one device by id. SQL that takes no list can be compiled once and shared, unlike the
    // variable-length IN deletes further down.
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Device WHERE id = ?";
        return _query;
      }
    };
  }

  // Room's guard against running this blocking call from a suspending transaction on the wrong
  // thread. The insert itself runs in its own transaction.
  @Override
  protected long insertInternal(final Device obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new rowid, or -1 when OR IGNORE skipped the device because its key already
      // existed.
      long _result = __insertionAdapterOfDevice.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts the whole list in one transaction. If any item throws, none of the list is kept.
  @Override
  protected List<Long> insertInternal(final List<? extends Device> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One id per input in input order, with -1 for each ignored item. For example, [new,
      // existing] yields [rowid, -1].
      List<Long> _result = __insertionAdapterOfDevice.insertAndReturnIdsList(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the delete adapter in a transaction. No row count is returned, so a missing device is
  // silent.
  @Override
  public void delete(final Device obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds the device id and executes the DELETE once.
      __deletionAdapterOfDevice.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns how many rows the UPDATE changed: 1 for an existing id, 0 otherwise.
  @Override
  public int update(final Device obj) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle returns the affected row count for this one device.
      _total +=__updateAdapterOfDevice.handle(obj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // All updates of the list share one transaction. A conflict on any item rolls back every earlier
  // update in the call.
  @Override
  public int update(final List<? extends Device> obj) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handleMultiple adds up the per-device counts. For example, three devices of which one is
      // missing give 2.
      _total +=__updateAdapterOfDevice.handleMultiple(obj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Wraps the base-class insert in a transaction. Any statements that method issues commit
  // together or roll back together.
  @Override
  public long insert(final Device obj) {
    __db.beginTransaction();
    try {
      long _result = DeviceDao_Impl.super.insert(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // The base-class list insert runs inside one transaction opened here, so a failure partway
  // through discards the whole batch.
  @Override
  public List<Long> insert(final List<? extends Device> obj) {
    __db.beginTransaction();
    try {
      List<Long> _result = DeviceDao_Impl.super.insert(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the base-class insert-or-update logic atomically. No other write can slip between the
  // steps it issues for this device.
  @Override
  public long insertOrUpdate(final Device obj) {
    __db.beginTransaction();
    try {
      long _result = DeviceDao_Impl.super.insertOrUpdate(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // One transaction covers the whole list. Every device is written or none is.
  @Override
  public List<Long> insertOrUpdate(final List<? extends Device> obj) {
    __db.beginTransaction();
    try {
      List<Long> _result = DeviceDao_Impl.super.insertOrUpdate(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Same transactional wrapper as insertOrUpdate. The status object returned by the base class is
  // passed through unchanged.
  @Override
  public InsertOrUpdateStatus insertOrUpdateWithStatus(final Device obj) {
    __db.beginTransaction();
    try {
      InsertOrUpdateStatus _result = DeviceDao_Impl.super.insertOrUpdateWithStatus(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the base class's per-item statuses after all items are written in a single
  // transaction.
  @Override
  public List<InsertOrUpdateStatus> insertOrUpdateWithStatus(final List<? extends Device> obj) {
    __db.beginTransaction();
    try {
      List<InsertOrUpdateStatus> _result = DeviceDao_Impl.super.insertOrUpdateWithStatus(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the base-class full insert-or-update of DeviceFull objects as one transaction. Partial
  // writes of a device and its related data are rolled back on failure.
  @Override
  public void insertOrUpdateFull(final List<DeviceFull> devices) {
    __db.beginTransaction();
    try {
      DeviceDao_Impl.super.insertOrUpdateFull(devices);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Same single-transaction wrapper as insertOrUpdateFull, for the base-class variant that keeps
  // local data.
  @Override
  public void insertOrUpdateFullKeepingLocalData(final List<DeviceFull> devices) {
    __db.beginTransaction();
    try {
      DeviceDao_Impl.super.insertOrUpdateFullKeepingLocalData(devices);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes by id using the shared compiled statement, without building a Device object first.
  @Override
  public void deleteById(final String deviceId) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared statement. It must be given back through release in the finally
    // block below.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    // A null id binds NULL, which matches no row, so the call then deletes nothing.
    if (deviceId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, deviceId);
    }
    // The transaction opens after binding, so only the execute step is inside it.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after the transaction ends, even when the delete throws, so the shared statement
      // can be reused.
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  // Pairs each requested device id with the name of its location via an inner join. Devices
  // without a matching location are left out of the result.
  @Override
  public Flowable<List<DeviceIdToLocationName>> getDevicesLocationNames(
      final List<String> devicesIds) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The id and the location name must stay the first and second selected columns, because the
    // reader below uses fixed positions 0 and 1.
    _stringBuilder.append("SELECT Device.id AS id, Location.name AS device_name FROM Device INNER JOIN Location ON Device.location_id = Location.id WHERE Device.id in (");
    final int _inputSize = devicesIds.size();
    // One placeholder per id. For example, three ids give "IN (?,?,?)"; an empty list gives "IN
    // ()", which SQLite accepts and which matches nothing.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the number of ids, since this query has no other placeholders.
    final int _argCount = 0 + _inputSize;
    // Borrows a pooled query object sized for all arguments. It is given back in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds ids from index 1 upward in list order. A null id binds NULL and matches no device.
    for (String _item : devicesIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Emits the list on subscription and again whenever the Device or Location table changes.
    return RxRoom.createFlowable(__db, false, new String[]{"Device","Location"}, new Callable<List<DeviceIdToLocationName>>() {
      @Override
      public List<DeviceIdToLocationName> call() throws Exception {
        // The query runs on each emission with the same bound arguments.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Fixed positions follow the SELECT order: 0 is the device id and 1 is the aliased
          // location name.
          final int _cursorIndexOfId = 0;
          final int _cursorIndexOfName = 1;
          // The list is sized from the row count, so it holds exactly one entry per joined row.
          final List<DeviceIdToLocationName> _result = new ArrayList<DeviceIdToLocationName>(_cursor.getCount());
          // Each row becomes one DeviceIdToLocationName. A device can appear more than once only
          // if the join matches several locations.
          while(_cursor.moveToNext()) {
            final DeviceIdToLocationName _item_1;
            _item_1 = new DeviceIdToLocationName();
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _item_1.setId(_tmpId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item_1.setName(_tmpName);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query must live as long as the Flowable may re-run it, so it is handed back
      // only when this callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Watches the device with the given id. It emits a list rather than one object so that no match
  // yields an empty list instead of an error.
  @Override
  public Flowable<List<Device>> get(final String id) {
    // SELECT * returns columns in table order, so every reader below finds positions by name
    // instead of assuming them.
    final String _sql = "SELECT * FROM Device WHERE id = ?";
    // One bound argument: the id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // Re-runs the query whenever the Device table changes, so subscribers see edits to this
    // device.
    return RxRoom.createFlowable(__db, false, new String[]{"Device"}, new Callable<List<Device>>() {
      @Override
      public List<Device> call() throws Exception {
        // Without the copy flag the cursor is read once, front to back.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Throws if the named column is missing, for example after a schema change that renames
          // it, rather than reading the wrong column.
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
          // Capacity is the row count, so the list needs no growth while filling.
          final List<Device> _result = new ArrayList<Device>(_cursor.getCount());
          while(_cursor.moveToNext()) {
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
            final DeviceTypeInternalIds _tmpDeviceTypeInternalId;
            final int _tmp;
            // getInt is used without a null check. A NULL type id reads as 0 before the converter
            // maps it.
            _tmp = _cursor.getInt(_cursorIndexOfDeviceTypeInternalId);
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
            // A NULL status stays null here instead of turning into 0, which keeps "unknown" apart
            // from a real zero.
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
            final Boolean _tmpIsNewDevice;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsNewDevice)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsNewDevice);
            }
            // Any non-zero stored value counts as true. For example, 1 and 2 both give true, 0
            // gives false, and NULL gives null.
            _tmpIsNewDevice = _tmp_1 == null ? null : _tmp_1 != 0;
            final Boolean _tmpIsPendingForDeletion;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfIsPendingForDeletion)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsPendingForDeletion);
            }
            _tmpIsPendingForDeletion = _tmp_2 == null ? null : _tmp_2 != 0;
            final Boolean _tmpIsSlaveDevice;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfIsSlaveDevice)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfIsSlaveDevice);
            }
            _tmpIsSlaveDevice = _tmp_3 == null ? null : _tmp_3 != 0;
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
            final List<String> _tmpServices;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfServices)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfServices);
            }
            // The stored string goes back through the same converter used on write. A NULL column
            // passes null into toList.
            _tmpServices = __listConverter.toList(_tmp_4);
            // The 22 values are passed in column order and must match the Device constructor's
            // parameter order exactly.
            _item = new Device(_tmpId,_tmpName,_tmpDeviceTypeInternalId,_tmpDeviceTypeId,_tmpDescription,_tmpDeviceStatus,_tmpSerialNumber,_tmpDeviceTypeName,_tmpGatewayId,_tmpGatewaySerialNumber,_tmpIsNewDevice,_tmpIsPendingForDeletion,_tmpIsSlaveDevice,_tmpLastTimeParametersUpdated,_tmpCameraManufacturer,_tmpCameraModel,_tmpCameraLogin,_tmpCameraPassword,_tmpLastModifiedDate,_tmpLocationId,_tmpRoomId,_tmpServices);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Gives the pooled query back once the Flowable's callable is garbage-collected, because it
      // may be re-run until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Loads the devices whose ids are in the given list, once, without watching the table.
  @Override
  public Maybe<List<Device>> getMaybe(final List<String> ids) {
    // The IN list is built at call time because its length follows the number of ids.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM Device WHERE id IN (");
    // For example, two ids give "IN (?,?)" with two arguments; an empty list gives "IN ()" and no
    // rows.
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds each id in list order from index 1. A null id becomes NULL and matches nothing.
    for (String _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Maybe.fromCallable runs once per subscription. Because the returned list is never null, the
    // Maybe succeeds with a list, possibly empty, rather than completing without a value.
    return Maybe.fromCallable(new Callable<List<Device>>() {
      @Override
      public List<Device> call() throws Exception {
        // Each subscription runs the query afresh with the same bound ids.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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
          // One Device per matching row. Ids with no row are simply absent from the list.
          final List<Device> _result = new ArrayList<Device>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Device _item_1;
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
            final DeviceTypeInternalIds _tmpDeviceTypeInternalId;
            final int _tmp;
            // A NULL device_type_internal_id reads as 0 here, as in the other readers.
            _tmp = _cursor.getInt(_cursorIndexOfDeviceTypeInternalId);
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
            final Boolean _tmpIsNewDevice;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsNewDevice)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsNewDevice);
            }
            // Non-zero becomes true, zero false, NULL null.
            _tmpIsNewDevice = _tmp_1 == null ? null : _tmp_1 != 0;
            final Boolean _tmpIsPendingForDeletion;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfIsPendingForDeletion)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsPendingForDeletion);
            }
            _tmpIsPendingForDeletion = _tmp_2 == null ? null : _tmp_2 != 0;
            final Boolean _tmpIsSlaveDevice;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfIsSlaveDevice)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfIsSlaveDevice);
            }
            _tmpIsSlaveDevice = _tmp_3 == null ? null : _tmp_3 != 0;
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
            final List<String> _tmpServices;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfServices)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfServices);
            }
            // The services string is turned back into a list with the same converter used when
            // writing.
            _tmpServices = __listConverter.toList(_tmp_4);
            // Same 22-argument constructor call as the other plain Device readers. The argument
            // order follows the table's column order.
            _item_1 = new Device(_tmpId,_tmpName,_tmpDeviceTypeInternalId,_tmpDeviceTypeId,_tmpDescription,_tmpDeviceStatus,_tmpSerialNumber,_tmpDeviceTypeName,_tmpGatewayId,_tmpGatewaySerialNumber,_tmpIsNewDevice,_tmpIsPendingForDeletion,_tmpIsSlaveDevice,_tmpLastTimeParametersUpdated,_tmpCameraManufacturer,_tmpCameraModel,_tmpCameraLogin,_tmpCameraPassword,_tmpLastModifiedDate,_tmpLocationId,_tmpRoomId,_tmpServices);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the pooled query when this callable is collected, not after the first run.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Watches the devices whose serial_number equals the argument. Several devices can share a
  // serial, so a list is emitted.
  @Override
  public Flowable<List<Device>> getBySerial(final String serial) {
    // Matches on serial_number exactly. A null argument binds NULL and returns no rows.
    final String _sql = "SELECT * FROM Device WHERE serial_number = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (serial == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, serial);
    }
    // Emits the initial matches and re-emits on each change to the Device table.
    return RxRoom.createFlowable(__db, false, new String[]{"Device"}, new Callable<List<Device>>() {
      @Override
      public List<Device> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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
          // Filled in cursor order. The query has no ORDER BY, so that order is whatever SQLite
          // returns.
          final List<Device> _result = new ArrayList<Device>(_cursor.getCount());
          while(_cursor.moveToNext()) {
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
            final DeviceTypeInternalIds _tmpDeviceTypeInternalId;
            final int _tmp;
            // Type id read without a null check. NULL becomes 0 before conversion.
            _tmp = _cursor.getInt(_cursorIndexOfDeviceTypeInternalId);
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
            final Boolean _tmpIsNewDevice;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsNewDevice)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsNewDevice);
            }
            // Tri-state flag: non-zero is true, zero is false, NULL is null.
            _tmpIsNewDevice = _tmp_1 == null ? null : _tmp_1 != 0;
            final Boolean _tmpIsPendingForDeletion;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfIsPendingForDeletion)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsPendingForDeletion);
            }
            _tmpIsPendingForDeletion = _tmp_2 == null ? null : _tmp_2 != 0;
            final Boolean _tmpIsSlaveDevice;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfIsSlaveDevice)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfIsSlaveDevice);
            }
            _tmpIsSlaveDevice = _tmp_3 == null ? null : _tmp_3 != 0;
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
            final List<String> _tmpServices;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfServices)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfServices);
            }
            // A NULL services column gives whatever the converter returns for null.
            _tmpServices = __listConverter.toList(_tmp_4);
            // Builds the device from the 22 columns read above, in column order.
            _item = new Device(_tmpId,_tmpName,_tmpDeviceTypeInternalId,_tmpDeviceTypeId,_tmpDescription,_tmpDeviceStatus,_tmpSerialNumber,_tmpDeviceTypeName,_tmpGatewayId,_tmpGatewaySerialNumber,_tmpIsNewDevice,_tmpIsPendingForDeletion,_tmpIsSlaveDevice,_tmpLastTimeParametersUpdated,_tmpCameraManufacturer,_tmpCameraModel,_tmpCameraLogin,_tmpCameraPassword,_tmpLastModifiedDate,_tmpLocationId,_tmpRoomId,_tmpServices);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Hands the pooled statement back when the callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Watches one device by id together with its ParameterValue rows, re-querying when either table
  // changes.
  @Override
  public Flowable<List<DeviceAndParameter>> getWithParameters(final String id) {
    // The relation is not joined in SQL. Parameters are fetched separately after this device
    // query.
    final String _sql = "SELECT * FROM Device WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // Both ParameterValue and Device are observed, so a change to either table re-emits the
    // combined result.
    return RxRoom.createFlowable(__db, false, new String[]{"ParameterValue","Device"}, new Callable<List<DeviceAndParameter>>() {
      @Override
      public List<DeviceAndParameter> call() throws Exception {
        // The copy flag lets Room copy the cursor into memory if it would not fit one window. That
        // keeps the two passes below on the same rows.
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
          // Maps each device id to the list that will hold that device's parameters. The helper
          // fills these lists in place.
          final ArrayMap<String, ArrayList<ParameterValue>> _collectionParameters = new ArrayMap<String, ArrayList<ParameterValue>>();
          // First pass: register every device id with an empty list before any parameter row is
          // read.
          while (_cursor.moveToNext()) {
            final String _tmpKey = _cursor.getString(_cursorIndexOfId);
            ArrayList<ParameterValue> _tmpParametersCollection = _collectionParameters.get(_tmpKey);
            // A repeated id reuses its existing list, so each key appears once in the helper's IN
            // query.
            if (_tmpParametersCollection == null) {
              _tmpParametersCollection = new ArrayList<ParameterValue>();
              _collectionParameters.put(_tmpKey, _tmpParametersCollection);
            }
          }
          // Rewinds to before the first row, so the second loop starts from row 0 again.
          _cursor.moveToPosition(-1);
          // Runs one IN query per chunk of device ids and appends each parameter row to the list
          // of its device_id.
          __fetchRelationshipParameterValueAscomDsrCloudDbEntityParameterValue(_collectionParameters);
          // The second pass builds one DeviceAndParameter per device row.
          final List<DeviceAndParameter> _result = new ArrayList<DeviceAndParameter>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DeviceAndParameter _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            // Looks up the list filled by the helper. A device with no parameters still gets its
            // empty list.
            ArrayList<ParameterValue> _tmpParametersCollection_1 = null;
            final String _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
            _tmpParametersCollection_1 = _collectionParameters.get(_tmpKey_1);
            // Guarantees a non-null list even if the id was not registered, so callers never
            // receive null parameters.
            if (_tmpParametersCollection_1 == null) {
              _tmpParametersCollection_1 = new ArrayList<ParameterValue>();
            }
            // The id goes through the constructor. The remaining columns are set through setters
            // below.
            _item = new DeviceAndParameter(_tmpId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            final DeviceTypeInternalIds _tmpDeviceTypeInternalId;
            final int _tmp;
            // NULL type id reads as 0 before the converter maps it to the enum.
            _tmp = _cursor.getInt(_cursorIndexOfDeviceTypeInternalId);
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
            final Boolean _tmpIsNewDevice;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsNewDevice)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsNewDevice);
            }
            // Stored flags map back as non-zero to true, zero to false and NULL to null.
            _tmpIsNewDevice = _tmp_1 == null ? null : _tmp_1 != 0;
            _item.setNewDevice(_tmpIsNewDevice);
            final Boolean _tmpIsPendingForDeletion;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfIsPendingForDeletion)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsPendingForDeletion);
            }
            _tmpIsPendingForDeletion = _tmp_2 == null ? null : _tmp_2 != 0;
            _item.setPendingForDeletion(_tmpIsPendingForDeletion);
            final Boolean _tmpIsSlaveDevice;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfIsSlaveDevice)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfIsSlaveDevice);
            }
            _tmpIsSlaveDevice = _tmp_3 == null ? null : _tmp_3 != 0;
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
            final List<String> _tmpServices;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfServices)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfServices);
            }
            // The services string converts back to a list with the same converter used on write.
            _tmpServices = __listConverter.toList(_tmp_4);
            _item.setServices(_tmpServices);
            // Attaches the list from the helper. The ArrayMap keeps it under the same device id
            // used to fetch it.
            _item.setParameters(_tmpParametersCollection_1);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query is released only when the callable is collected, after the Flowable can
      // no longer re-run it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Watches one device by id with its parameter values and its Location, re-querying when any of
  // the three tables changes.
  @Override
  public Flowable<List<DeviceAndParameterAndLocation>> getWithParametersAndLocation(
      final String id) {
    final String _sql = "SELECT * FROM Device WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // Observes Location, ParameterValue and Device, so renaming the location also re-emits this
    // device.
    return RxRoom.createFlowable(__db, false, new String[]{"Location","ParameterValue","Device"}, new Callable<List<DeviceAndParameterAndLocation>>() {
      @Override
      public List<DeviceAndParameterAndLocation> call() throws Exception {
        // Copy flag on because the cursor is walked twice: once for keys, once to build results.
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
          // One-to-one map: location id to Location. Values start as null placeholders and are
          // replaced by the location fetch helper.
          final ArrayMap<String, Location> _collectionLocation = new ArrayMap<String, Location>();
          // One-to-many map: device id to its parameter list, filled in place by the parameter
          // helper.
          final ArrayMap<String, ArrayList<ParameterValue>> _collectionParameters = new ArrayMap<String, ArrayList<ParameterValue>>();
          while (_cursor.moveToNext()) {
            // Devices without a location_id add no key, so no lookup is attempted for them and
            // their location stays null.
            if (!_cursor.isNull(_cursorIndexOfLocationId)) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfLocationId);
              // Stores a null placeholder. The helper replaces it only if a Location row with that
              // id exists.
              _collectionLocation.put(_tmpKey, null);
            }
            // Every device id gets a parameter list, whether or not its location is known.
            final String _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
            ArrayList<ParameterValue> _tmpParametersCollection = _collectionParameters.get(_tmpKey_1);
            if (_tmpParametersCollection == null) {
              _tmpParametersCollection = new ArrayList<ParameterValue>();
              _collectionParameters.put(_tmpKey_1, _tmpParametersCollection);
            }
          }
          // Rewind so the build loop sees every row from the start.
          _cursor.moveToPosition(-1);
          // Fills the location placeholders. Ids with no Location row keep null.
          __fetchRelationshipLocationAscomDsrCloudDbEntityLocation(_collectionLocation);
          // Fills each device's parameter list with one IN query per chunk of device ids.
          __fetchRelationshipParameterValueAscomDsrCloudDbEntityParameterValue(_collectionParameters);
          final List<DeviceAndParameterAndLocation> _result = new ArrayList<DeviceAndParameterAndLocation>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DeviceAndParameterAndLocation _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            // Stays null when location_id is NULL or when no Location row matched the id.
            Location _tmpLocation = null;
            if (!_cursor.isNull(_cursorIndexOfLocationId)) {
              final String _tmpKey_2 = _cursor.getString(_cursorIndexOfLocationId);
              _tmpLocation = _collectionLocation.get(_tmpKey_2);
            }
            // Same non-null guarantee as for the other relation readers: an empty list when no
            // parameters were found.
            ArrayList<ParameterValue> _tmpParametersCollection_1 = null;
            final String _tmpKey_3 = _cursor.getString(_cursorIndexOfId);
            _tmpParametersCollection_1 = _collectionParameters.get(_tmpKey_3);
            if (_tmpParametersCollection_1 == null) {
              _tmpParametersCollection_1 = new ArrayList<ParameterValue>();
            }
            // Built by id, then filled through setters.
            _item = new DeviceAndParameterAndLocation(_tmpId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            final DeviceTypeInternalIds _tmpDeviceTypeInternalId;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfDeviceTypeInternalId);
            // Type id NULL would read as 0 here.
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
            final Boolean _tmpIsNewDevice;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsNewDevice)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsNewDevice);
            }
            // Tri-state flag decoding: non-zero true, zero false, NULL null.
            _tmpIsNewDevice = _tmp_1 == null ? null : _tmp_1 != 0;
            _item.setNewDevice(_tmpIsNewDevice);
            final Boolean _tmpIsPendingForDeletion;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfIsPendingForDeletion)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsPendingForDeletion);
            }
            _tmpIsPendingForDeletion = _tmp_2 == null ? null : _tmp_2 != 0;
            _item.setPendingForDeletion(_tmpIsPendingForDeletion);
            final Boolean _tmpIsSlaveDevice;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfIsSlaveDevice)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfIsSlaveDevice);
            }
            _tmpIsSlaveDevice = _tmp_3 == null ? null : _tmp_3 != 0;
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
            final List<String> _tmpServices;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfServices)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfServices);
            }
            _tmpServices = __listConverter.toList(_tmp_4);
            _item.setServices(_tmpServices);
            // The location may be null. Callers should not assume every device has one.
            _item.setLocation(_tmpLocation);
            // Parameter list from the helper, never null.
            _item.setParameters(_tmpParametersCollection_1);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the pooled query when the callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Watches every device of one location, each with its parameter values.
  @Override
  public Flowable<List<DeviceAndParameter>> getDeviceWithParamsByLocation(final String locationId) {
    // Filters by location_id. A null argument binds NULL and matches no device.
    final String _sql = "SELECT * FROM Device WHERE location_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (locationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, locationId);
    }
    // Re-emits on changes to Device or ParameterValue rows.
    return RxRoom.createFlowable(__db, false, new String[]{"ParameterValue","Device"}, new Callable<List<DeviceAndParameter>>() {
      @Override
      public List<DeviceAndParameter> call() throws Exception {
        // Copy flag on for the two-pass read below.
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
          // Keys are device ids of this location, so parameters are fetched only for those
          // devices.
          final ArrayMap<String, ArrayList<ParameterValue>> _collectionParameters = new ArrayMap<String, ArrayList<ParameterValue>>();
          while (_cursor.moveToNext()) {
            // Registers the device once even if the cursor were to repeat its id.
            final String _tmpKey = _cursor.getString(_cursorIndexOfId);
            ArrayList<ParameterValue> _tmpParametersCollection = _collectionParameters.get(_tmpKey);
            if (_tmpParametersCollection == null) {
              _tmpParametersCollection = new ArrayList<ParameterValue>();
              _collectionParameters.put(_tmpKey, _tmpParametersCollection);
            }
          }
          // Back to before the first row for the build pass.
          _cursor.moveToPosition(-1);
          // Fetches the parameter rows in chunks if the location has more devices than the
          // bind-parameter limit.
          __fetchRelationshipParameterValueAscomDsrCloudDbEntityParameterValue(_collectionParameters);
          final List<DeviceAndParameter> _result = new ArrayList<DeviceAndParameter>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DeviceAndParameter _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            // Parameters for this row's device, or an empty list if it has none.
            ArrayList<ParameterValue> _tmpParametersCollection_1 = null;
            final String _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
            _tmpParametersCollection_1 = _collectionParameters.get(_tmpKey_1);
            if (_tmpParametersCollection_1 == null) {
              _tmpParametersCollection_1 = new ArrayList<ParameterValue>();
            }
            // Devices are added in cursor order, one DeviceAndParameter per row.
            _item = new DeviceAndParameter(_tmpId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            final DeviceTypeInternalIds _tmpDeviceTypeInternalId;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfDeviceTypeInternalId);
            // A NULL type id maps through the converter as 0.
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
            final Boolean _tmpIsNewDevice;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsNewDevice)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsNewDevice);
            }
            // Non-zero means true for the new-device flag. NULL stays null.
            _tmpIsNewDevice = _tmp_1 == null ? null : _tmp_1 != 0;
            _item.setNewDevice(_tmpIsNewDevice);
            final Boolean _tmpIsPendingForDeletion;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfIsPendingForDeletion)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsPendingForDeletion);
            }
            _tmpIsPendingForDeletion = _tmp_2 == null ? null : _tmp_2 != 0;
            _item.setPendingForDeletion(_tmpIsPendingForDeletion);
            final Boolean _tmpIsSlaveDevice;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfIsSlaveDevice)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfIsSlaveDevice);
            }
            _tmpIsSlaveDevice = _tmp_3 == null ? null : _tmp_3 != 0;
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
            final List<String> _tmpServices;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfServices)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfServices);
            }
            // Services list rebuilt from the stored string.
            _tmpServices = __listConverter.toList(_tmp_4);
            _item.setServices(_tmpServices);
            // Each device gets its own list from the helper map.
            _item.setParameters(_tmpParametersCollection_1);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Pooled query released when the callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Watches every device attached to one gateway, each with its parameter values.
  @Override
  public Flowable<List<DeviceAndParameter>> getByGatewayWithParameters(final String gatewayId) {
    // Filters on gateway_id. A null gateway id binds NULL and matches nothing, so it does not
    // select devices without a gateway.
    final String _sql = "SELECT * FROM Device where gateway_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (gatewayId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, gatewayId);
    }
    // Device and ParameterValue changes both trigger a new emission.
    return RxRoom.createFlowable(__db, false, new String[]{"ParameterValue","Device"}, new Callable<List<DeviceAndParameter>>() {
      @Override
      public List<DeviceAndParameter> call() throws Exception {
        // Two-pass read, so the cursor may be copied into memory.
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
          // Device id to parameter list, filled in place by the helper.
          final ArrayMap<String, ArrayList<ParameterValue>> _collectionParameters = new ArrayMap<String, ArrayList<ParameterValue>>();
          while (_cursor.moveToNext()) {
            // Collects each device id under the gateway as a fetch key.
            final String _tmpKey = _cursor.getString(_cursorIndexOfId);
            ArrayList<ParameterValue> _tmpParametersCollection = _collectionParameters.get(_tmpKey);
            if (_tmpParametersCollection == null) {
              _tmpParametersCollection = new ArrayList<ParameterValue>();
              _collectionParameters.put(_tmpKey, _tmpParametersCollection);
            }
          }
          // Rewind before building results.
          _cursor.moveToPosition(-1);
          // Fills the lists, splitting into several IN queries above the bind-parameter limit.
          __fetchRelationshipParameterValueAscomDsrCloudDbEntityParameterValue(_collectionParameters);
          final List<DeviceAndParameter> _result = new ArrayList<DeviceAndParameter>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DeviceAndParameter _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            // Takes the list for this device, falling back to a new empty list.
            ArrayList<ParameterValue> _tmpParametersCollection_1 = null;
            final String _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
            _tmpParametersCollection_1 = _collectionParameters.get(_tmpKey_1);
            if (_tmpParametersCollection_1 == null) {
              _tmpParametersCollection_1 = new ArrayList<ParameterValue>();
            }
            // The device id is passed to the constructor and the rest through setters.
            _item = new DeviceAndParameter(_tmpId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            final DeviceTypeInternalIds _tmpDeviceTypeInternalId;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfDeviceTypeInternalId);
            // The converter receives 0 when the column is NULL.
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
            final Boolean _tmpIsNewDevice;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsNewDevice)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsNewDevice);
            }
            // Same tri-state decoding as elsewhere.
            _tmpIsNewDevice = _tmp_1 == null ? null : _tmp_1 != 0;
            _item.setNewDevice(_tmpIsNewDevice);
            final Boolean _tmpIsPendingForDeletion;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfIsPendingForDeletion)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsPendingForDeletion);
            }
            _tmpIsPendingForDeletion = _tmp_2 == null ? null : _tmp_2 != 0;
            _item.setPendingForDeletion(_tmpIsPendingForDeletion);
            final Boolean _tmpIsSlaveDevice;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfIsSlaveDevice)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfIsSlaveDevice);
            }
            _tmpIsSlaveDevice = _tmp_3 == null ? null : _tmp_3 != 0;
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
            final List<String> _tmpServices;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfServices)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfServices);
            }
            // Services list rebuilt with the shared converter.
            _tmpServices = __listConverter.toList(_tmp_4);
            _item.setServices(_tmpServices);
            // Parameter list attached last, after all scalar columns.
            _item.setParameters(_tmpParametersCollection_1);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Pooled query released on collection.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Watches the devices of one location whose internal type id is in the given list, with their
  // parameter values.
  @Override
  public Flowable<List<DeviceAndParameter>> getByLocationAndTypes(final String locationId,
      final List<Integer> internalTypeIds) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The SQL is assembled at call time because the IN list length follows the number of type ids.
    _stringBuilder.append("SELECT * FROM Device WHERE location_id = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND device_type_internal_id IN (");
    // The type ids take placeholders 2 onward. Placeholder 1 is the location id.
    final int _inputSize = internalTypeIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // For example, location "L" with types [3, 5] gives "location_id = ? AND
    // device_type_internal_id IN (?,?)" and 3 arguments.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Argument 1 is the location. NULL binds NULL and then no row matches.
    if (locationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, locationId);
    }
    // Restarts counting at 2 so the type ids follow the location argument.
    _argIndex = 2;
    // Binds each type id in list order. In the example, 3 goes to index 2 and 5 to index 3.
    for (Integer _item : internalTypeIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Observes Device and ParameterValue and re-emits when either changes.
    return RxRoom.createFlowable(__db, false, new String[]{"ParameterValue","Device"}, new Callable<List<DeviceAndParameter>>() {
      @Override
      public List<DeviceAndParameter> call() throws Exception {
        // Copy flag on for the two-pass read.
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
          // Only devices that passed both filters become parameter fetch keys.
          final ArrayMap<String, ArrayList<ParameterValue>> _collectionParameters = new ArrayMap<String, ArrayList<ParameterValue>>();
          while (_cursor.moveToNext()) {
            // Device id is the key; the helper matches it against ParameterValue.device_id.
            final String _tmpKey = _cursor.getString(_cursorIndexOfId);
            ArrayList<ParameterValue> _tmpParametersCollection = _collectionParameters.get(_tmpKey);
            if (_tmpParametersCollection == null) {
              _tmpParametersCollection = new ArrayList<ParameterValue>();
              _collectionParameters.put(_tmpKey, _tmpParametersCollection);
            }
          }
          // Rewind for the build pass.
          _cursor.moveToPosition(-1);
          // Loads all parameters of the filtered devices.
          __fetchRelationshipParameterValueAscomDsrCloudDbEntityParameterValue(_collectionParameters);
          final List<DeviceAndParameter> _result = new ArrayList<DeviceAndParameter>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DeviceAndParameter _item_1;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            // Empty list when a filtered device has no parameters.
            ArrayList<ParameterValue> _tmpParametersCollection_1 = null;
            final String _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
            _tmpParametersCollection_1 = _collectionParameters.get(_tmpKey_1);
            if (_tmpParametersCollection_1 == null) {
              _tmpParametersCollection_1 = new ArrayList<ParameterValue>();
            }
            // Result item named _item_1 because _item already names the bound type id in the loop
            // above.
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
            _tmp = _cursor.getInt(_cursorIndexOfDeviceTypeInternalId);
            // NULL type id reads as 0 before conversion.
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
            // Non-zero stored flag becomes true.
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
            // Services list rebuilt from the stored string.
            _tmpServices = __listConverter.toList(_tmp_4);
            _item_1.setServices(_tmpServices);
            // Attaches the parameter list gathered by the helper.
            _item_1.setParameters(_tmpParametersCollection_1);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Pooled query released when the callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Array-argument overload returning plain devices without relations. It filters by location and
  // internal type id as the list overload does.
  @Override
  public Flowable<List<Device>> getByLocationAndTypes(final String locationId,
      final Integer[] types) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Same SQL shape as the list overload: location first, then the IN list of types.
    _stringBuilder.append("SELECT * FROM Device WHERE location_id = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND device_type_internal_id IN (");
    // The array length sets the placeholder count. An empty array gives "IN ()" and no rows.
    final int _inputSize = types.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One extra argument for the location. For example, two types give 3 arguments.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (locationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, locationId);
    }
    // Type ids bind from index 2 in array order. A null entry binds NULL and matches nothing.
    _argIndex = 2;
    for (Integer _item : types) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Only Device is observed, because no related table is read.
    return RxRoom.createFlowable(__db, false, new String[]{"Device"}, new Callable<List<Device>>() {
      @Override
      public List<Device> call() throws Exception {
        // Single pass, so no cursor copy is needed.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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
          // One plain Device per matching row.
          final List<Device> _result = new ArrayList<Device>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Device _item_1;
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
            final DeviceTypeInternalIds _tmpDeviceTypeInternalId;
            final int _tmp;
            // NULL type id reads as 0.
            _tmp = _cursor.getInt(_cursorIndexOfDeviceTypeInternalId);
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
            final Boolean _tmpIsNewDevice;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsNewDevice)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsNewDevice);
            }
            // Decodes the stored flag to true, false or null.
            _tmpIsNewDevice = _tmp_1 == null ? null : _tmp_1 != 0;
            final Boolean _tmpIsPendingForDeletion;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfIsPendingForDeletion)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsPendingForDeletion);
            }
            _tmpIsPendingForDeletion = _tmp_2 == null ? null : _tmp_2 != 0;
            final Boolean _tmpIsSlaveDevice;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfIsSlaveDevice)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfIsSlaveDevice);
            }
            _tmpIsSlaveDevice = _tmp_3 == null ? null : _tmp_3 != 0;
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
            final List<String> _tmpServices;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfServices)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfServices);
            }
            // Services list rebuilt from its stored string.
            _tmpServices = __listConverter.toList(_tmp_4);
            // Constructor arguments follow the table's column order.
            _item_1 = new Device(_tmpId,_tmpName,_tmpDeviceTypeInternalId,_tmpDeviceTypeId,_tmpDescription,_tmpDeviceStatus,_tmpSerialNumber,_tmpDeviceTypeName,_tmpGatewayId,_tmpGatewaySerialNumber,_tmpIsNewDevice,_tmpIsPendingForDeletion,_tmpIsSlaveDevice,_tmpLastTimeParametersUpdated,_tmpCameraManufacturer,_tmpCameraModel,_tmpCameraLogin,_tmpCameraPassword,_tmpLastModifiedDate,_tmpLocationId,_tmpRoomId,_tmpServices);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Pooled query released on collection.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Watches every device of a location with its parameter values and the Room rows matching its
  // room_id.
  @Override
  public Flowable<List<DeviceAndParameterAndRoom>> getByLocationWithRoom(final String locationId) {
    // Filters on location_id only.
    final String _sql = "SELECT * FROM Device WHERE location_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (locationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, locationId);
    }
    // Room, ParameterValue and Device are observed, so renaming a room re-emits the devices in it.
    return RxRoom.createFlowable(__db, false, new String[]{"Room","ParameterValue","Device"}, new Callable<List<DeviceAndParameterAndRoom>>() {
      @Override
      public List<DeviceAndParameterAndRoom> call() throws Exception {
        // Copy flag on because the cursor is read twice.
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
          // room_id to list of Room rows. It is a list because the relation is declared
          // one-to-many, though it is matched on room id.
          final ArrayMap<String, ArrayList<Room>> _collectionRooms = new ArrayMap<String, ArrayList<Room>>();
          // Device id to parameter list.
          final ArrayMap<String, ArrayList<ParameterValue>> _collectionParameters = new ArrayMap<String, ArrayList<ParameterValue>>();
          while (_cursor.moveToNext()) {
            // Devices without a room add no key. They end with an empty room list.
            if (!_cursor.isNull(_cursorIndexOfRoomId)) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfRoomId);
              // Several devices in the same room share one key and so one list object.
              ArrayList<Room> _tmpRoomsCollection = _collectionRooms.get(_tmpKey);
              if (_tmpRoomsCollection == null) {
                _tmpRoomsCollection = new ArrayList<Room>();
                _collectionRooms.put(_tmpKey, _tmpRoomsCollection);
              }
            }
            // Every device gets a parameter key.
            final String _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
            ArrayList<ParameterValue> _tmpParametersCollection = _collectionParameters.get(_tmpKey_1);
            if (_tmpParametersCollection == null) {
              _tmpParametersCollection = new ArrayList<ParameterValue>();
              _collectionParameters.put(_tmpKey_1, _tmpParametersCollection);
            }
          }
          // Rewind before building results.
          _cursor.moveToPosition(-1);
          // Fetches the Room rows whose id is among the collected room ids.
          __fetchRelationshipRoomAscomDsrCloudDbEntityRoom(_collectionRooms);
          // Then fetches parameter values for every device of the location.
          __fetchRelationshipParameterValueAscomDsrCloudDbEntityParameterValue(_collectionParameters);
          final List<DeviceAndParameterAndRoom> _result = new ArrayList<DeviceAndParameterAndRoom>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DeviceAndParameterAndRoom _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            // Stays null when room_id is NULL. The check below replaces it with an empty list.
            ArrayList<Room> _tmpRoomsCollection_1 = null;
            if (!_cursor.isNull(_cursorIndexOfRoomId)) {
              final String _tmpKey_2 = _cursor.getString(_cursorIndexOfRoomId);
              _tmpRoomsCollection_1 = _collectionRooms.get(_tmpKey_2);
            }
            // Ensures setRooms never receives null.
            if (_tmpRoomsCollection_1 == null) {
              _tmpRoomsCollection_1 = new ArrayList<Room>();
            }
            // Parameter list for this device, or a new empty list.
            ArrayList<ParameterValue> _tmpParametersCollection_1 = null;
            final String _tmpKey_3 = _cursor.getString(_cursorIndexOfId);
            _tmpParametersCollection_1 = _collectionParameters.get(_tmpKey_3);
            if (_tmpParametersCollection_1 == null) {
              _tmpParametersCollection_1 = new ArrayList<ParameterValue>();
            }
            // Built by id, with columns then relations set through setters.
            _item = new DeviceAndParameterAndRoom(_tmpId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            final DeviceTypeInternalIds _tmpDeviceTypeInternalId;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfDeviceTypeInternalId);
            // A NULL type id reads as 0 before conversion.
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
            final Boolean _tmpIsNewDevice;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsNewDevice)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsNewDevice);
            }
            // Same tri-state decoding of stored flags.
            _tmpIsNewDevice = _tmp_1 == null ? null : _tmp_1 != 0;
            _item.setNewDevice(_tmpIsNewDevice);
            final Boolean _tmpIsPendingForDeletion;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfIsPendingForDeletion)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsPendingForDeletion);
            }
            _tmpIsPendingForDeletion = _tmp_2 == null ? null : _tmp_2 != 0;
            _item.setPendingForDeletion(_tmpIsPendingForDeletion);
            final Boolean _tmpIsSlaveDevice;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfIsSlaveDevice)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfIsSlaveDevice);
            }
            _tmpIsSlaveDevice = _tmp_3 == null ? null : _tmp_3 != 0;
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
            final List<String> _tmpServices;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfServices)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfServices);
            }
            // Services converter output for this row.
            _tmpServices = __listConverter.toList(_tmp_4);
            _item.setServices(_tmpServices);
            // Devices in the same room receive the same list object. Changing it through one
            // device changes it for all of them.
            _item.setRooms(_tmpRoomsCollection_1);
            // Parameter list attached after the room list.
            _item.setParameters(_tmpParametersCollection_1);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Pooled query released when the callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Loads, once, the devices of a location that have is_slave_device = 1 and an internal type in
  // the given list, with rooms and parameter values.
  @Override
  public Single<List<DeviceAndParameterAndRoom>> getByLocationWithRoomForWidgets(
      final String locationId, final List<Integer> internalIds) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Location is placeholder 1; the type ids follow from placeholder 2.
    _stringBuilder.append("SELECT * FROM Device WHERE location_id = ");
    _stringBuilder.append("?");
    // The is_slave_device = 1 condition is literal SQL. Rows with 0 or NULL in that column are
    // excluded.
    _stringBuilder.append(" AND is_slave_device = 1 AND device_type_internal_id IN (");
    // For example, two type ids give "IN (?,?)" and 3 arguments in total.
    final int _inputSize = internalIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (locationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, locationId);
    }
    // Type ids bind from index 2 in list order.
    _argIndex = 2;
    for (Integer _item : internalIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Single runs the callable once per subscription and does not watch any table, so later
    // changes are not pushed.
    return RxRoom.createSingle(new Callable<List<DeviceAndParameterAndRoom>>() {
      @Override
      public List<DeviceAndParameterAndRoom> call() throws Exception {
        // Copy flag on for the two passes over the cursor.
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
          // room_id to Room list and device id to parameter list, each filled by its helper.
          final ArrayMap<String, ArrayList<Room>> _collectionRooms = new ArrayMap<String, ArrayList<Room>>();
          final ArrayMap<String, ArrayList<ParameterValue>> _collectionParameters = new ArrayMap<String, ArrayList<ParameterValue>>();
          while (_cursor.moveToNext()) {
            // Only devices with a room contribute a room key.
            if (!_cursor.isNull(_cursorIndexOfRoomId)) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfRoomId);
              ArrayList<Room> _tmpRoomsCollection = _collectionRooms.get(_tmpKey);
              if (_tmpRoomsCollection == null) {
                _tmpRoomsCollection = new ArrayList<Room>();
                _collectionRooms.put(_tmpKey, _tmpRoomsCollection);
              }
            }
            // Every device gets a parameter key.
            final String _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
            ArrayList<ParameterValue> _tmpParametersCollection = _collectionParameters.get(_tmpKey_1);
            if (_tmpParametersCollection == null) {
              _tmpParametersCollection = new ArrayList<ParameterValue>();
              _collectionParameters.put(_tmpKey_1, _tmpParametersCollection);
            }
          }
          // Rewind before building.
          _cursor.moveToPosition(-1);
          // Loads rooms first, then parameters. The two helpers are independent, so the order does
          // not affect the result.
          __fetchRelationshipRoomAscomDsrCloudDbEntityRoom(_collectionRooms);
          __fetchRelationshipParameterValueAscomDsrCloudDbEntityParameterValue(_collectionParameters);
          final List<DeviceAndParameterAndRoom> _result = new ArrayList<DeviceAndParameterAndRoom>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DeviceAndParameterAndRoom _item_1;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            // Falls back to an empty list for devices without a room or whose room row was not
            // found.
            ArrayList<Room> _tmpRoomsCollection_1 = null;
            if (!_cursor.isNull(_cursorIndexOfRoomId)) {
              final String _tmpKey_2 = _cursor.getString(_cursorIndexOfRoomId);
              _tmpRoomsCollection_1 = _collectionRooms.get(_tmpKey_2);
            }
            if (_tmpRoomsCollection_1 == null) {
              _tmpRoomsCollection_1 = new ArrayList<Room>();
            }
            // Parameter list for this device, or an empty one.
            ArrayList<ParameterValue> _tmpParametersCollection_1 = null;
            final String _tmpKey_3 = _cursor.getString(_cursorIndexOfId);
            _tmpParametersCollection_1 = _collectionParameters.get(_tmpKey_3);
            if (_tmpParametersCollection_1 == null) {
              _tmpParametersCollection_1 = new ArrayList<ParameterValue>();
            }
            // Item named _item_1 because _item is the loop variable of the type-id binding above.
            _item_1 = new DeviceAndParameterAndRoom(_tmpId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item_1.setName(_tmpName);
            final DeviceTypeInternalIds _tmpDeviceTypeInternalId;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfDeviceTypeInternalId);
            // NULL type id reads as 0.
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
            // Tri-state flag decoding.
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
            // Services list from the stored string.
            _tmpServices = __listConverter.toList(_tmp_4);
            _item_1.setServices(_tmpServices);
            // Room list shared among devices of the same room.
            _item_1.setRooms(_tmpRoomsCollection_1);
            // Parameter list for this device.
            _item_1.setParameters(_tmpParametersCollection_1);
            _result.add(_item_1);
          }
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Pooled query released on collection.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Loads, once, every device of a location with the Room rows matching its room_id. No parameter
  // values are fetched.
  @Override
  public Single<List<DeviceAndRoom>> getByLocationAndCommandTypes(final String locationId) {
    // The query filters on location_id alone. No device type condition is applied here.
    final String _sql = "SELECT * FROM Device WHERE location_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (locationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, locationId);
    }
    // Single: one query per subscription and no table observation.
    return RxRoom.createSingle(new Callable<List<DeviceAndRoom>>() {
      @Override
      public List<DeviceAndRoom> call() throws Exception {
        // Copy flag on because of the two passes.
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
          // Only a room map is needed, because this method attaches rooms and nothing else.
          final ArrayMap<String, ArrayList<Room>> _collectionRooms = new ArrayMap<String, ArrayList<Room>>();
          while (_cursor.moveToNext()) {
            // Devices with a NULL room_id add no key.
            if (!_cursor.isNull(_cursorIndexOfRoomId)) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfRoomId);
              ArrayList<Room> _tmpRoomsCollection = _collectionRooms.get(_tmpKey);
              if (_tmpRoomsCollection == null) {
                _tmpRoomsCollection = new ArrayList<Room>();
                _collectionRooms.put(_tmpKey, _tmpRoomsCollection);
              }
            }
          }
          // Rewind for the build pass.
          _cursor.moveToPosition(-1);
          // Fills each room list with the Room rows whose id matches.
          __fetchRelationshipRoomAscomDsrCloudDbEntityRoom(_collectionRooms);
          final List<DeviceAndRoom> _result = new ArrayList<DeviceAndRoom>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DeviceAndRoom _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            // Null until a room key is found. The next check replaces a null with an empty list.
            ArrayList<Room> _tmpRoomsCollection_1 = null;
            if (!_cursor.isNull(_cursorIndexOfRoomId)) {
              final String _tmpKey_1 = _cursor.getString(_cursorIndexOfRoomId);
              _tmpRoomsCollection_1 = _collectionRooms.get(_tmpKey_1);
            }
            if (_tmpRoomsCollection_1 == null) {
              _tmpRoomsCollection_1 = new ArrayList<Room>();
            }
            // DeviceAndRoom built from the id, then filled through setters.
            _item = new DeviceAndRoom(_tmpId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            final DeviceTypeInternalIds _tmpDeviceTypeInternalId;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfDeviceTypeInternalId);
            // A NULL type id reads as 0.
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
            final Boolean _tmpIsNewDevice;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsNewDevice)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsNewDevice);
            }
            // Stored flag decoded to true, false or null.
            _tmpIsNewDevice = _tmp_1 == null ? null : _tmp_1 != 0;
            _item.setNewDevice(_tmpIsNewDevice);
            final Boolean _tmpIsPendingForDeletion;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfIsPendingForDeletion)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsPendingForDeletion);
            }
            _tmpIsPendingForDeletion = _tmp_2 == null ? null : _tmp_2 != 0;
            _item.setPendingForDeletion(_tmpIsPendingForDeletion);
            final Boolean _tmpIsSlaveDevice;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfIsSlaveDevice)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfIsSlaveDevice);
            }
            _tmpIsSlaveDevice = _tmp_3 == null ? null : _tmp_3 != 0;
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
            final List<String> _tmpServices;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfServices)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfServices);
            }
            // Services list rebuilt.
            _tmpServices = __listConverter.toList(_tmp_4);
            _item.setServices(_tmpServices);
            // Attaches the room list for this device's room_id.
            _item.setRooms(_tmpRoomsCollection_1);
            _result.add(_item);
          }
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Pooled query released when the callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Watches plain devices whose room_id is in the given list.
  @Override
  public Flowable<List<Device>> getByRooms(final List<String> roomsIds) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // IN list sized from roomsIds. For example, two rooms give "room_id IN (?,?)".
    _stringBuilder.append("SELECT * FROM Device WHERE room_id IN (");
    final int _inputSize = roomsIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The room ids are the only arguments.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // A null room id binds NULL, which does not select devices without a room.
    for (String _item : roomsIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Only Device is observed.
    return RxRoom.createFlowable(__db, false, new String[]{"Device"}, new Callable<List<Device>>() {
      @Override
      public List<Device> call() throws Exception {
        // Single pass, so no cursor copy.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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
          // One Device per row whose room is in the list.
          final List<Device> _result = new ArrayList<Device>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Device _item_1;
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
            final DeviceTypeInternalIds _tmpDeviceTypeInternalId;
            final int _tmp;
            // NULL type id reads as 0.
            _tmp = _cursor.getInt(_cursorIndexOfDeviceTypeInternalId);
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
            final Boolean _tmpIsNewDevice;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsNewDevice)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsNewDevice);
            }
            // Tri-state flag decoding.
            _tmpIsNewDevice = _tmp_1 == null ? null : _tmp_1 != 0;
            final Boolean _tmpIsPendingForDeletion;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfIsPendingForDeletion)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsPendingForDeletion);
            }
            _tmpIsPendingForDeletion = _tmp_2 == null ? null : _tmp_2 != 0;
            final Boolean _tmpIsSlaveDevice;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfIsSlaveDevice)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfIsSlaveDevice);
            }
            _tmpIsSlaveDevice = _tmp_3 == null ? null : _tmp_3 != 0;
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
            final List<String> _tmpServices;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfServices)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfServices);
            }
            // Services list rebuilt.
            _tmpServices = __listConverter.toList(_tmp_4);
            // Constructor arguments follow column order.
            _item_1 = new Device(_tmpId,_tmpName,_tmpDeviceTypeInternalId,_tmpDeviceTypeId,_tmpDescription,_tmpDeviceStatus,_tmpSerialNumber,_tmpDeviceTypeName,_tmpGatewayId,_tmpGatewaySerialNumber,_tmpIsNewDevice,_tmpIsPendingForDeletion,_tmpIsSlaveDevice,_tmpLastTimeParametersUpdated,_tmpCameraManufacturer,_tmpCameraModel,_tmpCameraLogin,_tmpCameraPassword,_tmpLastModifiedDate,_tmpLocationId,_tmpRoomId,_tmpServices);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Pooled query released on collection.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Watches devices in the given rooms with their parameter values.
  @Override
  public Flowable<List<DeviceAndParameter>> getWithParametersByRooms(final List<String> roomsIds) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Same room filter as getByRooms.
    _stringBuilder.append("SELECT * FROM Device WHERE room_id IN (");
    final int _inputSize = roomsIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // For example, three room ids give 3 arguments.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Room ids bind from index 1 in list order.
    for (String _item : roomsIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Device and ParameterValue changes both re-emit.
    return RxRoom.createFlowable(__db, false, new String[]{"ParameterValue","Device"}, new Callable<List<DeviceAndParameter>>() {
      @Override
      public List<DeviceAndParameter> call() throws Exception {
        // Copy flag on for the two passes.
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
          // Device id to parameter list for the devices in these rooms.
          final ArrayMap<String, ArrayList<ParameterValue>> _collectionParameters = new ArrayMap<String, ArrayList<ParameterValue>>();
          while (_cursor.moveToNext()) {
            // Each filtered device becomes one fetch key.
            final String _tmpKey = _cursor.getString(_cursorIndexOfId);
            ArrayList<ParameterValue> _tmpParametersCollection = _collectionParameters.get(_tmpKey);
            if (_tmpParametersCollection == null) {
              _tmpParametersCollection = new ArrayList<ParameterValue>();
              _collectionParameters.put(_tmpKey, _tmpParametersCollection);
            }
          }
          // Rewind before building.
          _cursor.moveToPosition(-1);
          // Loads parameters for all collected device ids.
          __fetchRelationshipParameterValueAscomDsrCloudDbEntityParameterValue(_collectionParameters);
          final List<DeviceAndParameter> _result = new ArrayList<DeviceAndParameter>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DeviceAndParameter _item_1;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            // Parameter list or a fresh empty one.
            ArrayList<ParameterValue> _tmpParametersCollection_1 = null;
            final String _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
            _tmpParametersCollection_1 = _collectionParameters.get(_tmpKey_1);
            if (_tmpParametersCollection_1 == null) {
              _tmpParametersCollection_1 = new ArrayList<ParameterValue>();
            }
            // Named _item_1 because _item is the room-id loop variable above.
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
            _tmp = _cursor.getInt(_cursorIndexOfDeviceTypeInternalId);
            // NULL type id reads as 0.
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
            // Tri-state flag decoding.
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
            // Services list rebuilt from the stored string.
            _tmpServices = __listConverter.toList(_tmp_4);
            _item_1.setServices(_tmpServices);
            // Parameter list attached to this device.
            _item_1.setParameters(_tmpParametersCollection_1);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Pooled query released on collection.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Blocking read of every device in a location with all of its relations: thermostat schedule,
  // schedule configs, IR blaster profiles and parameter values.
  @Override
  public List<DeviceFull> getFullDevice(final String locationId) {
    // Filters on location_id. A null argument binds NULL and yields an empty list.
    final String _sql = "SELECT * FROM Device where location_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (locationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, locationId);
    }
    // Room's guard against running this blocking read from a suspending transaction on the wrong
    // thread.
    __db.assertNotSuspendingTransaction();
    // The device query and all nested relation queries run in one transaction, so they read the
    // same state of the database.
    __db.beginTransaction();
    try {
      // Copy flag on because the cursor is walked twice.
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
        // One-to-one map: device id to schedule, starting with null placeholders that the helper
        // replaces.
        final ArrayMap<String, ThermostatScheduleWithIntervals> _collectionThermostatScheduleWithIntervals = new ArrayMap<String, ThermostatScheduleWithIntervals>();
        // One-to-many maps for schedule configs, IR blaster profiles and parameters, each keyed by
        // device id and filled in place.
        final ArrayMap<String, ArrayList<ScheduleConfigWithParams>> _collectionScheduleConfigList = new ArrayMap<String, ArrayList<ScheduleConfigWithParams>>();
        final ArrayMap<String, ArrayList<IrBlasterProfileFull>> _collectionIrbProfiles = new ArrayMap<String, ArrayList<IrBlasterProfileFull>>();
        final ArrayMap<String, ArrayList<ParameterValue>> _collectionParameters = new ArrayMap<String, ArrayList<ParameterValue>>();
        while (_cursor.moveToNext()) {
          // Every device gets a schedule placeholder. It stays null if the device has no
          // ThermostatSchedule row.
          final String _tmpKey = _cursor.getString(_cursorIndexOfId);
          _collectionThermostatScheduleWithIntervals.put(_tmpKey, null);
          final String _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
          // A new empty config list per device; a repeated id reuses the existing one.
          ArrayList<ScheduleConfigWithParams> _tmpScheduleConfigListCollection = _collectionScheduleConfigList.get(_tmpKey_1);
          if (_tmpScheduleConfigListCollection == null) {
            _tmpScheduleConfigListCollection = new ArrayList<ScheduleConfigWithParams>();
            _collectionScheduleConfigList.put(_tmpKey_1, _tmpScheduleConfigListCollection);
          }
          final String _tmpKey_2 = _cursor.getString(_cursorIndexOfId);
          // Empty IR blaster profile list per device.
          ArrayList<IrBlasterProfileFull> _tmpIrbProfilesCollection = _collectionIrbProfiles.get(_tmpKey_2);
          if (_tmpIrbProfilesCollection == null) {
            _tmpIrbProfilesCollection = new ArrayList<IrBlasterProfileFull>();
            _collectionIrbProfiles.put(_tmpKey_2, _tmpIrbProfilesCollection);
          }
          final String _tmpKey_3 = _cursor.getString(_cursorIndexOfId);
          // Empty parameter list per device.
          ArrayList<ParameterValue> _tmpParametersCollection = _collectionParameters.get(_tmpKey_3);
          if (_tmpParametersCollection == null) {
            _tmpParametersCollection = new ArrayList<ParameterValue>();
            _collectionParameters.put(_tmpKey_3, _tmpParametersCollection);
          }
        }
        // Rewind before running the helpers and the build pass.
        _cursor.moveToPosition(-1);
        // Loads schedules, and inside that helper their intervals, for all collected device ids.
        __fetchRelationshipThermostatScheduleAscomDsrCloudDbRelationThermostatScheduleWithIntervals(_collectionThermostatScheduleWithIntervals);
        // Loads schedule configs together with their smart days.
        __fetchRelationshipScheduleConfigAscomDsrCloudDbRelationScheduleConfigWithParams(_collectionScheduleConfigList);
        // Loads IR blaster profiles with their supported keys and AC specifications.
        __fetchRelationshipIrBlasterProfileAscomDsrCloudDbRelationIrBlasterProfileFull(_collectionIrbProfiles);
        // Loads parameter values for every device of the location.
        __fetchRelationshipParameterValueAscomDsrCloudDbEntityParameterValue(_collectionParameters);
        final List<DeviceFull> _result = new ArrayList<DeviceFull>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final DeviceFull _item;
          final String _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getString(_cursorIndexOfId);
          }
          ThermostatScheduleWithIntervals _tmpThermostatScheduleWithIntervals = null;
          final String _tmpKey_4 = _cursor.getString(_cursorIndexOfId);
          // May be null: a device without a schedule row keeps the null placeholder.
          _tmpThermostatScheduleWithIntervals = _collectionThermostatScheduleWithIntervals.get(_tmpKey_4);
          ArrayList<ScheduleConfigWithParams> _tmpScheduleConfigListCollection_1 = null;
          final String _tmpKey_5 = _cursor.getString(_cursorIndexOfId);
          _tmpScheduleConfigListCollection_1 = _collectionScheduleConfigList.get(_tmpKey_5);
          // Config, profile and parameter lists fall back to empty lists, never null.
          if (_tmpScheduleConfigListCollection_1 == null) {
            _tmpScheduleConfigListCollection_1 = new ArrayList<ScheduleConfigWithParams>();
          }
          ArrayList<IrBlasterProfileFull> _tmpIrbProfilesCollection_1 = null;
          final String _tmpKey_6 = _cursor.getString(_cursorIndexOfId);
          _tmpIrbProfilesCollection_1 = _collectionIrbProfiles.get(_tmpKey_6);
          if (_tmpIrbProfilesCollection_1 == null) {
            _tmpIrbProfilesCollection_1 = new ArrayList<IrBlasterProfileFull>();
          }
          ArrayList<ParameterValue> _tmpParametersCollection_1 = null;
          final String _tmpKey_7 = _cursor.getString(_cursorIndexOfId);
          _tmpParametersCollection_1 = _collectionParameters.get(_tmpKey_7);
          if (_tmpParametersCollection_1 == null) {
            _tmpParametersCollection_1 = new ArrayList<ParameterValue>();
          }
          // DeviceFull built by id, then filled through setters.
          _item = new DeviceFull(_tmpId);
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          _item.setName(_tmpName);
          final DeviceTypeInternalIds _tmpDeviceTypeInternalId;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfDeviceTypeInternalId);
          // NULL type id reads as 0.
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
          final Boolean _tmpIsNewDevice;
          final Integer _tmp_1;
          if (_cursor.isNull(_cursorIndexOfIsNewDevice)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsNewDevice);
          }
          // Stored flags decode to true, false or null.
          _tmpIsNewDevice = _tmp_1 == null ? null : _tmp_1 != 0;
          _item.setNewDevice(_tmpIsNewDevice);
          final Boolean _tmpIsPendingForDeletion;
          final Integer _tmp_2;
          if (_cursor.isNull(_cursorIndexOfIsPendingForDeletion)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsPendingForDeletion);
          }
          _tmpIsPendingForDeletion = _tmp_2 == null ? null : _tmp_2 != 0;
          _item.setPendingForDeletion(_tmpIsPendingForDeletion);
          final Boolean _tmpIsSlaveDevice;
          final Integer _tmp_3;
          if (_cursor.isNull(_cursorIndexOfIsSlaveDevice)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsSlaveDevice);
          }
          _tmpIsSlaveDevice = _tmp_3 == null ? null : _tmp_3 != 0;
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
          final List<String> _tmpServices;
          final String _tmp_4;
          if (_cursor.isNull(_cursorIndexOfServices)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _cursor.getString(_cursorIndexOfServices);
          }
          // Services list rebuilt with the shared converter.
          _tmpServices = __listConverter.toList(_tmp_4);
          _item.setServices(_tmpServices);
          // Attaches the schedule, which can be null, then the three lists.
          _item.setThermostatScheduleWithIntervals(_tmpThermostatScheduleWithIntervals);
          _item.setScheduleConfigList(_tmpScheduleConfigListCollection_1);
          _item.setIrbProfiles(_tmpIrbProfilesCollection_1);
          _item.setParameters(_tmpParametersCollection_1);
          _result.add(_item);
        }
        // Marked successful only after the whole result is built. An exception before this point
        // rolls the transaction back.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        // Released at once in finally, since this blocking read never re-runs the query.
        _statement.release();
      }
    } finally {
      // Closes the transaction after the cursor is closed and the query released.
      __db.endTransaction();
    }
  }

  // Blocking read of every device row, without relations and without a transaction.
  @Override
  public List<Device> getAll() {
    final String _sql = "SELECT * FROM Device";
    // No arguments, so the pooled query is acquired with zero bind slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Guard against running this blocking read from a suspending transaction on the wrong thread.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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
      // One Device per table row, in the order SQLite returns them.
      final List<Device> _result = new ArrayList<Device>(_cursor.getCount());
      while(_cursor.moveToNext()) {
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
        final DeviceTypeInternalIds _tmpDeviceTypeInternalId;
        final int _tmp;
        // NULL type id reads as 0 before conversion.
        _tmp = _cursor.getInt(_cursorIndexOfDeviceTypeInternalId);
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
        final Boolean _tmpIsNewDevice;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsNewDevice)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsNewDevice);
        }
        // Tri-state flag decoding.
        _tmpIsNewDevice = _tmp_1 == null ? null : _tmp_1 != 0;
        final Boolean _tmpIsPendingForDeletion;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsPendingForDeletion)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsPendingForDeletion);
        }
        _tmpIsPendingForDeletion = _tmp_2 == null ? null : _tmp_2 != 0;
        final Boolean _tmpIsSlaveDevice;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfIsSlaveDevice)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfIsSlaveDevice);
        }
        _tmpIsSlaveDevice = _tmp_3 == null ? null : _tmp_3 != 0;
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
        final List<String> _tmpServices;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfServices)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfServices);
        }
        // Services list rebuilt.
        _tmpServices = __listConverter.toList(_tmp_4);
        // Same 22-value constructor call as the reactive readers.
        _item = new Device(_tmpId,_tmpName,_tmpDeviceTypeInternalId,_tmpDeviceTypeId,_tmpDescription,_tmpDeviceStatus,_tmpSerialNumber,_tmpDeviceTypeName,_tmpGatewayId,_tmpGatewaySerialNumber,_tmpIsNewDevice,_tmpIsPendingForDeletion,_tmpIsSlaveDevice,_tmpLastTimeParametersUpdated,_tmpCameraManufacturer,_tmpCameraModel,_tmpCameraLogin,_tmpCameraPassword,_tmpLastModifiedDate,_tmpLocationId,_tmpRoomId,_tmpServices);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Query released in finally once the cursor is closed.
      _statement.release();
    }
  }

  // Emits whether a device with the given id exists, as the integer produced by SQL EXISTS, and
  // emits again on Device changes.
  @Override
  public Flowable<Integer> checkDeviceExists(final String id) {
    // EXISTS always returns exactly one row whose value is 1 when a match exists and 0 otherwise.
    final String _sql = "SELECT EXISTS(SELECT 1 FROM Device WHERE id =?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // Re-runs on Device changes, so subscribers see the value flip between 0 and 1.
    return RxRoom.createFlowable(__db, false, new String[]{"Device"}, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // The null branch would apply only if the query returned no row; with EXISTS a row is
          // present.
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

      // Pooled query released when the callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Blocking read of each device's id and last_modified_date, for comparing local rows with
  // another source.
  @Override
  public List<SyncableData> getSyncableData() {
    // Only two columns, so the reader below uses fixed positions 0 and 1 in this SELECT order.
    final String _sql = "SELECT id, last_modified_date from Device";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Guard against a blocking call from a suspending transaction on the wrong thread.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Position 0 is id and position 1 is last_modified_date. Reordering the SELECT would swap
      // them.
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
        // Either value may be null if the column is NULL.
        _item = new SyncableData(_tmpId,_tmpLastModifiedDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Query released in finally.
      _statement.release();
    }
  }

  // Deletes every device whose id is in the list, in one statement and one transaction.
  @Override
  public void delete(final List<String> ids) {
    // Guard against calling this blocking delete from a suspending transaction on the wrong
    // thread.
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM Device WHERE id IN (");
    final int _inputSize = ids.size();
    // For example, three ids give "IN (?,?,?)". An empty list gives "IN ()", which deletes
    // nothing.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled per call because the placeholder count changes with the list size, so a shared
    // statement cannot be kept.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Ids bind from index 1 in list order. A null id binds NULL and matches no device.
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
      // One execution removes all matching rows at once.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs a caller-supplied query and emits the first column of each row as a string.
  @Override
  public Flowable<List<String>> getDevicesNamesRawQuery(final SupportSQLiteQuery rawQuery) {
    final SupportSQLiteQuery _internalQuery = rawQuery;
    // Only Device is observed. A change in another table that the raw query reads does not trigger
    // a new emission.
    return RxRoom.createFlowable(__db, false, new String[]{"Device"}, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        // Uses the caller's query object directly. Its SQL and bound arguments are exactly what
        // the caller built.
        final Cursor _cursor = DBUtil.query(__db, _internalQuery, false, null);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _item;
            // Column 0 is read whatever its name. A NULL there is added to the list as null.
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
    });
  }

  // Empty: every converter used here is created as a field of this class.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Fills each device's parameter list in place. Keys are device ids, and values are the empty
  // lists created by the caller. Parameter rows whose device_id is not a key are ignored.
  private void __fetchRelationshipParameterValueAscomDsrCloudDbEntityParameterValue(
      final ArrayMap<String, ArrayList<ParameterValue>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // No keys means nothing to fetch. Returning here also avoids an empty IN query.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // check if the size is too big, if so divide;
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Above Room's bind limit, MAX_BIND_PARAMETER_CNT (999), the keys are split into chunks. For
      // example, 2,100 keys give calls of 999, 999 and 102. The chunks hold the same list objects
      // as _map, so filling a chunk fills the caller's lists and nothing is copied back.
      ArrayMap<String, ArrayList<ParameterValue>> _tmpInnerMap = new ArrayMap<String, ArrayList<ParameterValue>>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while(_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // A full chunk is fetched at once and a new chunk begins.
        if(_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipParameterValueAscomDsrCloudDbEntityParameterValue(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<ParameterValue>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Fetches the last, partly filled chunk.
      if(_tmpIndex > 0) {
        __fetchRelationshipParameterValueAscomDsrCloudDbEntityParameterValue(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The selected columns are read by fixed positions 0 to 13 below, so this list and those
    // indexes must change together.
    _stringBuilder.append("SELECT `parameter_id`,`multiplier_value`,`data_type`,`human_readable_name`,`last_value`,`multiplier_symbol`,`name`,`unit_symbol`,`last_time_parameters_updated`,`sync_date_time`,`device_id`,`type`,`description_string`,`owner_id` FROM `ParameterValue` WHERE `device_id` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds each device id from index 1 in key-set order.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Single pass over ParameterValue rows, so no cursor copy.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Looks up the key column by name. If it is missing, the helper returns and leaves every
      // list empty.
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
      while(_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        // Rows whose device_id is not a key give null and are skipped.
        ArrayList<ParameterValue> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final ParameterValue _item_1;
          final String _tmpParameterId;
          if (_cursor.isNull(_cursorIndexOfParameterId)) {
            _tmpParameterId = null;
          } else {
            _tmpParameterId = _cursor.getString(_cursorIndexOfParameterId);
          }
          // multiplier_value is read as Double, keeping NULL apart from 0.0.
          final Double _tmpMultiplierValue;
          if (_cursor.isNull(_cursorIndexOfMultiplierValue)) {
            _tmpMultiplierValue = null;
          } else {
            _tmpMultiplierValue = _cursor.getDouble(_cursorIndexOfMultiplierValue);
          }
          final DataType _tmpDataType;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfDataType)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfDataType);
          }
          // The stored data_type string, possibly null, goes through the DataType converter.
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
          // The stored type string, possibly null, goes through the ParameterType converter.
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
          // Constructor arguments follow the SELECT column order.
          _item_1 = new ParameterValue(_tmpParameterId,_tmpMultiplierValue,_tmpDataType,_tmpHumanReadableName,_tmpLastValue,_tmpMultiplierSymbol,_tmpName,_tmpUnitSymbol,_tmpLastTimeParametersUpdated,_tmpSyncDateTime,_tmpDeviceId,_tmpType,_tmpDescriptionString,_tmpOwnerId);
          // Appends to the device's list, so rows keep the order SQLite returned them in.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      // The cursor is closed even when the early return above is taken.
      _cursor.close();
    }
  }

  // One-to-one fill: keys are location ids mapped to null placeholders. Each key found in Location
  // gets its Location object; keys not found stay null.
  private void __fetchRelationshipLocationAscomDsrCloudDbEntityLocation(
      final ArrayMap<String, Location> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // Empty key set returns at once.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // check if the size is too big, if so divide;
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Chunking for more than 999 keys. Unlike the list helpers, each chunk is fetched with null
      // values and its results are copied back into _map.
      ArrayMap<String, Location> _tmpInnerMap = new ArrayMap<String, Location>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while(_mapIndex < _limit) {
        // Placeholder only; the fetched Location replaces it inside the chunk.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if(_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipLocationAscomDsrCloudDbEntityLocation(_tmpInnerMap);
          // Copies the chunk's fetched Location objects back into the caller's map. Without this
          // step the new objects would be lost.
          _map.putAll((Map<String, Location>) _tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, Location>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        __fetchRelationshipLocationAscomDsrCloudDbEntityLocation(_tmpInnerMap);
        // Copies back the results of the last, partial chunk.
        _map.putAll((Map<String, Location>) _tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The thirteen selected columns are read by fixed positions 0 to 12 below.
    _stringBuilder.append("SELECT `id`,`icon_id`,`number_of_occupants`,`name`,`state`,`timezone`,`address`,`city`,`country`,`zip`,`last_modified_date`,`role`,`owner_username` FROM `Location` WHERE `id` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Location ids bind from index 1.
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
      // Key column missing means return with every placeholder still null.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfIconId = 1;
      final int _cursorIndexOfNumberOfOccupants = 2;
      final int _cursorIndexOfName = 3;
      final int _cursorIndexOfState = 4;
      final int _cursorIndexOfTimezone = 5;
      final int _cursorIndexOfAddress = 6;
      final int _cursorIndexOfCity = 7;
      final int _cursorIndexOfCountry = 8;
      final int _cursorIndexOfZip = 9;
      final int _cursorIndexOfLastModifiedDate = 10;
      final int _cursorIndexOfRole = 11;
      final int _cursorIndexOfOwnerUsername = 12;
      while(_cursor.moveToNext()) {
        // Rows with a NULL id are skipped, since they cannot match a key.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final String _tmpKey = _cursor.getString(_itemKeyIndex);
          // Only requested ids are stored. containsKey is needed because the placeholder value is
          // null.
          if (_map.containsKey(_tmpKey)) {
            final Location _item_1;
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
            _item_1 = new Location(_tmpId,_tmpIconId,_tmpNumberOfOccupants,_tmpName,_tmpState,_tmpTimezone,_tmpAddress,_tmpCity,_tmpCountry,_tmpZip,_tmpLastModifiedDate,_tmpRole,_tmpOwnerUsername);
            // Replaces the null placeholder. If several rows shared an id, the last row read would
            // win.
            _map.put(_tmpKey, _item_1);
          }
        }
      }
    } finally {
      // Cursor closed in every path.
      _cursor.close();
    }
  }

  // Fills lists of Room rows in place. Keys are room ids and values are the caller's empty lists.
  private void __fetchRelationshipRoomAscomDsrCloudDbEntityRoom(
      final ArrayMap<String, ArrayList<Room>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // Nothing to fetch for an empty key set.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // check if the size is too big, if so divide;
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Chunks above 999 keys reuse the caller's list objects, so no copy back is needed.
      ArrayMap<String, ArrayList<Room>> _tmpInnerMap = new ArrayMap<String, ArrayList<Room>>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while(_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // Fetches each full chunk and starts a fresh one.
        if(_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipRoomAscomDsrCloudDbEntityRoom(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<Room>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        // Fetches the remaining keys.
        __fetchRelationshipRoomAscomDsrCloudDbEntityRoom(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Five columns read by fixed positions. description_string is the third and feeds the Room's
    // description value.
    _stringBuilder.append("SELECT `id`,`name`,`description_string`,`location_id`,`last_modified_date` FROM `Room` WHERE `id` IN (");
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
      // Returns with empty lists if the id column is missing.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfName = 1;
      final int _cursorIndexOfDescription = 2;
      final int _cursorIndexOfLocationId = 3;
      final int _cursorIndexOfLastModifiedDate = 4;
      while(_cursor.moveToNext()) {
        // A NULL room id cannot match a key and is skipped.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final String _tmpKey = _cursor.getString(_itemKeyIndex);
          // Unrequested ids give null and are skipped.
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
            // Room constructor arguments follow the SELECT order.
            _item_1 = new Room(_tmpId,_tmpName,_tmpDescription,_tmpLocationId,_tmpLastModifiedDate);
            // Added to the shared list of that room id, which every device in the room sees.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills lists of thermostat schedule intervals in place, keyed by device id.
  private void __fetchRelationshipThermostatScheduleIntervalAscomDsrCloudDbEntityThermostatScheduleInterval(
      final ArrayMap<String, ArrayList<ThermostatScheduleInterval>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // Empty key set returns at once.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // check if the size is too big, if so divide;
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Over-limit key sets are split into 999-key chunks sharing the caller's lists.
      ArrayMap<String, ArrayList<ThermostatScheduleInterval>> _tmpInnerMap = new ArrayMap<String, ArrayList<ThermostatScheduleInterval>>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while(_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // A full chunk is fetched, then a fresh chunk starts.
        if(_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipThermostatScheduleIntervalAscomDsrCloudDbEntityThermostatScheduleInterval(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<ThermostatScheduleInterval>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        // Fetches the leftover chunk.
        __fetchRelationshipThermostatScheduleIntervalAscomDsrCloudDbEntityThermostatScheduleInterval(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Six columns read by fixed positions 0 to 5 below.
    _stringBuilder.append("SELECT `device_id`,`day_of_week`,`start_time_in_minutes`,`end_time_in_minutes`,`id`,`type` FROM `ThermostatScheduleInterval` WHERE `device_id` IN (");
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
      // device_id is the key column. If it is missing, the helper returns with the lists empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "device_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfDeviceId = 0;
      final int _cursorIndexOfDayOfWeek = 1;
      final int _cursorIndexOfStartTimeInMinutes = 2;
      final int _cursorIndexOfEndTimeInMinutes = 3;
      final int _cursorIndexOfId = 4;
      final int _cursorIndexOfType = 5;
      while(_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        // Intervals for devices that were not requested are skipped.
        ArrayList<ThermostatScheduleInterval> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final ThermostatScheduleInterval _item_1;
          final String _tmpDeviceId;
          if (_cursor.isNull(_cursorIndexOfDeviceId)) {
            _tmpDeviceId = null;
          } else {
            _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
          }
          final WeekDay _tmpDayOfWeek;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfDayOfWeek)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfDayOfWeek);
          }
          // day_of_week string turned into WeekDay. A NULL column passes null to the converter.
          _tmpDayOfWeek = __weekDayConverter.toWeekDay(_tmp);
          // Start and end minutes are read as Long, keeping NULL apart from 0.
          final Long _tmpStartTimeInMinutes;
          if (_cursor.isNull(_cursorIndexOfStartTimeInMinutes)) {
            _tmpStartTimeInMinutes = null;
          } else {
            _tmpStartTimeInMinutes = _cursor.getLong(_cursorIndexOfStartTimeInMinutes);
          }
          final Long _tmpEndTimeInMinutes;
          if (_cursor.isNull(_cursorIndexOfEndTimeInMinutes)) {
            _tmpEndTimeInMinutes = null;
          } else {
            _tmpEndTimeInMinutes = _cursor.getLong(_cursorIndexOfEndTimeInMinutes);
          }
          _item_1 = new ThermostatScheduleInterval(_tmpDeviceId,_tmpDayOfWeek,_tmpStartTimeInMinutes,_tmpEndTimeInMinutes);
          final int _tmpId;
          // id is read with getInt without a null check, so a NULL id would become 0.
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          _item_1.setId(_tmpId);
          final ScheduleIntervalType _tmpType;
          final String _tmp_1;
          if (_cursor.isNull(_cursorIndexOfType)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfType);
          }
          // type string mapped through the interval type converter. A NULL column passes null.
          _tmpType = __scheduleIntervalTypeConverter.toScheduleIntervalTypeTarget(_tmp_1);
          _item_1.setType(_tmpType);
          // Appended in cursor order to the device's interval list.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // One-to-one fill of each device's ThermostatSchedule together with its intervals. Devices with
  // no schedule row keep their null placeholder.
  private void __fetchRelationshipThermostatScheduleAscomDsrCloudDbRelationThermostatScheduleWithIntervals(
      final ArrayMap<String, ThermostatScheduleWithIntervals> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // Nothing requested means no query.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // check if the size is too big, if so divide;
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Chunks above 999 keys are fetched with null values and then copied back into _map.
      ArrayMap<String, ThermostatScheduleWithIntervals> _tmpInnerMap = new ArrayMap<String, ThermostatScheduleWithIntervals>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while(_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if(_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipThermostatScheduleAscomDsrCloudDbRelationThermostatScheduleWithIntervals(_tmpInnerMap);
          // Moves the chunk's fetched schedules into the caller's map.
          _map.putAll((Map<String, ThermostatScheduleWithIntervals>) _tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ThermostatScheduleWithIntervals>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        __fetchRelationshipThermostatScheduleAscomDsrCloudDbRelationThermostatScheduleWithIntervals(_tmpInnerMap);
        // Same copy-back for the final partial chunk.
        _map.putAll((Map<String, ThermostatScheduleWithIntervals>) _tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Five columns read by fixed positions 0 to 4.
    _stringBuilder.append("SELECT `device_id`,`comfort_heat`,`comfort_cool`,`saving_heat`,`saving_cool` FROM `ThermostatSchedule` WHERE `device_id` IN (");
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
    // Copy flag on because this cursor is walked twice: first for interval keys, then to build
    // schedules.
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      // Returns without touching the placeholders if device_id is missing.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "device_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfDeviceId = 0;
      final int _cursorIndexOfComfortHeat = 1;
      final int _cursorIndexOfComfortCool = 2;
      final int _cursorIndexOfSavingHeat = 3;
      final int _cursorIndexOfSavingCool = 4;
      // Nested map from device id to interval list for the schedules found here.
      final ArrayMap<String, ArrayList<ThermostatScheduleInterval>> _collectionThermostatScheduleIntervals = new ArrayMap<String, ArrayList<ThermostatScheduleInterval>>();
      while (_cursor.moveToNext()) {
        // Each schedule row registers its device id for the interval fetch.
        final String _tmpKey = _cursor.getString(_cursorIndexOfDeviceId);
        ArrayList<ThermostatScheduleInterval> _tmpThermostatScheduleIntervalsCollection = _collectionThermostatScheduleIntervals.get(_tmpKey);
        if (_tmpThermostatScheduleIntervalsCollection == null) {
          _tmpThermostatScheduleIntervalsCollection = new ArrayList<ThermostatScheduleInterval>();
          _collectionThermostatScheduleIntervals.put(_tmpKey, _tmpThermostatScheduleIntervalsCollection);
        }
      }
      // Rewind before the build pass.
      _cursor.moveToPosition(-1);
      // Loads the intervals for all schedules before any schedule object is built.
      __fetchRelationshipThermostatScheduleIntervalAscomDsrCloudDbEntityThermostatScheduleInterval(_collectionThermostatScheduleIntervals);
      while(_cursor.moveToNext()) {
        final String _tmpKey_1 = _cursor.getString(_itemKeyIndex);
        // Only requested devices get a schedule. containsKey is needed because the placeholders
        // are null.
        if (_map.containsKey(_tmpKey_1)) {
          final ThermostatScheduleWithIntervals _item_1;
          final String _tmpDeviceId;
          if (_cursor.isNull(_cursorIndexOfDeviceId)) {
            _tmpDeviceId = null;
          } else {
            _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
          }
          ArrayList<ThermostatScheduleInterval> _tmpThermostatScheduleIntervalsCollection_1 = null;
          final String _tmpKey_2 = _cursor.getString(_cursorIndexOfDeviceId);
          // Intervals of this device, or an empty list if none exist.
          _tmpThermostatScheduleIntervalsCollection_1 = _collectionThermostatScheduleIntervals.get(_tmpKey_2);
          if (_tmpThermostatScheduleIntervalsCollection_1 == null) {
            _tmpThermostatScheduleIntervalsCollection_1 = new ArrayList<ThermostatScheduleInterval>();
          }
          _item_1 = new ThermostatScheduleWithIntervals(_tmpDeviceId);
          // The four set-points are read as Float, keeping NULL apart from 0.
          final Float _tmpComfortHeat;
          if (_cursor.isNull(_cursorIndexOfComfortHeat)) {
            _tmpComfortHeat = null;
          } else {
            _tmpComfortHeat = _cursor.getFloat(_cursorIndexOfComfortHeat);
          }
          _item_1.setComfortHeat(_tmpComfortHeat);
          final Float _tmpComfortCool;
          if (_cursor.isNull(_cursorIndexOfComfortCool)) {
            _tmpComfortCool = null;
          } else {
            _tmpComfortCool = _cursor.getFloat(_cursorIndexOfComfortCool);
          }
          _item_1.setComfortCool(_tmpComfortCool);
          final Float _tmpSavingHeat;
          if (_cursor.isNull(_cursorIndexOfSavingHeat)) {
            _tmpSavingHeat = null;
          } else {
            _tmpSavingHeat = _cursor.getFloat(_cursorIndexOfSavingHeat);
          }
          _item_1.setSavingHeat(_tmpSavingHeat);
          final Float _tmpSavingCool;
          if (_cursor.isNull(_cursorIndexOfSavingCool)) {
            _tmpSavingCool = null;
          } else {
            _tmpSavingCool = _cursor.getFloat(_cursorIndexOfSavingCool);
          }
          _item_1.setSavingCool(_tmpSavingCool);
          // Attaches the interval list, which is never null.
          _item_1.setThermostatScheduleIntervals(_tmpThermostatScheduleIntervalsCollection_1);
          // Replaces the placeholder. A second schedule row for the same device would overwrite
          // the first.
          _map.put(_tmpKey_1, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills lists of ScheduleSmartDay rows in place, keyed by device id.
  private void __fetchRelationshipScheduleSmartDayAscomDsrCloudDbEntityScheduleSmartDay(
      final ArrayMap<String, ArrayList<ScheduleSmartDay>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // Empty key set returns at once.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // check if the size is too big, if so divide;
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Chunks of at most 999 keys share the caller's lists.
      ArrayMap<String, ArrayList<ScheduleSmartDay>> _tmpInnerMap = new ArrayMap<String, ArrayList<ScheduleSmartDay>>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while(_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // Fetches a full chunk, then starts another.
        if(_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipScheduleSmartDayAscomDsrCloudDbEntityScheduleSmartDay(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<ScheduleSmartDay>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        // Fetches the leftover keys.
        __fetchRelationshipScheduleSmartDayAscomDsrCloudDbEntityScheduleSmartDay(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Eight columns read by fixed positions 0 to 7.
    _stringBuilder.append("SELECT `device_id`,`template_internal_name`,`day_of_week`,`on_hours`,`off_hours`,`on_enabled`,`off_enabled`,`id` FROM `ScheduleSmartDay` WHERE `device_id` IN (");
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
      // Missing device_id column means return with empty lists.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "device_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfDeviceId = 0;
      final int _cursorIndexOfTemplateInternalName = 1;
      final int _cursorIndexOfDayOfWeek = 2;
      final int _cursorIndexOfOnHours = 3;
      final int _cursorIndexOfOffHours = 4;
      final int _cursorIndexOfOnEnabled = 5;
      final int _cursorIndexOfOffEnabled = 6;
      final int _cursorIndexOfId = 7;
      while(_cursor.moveToNext()) {
        // Rows with a NULL device_id are skipped.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final String _tmpKey = _cursor.getString(_itemKeyIndex);
          // Rows for devices that were not requested are skipped.
          ArrayList<ScheduleSmartDay> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final ScheduleSmartDay _item_1;
            final String _tmpDeviceId;
            if (_cursor.isNull(_cursorIndexOfDeviceId)) {
              _tmpDeviceId = null;
            } else {
              _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
            }
            final String _tmpTemplateInternalName;
            if (_cursor.isNull(_cursorIndexOfTemplateInternalName)) {
              _tmpTemplateInternalName = null;
            } else {
              _tmpTemplateInternalName = _cursor.getString(_cursorIndexOfTemplateInternalName);
            }
            final WeekDay _tmpDayOfWeek;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfDayOfWeek)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfDayOfWeek);
            }
            // day_of_week converted to WeekDay; NULL passes null.
            _tmpDayOfWeek = __weekDayConverter.toWeekDay(_tmp);
            // on and off hours are read as Integer, so NULL stays null.
            final Integer _tmpOnHours;
            if (_cursor.isNull(_cursorIndexOfOnHours)) {
              _tmpOnHours = null;
            } else {
              _tmpOnHours = _cursor.getInt(_cursorIndexOfOnHours);
            }
            final Integer _tmpOffHours;
            if (_cursor.isNull(_cursorIndexOfOffHours)) {
              _tmpOffHours = null;
            } else {
              _tmpOffHours = _cursor.getInt(_cursorIndexOfOffHours);
            }
            final Boolean _tmpOnEnabled;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfOnEnabled)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfOnEnabled);
            }
            // Enabled flags decode as non-zero to true, zero to false, NULL to null.
            _tmpOnEnabled = _tmp_1 == null ? null : _tmp_1 != 0;
            final Boolean _tmpOffEnabled;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfOffEnabled)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfOffEnabled);
            }
            _tmpOffEnabled = _tmp_2 == null ? null : _tmp_2 != 0;
            _item_1 = new ScheduleSmartDay(_tmpDeviceId,_tmpTemplateInternalName,_tmpDayOfWeek,_tmpOnHours,_tmpOffHours,_tmpOnEnabled,_tmpOffEnabled);
            final int _tmpId;
            // id is read without a null check; NULL becomes 0.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item_1.setId(_tmpId);
            // Appended in cursor order.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills lists of ScheduleConfig rows, each with its smart days, keyed by device id.
  private void __fetchRelationshipScheduleConfigAscomDsrCloudDbRelationScheduleConfigWithParams(
      final ArrayMap<String, ArrayList<ScheduleConfigWithParams>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // Empty key set returns at once.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // check if the size is too big, if so divide;
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Over-limit key sets are split into 999-key chunks sharing the caller's lists.
      ArrayMap<String, ArrayList<ScheduleConfigWithParams>> _tmpInnerMap = new ArrayMap<String, ArrayList<ScheduleConfigWithParams>>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while(_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // Fetches each full chunk and starts a new one.
        if(_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipScheduleConfigAscomDsrCloudDbRelationScheduleConfigWithParams(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<ScheduleConfigWithParams>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        // Fetches the remaining keys.
        __fetchRelationshipScheduleConfigAscomDsrCloudDbRelationScheduleConfigWithParams(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Five columns read by fixed positions 0 to 4.
    _stringBuilder.append("SELECT `device_id`,`template_internal_name`,`enabled`,`enabled_days`,`id` FROM `ScheduleConfig` WHERE `device_id` IN (");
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
    // Copy flag on because the cursor is read twice.
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      // Returns with empty lists if device_id is missing.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "device_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfDeviceId = 0;
      final int _cursorIndexOfTemplateInternalName = 1;
      final int _cursorIndexOfEnabled = 2;
      final int _cursorIndexOfEnabledDays = 3;
      final int _cursorIndexOfId = 4;
      // Nested map from device id to smart-day list. Because it is keyed by device id alone, not
      // template, every config of one device shares one list of all that device's smart days.
      final ArrayMap<String, ArrayList<ScheduleSmartDay>> _collectionScheduleSmartDays = new ArrayMap<String, ArrayList<ScheduleSmartDay>>();
      while (_cursor.moveToNext()) {
        // Configs with a NULL device_id add no smart-day key.
        if (!_cursor.isNull(_cursorIndexOfDeviceId)) {
          final String _tmpKey = _cursor.getString(_cursorIndexOfDeviceId);
          ArrayList<ScheduleSmartDay> _tmpScheduleSmartDaysCollection = _collectionScheduleSmartDays.get(_tmpKey);
          if (_tmpScheduleSmartDaysCollection == null) {
            _tmpScheduleSmartDaysCollection = new ArrayList<ScheduleSmartDay>();
            _collectionScheduleSmartDays.put(_tmpKey, _tmpScheduleSmartDaysCollection);
          }
        }
      }
      // Rewind before the build pass.
      _cursor.moveToPosition(-1);
      // Loads smart days for every device that has a config.
      __fetchRelationshipScheduleSmartDayAscomDsrCloudDbEntityScheduleSmartDay(_collectionScheduleSmartDays);
      while(_cursor.moveToNext()) {
        final String _tmpKey_1 = _cursor.getString(_itemKeyIndex);
        // Configs of unrequested devices are skipped.
        ArrayList<ScheduleConfigWithParams> _tmpRelation = _map.get(_tmpKey_1);
        if (_tmpRelation != null) {
          final ScheduleConfigWithParams _item_1;
          ArrayList<ScheduleSmartDay> _tmpScheduleSmartDaysCollection_1 = null;
          // Looks up the shared smart-day list. It stays null when device_id is NULL and is then
          // replaced with an empty list.
          if (!_cursor.isNull(_cursorIndexOfDeviceId)) {
            final String _tmpKey_2 = _cursor.getString(_cursorIndexOfDeviceId);
            _tmpScheduleSmartDaysCollection_1 = _collectionScheduleSmartDays.get(_tmpKey_2);
          }
          if (_tmpScheduleSmartDaysCollection_1 == null) {
            _tmpScheduleSmartDaysCollection_1 = new ArrayList<ScheduleSmartDay>();
          }
          // Built empty and filled entirely through setters.
          _item_1 = new ScheduleConfigWithParams();
          final String _tmpDeviceId;
          if (_cursor.isNull(_cursorIndexOfDeviceId)) {
            _tmpDeviceId = null;
          } else {
            _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
          }
          _item_1.setDeviceId(_tmpDeviceId);
          final String _tmpTemplateInternalName;
          if (_cursor.isNull(_cursorIndexOfTemplateInternalName)) {
            _tmpTemplateInternalName = null;
          } else {
            _tmpTemplateInternalName = _cursor.getString(_cursorIndexOfTemplateInternalName);
          }
          _item_1.setTemplateInternalName(_tmpTemplateInternalName);
          final Boolean _tmpEnabled;
          final Integer _tmp;
          if (_cursor.isNull(_cursorIndexOfEnabled)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getInt(_cursorIndexOfEnabled);
          }
          // enabled decodes as non-zero to true, zero to false, NULL to null.
          _tmpEnabled = _tmp == null ? null : _tmp != 0;
          _item_1.setEnabled(_tmpEnabled);
          final List<WeekDay> _tmpEnabledDays;
          final int _tmp_1;
          // enabled_days is read with getInt and no null check, so NULL gives 0 before the
          // converter turns it into a day list.
          _tmp_1 = _cursor.getInt(_cursorIndexOfEnabledDays);
          _tmpEnabledDays = __enableDaysConverter.toList(_tmp_1);
          _item_1.setEnabledDays(_tmpEnabledDays);
          final int _tmpId;
          // id read without a null check; NULL becomes 0.
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          _item_1.setId(_tmpId);
          // Attaches the device's shared smart-day list.
          _item_1.setScheduleSmartDays(_tmpScheduleSmartDaysCollection_1);
          // Appended to the requested device's config list in cursor order.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills lists of SupportedKey rows in place, keyed by IR blaster profile id.
  private void __fetchRelationshipSupportedKeyAscomDsrCloudDbEntitySupportedKey(
      final ArrayMap<String, ArrayList<SupportedKey>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // Empty key set returns at once.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // check if the size is too big, if so divide;
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Chunks of at most 999 keys share the caller's lists.
      ArrayMap<String, ArrayList<SupportedKey>> _tmpInnerMap = new ArrayMap<String, ArrayList<SupportedKey>>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while(_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // Fetches each full chunk and starts another.
        if(_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipSupportedKeyAscomDsrCloudDbEntitySupportedKey(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<SupportedKey>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        // Fetches the leftover keys.
        __fetchRelationshipSupportedKeyAscomDsrCloudDbEntitySupportedKey(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Five columns read by fixed positions 0 to 4.
    _stringBuilder.append("SELECT `id`,`key_id`,`label`,`comment`,`ir_blaster_profile_id` FROM `SupportedKey` WHERE `ir_blaster_profile_id` IN (");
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
      // The matching column is ir_blaster_profile_id. If it is missing, the helper returns with
      // empty lists.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "ir_blaster_profile_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfKeyId = 1;
      final int _cursorIndexOfLabel = 2;
      final int _cursorIndexOfComment = 3;
      final int _cursorIndexOfIrBlasterProfileId = 4;
      while(_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        // Keys for unrequested profiles are skipped.
        ArrayList<SupportedKey> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final SupportedKey _item_1;
          final int _tmpId;
          // id read with getInt without a null check.
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          // key_id read as Integer, so NULL stays null.
          final Integer _tmpKeyId;
          if (_cursor.isNull(_cursorIndexOfKeyId)) {
            _tmpKeyId = null;
          } else {
            _tmpKeyId = _cursor.getInt(_cursorIndexOfKeyId);
          }
          final String _tmpLabel;
          if (_cursor.isNull(_cursorIndexOfLabel)) {
            _tmpLabel = null;
          } else {
            _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
          }
          final String _tmpComment;
          if (_cursor.isNull(_cursorIndexOfComment)) {
            _tmpComment = null;
          } else {
            _tmpComment = _cursor.getString(_cursorIndexOfComment);
          }
          final String _tmpIrBlasterProfileId;
          if (_cursor.isNull(_cursorIndexOfIrBlasterProfileId)) {
            _tmpIrBlasterProfileId = null;
          } else {
            _tmpIrBlasterProfileId = _cursor.getString(_cursorIndexOfIrBlasterProfileId);
          }
          _item_1 = new SupportedKey(_tmpId,_tmpKeyId,_tmpLabel,_tmpComment,_tmpIrBlasterProfileId);
          // Appended in cursor order.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills lists of ACSpecificationTemps keyed by numeric AC specification id. LongSparseArray keys
  // are primitive longs, so no null key can occur.
  private void __fetchRelationshipACSpecificationTempsAscomDsrCloudDbEntityACSpecificationTemps(
      final LongSparseArray<ArrayList<ACSpecificationTemps>> _map) {
    // Empty map returns at once.
    if (_map.isEmpty()) {
      return;
    }
    // check if the size is too big, if so divide;
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Chunks of at most 999 keys, sharing the caller's lists.
      LongSparseArray<ArrayList<ACSpecificationTemps>> _tmpInnerMap = new LongSparseArray<ArrayList<ACSpecificationTemps>>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while(_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // Fetches each full chunk and starts another.
        if(_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipACSpecificationTempsAscomDsrCloudDbEntityACSpecificationTemps(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<ACSpecificationTemps>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        // Fetches the leftover keys.
        __fetchRelationshipACSpecificationTempsAscomDsrCloudDbEntityACSpecificationTemps(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Five columns read by fixed positions 0 to 4.
    _stringBuilder.append("SELECT `id`,`mode`,`max_temp`,`min_temp`,`ac_specification_id` FROM `ACSpecificationTemps` WHERE `ac_specification_id` IN (");
    // One placeholder per key in the sparse array.
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Walks the sparse array by index and binds each long key. No null case is needed.
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Missing ac_specification_id column means return with empty lists.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "ac_specification_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfMode = 1;
      final int _cursorIndexOfMaxTemp = 2;
      final int _cursorIndexOfMinTemp = 3;
      final int _cursorIndexOfAcSpecificationId = 4;
      while(_cursor.moveToNext()) {
        // Key read as long to match the sparse-array keys.
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        ArrayList<ACSpecificationTemps> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final ACSpecificationTemps _item_1;
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          final IrbModes _tmpMode;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfMode)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfMode);
          }
          // mode string mapped through the IrbMode converter. NULL passes null.
          _tmpMode = __irbModeConverter.toIrbModeTarget(_tmp);
          // Temperatures and the spec id are read as Integer, so NULL stays null.
          final Integer _tmpMaxTemp;
          if (_cursor.isNull(_cursorIndexOfMaxTemp)) {
            _tmpMaxTemp = null;
          } else {
            _tmpMaxTemp = _cursor.getInt(_cursorIndexOfMaxTemp);
          }
          final Integer _tmpMinTemp;
          if (_cursor.isNull(_cursorIndexOfMinTemp)) {
            _tmpMinTemp = null;
          } else {
            _tmpMinTemp = _cursor.getInt(_cursorIndexOfMinTemp);
          }
          final Integer _tmpAcSpecificationId;
          if (_cursor.isNull(_cursorIndexOfAcSpecificationId)) {
            _tmpAcSpecificationId = null;
          } else {
            _tmpAcSpecificationId = _cursor.getInt(_cursorIndexOfAcSpecificationId);
          }
          _item_1 = new ACSpecificationTemps(_tmpId,_tmpMode,_tmpMaxTemp,_tmpMinTemp,_tmpAcSpecificationId);
          // Appended to the spec's list in cursor order.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // One-to-one fill: each requested IR blaster profile id gets its ACSpecification with its
  // temperatures, or keeps its null placeholder.
  private void __fetchRelationshipACSpecificationAscomDsrCloudDbRelationACSpecificationWithTemps(
      final ArrayMap<String, ACSpecificationWithTemps> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // Empty key set returns at once.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // check if the size is too big, if so divide;
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Over-limit key sets are fetched in 999-key chunks with null values, then copied back.
      ArrayMap<String, ACSpecificationWithTemps> _tmpInnerMap = new ArrayMap<String, ACSpecificationWithTemps>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while(_mapIndex < _limit) {
        // Null placeholder; the fetched specification replaces it inside the chunk.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if(_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipACSpecificationAscomDsrCloudDbRelationACSpecificationWithTemps(_tmpInnerMap);
          // Copies the chunk's fetched specifications back into the caller's map.
          _map.putAll((Map<String, ACSpecificationWithTemps>) _tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ACSpecificationWithTemps>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        __fetchRelationshipACSpecificationAscomDsrCloudDbRelationACSpecificationWithTemps(_tmpInnerMap);
        // Copy-back for the final partial chunk.
        _map.putAll((Map<String, ACSpecificationWithTemps>) _tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Four columns read by fixed positions 0 to 3.
    _stringBuilder.append("SELECT `id`,`fans_bitmask`,`modes_bitmask`,`irb_profile_id` FROM `ACSpecification` WHERE `irb_profile_id` IN (");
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
    // Copy flag on because the cursor is walked twice.
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      // Matched on irb_profile_id. If that column is missing, the helper returns with placeholders
      // left null.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "irb_profile_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfFansBitmask = 1;
      final int _cursorIndexOfModesBitmask = 2;
      final int _cursorIndexOfIrbProfileId = 3;
      // Nested sparse map from specification id to temperature list.
      final LongSparseArray<ArrayList<ACSpecificationTemps>> _collectionTemps = new LongSparseArray<ArrayList<ACSpecificationTemps>>();
      while (_cursor.moveToNext()) {
        // The spec id is read as long, matching the sparse-array key type.
        final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
        ArrayList<ACSpecificationTemps> _tmpTempsCollection = _collectionTemps.get(_tmpKey);
        if (_tmpTempsCollection == null) {
          _tmpTempsCollection = new ArrayList<ACSpecificationTemps>();
          _collectionTemps.put(_tmpKey, _tmpTempsCollection);
        }
      }
      // Rewind before the build pass.
      _cursor.moveToPosition(-1);
      // Loads temperatures for every specification found.
      __fetchRelationshipACSpecificationTempsAscomDsrCloudDbEntityACSpecificationTemps(_collectionTemps);
      while(_cursor.moveToNext()) {
        final String _tmpKey_1 = _cursor.getString(_itemKeyIndex);
        // Only requested profile ids get a specification. containsKey is needed because the
        // placeholders are null.
        if (_map.containsKey(_tmpKey_1)) {
          final ACSpecificationWithTemps _item_1;
          ArrayList<ACSpecificationTemps> _tmpTempsCollection_1 = null;
          final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
          // Temperatures of this spec, or an empty list.
          _tmpTempsCollection_1 = _collectionTemps.get(_tmpKey_2);
          if (_tmpTempsCollection_1 == null) {
            _tmpTempsCollection_1 = new ArrayList<ACSpecificationTemps>();
          }
          _item_1 = new ACSpecificationWithTemps();
          final int _tmpId;
          // id read with getInt; NULL would give 0.
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          _item_1.setId(_tmpId);
          // Bitmasks are read as Integer, so NULL stays null.
          final Integer _tmpFansBitmask;
          if (_cursor.isNull(_cursorIndexOfFansBitmask)) {
            _tmpFansBitmask = null;
          } else {
            _tmpFansBitmask = _cursor.getInt(_cursorIndexOfFansBitmask);
          }
          _item_1.setFansBitmask(_tmpFansBitmask);
          final Integer _tmpModesBitmask;
          if (_cursor.isNull(_cursorIndexOfModesBitmask)) {
            _tmpModesBitmask = null;
          } else {
            _tmpModesBitmask = _cursor.getInt(_cursorIndexOfModesBitmask);
          }
          _item_1.setModesBitmask(_tmpModesBitmask);
          final String _tmpIrbProfileId;
          if (_cursor.isNull(_cursorIndexOfIrbProfileId)) {
            _tmpIrbProfileId = null;
          } else {
            _tmpIrbProfileId = _cursor.getString(_cursorIndexOfIrbProfileId);
          }
          _item_1.setIrbProfileId(_tmpIrbProfileId);
          // Temperature list attached, never null.
          _item_1.setTemps(_tmpTempsCollection_1);
          // Replaces the placeholder. A second spec row for the same profile would overwrite the
          // first.
          _map.put(_tmpKey_1, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills lists of IR blaster profiles in place, keyed by device id. Each profile carries its
  // supported keys and its AC specification.
  private void __fetchRelationshipIrBlasterProfileAscomDsrCloudDbRelationIrBlasterProfileFull(
      final ArrayMap<String, ArrayList<IrBlasterProfileFull>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // Empty key set returns at once.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // check if the size is too big, if so divide;
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Chunks of at most 999 keys share the caller's lists.
      ArrayMap<String, ArrayList<IrBlasterProfileFull>> _tmpInnerMap = new ArrayMap<String, ArrayList<IrBlasterProfileFull>>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while(_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // Fetches each full chunk and starts another.
        if(_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipIrBlasterProfileAscomDsrCloudDbRelationIrBlasterProfileFull(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<IrBlasterProfileFull>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        // Fetches the leftover keys.
        __fetchRelationshipIrBlasterProfileAscomDsrCloudDbRelationIrBlasterProfileFull(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Twelve columns read by fixed positions 0 to 11.
    _stringBuilder.append("SELECT `id`,`name`,`region`,`device_id`,`code_num`,`device_type_id`,`type`,`ac_fan`,`ac_mode`,`ac_power`,`ac_swing`,`ac_temp` FROM `IrBlasterProfile` WHERE `device_id` IN (");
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
    // Copy flag on because the cursor is read twice.
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      // Missing device_id column means return with empty lists.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "device_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfName = 1;
      final int _cursorIndexOfRegion = 2;
      final int _cursorIndexOfDeviceId = 3;
      final int _cursorIndexOfCodeNum = 4;
      final int _cursorIndexOfDeviceTypeId = 5;
      final int _cursorIndexOfType = 6;
      final int _cursorIndexOfAcFan = 7;
      final int _cursorIndexOfAcMode = 8;
      final int _cursorIndexOfAcPower = 9;
      final int _cursorIndexOfAcSwing = 10;
      final int _cursorIndexOfAcTemp = 11;
      // Two nested maps keyed by profile id: a list of supported keys and a one-to-one AC
      // specification placeholder.
      final ArrayMap<String, ArrayList<SupportedKey>> _collectionSupportedKeys = new ArrayMap<String, ArrayList<SupportedKey>>();
      final ArrayMap<String, ACSpecificationWithTemps> _collectionAcSpecification = new ArrayMap<String, ACSpecificationWithTemps>();
      while (_cursor.moveToNext()) {
        // Each profile id gets an empty supported-key list.
        final String _tmpKey = _cursor.getString(_cursorIndexOfId);
        ArrayList<SupportedKey> _tmpSupportedKeysCollection = _collectionSupportedKeys.get(_tmpKey);
        if (_tmpSupportedKeysCollection == null) {
          _tmpSupportedKeysCollection = new ArrayList<SupportedKey>();
          _collectionSupportedKeys.put(_tmpKey, _tmpSupportedKeysCollection);
        }
        final String _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
        // Null placeholder for the profile's AC specification, replaced only if one is found.
        _collectionAcSpecification.put(_tmpKey_1, null);
      }
      // Rewind before the nested fetches and the build pass.
      _cursor.moveToPosition(-1);
      // Loads supported keys for all profiles found.
      __fetchRelationshipSupportedKeyAscomDsrCloudDbEntitySupportedKey(_collectionSupportedKeys);
      // Loads AC specifications, with their temperatures, for the same profiles.
      __fetchRelationshipACSpecificationAscomDsrCloudDbRelationACSpecificationWithTemps(_collectionAcSpecification);
      while(_cursor.moveToNext()) {
        final String _tmpKey_2 = _cursor.getString(_itemKeyIndex);
        // Profiles of unrequested devices are skipped.
        ArrayList<IrBlasterProfileFull> _tmpRelation = _map.get(_tmpKey_2);
        if (_tmpRelation != null) {
          final IrBlasterProfileFull _item_1;
          final String _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getString(_cursorIndexOfId);
          }
          ArrayList<SupportedKey> _tmpSupportedKeysCollection_1 = null;
          final String _tmpKey_3 = _cursor.getString(_cursorIndexOfId);
          // Supported keys of this profile, or an empty list.
          _tmpSupportedKeysCollection_1 = _collectionSupportedKeys.get(_tmpKey_3);
          if (_tmpSupportedKeysCollection_1 == null) {
            _tmpSupportedKeysCollection_1 = new ArrayList<SupportedKey>();
          }
          ACSpecificationWithTemps _tmpAcSpecification = null;
          final String _tmpKey_4 = _cursor.getString(_cursorIndexOfId);
          // May be null when the profile has no ACSpecification row.
          _tmpAcSpecification = _collectionAcSpecification.get(_tmpKey_4);
          // Built from the profile id, then filled through setters.
          _item_1 = new IrBlasterProfileFull(_tmpId);
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          _item_1.setName(_tmpName);
          final String _tmpRegion;
          if (_cursor.isNull(_cursorIndexOfRegion)) {
            _tmpRegion = null;
          } else {
            _tmpRegion = _cursor.getString(_cursorIndexOfRegion);
          }
          _item_1.setRegion(_tmpRegion);
          final String _tmpDeviceId;
          if (_cursor.isNull(_cursorIndexOfDeviceId)) {
            _tmpDeviceId = null;
          } else {
            _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
          }
          _item_1.setDeviceId(_tmpDeviceId);
          // code_num and device_type_id are read as Integer, so NULL stays null.
          final Integer _tmpCodeNum;
          if (_cursor.isNull(_cursorIndexOfCodeNum)) {
            _tmpCodeNum = null;
          } else {
            _tmpCodeNum = _cursor.getInt(_cursorIndexOfCodeNum);
          }
          _item_1.setCodeNum(_tmpCodeNum);
          final Integer _tmpDeviceTypeId;
          if (_cursor.isNull(_cursorIndexOfDeviceTypeId)) {
            _tmpDeviceTypeId = null;
          } else {
            _tmpDeviceTypeId = _cursor.getInt(_cursorIndexOfDeviceTypeId);
          }
          _item_1.setDeviceTypeId(_tmpDeviceTypeId);
          final String _tmpType;
          if (_cursor.isNull(_cursorIndexOfType)) {
            _tmpType = null;
          } else {
            _tmpType = _cursor.getString(_cursorIndexOfType);
          }
          _item_1.setType(_tmpType);
          final String _tmpAcFan;
          if (_cursor.isNull(_cursorIndexOfAcFan)) {
            _tmpAcFan = null;
          } else {
            _tmpAcFan = _cursor.getString(_cursorIndexOfAcFan);
          }
          _item_1.setAcFan(_tmpAcFan);
          final String _tmpAcMode;
          if (_cursor.isNull(_cursorIndexOfAcMode)) {
            _tmpAcMode = null;
          } else {
            _tmpAcMode = _cursor.getString(_cursorIndexOfAcMode);
          }
          _item_1.setAcMode(_tmpAcMode);
          final String _tmpAcPower;
          if (_cursor.isNull(_cursorIndexOfAcPower)) {
            _tmpAcPower = null;
          } else {
            _tmpAcPower = _cursor.getString(_cursorIndexOfAcPower);
          }
          _item_1.setAcPower(_tmpAcPower);
          final String _tmpAcSwing;
          if (_cursor.isNull(_cursorIndexOfAcSwing)) {
            _tmpAcSwing = null;
          } else {
            _tmpAcSwing = _cursor.getString(_cursorIndexOfAcSwing);
          }
          _item_1.setAcSwing(_tmpAcSwing);
          final String _tmpAcTemp;
          if (_cursor.isNull(_cursorIndexOfAcTemp)) {
            _tmpAcTemp = null;
          } else {
            _tmpAcTemp = _cursor.getString(_cursorIndexOfAcTemp);
          }
          _item_1.setAcTemp(_tmpAcTemp);
          // Supported keys first, then the possibly null AC specification.
          _item_1.setSupportedKeys(_tmpSupportedKeysCollection_1);
          _item_1.setAcSpecification(_tmpAcSpecification);
          // Appended to the device's profile list in cursor order.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      // Cursor closed in every path, including the early return.
      _cursor.close();
    }
  }
}
