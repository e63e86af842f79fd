/*
 * Turns one SQLDelight cursor row into an object chosen by the caller. invoke reads the 28 columns
 * by position and decodes the text columns that hold structured values through the
 * CurrentOrdersAdapter on the shared AppDatabaseQueries. It then passes all 28 values, in order,
 * to the mapper function. The query's column order must match the mapper's parameter order one to
 * one, because nothing here checks column names.
 */
package com.garlafen.ondemand.riderapp.shared.cache

import app.cash.sqldelight.db.SqlCursor
import com.garlafen.ondemand.riderapp.framework.network.model.login.HUDetail
import com.garlafen.ondemand.riderapp.framework.network.model.login.Location
import com.garlafen.ondemand.riderapp.framework.network.model.login.OnDemandDiscount
import com.garlafen.ondemand.riderapp.framework.network.model.login.PaymentDetails
import com.garlafen.ondemand.riderapp.framework.network.model.login.PieceDetails

/**
 * An instance is a Function1 from SqlCursor, so it fits wherever a row-reading function is
 * expected. mapper decides the result type, and queries supplies only the column adapters.
 */
internal class CurrentOrdersByStatusPriorityCursorMapper(
  private val mapper: (
    id: Long,
    reference_number: String,
    status: String,
    receiver_name: String?,
    show_wallet_popup: Boolean?,
    wallet_amount: Double?,
    sender_fe: Boolean?,
    receiver_fe: Boolean?,
    receiver_number: String?,
    payment_details: List<PaymentDetails>?,
    pieces_details: List<PieceDetails>?,
    order_number: String,
    customer_note: String?,
    scheduled_time: String?,
    deliver_by: Long?,
    delivery_doorstep_otp_generated: Double?,
    id_: Long?,
    scheduled_at: Long?,
    created_at: Long?,
    ondemand_discount: OnDemandDiscount?,
    ondemand_number_of_orders_in_a_batch: Long?,
    ondemand_order_token: Long?,
    sender_name: String?,
    hu_details: List<HUDetail>?,
    location: Location?,
    latitude: Double?,
    longitude: Double?,
    order_instructions: List<String>?,
  ) -> Any,
  private val queries: AppDatabaseQueries
) : Function1<SqlCursor, Any?> {
  public override fun invoke(cursor: SqlCursor): Any? {
    val __fun0 = mapper
    // Columns 0, 1, 2 and 11 are read with !!, so a NULL in any of them throws
    // NullPointerException before mapper runs. The other reads keep NULL as a Kotlin null.
    val __fun0_arg_0 = cursor.getLong(0)!!
    val __fun0_arg_1 = cursor.getString(1)!!
    val __fun0_arg_2 = cursor.getString(2)!!
    val __fun0_arg_3 = cursor.getString(3)
    val __fun0_arg_4 = cursor.getBoolean(4)
    val __fun0_arg_5 = cursor.getDouble(5)
    val __fun0_arg_6 = cursor.getBoolean(6)
    val __fun0_arg_7 = cursor.getBoolean(7)
    val __fun0_arg_8 = cursor.getString(8)
    // The ?.let skips decoding when the stored text is NULL, so a NULL in column 9 becomes a null
    // payment_details and the adapter is never called. Columns 10, 19, 23, 24 and 27 follow the
    // same pattern.
    val __fun0_arg_9 = cursor.getString(9)?.let { queries.CurrentOrdersAdapter.payment_detailsAdapter.decode(it) }
    val __fun0_arg_10 = cursor.getString(10)?.let { queries.CurrentOrdersAdapter.pieces_detailsAdapter.decode(it) }
    val __fun0_arg_11 = cursor.getString(11)!!
    val __fun0_arg_12 = cursor.getString(12)
    val __fun0_arg_13 = cursor.getString(13)
    val __fun0_arg_14 = cursor.getLong(14)
    val __fun0_arg_15 = cursor.getDouble(15)
    val __fun0_arg_16 = cursor.getLong(16)
    val __fun0_arg_17 = cursor.getLong(17)
    val __fun0_arg_18 = cursor.getLong(18)
    val __fun0_arg_19 = cursor.getString(19)?.let { queries.CurrentOrdersAdapter.ondemand_discountAdapter.decode(it) }
    val __fun0_arg_20 = cursor.getLong(20)
    val __fun0_arg_21 = cursor.getLong(21)
    val __fun0_arg_22 = cursor.getString(22)
    val __fun0_arg_23 = cursor.getString(23)?.let { queries.CurrentOrdersAdapter.huDetailsAdapter.decode(it) }
    val __fun0_arg_24 = cursor.getString(24)?.let { queries.CurrentOrdersAdapter.locationAdapter.decode(it) }
    val __fun0_arg_25 = cursor.getDouble(25)
    val __fun0_arg_26 = cursor.getDouble(26)
    val __fun0_arg_27 = cursor.getString(27)?.let { queries.CurrentOrdersAdapter.order_instructionsAdapter.decode(it) }
    // Argument i is column i: column 11, for example, lands in the twelfth parameter,
    // order_number. Moving a column in the query without moving its read here shifts every later
    // value.
    return __fun0.invoke(__fun0_arg_0, __fun0_arg_1, __fun0_arg_2, __fun0_arg_3, __fun0_arg_4, __fun0_arg_5, __fun0_arg_6, __fun0_arg_7, __fun0_arg_8, __fun0_arg_9, __fun0_arg_10, __fun0_arg_11, __fun0_arg_12, __fun0_arg_13, __fun0_arg_14, __fun0_arg_15, __fun0_arg_16, __fun0_arg_17, __fun0_arg_18, __fun0_arg_19, __fun0_arg_20, __fun0_arg_21, __fun0_arg_22, __fun0_arg_23, __fun0_arg_24, __fun0_arg_25, __fun0_arg_26, __fun0_arg_27)
  }
}
