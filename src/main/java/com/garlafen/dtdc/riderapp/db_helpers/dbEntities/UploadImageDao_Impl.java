/*
 * Room data access for the UploadImageData table: it inserts, updates and deletes rows, sets one
 * row's retry count, and reads either every row or one row's retry count. The constructor compiles
 * the SQL once into four statement helpers, and each call binds values into them. Every method
 * except deleteUploadedImageData suspends: it passes a Callable to CoroutinesRoom.execute, which
 * runs it off the caller's thread and resumes the continuation with the result.
 * deleteUploadedImageData blocks on the caller's thread instead. Each write runs inside a begin /
 * setTransactionSuccessful / end block on the shared database.
 */
package com.garlafen.dtdc.riderapp.db_helpers.dbEntities;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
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

/** Room's implementation of UploadImageDao over the UploadImageData table. */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UploadImageDao_Impl implements UploadImageDao {
  // All the adapters, prepared statements and queries below run against this database, and every
  // transaction is opened and closed on it.
  private final RoomDatabase __db;

  // With OR ABORT, a constraint conflict such as a duplicate id throws, and the surrounding
  // transaction rolls back.
  private final EntityInsertionAdapter<UploadImageDataItem> __insertionAdapterOfUploadImageDataItem;

  private final EntityDeletionOrUpdateAdapter<UploadImageDataItem> __deletionAdapterOfUploadImageDataItem;

  private final EntityDeletionOrUpdateAdapter<UploadImageDataItem> __updateAdapterOfUploadImageDataItem;

  private final SharedSQLiteStatement __preparedStmtOfSetRetryAttempts;

  public UploadImageDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUploadImageDataItem = new EntityInsertionAdapter<UploadImageDataItem>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR ABORT INTO `UploadImageData` (`id`,`label`,`imgPath`,`imgURL`,`retry_attempts`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final UploadImageDataItem entity) {
        // The id is a nullable Integer, so a null id is bound as SQL NULL instead of failing when
        // it is unboxed.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        // Label, path and URL are bound without a null check, so they must be non-null when the
        // row is written.
        statement.bindString(2, entity.getLabel());
        statement.bindString(3, entity.getImgPath());
        statement.bindString(4, entity.getImgURL());
        statement.bindLong(5, entity.getRetry_attempts());
      }
    };
    // The delete matches on id alone. A null id binds NULL, and `id` = NULL matches no row, so
    // nothing is deleted.
    this.__deletionAdapterOfUploadImageDataItem = new EntityDeletionOrUpdateAdapter<UploadImageDataItem>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `UploadImageData` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final UploadImageDataItem entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
      }
    };
    this.__updateAdapterOfUploadImageDataItem = new EntityDeletionOrUpdateAdapter<UploadImageDataItem>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The SET clause rewrites id with the same value used in WHERE, so the row keeps its key.
        // An id with no row changes nothing.
        return "UPDATE OR ABORT `UploadImageData` SET `id` = ?,`label` = ?,`imgPath` = ?,`imgURL` = ?,`retry_attempts` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final UploadImageDataItem entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        statement.bindString(2, entity.getLabel());
        statement.bindString(3, entity.getImgPath());
        statement.bindString(4, entity.getImgURL());
        statement.bindLong(5, entity.getRetry_attempts());
        // Parameter 6 is the WHERE key. It takes the same id as parameter 1.
        if (entity.getId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getId());
        }
      }
    };
    // This statement is compiled once and shared, so each acquire() must be paired with a
    // release().
    this.__preparedStmtOfSetRetryAttempts = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "UPDATE UploadImageData SET retry_attempts = ? WHERE id = ?";
      }
    };
  }

  @Override
  public Object insertUploadedImageData(final UploadImageDataItem uploadImageData,
      final Continuation<? super Unit> $completion) {
    // Passing true runs the callable on Room's transaction executor. The Object returned is the
    // suspend result handed back to the continuation.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // If insert throws, setTransactionSuccessful is skipped, and endTransaction in finally
        // rolls back the write.
        __db.beginTransaction();
        try {
          __insertionAdapterOfUploadImageDataItem.insert(uploadImageData);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateUploadedImageData(final UploadImageDataItem uploadImageData,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle() returns the number of rows changed, and it is discarded here, so the caller
          // cannot tell whether the row existed.
          __updateAdapterOfUploadImageDataItem.handle(uploadImageData);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public void deleteUploadedImageData(final UploadImageDataItem uploadImageData) {
    // Room's assertion rejects this blocking call when it is made from inside a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfUploadImageDataItem.handle(uploadImageData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object setRetryAttempts(final int id, final int retry_attempts,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Parameters follow the SQL order, value first and key second. For example,
        // setRetryAttempts(7, 2) runs SET retry_attempts = 2 WHERE id = 7. The outer finally
        // releases the statement even if the update throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetRetryAttempts.acquire();
        _stmt.bindLong(1, retry_attempts);
        _stmt.bindLong(2, id);
        try {
          __db.beginTransaction();
          try {
            // The affected-row count is ignored, so an unknown id changes nothing and raises no
            // error.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfSetRetryAttempts.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getUploadedImages(final Continuation<? super List<UploadImageDataItem>> $completion) {
    final String _sql = "SELECT * FROM UploadImageData";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Reads run outside a transaction (false). The cancellation signal lets a cancelled coroutine
    // abort the query.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<UploadImageDataItem>>() {
      @Override
      @NonNull
      public List<UploadImageDataItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once, before the loop. getColumnIndexOrThrow
          // throws if a column is missing.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
          final int _cursorIndexOfImgPath = CursorUtil.getColumnIndexOrThrow(_cursor, "imgPath");
          final int _cursorIndexOfImgURL = CursorUtil.getColumnIndexOrThrow(_cursor, "imgURL");
          final int _cursorIndexOfRetryAttempts = CursorUtil.getColumnIndexOrThrow(_cursor, "retry_attempts");
          // The list is presized from the row count. An empty table yields an empty list, never
          // null.
          final List<UploadImageDataItem> _result = new ArrayList<UploadImageDataItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            // Only id is checked for NULL. The other columns are read directly into the
            // constructor.
            final Integer _tmpId = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getInt(_cursorIndexOfId);
            _result.add(new UploadImageDataItem(_tmpId, _cursor.getString(_cursorIndexOfLabel),
                _cursor.getString(_cursorIndexOfImgPath), _cursor.getString(_cursorIndexOfImgURL),
                _cursor.getInt(_cursorIndexOfRetryAttempts)));
          }
          return _result;
        } finally {
          // The cursor is closed and the pooled query is returned in finally, so both happen even
          // if reading a row throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getRetryAttempts(final int id, final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT retry_attempts FROM UploadImageData WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // The id is bound before execution, and the callable captures the prepared query.
    _statement.bindLong(1, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column 0 is the only selected column. A missing row returns 0: getRetryAttempts(42)
          // with no row 42 returns 0, the same as a row with zero attempts.
          return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // The list is empty because every column maps to an Integer, int or String, so no type
    // converters are needed.
    return Collections.emptyList();
  }
}
