/*
 * Room data-access code for the ActivityTimelineDataItem table, where each row pairs an orderDate
 * with a timeline object stored as text and a syncDate. Every update and delete finds its row by
 * orderDate alone. The suspend writes (upsert, update and deleteAll) go through write, which runs
 * the body in a transaction on Room's write path; deleteActivityTimelineDataItem instead opens its
 * own transaction on the caller's thread. Reads bind the given date into a LIKE test and rebuild
 * entities through the same converter instance that bindRow uses to store them.
 */
package com.garlafen.dtdc.riderapp.db_helpers.dbEntities;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garlafen.dtdc.riderapp.db_helpers.ActivityTimelineResponseConverter;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/** Room's implementation of ActivityTimelineDao over the ActivityTimelineDataItem table (one row a day). */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ActivityTimelineDao_Impl implements ActivityTimelineDao {
  // Database that every adapter and shared statement is built against; it also supplies the
  // transactions that each method opens.
  private final RoomDatabase __db;

  // Deletes by orderDate only; the timeline and syncDate of the passed entity play no part in
  // which row is removed.
  private final EntityDeletionOrUpdateAdapter<ActivityTimelineDataItem> __deletionAdapterOfActivityTimelineDataItem;

  // Updates the row whose orderDate equals the entity's; a missing row changes nothing and raises
  // no error, while a constraint failure aborts the statement and throws.
  private final EntityDeletionOrUpdateAdapter<ActivityTimelineDataItem> __updateAdapterOfActivityTimelineDataItem;

  // Each upsert tries the INSERT first and, when that fails on a uniqueness conflict, runs the
  // UPDATE for the same entity instead.
  private final EntityUpsertionAdapter<ActivityTimelineDataItem> __upsertionAdapterOfActivityTimelineDataItem;

  // Compiled once and lent out per call through acquire and release, so every use must hand it
  // back.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // One converter is shared by bindRow and the read path, so stored and loaded text use the same
  // format.
  private final ActivityTimelineResponseConverter __activityTimelineResponseConverter = new ActivityTimelineResponseConverter();

  public ActivityTimelineDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__deletionAdapterOfActivityTimelineDataItem = new EntityDeletionOrUpdateAdapter<ActivityTimelineDataItem>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `ActivityTimelineDataItem` WHERE `orderDate` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final ActivityTimelineDataItem entity) {
        statement.bindString(1, entity.getOrderDate());
      }
    };
    this.__updateAdapterOfActivityTimelineDataItem = new EntityDeletionOrUpdateAdapter<ActivityTimelineDataItem>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // orderDate appears in both SET and WHERE with the same bound value, so this update
        // rewrites the other two columns and never moves a row to a new key.
        return "UPDATE OR ABORT `ActivityTimelineDataItem` SET `orderDate` = ?,`activityTimelineData` = ?,`syncDate` = ? WHERE `orderDate` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final ActivityTimelineDataItem entity) {
        bindRow(statement, entity);
        // Position 4 is the WHERE key; bindRow has already filled positions 1 to 3 in column
        // order.
        statement.bindString(4, entity.getOrderDate());
      }
    };
    // The insert half binds only the three column values; the update half below adds the key as a
    // fourth value.
    this.__upsertionAdapterOfActivityTimelineDataItem = new EntityUpsertionAdapter<ActivityTimelineDataItem>(new EntityInsertionAdapter<ActivityTimelineDataItem>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT INTO `ActivityTimelineDataItem` (`orderDate`,`activityTimelineData`,`syncDate`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final ActivityTimelineDataItem entity) {
        bindRow(statement, entity);
      }
    }, new EntityDeletionOrUpdateAdapter<ActivityTimelineDataItem>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Plain UPDATE, run by the upsert only when the insert above hits an existing orderDate.
        return "UPDATE `ActivityTimelineDataItem` SET `orderDate` = ?,`activityTimelineData` = ?,`syncDate` = ? WHERE `orderDate` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final ActivityTimelineDataItem entity) {
        bindRow(statement, entity);
        statement.bindString(4, entity.getOrderDate());
      }
    });
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // No WHERE clause, so every row in the table is removed.
        return "delete from ActivityTimelineDataItem";
      }
    };
  }

  // Fills positions 1 to 3 in the column order shared by the INSERT and both UPDATE statements,
  // binding the timeline object as the converter's string form.
  private void bindRow(final SupportSQLiteStatement statement, final ActivityTimelineDataItem entity) {
    statement.bindString(1, entity.getOrderDate());
    statement.bindString(2, __activityTimelineResponseConverter.fromActivityTimelineResponseToString(entity.getActivityTimelineData()));
    statement.bindString(3, entity.getSyncDate());
  }

  // Runs body inside a transaction on Room's write path and suspends until it finishes. If body
  // throws, setTransactionSuccessful is skipped and endTransaction rolls the work back.
  private Object write(final Runnable body, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          body.run();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object upsertActivityTimelineDataItem(final ActivityTimelineDataItem activityTimelineDataItem,
      final Continuation<? super Unit> $completion) {
    return write(() -> __upsertionAdapterOfActivityTimelineDataItem.upsert(activityTimelineDataItem), $completion);
  }

  @Override
  public Object updateActivityTimelineDataItem(final ActivityTimelineDataItem activityTimelineDataItem,
      final Continuation<? super Unit> $completion) {
    return write(() -> __updateAdapterOfActivityTimelineDataItem.handle(activityTimelineDataItem), $completion);
  }

  @Override
  public void deleteActivityTimelineDataItem(final ActivityTimelineDataItem activityTimelineDataItem) {
    // Throws when called from inside a suspending Room transaction, since this method does its
    // work directly on the caller's thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfActivityTimelineDataItem.handle(activityTimelineDataItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return write(() -> {
      // The shared statement is released in finally, so it is handed back for reuse even when the
      // delete throws.
      final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
      try {
        _stmt.executeUpdateDelete();
      } finally {
        __preparedStmtOfDeleteAll.release(_stmt);
      }
    }, $completion);
  }

  @Override
  public Object getActivityTimelineForGivenDate(final String givenDate,
      final Continuation<? super ActivityTimelineDataItem> $completion) {
    // LIKE with no wildcards in the SQL still ignores ASCII letter case and treats % and _ in
    // givenDate as wildcards, so a value ending in % matches every orderDate with that prefix.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM ActivityTimelineDataItem WHERE orderDate LIKE ?", 1);
    // A null date binds NULL, and LIKE NULL is never true, so the query finds no row and the
    // result is null.
    if (givenDate == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, givenDate);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ActivityTimelineDataItem>() {
      @Override
      public ActivityTimelineDataItem call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          if (!_cursor.moveToFirst()) {
            return null;
          }
          // With several LIKE matches only the first row is used; the query has no ORDER BY, so
          // the SQL does not fix which row that is.
          return new ActivityTimelineDataItem(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "orderDate")),
              __activityTimelineResponseConverter.fromStringToActivityTimelineResponse(
                  _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "activityTimelineData"))),
              _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "syncDate")));
        } finally {
          // The cursor is closed and the query released in finally, on success, on an empty result
          // and on errors alike.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object doesRowExist(final String givenDate, final Continuation<? super Boolean> $completion) {
    // EXISTS always yields one row holding 0 or 1; a null date gives 0, so the call returns false.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT EXISTS(SELECT 1 FROM ActivityTimelineDataItem WHERE orderDate LIKE ?)", 1);
    if (givenDate == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, givenDate);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Boolean>() {
      @Override
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return _cursor.moveToFirst() && _cursor.getInt(0) != 0;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // The converters are created here as fields; none is provided through the database builder
    // (a listed class would have to be added with addTypeConverter, or Room refuses to open).
    return Collections.emptyList();
  }
}
