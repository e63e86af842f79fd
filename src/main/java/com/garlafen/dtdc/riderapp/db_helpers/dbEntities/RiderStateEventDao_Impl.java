/*
 * Stores, updates, deletes and reads rows of the rider_state_events table through Room as
 * RiderStateEventDataItem objects. The constructor builds one insertion adapter and several shared
 * statements per DAO. Each write method acquires one of those statements, binds its arguments,
 * runs it inside a database transaction and then releases it. List and object fields go through
 * the converter instances held in fields: they become strings on write and are turned back into
 * objects on read. Each column must therefore use matching converter methods on both sides.
 * deleteByTransactionId is the coroutine variant of the blocking delete.
 */
package com.garlafen.dtdc.riderapp.db_helpers.dbEntities;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garlafen.dtdc.riderapp.db_helpers.ActualWeightsConverter;
import com.garlafen.dtdc.riderapp.db_helpers.DiscountConverter;
import com.garlafen.dtdc.riderapp.db_helpers.HuDetailConverter;
import com.garlafen.dtdc.riderapp.db_helpers.JsonObjectListConverter;
import com.garlafen.dtdc.riderapp.db_helpers.PieceDetailListConverter;
import com.garlafen.dtdc.riderapp.db_helpers.PaymentDetailsListConverter;
import com.garlafen.dtdc.riderapp.db_helpers.ReasonConverter;
import com.garlafen.dtdc.riderapp.db_helpers.StringListConverter;
import com.garlafen.dtdc.riderapp.models.Discount;
import com.garlafen.dtdc.riderapp.models.PaymentDetails;
import com.garlafen.dtdc.riderapp.models.HUDetail;
import com.garlafen.dtdc.riderapp.models.UndeliveredReason;
import com.garlafen.dtdc.riderapp.models.scan.ActualWeightModel;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RiderStateEventDao_Impl implements RiderStateEventDao {
  // Database that every statement, transaction and query in this DAO runs against; it is supplied
  // once to the constructor.
  private final RoomDatabase __db;

  // Builds and binds the 22-column INSERT; both insertRiderStateEventDataItem overloads use it.
  private final EntityInsertionAdapter<RiderStateEventDataItem> __insertionAdapterOfRiderStateEventDataItem;

  // Compiled DELETE that is reused across calls; each acquire must be paired with a release so the
  // statement can be handed out again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Shared by the blocking and the suspending delete-by-transaction-id methods, so both run the
  // same SQL.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByTransactionIdForJava;

  // Converters are plain instances created with the DAO, and each column uses a matching pair of
  // methods, e.g. reference_numbers is written with getString and read back with setString.
  private final StringListConverter __stringListConverter = new StringListConverter();

  private final PaymentDetailsListConverter __paymentDetailsListConverter = new PaymentDetailsListConverter();

  private final DiscountConverter __discountConverter = new DiscountConverter();

  // This one converter serves reason, receiver_relation and partial_delivery_reason, so all three
  // columns hold the same string form and read back as UndeliveredReason.
  private final ReasonConverter __reasonConverter = new ReasonConverter();

  private final JsonObjectListConverter __jsonObjectListConverter = new JsonObjectListConverter();

  private final HuDetailConverter __huDetailConverter = new HuDetailConverter();

  private final ActualWeightsConverter __actualWeightsConverter = new ActualWeightsConverter();

  private final PieceDetailListConverter __pieceDetailListConverter = new PieceDetailListConverter();

  // The four image-update statements differ only in the column they set; __updateStatement builds
  // each of them in the constructor.
  private final SharedSQLiteStatement __preparedStmtOfUpdatePodImage;

  private final SharedSQLiteStatement __preparedStmtOfUpdateHuDetailImage;

  private final SharedSQLiteStatement __preparedStmtOfUpdateActualWeightImage;

  private final SharedSQLiteStatement __preparedStmtOfUpdateCheckListDataImage;

  // Only builds objects and runs no SQL; each statement's query text is taken from createQuery
  // when that statement is first acquired.
  public RiderStateEventDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRiderStateEventDataItem = new EntityInsertionAdapter<RiderStateEventDataItem>(__db) {
      @Override
      public String createQuery() {
        // With OR ABORT, a row that breaks a constraint makes the insert throw, and the
        // transaction is then rolled back. The 22 placeholders are filled by position in bind, so
        // the column order here and the index order there must stay in step.
        return "INSERT OR ABORT INTO `rider_state_events` (`id`,`type`,`reference_numbers`,`transaction_id`,`timestamp`,`lat`,`lng`,`payment_details`,`auto_swipe`,`discount`,`reason`,`receiver_relation`,`accuracy`,`check_list_data`,`pod_image`,`hu_details`,`actual_weights`,`vehicle_number`,`skip_vehicle_scan_reason`,`pieces_status_detail`,`partial_delivery_reason`,`multi_delivery_auto_swipe`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills every placeholder for each row using 1-based indexes; a null field is bound as SQL
      // NULL rather than skipped.
      @Override
      public void bind(SupportSQLiteStatement stmt, RiderStateEventDataItem value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getType());
        }
        final String _tmp;
        // The list becomes one string first; when the converter returns null, the column gets
        // NULL.
        _tmp = __stringListConverter.getString(value.getReferenceNumberArray());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        if (value.getTransactionId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTransactionId());
        }
        // The timestamp is a primitive long, so it is bound directly with no null branch.
        stmt.bindLong(5, value.getTimestamp());
        if (value.getLatitude() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindDouble(6, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindDouble(7, value.getLongitude());
        }
        final String _tmp_1;
        _tmp_1 = __paymentDetailsListConverter.getPaymentDetailsList(value.getPaymentDetails());
        if (_tmp_1 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_1);
        }
        final int _tmp_2;
        // Booleans are stored as 1 or 0; the read side turns any nonzero value back into true.
        _tmp_2 = value.getAutoSwipe() ? 1 : 0;
        stmt.bindLong(9, _tmp_2);
        final String _tmp_3;
        _tmp_3 = __discountConverter.getDiscount(value.getDiscount());
        if (_tmp_3 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_3);
        }
        final String _tmp_4;
        _tmp_4 = __reasonConverter.getReason(value.getReason());
        if (_tmp_4 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_4);
        }
        final String _tmp_5;
        _tmp_5 = __reasonConverter.getReason(value.getReceiver_relation());
        if (_tmp_5 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_5);
        }
        if (value.getAccuracy() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindDouble(13, value.getAccuracy());
        }
        // From here on, null-or-string binding goes through __bindText; positions 14 to 21 must
        // match the column list in createQuery.
        __bindText(stmt, 14, __jsonObjectListConverter.storeJsonObject(value.getCheckListData()));
        __bindText(stmt, 15, StringListConverter.getString(value.getPodImage()));
        __bindText(stmt, 16, __huDetailConverter.storeHuDetails(value.getHuDetails()));
        __bindText(stmt, 17, __actualWeightsConverter.storeActualWeightModels(value.getActualWeights()));
        __bindText(stmt, 18, value.getVehicleNumber());
        __bindText(stmt, 19, value.getSkipVehicleScanReason());
        __bindText(stmt, 20, __pieceDetailListConverter.setPieceDetails(value.getPiecesStatusDetail()));
        __bindText(stmt, 21, __reasonConverter.getReason(value.getPartialDeliveryReason()));
        // Stored as 1 or 0, like auto_swipe at position 9.
        stmt.bindLong(22, value.getMultiDeliveryAutoSwipe() ? 1 : 0);
      }
    };
    // The column names are fixed literals, and __updateStatement puts them into the SQL text, so
    // each one must name a real column of rider_state_events.
    this.__preparedStmtOfUpdatePodImage = __updateStatement(__db, "pod_image");
    this.__preparedStmtOfUpdateHuDetailImage = __updateStatement(__db, "hu_details");
    this.__preparedStmtOfUpdateActualWeightImage = __updateStatement(__db, "actual_weights");
    this.__preparedStmtOfUpdateCheckListDataImage = __updateStatement(__db, "check_list_data");
    // This statement has no placeholders, so deleteAll binds nothing before running it.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM rider_state_events";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByTransactionIdForJava = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A null transaction id is bound as NULL, and `transaction_id = NULL` is never true in
        // SQL, so such a call deletes no row.
        final String _query = "DELETE FROM rider_state_events WHERE transaction_id = ? ";
        return _query;
      }
    };
  }

  // A null value becomes NULL and any other value is bound as a string. For example, a null
  // vehicle number is stored as NULL, and the reader maps it back to null.
  private static void __bindText(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  /** UPDATE of one column of the event with the given transaction id (value, then transaction id). */
  private static SharedSQLiteStatement __updateStatement(RoomDatabase __db, final String column) {
    return new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The column is concatenated rather than bound because SQL placeholders can stand only for
        // values; the value is bound at index 1 and the transaction id at index 2.
        return "UPDATE rider_state_events SET " + column + " = ? WHERE transaction_id = ?";
      }
    };
  }

  // Updates every row whose transaction_id equals the given id. Zero matching rows is not an
  // error, and a null transactionId matches nothing because comparing with NULL is never true.
  private void __executeUpdate(SharedSQLiteStatement statement, String value, String transactionId) {
    // Room throws here if this thread is inside a coroutine transaction, where a blocking call is
    // not allowed.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = statement.acquire();
    __bindText(_stmt, 1, value);
    __bindText(_stmt, 2, transactionId);
    // Binding happens before the transaction starts; only the execution runs inside it.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      // Without this call, endTransaction rolls back, so an exception from executeUpdateDelete
      // leaves the rows unchanged.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after the transaction ends in every case, which returns the statement for reuse.
      statement.release(_stmt);
    }
  }

  // Each update method converts its list with the same converter that the insert uses for that
  // column, then delegates to __executeUpdate.
  @Override
  public void updatePodImage(final List<String> podImage, final String transactionId) {
    __executeUpdate(__preparedStmtOfUpdatePodImage, StringListConverter.getString(podImage), transactionId);
  }

  @Override
  public void updateHuDetailImage(final List<HUDetail> huDetails, final String transactionId) {
    __executeUpdate(__preparedStmtOfUpdateHuDetailImage, __huDetailConverter.storeHuDetails(huDetails), transactionId);
  }

  @Override
  public void updateActualWeightImage(final List<ActualWeightModel> actualWeights, final String transactionId) {
    __executeUpdate(__preparedStmtOfUpdateActualWeightImage, __actualWeightsConverter.storeActualWeightModels(actualWeights), transactionId);
  }

  @Override
  public void updateCheckListDataImage(final List<JsonObject> checkListData, final String transactionId) {
    __executeUpdate(__preparedStmtOfUpdateCheckListDataImage, __jsonObjectListConverter.storeJsonObject(checkListData), transactionId);
  }

  // The transaction is committed only if insert returns without throwing; an aborted insert is
  // rolled back.
  @Override
  public void insertRiderStateEventDataItem(final RiderStateEventDataItem riderStateEvent) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRiderStateEventDataItem.insert(riderStateEvent);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The whole list is inserted in one transaction, so a conflict on any item rolls back every item
  // of the call. An empty list inserts nothing and commits.
  @Override
  public void insertRiderStateEventDataItem(final List<RiderStateEventDataItem> riderStateEvent) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRiderStateEventDataItem.insert(riderStateEvent);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Removes every row of the table with a single statement.
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Blocking counterpart of deleteByTransactionId; it runs on the caller's thread.
  @Override
  public void deleteByTransactionIdForJava(final String transactionId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByTransactionIdForJava.acquire();
    if (transactionId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, transactionId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByTransactionIdForJava.release(_stmt);
    }
  }

  // Passing true makes CoroutinesRoom.execute run the callable inside a Room transaction context
  // and resume the continuation with Unit when done.
  @Override
  public Object deleteByTransactionId(final String transactionId,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired inside the callable, so it is bound, run and released on the
        // thread that executes the query.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByTransactionIdForJava.acquire();
        if (transactionId == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, transactionId);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteByTransactionIdForJava.release(_stmt);
        }
      }
    }, continuation);
  }

  // Reads the whole table with no WHERE or ORDER BY clause, so rows come back in whatever order
  // SQLite returns them.
  @Override
  public List<RiderStateEventDataItem> getRiderStateEventDataItems() {
    final String _sql = "SELECT * FROM rider_state_events";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop; a missing column throws here
      // rather than reading the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfReferenceNumberArray = CursorUtil.getColumnIndexOrThrow(_cursor, "reference_numbers");
      final int _cursorIndexOfTransactionId = CursorUtil.getColumnIndexOrThrow(_cursor, "transaction_id");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
      final int _cursorIndexOfPaymentDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_details");
      final int _cursorIndexOfAutoSwipe = CursorUtil.getColumnIndexOrThrow(_cursor, "auto_swipe");
      final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
      final int _cursorIndexOfReason = CursorUtil.getColumnIndexOrThrow(_cursor, "reason");
      final int _cursorIndexOfReceiverRelation = CursorUtil.getColumnIndexOrThrow(_cursor, "receiver_relation");
      final int _cursorIndexOfAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "accuracy");
      final int _cursorIndexOfCheckListData = CursorUtil.getColumnIndexOrThrow(_cursor, "check_list_data");
      final int _cursorIndexOfPodImage = CursorUtil.getColumnIndexOrThrow(_cursor, "pod_image");
      final int _cursorIndexOfHuDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "hu_details");
      final int _cursorIndexOfActualWeights = CursorUtil.getColumnIndexOrThrow(_cursor, "actual_weights");
      final int _cursorIndexOfVehicleNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_number");
      final int _cursorIndexOfSkipVehicleScanReason = CursorUtil.getColumnIndexOrThrow(_cursor, "skip_vehicle_scan_reason");
      final int _cursorIndexOfPiecesStatusDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "pieces_status_detail");
      final int _cursorIndexOfPartialDeliveryReason = CursorUtil.getColumnIndexOrThrow(_cursor, "partial_delivery_reason");
      final int _cursorIndexOfMultiDeliveryAutoSwipe = CursorUtil.getColumnIndexOrThrow(_cursor, "multi_delivery_auto_swipe");
      // The list is presized to the row count, so an empty table yields an empty list, never null.
      final List<RiderStateEventDataItem> _result = new ArrayList<RiderStateEventDataItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RiderStateEventDataItem _item;
        final Integer _tmpId;
        // Each nullable column is checked with isNull first, so NULL becomes null instead of a
        // default number such as 0.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final List<String> _tmpReferenceNumberArray;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfReferenceNumberArray)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfReferenceNumberArray);
        }
        // The converter receives null when the column is NULL; its own handling of null decides
        // the field value.
        _tmpReferenceNumberArray = __stringListConverter.setString(_tmp);
        final String _tmpTransactionId;
        if (_cursor.isNull(_cursorIndexOfTransactionId)) {
          _tmpTransactionId = null;
        } else {
          _tmpTransactionId = _cursor.getString(_cursorIndexOfTransactionId);
        }
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        final Double _tmpLatitude;
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _tmpLatitude = null;
        } else {
          _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        }
        final Double _tmpLongitude;
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _tmpLongitude = null;
        } else {
          _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        }
        final List<PaymentDetails> _tmpPaymentDetails;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfPaymentDetails)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfPaymentDetails);
        }
        _tmpPaymentDetails = __paymentDetailsListConverter.setPaymentDetailsList(_tmp_1);
        final boolean _tmpAutoSwipe;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfAutoSwipe);
        _tmpAutoSwipe = _tmp_2 != 0;
        final Discount _tmpDiscount;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfDiscount)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfDiscount);
        }
        _tmpDiscount = __discountConverter.setDiscount(_tmp_3);
        final UndeliveredReason _tmpReason;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfReason)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfReason);
        }
        _tmpReason = __reasonConverter.setReason(_tmp_4);
        final UndeliveredReason _tmpReceiverRelation;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfReceiverRelation)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfReceiverRelation);
        }
        _tmpReceiverRelation = __reasonConverter.setReason(_tmp_5);
        // The constructor takes the first twelve fields; the remaining columns are applied through
        // the setters below.
        _item = new RiderStateEventDataItem(_tmpId,_tmpType,_tmpReferenceNumberArray,_tmpTransactionId,_tmpTimestamp,_tmpLatitude,_tmpLongitude,_tmpPaymentDetails,_tmpAutoSwipe,_tmpDiscount,_tmpReason,_tmpReceiverRelation);
        // Same NULL-to-null mapping as above, written inline for each later column.
        _item.setAccuracy(_cursor.isNull(_cursorIndexOfAccuracy) ? null : _cursor.getDouble(_cursorIndexOfAccuracy));
        _item.setCheckListData(__jsonObjectListConverter.getJsonObject(_cursor.isNull(_cursorIndexOfCheckListData) ? null : _cursor.getString(_cursorIndexOfCheckListData)));
        _item.setPodImage(StringListConverter.setString(_cursor.isNull(_cursorIndexOfPodImage) ? null : _cursor.getString(_cursorIndexOfPodImage)));
        _item.setHuDetails(__huDetailConverter.getHuDetails(_cursor.isNull(_cursorIndexOfHuDetails) ? null : _cursor.getString(_cursorIndexOfHuDetails)));
        _item.setActualWeights(__actualWeightsConverter.getActualWeightModels(_cursor.isNull(_cursorIndexOfActualWeights) ? null : _cursor.getString(_cursorIndexOfActualWeights)));
        _item.setVehicleNumber(_cursor.isNull(_cursorIndexOfVehicleNumber) ? null : _cursor.getString(_cursorIndexOfVehicleNumber));
        _item.setSkipVehicleScanReason(_cursor.isNull(_cursorIndexOfSkipVehicleScanReason) ? null : _cursor.getString(_cursorIndexOfSkipVehicleScanReason));
        _item.setPiecesStatusDetail(__pieceDetailListConverter.setPieceDetails(_cursor.isNull(_cursorIndexOfPiecesStatusDetail) ? null : _cursor.getString(_cursorIndexOfPiecesStatusDetail)));
        _item.setPartialDeliveryReason(__reasonConverter.setReason(_cursor.isNull(_cursorIndexOfPartialDeliveryReason) ? null : _cursor.getString(_cursorIndexOfPartialDeliveryReason)));
        // Nonzero means true, matching the 1 or 0 written at bind position 22.
        _item.setMultiDeliveryAutoSwipe(_cursor.getInt(_cursorIndexOfMultiDeliveryAutoSwipe) != 0);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query statement released even when a column lookup or a
      // conversion throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Room asks this for converters that must be supplied to the database builder; the list is empty
  // because the converters above are created directly.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
