/*
 * Implements BatteryIntervalDao over a Room database for the battery_interval table, with three
 * operations: insert a list, delete every row, and read every row. The constructor prepares two
 * statements that later calls reuse: an insertion adapter that binds the eleven columns in order,
 * and a shared delete statement. Insert and read are suspend calls run through
 * CoroutinesRoom.execute. Delete blocks the calling thread. Reads map each row by column name and
 * keep SQL NULL as a null boxed value.
 */
package com.garlafen.dtdc.riderapp.db_helpers.dbEntities;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BatteryIntervalDao_Impl implements BatteryIntervalDao {
  // The database every operation runs against and the owner of both prepared statements below.
  private final RoomDatabase __db;

  // Turns each BatteryInterval into one execution of the INSERT below, binding its eleven getters.
  private final EntityInsertionAdapter<BatteryInterval> __insertionAdapterOfBatteryInterval;

  // Compiled once and shared. Each acquire in deleteAll must be paired with a release, or the
  // statement cannot be handed out again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public BatteryIntervalDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBatteryInterval = new EntityInsertionAdapter<BatteryInterval>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR ABORT makes a row that breaks a constraint, such as a repeated id, fail the
        // statement. Because the insert runs inside a transaction, the whole list is then rolled
        // back.
        return "INSERT OR ABORT INTO `battery_interval` (`id`,`battery_threshold`,`status_send_interval_min`,`status_send_interval_max`,`gps_sampling_interval`,`event_file_interval`,`get_settings_interval`,`status_send_distance`,`vitalstats_interval`,`vitalstats_sampling_interval`,`vitalstats_pagination_limit`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final BatteryInterval value) {
        // Positions are 1-based and follow the column order of createQuery. Each null getter is
        // bound as NULL, because unboxing it for bindLong would throw NullPointerException.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getBattery_threshold() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getBattery_threshold());
        }
        if (value.getStatus_send_interval_min() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getStatus_send_interval_min());
        }
        if (value.getStatus_send_interval_max() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getStatus_send_interval_max());
        }
        if (value.getGps_sampling_interval() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getGps_sampling_interval());
        }
        if (value.getEvent_file_interval() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getEvent_file_interval());
        }
        if (value.getGet_settings_interval() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getGet_settings_interval());
        }
        if (value.getStatus_send_distance() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getStatus_send_distance());
        }
        if (value.getVitalstats_interval() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getVitalstats_interval());
        }
        if (value.getVitalstats_sampling_interval() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getVitalstats_sampling_interval());
        }
        if (value.getVitalstats_pagination_limit() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getVitalstats_pagination_limit());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Has no WHERE clause, so every row of battery_interval is removed.
        final String _query = "DELETE FROM battery_interval";
        return _query;
      }
    };
  }

  @Override
  public Object insertBatteryIntervals(final List<BatteryInterval> batteryInterval,
      final Continuation<? super Unit> continuation) {
    // The true flag tells Room the callable opens a transaction, so it runs on Room's transaction
    // executor and not on the caller's thread.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // One transaction covers the whole list, so either every interval is stored or, if any row
        // fails, none is.
        __db.beginTransaction();
        try {
          __insertionAdapterOfBatteryInterval.insert(batteryInterval);
          // Must come after the insert. Without it, endTransaction rolls every inserted row back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public void deleteAll() {
    // Throws if the current thread is inside a suspending Room transaction, because this method
    // runs blocking work directly.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction in the finally block, so the shared statement goes back for
      // reuse even when the delete throws.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public Object getBatteryIntervals(
      final Continuation<? super List<BatteryInterval>> continuation) {
    final String _sql = "SELECT * FROM battery_interval";
    // Zero bind arguments, since the query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Lets cancelling the calling coroutine cancel the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false marks this as a read that needs no transaction around it.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<BatteryInterval>>() {
      @Override
      @NonNull
      public List<BatteryInterval> call() throws Exception {
        // The trailing arguments ask for no cursor copy and pass no cancellation signal at this
        // level.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name, so the column order of SELECT * does not matter. A missing
          // column throws IllegalArgumentException before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBatteryThreshold = CursorUtil.getColumnIndexOrThrow(_cursor, "battery_threshold");
          final int _cursorIndexOfStatusSendIntervalMin = CursorUtil.getColumnIndexOrThrow(_cursor, "status_send_interval_min");
          final int _cursorIndexOfStatusSendIntervalMax = CursorUtil.getColumnIndexOrThrow(_cursor, "status_send_interval_max");
          final int _cursorIndexOfGpsSamplingInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "gps_sampling_interval");
          final int _cursorIndexOfEventFileInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "event_file_interval");
          final int _cursorIndexOfGetSettingsInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "get_settings_interval");
          final int _cursorIndexOfStatusSendDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "status_send_distance");
          final int _cursorIndexOfVitalstatsInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "vitalstats_interval");
          final int _cursorIndexOfVitalstatsSamplingInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "vitalstats_sampling_interval");
          final int _cursorIndexOfVitalstatsPaginationLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "vitalstats_pagination_limit");
          // Sized to the row count so the list does not grow while filling. An empty table gives
          // an empty list, never null.
          final List<BatteryInterval> _result = new ArrayList<BatteryInterval>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BatteryInterval _item;
            final Integer _tmpId;
            // NULL is checked before reading because the value getInt returns for NULL depends on
            // the cursor implementation. The check keeps a stored NULL as a null Integer.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final Integer _tmpBattery_threshold;
            if (_cursor.isNull(_cursorIndexOfBatteryThreshold)) {
              _tmpBattery_threshold = null;
            } else {
              _tmpBattery_threshold = _cursor.getInt(_cursorIndexOfBatteryThreshold);
            }
            // id, battery_threshold and vitalstats_pagination_limit are read as Integer, and the
            // other eight columns as Long, matching the types of the constructor's parameters.
            final Long _tmpStatus_send_interval_min;
            if (_cursor.isNull(_cursorIndexOfStatusSendIntervalMin)) {
              _tmpStatus_send_interval_min = null;
            } else {
              _tmpStatus_send_interval_min = _cursor.getLong(_cursorIndexOfStatusSendIntervalMin);
            }
            final Long _tmpStatus_send_interval_max;
            if (_cursor.isNull(_cursorIndexOfStatusSendIntervalMax)) {
              _tmpStatus_send_interval_max = null;
            } else {
              _tmpStatus_send_interval_max = _cursor.getLong(_cursorIndexOfStatusSendIntervalMax);
            }
            final Long _tmpGps_sampling_interval;
            if (_cursor.isNull(_cursorIndexOfGpsSamplingInterval)) {
              _tmpGps_sampling_interval = null;
            } else {
              _tmpGps_sampling_interval = _cursor.getLong(_cursorIndexOfGpsSamplingInterval);
            }
            final Long _tmpEvent_file_interval;
            if (_cursor.isNull(_cursorIndexOfEventFileInterval)) {
              _tmpEvent_file_interval = null;
            } else {
              _tmpEvent_file_interval = _cursor.getLong(_cursorIndexOfEventFileInterval);
            }
            final Long _tmpGet_settings_interval;
            if (_cursor.isNull(_cursorIndexOfGetSettingsInterval)) {
              _tmpGet_settings_interval = null;
            } else {
              _tmpGet_settings_interval = _cursor.getLong(_cursorIndexOfGetSettingsInterval);
            }
            final Long _tmpStatus_send_distance;
            if (_cursor.isNull(_cursorIndexOfStatusSendDistance)) {
              _tmpStatus_send_distance = null;
            } else {
              _tmpStatus_send_distance = _cursor.getLong(_cursorIndexOfStatusSendDistance);
            }
            final Long _tmpVitalstats_interval;
            if (_cursor.isNull(_cursorIndexOfVitalstatsInterval)) {
              _tmpVitalstats_interval = null;
            } else {
              _tmpVitalstats_interval = _cursor.getLong(_cursorIndexOfVitalstatsInterval);
            }
            final Long _tmpVitalstats_sampling_interval;
            if (_cursor.isNull(_cursorIndexOfVitalstatsSamplingInterval)) {
              _tmpVitalstats_sampling_interval = null;
            } else {
              _tmpVitalstats_sampling_interval = _cursor.getLong(_cursorIndexOfVitalstatsSamplingInterval);
            }
            final Integer _tmpVitalstats_pagination_limit;
            if (_cursor.isNull(_cursorIndexOfVitalstatsPaginationLimit)) {
              _tmpVitalstats_pagination_limit = null;
            } else {
              _tmpVitalstats_pagination_limit = _cursor.getInt(_cursorIndexOfVitalstatsPaginationLimit);
            }
            // Arguments follow the same column order as the INSERT, so a value written by
            // insertBatteryIntervals comes back in the same field.
            _item = new BatteryInterval(_tmpId,_tmpBattery_threshold,_tmpStatus_send_interval_min,_tmpStatus_send_interval_max,_tmpGps_sampling_interval,_tmpEvent_file_interval,_tmpGet_settings_interval,_tmpStatus_send_distance,_tmpVitalstats_interval,_tmpVitalstats_sampling_interval,_tmpVitalstats_pagination_limit);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the pooled query released whether mapping succeeds or throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, since every column maps to a boxed Integer or Long.
    return Collections.emptyList();
  }
}
