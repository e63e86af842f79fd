/*
 * Stores and reads rider orders in the SQLite table current_orders through Room, turning each row
 * into a CurrentOrderDataItem and back. Writes go through one insertion adapter, four reusable
 * shared statements and the general __update helper, and each write runs in its own transaction,
 * so a failure leaves no partial change. Each read builds its query, walks the cursor, fills the
 * first 33 columns through the item's constructor (11 of them grouped into an optional Location)
 * and then the other 22 through __readNewColumns. List and object columns are stored as text made
 * by converter instances kept in fields and shared by all calls. replaceOrders is the one
 * suspending method and runs the DAO interface's default body inside a Room transaction.
 */
package com.garlafen.dtdc.riderapp.db_helpers.dbEntities;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garlafen.dtdc.riderapp.db_helpers.HuDetailConverter;
import com.garlafen.dtdc.riderapp.db_helpers.JsonObjectConverter;
import com.garlafen.dtdc.riderapp.db_helpers.OnDemandDiscountConverter;
import com.garlafen.dtdc.riderapp.db_helpers.PackDetailsListConverter;
import com.garlafen.dtdc.riderapp.db_helpers.StringListConverter;
import com.garlafen.dtdc.riderapp.db_helpers.PaymentDetailsListConverter;
import com.garlafen.dtdc.riderapp.db_helpers.PieceDetailListConverter;
import com.garlafen.dtdc.riderapp.models.CurrentOrder;
import com.garlafen.dtdc.riderapp.models.Location;
import com.garlafen.dtdc.riderapp.models.OnDemandDiscount;
import com.garlafen.dtdc.riderapp.models.PaymentDetails;
import com.garlafen.dtdc.riderapp.models.PieceDetails;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Apart from the database handle, the class holds only the compiled-statement holders and the
 * converter instances, all set once in the constructor and never reassigned. Every blocking method
 * calls assertNotSuspendingTransaction before it touches the database; Room throws
 * IllegalStateException from that check when a blocking DAO call is made from a coroutine context
 * that belongs to a suspending transaction without being inside it. Every read method rebuilds the
 * same row-to-object mapping, so a new column must be added to the INSERT list, to bind, and to
 * the read path (the tail columns go through __readNewColumns).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CurrentOrderDao_Impl implements CurrentOrderDao {
  // Database handle that every method uses to compile statements, open and close transactions and
  // run queries; the shared statements and the insertion adapter are bound to this same database.
  private final RoomDatabase __db;

  // Holds the INSERT statement and the bind logic for one CurrentOrderDataItem;
  // insertCurrentOrders uses it inside its own transaction, and the adapter reuses one compiled
  // statement for every element of a list.
  private final EntityInsertionAdapter<CurrentOrderDataItem> __insertionAdapterOfCurrentOrderDataItem;

  // Converter instances are created once per DAO and used in both directions: the method that
  // turns a value into text on insert must produce text that the matching read method parses back,
  // or the round trip through the table loses data.
  private final PaymentDetailsListConverter __paymentDetailsListConverter = new PaymentDetailsListConverter();

  private final PieceDetailListConverter __pieceDetailListConverter = new PieceDetailListConverter();

  private final OnDemandDiscountConverter __onDemandDiscountConverter = new OnDemandDiscountConverter();

  private final HuDetailConverter __huDetailConverter = new HuDetailConverter();

  private final JsonObjectConverter __jsonObjectConverter = new JsonObjectConverter();

  private final PackDetailsListConverter __packDetailsListConverter = new PackDetailsListConverter();

  // Each SharedSQLiteStatement compiles its SQL and hands the statement out through acquire; the
  // caller must release it in a finally block so the next call can reuse the compiled statement
  // instead of compiling again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfUpdateStatusByReferenceNumber;

  private final SharedSQLiteStatement __preparedStmtOfUpdateStatusByOrderNumber;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByReferenceNumber;

  // Only builds the statement holders; no SQL runs here. Each holder supplies its text through
  // createQuery, and the placeholders in that text are bound later by the calling method in
  // left-to-right order.
  public CurrentOrderDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The adapter's statement has 55 columns and 55 placeholders, and bind fills them by position,
    // so the n-th name in the column list receives the value bound at index n; changing one of the
    // three without the others shifts every later value into the wrong column.
    this.__insertionAdapterOfCurrentOrderDataItem = new EntityInsertionAdapter<CurrentOrderDataItem>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict fail the current statement with an exception; in
        // insertCurrentOrders that exception skips setTransactionSuccessful, so the whole batch is
        // rolled back rather than keeping the rows inserted before the conflict.
        return "INSERT OR ABORT INTO `current_orders` (`id`,`reference_number`,`status`,`task_type`,`is_cod`,`cod_amount`,`is_vip`,`is_bulk`,`notes`,`payment_details`,`pieces_details`,`order_number`,`order_type`,`otp`,`makeline_time`,`final_amount`,`order_promise_start_time_ondemand`,`ondemand_delivery_promise_mins`,`priority`,`ondemand_discount`,`lastUpdatedAt`,`assignTime`,`phone`,`alternate_phone`,`address_line_1`,`address_line_2`,`street_number`,`address_line_3`,`address_line_4`,`name`,`pincode`,`lat`,`lng`,`storage_location`,`hu_details`,`order_instructions`,`config_hash`,`consignment_type`,`payment_mode`,`payment_status`,`payment_data`,`payment_reference_id`,`expiry_timestamp`,`final_amount_for_payment`,`delivery_payment_ref_ids`,`undelivered_pieces_detail`,`wait_time_for_pickup_completed`,`pack_details`,`pickup_bulk_scan_required`,`delivery_bulk_scan_required`,`is_child`,`order_weight`,`consent_code`,`consignment_id`,`selected_piece_for_payment`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CurrentOrderDataItem value) {
        // A null id is bound as NULL rather than skipped, because every one of the 55 placeholders
        // must receive a value; a non-null Integer id is widened to long for bindLong.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getReferenceNumber() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getReferenceNumber());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getStatus());
        }
        if (value.getTaskType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTaskType());
        }
        // Primitive booleans have no null case: true is stored as 1 and false as 0, and the
        // readers turn any non-zero integer back into true.
        final int _tmp;
        _tmp = value.isCOD() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        if (value.getCodAmount() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindDouble(6, value.getCodAmount());
        }
        final int _tmp_1;
        _tmp_1 = value.isVip() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isBulk() ? 1 : 0;
        stmt.bindLong(8, _tmp_2);
        if (value.getNotes() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getNotes());
        }
        // The converter may return null, which is stored as NULL; otherwise its text is stored as
        // is. On read the same converter's setPaymentDetailsList parses that text back into a
        // list.
        final String _tmp_3 = __paymentDetailsListConverter.getPaymentDetailsList(value.getPaymentDetails());
        if (_tmp_3 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_3);
        }
        // Writing uses the overload of setPieceDetails that takes a list and returns text; the
        // read path calls the overload that takes text and returns a list, so the argument type
        // decides the direction.
        final String _tmp_4 = __pieceDetailListConverter.setPieceDetails(value.getPieceDetails());
        if (_tmp_4 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_4);
        }
        if (value.getOrderNumber() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getOrderNumber());
        }
        if (value.getOrderType() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getOrderType());
        }
        if (value.getOtp() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getOtp());
        }
        // Columns 15, 17 and 18 are bound straight from primitive getters with no null branch, so
        // these columns always receive a number from an insert.
        stmt.bindLong(15, value.getMakeLineTime());
        if (value.getFinalAmount() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindDouble(16, value.getFinalAmount());
        }
        stmt.bindLong(17, value.getOrderPromiseStartTime());
        stmt.bindLong(18, value.getDeliveryPromiseMinutes());
        if (value.getPriority() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, value.getPriority());
        }
        // The discount object is stored as the converter's text; a null result becomes NULL, and
        // readers turn the stored text back through setOnDemandDiscount.
        final String _tmp_5 = __onDemandDiscountConverter.getOnDemandDiscount(value.getOnDemandDiscount());
        if (_tmp_5 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, _tmp_5);
        }
        if (value.getLastUpdatedAt() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, value.getLastUpdatedAt());
        }
        if (value.getAssignTime() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, value.getAssignTime());
        }
        // The Location object is flattened into eleven columns, 23 to 33, each bound separately so
        // a single missing field becomes NULL without affecting the others.
        final Location _tmpLocation = value.getLocation();
        if (_tmpLocation != null) {
          if (_tmpLocation.getPhone() == null) {
            stmt.bindNull(23);
          } else {
            stmt.bindString(23, _tmpLocation.getPhone());
          }
          if (_tmpLocation.getAlternate_phone() == null) {
            stmt.bindNull(24);
          } else {
            stmt.bindString(24, _tmpLocation.getAlternate_phone());
          }
          if (_tmpLocation.getAddress_line_1() == null) {
            stmt.bindNull(25);
          } else {
            stmt.bindString(25, _tmpLocation.getAddress_line_1());
          }
          if (_tmpLocation.getAddress_line_2() == null) {
            stmt.bindNull(26);
          } else {
            stmt.bindString(26, _tmpLocation.getAddress_line_2());
          }
          if (_tmpLocation.getStreet_number() == null) {
            stmt.bindNull(27);
          } else {
            stmt.bindString(27, _tmpLocation.getStreet_number());
          }
          if (_tmpLocation.getAddress_line_3() == null) {
            stmt.bindNull(28);
          } else {
            stmt.bindString(28, _tmpLocation.getAddress_line_3());
          }
          if (_tmpLocation.getAddress_line_4() == null) {
            stmt.bindNull(29);
          } else {
            stmt.bindString(29, _tmpLocation.getAddress_line_4());
          }
          if (_tmpLocation.getName() == null) {
            stmt.bindNull(30);
          } else {
            stmt.bindString(30, _tmpLocation.getName());
          }
          if (_tmpLocation.getPincode() == null) {
            stmt.bindNull(31);
          } else {
            stmt.bindString(31, _tmpLocation.getPincode());
          }
          if (_tmpLocation.getLat() == null) {
            stmt.bindNull(32);
          } else {
            stmt.bindDouble(32, _tmpLocation.getLat());
          }
          if (_tmpLocation.getLng() == null) {
            stmt.bindNull(33);
          } else {
            stmt.bindDouble(33, _tmpLocation.getLng());
          }
        } else {
          // With no Location all eleven columns are NULL. Readers map that all-NULL case back to a
          // null Location, so a Location whose eleven fields are all null is read back as null
          // rather than as an empty Location.
          stmt.bindNull(23);
          stmt.bindNull(24);
          stmt.bindNull(25);
          stmt.bindNull(26);
          stmt.bindNull(27);
          stmt.bindNull(28);
          stmt.bindNull(29);
          stmt.bindNull(30);
          stmt.bindNull(31);
          stmt.bindNull(32);
          stmt.bindNull(33);
        }
        // Columns 34 to 55 use the __bindText helper and one-line null checks instead of the
        // longer if/else blocks above; the result is the same, a null value becomes NULL, anything
        // else is bound by type.
        __bindText(stmt, 34, value.getStorageLocation());
        __bindText(stmt, 35, __huDetailConverter.storeHuDetails(value.getHuDetails()));
        // StringListConverter is called statically here, not through a field, and its getString
        // output for the instruction id list is what __readNewColumns later passes to
        // StringListConverter.setString.
        __bindText(stmt, 36, StringListConverter.getString(value.getOrderInstructionIds()));
        __bindText(stmt, 37, value.getConfigHash());
        __bindText(stmt, 38, value.getConsignmentType());
        __bindText(stmt, 39, value.getPaymentMode());
        __bindText(stmt, 40, value.getPaymentStatus());
        // The payment data object goes through the JSON converter's store method; the
        // five-argument updatePaymentStatusDetailsByRefNumber writes this same column from a plain
        // String, so that text must be in the form getJsonObject can read.
        __bindText(stmt, 41, __jsonObjectConverter.storeJsonObject(value.getPaymentData()));
        __bindText(stmt, 42, value.getPaymentReferenceId());
        // Nullable Long and Double values in the tail columns keep NULL distinct from zero; for
        // example a missing expiry timestamp is stored as NULL, not 0.
        if (value.getExpiryTimestamp() == null) stmt.bindNull(43); else stmt.bindLong(43, value.getExpiryTimestamp());
        if (value.getFinalAmountForPayment() == null) stmt.bindNull(44); else stmt.bindDouble(44, value.getFinalAmountForPayment());
        __bindText(stmt, 45, StringListConverter.getString(value.getDeliveryPaymentRefIds()));
        __bindText(stmt, 46, __pieceDetailListConverter.setPieceDetails(value.getUndeliveredPieceDetails()));
        // Column 47 is a primitive long bound without a null check, matching the reader, which
        // takes it with getLong and no null test.
        stmt.bindLong(47, value.getWaitTimeForPickupCompleted());
        __bindText(stmt, 48, __packDetailsListConverter.setPackDetail(value.getPackDetails()));
        // Nullable Booleans are stored as three states: null becomes NULL, true becomes 1 and
        // false becomes 0; __readNewColumns maps these back to null, true and false.
        if (value.getPickupBulkScanRequired() == null) stmt.bindNull(49); else stmt.bindLong(49, value.getPickupBulkScanRequired() ? 1 : 0);
        if (value.getDeliveryBulkScanRequired() == null) stmt.bindNull(50); else stmt.bindLong(50, value.getDeliveryBulkScanRequired() ? 1 : 0);
        if (value.isChild() == null) stmt.bindNull(51); else stmt.bindLong(51, value.isChild() ? 1 : 0);
        if (value.getOrderWeight() == null) stmt.bindNull(52); else stmt.bindDouble(52, value.getOrderWeight());
        __bindText(stmt, 53, value.getConsentCode());
        __bindText(stmt, 54, value.getConsignmentId());
        // Index 55 is the last placeholder; the undelivered pieces (46) and the selected piece
        // (55) are both turned into text by the same piece-detail converter used for
        // pieces_details.
        __bindText(stmt, 55, __pieceDetailListConverter.setPieceDetails(value.getSelectedPieceForPayment()));
      }
    };
    // Clears every row of the table with no condition; used only by deleteAll.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM current_orders";
        return _query;
      }
    };
    // Binding NULL for reference_number makes the WHERE test NULL = NULL, which SQL never counts
    // as true, so such a call updates no rows.
    this.__preparedStmtOfUpdateStatusByReferenceNumber = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE current_orders set status = ? where reference_number = ?";
        return _query;
      }
    };
    // Same update keyed on order_number instead of reference_number; rows whose order_number is
    // NULL can never match.
    this.__preparedStmtOfUpdateStatusByOrderNumber = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE current_orders set status = ? where order_number = ?";
        return _query;
      }
    };
    // Deletes every row whose reference_number equals the bound value; more than one row can be
    // removed if several rows share it.
    this.__preparedStmtOfDeleteByReferenceNumber = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from current_orders where reference_number = ?";
        return _query;
      }
    };
  }

  // Looks the column up by name on every call and throws IllegalArgumentException if the cursor
  // has no such column, so a query whose result lacks one of the tail columns fails rather than
  // silently skipping it.
  private static String __text(Cursor _cursor, String column) {
    final int _index = _cursor.getColumnIndexOrThrow(column);
    return _cursor.isNull(_index) ? null : _cursor.getString(_index);
  }

  // Binds text or NULL at the given 1-based placeholder index; used for every nullable text column
  // from index 34 on.
  private static void __bindText(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  /** Reads the columns of schema version 8 (the body properties of CurrentOrderDataItem) into the row's item. */
  private void __readNewColumns(Cursor _cursor, CurrentOrderDataItem _item) {
    // Called after the constructor has filled the first 33 columns, so it only sets properties
    // through setters. Each value is looked up by column name per row, unlike the constructor
    // columns, whose indexes the callers resolve once before their loops.
    _item.setStorageLocation(__text(_cursor, "storage_location"));
    _item.setHuDetails(__huDetailConverter.getHuDetails(__text(_cursor, "hu_details")));
    // Text produced on insert by StringListConverter.getString is parsed back here with
    // StringListConverter.setString; a NULL column hands null to the converter.
    _item.setOrderInstructionIds(StringListConverter.setString(__text(_cursor, "order_instructions")));
    _item.setConfigHash(__text(_cursor, "config_hash"));
    _item.setConsignmentType(__text(_cursor, "consignment_type"));
    _item.setPaymentMode(__text(_cursor, "payment_mode"));
    _item.setPaymentStatus(__text(_cursor, "payment_status"));
    _item.setPaymentData(__jsonObjectConverter.getJsonObject(__text(_cursor, "payment_data")));
    _item.setPaymentReferenceId(__text(_cursor, "payment_reference_id"));
    // A NULL timestamp or amount stays null in the item instead of becoming 0, which keeps "not
    // set" distinguishable from a real zero.
    _item.setExpiryTimestamp(_cursor.isNull(_cursor.getColumnIndexOrThrow("expiry_timestamp")) ? null : _cursor.getLong(_cursor.getColumnIndexOrThrow("expiry_timestamp")));
    _item.setFinalAmountForPayment(_cursor.isNull(_cursor.getColumnIndexOrThrow("final_amount_for_payment")) ? null : _cursor.getDouble(_cursor.getColumnIndexOrThrow("final_amount_for_payment")));
    _item.setDeliveryPaymentRefIds(StringListConverter.setString(__text(_cursor, "delivery_payment_ref_ids")));
    _item.setUndeliveredPieceDetails(__pieceDetailListConverter.setPieceDetails(__text(_cursor, "undelivered_pieces_detail")));
    // No null test here: the column is read with getLong directly, matching the insert path, which
    // always writes a number into it.
    _item.setWaitTimeForPickupCompleted(_cursor.getLong(_cursor.getColumnIndexOrThrow("wait_time_for_pickup_completed")));
    _item.setPackDetails(__packDetailsListConverter.setPackDetail(__text(_cursor, "pack_details")));
    // Nullable flags are read back as three states: NULL gives null, any non-zero integer gives
    // true and 0 gives false; for example a stored 1 sets pickup bulk scan to true.
    _item.setPickupBulkScanRequired(_cursor.isNull(_cursor.getColumnIndexOrThrow("pickup_bulk_scan_required")) ? null : _cursor.getInt(_cursor.getColumnIndexOrThrow("pickup_bulk_scan_required")) != 0);
    _item.setDeliveryBulkScanRequired(_cursor.isNull(_cursor.getColumnIndexOrThrow("delivery_bulk_scan_required")) ? null : _cursor.getInt(_cursor.getColumnIndexOrThrow("delivery_bulk_scan_required")) != 0);
    _item.setChild(_cursor.isNull(_cursor.getColumnIndexOrThrow("is_child")) ? null : _cursor.getInt(_cursor.getColumnIndexOrThrow("is_child")) != 0);
    _item.setOrderWeight(_cursor.isNull(_cursor.getColumnIndexOrThrow("order_weight")) ? null : _cursor.getDouble(_cursor.getColumnIndexOrThrow("order_weight")));
    _item.setConsentCode(__text(_cursor, "consent_code"));
    _item.setConsignmentId(__text(_cursor, "consignment_id"));
    // The selected piece column uses the same piece-detail converter as pieces_details and
    // undelivered_pieces_detail, so all three share one text format.
    _item.setSelectedPieceForPayment(__pieceDetailListConverter.setPieceDetails(__text(_cursor, "selected_piece_for_payment")));
  }

  /** Runs one UPDATE with its arguments bound in order (String, Long, Double or null). */
  private void __update(String sql, Object... args) {
    // Same guard as the other blocking methods; it runs before compiling so a misuse fails before
    // any statement is created.
    __db.assertNotSuspendingTransaction();
    // Unlike the four shared statements, this compiles a fresh statement on every call and closes
    // it at the end, which lets each caller pass any SQL text.
    final SupportSQLiteStatement _stmt = __db.compileStatement(sql);
    // Placeholders are 1-based while the array is 0-based, hence i + 1. For example args ("PAID",
    // 5L, "R1") bind text at 1, a long at 2 and text at 3, matching the order of the ? marks in
    // the SQL.
    for (int i = 0; i < args.length; i++) {
      final Object arg = args[i];
      // A null argument becomes SQL NULL; in a SET clause this clears the column, and in a WHERE
      // clause it makes the comparison never true, so the update touches no rows.
      if (arg == null) {
        _stmt.bindNull(i + 1);
      } else if (arg instanceof Long) {
        _stmt.bindLong(i + 1, (Long) arg);
      } else if (arg instanceof Double) {
        _stmt.bindDouble(i + 1, (Double) arg);
      } else {
        // Every other type is bound as its toString text, so an Integer or Boolean would be stored
        // as text such as "5" or "true"; callers here pass only Strings, Longs and nulls.
        _stmt.bindString(i + 1, arg.toString());
      }
    }
    // The statement runs in its own transaction; if executeUpdateDelete throws,
    // setTransactionSuccessful is skipped and endTransaction rolls the change back.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // The transaction is ended before the statement is closed, and a failure while closing is
      // swallowed so it cannot hide an exception from the update itself.
      __db.endTransaction();
      try {
        _stmt.close();
      } catch (IOException ignored) {
      }
    }
  }

  @Override
  public void updatePaymentStatusDetailsByRefNumber(final String paymentStatus, final Long expiryTimestamp,
      final String referenceNumber) {
    // Placeholders are filled in the order the values are passed: status, then expiry, then the
    // reference number for the WHERE clause. A null expiryTimestamp clears the stored expiry.
    __update("UPDATE current_orders SET payment_status = ?, expiry_timestamp = ? WHERE reference_number = ?",
        paymentStatus, expiryTimestamp, referenceNumber);
  }

  @Override
  public void updatePaymentStatusDetailsByRefNumber(final String paymentMode, final String paymentStatus,
      final String paymentData, final Long expiryTimestamp, final String referenceNumber) {
    // paymentData arrives as a String and is written as is, bypassing the JSON converter used on
    // insert; readers still parse this column with getJsonObject.
    __update("UPDATE current_orders SET payment_mode = ?, payment_status = ?, payment_data = ?, expiry_timestamp = ? WHERE reference_number = ?",
        paymentMode, paymentStatus, paymentData, expiryTimestamp, referenceNumber);
  }

  @Override
  public void updatePaymentStatus(final String referenceNumber, final String paymentMode, final String paymentStatus,
      final String paymentData, final Long expiryTimestamp, final String paymentReferenceId) {
    // The method's first parameter, referenceNumber, is passed last because the WHERE placeholder
    // comes after the five SET placeholders; reordering the arguments would write the reference
    // into a payment column.
    __update("UPDATE current_orders SET payment_mode = ?, payment_status = ?, payment_data = ?, expiry_timestamp = ?, payment_reference_id = ? WHERE reference_number = ?",
        paymentMode, paymentStatus, paymentData, expiryTimestamp, paymentReferenceId, referenceNumber);
  }

  @Override
  public void updatePaymentStatus(final String referenceNumber, final String paymentMode, final String paymentStatus,
      final Long expiryTimestamp, final String paymentReferenceId) {
    // Same as the six-argument form except that payment_data is left untouched, so a stored
    // payment data value survives this update.
    __update("UPDATE current_orders SET payment_mode = ?, payment_status = ?, expiry_timestamp = ?, payment_reference_id = ? WHERE reference_number = ?",
        paymentMode, paymentStatus, expiryTimestamp, paymentReferenceId, referenceNumber);
  }

  @Override
  public void updateOrderStatusByReferenceNumberAndTaskType(final String status, final String referenceNumber,
      final String taskType) {
    // Both conditions must hold, so a row is updated only when its reference number and its task
    // type both equal the given values; a null in either matches nothing.
    __update("UPDATE current_orders SET status = ? WHERE reference_number = ? AND task_type = ?",
        status, referenceNumber, taskType);
  }

  @Override
  public void updatePhoneByReferenceNumber(final String phone, final String referenceNumber) {
    // phone is one of the eleven Location columns. On a row whose Location columns were all NULL,
    // a non-null phone makes later reads build a Location holding only that phone instead of
    // returning a null Location.
    __update("UPDATE current_orders SET phone = ? WHERE reference_number = ?", phone, referenceNumber);
  }

  @Override
  public void updateOrderPieceByReferenceNumber(final List<PieceDetails> pieceDetails, final String referenceNumber) {
    // The piece list is turned into text with the same converter used on insert before it is
    // passed to __update; a null result from the converter clears pieces_details.
    __update("UPDATE current_orders SET pieces_details = ? WHERE reference_number = ?",
        __pieceDetailListConverter.setPieceDetails(pieceDetails), referenceNumber);
  }

  @Override
  public void insertCurrentOrders(final List<CurrentOrderDataItem> currentOrders) {
    // The guard runs before the transaction opens, so a misuse fails without starting any database
    // work.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter binds and runs the INSERT once per list element within this one transaction,
      // so either all rows are stored or, if any insert throws, none are.
      __insertionAdapterOfCurrentOrderDataItem.insert(currentOrders);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction commits only if setTransactionSuccessful was reached; on an exception it
      // rolls back and the exception continues to the caller.
      __db.endTransaction();
    }
  }

  @Override
  public Object replaceOrders(final List<CurrentOrder> currentOrders,
      final Continuation<? super Unit> continuation) {
    // withTransaction runs the DAO interface's default replaceOrders body inside one Room
    // transaction, committing when the block returns and rolling back if it throws, so the calls
    // that body makes on this DAO take effect together. The result returned is whatever
    // withTransaction produces for the caller's continuation.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> CurrentOrderDao.DefaultImpls.replaceOrders(CurrentOrderDao_Impl.this, currentOrders, __cont), continuation);
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared DELETE statement is taken before the transaction opens and handed back in the
    // finally block whether or not the delete succeeds.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // With no WHERE clause this removes every row; on an empty table it succeeds and changes
      // nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release must come after the transaction ends so the statement is not reused while this
      // call still owns it.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void updateOrderStatusByReferenceNumber(final String newStatus,
      final String referenceNumber) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before binding; its two placeholders are the new status (1)
    // and the reference number (2), in the order they appear in the SQL.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStatusByReferenceNumber.acquire();
    int _argIndex = 1;
    // A null newStatus stores NULL in status; such rows then fall out of every status-based query
    // in this class, because a NULL status never matches = , IN or <>.
    if (newStatus == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, newStatus);
    }
    _argIndex = 2;
    // A null reference number makes the WHERE test never true, so no row changes and no exception
    // is raised.
    if (referenceNumber == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, referenceNumber);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Handing the statement back in finally lets the next call reuse the compiled UPDATE even
      // when this one failed.
      __preparedStmtOfUpdateStatusByReferenceNumber.release(_stmt);
    }
  }

  @Override
  public void updateOrderStatusByOrderNumber(final String newStatus, final String orderNumber) {
    __db.assertNotSuspendingTransaction();
    // Same flow as the reference-number update, but keyed on order_number; all rows sharing that
    // order number receive the new status.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStatusByOrderNumber.acquire();
    int _argIndex = 1;
    if (newStatus == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, newStatus);
    }
    _argIndex = 2;
    if (orderNumber == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, orderNumber);
    }
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the count of changed rows, which is not used, so a caller
      // cannot tell from this method whether any row matched.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateStatusByOrderNumber.release(_stmt);
    }
  }

  @Override
  public void deleteOrderByReferenceNumber(final String referenceNumber) {
    __db.assertNotSuspendingTransaction();
    // Single placeholder for the reference number; the shared DELETE is reused across calls
    // through acquire and release.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByReferenceNumber.acquire();
    int _argIndex = 1;
    // A null reference number deletes nothing, since the comparison with NULL never holds.
    if (referenceNumber == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, referenceNumber);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByReferenceNumber.release(_stmt);
    }
  }

  @Override
  public List<CurrentOrderDataItem> getOrderByReferenceNumber(final String referenceNumber) {
    final String _sql = "SELECT * from current_orders where reference_number = ?";
    // The query object comes from Room's pool, sized for one argument, and must be released once
    // the cursor is done; it is released in the finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (referenceNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, referenceNumber);
    }
    // The guard sits after binding but before the query runs, so a misuse throws before any cursor
    // is opened.
    __db.assertNotSuspendingTransaction();
    // The two trailing arguments ask for no cursor copy and no cancellation signal, so the cursor
    // reads directly from the database and must be closed in the finally block.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes for the constructor's 33 columns are resolved once before the loop; a missing
      // column throws here before any row is read. The remaining 22 columns are looked up by name
      // inside __readNewColumns on every row.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfReferenceNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "reference_number");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfTaskType = CursorUtil.getColumnIndexOrThrow(_cursor, "task_type");
      final int _cursorIndexOfISCOD = CursorUtil.getColumnIndexOrThrow(_cursor, "is_cod");
      final int _cursorIndexOfCODAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "cod_amount");
      final int _cursorIndexOfIsVip = CursorUtil.getColumnIndexOrThrow(_cursor, "is_vip");
      final int _cursorIndexOfIsBulk = CursorUtil.getColumnIndexOrThrow(_cursor, "is_bulk");
      final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
      final int _cursorIndexOfPaymentDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_details");
      final int _cursorIndexOfPieceDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "pieces_details");
      final int _cursorIndexOfOrderNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "order_number");
      final int _cursorIndexOfOrderType = CursorUtil.getColumnIndexOrThrow(_cursor, "order_type");
      final int _cursorIndexOfOtp = CursorUtil.getColumnIndexOrThrow(_cursor, "otp");
      final int _cursorIndexOfMakeLineTime = CursorUtil.getColumnIndexOrThrow(_cursor, "makeline_time");
      final int _cursorIndexOfFinalAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "final_amount");
      final int _cursorIndexOfOrderPromiseStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "order_promise_start_time_ondemand");
      final int _cursorIndexOfDeliveryPromiseMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "ondemand_delivery_promise_mins");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfOnDemandDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "ondemand_discount");
      final int _cursorIndexOfLastUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdatedAt");
      final int _cursorIndexOfAssignTime = CursorUtil.getColumnIndexOrThrow(_cursor, "assignTime");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfAlternatePhone = CursorUtil.getColumnIndexOrThrow(_cursor, "alternate_phone");
      final int _cursorIndexOfAddressLine1 = CursorUtil.getColumnIndexOrThrow(_cursor, "address_line_1");
      final int _cursorIndexOfAddressLine2 = CursorUtil.getColumnIndexOrThrow(_cursor, "address_line_2");
      final int _cursorIndexOfStreetNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "street_number");
      final int _cursorIndexOfAddressLine3 = CursorUtil.getColumnIndexOrThrow(_cursor, "address_line_3");
      final int _cursorIndexOfAddressLine4 = CursorUtil.getColumnIndexOrThrow(_cursor, "address_line_4");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPincode = CursorUtil.getColumnIndexOrThrow(_cursor, "pincode");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
      // The list is sized from the cursor's row count; a query with no matches returns an empty
      // list, never null.
      final List<CurrentOrderDataItem> _result = new ArrayList<CurrentOrderDataItem>(_cursor.getCount());
      // moveToNext starts before the first row, so each pass reads exactly one row and the loop
      // ends after the last one.
      while(_cursor.moveToNext()) {
        final CurrentOrderDataItem _item;
        final Integer _tmpId;
        // The id is read with getInt into an Integer; a NULL id gives null rather than 0.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final String _tmpReferenceNumber;
        if (_cursor.isNull(_cursorIndexOfReferenceNumber)) {
          _tmpReferenceNumber = null;
        } else {
          _tmpReferenceNumber = _cursor.getString(_cursorIndexOfReferenceNumber);
        }
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        final String _tmpTaskType;
        if (_cursor.isNull(_cursorIndexOfTaskType)) {
          _tmpTaskType = null;
        } else {
          _tmpTaskType = _cursor.getString(_cursorIndexOfTaskType);
        }
        // is_cod, is_vip and is_bulk are read without a null check as integers, and any non-zero
        // value counts as true; for example 1 gives true and 0 gives false.
        final boolean _tmpIsCOD;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfISCOD);
        _tmpIsCOD = _tmp != 0;
        final Double _tmpCodAmount;
        if (_cursor.isNull(_cursorIndexOfCODAmount)) {
          _tmpCodAmount = null;
        } else {
          _tmpCodAmount = _cursor.getDouble(_cursorIndexOfCODAmount);
        }
        final boolean _tmpIsVip;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsVip);
        _tmpIsVip = _tmp_1 != 0;
        final boolean _tmpIsBulk;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsBulk);
        _tmpIsBulk = _tmp_2 != 0;
        final String _tmpNotes;
        if (_cursor.isNull(_cursorIndexOfNotes)) {
          _tmpNotes = null;
        } else {
          _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
        }
        // The stored text is passed to the payment details converter even when it is null, so the
        // converter decides what a NULL column becomes in the item.
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfPaymentDetails)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfPaymentDetails);
        }
        final List<PaymentDetails> _tmpPaymentDetails;
        _tmpPaymentDetails = __paymentDetailsListConverter.setPaymentDetailsList(_tmp_3);
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfPieceDetails)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfPieceDetails);
        }
        final List<PieceDetails> _tmpPieceDetails;
        _tmpPieceDetails = __pieceDetailListConverter.setPieceDetails(_tmp_4);
        final String _tmpOrderNumber;
        if (_cursor.isNull(_cursorIndexOfOrderNumber)) {
          _tmpOrderNumber = null;
        } else {
          _tmpOrderNumber = _cursor.getString(_cursorIndexOfOrderNumber);
        }
        final String _tmpOrderType;
        if (_cursor.isNull(_cursorIndexOfOrderType)) {
          _tmpOrderType = null;
        } else {
          _tmpOrderType = _cursor.getString(_cursorIndexOfOrderType);
        }
        final String _tmpOtp;
        if (_cursor.isNull(_cursorIndexOfOtp)) {
          _tmpOtp = null;
        } else {
          _tmpOtp = _cursor.getString(_cursorIndexOfOtp);
        }
        // makeline_time and the two promise columns are read into primitive longs with no null
        // branch, matching the insert, which always writes numbers there.
        final long _tmpMakeLineTime;
        _tmpMakeLineTime = _cursor.getLong(_cursorIndexOfMakeLineTime);
        final Double _tmpFinalAmount;
        if (_cursor.isNull(_cursorIndexOfFinalAmount)) {
          _tmpFinalAmount = null;
        } else {
          _tmpFinalAmount = _cursor.getDouble(_cursorIndexOfFinalAmount);
        }
        final long _tmpOrderPromiseStartTime;
        _tmpOrderPromiseStartTime = _cursor.getLong(_cursorIndexOfOrderPromiseStartTime);
        final long _tmpDeliveryPromiseMinutes;
        _tmpDeliveryPromiseMinutes = _cursor.getLong(_cursorIndexOfDeliveryPromiseMinutes);
        // priority is nullable; keeping it boxed lets a NULL stay null here, which matters for the
        // priority-ordered query.
        final Integer _tmpPriority;
        if (_cursor.isNull(_cursorIndexOfPriority)) {
          _tmpPriority = null;
        } else {
          _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
        }
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfOnDemandDiscount)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfOnDemandDiscount);
        }
        final OnDemandDiscount _tmpOnDemandDiscount;
        _tmpOnDemandDiscount = __onDemandDiscountConverter.setOnDemandDiscount(_tmp_5);
        final Long _tmpLastUpdatedAt;
        if (_cursor.isNull(_cursorIndexOfLastUpdatedAt)) {
          _tmpLastUpdatedAt = null;
        } else {
          _tmpLastUpdatedAt = _cursor.getLong(_cursorIndexOfLastUpdatedAt);
        }
        final Long _tmpAssignTime;
        if (_cursor.isNull(_cursorIndexOfAssignTime)) {
          _tmpAssignTime = null;
        } else {
          _tmpAssignTime = _cursor.getLong(_cursorIndexOfAssignTime);
        }
        final Location _tmpLocation;
        // A Location is created only if at least one of its eleven columns is non-NULL. For
        // example a row with only pincode set gives a Location whose other ten fields are null; a
        // row with all eleven NULL gives a null Location.
        if (_cursor.isNull(_cursorIndexOfPhone) && _cursor.isNull(_cursorIndexOfAlternatePhone) && _cursor.isNull(_cursorIndexOfAddressLine1) && _cursor.isNull(_cursorIndexOfAddressLine2) && _cursor.isNull(_cursorIndexOfStreetNumber) && _cursor.isNull(_cursorIndexOfAddressLine3) && _cursor.isNull(_cursorIndexOfAddressLine4) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfPincode) && _cursor.isNull(_cursorIndexOfLat) && _cursor.isNull(_cursorIndexOfLng)) {
          _tmpLocation = null;
        } else {
          final String _tmpPhone;
          if (_cursor.isNull(_cursorIndexOfPhone)) {
            _tmpPhone = null;
          } else {
            _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
          }
          final String _tmpAlternate_phone;
          if (_cursor.isNull(_cursorIndexOfAlternatePhone)) {
            _tmpAlternate_phone = null;
          } else {
            _tmpAlternate_phone = _cursor.getString(_cursorIndexOfAlternatePhone);
          }
          final String _tmpAddress_line_1;
          if (_cursor.isNull(_cursorIndexOfAddressLine1)) {
            _tmpAddress_line_1 = null;
          } else {
            _tmpAddress_line_1 = _cursor.getString(_cursorIndexOfAddressLine1);
          }
          final String _tmpAddress_line_2;
          if (_cursor.isNull(_cursorIndexOfAddressLine2)) {
            _tmpAddress_line_2 = null;
          } else {
            _tmpAddress_line_2 = _cursor.getString(_cursorIndexOfAddressLine2);
          }
          final String _tmpStreet_number;
          if (_cursor.isNull(_cursorIndexOfStreetNumber)) {
            _tmpStreet_number = null;
          } else {
            _tmpStreet_number = _cursor.getString(_cursorIndexOfStreetNumber);
          }
          final String _tmpAddress_line_3;
          if (_cursor.isNull(_cursorIndexOfAddressLine3)) {
            _tmpAddress_line_3 = null;
          } else {
            _tmpAddress_line_3 = _cursor.getString(_cursorIndexOfAddressLine3);
          }
          final String _tmpAddress_line_4;
          if (_cursor.isNull(_cursorIndexOfAddressLine4)) {
            _tmpAddress_line_4 = null;
          } else {
            _tmpAddress_line_4 = _cursor.getString(_cursorIndexOfAddressLine4);
          }
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final String _tmpPincode;
          if (_cursor.isNull(_cursorIndexOfPincode)) {
            _tmpPincode = null;
          } else {
            _tmpPincode = _cursor.getString(_cursorIndexOfPincode);
          }
          final Double _tmpLat;
          if (_cursor.isNull(_cursorIndexOfLat)) {
            _tmpLat = null;
          } else {
            _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
          }
          final Double _tmpLng;
          if (_cursor.isNull(_cursorIndexOfLng)) {
            _tmpLng = null;
          } else {
            _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
          }
          // Location's constructor takes the eleven values in column order from phone to lng;
          // changing the order here would put values into the wrong fields.
          _tmpLocation = new Location(_tmpPhone,_tmpAlternate_phone,_tmpAddress_line_1,_tmpAddress_line_2,_tmpStreet_number,_tmpAddress_line_3,_tmpAddress_line_4,_tmpName,_tmpPincode,_tmpLat,_tmpLng);
        }
        // The constructor receives the 22 plain values and the Location; the item is then
        // completed by __readNewColumns before it is added, so no half-filled item reaches the
        // list.
        _item = new CurrentOrderDataItem(_tmpId,_tmpReferenceNumber,_tmpStatus,_tmpTaskType,_tmpIsCOD,_tmpCodAmount,_tmpIsVip,_tmpIsBulk,_tmpNotes,_tmpPaymentDetails,_tmpPieceDetails,_tmpOrderNumber,_tmpOrderType,_tmpOtp,_tmpMakeLineTime,_tmpFinalAmount,_tmpOrderPromiseStartTime,_tmpDeliveryPromiseMinutes,_tmpPriority,_tmpOnDemandDiscount,_tmpLastUpdatedAt,_tmpAssignTime,_tmpLocation);
        __readNewColumns(_cursor, _item);
        _result.add(_item);
      }
      // The list is returned from inside try, and the finally block still runs afterwards, closing
      // the cursor before the caller sees the result.
      return _result;
    } finally {
      // The cursor is closed first and the pooled query released second; the query must not be
      // used after release because the pool may hand it to another call.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CurrentOrderDataItem> getCurrentOrders() {
    // Reads the whole table without a WHERE clause, so the pooled query is acquired with zero
    // arguments and nothing is bound.
    final String _sql = "SELECT * FROM current_orders";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfReferenceNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "reference_number");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfTaskType = CursorUtil.getColumnIndexOrThrow(_cursor, "task_type");
      final int _cursorIndexOfISCOD = CursorUtil.getColumnIndexOrThrow(_cursor, "is_cod");
      final int _cursorIndexOfCODAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "cod_amount");
      final int _cursorIndexOfIsVip = CursorUtil.getColumnIndexOrThrow(_cursor, "is_vip");
      final int _cursorIndexOfIsBulk = CursorUtil.getColumnIndexOrThrow(_cursor, "is_bulk");
      final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
      final int _cursorIndexOfPaymentDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_details");
      final int _cursorIndexOfPieceDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "pieces_details");
      final int _cursorIndexOfOrderNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "order_number");
      final int _cursorIndexOfOrderType = CursorUtil.getColumnIndexOrThrow(_cursor, "order_type");
      final int _cursorIndexOfOtp = CursorUtil.getColumnIndexOrThrow(_cursor, "otp");
      final int _cursorIndexOfMakeLineTime = CursorUtil.getColumnIndexOrThrow(_cursor, "makeline_time");
      final int _cursorIndexOfFinalAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "final_amount");
      final int _cursorIndexOfOrderPromiseStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "order_promise_start_time_ondemand");
      final int _cursorIndexOfDeliveryPromiseMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "ondemand_delivery_promise_mins");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfOnDemandDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "ondemand_discount");
      final int _cursorIndexOfLastUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdatedAt");
      final int _cursorIndexOfAssignTime = CursorUtil.getColumnIndexOrThrow(_cursor, "assignTime");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfAlternatePhone = CursorUtil.getColumnIndexOrThrow(_cursor, "alternate_phone");
      final int _cursorIndexOfAddressLine1 = CursorUtil.getColumnIndexOrThrow(_cursor, "address_line_1");
      final int _cursorIndexOfAddressLine2 = CursorUtil.getColumnIndexOrThrow(_cursor, "address_line_2");
      final int _cursorIndexOfStreetNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "street_number");
      final int _cursorIndexOfAddressLine3 = CursorUtil.getColumnIndexOrThrow(_cursor, "address_line_3");
      final int _cursorIndexOfAddressLine4 = CursorUtil.getColumnIndexOrThrow(_cursor, "address_line_4");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPincode = CursorUtil.getColumnIndexOrThrow(_cursor, "pincode");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
      // An empty table yields an empty list of capacity zero.
      final List<CurrentOrderDataItem> _result = new ArrayList<CurrentOrderDataItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CurrentOrderDataItem _item;
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final String _tmpReferenceNumber;
        if (_cursor.isNull(_cursorIndexOfReferenceNumber)) {
          _tmpReferenceNumber = null;
        } else {
          _tmpReferenceNumber = _cursor.getString(_cursorIndexOfReferenceNumber);
        }
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        final String _tmpTaskType;
        if (_cursor.isNull(_cursorIndexOfTaskType)) {
          _tmpTaskType = null;
        } else {
          _tmpTaskType = _cursor.getString(_cursorIndexOfTaskType);
        }
        final boolean _tmpIsCOD;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfISCOD);
        _tmpIsCOD = _tmp != 0;
        final Double _tmpCodAmount;
        if (_cursor.isNull(_cursorIndexOfCODAmount)) {
          _tmpCodAmount = null;
        } else {
          _tmpCodAmount = _cursor.getDouble(_cursorIndexOfCODAmount);
        }
        final boolean _tmpIsVip;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsVip);
        _tmpIsVip = _tmp_1 != 0;
        final boolean _tmpIsBulk;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsBulk);
        _tmpIsBulk = _tmp_2 != 0;
        final String _tmpNotes;
        if (_cursor.isNull(_cursorIndexOfNotes)) {
          _tmpNotes = null;
        } else {
          _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
        }
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfPaymentDetails)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfPaymentDetails);
        }
        final List<PaymentDetails> _tmpPaymentDetails;
        _tmpPaymentDetails = __paymentDetailsListConverter.setPaymentDetailsList(_tmp_3);
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfPieceDetails)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfPieceDetails);
        }
        final List<PieceDetails> _tmpPieceDetails;
        _tmpPieceDetails = __pieceDetailListConverter.setPieceDetails(_tmp_4);
        final String _tmpOrderNumber;
        if (_cursor.isNull(_cursorIndexOfOrderNumber)) {
          _tmpOrderNumber = null;
        } else {
          _tmpOrderNumber = _cursor.getString(_cursorIndexOfOrderNumber);
        }
        final String _tmpOrderType;
        if (_cursor.isNull(_cursorIndexOfOrderType)) {
          _tmpOrderType = null;
        } else {
          _tmpOrderType = _cursor.getString(_cursorIndexOfOrderType);
        }
        final String _tmpOtp;
        if (_cursor.isNull(_cursorIndexOfOtp)) {
          _tmpOtp = null;
        } else {
          _tmpOtp = _cursor.getString(_cursorIndexOfOtp);
        }
        final long _tmpMakeLineTime;
        _tmpMakeLineTime = _cursor.getLong(_cursorIndexOfMakeLineTime);
        final Double _tmpFinalAmount;
        if (_cursor.isNull(_cursorIndexOfFinalAmount)) {
          _tmpFinalAmount = null;
        } else {
          _tmpFinalAmount = _cursor.getDouble(_cursorIndexOfFinalAmount);
        }
        final long _tmpOrderPromiseStartTime;
        _tmpOrderPromiseStartTime = _cursor.getLong(_cursorIndexOfOrderPromiseStartTime);
        final long _tmpDeliveryPromiseMinutes;
        _tmpDeliveryPromiseMinutes = _cursor.getLong(_cursorIndexOfDeliveryPromiseMinutes);
        final Integer _tmpPriority;
        if (_cursor.isNull(_cursorIndexOfPriority)) {
          _tmpPriority = null;
        } else {
          _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
        }
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfOnDemandDiscount)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfOnDemandDiscount);
        }
        final OnDemandDiscount _tmpOnDemandDiscount;
        _tmpOnDemandDiscount = __onDemandDiscountConverter.setOnDemandDiscount(_tmp_5);
        final Long _tmpLastUpdatedAt;
        if (_cursor.isNull(_cursorIndexOfLastUpdatedAt)) {
          _tmpLastUpdatedAt = null;
        } else {
          _tmpLastUpdatedAt = _cursor.getLong(_cursorIndexOfLastUpdatedAt);
        }
        final Long _tmpAssignTime;
        if (_cursor.isNull(_cursorIndexOfAssignTime)) {
          _tmpAssignTime = null;
        } else {
          _tmpAssignTime = _cursor.getLong(_cursorIndexOfAssignTime);
        }
        final Location _tmpLocation;
        // Same all-NULL test as the other readers: only a row with none of the eleven address and
        // contact columns set produces a null Location.
        if (_cursor.isNull(_cursorIndexOfPhone) && _cursor.isNull(_cursorIndexOfAlternatePhone) && _cursor.isNull(_cursorIndexOfAddressLine1) && _cursor.isNull(_cursorIndexOfAddressLine2) && _cursor.isNull(_cursorIndexOfStreetNumber) && _cursor.isNull(_cursorIndexOfAddressLine3) && _cursor.isNull(_cursorIndexOfAddressLine4) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfPincode) && _cursor.isNull(_cursorIndexOfLat) && _cursor.isNull(_cursorIndexOfLng)) {
          _tmpLocation = null;
        } else {
          final String _tmpPhone;
          if (_cursor.isNull(_cursorIndexOfPhone)) {
            _tmpPhone = null;
          } else {
            _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
          }
          final String _tmpAlternate_phone;
          if (_cursor.isNull(_cursorIndexOfAlternatePhone)) {
            _tmpAlternate_phone = null;
          } else {
            _tmpAlternate_phone = _cursor.getString(_cursorIndexOfAlternatePhone);
          }
          final String _tmpAddress_line_1;
          if (_cursor.isNull(_cursorIndexOfAddressLine1)) {
            _tmpAddress_line_1 = null;
          } else {
            _tmpAddress_line_1 = _cursor.getString(_cursorIndexOfAddressLine1);
          }
          final String _tmpAddress_line_2;
          if (_cursor.isNull(_cursorIndexOfAddressLine2)) {
            _tmpAddress_line_2 = null;
          } else {
            _tmpAddress_line_2 = _cursor.getString(_cursorIndexOfAddressLine2);
          }
          final String _tmpStreet_number;
          if (_cursor.isNull(_cursorIndexOfStreetNumber)) {
            _tmpStreet_number = null;
          } else {
            _tmpStreet_number = _cursor.getString(_cursorIndexOfStreetNumber);
          }
          final String _tmpAddress_line_3;
          if (_cursor.isNull(_cursorIndexOfAddressLine3)) {
            _tmpAddress_line_3 = null;
          } else {
            _tmpAddress_line_3 = _cursor.getString(_cursorIndexOfAddressLine3);
          }
          final String _tmpAddress_line_4;
          if (_cursor.isNull(_cursorIndexOfAddressLine4)) {
            _tmpAddress_line_4 = null;
          } else {
            _tmpAddress_line_4 = _cursor.getString(_cursorIndexOfAddressLine4);
          }
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final String _tmpPincode;
          if (_cursor.isNull(_cursorIndexOfPincode)) {
            _tmpPincode = null;
          } else {
            _tmpPincode = _cursor.getString(_cursorIndexOfPincode);
          }
          final Double _tmpLat;
          if (_cursor.isNull(_cursorIndexOfLat)) {
            _tmpLat = null;
          } else {
            _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
          }
          final Double _tmpLng;
          if (_cursor.isNull(_cursorIndexOfLng)) {
            _tmpLng = null;
          } else {
            _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
          }
          _tmpLocation = new Location(_tmpPhone,_tmpAlternate_phone,_tmpAddress_line_1,_tmpAddress_line_2,_tmpStreet_number,_tmpAddress_line_3,_tmpAddress_line_4,_tmpName,_tmpPincode,_tmpLat,_tmpLng);
        }
        _item = new CurrentOrderDataItem(_tmpId,_tmpReferenceNumber,_tmpStatus,_tmpTaskType,_tmpIsCOD,_tmpCodAmount,_tmpIsVip,_tmpIsBulk,_tmpNotes,_tmpPaymentDetails,_tmpPieceDetails,_tmpOrderNumber,_tmpOrderType,_tmpOtp,_tmpMakeLineTime,_tmpFinalAmount,_tmpOrderPromiseStartTime,_tmpDeliveryPromiseMinutes,_tmpPriority,_tmpOnDemandDiscount,_tmpLastUpdatedAt,_tmpAssignTime,_tmpLocation);
        // The tail columns are filled after construction exactly as in getOrderByReferenceNumber,
        // so both readers return items with all 55 columns set.
        __readNewColumns(_cursor, _item);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CurrentOrderDataItem> getCurrentOrdersByStatus(final String[] status) {
    // The SQL is built at call time because the IN list needs one placeholder per status. For
    // example status {"A","B"} gives "SELECT * from current_orders where status in(?,?)" with "A"
    // bound at 1 and "B" at 2.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * from current_orders where status in(");
    // A null array throws NullPointerException here. An empty array produces "in()", which SQLite
    // accepts as an empty list that matches no row, so the result is an empty list.
    final int _inputSize = status.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The pooled query must be acquired with exactly as many arguments as placeholders were
    // appended, here one per array element.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Elements are bound in array order; a null element is bound as NULL and matches no row,
    // because NULL never equals a status value, not even a NULL status.
    for (String _item : status) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfReferenceNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "reference_number");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfTaskType = CursorUtil.getColumnIndexOrThrow(_cursor, "task_type");
      final int _cursorIndexOfISCOD = CursorUtil.getColumnIndexOrThrow(_cursor, "is_cod");
      final int _cursorIndexOfCODAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "cod_amount");
      final int _cursorIndexOfIsVip = CursorUtil.getColumnIndexOrThrow(_cursor, "is_vip");
      final int _cursorIndexOfIsBulk = CursorUtil.getColumnIndexOrThrow(_cursor, "is_bulk");
      final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
      final int _cursorIndexOfPaymentDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_details");
      final int _cursorIndexOfPieceDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "pieces_details");
      final int _cursorIndexOfOrderNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "order_number");
      final int _cursorIndexOfOrderType = CursorUtil.getColumnIndexOrThrow(_cursor, "order_type");
      final int _cursorIndexOfOtp = CursorUtil.getColumnIndexOrThrow(_cursor, "otp");
      final int _cursorIndexOfMakeLineTime = CursorUtil.getColumnIndexOrThrow(_cursor, "makeline_time");
      final int _cursorIndexOfFinalAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "final_amount");
      final int _cursorIndexOfOrderPromiseStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "order_promise_start_time_ondemand");
      final int _cursorIndexOfDeliveryPromiseMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "ondemand_delivery_promise_mins");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfOnDemandDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "ondemand_discount");
      final int _cursorIndexOfLastUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdatedAt");
      final int _cursorIndexOfAssignTime = CursorUtil.getColumnIndexOrThrow(_cursor, "assignTime");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfAlternatePhone = CursorUtil.getColumnIndexOrThrow(_cursor, "alternate_phone");
      final int _cursorIndexOfAddressLine1 = CursorUtil.getColumnIndexOrThrow(_cursor, "address_line_1");
      final int _cursorIndexOfAddressLine2 = CursorUtil.getColumnIndexOrThrow(_cursor, "address_line_2");
      final int _cursorIndexOfStreetNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "street_number");
      final int _cursorIndexOfAddressLine3 = CursorUtil.getColumnIndexOrThrow(_cursor, "address_line_3");
      final int _cursorIndexOfAddressLine4 = CursorUtil.getColumnIndexOrThrow(_cursor, "address_line_4");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPincode = CursorUtil.getColumnIndexOrThrow(_cursor, "pincode");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
      // Rows come back in whatever order SQLite returns them, since this query has no ORDER BY.
      final List<CurrentOrderDataItem> _result = new ArrayList<CurrentOrderDataItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CurrentOrderDataItem _item_1;
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final String _tmpReferenceNumber;
        if (_cursor.isNull(_cursorIndexOfReferenceNumber)) {
          _tmpReferenceNumber = null;
        } else {
          _tmpReferenceNumber = _cursor.getString(_cursorIndexOfReferenceNumber);
        }
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        final String _tmpTaskType;
        if (_cursor.isNull(_cursorIndexOfTaskType)) {
          _tmpTaskType = null;
        } else {
          _tmpTaskType = _cursor.getString(_cursorIndexOfTaskType);
        }
        final boolean _tmpIsCOD;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfISCOD);
        _tmpIsCOD = _tmp != 0;
        final Double _tmpCodAmount;
        if (_cursor.isNull(_cursorIndexOfCODAmount)) {
          _tmpCodAmount = null;
        } else {
          _tmpCodAmount = _cursor.getDouble(_cursorIndexOfCODAmount);
        }
        final boolean _tmpIsVip;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsVip);
        _tmpIsVip = _tmp_1 != 0;
        final boolean _tmpIsBulk;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsBulk);
        _tmpIsBulk = _tmp_2 != 0;
        final String _tmpNotes;
        if (_cursor.isNull(_cursorIndexOfNotes)) {
          _tmpNotes = null;
        } else {
          _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
        }
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfPaymentDetails)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfPaymentDetails);
        }
        final List<PaymentDetails> _tmpPaymentDetails;
        _tmpPaymentDetails = __paymentDetailsListConverter.setPaymentDetailsList(_tmp_3);
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfPieceDetails)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfPieceDetails);
        }
        final List<PieceDetails> _tmpPieceDetails;
        _tmpPieceDetails = __pieceDetailListConverter.setPieceDetails(_tmp_4);
        final String _tmpOrderNumber;
        if (_cursor.isNull(_cursorIndexOfOrderNumber)) {
          _tmpOrderNumber = null;
        } else {
          _tmpOrderNumber = _cursor.getString(_cursorIndexOfOrderNumber);
        }
        final String _tmpOrderType;
        if (_cursor.isNull(_cursorIndexOfOrderType)) {
          _tmpOrderType = null;
        } else {
          _tmpOrderType = _cursor.getString(_cursorIndexOfOrderType);
        }
        final String _tmpOtp;
        if (_cursor.isNull(_cursorIndexOfOtp)) {
          _tmpOtp = null;
        } else {
          _tmpOtp = _cursor.getString(_cursorIndexOfOtp);
        }
        final long _tmpMakeLineTime;
        _tmpMakeLineTime = _cursor.getLong(_cursorIndexOfMakeLineTime);
        final Double _tmpFinalAmount;
        if (_cursor.isNull(_cursorIndexOfFinalAmount)) {
          _tmpFinalAmount = null;
        } else {
          _tmpFinalAmount = _cursor.getDouble(_cursorIndexOfFinalAmount);
        }
        final long _tmpOrderPromiseStartTime;
        _tmpOrderPromiseStartTime = _cursor.getLong(_cursorIndexOfOrderPromiseStartTime);
        final long _tmpDeliveryPromiseMinutes;
        _tmpDeliveryPromiseMinutes = _cursor.getLong(_cursorIndexOfDeliveryPromiseMinutes);
        final Integer _tmpPriority;
        if (_cursor.isNull(_cursorIndexOfPriority)) {
          _tmpPriority = null;
        } else {
          _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
        }
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfOnDemandDiscount)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfOnDemandDiscount);
        }
        final OnDemandDiscount _tmpOnDemandDiscount;
        _tmpOnDemandDiscount = __onDemandDiscountConverter.setOnDemandDiscount(_tmp_5);
        final Long _tmpLastUpdatedAt;
        if (_cursor.isNull(_cursorIndexOfLastUpdatedAt)) {
          _tmpLastUpdatedAt = null;
        } else {
          _tmpLastUpdatedAt = _cursor.getLong(_cursorIndexOfLastUpdatedAt);
        }
        final Long _tmpAssignTime;
        if (_cursor.isNull(_cursorIndexOfAssignTime)) {
          _tmpAssignTime = null;
        } else {
          _tmpAssignTime = _cursor.getLong(_cursorIndexOfAssignTime);
        }
        final Location _tmpLocation;
        // A Location is built as soon as any one of the eleven columns holds a value, as in the
        // other readers.
        if (_cursor.isNull(_cursorIndexOfPhone) && _cursor.isNull(_cursorIndexOfAlternatePhone) && _cursor.isNull(_cursorIndexOfAddressLine1) && _cursor.isNull(_cursorIndexOfAddressLine2) && _cursor.isNull(_cursorIndexOfStreetNumber) && _cursor.isNull(_cursorIndexOfAddressLine3) && _cursor.isNull(_cursorIndexOfAddressLine4) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfPincode) && _cursor.isNull(_cursorIndexOfLat) && _cursor.isNull(_cursorIndexOfLng)) {
          _tmpLocation = null;
        } else {
          final String _tmpPhone;
          if (_cursor.isNull(_cursorIndexOfPhone)) {
            _tmpPhone = null;
          } else {
            _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
          }
          final String _tmpAlternate_phone;
          if (_cursor.isNull(_cursorIndexOfAlternatePhone)) {
            _tmpAlternate_phone = null;
          } else {
            _tmpAlternate_phone = _cursor.getString(_cursorIndexOfAlternatePhone);
          }
          final String _tmpAddress_line_1;
          if (_cursor.isNull(_cursorIndexOfAddressLine1)) {
            _tmpAddress_line_1 = null;
          } else {
            _tmpAddress_line_1 = _cursor.getString(_cursorIndexOfAddressLine1);
          }
          final String _tmpAddress_line_2;
          if (_cursor.isNull(_cursorIndexOfAddressLine2)) {
            _tmpAddress_line_2 = null;
          } else {
            _tmpAddress_line_2 = _cursor.getString(_cursorIndexOfAddressLine2);
          }
          final String _tmpStreet_number;
          if (_cursor.isNull(_cursorIndexOfStreetNumber)) {
            _tmpStreet_number = null;
          } else {
            _tmpStreet_number = _cursor.getString(_cursorIndexOfStreetNumber);
          }
          final String _tmpAddress_line_3;
          if (_cursor.isNull(_cursorIndexOfAddressLine3)) {
            _tmpAddress_line_3 = null;
          } else {
            _tmpAddress_line_3 = _cursor.getString(_cursorIndexOfAddressLine3);
          }
          final String _tmpAddress_line_4;
          if (_cursor.isNull(_cursorIndexOfAddressLine4)) {
            _tmpAddress_line_4 = null;
          } else {
            _tmpAddress_line_4 = _cursor.getString(_cursorIndexOfAddressLine4);
          }
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final String _tmpPincode;
          if (_cursor.isNull(_cursorIndexOfPincode)) {
            _tmpPincode = null;
          } else {
            _tmpPincode = _cursor.getString(_cursorIndexOfPincode);
          }
          final Double _tmpLat;
          if (_cursor.isNull(_cursorIndexOfLat)) {
            _tmpLat = null;
          } else {
            _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
          }
          final Double _tmpLng;
          if (_cursor.isNull(_cursorIndexOfLng)) {
            _tmpLng = null;
          } else {
            _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
          }
          _tmpLocation = new Location(_tmpPhone,_tmpAlternate_phone,_tmpAddress_line_1,_tmpAddress_line_2,_tmpStreet_number,_tmpAddress_line_3,_tmpAddress_line_4,_tmpName,_tmpPincode,_tmpLat,_tmpLng);
        }
        _item_1 = new CurrentOrderDataItem(_tmpId,_tmpReferenceNumber,_tmpStatus,_tmpTaskType,_tmpIsCOD,_tmpCodAmount,_tmpIsVip,_tmpIsBulk,_tmpNotes,_tmpPaymentDetails,_tmpPieceDetails,_tmpOrderNumber,_tmpOrderType,_tmpOtp,_tmpMakeLineTime,_tmpFinalAmount,_tmpOrderPromiseStartTime,_tmpDeliveryPromiseMinutes,_tmpPriority,_tmpOnDemandDiscount,_tmpLastUpdatedAt,_tmpAssignTime,_tmpLocation);
        // __readNewColumns completes the item with the 22 tail columns before it joins the result
        // list.
        __readNewColumns(_cursor, _item_1);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      // The cursor and the pooled query are freed even when reading a row throws, for example from
      // a missing column.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CurrentOrderDataItem> getCurrentOrdersByStatusPriority(final String[] status) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Same IN-list construction as getCurrentOrdersByStatus, with one placeholder per element of
    // status and the same behaviour for a null or empty array.
    _stringBuilder.append("SELECT * from current_orders where status IN(");
    final int _inputSize = status.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // Ascending order on priority; SQLite puts NULLs first in ascending order, so for priorities
    // 2, NULL and 1 the rows come back as NULL, 1, 2. Ties keep no defined order.
    _stringBuilder.append(") ORDER BY priority ASC");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binding starts at index 1 and advances once per element, so the k-th status in the array
    // fills the k-th placeholder.
    for (String _item : status) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfReferenceNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "reference_number");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfTaskType = CursorUtil.getColumnIndexOrThrow(_cursor, "task_type");
      final int _cursorIndexOfISCOD = CursorUtil.getColumnIndexOrThrow(_cursor, "is_cod");
      final int _cursorIndexOfCODAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "cod_amount");
      final int _cursorIndexOfIsVip = CursorUtil.getColumnIndexOrThrow(_cursor, "is_vip");
      final int _cursorIndexOfIsBulk = CursorUtil.getColumnIndexOrThrow(_cursor, "is_bulk");
      final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
      final int _cursorIndexOfPaymentDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_details");
      final int _cursorIndexOfPieceDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "pieces_details");
      final int _cursorIndexOfOrderNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "order_number");
      final int _cursorIndexOfOrderType = CursorUtil.getColumnIndexOrThrow(_cursor, "order_type");
      final int _cursorIndexOfOtp = CursorUtil.getColumnIndexOrThrow(_cursor, "otp");
      final int _cursorIndexOfMakeLineTime = CursorUtil.getColumnIndexOrThrow(_cursor, "makeline_time");
      final int _cursorIndexOfFinalAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "final_amount");
      final int _cursorIndexOfOrderPromiseStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "order_promise_start_time_ondemand");
      final int _cursorIndexOfDeliveryPromiseMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "ondemand_delivery_promise_mins");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfOnDemandDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "ondemand_discount");
      final int _cursorIndexOfLastUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdatedAt");
      final int _cursorIndexOfAssignTime = CursorUtil.getColumnIndexOrThrow(_cursor, "assignTime");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfAlternatePhone = CursorUtil.getColumnIndexOrThrow(_cursor, "alternate_phone");
      final int _cursorIndexOfAddressLine1 = CursorUtil.getColumnIndexOrThrow(_cursor, "address_line_1");
      final int _cursorIndexOfAddressLine2 = CursorUtil.getColumnIndexOrThrow(_cursor, "address_line_2");
      final int _cursorIndexOfStreetNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "street_number");
      final int _cursorIndexOfAddressLine3 = CursorUtil.getColumnIndexOrThrow(_cursor, "address_line_3");
      final int _cursorIndexOfAddressLine4 = CursorUtil.getColumnIndexOrThrow(_cursor, "address_line_4");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPincode = CursorUtil.getColumnIndexOrThrow(_cursor, "pincode");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
      final List<CurrentOrderDataItem> _result = new ArrayList<CurrentOrderDataItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CurrentOrderDataItem _item_1;
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final String _tmpReferenceNumber;
        if (_cursor.isNull(_cursorIndexOfReferenceNumber)) {
          _tmpReferenceNumber = null;
        } else {
          _tmpReferenceNumber = _cursor.getString(_cursorIndexOfReferenceNumber);
        }
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        final String _tmpTaskType;
        if (_cursor.isNull(_cursorIndexOfTaskType)) {
          _tmpTaskType = null;
        } else {
          _tmpTaskType = _cursor.getString(_cursorIndexOfTaskType);
        }
        final boolean _tmpIsCOD;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfISCOD);
        _tmpIsCOD = _tmp != 0;
        final Double _tmpCodAmount;
        if (_cursor.isNull(_cursorIndexOfCODAmount)) {
          _tmpCodAmount = null;
        } else {
          _tmpCodAmount = _cursor.getDouble(_cursorIndexOfCODAmount);
        }
        final boolean _tmpIsVip;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsVip);
        _tmpIsVip = _tmp_1 != 0;
        final boolean _tmpIsBulk;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsBulk);
        _tmpIsBulk = _tmp_2 != 0;
        final String _tmpNotes;
        if (_cursor.isNull(_cursorIndexOfNotes)) {
          _tmpNotes = null;
        } else {
          _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
        }
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfPaymentDetails)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfPaymentDetails);
        }
        final List<PaymentDetails> _tmpPaymentDetails;
        _tmpPaymentDetails = __paymentDetailsListConverter.setPaymentDetailsList(_tmp_3);
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfPieceDetails)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfPieceDetails);
        }
        final List<PieceDetails> _tmpPieceDetails;
        _tmpPieceDetails = __pieceDetailListConverter.setPieceDetails(_tmp_4);
        final String _tmpOrderNumber;
        if (_cursor.isNull(_cursorIndexOfOrderNumber)) {
          _tmpOrderNumber = null;
        } else {
          _tmpOrderNumber = _cursor.getString(_cursorIndexOfOrderNumber);
        }
        final String _tmpOrderType;
        if (_cursor.isNull(_cursorIndexOfOrderType)) {
          _tmpOrderType = null;
        } else {
          _tmpOrderType = _cursor.getString(_cursorIndexOfOrderType);
        }
        final String _tmpOtp;
        if (_cursor.isNull(_cursorIndexOfOtp)) {
          _tmpOtp = null;
        } else {
          _tmpOtp = _cursor.getString(_cursorIndexOfOtp);
        }
        final long _tmpMakeLineTime;
        _tmpMakeLineTime = _cursor.getLong(_cursorIndexOfMakeLineTime);
        final Double _tmpFinalAmount;
        if (_cursor.isNull(_cursorIndexOfFinalAmount)) {
          _tmpFinalAmount = null;
        } else {
          _tmpFinalAmount = _cursor.getDouble(_cursorIndexOfFinalAmount);
        }
        final long _tmpOrderPromiseStartTime;
        _tmpOrderPromiseStartTime = _cursor.getLong(_cursorIndexOfOrderPromiseStartTime);
        final long _tmpDeliveryPromiseMinutes;
        _tmpDeliveryPromiseMinutes = _cursor.getLong(_cursorIndexOfDeliveryPromiseMinutes);
        final Integer _tmpPriority;
        if (_cursor.isNull(_cursorIndexOfPriority)) {
          _tmpPriority = null;
        } else {
          _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
        }
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfOnDemandDiscount)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfOnDemandDiscount);
        }
        final OnDemandDiscount _tmpOnDemandDiscount;
        _tmpOnDemandDiscount = __onDemandDiscountConverter.setOnDemandDiscount(_tmp_5);
        final Long _tmpLastUpdatedAt;
        if (_cursor.isNull(_cursorIndexOfLastUpdatedAt)) {
          _tmpLastUpdatedAt = null;
        } else {
          _tmpLastUpdatedAt = _cursor.getLong(_cursorIndexOfLastUpdatedAt);
        }
        final Long _tmpAssignTime;
        if (_cursor.isNull(_cursorIndexOfAssignTime)) {
          _tmpAssignTime = null;
        } else {
          _tmpAssignTime = _cursor.getLong(_cursorIndexOfAssignTime);
        }
        final Location _tmpLocation;
        // The Location test and construction follow the same rule as in every other reader in this
        // class.
        if (_cursor.isNull(_cursorIndexOfPhone) && _cursor.isNull(_cursorIndexOfAlternatePhone) && _cursor.isNull(_cursorIndexOfAddressLine1) && _cursor.isNull(_cursorIndexOfAddressLine2) && _cursor.isNull(_cursorIndexOfStreetNumber) && _cursor.isNull(_cursorIndexOfAddressLine3) && _cursor.isNull(_cursorIndexOfAddressLine4) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfPincode) && _cursor.isNull(_cursorIndexOfLat) && _cursor.isNull(_cursorIndexOfLng)) {
          _tmpLocation = null;
        } else {
          final String _tmpPhone;
          if (_cursor.isNull(_cursorIndexOfPhone)) {
            _tmpPhone = null;
          } else {
            _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
          }
          final String _tmpAlternate_phone;
          if (_cursor.isNull(_cursorIndexOfAlternatePhone)) {
            _tmpAlternate_phone = null;
          } else {
            _tmpAlternate_phone = _cursor.getString(_cursorIndexOfAlternatePhone);
          }
          final String _tmpAddress_line_1;
          if (_cursor.isNull(_cursorIndexOfAddressLine1)) {
            _tmpAddress_line_1 = null;
          } else {
            _tmpAddress_line_1 = _cursor.getString(_cursorIndexOfAddressLine1);
          }
          final String _tmpAddress_line_2;
          if (_cursor.isNull(_cursorIndexOfAddressLine2)) {
            _tmpAddress_line_2 = null;
          } else {
            _tmpAddress_line_2 = _cursor.getString(_cursorIndexOfAddressLine2);
          }
          final String _tmpStreet_number;
          if (_cursor.isNull(_cursorIndexOfStreetNumber)) {
            _tmpStreet_number = null;
          } else {
            _tmpStreet_number = _cursor.getString(_cursorIndexOfStreetNumber);
          }
          final String _tmpAddress_line_3;
          if (_cursor.isNull(_cursorIndexOfAddressLine3)) {
            _tmpAddress_line_3 = null;
          } else {
            _tmpAddress_line_3 = _cursor.getString(_cursorIndexOfAddressLine3);
          }
          final String _tmpAddress_line_4;
          if (_cursor.isNull(_cursorIndexOfAddressLine4)) {
            _tmpAddress_line_4 = null;
          } else {
            _tmpAddress_line_4 = _cursor.getString(_cursorIndexOfAddressLine4);
          }
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final String _tmpPincode;
          if (_cursor.isNull(_cursorIndexOfPincode)) {
            _tmpPincode = null;
          } else {
            _tmpPincode = _cursor.getString(_cursorIndexOfPincode);
          }
          final Double _tmpLat;
          if (_cursor.isNull(_cursorIndexOfLat)) {
            _tmpLat = null;
          } else {
            _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
          }
          final Double _tmpLng;
          if (_cursor.isNull(_cursorIndexOfLng)) {
            _tmpLng = null;
          } else {
            _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
          }
          _tmpLocation = new Location(_tmpPhone,_tmpAlternate_phone,_tmpAddress_line_1,_tmpAddress_line_2,_tmpStreet_number,_tmpAddress_line_3,_tmpAddress_line_4,_tmpName,_tmpPincode,_tmpLat,_tmpLng);
        }
        _item_1 = new CurrentOrderDataItem(_tmpId,_tmpReferenceNumber,_tmpStatus,_tmpTaskType,_tmpIsCOD,_tmpCodAmount,_tmpIsVip,_tmpIsBulk,_tmpNotes,_tmpPaymentDetails,_tmpPieceDetails,_tmpOrderNumber,_tmpOrderType,_tmpOtp,_tmpMakeLineTime,_tmpFinalAmount,_tmpOrderPromiseStartTime,_tmpDeliveryPromiseMinutes,_tmpPriority,_tmpOnDemandDiscount,_tmpLastUpdatedAt,_tmpAssignTime,_tmpLocation);
        // Tail columns are set here too, so priority-ordered items carry the same fields as items
        // from the unordered queries.
        __readNewColumns(_cursor, _item_1);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CurrentOrderDataItem> currentOrdersByGivenStatuses(final String status1,
      final String status2) {
    // A row matches if its status equals either argument. If one argument is null only the other
    // can match; if both are null the result is empty. Passing the same status twice returns each
    // matching row once, not twice.
    final String _sql = "SELECT * from  current_orders where status = ? or status = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // status1 and status2 fill placeholders 1 and 2 in order, and each null becomes NULL as in the
    // other binders.
    if (status1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, status1);
    }
    _argIndex = 2;
    if (status2 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, status2);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfReferenceNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "reference_number");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfTaskType = CursorUtil.getColumnIndexOrThrow(_cursor, "task_type");
      final int _cursorIndexOfISCOD = CursorUtil.getColumnIndexOrThrow(_cursor, "is_cod");
      final int _cursorIndexOfCODAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "cod_amount");
      final int _cursorIndexOfIsVip = CursorUtil.getColumnIndexOrThrow(_cursor, "is_vip");
      final int _cursorIndexOfIsBulk = CursorUtil.getColumnIndexOrThrow(_cursor, "is_bulk");
      final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
      final int _cursorIndexOfPaymentDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_details");
      final int _cursorIndexOfPieceDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "pieces_details");
      final int _cursorIndexOfOrderNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "order_number");
      final int _cursorIndexOfOrderType = CursorUtil.getColumnIndexOrThrow(_cursor, "order_type");
      final int _cursorIndexOfOtp = CursorUtil.getColumnIndexOrThrow(_cursor, "otp");
      final int _cursorIndexOfMakeLineTime = CursorUtil.getColumnIndexOrThrow(_cursor, "makeline_time");
      final int _cursorIndexOfFinalAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "final_amount");
      final int _cursorIndexOfOrderPromiseStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "order_promise_start_time_ondemand");
      final int _cursorIndexOfDeliveryPromiseMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "ondemand_delivery_promise_mins");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfOnDemandDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "ondemand_discount");
      final int _cursorIndexOfLastUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdatedAt");
      final int _cursorIndexOfAssignTime = CursorUtil.getColumnIndexOrThrow(_cursor, "assignTime");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfAlternatePhone = CursorUtil.getColumnIndexOrThrow(_cursor, "alternate_phone");
      final int _cursorIndexOfAddressLine1 = CursorUtil.getColumnIndexOrThrow(_cursor, "address_line_1");
      final int _cursorIndexOfAddressLine2 = CursorUtil.getColumnIndexOrThrow(_cursor, "address_line_2");
      final int _cursorIndexOfStreetNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "street_number");
      final int _cursorIndexOfAddressLine3 = CursorUtil.getColumnIndexOrThrow(_cursor, "address_line_3");
      final int _cursorIndexOfAddressLine4 = CursorUtil.getColumnIndexOrThrow(_cursor, "address_line_4");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPincode = CursorUtil.getColumnIndexOrThrow(_cursor, "pincode");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
      // The result may mix rows of both statuses in any order, since the SQL has no ORDER BY.
      final List<CurrentOrderDataItem> _result = new ArrayList<CurrentOrderDataItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CurrentOrderDataItem _item;
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final String _tmpReferenceNumber;
        if (_cursor.isNull(_cursorIndexOfReferenceNumber)) {
          _tmpReferenceNumber = null;
        } else {
          _tmpReferenceNumber = _cursor.getString(_cursorIndexOfReferenceNumber);
        }
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        final String _tmpTaskType;
        if (_cursor.isNull(_cursorIndexOfTaskType)) {
          _tmpTaskType = null;
        } else {
          _tmpTaskType = _cursor.getString(_cursorIndexOfTaskType);
        }
        final boolean _tmpIsCOD;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfISCOD);
        _tmpIsCOD = _tmp != 0;
        final Double _tmpCodAmount;
        if (_cursor.isNull(_cursorIndexOfCODAmount)) {
          _tmpCodAmount = null;
        } else {
          _tmpCodAmount = _cursor.getDouble(_cursorIndexOfCODAmount);
        }
        final boolean _tmpIsVip;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsVip);
        _tmpIsVip = _tmp_1 != 0;
        final boolean _tmpIsBulk;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsBulk);
        _tmpIsBulk = _tmp_2 != 0;
        final String _tmpNotes;
        if (_cursor.isNull(_cursorIndexOfNotes)) {
          _tmpNotes = null;
        } else {
          _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
        }
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfPaymentDetails)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfPaymentDetails);
        }
        final List<PaymentDetails> _tmpPaymentDetails;
        _tmpPaymentDetails = __paymentDetailsListConverter.setPaymentDetailsList(_tmp_3);
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfPieceDetails)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfPieceDetails);
        }
        final List<PieceDetails> _tmpPieceDetails;
        _tmpPieceDetails = __pieceDetailListConverter.setPieceDetails(_tmp_4);
        final String _tmpOrderNumber;
        if (_cursor.isNull(_cursorIndexOfOrderNumber)) {
          _tmpOrderNumber = null;
        } else {
          _tmpOrderNumber = _cursor.getString(_cursorIndexOfOrderNumber);
        }
        final String _tmpOrderType;
        if (_cursor.isNull(_cursorIndexOfOrderType)) {
          _tmpOrderType = null;
        } else {
          _tmpOrderType = _cursor.getString(_cursorIndexOfOrderType);
        }
        final String _tmpOtp;
        if (_cursor.isNull(_cursorIndexOfOtp)) {
          _tmpOtp = null;
        } else {
          _tmpOtp = _cursor.getString(_cursorIndexOfOtp);
        }
        final long _tmpMakeLineTime;
        _tmpMakeLineTime = _cursor.getLong(_cursorIndexOfMakeLineTime);
        final Double _tmpFinalAmount;
        if (_cursor.isNull(_cursorIndexOfFinalAmount)) {
          _tmpFinalAmount = null;
        } else {
          _tmpFinalAmount = _cursor.getDouble(_cursorIndexOfFinalAmount);
        }
        final long _tmpOrderPromiseStartTime;
        _tmpOrderPromiseStartTime = _cursor.getLong(_cursorIndexOfOrderPromiseStartTime);
        final long _tmpDeliveryPromiseMinutes;
        _tmpDeliveryPromiseMinutes = _cursor.getLong(_cursorIndexOfDeliveryPromiseMinutes);
        final Integer _tmpPriority;
        if (_cursor.isNull(_cursorIndexOfPriority)) {
          _tmpPriority = null;
        } else {
          _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
        }
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfOnDemandDiscount)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfOnDemandDiscount);
        }
        final OnDemandDiscount _tmpOnDemandDiscount;
        _tmpOnDemandDiscount = __onDemandDiscountConverter.setOnDemandDiscount(_tmp_5);
        final Long _tmpLastUpdatedAt;
        if (_cursor.isNull(_cursorIndexOfLastUpdatedAt)) {
          _tmpLastUpdatedAt = null;
        } else {
          _tmpLastUpdatedAt = _cursor.getLong(_cursorIndexOfLastUpdatedAt);
        }
        final Long _tmpAssignTime;
        if (_cursor.isNull(_cursorIndexOfAssignTime)) {
          _tmpAssignTime = null;
        } else {
          _tmpAssignTime = _cursor.getLong(_cursorIndexOfAssignTime);
        }
        final Location _tmpLocation;
        // The eleven Location columns are checked for NULL together before any of them is read.
        if (_cursor.isNull(_cursorIndexOfPhone) && _cursor.isNull(_cursorIndexOfAlternatePhone) && _cursor.isNull(_cursorIndexOfAddressLine1) && _cursor.isNull(_cursorIndexOfAddressLine2) && _cursor.isNull(_cursorIndexOfStreetNumber) && _cursor.isNull(_cursorIndexOfAddressLine3) && _cursor.isNull(_cursorIndexOfAddressLine4) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfPincode) && _cursor.isNull(_cursorIndexOfLat) && _cursor.isNull(_cursorIndexOfLng)) {
          _tmpLocation = null;
        } else {
          final String _tmpPhone;
          if (_cursor.isNull(_cursorIndexOfPhone)) {
            _tmpPhone = null;
          } else {
            _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
          }
          final String _tmpAlternate_phone;
          if (_cursor.isNull(_cursorIndexOfAlternatePhone)) {
            _tmpAlternate_phone = null;
          } else {
            _tmpAlternate_phone = _cursor.getString(_cursorIndexOfAlternatePhone);
          }
          final String _tmpAddress_line_1;
          if (_cursor.isNull(_cursorIndexOfAddressLine1)) {
            _tmpAddress_line_1 = null;
          } else {
            _tmpAddress_line_1 = _cursor.getString(_cursorIndexOfAddressLine1);
          }
          final String _tmpAddress_line_2;
          if (_cursor.isNull(_cursorIndexOfAddressLine2)) {
            _tmpAddress_line_2 = null;
          } else {
            _tmpAddress_line_2 = _cursor.getString(_cursorIndexOfAddressLine2);
          }
          final String _tmpStreet_number;
          if (_cursor.isNull(_cursorIndexOfStreetNumber)) {
            _tmpStreet_number = null;
          } else {
            _tmpStreet_number = _cursor.getString(_cursorIndexOfStreetNumber);
          }
          final String _tmpAddress_line_3;
          if (_cursor.isNull(_cursorIndexOfAddressLine3)) {
            _tmpAddress_line_3 = null;
          } else {
            _tmpAddress_line_3 = _cursor.getString(_cursorIndexOfAddressLine3);
          }
          final String _tmpAddress_line_4;
          if (_cursor.isNull(_cursorIndexOfAddressLine4)) {
            _tmpAddress_line_4 = null;
          } else {
            _tmpAddress_line_4 = _cursor.getString(_cursorIndexOfAddressLine4);
          }
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final String _tmpPincode;
          if (_cursor.isNull(_cursorIndexOfPincode)) {
            _tmpPincode = null;
          } else {
            _tmpPincode = _cursor.getString(_cursorIndexOfPincode);
          }
          final Double _tmpLat;
          if (_cursor.isNull(_cursorIndexOfLat)) {
            _tmpLat = null;
          } else {
            _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
          }
          final Double _tmpLng;
          if (_cursor.isNull(_cursorIndexOfLng)) {
            _tmpLng = null;
          } else {
            _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
          }
          _tmpLocation = new Location(_tmpPhone,_tmpAlternate_phone,_tmpAddress_line_1,_tmpAddress_line_2,_tmpStreet_number,_tmpAddress_line_3,_tmpAddress_line_4,_tmpName,_tmpPincode,_tmpLat,_tmpLng);
        }
        _item = new CurrentOrderDataItem(_tmpId,_tmpReferenceNumber,_tmpStatus,_tmpTaskType,_tmpIsCOD,_tmpCodAmount,_tmpIsVip,_tmpIsBulk,_tmpNotes,_tmpPaymentDetails,_tmpPieceDetails,_tmpOrderNumber,_tmpOrderType,_tmpOtp,_tmpMakeLineTime,_tmpFinalAmount,_tmpOrderPromiseStartTime,_tmpDeliveryPromiseMinutes,_tmpPriority,_tmpOnDemandDiscount,_tmpLastUpdatedAt,_tmpAssignTime,_tmpLocation);
        // The item is completed with the tail columns before being added, as in the other readers.
        __readNewColumns(_cursor, _item);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CurrentOrderDataItem> currentOrdersByNotStatus(final String status) {
    // Rows whose status is NULL are never returned, because NULL <> value is not true; passing a
    // null status returns no rows at all for the same reason.
    final String _sql = "SELECT * from current_orders where status <> ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (status == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, status);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfReferenceNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "reference_number");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfTaskType = CursorUtil.getColumnIndexOrThrow(_cursor, "task_type");
      final int _cursorIndexOfISCOD = CursorUtil.getColumnIndexOrThrow(_cursor, "is_cod");
      final int _cursorIndexOfCODAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "cod_amount");
      final int _cursorIndexOfIsVip = CursorUtil.getColumnIndexOrThrow(_cursor, "is_vip");
      final int _cursorIndexOfIsBulk = CursorUtil.getColumnIndexOrThrow(_cursor, "is_bulk");
      final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
      final int _cursorIndexOfPaymentDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_details");
      final int _cursorIndexOfPieceDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "pieces_details");
      final int _cursorIndexOfOrderNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "order_number");
      final int _cursorIndexOfOrderType = CursorUtil.getColumnIndexOrThrow(_cursor, "order_type");
      final int _cursorIndexOfOtp = CursorUtil.getColumnIndexOrThrow(_cursor, "otp");
      final int _cursorIndexOfMakeLineTime = CursorUtil.getColumnIndexOrThrow(_cursor, "makeline_time");
      final int _cursorIndexOfFinalAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "final_amount");
      final int _cursorIndexOfOrderPromiseStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "order_promise_start_time_ondemand");
      final int _cursorIndexOfDeliveryPromiseMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "ondemand_delivery_promise_mins");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfOnDemandDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "ondemand_discount");
      final int _cursorIndexOfLastUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdatedAt");
      final int _cursorIndexOfAssignTime = CursorUtil.getColumnIndexOrThrow(_cursor, "assignTime");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfAlternatePhone = CursorUtil.getColumnIndexOrThrow(_cursor, "alternate_phone");
      final int _cursorIndexOfAddressLine1 = CursorUtil.getColumnIndexOrThrow(_cursor, "address_line_1");
      final int _cursorIndexOfAddressLine2 = CursorUtil.getColumnIndexOrThrow(_cursor, "address_line_2");
      final int _cursorIndexOfStreetNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "street_number");
      final int _cursorIndexOfAddressLine3 = CursorUtil.getColumnIndexOrThrow(_cursor, "address_line_3");
      final int _cursorIndexOfAddressLine4 = CursorUtil.getColumnIndexOrThrow(_cursor, "address_line_4");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPincode = CursorUtil.getColumnIndexOrThrow(_cursor, "pincode");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
      // A table where every row has the excluded status, or a NULL status, yields an empty list.
      final List<CurrentOrderDataItem> _result = new ArrayList<CurrentOrderDataItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CurrentOrderDataItem _item;
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final String _tmpReferenceNumber;
        if (_cursor.isNull(_cursorIndexOfReferenceNumber)) {
          _tmpReferenceNumber = null;
        } else {
          _tmpReferenceNumber = _cursor.getString(_cursorIndexOfReferenceNumber);
        }
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        final String _tmpTaskType;
        if (_cursor.isNull(_cursorIndexOfTaskType)) {
          _tmpTaskType = null;
        } else {
          _tmpTaskType = _cursor.getString(_cursorIndexOfTaskType);
        }
        final boolean _tmpIsCOD;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfISCOD);
        _tmpIsCOD = _tmp != 0;
        final Double _tmpCodAmount;
        if (_cursor.isNull(_cursorIndexOfCODAmount)) {
          _tmpCodAmount = null;
        } else {
          _tmpCodAmount = _cursor.getDouble(_cursorIndexOfCODAmount);
        }
        final boolean _tmpIsVip;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsVip);
        _tmpIsVip = _tmp_1 != 0;
        final boolean _tmpIsBulk;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsBulk);
        _tmpIsBulk = _tmp_2 != 0;
        final String _tmpNotes;
        if (_cursor.isNull(_cursorIndexOfNotes)) {
          _tmpNotes = null;
        } else {
          _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
        }
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfPaymentDetails)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfPaymentDetails);
        }
        final List<PaymentDetails> _tmpPaymentDetails;
        _tmpPaymentDetails = __paymentDetailsListConverter.setPaymentDetailsList(_tmp_3);
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfPieceDetails)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfPieceDetails);
        }
        final List<PieceDetails> _tmpPieceDetails;
        _tmpPieceDetails = __pieceDetailListConverter.setPieceDetails(_tmp_4);
        final String _tmpOrderNumber;
        if (_cursor.isNull(_cursorIndexOfOrderNumber)) {
          _tmpOrderNumber = null;
        } else {
          _tmpOrderNumber = _cursor.getString(_cursorIndexOfOrderNumber);
        }
        final String _tmpOrderType;
        if (_cursor.isNull(_cursorIndexOfOrderType)) {
          _tmpOrderType = null;
        } else {
          _tmpOrderType = _cursor.getString(_cursorIndexOfOrderType);
        }
        final String _tmpOtp;
        if (_cursor.isNull(_cursorIndexOfOtp)) {
          _tmpOtp = null;
        } else {
          _tmpOtp = _cursor.getString(_cursorIndexOfOtp);
        }
        final long _tmpMakeLineTime;
        _tmpMakeLineTime = _cursor.getLong(_cursorIndexOfMakeLineTime);
        final Double _tmpFinalAmount;
        if (_cursor.isNull(_cursorIndexOfFinalAmount)) {
          _tmpFinalAmount = null;
        } else {
          _tmpFinalAmount = _cursor.getDouble(_cursorIndexOfFinalAmount);
        }
        final long _tmpOrderPromiseStartTime;
        _tmpOrderPromiseStartTime = _cursor.getLong(_cursorIndexOfOrderPromiseStartTime);
        final long _tmpDeliveryPromiseMinutes;
        _tmpDeliveryPromiseMinutes = _cursor.getLong(_cursorIndexOfDeliveryPromiseMinutes);
        final Integer _tmpPriority;
        if (_cursor.isNull(_cursorIndexOfPriority)) {
          _tmpPriority = null;
        } else {
          _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
        }
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfOnDemandDiscount)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfOnDemandDiscount);
        }
        final OnDemandDiscount _tmpOnDemandDiscount;
        _tmpOnDemandDiscount = __onDemandDiscountConverter.setOnDemandDiscount(_tmp_5);
        final Long _tmpLastUpdatedAt;
        if (_cursor.isNull(_cursorIndexOfLastUpdatedAt)) {
          _tmpLastUpdatedAt = null;
        } else {
          _tmpLastUpdatedAt = _cursor.getLong(_cursorIndexOfLastUpdatedAt);
        }
        final Long _tmpAssignTime;
        if (_cursor.isNull(_cursorIndexOfAssignTime)) {
          _tmpAssignTime = null;
        } else {
          _tmpAssignTime = _cursor.getLong(_cursorIndexOfAssignTime);
        }
        final Location _tmpLocation;
        // Same rule as the other readers: a null Location only when all eleven columns are NULL.
        if (_cursor.isNull(_cursorIndexOfPhone) && _cursor.isNull(_cursorIndexOfAlternatePhone) && _cursor.isNull(_cursorIndexOfAddressLine1) && _cursor.isNull(_cursorIndexOfAddressLine2) && _cursor.isNull(_cursorIndexOfStreetNumber) && _cursor.isNull(_cursorIndexOfAddressLine3) && _cursor.isNull(_cursorIndexOfAddressLine4) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfPincode) && _cursor.isNull(_cursorIndexOfLat) && _cursor.isNull(_cursorIndexOfLng)) {
          _tmpLocation = null;
        } else {
          final String _tmpPhone;
          if (_cursor.isNull(_cursorIndexOfPhone)) {
            _tmpPhone = null;
          } else {
            _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
          }
          final String _tmpAlternate_phone;
          if (_cursor.isNull(_cursorIndexOfAlternatePhone)) {
            _tmpAlternate_phone = null;
          } else {
            _tmpAlternate_phone = _cursor.getString(_cursorIndexOfAlternatePhone);
          }
          final String _tmpAddress_line_1;
          if (_cursor.isNull(_cursorIndexOfAddressLine1)) {
            _tmpAddress_line_1 = null;
          } else {
            _tmpAddress_line_1 = _cursor.getString(_cursorIndexOfAddressLine1);
          }
          final String _tmpAddress_line_2;
          if (_cursor.isNull(_cursorIndexOfAddressLine2)) {
            _tmpAddress_line_2 = null;
          } else {
            _tmpAddress_line_2 = _cursor.getString(_cursorIndexOfAddressLine2);
          }
          final String _tmpStreet_number;
          if (_cursor.isNull(_cursorIndexOfStreetNumber)) {
            _tmpStreet_number = null;
          } else {
            _tmpStreet_number = _cursor.getString(_cursorIndexOfStreetNumber);
          }
          final String _tmpAddress_line_3;
          if (_cursor.isNull(_cursorIndexOfAddressLine3)) {
            _tmpAddress_line_3 = null;
          } else {
            _tmpAddress_line_3 = _cursor.getString(_cursorIndexOfAddressLine3);
          }
          final String _tmpAddress_line_4;
          if (_cursor.isNull(_cursorIndexOfAddressLine4)) {
            _tmpAddress_line_4 = null;
          } else {
            _tmpAddress_line_4 = _cursor.getString(_cursorIndexOfAddressLine4);
          }
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final String _tmpPincode;
          if (_cursor.isNull(_cursorIndexOfPincode)) {
            _tmpPincode = null;
          } else {
            _tmpPincode = _cursor.getString(_cursorIndexOfPincode);
          }
          final Double _tmpLat;
          if (_cursor.isNull(_cursorIndexOfLat)) {
            _tmpLat = null;
          } else {
            _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
          }
          final Double _tmpLng;
          if (_cursor.isNull(_cursorIndexOfLng)) {
            _tmpLng = null;
          } else {
            _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
          }
          _tmpLocation = new Location(_tmpPhone,_tmpAlternate_phone,_tmpAddress_line_1,_tmpAddress_line_2,_tmpStreet_number,_tmpAddress_line_3,_tmpAddress_line_4,_tmpName,_tmpPincode,_tmpLat,_tmpLng);
        }
        _item = new CurrentOrderDataItem(_tmpId,_tmpReferenceNumber,_tmpStatus,_tmpTaskType,_tmpIsCOD,_tmpCodAmount,_tmpIsVip,_tmpIsBulk,_tmpNotes,_tmpPaymentDetails,_tmpPieceDetails,_tmpOrderNumber,_tmpOrderType,_tmpOtp,_tmpMakeLineTime,_tmpFinalAmount,_tmpOrderPromiseStartTime,_tmpDeliveryPromiseMinutes,_tmpPriority,_tmpOnDemandDiscount,_tmpLastUpdatedAt,_tmpAssignTime,_tmpLocation);
        // The 22 tail columns are filled by the same helper as in every other read method.
        __readNewColumns(_cursor, _item);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor before releasing the pooled query follows the same order as the other
      // readers.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list, meaning this DAO needs no type converters from Room's registry; the
  // converters it uses are created directly as fields or called statically.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
