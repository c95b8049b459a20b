/*
 * Stores and reads User rows in the local SQLite database through Room, mapping the ten fields of
 * a User to the columns of the User table and back. Writes go through three statement adapters
 * built once in the constructor, and each write runs in its own transaction on the shared
 * RoomDatabase. The parent class's insert, insertOrUpdate and insertOrUpdateWithStatus run inside
 * an outer transaction, so whatever statements they issue commit or roll back together. Reads come
 * in three forms: a list returned at once, a Flowable that re-runs when the User table changes, or
 * a Maybe that runs once per subscription.
 */
package com.garleno.cloud.db.dao;

import android.database.Cursor;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.garleno.cloud.consts.Locale;
import com.garleno.cloud.consts.TemperatureUnit;
import com.garleno.cloud.db.InsertOrUpdateStatus;
import com.garleno.cloud.db.converter.LocaleConverter;
import com.garleno.cloud.db.converter.TemperatureUnitConverter;
import com.garleno.cloud.db.entity.User;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Concrete UserDao; its fields hold only the database handle, the adapters and the converters,
 * with no per-call state.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDao_Impl extends UserDao {
  // Database handle that every adapter and query uses; all transactions below begin and end on it.
  private final RoomDatabase __db;

  // INSERT OR IGNORE adapter: a row that breaks a key or uniqueness constraint of the User table
  // is skipped instead of raising an error, and the insert then reports -1 instead of a row id.
  private final EntityInsertionAdapter<User> __insertionAdapterOfUser;

  // Used on both paths: to turn a Locale into text when binding column 8, and to turn that text
  // back into a Locale when reading.
  private final LocaleConverter __localeConverter = new LocaleConverter();

  // Same role as the locale converter, for the temp_unit column.
  private final TemperatureUnitConverter __temperatureUnitConverter = new TemperatureUnitConverter();

  // Deletes by id alone; every other field of the passed User is ignored.
  private final EntityDeletionOrUpdateAdapter<User> __deletionAdapterOfUser;

  // UPDATE OR ABORT: a constraint violation fails the statement and undoes its changes, instead of
  // skipping the row silently.
  private final EntityDeletionOrUpdateAdapter<User> __updateAdapterOfUser;

  public UserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUser = new EntityInsertionAdapter<User>(__db) {
      @Override
      public String createQuery() {
        // The ten placeholders are filled by bind below in exactly this column order, so adding a
        // column means changing both this list and every bind index.
        return "INSERT OR IGNORE INTO `User` (`id`,`username`,`pushId`,`pushName`,`firstName`,`lastName`,`email`,`locale`,`temp_unit`,`last_time_notifications_sync_up`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getUsername() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUsername());
        }
        if (value.getPushId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPushId());
        }
        if (value.getPushName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPushName());
        }
        if (value.getFirstName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFirstName());
        }
        if (value.getLastName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLastName());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getEmail());
        }
        // The locale is converted first and the converter's result decides between NULL and text,
        // so a converter that maps a value to null stores NULL.
        final String _tmp = __localeConverter.fromLocale(value.getLocale());
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp);
        }
        final String _tmp_1 = __temperatureUnitConverter.fromTemperatureUnit(value.getTemperatureUnit());
        if (_tmp_1 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_1);
        }
        if (value.getLastNotificationsSync() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getLastNotificationsSync());
        }
      }
    };
    this.__deletionAdapterOfUser = new EntityDeletionOrUpdateAdapter<User>(__db) {
      @Override
      public String createQuery() {
        // With a null id the condition `id = NULL` is never true in SQL, so deleting a User whose
        // id is null removes nothing.
        return "DELETE FROM `User` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfUser = new EntityDeletionOrUpdateAdapter<User>(__db) {
      @Override
      public String createQuery() {
        // The id appears twice: placeholder 1 rewrites the id column with the same value and
        // placeholder 11 selects the row, so an update changes the row with that id and never
        // moves a row to another id.
        return "UPDATE OR ABORT `User` SET `id` = ?,`username` = ?,`pushId` = ?,`pushName` = ?,`firstName` = ?,`lastName` = ?,`email` = ?,`locale` = ?,`temp_unit` = ?,`last_time_notifications_sync_up` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getUsername() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUsername());
        }
        if (value.getPushId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPushId());
        }
        if (value.getPushName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPushName());
        }
        if (value.getFirstName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFirstName());
        }
        if (value.getLastName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLastName());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getEmail());
        }
        final String _tmp = __localeConverter.fromLocale(value.getLocale());
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp);
        }
        final String _tmp_1 = __temperatureUnitConverter.fromTemperatureUnit(value.getTemperatureUnit());
        if (_tmp_1 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_1);
        }
        if (value.getLastNotificationsSync() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getLastNotificationsSync());
        }
        // Index 11 is the WHERE id and must receive the same value as index 1.
        if (value.getId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getId());
        }
      }
    };
  }

  @Override
  protected long insertInternal(final User obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfUser.insertAndReturnId(obj);
      // Reached only if the insert did not throw; endTransaction in finally then commits, or rolls
      // back on any exception.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  protected List<Long> insertInternal(final List<? extends User> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfUser.insertAndReturnIdsList(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final User obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfUser.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final User obj) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__updateAdapterOfUser.handle(obj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final List<? extends User> obj) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__updateAdapterOfUser.handleMultiple(obj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final User obj) {
    __db.beginTransaction();
    try {
      long _result = UserDao_Impl.super.insert(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insert(final List<? extends User> obj) {
    __db.beginTransaction();
    try {
      List<Long> _result = UserDao_Impl.super.insert(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertOrUpdate(final User obj) {
    __db.beginTransaction();
    try {
      long _result = UserDao_Impl.super.insertOrUpdate(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertOrUpdate(final List<? extends User> obj) {
    __db.beginTransaction();
    try {
      List<Long> _result = UserDao_Impl.super.insertOrUpdate(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public InsertOrUpdateStatus insertOrUpdateWithStatus(final User obj) {
    __db.beginTransaction();
    try {
      InsertOrUpdateStatus _result = UserDao_Impl.super.insertOrUpdateWithStatus(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<InsertOrUpdateStatus> insertOrUpdateWithStatus(final List<? extends User> obj) {
    __db.beginTransaction();
    try {
      List<InsertOrUpdateStatus> _result = UserDao_Impl.super.insertOrUpdateWithStatus(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Flowable<List<User>> getById(final String id) {
    final String _sql = "SELECT * FROM User WHERE id = ?";
    // The statement comes from Room's shared pool with one argument slot. It is handed back in
    // finalize below, not after the first run, because the Flowable may run the callable many
    // times.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    return RxRoom.createFlowable(__db, false, new String[]{"User"}, new Callable<List<User>>() {
      @Override
      public List<User> call() throws Exception {
        // Passes false so the cursor is not copied, and null for the cancellation signal, so the
        // query cannot be cancelled.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name, so the column order of SELECT * does not matter; a
          // missing column throws IllegalArgumentException.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
          final int _cursorIndexOfPushId = CursorUtil.getColumnIndexOrThrow(_cursor, "pushId");
          final int _cursorIndexOfPushName = CursorUtil.getColumnIndexOrThrow(_cursor, "pushName");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "locale");
          final int _cursorIndexOfTemperatureUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "temp_unit");
          final int _cursorIndexOfLastNotificationsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "last_time_notifications_sync_up");
          // The list is sized to the row count up front, so it never grows while being filled.
          final List<User> _result = new ArrayList<User>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final User _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpUsername;
            if (_cursor.isNull(_cursorIndexOfUsername)) {
              _tmpUsername = null;
            } else {
              _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
            }
            final String _tmpPushId;
            if (_cursor.isNull(_cursorIndexOfPushId)) {
              _tmpPushId = null;
            } else {
              _tmpPushId = _cursor.getString(_cursorIndexOfPushId);
            }
            final String _tmpPushName;
            if (_cursor.isNull(_cursorIndexOfPushName)) {
              _tmpPushName = null;
            } else {
              _tmpPushName = _cursor.getString(_cursorIndexOfPushName);
            }
            final String _tmpFirstName;
            if (_cursor.isNull(_cursorIndexOfFirstName)) {
              _tmpFirstName = null;
            } else {
              _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            }
            final String _tmpLastName;
            if (_cursor.isNull(_cursorIndexOfLastName)) {
              _tmpLastName = null;
            } else {
              _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
            }
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            final Locale _tmpLocale;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfLocale)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfLocale);
            }
            // A NULL column reaches toLocale as null; what comes back is up to the converter.
            _tmpLocale = __localeConverter.toLocale(_tmp);
            final TemperatureUnit _tmpTemperatureUnit;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfTemperatureUnit)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfTemperatureUnit);
            }
            _tmpTemperatureUnit = __temperatureUnitConverter.toTemperatureUnit(_tmp_1);
            final String _tmpLastNotificationsSync;
            if (_cursor.isNull(_cursorIndexOfLastNotificationsSync)) {
              _tmpLastNotificationsSync = null;
            } else {
              _tmpLastNotificationsSync = _cursor.getString(_cursorIndexOfLastNotificationsSync);
            }
            // Arguments follow the User constructor's parameter order, so a change to that
            // constructor must be mirrored here and in the other two readers.
            _item = new User(_tmpId,_tmpUsername,_tmpPushId,_tmpPushName,_tmpFirstName,_tmpLastName,_tmpEmail,_tmpLocale,_tmpTemperatureUnit,_tmpLastNotificationsSync);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed after every run, but the statement stays acquired for the next
          // one.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Maybe<User> getByIdMaybe(final String id) {
    final String _sql = "SELECT * FROM User WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    return Maybe.fromCallable(new Callable<User>() {
      @Override
      public User call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
          final int _cursorIndexOfPushId = CursorUtil.getColumnIndexOrThrow(_cursor, "pushId");
          final int _cursorIndexOfPushName = CursorUtil.getColumnIndexOrThrow(_cursor, "pushName");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "locale");
          final int _cursorIndexOfTemperatureUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "temp_unit");
          final int _cursorIndexOfLastNotificationsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "last_time_notifications_sync_up");
          final User _result;
          // moveToFirst is false on an empty result, which leads to the null branch.
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpUsername;
            if (_cursor.isNull(_cursorIndexOfUsername)) {
              _tmpUsername = null;
            } else {
              _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
            }
            final String _tmpPushId;
            if (_cursor.isNull(_cursorIndexOfPushId)) {
              _tmpPushId = null;
            } else {
              _tmpPushId = _cursor.getString(_cursorIndexOfPushId);
            }
            final String _tmpPushName;
            if (_cursor.isNull(_cursorIndexOfPushName)) {
              _tmpPushName = null;
            } else {
              _tmpPushName = _cursor.getString(_cursorIndexOfPushName);
            }
            final String _tmpFirstName;
            if (_cursor.isNull(_cursorIndexOfFirstName)) {
              _tmpFirstName = null;
            } else {
              _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            }
            final String _tmpLastName;
            if (_cursor.isNull(_cursorIndexOfLastName)) {
              _tmpLastName = null;
            } else {
              _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
            }
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            final Locale _tmpLocale;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfLocale)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfLocale);
            }
            _tmpLocale = __localeConverter.toLocale(_tmp);
            final TemperatureUnit _tmpTemperatureUnit;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfTemperatureUnit)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfTemperatureUnit);
            }
            _tmpTemperatureUnit = __temperatureUnitConverter.toTemperatureUnit(_tmp_1);
            final String _tmpLastNotificationsSync;
            if (_cursor.isNull(_cursorIndexOfLastNotificationsSync)) {
              _tmpLastNotificationsSync = null;
            } else {
              _tmpLastNotificationsSync = _cursor.getString(_cursorIndexOfLastNotificationsSync);
            }
            _result = new User(_tmpId,_tmpUsername,_tmpPushId,_tmpPushName,_tmpFirstName,_tmpLastName,_tmpEmail,_tmpLocale,_tmpTemperatureUnit,_tmpLastNotificationsSync);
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

  @Override
  public List<User> getByName(final String name) {
    final String _sql = "SELECT * FROM User WHERE username = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
      final int _cursorIndexOfPushId = CursorUtil.getColumnIndexOrThrow(_cursor, "pushId");
      final int _cursorIndexOfPushName = CursorUtil.getColumnIndexOrThrow(_cursor, "pushName");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "locale");
      final int _cursorIndexOfTemperatureUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "temp_unit");
      final int _cursorIndexOfLastNotificationsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "last_time_notifications_sync_up");
      final List<User> _result = new ArrayList<User>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final User _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpUsername;
        if (_cursor.isNull(_cursorIndexOfUsername)) {
          _tmpUsername = null;
        } else {
          _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
        }
        final String _tmpPushId;
        if (_cursor.isNull(_cursorIndexOfPushId)) {
          _tmpPushId = null;
        } else {
          _tmpPushId = _cursor.getString(_cursorIndexOfPushId);
        }
        final String _tmpPushName;
        if (_cursor.isNull(_cursorIndexOfPushName)) {
          _tmpPushName = null;
        } else {
          _tmpPushName = _cursor.getString(_cursorIndexOfPushName);
        }
        final String _tmpFirstName;
        if (_cursor.isNull(_cursorIndexOfFirstName)) {
          _tmpFirstName = null;
        } else {
          _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
        }
        final String _tmpLastName;
        if (_cursor.isNull(_cursorIndexOfLastName)) {
          _tmpLastName = null;
        } else {
          _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
        }
        final String _tmpEmail;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmpEmail = null;
        } else {
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        }
        final Locale _tmpLocale;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfLocale)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfLocale);
        }
        _tmpLocale = __localeConverter.toLocale(_tmp);
        final TemperatureUnit _tmpTemperatureUnit;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfTemperatureUnit)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfTemperatureUnit);
        }
        _tmpTemperatureUnit = __temperatureUnitConverter.toTemperatureUnit(_tmp_1);
        final String _tmpLastNotificationsSync;
        if (_cursor.isNull(_cursorIndexOfLastNotificationsSync)) {
          _tmpLastNotificationsSync = null;
        } else {
          _tmpLastNotificationsSync = _cursor.getString(_cursorIndexOfLastNotificationsSync);
        }
        _item = new User(_tmpId,_tmpUsername,_tmpPushId,_tmpPushName,_tmpFirstName,_tmpLastName,_tmpEmail,_tmpLocale,_tmpTemperatureUnit,_tmpLastNotificationsSync);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The query runs only once here, so the statement goes back to the pool together with the
      // cursor.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list, so nothing has to be supplied from outside; both converters are created
  // in this DAO's own fields.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
