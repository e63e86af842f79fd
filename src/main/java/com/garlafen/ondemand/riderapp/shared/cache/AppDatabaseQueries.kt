/*
 * Reads and writes three SQLite tables, CurrentOrders, RiderStateEvents and OrderHistory, through
 * a SQLDelight SqlDriver. Most reads come as a pair of overloads. A generic one reads a row's
 * columns by position from the cursor, decodes the structured columns through that table's adapter
 * and passes them to a caller mapper. A plain one makes that mapper build the row type's
 * constructor. Reads return Query objects that register listeners under a table name, and every
 * write ends with notifyQueries naming the same table, which is how live queries learn to re-run.
 * Queries that take a collection or a nullable argument build their SQL on each call inside inner
 * Query subclasses.
 */
package com.garlafen.ondemand.riderapp.shared.cache

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver

import com.garlafen.ondemand.riderapp.framework.data.orderhistory.DominoEventModel
import com.garlafen.ondemand.riderapp.framework.network.model.login.HUDetail
import com.garlafen.ondemand.riderapp.framework.network.model.login.Location
import com.garlafen.ondemand.riderapp.framework.network.model.login.OnDemandDiscount
import com.garlafen.ondemand.riderapp.framework.network.model.login.PaymentDetails
import com.garlafen.ondemand.riderapp.framework.network.model.login.PieceDetails
import com.garlafen.ondemand.riderapp.framework.network.model.login.RelationData
import com.garlafen.ondemand.riderapp.framework.network.model.login.UndeliveredReason
import com.garlafen.ondemand.riderapp.framework.network.model.riderevent.Discount

/**
 * Gets the driver through TransacterImpl, so these statements can also run inside its
 * transactions. It keeps one adapter bundle per table, and the adapters turn list and object
 * columns into the text stored in the row and back. Each encode used on insert has a matching
 * decode used on read, so changing one side means changing the other.
 */
public class AppDatabaseQueries(
  driver: SqlDriver,
  internal val CurrentOrdersAdapter: CurrentOrders.Adapter,
  internal val RiderStateEventsAdapter: RiderStateEvents.Adapter,
  internal val OrderHistoryAdapter: OrderHistory.Adapter,
) : TransacterImpl(driver) {
  /**
   * Builds a query for CurrentOrders rows with exactly this reference_number and maps each row
   * through the caller's lambda. Columns are read by position in SELECT * order, 0 to 27, so the
   * table's column order must match this list. reference_number, status and order_number use !!,
   * which throws if the stored value is NULL. Nullable text columns skip the adapter when NULL, so
   * a missing payment_details arrives as null, not as an empty list.
   */
  public fun <T : Any> getOrdersByReferenceNumber(reference_number: String, mapper:
      (
    id: Long?,
    reference_number: String,
    status: String,
    task_type: String?,
    is_cod: Boolean?,
    cod_amount: Double?,
    is_vip: Boolean?,
    is_bulk: Boolean?,
    notes: String?,
    payment_details: List<PaymentDetails>?,
    pieces_details: List<PieceDetails>?,
    order_number: String,
    order_type: String?,
    otp: String?,
    makeline_time: Long?,
    final_amount: Double?,
    order_promise_start_time_ondemand: Long?,
    ondemand_delivery_promise_mins: Long?,
    priority: Long?,
    ondemand_discount: OnDemandDiscount?,
    lastUpdatedAt: Long?,
    assignTime: Long?,
    storageLocation: String?,
    huDetails: List<HUDetail>?,
    location: Location?,
    tip: Double?,
    eligible_payout: Double?,
    order_instructions: List<String>?,
  ) -> T): Query<T> = GetOrdersByReferenceNumberQuery(reference_number) { cursor ->
    mapper(
      cursor.getLong(0),
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3),
      cursor.getBoolean(4),
      cursor.getDouble(5),
      cursor.getBoolean(6),
      cursor.getBoolean(7),
      cursor.getString(8),
      cursor.getString(9)?.let { CurrentOrdersAdapter.payment_detailsAdapter.decode(it) },
      cursor.getString(10)?.let { CurrentOrdersAdapter.pieces_detailsAdapter.decode(it) },
      cursor.getString(11)!!,
      cursor.getString(12),
      cursor.getString(13),
      cursor.getLong(14),
      cursor.getDouble(15),
      cursor.getLong(16),
      cursor.getLong(17),
      cursor.getLong(18),
      cursor.getString(19)?.let { CurrentOrdersAdapter.ondemand_discountAdapter.decode(it) },
      cursor.getLong(20),
      cursor.getLong(21),
      cursor.getString(22),
      cursor.getString(23)?.let { CurrentOrdersAdapter.huDetailsAdapter.decode(it) },
      cursor.getString(24)?.let { CurrentOrdersAdapter.locationAdapter.decode(it) },
      cursor.getDouble(25),
      cursor.getDouble(26),
      cursor.getString(27)?.let { CurrentOrdersAdapter.order_instructionsAdapter.decode(it) }
    )
  }

  /**
   * Convenience overload whose mapper packs the 28 decoded values into a CurrentOrders row. The
   * lambda parameter is named reference_number_ so it does not shadow the function argument of the
   * same name.
   */
  public fun getOrdersByReferenceNumber(reference_number: String): Query<CurrentOrders> =
      getOrdersByReferenceNumber(reference_number) { id, reference_number_, status, task_type,
      is_cod, cod_amount, is_vip, is_bulk, notes, payment_details, pieces_details, order_number,
      order_type, otp, makeline_time, final_amount, order_promise_start_time_ondemand,
      ondemand_delivery_promise_mins, priority, ondemand_discount, lastUpdatedAt, assignTime,
      storageLocation, huDetails, location, tip, eligible_payout, order_instructions ->
    CurrentOrders(
      id,
      reference_number_,
      status,
      task_type,
      is_cod,
      cod_amount,
      is_vip,
      is_bulk,
      notes,
      payment_details,
      pieces_details,
      order_number,
      order_type,
      otp,
      makeline_time,
      final_amount,
      order_promise_start_time_ondemand,
      ondemand_delivery_promise_mins,
      priority,
      ondemand_discount,
      lastUpdatedAt,
      assignTime,
      storageLocation,
      huDetails,
      location,
      tip,
      eligible_payout,
      order_instructions
    )
  }

  /**
   * Same decoding as the single-value lookup, but it matches any reference number in the
   * collection through an IN list built at execution time. A row matches once, so a repeated input
   * value does not repeat results. Row order is whatever SQLite returns, since the SQL has no
   * ORDER BY.
   */
  public fun <T : Any> getOrdersByReferenceNumbers(reference_number: Collection<String>, mapper:
      (
    id: Long?,
    reference_number: String,
    status: String,
    task_type: String?,
    is_cod: Boolean?,
    cod_amount: Double?,
    is_vip: Boolean?,
    is_bulk: Boolean?,
    notes: String?,
    payment_details: List<PaymentDetails>?,
    pieces_details: List<PieceDetails>?,
    order_number: String,
    order_type: String?,
    otp: String?,
    makeline_time: Long?,
    final_amount: Double?,
    order_promise_start_time_ondemand: Long?,
    ondemand_delivery_promise_mins: Long?,
    priority: Long?,
    ondemand_discount: OnDemandDiscount?,
    lastUpdatedAt: Long?,
    assignTime: Long?,
    storageLocation: String?,
    huDetails: List<HUDetail>?,
    location: Location?,
    tip: Double?,
    eligible_payout: Double?,
    order_instructions: List<String>?,
  ) -> T): Query<T> = GetOrdersByReferenceNumbersQuery(reference_number) { cursor ->
    mapper(
      cursor.getLong(0),
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3),
      cursor.getBoolean(4),
      cursor.getDouble(5),
      cursor.getBoolean(6),
      cursor.getBoolean(7),
      cursor.getString(8),
      cursor.getString(9)?.let { CurrentOrdersAdapter.payment_detailsAdapter.decode(it) },
      cursor.getString(10)?.let { CurrentOrdersAdapter.pieces_detailsAdapter.decode(it) },
      cursor.getString(11)!!,
      cursor.getString(12),
      cursor.getString(13),
      cursor.getLong(14),
      cursor.getDouble(15),
      cursor.getLong(16),
      cursor.getLong(17),
      cursor.getLong(18),
      cursor.getString(19)?.let { CurrentOrdersAdapter.ondemand_discountAdapter.decode(it) },
      cursor.getLong(20),
      cursor.getLong(21),
      cursor.getString(22),
      cursor.getString(23)?.let { CurrentOrdersAdapter.huDetailsAdapter.decode(it) },
      cursor.getString(24)?.let { CurrentOrdersAdapter.locationAdapter.decode(it) },
      cursor.getDouble(25),
      cursor.getDouble(26),
      cursor.getString(27)?.let { CurrentOrdersAdapter.order_instructionsAdapter.decode(it) }
    )
  }

  /**
   * Packs each matched row into CurrentOrders. One entry is produced per stored order, not per
   * requested reference number, so a number with no stored row simply yields nothing.
   */
  public fun getOrdersByReferenceNumbers(reference_number: Collection<String>): Query<CurrentOrders>
      = getOrdersByReferenceNumbers(reference_number) { id, reference_number_, status, task_type,
      is_cod, cod_amount, is_vip, is_bulk, notes, payment_details, pieces_details, order_number,
      order_type, otp, makeline_time, final_amount, order_promise_start_time_ondemand,
      ondemand_delivery_promise_mins, priority, ondemand_discount, lastUpdatedAt, assignTime,
      storageLocation, huDetails, location, tip, eligible_payout, order_instructions ->
    CurrentOrders(
      id,
      reference_number_,
      status,
      task_type,
      is_cod,
      cod_amount,
      is_vip,
      is_bulk,
      notes,
      payment_details,
      pieces_details,
      order_number,
      order_type,
      otp,
      makeline_time,
      final_amount,
      order_promise_start_time_ondemand,
      ondemand_delivery_promise_mins,
      priority,
      ondemand_discount,
      lastUpdatedAt,
      assignTime,
      storageLocation,
      huDetails,
      location,
      tip,
      eligible_payout,
      order_instructions
    )
  }

  /**
   * Returns only the reference_number column of orders whose order_number equals the argument, and
   * may return several rows. The !! expects reference_number never to be NULL in stored rows.
   */
  public fun getReferenceNumbersByOrderNumber(order_number: String): Query<String> =
      GetReferenceNumbersByOrderNumberQuery(order_number) { cursor ->
    cursor.getString(0)!!
  }

  /**
   * Collection form of the lookup above. Each stored row whose order_number is in the collection
   * contributes its reference_number, so two rows that share an order number give two strings.
   */
  public fun getReferenceNumbersByOrderNumbers(order_number: Collection<String>): Query<String> =
      GetReferenceNumbersByOrderNumbersQuery(order_number) { cursor ->
    cursor.getString(0)!!
  }

  /**
   * Looks up one reference number narrowed by task_type. A null task_type is compared with IS
   * instead of =, so it selects rows whose task_type column is NULL instead of matching nothing.
   * The 28 columns are decoded exactly as in the other CurrentOrders reads.
   */
  public fun <T : Any> getOrderByReferenceNumberWithTaskType(
    reference_number: String,
    task_type: String?,
    mapper: (
      id: Long?,
      reference_number: String,
      status: String,
      task_type: String?,
      is_cod: Boolean?,
      cod_amount: Double?,
      is_vip: Boolean?,
      is_bulk: Boolean?,
      notes: String?,
      payment_details: List<PaymentDetails>?,
      pieces_details: List<PieceDetails>?,
      order_number: String,
      order_type: String?,
      otp: String?,
      makeline_time: Long?,
      final_amount: Double?,
      order_promise_start_time_ondemand: Long?,
      ondemand_delivery_promise_mins: Long?,
      priority: Long?,
      ondemand_discount: OnDemandDiscount?,
      lastUpdatedAt: Long?,
      assignTime: Long?,
      storageLocation: String?,
      huDetails: List<HUDetail>?,
      location: Location?,
      tip: Double?,
      eligible_payout: Double?,
      order_instructions: List<String>?,
    ) -> T,
  ): Query<T> = GetOrderByReferenceNumberWithTaskTypeQuery(reference_number, task_type) { cursor ->
    mapper(
      cursor.getLong(0),
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3),
      cursor.getBoolean(4),
      cursor.getDouble(5),
      cursor.getBoolean(6),
      cursor.getBoolean(7),
      cursor.getString(8),
      cursor.getString(9)?.let { CurrentOrdersAdapter.payment_detailsAdapter.decode(it) },
      cursor.getString(10)?.let { CurrentOrdersAdapter.pieces_detailsAdapter.decode(it) },
      cursor.getString(11)!!,
      cursor.getString(12),
      cursor.getString(13),
      cursor.getLong(14),
      cursor.getDouble(15),
      cursor.getLong(16),
      cursor.getLong(17),
      cursor.getLong(18),
      cursor.getString(19)?.let { CurrentOrdersAdapter.ondemand_discountAdapter.decode(it) },
      cursor.getLong(20),
      cursor.getLong(21),
      cursor.getString(22),
      cursor.getString(23)?.let { CurrentOrdersAdapter.huDetailsAdapter.decode(it) },
      cursor.getString(24)?.let { CurrentOrdersAdapter.locationAdapter.decode(it) },
      cursor.getDouble(25),
      cursor.getDouble(26),
      cursor.getString(27)?.let { CurrentOrdersAdapter.order_instructionsAdapter.decode(it) }
    )
  }

  /**
   * Packs the row into CurrentOrders. task_type_ is the row's own value, which equals the
   * argument, or is null when the argument was null.
   */
  public fun getOrderByReferenceNumberWithTaskType(reference_number: String, task_type: String?):
      Query<CurrentOrders> = getOrderByReferenceNumberWithTaskType(reference_number, task_type) {
      id, reference_number_, status, task_type_, is_cod, cod_amount, is_vip, is_bulk, notes,
      payment_details, pieces_details, order_number, order_type, otp, makeline_time, final_amount,
      order_promise_start_time_ondemand, ondemand_delivery_promise_mins, priority,
      ondemand_discount, lastUpdatedAt, assignTime, storageLocation, huDetails, location, tip,
      eligible_payout, order_instructions ->
    CurrentOrders(
      id,
      reference_number_,
      status,
      task_type_,
      is_cod,
      cod_amount,
      is_vip,
      is_bulk,
      notes,
      payment_details,
      pieces_details,
      order_number,
      order_type,
      otp,
      makeline_time,
      final_amount,
      order_promise_start_time_ondemand,
      ondemand_delivery_promise_mins,
      priority,
      ondemand_discount,
      lastUpdatedAt,
      assignTime,
      storageLocation,
      huDetails,
      location,
      tip,
      eligible_payout,
      order_instructions
    )
  }

  /**
   * Reads the whole CurrentOrders table with fixed SQL, so it uses the library Query factory
   * directly. The identifier lets the driver cache the prepared statement, and the table array
   * makes the query listen on CurrentOrders. An empty table yields no rows, not an error.
   */
  public fun <T : Any> getAllCurrentOrders(mapper: (
    id: Long?,
    reference_number: String,
    status: String,
    task_type: String?,
    is_cod: Boolean?,
    cod_amount: Double?,
    is_vip: Boolean?,
    is_bulk: Boolean?,
    notes: String?,
    payment_details: List<PaymentDetails>?,
    pieces_details: List<PieceDetails>?,
    order_number: String,
    order_type: String?,
    otp: String?,
    makeline_time: Long?,
    final_amount: Double?,
    order_promise_start_time_ondemand: Long?,
    ondemand_delivery_promise_mins: Long?,
    priority: Long?,
    ondemand_discount: OnDemandDiscount?,
    lastUpdatedAt: Long?,
    assignTime: Long?,
    storageLocation: String?,
    huDetails: List<HUDetail>?,
    location: Location?,
    tip: Double?,
    eligible_payout: Double?,
    order_instructions: List<String>?,
  ) -> T):
      Query<T> = Query(2124972648, arrayOf("CurrentOrders"), driver, "AppDatabase.sq",
      "getAllCurrentOrders", "SELECT * FROM CurrentOrders", { cursor ->
    mapper(
      cursor.getLong(0),
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3),
      cursor.getBoolean(4),
      cursor.getDouble(5),
      cursor.getBoolean(6),
      cursor.getBoolean(7),
      cursor.getString(8),
      cursor.getString(9)?.let { CurrentOrdersAdapter.payment_detailsAdapter.decode(it) },
      cursor.getString(10)?.let { CurrentOrdersAdapter.pieces_detailsAdapter.decode(it) },
      cursor.getString(11)!!,
      cursor.getString(12),
      cursor.getString(13),
      cursor.getLong(14),
      cursor.getDouble(15),
      cursor.getLong(16),
      cursor.getLong(17),
      cursor.getLong(18),
      cursor.getString(19)?.let { CurrentOrdersAdapter.ondemand_discountAdapter.decode(it) },
      cursor.getLong(20),
      cursor.getLong(21),
      cursor.getString(22),
      cursor.getString(23)?.let { CurrentOrdersAdapter.huDetailsAdapter.decode(it) },
      cursor.getString(24)?.let { CurrentOrdersAdapter.locationAdapter.decode(it) },
      cursor.getDouble(25),
      cursor.getDouble(26),
      cursor.getString(27)?.let { CurrentOrdersAdapter.order_instructionsAdapter.decode(it) }
    )
  })

  /**
   * Maps every row of the table into CurrentOrders, with no filtering or ordering.
   */
  public fun getAllCurrentOrders(): Query<CurrentOrders> = getAllCurrentOrders { id,
      reference_number, status, task_type, is_cod, cod_amount, is_vip, is_bulk, notes,
      payment_details, pieces_details, order_number, order_type, otp, makeline_time, final_amount,
      order_promise_start_time_ondemand, ondemand_delivery_promise_mins, priority, ondemand_discount,
      lastUpdatedAt, assignTime, storageLocation, huDetails, location, tip, eligible_payout,
      order_instructions ->
    CurrentOrders(
      id,
      reference_number,
      status,
      task_type,
      is_cod,
      cod_amount,
      is_vip,
      is_bulk,
      notes,
      payment_details,
      pieces_details,
      order_number,
      order_type,
      otp,
      makeline_time,
      final_amount,
      order_promise_start_time_ondemand,
      ondemand_delivery_promise_mins,
      priority,
      ondemand_discount,
      lastUpdatedAt,
      assignTime,
      storageLocation,
      huDetails,
      location,
      tip,
      eligible_payout,
      order_instructions
    )
  }

  /**
   * Selects orders whose status is one of the given values, decoding each row like the other
   * CurrentOrders reads. Result order is not fixed because the SQL has no ORDER BY.
   */
  public fun <T : Any> getCurrentOrdersByStatus(status: Collection<String>, mapper: (
    id: Long?,
    reference_number: String,
    status: String,
    task_type: String?,
    is_cod: Boolean?,
    cod_amount: Double?,
    is_vip: Boolean?,
    is_bulk: Boolean?,
    notes: String?,
    payment_details: List<PaymentDetails>?,
    pieces_details: List<PieceDetails>?,
    order_number: String,
    order_type: String?,
    otp: String?,
    makeline_time: Long?,
    final_amount: Double?,
    order_promise_start_time_ondemand: Long?,
    ondemand_delivery_promise_mins: Long?,
    priority: Long?,
    ondemand_discount: OnDemandDiscount?,
    lastUpdatedAt: Long?,
    assignTime: Long?,
    storageLocation: String?,
    huDetails: List<HUDetail>?,
    location: Location?,
    tip: Double?,
    eligible_payout: Double?,
    order_instructions: List<String>?,
  ) -> T): Query<T> = GetCurrentOrdersByStatusQuery(status) { cursor ->
    mapper(
      cursor.getLong(0),
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3),
      cursor.getBoolean(4),
      cursor.getDouble(5),
      cursor.getBoolean(6),
      cursor.getBoolean(7),
      cursor.getString(8),
      cursor.getString(9)?.let { CurrentOrdersAdapter.payment_detailsAdapter.decode(it) },
      cursor.getString(10)?.let { CurrentOrdersAdapter.pieces_detailsAdapter.decode(it) },
      cursor.getString(11)!!,
      cursor.getString(12),
      cursor.getString(13),
      cursor.getLong(14),
      cursor.getDouble(15),
      cursor.getLong(16),
      cursor.getLong(17),
      cursor.getLong(18),
      cursor.getString(19)?.let { CurrentOrdersAdapter.ondemand_discountAdapter.decode(it) },
      cursor.getLong(20),
      cursor.getLong(21),
      cursor.getString(22),
      cursor.getString(23)?.let { CurrentOrdersAdapter.huDetailsAdapter.decode(it) },
      cursor.getString(24)?.let { CurrentOrdersAdapter.locationAdapter.decode(it) },
      cursor.getDouble(25),
      cursor.getDouble(26),
      cursor.getString(27)?.let { CurrentOrdersAdapter.order_instructionsAdapter.decode(it) }
    )
  }

  /**
   * CurrentOrders form of the status filter. status_ avoids clashing with the collection
   * parameter, which is also called status.
   */
  public fun getCurrentOrdersByStatus(status: Collection<String>): Query<CurrentOrders> =
      getCurrentOrdersByStatus(status) { id, reference_number, status_, task_type, is_cod, cod_amount,
      is_vip, is_bulk, notes, payment_details, pieces_details, order_number, order_type, otp,
      makeline_time, final_amount, order_promise_start_time_ondemand,
      ondemand_delivery_promise_mins, priority, ondemand_discount, lastUpdatedAt, assignTime,
      storageLocation, huDetails, location, tip, eligible_payout, order_instructions ->
    CurrentOrders(
      id,
      reference_number,
      status_,
      task_type,
      is_cod,
      cod_amount,
      is_vip,
      is_bulk,
      notes,
      payment_details,
      pieces_details,
      order_number,
      order_type,
      otp,
      makeline_time,
      final_amount,
      order_promise_start_time_ondemand,
      ondemand_delivery_promise_mins,
      priority,
      ondemand_discount,
      lastUpdatedAt,
      assignTime,
      storageLocation,
      huDetails,
      location,
      tip,
      eligible_payout,
      order_instructions
    )
  }

  /**
   * Combines the status IN list with a task_type test. As in the single-order lookup, a null
   * task_type turns the comparison into IS, so rows with a NULL task_type are found. The statement
   * therefore has status.size + 1 placeholders.
   */
  public fun <T : Any> getCurrentOrderByStatusAndTaskType(
    status: Collection<String>,
    task_type: String?,
    mapper: (
      id: Long?,
      reference_number: String,
      status: String,
      task_type: String?,
      is_cod: Boolean?,
      cod_amount: Double?,
      is_vip: Boolean?,
      is_bulk: Boolean?,
      notes: String?,
      payment_details: List<PaymentDetails>?,
      pieces_details: List<PieceDetails>?,
      order_number: String,
      order_type: String?,
      otp: String?,
      makeline_time: Long?,
      final_amount: Double?,
      order_promise_start_time_ondemand: Long?,
      ondemand_delivery_promise_mins: Long?,
      priority: Long?,
      ondemand_discount: OnDemandDiscount?,
      lastUpdatedAt: Long?,
      assignTime: Long?,
      storageLocation: String?,
      huDetails: List<HUDetail>?,
      location: Location?,
      tip: Double?,
      eligible_payout: Double?,
      order_instructions: List<String>?,
    ) -> T,
  ): Query<T> = GetCurrentOrderByStatusAndTaskTypeQuery(status, task_type) { cursor ->
    mapper(
      cursor.getLong(0),
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3),
      cursor.getBoolean(4),
      cursor.getDouble(5),
      cursor.getBoolean(6),
      cursor.getBoolean(7),
      cursor.getString(8),
      cursor.getString(9)?.let { CurrentOrdersAdapter.payment_detailsAdapter.decode(it) },
      cursor.getString(10)?.let { CurrentOrdersAdapter.pieces_detailsAdapter.decode(it) },
      cursor.getString(11)!!,
      cursor.getString(12),
      cursor.getString(13),
      cursor.getLong(14),
      cursor.getDouble(15),
      cursor.getLong(16),
      cursor.getLong(17),
      cursor.getLong(18),
      cursor.getString(19)?.let { CurrentOrdersAdapter.ondemand_discountAdapter.decode(it) },
      cursor.getLong(20),
      cursor.getLong(21),
      cursor.getString(22),
      cursor.getString(23)?.let { CurrentOrdersAdapter.huDetailsAdapter.decode(it) },
      cursor.getString(24)?.let { CurrentOrdersAdapter.locationAdapter.decode(it) },
      cursor.getDouble(25),
      cursor.getDouble(26),
      cursor.getString(27)?.let { CurrentOrdersAdapter.order_instructionsAdapter.decode(it) }
    )
  }

  /**
   * Packs the rows that match both the status set and the task_type into CurrentOrders.
   */
  public fun getCurrentOrderByStatusAndTaskType(status: Collection<String>, task_type: String?):
      Query<CurrentOrders> = getCurrentOrderByStatusAndTaskType(status, task_type) { id,
      reference_number, status_, task_type_, is_cod, cod_amount, is_vip, is_bulk, notes,
      payment_details, pieces_details, order_number, order_type, otp, makeline_time, final_amount,
      order_promise_start_time_ondemand, ondemand_delivery_promise_mins, priority,
      ondemand_discount, lastUpdatedAt, assignTime, storageLocation, huDetails, location, tip,
      eligible_payout, order_instructions ->
    CurrentOrders(
      id,
      reference_number,
      status_,
      task_type_,
      is_cod,
      cod_amount,
      is_vip,
      is_bulk,
      notes,
      payment_details,
      pieces_details,
      order_number,
      order_type,
      otp,
      makeline_time,
      final_amount,
      order_promise_start_time_ondemand,
      ondemand_delivery_promise_mins,
      priority,
      ondemand_discount,
      lastUpdatedAt,
      assignTime,
      storageLocation,
      huDetails,
      location,
      tip,
      eligible_payout,
      order_instructions
    )
  }

  /**
   * Same status filter, but the SQL sorts by priority ascending, so callers get the lowest
   * priority value first. SQLite places NULL priorities before all numbers in this order.
   */
  public fun <T : Any> getCurrentOrdersByStatusPriority(status: Collection<String>, mapper: (
    id: Long?,
    reference_number: String,
    status: String,
    task_type: String?,
    is_cod: Boolean?,
    cod_amount: Double?,
    is_vip: Boolean?,
    is_bulk: Boolean?,
    notes: String?,
    payment_details: List<PaymentDetails>?,
    pieces_details: List<PieceDetails>?,
    order_number: String,
    order_type: String?,
    otp: String?,
    makeline_time: Long?,
    final_amount: Double?,
    order_promise_start_time_ondemand: Long?,
    ondemand_delivery_promise_mins: Long?,
    priority: Long?,
    ondemand_discount: OnDemandDiscount?,
    lastUpdatedAt: Long?,
    assignTime: Long?,
    storageLocation: String?,
    huDetails: List<HUDetail>?,
    location: Location?,
    tip: Double?,
    eligible_payout: Double?,
    order_instructions: List<String>?,
  ) -> T): Query<T> = GetCurrentOrdersByStatusPriorityQuery(status) { cursor ->
    mapper(
      cursor.getLong(0),
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3),
      cursor.getBoolean(4),
      cursor.getDouble(5),
      cursor.getBoolean(6),
      cursor.getBoolean(7),
      cursor.getString(8),
      cursor.getString(9)?.let { CurrentOrdersAdapter.payment_detailsAdapter.decode(it) },
      cursor.getString(10)?.let { CurrentOrdersAdapter.pieces_detailsAdapter.decode(it) },
      cursor.getString(11)!!,
      cursor.getString(12),
      cursor.getString(13),
      cursor.getLong(14),
      cursor.getDouble(15),
      cursor.getLong(16),
      cursor.getLong(17),
      cursor.getLong(18),
      cursor.getString(19)?.let { CurrentOrdersAdapter.ondemand_discountAdapter.decode(it) },
      cursor.getLong(20),
      cursor.getLong(21),
      cursor.getString(22),
      cursor.getString(23)?.let { CurrentOrdersAdapter.huDetailsAdapter.decode(it) },
      cursor.getString(24)?.let { CurrentOrdersAdapter.locationAdapter.decode(it) },
      cursor.getDouble(25),
      cursor.getDouble(26),
      cursor.getString(27)?.let { CurrentOrdersAdapter.order_instructionsAdapter.decode(it) }
    )
  }

  /**
   * CurrentOrders form of the priority-ordered status query. For stored priorities 2, NULL and 1,
   * the rows arrive as NULL, 1, 2.
   */
  public fun getCurrentOrdersByStatusPriority(status: Collection<String>): Query<CurrentOrders> =
      getCurrentOrdersByStatusPriority(status) { id, reference_number, status_, task_type, is_cod,
      cod_amount, is_vip, is_bulk, notes, payment_details, pieces_details, order_number, order_type,
      otp, makeline_time, final_amount, order_promise_start_time_ondemand,
      ondemand_delivery_promise_mins, priority, ondemand_discount, lastUpdatedAt, assignTime,
      storageLocation, huDetails, location, tip, eligible_payout, order_instructions ->
    CurrentOrders(
      id,
      reference_number,
      status_,
      task_type,
      is_cod,
      cod_amount,
      is_vip,
      is_bulk,
      notes,
      payment_details,
      pieces_details,
      order_number,
      order_type,
      otp,
      makeline_time,
      final_amount,
      order_promise_start_time_ondemand,
      ondemand_delivery_promise_mins,
      priority,
      ondemand_discount,
      lastUpdatedAt,
      assignTime,
      storageLocation,
      huDetails,
      location,
      tip,
      eligible_payout,
      order_instructions
    )
  }

  /**
   * Inverse status filter: returns orders whose status is none of the given values, decoded like
   * the other CurrentOrders reads.
   */
  public fun <T : Any> currentOrdersByNotStatus(status: Collection<String>, mapper: (
    id: Long?,
    reference_number: String,
    status: String,
    task_type: String?,
    is_cod: Boolean?,
    cod_amount: Double?,
    is_vip: Boolean?,
    is_bulk: Boolean?,
    notes: String?,
    payment_details: List<PaymentDetails>?,
    pieces_details: List<PieceDetails>?,
    order_number: String,
    order_type: String?,
    otp: String?,
    makeline_time: Long?,
    final_amount: Double?,
    order_promise_start_time_ondemand: Long?,
    ondemand_delivery_promise_mins: Long?,
    priority: Long?,
    ondemand_discount: OnDemandDiscount?,
    lastUpdatedAt: Long?,
    assignTime: Long?,
    storageLocation: String?,
    huDetails: List<HUDetail>?,
    location: Location?,
    tip: Double?,
    eligible_payout: Double?,
    order_instructions: List<String>?,
  ) -> T): Query<T> = CurrentOrdersByNotStatusQuery(status) { cursor ->
    mapper(
      cursor.getLong(0),
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3),
      cursor.getBoolean(4),
      cursor.getDouble(5),
      cursor.getBoolean(6),
      cursor.getBoolean(7),
      cursor.getString(8),
      cursor.getString(9)?.let { CurrentOrdersAdapter.payment_detailsAdapter.decode(it) },
      cursor.getString(10)?.let { CurrentOrdersAdapter.pieces_detailsAdapter.decode(it) },
      cursor.getString(11)!!,
      cursor.getString(12),
      cursor.getString(13),
      cursor.getLong(14),
      cursor.getDouble(15),
      cursor.getLong(16),
      cursor.getLong(17),
      cursor.getLong(18),
      cursor.getString(19)?.let { CurrentOrdersAdapter.ondemand_discountAdapter.decode(it) },
      cursor.getLong(20),
      cursor.getLong(21),
      cursor.getString(22),
      cursor.getString(23)?.let { CurrentOrdersAdapter.huDetailsAdapter.decode(it) },
      cursor.getString(24)?.let { CurrentOrdersAdapter.locationAdapter.decode(it) },
      cursor.getDouble(25),
      cursor.getDouble(26),
      cursor.getString(27)?.let { CurrentOrdersAdapter.order_instructionsAdapter.decode(it) }
    )
  }

  /**
   * Packs the orders outside the excluded statuses into CurrentOrders.
   */
  public fun currentOrdersByNotStatus(status: Collection<String>): Query<CurrentOrders> =
      currentOrdersByNotStatus(status) { id, reference_number, status_, task_type, is_cod, cod_amount,
      is_vip, is_bulk, notes, payment_details, pieces_details, order_number, order_type, otp,
      makeline_time, final_amount, order_promise_start_time_ondemand,
      ondemand_delivery_promise_mins, priority, ondemand_discount, lastUpdatedAt, assignTime,
      storageLocation, huDetails, location, tip, eligible_payout, order_instructions ->
    CurrentOrders(
      id,
      reference_number,
      status_,
      task_type,
      is_cod,
      cod_amount,
      is_vip,
      is_bulk,
      notes,
      payment_details,
      pieces_details,
      order_number,
      order_type,
      otp,
      makeline_time,
      final_amount,
      order_promise_start_time_ondemand,
      ondemand_delivery_promise_mins,
      priority,
      ondemand_discount,
      lastUpdatedAt,
      assignTime,
      storageLocation,
      huDetails,
      location,
      tip,
      eligible_payout,
      order_instructions
    )
  }

  /**
   * Reads every queued rider state event. id, type, transaction_id and timestamp use !!, and
   * reference_numbers is decoded unconditionally, so a NULL in any of these columns throws during
   * mapping. The other structured columns go through their adapter only when present. The query
   * listens on RiderStateEvents, so inserts, deletes and retry updates trigger it again.
   */
  public fun <T : Any> getRiderStateEventDataItems(mapper: (
    id: Long,
    type: String,
    reference_numbers: List<String>,
    transaction_id: String,
    vehicle_number: String?,
    skip_vehicle_scan_reason: String?,
    timestamp: Long,
    lat: Double?,
    lng: Double?,
    payment_details: List<PaymentDetails>?,
    auto_swipe: Boolean?,
    discount: Discount?,
    reason: UndeliveredReason?,
    receiver_relation: RelationData?,
    hu_details: List<HUDetail>?,
    pieces_status_detail: List<PieceDetails>?,
    partialDeliveryReason: UndeliveredReason?,
    retryCount: Long?,
  ) -> T): Query<T> = Query(797412510, arrayOf("RiderStateEvents"), driver, "AppDatabase.sq",
      "getRiderStateEventDataItems", "SELECT * FROM RiderStateEvents", { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getString(1)!!,
      RiderStateEventsAdapter.reference_numbersAdapter.decode(cursor.getString(2)!!),
      cursor.getString(3)!!,
      cursor.getString(4),
      cursor.getString(5),
      cursor.getLong(6)!!,
      cursor.getDouble(7),
      cursor.getDouble(8),
      cursor.getString(9)?.let { RiderStateEventsAdapter.payment_detailsAdapter.decode(it) },
      cursor.getBoolean(10),
      cursor.getString(11)?.let { RiderStateEventsAdapter.discountAdapter.decode(it) },
      cursor.getString(12)?.let { RiderStateEventsAdapter.reasonAdapter.decode(it) },
      cursor.getString(13)?.let { RiderStateEventsAdapter.receiver_relationAdapter.decode(it) },
      cursor.getString(14)?.let { RiderStateEventsAdapter.hu_detailsAdapter.decode(it) },
      cursor.getString(15)?.let { RiderStateEventsAdapter.pieces_status_detailAdapter.decode(it) },
      cursor.getString(16)?.let { RiderStateEventsAdapter.partialDeliveryReasonAdapter.decode(it) },
      cursor.getLong(17)
    )
  })

  /**
   * Packs each event row into RiderStateEvents in column order.
   */
  public fun getRiderStateEventDataItems(): Query<RiderStateEvents> =
      getRiderStateEventDataItems { id, type, reference_numbers, transaction_id, vehicle_number,
      skip_vehicle_scan_reason, timestamp, lat, lng, payment_details, auto_swipe, discount, reason,
      receiver_relation, hu_details, pieces_status_detail, partialDeliveryReason, retryCount ->
    RiderStateEvents(
      id,
      type,
      reference_numbers,
      transaction_id,
      vehicle_number,
      skip_vehicle_scan_reason,
      timestamp,
      lat,
      lng,
      payment_details,
      auto_swipe,
      discount,
      reason,
      receiver_relation,
      hu_details,
      pieces_status_detail,
      partialDeliveryReason,
      retryCount
    )
  }

  /**
   * Returns only events whose retryCount is below 3, with the same columns as
   * getRiderStateEventDataItems. Together with updateTransactionCount this limits retries. An
   * event inserted with retryCount 0 is returned while the count is 0, 1 or 2, and it drops out
   * once three increments bring it to 3. A NULL retryCount fails the SQL comparison, so such rows
   * are never returned here.
   */
  public fun <T : Any> shouldUpdateLocalState(mapper: (
    id: Long,
    type: String,
    reference_numbers: List<String>,
    transaction_id: String,
    vehicle_number: String?,
    skip_vehicle_scan_reason: String?,
    timestamp: Long,
    lat: Double?,
    lng: Double?,
    payment_details: List<PaymentDetails>?,
    auto_swipe: Boolean?,
    discount: Discount?,
    reason: UndeliveredReason?,
    receiver_relation: RelationData?,
    hu_details: List<HUDetail>?,
    pieces_status_detail: List<PieceDetails>?,
    partialDeliveryReason: UndeliveredReason?,
    retryCount: Long?,
  ) -> T): Query<T> = Query(1589918701, arrayOf("RiderStateEvents"), driver, "AppDatabase.sq",
      "shouldUpdateLocalState", "SELECT * FROM RiderStateEvents WHERE  retryCount < 3", { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getString(1)!!,
      RiderStateEventsAdapter.reference_numbersAdapter.decode(cursor.getString(2)!!),
      cursor.getString(3)!!,
      cursor.getString(4),
      cursor.getString(5),
      cursor.getLong(6)!!,
      cursor.getDouble(7),
      cursor.getDouble(8),
      cursor.getString(9)?.let { RiderStateEventsAdapter.payment_detailsAdapter.decode(it) },
      cursor.getBoolean(10),
      cursor.getString(11)?.let { RiderStateEventsAdapter.discountAdapter.decode(it) },
      cursor.getString(12)?.let { RiderStateEventsAdapter.reasonAdapter.decode(it) },
      cursor.getString(13)?.let { RiderStateEventsAdapter.receiver_relationAdapter.decode(it) },
      cursor.getString(14)?.let { RiderStateEventsAdapter.hu_detailsAdapter.decode(it) },
      cursor.getString(15)?.let { RiderStateEventsAdapter.pieces_status_detailAdapter.decode(it) },
      cursor.getString(16)?.let { RiderStateEventsAdapter.partialDeliveryReasonAdapter.decode(it) },
      cursor.getLong(17)
    )
  })

  /**
   * Packs the events that can still be retried into RiderStateEvents.
   */
  public fun shouldUpdateLocalState(): Query<RiderStateEvents> = shouldUpdateLocalState {
      id, type, reference_numbers, transaction_id, vehicle_number, skip_vehicle_scan_reason,
      timestamp, lat, lng, payment_details, auto_swipe, discount, reason, receiver_relation,
      hu_details, pieces_status_detail, partialDeliveryReason, retryCount ->
    RiderStateEvents(
      id,
      type,
      reference_numbers,
      transaction_id,
      vehicle_number,
      skip_vehicle_scan_reason,
      timestamp,
      lat,
      lng,
      payment_details,
      auto_swipe,
      discount,
      reason,
      receiver_relation,
      hu_details,
      pieces_status_detail,
      partialDeliveryReason,
      retryCount
    )
  }

  /**
   * Reads order history rows whose date column equals the given string exactly, so the caller must
   * pass the date in the same text form used by insertOrderHistory. Every column except id, is_vip
   * and is_canceled is read with !!. event_details is always decoded through the OrderHistory
   * adapter.
   */
  public fun <T : Any> getOrdersByDate(date: String, mapper: (
    id: Long?,
    reference_number: String,
    date: String,
    order_time: Long,
    order_number: String,
    is_vip: Boolean?,
    rider_score: String,
    customer_name: String,
    customer_address: String,
    discount_type: String,
    discount_amount: Double,
    payment_mode: String,
    bill_amount: Double,
    cod_amount: Double,
    is_canceled: Boolean?,
    event_details: List<DominoEventModel>,
    hub_name: String,
    hub_code: String,
  ) -> T): Query<T> = GetOrdersByDateQuery(date) { cursor ->
    mapper(
      cursor.getLong(0),
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getLong(3)!!,
      cursor.getString(4)!!,
      cursor.getBoolean(5),
      cursor.getString(6)!!,
      cursor.getString(7)!!,
      cursor.getString(8)!!,
      cursor.getString(9)!!,
      cursor.getDouble(10)!!,
      cursor.getString(11)!!,
      cursor.getDouble(12)!!,
      cursor.getDouble(13)!!,
      cursor.getBoolean(14),
      OrderHistoryAdapter.event_detailsAdapter.decode(cursor.getString(15)!!),
      cursor.getString(16)!!,
      cursor.getString(17)!!
    )
  }

  /**
   * Packs each history row into OrderHistory. date_ avoids shadowing the date parameter.
   */
  public fun getOrdersByDate(date: String): Query<OrderHistory> = getOrdersByDate(date) { id,
      reference_number, date_, order_time, order_number, is_vip, rider_score, customer_name,
      customer_address, discount_type, discount_amount, payment_mode, bill_amount, cod_amount,
      is_canceled, event_details, hub_name, hub_code ->
    OrderHistory(
      id,
      reference_number,
      date_,
      order_time,
      order_number,
      is_vip,
      rider_score,
      customer_name,
      customer_address,
      discount_type,
      discount_amount,
      payment_mode,
      bill_amount,
      cod_amount,
      is_canceled,
      event_details,
      hub_name,
      hub_code
    )
  }

  /**
   * Inserts one CurrentOrders row with all 28 columns in table order. Structured values are
   * encoded to text through CurrentOrdersAdapter before binding. A null value binds SQL NULL
   * instead of calling the adapter.
   */
  public fun insertCurrentOrders(
    id: Long?,
    reference_number: String,
    status: String,
    task_type: String?,
    is_cod: Boolean?,
    cod_amount: Double?,
    is_vip: Boolean?,
    is_bulk: Boolean?,
    notes: String?,
    payment_details: List<PaymentDetails>?,
    pieces_details: List<PieceDetails>?,
    order_number: String,
    order_type: String?,
    otp: String?,
    makeline_time: Long?,
    final_amount: Double?,
    order_promise_start_time_ondemand: Long?,
    ondemand_delivery_promise_mins: Long?,
    priority: Long?,
    ondemand_discount: OnDemandDiscount?,
    lastUpdatedAt: Long?,
    assignTime: Long?,
    storageLocation: String?,
    huDetails: List<HUDetail>?,
    location: Location?,
    tip: Double?,
    eligible_payout: Double?,
    order_instructions: List<String>?,
  ) {
    // The statement text is fixed, so it carries an identifier for statement caching and declares
    // exactly 28 parameters. trimMargin strips the leading pipes and indentation before the SQL
    // reaches the driver.
    driver.execute(-1794484006,
        """
    |INSERT INTO CurrentOrders(id,reference_number,status,task_type,is_cod,cod_amount,is_vip,
    |is_bulk,notes,payment_details,pieces_details,order_number,order_type,otp,
    |makeline_time,final_amount,order_promise_start_time_ondemand,ondemand_delivery_promise_mins,
    |priority,ondemand_discount,lastUpdatedAt,assignTime,storageLocation,huDetails,
    |location,tip,eligible_payout,order_instructions)
    |VALUES (?,?,?,?,?,?,?,?,
    |?,?,?,?,?,?,
    |?,?,?,
    |?,?,?,?,?,?,
    |?,?,?,?,?)
    """.trimMargin(), 28) {
          // Binding indexes are zero-based and follow the column list of the INSERT. Adding or
          // reordering a column means shifting every later index and the count of 28.
          bindLong(0, id)
          bindString(1, reference_number)
          bindString(2, status)
          bindString(3, task_type)
          bindBoolean(4, is_cod)
          bindDouble(5, cod_amount)
          bindBoolean(6, is_vip)
          bindBoolean(7, is_bulk)
          bindString(8, notes)
          // Lists are stored as encoded text. A null list stays NULL, so readers get null for it,
          // never an empty list.
          bindString(9, payment_details?.let { CurrentOrdersAdapter.payment_detailsAdapter.encode(it) }
              )
          bindString(10, pieces_details?.let {
              CurrentOrdersAdapter.pieces_detailsAdapter.encode(it) })
          bindString(11, order_number)
          bindString(12, order_type)
          bindString(13, otp)
          bindLong(14, makeline_time)
          bindDouble(15, final_amount)
          bindLong(16, order_promise_start_time_ondemand)
          bindLong(17, ondemand_delivery_promise_mins)
          bindLong(18, priority)
          // The discount object is encoded here and decoded by the same adapter at column 19 in
          // every CurrentOrders read.
          bindString(19, ondemand_discount?.let {
              CurrentOrdersAdapter.ondemand_discountAdapter.encode(it) })
          bindLong(20, lastUpdatedAt)
          bindLong(21, assignTime)
          bindString(22, storageLocation)
          // huDetails and location each use their own adapter, which must round-trip with the
          // decode used at columns 23 and 24 of the reads.
          bindString(23, huDetails?.let { CurrentOrdersAdapter.huDetailsAdapter.encode(it) })
          bindString(24, location?.let { CurrentOrdersAdapter.locationAdapter.encode(it) })
          bindDouble(25, tip)
          bindDouble(26, eligible_payout)
          bindString(27, order_instructions?.let {
              CurrentOrdersAdapter.order_instructionsAdapter.encode(it) })
        }
    // Notifies every listener registered on CurrentOrders, so live order queries re-run and see
    // the new row. Without this they would keep their old results until executed again.
    notifyQueries(-1794484006) { emit ->
      emit("CurrentOrders")
    }
  }

  /**
   * Sets one status on every order whose reference number is in the collection. For status X and
   * references A and B, the SQL gets an IN list of two placeholders and three arguments: index 0
   * is X, 1 is A and 2 is B.
   */
  public fun updateOrderStatusByReferenceNumber(status: String, reference_number: Collection<String>): Unit {
    // createArguments turns the count into a parenthesised list of placeholders, so the SQL text
    // depends on the collection size.
    val reference_numberIndexes = createArguments(count = reference_number.size)
    // The identifier is null because the text changes with the collection size. A cached statement
    // would carry the wrong placeholder count on the next call.
    driver.execute(null, """UPDATE CurrentOrders SET status = ? WHERE reference_number IN $reference_numberIndexes""", 1 + reference_number.size) {
          bindString(0, status)
          // Reference numbers are bound from index 1 because index 0 holds the status.
          reference_number.forEachIndexed { index, reference_number_ ->
            bindString(index + 1, reference_number_)
          }
        }
    // Listeners are still notified, under a fixed identifier, naming CurrentOrders so order
    // queries refresh.
    notifyQueries(-876390511) { emit ->
      emit("CurrentOrders")
    }
  }

  /**
   * Removes every CurrentOrders row with this reference number. A number with no row deletes
   * nothing, but listeners are still notified.
   */
  public fun deleteOrderByReferenceNumber(reference_number: String) {
    driver.execute(-1975056059, """DELETE FROM CurrentOrders WHERE reference_number = ?""", 1) {
          bindString(0, reference_number)
        }
    notifyQueries(-1975056059) { emit ->
      emit("CurrentOrders")
    }
  }

  /**
   * Removes all rows that share this order number, which may cover several reference numbers at
   * once, then notifies CurrentOrders listeners.
   */
  public fun deleteOrderByOrderNumber(order_number: String) {
    driver.execute(-218623096, """DELETE FROM CurrentOrders WHERE order_number = ?""", 1) {
          bindString(0, order_number)
        }
    notifyQueries(-218623096) { emit ->
      emit("CurrentOrders")
    }
  }

  /**
   * Empties CurrentOrders with a statement that takes no parameters. The notification afterwards
   * makes every live order query re-run and return no rows.
   */
  public fun removeAllCurrentOrders() {
    driver.execute(1741455564, """DELETE FROM CurrentOrders""", 0)
    notifyQueries(1741455564) { emit ->
      emit("CurrentOrders")
    }
  }

  /**
   * Queues one rider state event. reference_numbers is required and always encoded, while the
   * optional structured fields bind NULL when absent. retryCount is bound as given and is the
   * starting point that updateTransactionCount increments and shouldUpdateLocalState compares with
   * 3.
   */
  public fun insertRiderStateEvents(
    id: Long?,
    type: String,
    reference_numbers: List<String>,
    transaction_id: String,
    vehicle_number: String?,
    skip_vehicle_scan_reason: String?,
    timestamp: Long,
    lat: Double?,
    lng: Double?,
    payment_details: List<PaymentDetails>?,
    auto_swipe: Boolean?,
    discount: Discount?,
    reason: UndeliveredReason?,
    receiver_relation: RelationData?,
    hu_details: List<HUDetail>?,
    pieces_status_detail: List<PieceDetails>?,
    partialDeliveryReason: UndeliveredReason?,
    retryCount: Long?,
  ) {
    // Fixed insert with 18 parameters. Its column list must stay in the same order as the bind
    // calls below and as the positions read in getRiderStateEventDataItems.
    driver.execute(1955328404,
        """
    |INSERT INTO RiderStateEvents(id,type,reference_numbers,transaction_id,vehicle_number,
    |skip_vehicle_scan_reason,timestamp,lat,lng,payment_details,auto_swipe,discount,reason,
    |receiver_relation,hu_details,pieces_status_detail,partialDeliveryReason,retryCount)
    |VALUES (?,?,?,?,?,
    |?,?,?,?,?,?,?,?,
    |?,?,?,?,?)
    """.trimMargin(), 18) {
          bindLong(0, id)
          bindString(1, type)
          // Uses let without ?. because the list is non-null. The encoded text is what the read
          // side decodes at column 2.
          bindString(2, reference_numbers.let { RiderStateEventsAdapter.reference_numbersAdapter.encode(it) })
          bindString(3, transaction_id)
          bindString(4, vehicle_number)
          bindString(5, skip_vehicle_scan_reason)
          bindLong(6, timestamp)
          // lat and lng are nullable doubles and bind NULL when absent.
          bindDouble(7, lat)
          bindDouble(8, lng)
          bindString(9, payment_details?.let { RiderStateEventsAdapter.payment_detailsAdapter.encode(it) }
              )
          bindBoolean(10, auto_swipe)
          bindString(11, discount?.let { RiderStateEventsAdapter.discountAdapter.encode(it) })
          bindString(12, reason?.let { RiderStateEventsAdapter.reasonAdapter.encode(it) })
          bindString(13, receiver_relation?.let {
              RiderStateEventsAdapter.receiver_relationAdapter.encode(it) })
          bindString(14, hu_details?.let { RiderStateEventsAdapter.hu_detailsAdapter.encode(it) })
          bindString(15, pieces_status_detail?.let {
              RiderStateEventsAdapter.pieces_status_detailAdapter.encode(it) })
          bindString(16, partialDeliveryReason?.let {
              RiderStateEventsAdapter.partialDeliveryReasonAdapter.encode(it) })
          // A null retryCount is stored as NULL, and SQL arithmetic keeps it NULL through later
          // increments.
          bindLong(17, retryCount)
        }
    // Notifies RiderStateEvents listeners so the event queries pick up the new row.
    notifyQueries(1955328404) { emit ->
      emit("RiderStateEvents")
    }
  }

  /**
   * Deletes every queued event whose transaction_id is in the collection. The SQL is rebuilt on
   * each call, hence the null identifier, and ids are bound from index 0. An id with no matching
   * row removes nothing.
   */
  public fun deleteByTransactionIds(transaction_id: Collection<String>): Unit {
    val transaction_idIndexes = createArguments(count = transaction_id.size)
    driver.execute(null, """DELETE FROM RiderStateEvents WHERE transaction_id IN $transaction_idIndexes""", transaction_id.size) {
          transaction_id.forEachIndexed { index, transaction_id_ ->
            bindString(index + 0, transaction_id_)
          }
        }
    notifyQueries(223828359) { emit ->
      emit("RiderStateEvents")
    }
  }

  /**
   * Adds one to retryCount for each event whose transaction_id is listed. A value repeated in the
   * collection still increments its row only once per call, because IN matches a row once. Each
   * call moves an event one step closer to the limit of 3 used by shouldUpdateLocalState.
   */
  public fun updateTransactionCount(transaction_id: Collection<String>): Unit {
    val transaction_idIndexes = createArguments(count = transaction_id.size)
    driver.execute(null, """UPDATE RiderStateEvents SET retryCount = retryCount+1 WHERE transaction_id IN $transaction_idIndexes""", transaction_id.size) {
          transaction_id.forEachIndexed { index, transaction_id_ ->
            bindString(index + 0, transaction_id_)
          }
        }
    // Notifies RiderStateEvents listeners so the retry-filtered query re-runs and drops events
    // that reached the limit.
    notifyQueries(1557057093) { emit ->
      emit("RiderStateEvents")
    }
  }

  /**
   * Clears the whole event queue and notifies its listeners.
   */
  public fun removeAllRiderStateEvents() {
    driver.execute(-1531810718, """DELETE FROM RiderStateEvents""", 0)
    notifyQueries(-1531810718) { emit ->
      emit("RiderStateEvents")
    }
  }

  /**
   * Adds one order history row with 18 columns. Every field except id, is_vip and is_canceled is
   * non-null, matching the !! reads in getOrdersByDate.
   */
  public fun insertOrderHistory(
    id: Long?,
    reference_number: String,
    date: String,
    order_time: Long,
    order_number: String,
    is_vip: Boolean?,
    rider_score: String,
    customer_name: String,
    customer_address: String,
    discount_type: String,
    discount_amount: Double,
    payment_mode: String,
    bill_amount: Double,
    cod_amount: Double,
    is_canceled: Boolean?,
    event_details: List<DominoEventModel>,
    hub_name: String,
    hub_code: String,
  ) {
    // trimMargin removes the pipe margin but leaves the inner indentation, which SQLite ignores.
    driver.execute(1967579850,
        """
    |INSERT INTO OrderHistory(
    |    id, reference_number, date, order_time, order_number, is_vip, rider_score, customer_name,
    |    customer_address, discount_type, discount_amount, payment_mode, bill_amount, cod_amount,
    |    is_canceled, event_details, hub_name, hub_code
    |)
    |VALUES (
    | ?, ?, ?, ?, ?, ?, ?, ?,
    | ?, ?, ?, ?, ?, ?,
    | ?, ?, ?, ?
    |)
    """.trimMargin(), 18) {
          bindLong(0, id)
          bindString(1, reference_number)
          // The date is stored as the given text. getOrdersByDate later compares it with =, so
          // both sides must use one format.
          bindString(2, date)
          bindLong(3, order_time)
          bindString(4, order_number)
          bindBoolean(5, is_vip)
          bindString(6, rider_score)
          bindString(7, customer_name)
          bindString(8, customer_address)
          bindString(9, discount_type)
          bindDouble(10, discount_amount)
          bindString(11, payment_mode)
          bindDouble(12, bill_amount)
          bindDouble(13, cod_amount)
          bindBoolean(14, is_canceled)
          // event_details is required, so it is always encoded and never stored as NULL.
          bindString(15, event_details.let { OrderHistoryAdapter.event_detailsAdapter.encode(it) })
          bindString(16, hub_name)
          bindString(17, hub_code)
        }
    // Notifies OrderHistory listeners so history queries for a date refresh.
    notifyQueries(1967579850) { emit ->
      emit("OrderHistory")
    }
  }

  /**
   * Query for a single reference number. It is an inner class so it can reach the outer driver,
   * and it stores the argument so every execute binds the same value again.
   */
  internal inner class GetOrdersByReferenceNumberQuery<out T : Any>(
    public val reference_number: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    /**
     * Registering under CurrentOrders ties this query to the notifyQueries calls made by the
     * CurrentOrders writes.
     */
    override fun addListener(listener: Listener) {
      driver.addListener("CurrentOrders", listener = listener)
    }

    /**
     * Must name the same table as addListener, or the listener would stay registered.
     */
    override fun removeListener(listener: Listener) {
      driver.removeListener("CurrentOrders", listener = listener)
    }

    /**
     * Fixed SQL with one parameter, so a cache identifier is passed. The mapper converts the
     * cursor into the caller's result.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-369386099, """SELECT * FROM CurrentOrders WHERE reference_number = ?""",
        mapper, 1) {
      bindString(0, reference_number)
    }

    /**
     * Label returned when the query is printed, made of the source file name and the query name.
     */
    override fun toString(): String = "AppDatabase.sq:getOrdersByReferenceNumber"
  }

  /**
   * Query over a collection of reference numbers. It keeps the collection and builds the SQL again
   * each time it executes.
   */
  internal inner class GetOrdersByReferenceNumbersQuery<out T : Any>(
    public val reference_number: Collection<String>,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("CurrentOrders", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("CurrentOrders", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> {
      // The placeholder list is built inside execute, so a re-run after a notification uses the
      // collection's size at that moment.
      val reference_numberIndexes = createArguments(count = reference_number.size)
      // The identifier is null because the SQL text varies with the collection size, and the
      // argument count equals that size.
      return driver.executeQuery(null, """SELECT * FROM CurrentOrders WHERE reference_number IN $reference_numberIndexes""", mapper, reference_number.size) {
            reference_number.forEachIndexed { index, reference_number_ ->
              bindString(index + 0, reference_number_)
            }
          }
    }

    override fun toString(): String = "AppDatabase.sq:getOrdersByReferenceNumbers"
  }

  /**
   * Query that returns only reference_number for a fixed order number and listens on
   * CurrentOrders.
   */
  internal inner class GetReferenceNumbersByOrderNumberQuery<out T : Any>(
    public val order_number: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("CurrentOrders", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("CurrentOrders", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-1904294346, """SELECT reference_number FROM CurrentOrders WHERE order_number = ?""",
        mapper, 1) {
      bindString(0, order_number)
    }

    override fun toString(): String = "AppDatabase.sq:getReferenceNumbersByOrderNumber"
  }

  /**
   * Collection form of the order number lookup. Like the other IN queries, it rebuilds its
   * placeholder list and skips statement caching.
   */
  internal inner class GetReferenceNumbersByOrderNumbersQuery<out T : Any>(
    public val order_number: Collection<String>,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("CurrentOrders", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("CurrentOrders", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> {
      val order_numberIndexes = createArguments(count = order_number.size)
      return driver.executeQuery(null, """SELECT reference_number FROM CurrentOrders WHERE order_number IN $order_numberIndexes""",
          mapper, order_number.size) {
            // Order numbers are bound from index 0, in the collection's iteration order.
            order_number.forEachIndexed { index, order_number_ ->
              bindString(index + 0, order_number_)
            }
          }
    }

    override fun toString(): String = "AppDatabase.sq:getReferenceNumbersByOrderNumbers"
  }

  /**
   * Keeps both arguments. task_type may be null, and it decides which SQL operator is used.
   */
  internal inner class GetOrderByReferenceNumberWithTaskTypeQuery<out T : Any>(
    public val reference_number: String,
    public val task_type: String?,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("CurrentOrders", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("CurrentOrders", listener = listener)
    }

    /**
     * The SQL text switches between IS and = depending on task_type, so no cache identifier is
     * used. With a null task_type the condition becomes task_type IS NULL once bound, which
     * matches NULL columns. Compared with =, a NULL would never match.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(null, """SELECT * FROM CurrentOrders WHERE reference_number = ? AND task_type ${ if (task_type == null) "IS" else "=" } ?""",
        mapper, 2) {
      bindString(0, reference_number)
      // bindString with a null value binds SQL NULL, which is what the IS form compares against.
      bindString(1, task_type)
    }

    override fun toString(): String = "AppDatabase.sq:getOrderByReferenceNumberWithTaskType"
  }

  /**
   * Query for orders outside a set of statuses, listening on CurrentOrders.
   */
  internal inner class CurrentOrdersByNotStatusQuery<out T : Any>(
    public val status: Collection<String>,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("CurrentOrders", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("CurrentOrders", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> {
      val statusIndexes = createArguments(count = status.size)
      // NOT IN over the bound statuses, each bound from index 0.
      return driver.executeQuery(null, """SELECT * FROM CurrentOrders WHERE status NOT IN $statusIndexes""", mapper, status.size) {
            status.forEachIndexed { index, status_ ->
              bindString(index + 0, status_)
            }
          }
    }

    override fun toString(): String = "AppDatabase.sq:currentOrdersByNotStatus"
  }

  /**
   * Keeps the status collection and the optional task_type that picks IS or =.
   */
  internal inner class GetCurrentOrderByStatusAndTaskTypeQuery<out T : Any>(
    public val status: Collection<String>,
    public val task_type: String?,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("CurrentOrders", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("CurrentOrders", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> {
      val statusIndexes = createArguments(count = status.size)
      // For statuses X and Y with a null task_type, this produces an IN list of two placeholders
      // followed by task_type IS ?, with three arguments in all.
      return driver.executeQuery(null, """SELECT * FROM CurrentOrders WHERE status IN $statusIndexes AND task_type ${ if (task_type == null) "IS" else "=" } ?""",
          mapper, status.size + 1) {
            status.forEachIndexed { index, status_ ->
              bindString(index + 0, status_)
            }
            // task_type goes after all the statuses, at index status.size. With two statuses that
            // is index 2.
            bindString(status.size + 0, task_type)
          }
    }

    override fun toString(): String = "AppDatabase.sq:getCurrentOrderByStatusAndTaskType"
  }

  /**
   * Status-filtered query that adds ascending priority ordering and listens on CurrentOrders.
   */
  internal inner class GetCurrentOrdersByStatusPriorityQuery<out T : Any>(
    public val status: Collection<String>,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("CurrentOrders", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("CurrentOrders", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> {
      val statusIndexes = createArguments(count = status.size)
      // ORDER BY priority ASC makes this the only sorted CurrentOrders read in the class.
      return driver.executeQuery(null, """SELECT * FROM CurrentOrders WHERE status IN $statusIndexes ORDER BY priority ASC""",
          mapper, status.size) {
            status.forEachIndexed { index, status_ ->
              bindString(index + 0, status_)
            }
          }
    }

    override fun toString(): String = "AppDatabase.sq:getCurrentOrdersByStatusPriority"
  }

  /**
   * Plain status-filtered query on CurrentOrders, with rows in unspecified order.
   */
  internal inner class GetCurrentOrdersByStatusQuery<out T : Any>(
    public val status: Collection<String>,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("CurrentOrders", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("CurrentOrders", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> {
      val statusIndexes = createArguments(count = status.size)
      // Status values are bound from index 0, and the argument count equals status.size.
      return driver.executeQuery(null, """SELECT * FROM CurrentOrders WHERE status IN $statusIndexes""",
          mapper, status.size) {
            status.forEachIndexed { index, status_ ->
              bindString(index + 0, status_)
            }
          }
    }

    override fun toString(): String = "AppDatabase.sq:getCurrentOrdersByStatus"
  }

  /**
   * Query over OrderHistory for one date, so it listens on OrderHistory instead of CurrentOrders.
   * Among the writes here, only insertOrderHistory notifies that table.
   */
  internal inner class GetOrdersByDateQuery<out T : Any>(
    public val date: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("OrderHistory", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("OrderHistory", listener = listener)
    }

    /**
     * Fixed SQL with one parameter and a cache identifier. It matches on exact string equality of
     * the date column.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-1439536587, """SELECT * FROM OrderHistory WHERE date = ?""", mapper, 1) {
      bindString(0, date)
    }

    override fun toString(): String = "AppDatabase.sq:getOrdersByDate"
  }
}
