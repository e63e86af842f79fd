/*
 * Implements LocationDao on a Room database for stored location fixes in the LocationDetails
 * table. It inserts one fix, reads the newest fixes up to a limit, and deletes either all rows or
 * chosen rows. Each method is a Kotlin suspend function seen from Java: it takes a Continuation
 * and hands a Callable to CoroutinesRoom.execute, which runs it on a Room executor and resumes the
 * coroutine with the result. Writes run inside explicit transactions that commit only once
 * setTransactionSuccessful is reached, so an exception rolls them back. The insert and delete-all
 * statements are built once in the constructor and reused; the delete-by-id statement is compiled
 * on each call because its placeholder count varies.
 */
package io.garlafen.location.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LocationDao_Impl implements LocationDao {
  // The database that every query and transaction in this class goes through.
  private final RoomDatabase __db;

  // Holds the INSERT OR REPLACE statement and binds a LocationDetail's fields to it.
  private final EntityInsertionAdapter<LocationDetail> __insertionAdapterOfLocationDetail;

  // A compiled DELETE of every row, reused across calls; each use is bracketed by acquire and
  // release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public LocationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLocationDetail = new EntityInsertionAdapter<LocationDetail>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) binds an id of 0 as NULL so SQLite assigns the key. OR REPLACE overwrites
        // the stored row of a duplicate id, as the DAO's REPLACE strategy says.
        return "INSERT OR REPLACE INTO `LocationDetails` (`id`,`lat`,`lng`,`speed`,`accuracy`,`capture_time`,`last_location_captured_at`,`firebase_ping_time`,`battery`,`calculated_speed`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocationDetail value) {
        // Parameter positions 1 to 10 follow the column list in createQuery. The boxed fields
        // (speed, last capture time, ping time, battery, calculated speed) bind SQL NULL when
        // null, while the primitive fields are always bound.
        stmt.bindLong(1, value.getId());
        stmt.bindDouble(2, value.getLat());
        stmt.bindDouble(3, value.getLng());
        if (value.getSpeed() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindDouble(4, value.getSpeed());
        }
        stmt.bindDouble(5, value.getAccuracy());
        stmt.bindLong(6, value.getCaptureTime());
        if (value.getLast_location_captured_at() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getLast_location_captured_at());
        }
        if (value.getFirebase_ping_time() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getFirebase_ping_time());
        }
        if (value.getBattery() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getBattery());
        }
        if (value.getCalculated_speed() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindDouble(10, value.getCalculated_speed());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM LocationDetails";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final LocationDetail location,
      final Continuation<? super Unit> continuation) {
    // true runs the Callable as a transaction. If endTransaction runs without
    // setTransactionSuccessful having been reached, for example because the insert threw, the
    // insert is rolled back.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfLocationDetail.insert(location);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement is released in the outer finally, after the transaction ends, so it
        // is returned even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object getAllLocation(final int limit,
      final Continuation<? super List<? extends LocationDetail>> continuation) {
    // The limit is bound as a parameter; in SQLite a negative LIMIT means no limit. Rows come back
    // newest first by capture_time.
    final String _sql = "SELECT * FROM locationdetails ORDER BY capture_time  DESC LIMIT ?";
    // 1 is the number of bind arguments. The pooled query object is released in the finally below,
    // after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, limit);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<? extends LocationDetail>>() {
      @Override
      public List<? extends LocationDetail> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name, so their position in the result does not matter; a
          // missing column throws IllegalArgumentException.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
          final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
          final int _cursorIndexOfAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "accuracy");
          final int _cursorIndexOfCaptureTime = CursorUtil.getColumnIndexOrThrow(_cursor, "capture_time");
          final int _cursorIndexOfLastLocationCapturedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "last_location_captured_at");
          final int _cursorIndexOfFirebasePingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "firebase_ping_time");
          final int _cursorIndexOfBattery = CursorUtil.getColumnIndexOrThrow(_cursor, "battery");
          final int _cursorIndexOfCalculatedSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "calculated_speed");
          // Sized to the row count, which is at most the limit when the limit is zero or positive.
          final List<LocationDetail> _result = new ArrayList<LocationDetail>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final double _tmpLat;
            _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
            final double _tmpLng;
            _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
            final Float _tmpSpeed;
            // Each nullable column is checked with isNull first, because getFloat, getLong, getInt
            // and getDouble return 0 for NULL and the null would otherwise be lost.
            if (_cursor.isNull(_cursorIndexOfSpeed)) {
              _tmpSpeed = null;
            } else {
              _tmpSpeed = _cursor.getFloat(_cursorIndexOfSpeed);
            }
            final float _tmpAccuracy;
            _tmpAccuracy = _cursor.getFloat(_cursorIndexOfAccuracy);
            final long _tmpCaptureTime;
            _tmpCaptureTime = _cursor.getLong(_cursorIndexOfCaptureTime);
            final Long _tmpLast_location_captured_at;
            if (_cursor.isNull(_cursorIndexOfLastLocationCapturedAt)) {
              _tmpLast_location_captured_at = null;
            } else {
              _tmpLast_location_captured_at = _cursor.getLong(_cursorIndexOfLastLocationCapturedAt);
            }
            final Long _tmpFirebase_ping_time;
            if (_cursor.isNull(_cursorIndexOfFirebasePingTime)) {
              _tmpFirebase_ping_time = null;
            } else {
              _tmpFirebase_ping_time = _cursor.getLong(_cursorIndexOfFirebasePingTime);
            }
            final Integer _tmpBattery;
            if (_cursor.isNull(_cursorIndexOfBattery)) {
              _tmpBattery = null;
            } else {
              _tmpBattery = _cursor.getInt(_cursorIndexOfBattery);
            }
            final Double _tmpCalculated_speed;
            if (_cursor.isNull(_cursorIndexOfCalculatedSpeed)) {
              _tmpCalculated_speed = null;
            } else {
              _tmpCalculated_speed = _cursor.getDouble(_cursorIndexOfCalculatedSpeed);
            }
            // Constructor arguments are passed in the same order as the table's columns.
            _result.add(new LocationDetail(_tmpId,_tmpLat,_tmpLng,_tmpSpeed,_tmpAccuracy,_tmpCaptureTime,_tmpLast_location_captured_at,_tmpFirebase_ping_time,_tmpBattery,_tmpCalculated_speed));
          }
          return _result;
        } finally {
          // The cursor is closed and the query released even when mapping a row throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteLocations(final List<Integer> ids,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Builds one placeholder per id. Example: ids [4, 7, 9] give "DELETE FROM LocationDetails
        // Where id in (?,?,?)", with 4, 7 and 9 bound at positions 1 to 3.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM LocationDetails Where id in (");
        final int _inputSize = ids.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        for (Integer _item : ids) {
          // A null id binds NULL, and in SQL id IN (NULL) matches no row, so a null entry deletes
          // nothing.
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindLong(_argIndex, _item);
          }
          _argIndex ++;
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // The statement compiled for this call is closed after the transaction ends, and an
          // IOException from close is ignored.
          __db.endTransaction();
          try {
            _stmt.close();
          } catch (IOException ignored) {
          }
        }
      }
    }, continuation);
  }

  // Returns an empty list because every column binds as a primitive or boxed number, so no type
  // converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
