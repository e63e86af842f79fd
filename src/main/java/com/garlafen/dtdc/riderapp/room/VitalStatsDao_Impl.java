/*
 * Stores and reads VitalStatsModal rows in the person table through Room. Three statement
 * adapters, built once in the constructor, hold the insert, delete and update SQL and bind a
 * model's fields into it. The public write methods each run one adapter inside its own
 * transaction. loadAllPersons maps cursor rows back into models using the same column-to-field
 * rules, and deleteAll builds an IN list with one placeholder per id. Nullable fields travel as
 * SQL NULL in both directions, and the Boolean GPS flag is stored as 0 or 1.
 */
package com.garlafen.dtdc.riderapp.room;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class VitalStatsDao_Impl implements VitalStatsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<VitalStatsModal> __insertionAdapterOfVitalStatsModal;

  private final EntityDeletionOrUpdateAdapter<VitalStatsModal> __deletionAdapterOfVitalStatsModal;

  private final EntityDeletionOrUpdateAdapter<VitalStatsModal> __updateAdapterOfVitalStatsModal;

  public VitalStatsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVitalStatsModal = new EntityInsertionAdapter<VitalStatsModal>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR ABORT throws on a constraint conflict, such as a repeated id, instead of
        // replacing the row. nullif turns an id of 0 into NULL, so when id is an integer primary
        // key, a model with id 0 has its key assigned by the database.
        return "INSERT OR ABORT INTO `person` (`id`,`worker_id`,`battery`,`location_lat`,`location_lng`,`location_accuracy`,`isGpsEnabled`,`lastLocationCapturedAt`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VitalStatsModal value) {
        // Parameter indexes are 1-based and follow the column list: id is 1 and
        // lastLocationCapturedAt is 8. id is bound with no null check, while every other field
        // binds NULL when it is null.
        stmt.bindLong(1, value.getId());
        if (value.getWorker_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getWorker_id());
        }
        if (value.getBattery() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getBattery());
        }
        if (value.getLocation_lat() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindDouble(4, value.getLocation_lat());
        }
        if (value.getLocation_lng() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, value.getLocation_lng());
        }
        if (value.getLocation_accuracy() == null) {
          stmt.bindNull(6);
        } else {
          // location_accuracy is widened to double here and read back with getFloat in
          // loadAllPersons.
          stmt.bindDouble(6, value.getLocation_accuracy());
        }
        // The Boolean is mapped by hand: true becomes 1, false becomes 0 and null becomes NULL.
        final Integer _tmp;
        if (value.isGpsEnabled() == null) {
          _tmp = null;
        } else {
          _tmp = value.isGpsEnabled() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp);
        }
        if (value.getLastLocationCapturedAt() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getLastLocationCapturedAt());
        }
      }
    };
    this.__deletionAdapterOfVitalStatsModal = new EntityDeletionOrUpdateAdapter<VitalStatsModal>(__db) {
      @Override
      public String createQuery() {
        // Only the id is matched; the other fields of the passed model play no part.
        return "DELETE FROM `person` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VitalStatsModal value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfVitalStatsModal = new EntityDeletionOrUpdateAdapter<VitalStatsModal>(__db) {
      @Override
      public String createQuery() {
        // id appears in both SET and WHERE with the same value, so a row's key never changes. A
        // model whose id matches no row updates nothing.
        return "UPDATE OR ABORT `person` SET `id` = ?,`worker_id` = ?,`battery` = ?,`location_lat` = ?,`location_lng` = ?,`location_accuracy` = ?,`isGpsEnabled` = ?,`lastLocationCapturedAt` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VitalStatsModal value) {
        stmt.bindLong(1, value.getId());
        if (value.getWorker_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getWorker_id());
        }
        if (value.getBattery() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getBattery());
        }
        if (value.getLocation_lat() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindDouble(4, value.getLocation_lat());
        }
        if (value.getLocation_lng() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, value.getLocation_lng());
        }
        if (value.getLocation_accuracy() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindDouble(6, value.getLocation_accuracy());
        }
        final Integer _tmp;
        if (value.isGpsEnabled() == null) {
          _tmp = null;
        } else {
          _tmp = value.isGpsEnabled() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp);
        }
        if (value.getLastLocationCapturedAt() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getLastLocationCapturedAt());
        }
        // Parameter 9 is the WHERE key, bound to the same id as parameter 1.
        stmt.bindLong(9, value.getId());
      }
    };
  }

  @Override
  public void insertPerson(final VitalStatsModal vitalStatsModal) {
    // Room checks that this blocking call is not made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the write
    // back; the exception still reaches the caller.
    __db.beginTransaction();
    try {
      __insertionAdapterOfVitalStatsModal.insert(vitalStatsModal);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final VitalStatsModal vitalStatsModal) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the bound DELETE; an id with no matching row deletes nothing and raises no
      // error.
      __deletionAdapterOfVitalStatsModal.handle(vitalStatsModal);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updatePerson(final VitalStatsModal vitalStatsModal) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Uses the same transaction pattern as insertPerson, so a failed update leaves the table
      // unchanged.
      __updateAdapterOfVitalStatsModal.handle(vitalStatsModal);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<VitalStatsModal> loadAllPersons(final int limit) {
    // SQLite table names are case-insensitive, so PERSON reads the same table as `person`. With no
    // ORDER BY, the database decides which rows the limit keeps. A limit of 0 returns an empty
    // list, and a negative limit returns all rows.
    final String _sql = "SELECT * FROM PERSON limit ?";
    // The query object comes from a shared pool with room for one argument, and release() in the
    // finally block hands it back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, limit);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once before the loop; a missing column throws here, before
      // any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfWorkerId = CursorUtil.getColumnIndexOrThrow(_cursor, "worker_id");
      final int _cursorIndexOfBattery = CursorUtil.getColumnIndexOrThrow(_cursor, "battery");
      final int _cursorIndexOfLocationLat = CursorUtil.getColumnIndexOrThrow(_cursor, "location_lat");
      final int _cursorIndexOfLocationLng = CursorUtil.getColumnIndexOrThrow(_cursor, "location_lng");
      final int _cursorIndexOfLocationAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "location_accuracy");
      final int _cursorIndexOfIsGpsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isGpsEnabled");
      final int _cursorIndexOfLastLocationCapturedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "lastLocationCapturedAt");
      // The list is pre-sized from the cursor's row count.
      final List<VitalStatsModal> _result = new ArrayList<VitalStatsModal>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final VitalStatsModal _item;
        final int _tmpId;
        // id is read without a NULL check, unlike every other column.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpWorker_id;
        if (_cursor.isNull(_cursorIndexOfWorkerId)) {
          _tmpWorker_id = null;
        } else {
          _tmpWorker_id = _cursor.getString(_cursorIndexOfWorkerId);
        }
        final Integer _tmpBattery;
        if (_cursor.isNull(_cursorIndexOfBattery)) {
          _tmpBattery = null;
        } else {
          _tmpBattery = _cursor.getInt(_cursorIndexOfBattery);
        }
        final Double _tmpLocation_lat;
        if (_cursor.isNull(_cursorIndexOfLocationLat)) {
          _tmpLocation_lat = null;
        } else {
          _tmpLocation_lat = _cursor.getDouble(_cursorIndexOfLocationLat);
        }
        final Double _tmpLocation_lng;
        if (_cursor.isNull(_cursorIndexOfLocationLng)) {
          _tmpLocation_lng = null;
        } else {
          _tmpLocation_lng = _cursor.getDouble(_cursorIndexOfLocationLng);
        }
        final Float _tmpLocation_accuracy;
        if (_cursor.isNull(_cursorIndexOfLocationAccuracy)) {
          _tmpLocation_accuracy = null;
        } else {
          _tmpLocation_accuracy = _cursor.getFloat(_cursorIndexOfLocationAccuracy);
        }
        final Boolean _tmpIsGpsEnabled;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsGpsEnabled)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsGpsEnabled);
        }
        // Any nonzero integer maps to true, 0 to false and NULL to null; a stored 2 would come
        // back as true.
        _tmpIsGpsEnabled = _tmp == null ? null : _tmp != 0;
        final Long _tmpLastLocationCapturedAt;
        if (_cursor.isNull(_cursorIndexOfLastLocationCapturedAt)) {
          _tmpLastLocationCapturedAt = null;
        } else {
          _tmpLastLocationCapturedAt = _cursor.getLong(_cursorIndexOfLastLocationCapturedAt);
        }
        _item = new VitalStatsModal(_tmpId,_tmpWorker_id,_tmpBattery,_tmpLocation_lat,_tmpLocation_lng,_tmpLocation_accuracy,_tmpIsGpsEnabled,_tmpLastLocationCapturedAt);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even if mapping throws, so the cursor is always closed and the pooled query returned.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteAll(final List<Integer> ids) {
    __db.assertNotSuspendingTransaction();
    // For ids [4, 7, 9] the SQL becomes DELETE FROM PERSON WHERE id in (?,?,?), with 4, 7 and 9
    // bound at indexes 1 to 3.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM PERSON WHERE id in (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (Integer _item : ids) {
      // A null entry is bound as NULL, which matches no row, since NULL never equals an id.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The statement is compiled and bound outside the transaction; only the delete itself runs
    // inside it.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is closed after the transaction ends, whether or not the delete succeeded;
      // an IOException from close is dropped.
      try {
        _stmt.close();
      } catch (IOException ignored) {
      }
    }
  }

  // Returns an empty list because every column here maps to a plain SQLite type, with the Boolean
  // converted by hand to 0 or 1.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
