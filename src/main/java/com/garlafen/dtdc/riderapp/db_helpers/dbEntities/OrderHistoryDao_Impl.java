/*
 * Room data-access code for the OrderHistoryDataItem table, where a row is identified by the pair
 * referenceNo and orderDate and carries a consignment stored as text plus a syncDate. The suspend
 * writes (single and list upsert, update and deleteAll) each run in their own transaction through
 * CoroutinesRoom.execute, while deleteOrderHistoryDataItem blocks on the caller's thread. Reads
 * select by orderDate, using LIKE for the list and existence queries and IN for getLastRow. They
 * rebuild consignments through the same converter field that the binds use.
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

import com.garlafen.dtdc.riderapp.db_helpers.OrderHistoryConsignmentConverter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/** Room's implementation of OrderHistoryDao over the OrderHistoryDataItem table. */
@SuppressWarnings({"unchecked", "deprecation"})
public final class OrderHistoryDao_Impl implements OrderHistoryDao {
  // Database that all adapters and statements are built against and whose transactions every
  // method opens.
  private final RoomDatabase __db;

  // Deletes only the row matching both referenceNo and orderDate; the same reference on another
  // date stays.
  private final EntityDeletionOrUpdateAdapter<OrderHistoryDataItem> __deletionAdapterOfOrderHistoryDataItem;

  // Matches on both key columns; a row that is not present changes nothing and raises no error,
  // while a constraint failure aborts and throws.
  private final EntityDeletionOrUpdateAdapter<OrderHistoryDataItem> __updateAdapterOfOrderHistoryDataItem;

  // Each upsert tries the INSERT and, on a uniqueness conflict, runs the UPDATE with the same
  // entity.
  private final EntityUpsertionAdapter<OrderHistoryDataItem> __upsertionAdapterOfOrderHistoryDataItem;

  // Compiled once and lent out per call through acquire and release, which must always pair.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // One converter writes and reads the consignment text, so both sides use the same format.
  private final OrderHistoryConsignmentConverter __orderHistoryConsignmentConverter = new OrderHistoryConsignmentConverter();

  public OrderHistoryDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__deletionAdapterOfOrderHistoryDataItem = new EntityDeletionOrUpdateAdapter<OrderHistoryDataItem>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `OrderHistoryDataItem` WHERE `referenceNo` = ? AND `orderDate` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final OrderHistoryDataItem entity) {
        statement.bindString(1, entity.getReferenceNo());
        statement.bindString(2, entity.getOrderDate());
      }
    };
    this.__updateAdapterOfOrderHistoryDataItem = new EntityDeletionOrUpdateAdapter<OrderHistoryDataItem>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The key columns are set and matched with the same entity values, so an update rewrites
        // consignment and syncDate but never moves a row to another key.
        return "UPDATE OR ABORT `OrderHistoryDataItem` SET `referenceNo` = ?,`orderDate` = ?,`consignment` = ?,`syncDate` = ? WHERE `referenceNo` = ? AND `orderDate` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final OrderHistoryDataItem entity) {
        statement.bindString(1, entity.getReferenceNo());
        statement.bindString(2, entity.getOrderDate());
        statement.bindString(3, __orderHistoryConsignmentConverter.fromConsignmentTOString(entity.getConsignment()));
        statement.bindString(4, entity.getSyncDate());
        // Positions 5 and 6 are the WHERE key, repeating the values at positions 1 and 2.
        statement.bindString(5, entity.getReferenceNo());
        statement.bindString(6, entity.getOrderDate());
      }
    };
    this.__upsertionAdapterOfOrderHistoryDataItem = new EntityUpsertionAdapter<OrderHistoryDataItem>(new EntityInsertionAdapter<OrderHistoryDataItem>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT INTO `OrderHistoryDataItem` (`referenceNo`,`orderDate`,`consignment`,`syncDate`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final OrderHistoryDataItem entity) {
        // Consignment is bound through the converter's string form; all four positions use
        // bindString with no null branch.
        statement.bindString(1, entity.getReferenceNo());
        statement.bindString(2, entity.getOrderDate());
        statement.bindString(3, __orderHistoryConsignmentConverter.fromConsignmentTOString(entity.getConsignment()));
        statement.bindString(4, entity.getSyncDate());
      }
    }, new EntityDeletionOrUpdateAdapter<OrderHistoryDataItem>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Plain UPDATE, used as the fallback when the insert finds an existing key pair.
        return "UPDATE `OrderHistoryDataItem` SET `referenceNo` = ?,`orderDate` = ?,`consignment` = ?,`syncDate` = ? WHERE `referenceNo` = ? AND `orderDate` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final OrderHistoryDataItem entity) {
        statement.bindString(1, entity.getReferenceNo());
        statement.bindString(2, entity.getOrderDate());
        statement.bindString(3, __orderHistoryConsignmentConverter.fromConsignmentTOString(entity.getConsignment()));
        statement.bindString(4, entity.getSyncDate());
        statement.bindString(5, entity.getReferenceNo());
        statement.bindString(6, entity.getOrderDate());
      }
    });
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // No WHERE clause, so the table is emptied.
        return "delete from OrderHistoryDataItem";
      }
    };
  }

  @Override
  public Object upsertOrderHistoryDataItem(final OrderHistoryDataItem orderHistoryDataItem,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The insert, or its fallback update, commits as one transaction.
          __upsertionAdapterOfOrderHistoryDataItem.upsert(orderHistoryDataItem);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // This overload upserts every list item inside a single transaction. A failure on any item that
  // is not a uniqueness conflict skips setTransactionSuccessful and rolls back the whole list.
  @Override
  public Object upsertOrderHistoryDataItem(final List<OrderHistoryDataItem> orderHistoryDataItem,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __upsertionAdapterOfOrderHistoryDataItem.upsert(orderHistoryDataItem);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateOrderHistoryDataItem(final OrderHistoryDataItem orderHistoryDataItem,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns the changed-row count, which is discarded here, so a call that matched
          // no row completes silently.
          __updateAdapterOfOrderHistoryDataItem.handle(orderHistoryDataItem);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public void deleteOrderHistoryDataItem(final OrderHistoryDataItem orderHistoryDataItem) {
    // This method blocks and throws if called inside a suspending Room transaction; otherwise it
    // does its work on the caller's thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfOrderHistoryDataItem.handle(orderHistoryDataItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The statement is acquired outside the transaction and released in the outer finally, so
        // it is returned even when the delete or the commit throws.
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
    }, $completion);
  }

  @Override
  public Object getOrderHistoryForGivenDate(final String givenDate,
      final Continuation<? super List<OrderHistoryDataItem>> $completion) {
    // LIKE on orderDate ignores ASCII case and treats % or _ in givenDate as wildcards, so a value
    // ending in % returns every row whose orderDate starts with the rest; a null date matches
    // nothing.
    final String _sql = "SELECT * FROM OrderHistoryDataItem WHERE orderDate LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (givenDate == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, givenDate);
    }
    // Cancelling the calling coroutine cancels the running query through this signal.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<OrderHistoryDataItem>>() {
      @Override
      public List<OrderHistoryDataItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up once before the loop, and a missing column throws instead
          // of reading the wrong field.
          final int _cursorIndexOfReferenceNo = CursorUtil.getColumnIndexOrThrow(_cursor, "referenceNo");
          final int _cursorIndexOfOrderDate = CursorUtil.getColumnIndexOrThrow(_cursor, "orderDate");
          final int _cursorIndexOfConsignment = CursorUtil.getColumnIndexOrThrow(_cursor, "consignment");
          final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "syncDate");
          // The list is sized from the row count; no matches give an empty list, never null.
          final List<OrderHistoryDataItem> _result = new ArrayList<OrderHistoryDataItem>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits every row in the order
          // SQLite returns them.
          while (_cursor.moveToNext()) {
            _result.add(new OrderHistoryDataItem(_cursor.getString(_cursorIndexOfReferenceNo),
                _cursor.getString(_cursorIndexOfOrderDate),
                __orderHistoryConsignmentConverter.fromStringToConsignment(_cursor.getString(_cursorIndexOfConsignment)),
                _cursor.getString(_cursorIndexOfSyncDate)));
          }
          return _result;
        } finally {
          // The cursor is closed and the query released in finally, on success and on failure
          // alike.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object doesRowExist(final String givenDate, final Continuation<? super Boolean> $completion) {
    // EXISTS yields exactly one row holding 0 or 1, so the result is false both for no match and
    // for a null date.
    final String _sql = "SELECT EXISTS(SELECT 1 FROM OrderHistoryDataItem WHERE orderDate LIKE ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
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
          // The moveToFirst check keeps the read off an empty cursor.
          return _cursor.moveToFirst() && _cursor.getInt(0) != 0;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getLastRow(final String givenDate,
      final Continuation<? super OrderHistoryDataItem> $completion) {
    // IN with one bound value compares by equality, so % and _ in givenDate are plain characters
    // here, unlike in the LIKE queries. Every matched row shares that one orderDate, so the DESC
    // sort does not decide which of them comes first.
    final String _sql = "SELECT * FROM OrderHistoryDataItem WHERE orderDate  iN (?) order by orderDate DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (givenDate == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, givenDate);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<OrderHistoryDataItem>() {
      @Override
      public OrderHistoryDataItem call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfReferenceNo = CursorUtil.getColumnIndexOrThrow(_cursor, "referenceNo");
          final int _cursorIndexOfOrderDate = CursorUtil.getColumnIndexOrThrow(_cursor, "orderDate");
          final int _cursorIndexOfConsignment = CursorUtil.getColumnIndexOrThrow(_cursor, "consignment");
          final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "syncDate");
          // Every matching row is built, even though at most one is returned.
          final List<OrderHistoryDataItem> _result = new ArrayList<OrderHistoryDataItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(new OrderHistoryDataItem(_cursor.getString(_cursorIndexOfReferenceNo),
                _cursor.getString(_cursorIndexOfOrderDate),
                __orderHistoryConsignmentConverter.fromStringToConsignment(_cursor.getString(_cursorIndexOfConsignment)),
                _cursor.getString(_cursorIndexOfSyncDate)));
          }
          // No match gives null; otherwise the first row in cursor order is returned.
          return _result.isEmpty() ? null : _result.get(0);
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
