/*
 * Room data-access code for the PartialOrderDetailItem table. Its rows are identified by
 * orderReferenceNumber and hold a converted pieces list, two optional amounts and a converted
 * delivery reason. Writes (upsert, update and three delete statements) run as suspend calls in
 * their own transactions through CoroutinesRoom.execute. Reads look rows up by reference number
 * with LIKE. Each nullable column is bound as NULL when the entity value or the converter output
 * is null and is read back behind an isNull check, so a missing value comes back as null after a
 * save and load.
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

import com.garlafen.dtdc.riderapp.db_helpers.PieceDetailListConverter;
import com.garlafen.dtdc.riderapp.db_helpers.ReasonConverter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/** Room's implementation of PartialOrderDetailDao over the PartialOrderDetailItem table. */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PartialOrderDetailDao_Impl implements PartialOrderDetailDao {
  // Database whose transactions every method opens and against which all statements are compiled.
  private final RoomDatabase __db;

  // Matches on orderReferenceNumber only; when no row matches, nothing changes and no error is
  // raised.
  private final EntityDeletionOrUpdateAdapter<PartialOrderDetailItem> __updateAdapterOfPartialOrderDetailItem;

  // Tries the INSERT and, on a uniqueness conflict, runs the UPDATE with the same entity.
  private final EntityUpsertionAdapter<PartialOrderDetailItem> __upsertionAdapterOfPartialOrderDetailItem;

  // Its SQL differs from the removePartialOrder statement only by a missing space before the
  // placeholder, so both delete the same rows for the same argument.
  private final SharedSQLiteStatement __preparedStmtOfDeletePartialOrderDetailItemByRefNo;

  private final SharedSQLiteStatement __preparedStmtOfRemovePartialOrder;

  // Reused across calls, and each use pairs acquire with release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Called with the entity's pieces when binding and with the stored text when reading, so both
  // directions go through this one instance.
  private final PieceDetailListConverter __pieceDetailListConverter = new PieceDetailListConverter();

  // getReason turns the entity's reason into column text and setReason turns it back, both through
  // this one instance.
  private final ReasonConverter __reasonConverter = new ReasonConverter();

  public PartialOrderDetailDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__updateAdapterOfPartialOrderDetailItem = new EntityDeletionOrUpdateAdapter<PartialOrderDetailItem>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // orderReferenceNumber is both set and matched with the same value, so an update never
        // moves the row to another reference.
        return "UPDATE OR ABORT `PartialOrderDetailItem` SET `orderReferenceNumber` = ?,`piecesDetail` = ?,`codAmount` = ?,`finalAmount` = ?,`partialDeliveryReason` = ? WHERE `orderReferenceNumber` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final PartialOrderDetailItem entity) {
        statement.bindString(1, entity.getOrderReferenceNumber());
        // A null result from the converter is stored as SQL NULL rather than as text.
        final String _tmp = __pieceDetailListConverter.setPieceDetails(entity.getPiecesDetail());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp);
        }
        // Amounts are boxed Doubles: null binds NULL, and any other value is unboxed and stored as
        // a REAL, so a missing amount stays distinct from 0.0.
        if (entity.getCodAmount() == null) {
          statement.bindNull(3);
        } else {
          statement.bindDouble(3, entity.getCodAmount());
        }
        if (entity.getFinalAmount() == null) {
          statement.bindNull(4);
        } else {
          statement.bindDouble(4, entity.getFinalAmount());
        }
        final String _tmp_1 = __reasonConverter.getReason(entity.getPartialDeliveryReason());
        if (_tmp_1 == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp_1);
        }
        // Position 6 is the WHERE key, repeating position 1.
        statement.bindString(6, entity.getOrderReferenceNumber());
      }
    };
    this.__upsertionAdapterOfPartialOrderDetailItem = new EntityUpsertionAdapter<PartialOrderDetailItem>(new EntityInsertionAdapter<PartialOrderDetailItem>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT INTO `PartialOrderDetailItem` (`orderReferenceNumber`,`piecesDetail`,`codAmount`,`finalAmount`,`partialDeliveryReason`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final PartialOrderDetailItem entity) {
        // Only the reference number is bound without a null check; the other four columns accept
        // NULL.
        statement.bindString(1, entity.getOrderReferenceNumber());
        final String _tmp = __pieceDetailListConverter.setPieceDetails(entity.getPiecesDetail());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp);
        }
        if (entity.getCodAmount() == null) {
          statement.bindNull(3);
        } else {
          statement.bindDouble(3, entity.getCodAmount());
        }
        if (entity.getFinalAmount() == null) {
          statement.bindNull(4);
        } else {
          statement.bindDouble(4, entity.getFinalAmount());
        }
        final String _tmp_1 = __reasonConverter.getReason(entity.getPartialDeliveryReason());
        if (_tmp_1 == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp_1);
        }
      }
    }, new EntityDeletionOrUpdateAdapter<PartialOrderDetailItem>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Fallback UPDATE, run when the INSERT hits an existing reference number.
        return "UPDATE `PartialOrderDetailItem` SET `orderReferenceNumber` = ?,`piecesDetail` = ?,`codAmount` = ?,`finalAmount` = ?,`partialDeliveryReason` = ? WHERE `orderReferenceNumber` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final PartialOrderDetailItem entity) {
        statement.bindString(1, entity.getOrderReferenceNumber());
        final String _tmp = __pieceDetailListConverter.setPieceDetails(entity.getPiecesDetail());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp);
        }
        if (entity.getCodAmount() == null) {
          statement.bindNull(3);
        } else {
          statement.bindDouble(3, entity.getCodAmount());
        }
        if (entity.getFinalAmount() == null) {
          statement.bindNull(4);
        } else {
          statement.bindDouble(4, entity.getFinalAmount());
        }
        final String _tmp_1 = __reasonConverter.getReason(entity.getPartialDeliveryReason());
        if (_tmp_1 == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp_1);
        }
        statement.bindString(6, entity.getOrderReferenceNumber());
      }
    });
    this.__preparedStmtOfDeletePartialOrderDetailItemByRefNo = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM PartialOrderDetailItem WHERE orderReferenceNumber LIKE?";
      }
    };
    this.__preparedStmtOfRemovePartialOrder = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM PartialOrderDetailItem WHERE orderReferenceNumber LIKE ?";
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // No WHERE clause, so every row is removed.
        return "delete from PartialOrderDetailItem";
      }
    };
  }

  @Override
  public Object upsertPartialOrderDetail(final PartialOrderDetailItem partialOrder,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The insert and any fallback update commit together.
          __upsertionAdapterOfPartialOrderDetailItem.upsert(partialOrder);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updatePartialDetails(final PartialOrderDetailItem partialOrder,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The changed-row count from handle is discarded, so a call that matched no row
          // completes silently.
          __updateAdapterOfPartialOrderDetailItem.handle(partialOrder);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deletePartialOrderDetailItemByRefNo(final String refNo,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePartialOrderDetailItemByRefNo.acquire();
        // A null refNo binds NULL, and LIKE NULL is never true, so nothing is deleted.
        if (refNo == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, refNo);
        }
        // The outer finally releases the statement after the transaction ends, whether it
        // committed or rolled back.
        try {
          __db.beginTransaction();
          try {
            // LIKE treats % and _ in refNo as wildcards, so one call can delete several rows; a
            // value ending in % removes every reference with that prefix.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeletePartialOrderDetailItemByRefNo.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object removePartialOrder(final String referenceNumber,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Same SQL effect as deletePartialOrderDetailItemByRefNo, but run through its own shared
        // statement.
        final SupportSQLiteStatement _stmt = __preparedStmtOfRemovePartialOrder.acquire();
        if (referenceNumber == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, referenceNumber);
        }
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
          __preparedStmtOfRemovePartialOrder.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Acquired before the transaction and released after it, so the statement is returned even
        // if the delete or the commit throws.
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
  public Object getPartialOrderDetail(final String referenceNumber,
      final Continuation<? super PartialOrderDetailItem> $completion) {
    // LIKE lookup that ignores ASCII case; wildcards in referenceNumber may match several rows,
    // and only the first of them is returned.
    final String _sql = "SELECT * FROM PartialOrderDetailItem WHERE orderReferenceNumber LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (referenceNumber == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, referenceNumber);
    }
    // Cancels the running query when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<PartialOrderDetailItem>() {
      @Override
      public PartialOrderDetailItem call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // All five indexes are resolved before the cursor moves, and a missing column throws.
          final int _cursorIndexOfOrderReferenceNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "orderReferenceNumber");
          final int _cursorIndexOfPiecesDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "piecesDetail");
          final int _cursorIndexOfCodAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "codAmount");
          final int _cursorIndexOfFinalAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "finalAmount");
          final int _cursorIndexOfPartialDeliveryReason = CursorUtil.getColumnIndexOrThrow(_cursor, "partialDeliveryReason");
          // No matching row gives null.
          if (!_cursor.moveToFirst()) {
            return null;
          }
          // Each nullable column is checked with isNull first, so a NULL amount comes back as null
          // rather than a number and the converters receive null for NULL text.
          return new PartialOrderDetailItem(_cursor.getString(_cursorIndexOfOrderReferenceNumber),
              __pieceDetailListConverter.setPieceDetails(_cursor.isNull(_cursorIndexOfPiecesDetail) ? null : _cursor.getString(_cursorIndexOfPiecesDetail)),
              _cursor.isNull(_cursorIndexOfCodAmount) ? null : _cursor.getDouble(_cursorIndexOfCodAmount),
              _cursor.isNull(_cursorIndexOfFinalAmount) ? null : _cursor.getDouble(_cursorIndexOfFinalAmount),
              __reasonConverter.setReason(_cursor.isNull(_cursorIndexOfPartialDeliveryReason) ? null : _cursor.getString(_cursorIndexOfPartialDeliveryReason)));
        } finally {
          // The cursor is closed and the query released in finally, whatever the outcome.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object doesExist(final String refNo, final Continuation<? super Boolean> $completion) {
    // EXISTS returns a single 0 or 1, so no match or a null refNo gives false.
    final String _sql = "SELECT EXISTS(SELECT 1 FROM PartialOrderDetailItem WHERE orderReferenceNumber LIKE ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (refNo == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, refNo);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Boolean>() {
      @Override
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // moveToFirst guards the read of that single value.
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
