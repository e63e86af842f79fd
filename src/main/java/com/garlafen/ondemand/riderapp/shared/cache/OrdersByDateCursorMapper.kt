/*
 * Converts one order-history row into a value chosen by mapper. invoke reads 18 columns by
 * position and runs the amount columns and the event-detail text through
 * queries.OrderHistoryAdapter. It then passes everything to mapper in column order.
 */
package com.garlafen.ondemand.riderapp.shared.cache

import app.cash.sqldelight.db.SqlCursor
import com.garlafen.ondemand.riderapp.framework.data.orderhistory.DominoEventModel

internal class OrdersByDateCursorMapper(
  private val mapper: (
    id: Long,
    reference_number: String,
    date_: String,
    column3: Long,
    order_number: String,
    column5: Boolean?,
    rider_score: String,
    customer_name: String,
    customer_address: String,
    discount_type: String,
    discount_amount: Double,
    payment_mode: String,
    bill_amount: Double,
    cod_amount: Double,
    column14: Boolean?,
    event_details: List<DominoEventModel>,
    hub_name: String,
    hub_code: String,
  ) -> Any,
  private val queries: AppDatabaseQueries
) : Function1<SqlCursor, Any?> {
  public override fun invoke(cursor: SqlCursor): Any? {
    val __fun0 = mapper
    // Only columns 5 and 14 may be NULL. Every other read uses !! and throws NullPointerException
    // on a NULL before mapper is reached.
    val __fun0_arg_0 = cursor.getLong(0)!!
    val __fun0_arg_1 = cursor.getString(1)!!
    val __fun0_arg_2 = cursor.getString(2)!!
    val __fun0_arg_3 = cursor.getLong(3)!!
    val __fun0_arg_4 = cursor.getString(4)!!
    val __fun0_arg_5 = cursor.getBoolean(5)
    val __fun0_arg_6 = cursor.getString(6)!!
    val __fun0_arg_7 = cursor.getString(7)!!
    val __fun0_arg_8 = cursor.getString(8)!!
    val __fun0_arg_9 = cursor.getString(9)!!
    // The discount, bill and cod amounts are read as Double and still go through their adapters.
    // Each adapter's result is passed on as a non-null Double.
    val __fun0_arg_10 = queries.OrderHistoryAdapter.discount_amountAdapter.decode(cursor.getDouble(10)!!)
    val __fun0_arg_11 = cursor.getString(11)!!
    val __fun0_arg_12 = queries.OrderHistoryAdapter.bill_amountAdapter.decode(cursor.getDouble(12)!!)
    val __fun0_arg_13 = queries.OrderHistoryAdapter.cod_amountAdapter.decode(cursor.getDouble(13)!!)
    val __fun0_arg_14 = cursor.getBoolean(14)
    // Unlike the nullable decodes in the current-order mappers, event_details is decoded
    // unconditionally. If the adapter throws on the stored text, the exception propagates out of
    // invoke.
    val __fun0_arg_15 = queries.OrderHistoryAdapter.event_detailsAdapter.decode(cursor.getString(15)!!)
    val __fun0_arg_16 = cursor.getString(16)!!
    val __fun0_arg_17 = cursor.getString(17)!!
    // Argument order equals column order. column3, column5 and column14 keep their positional
    // names and are passed as read.
    return __fun0.invoke(__fun0_arg_0, __fun0_arg_1, __fun0_arg_2, __fun0_arg_3, __fun0_arg_4, __fun0_arg_5, __fun0_arg_6, __fun0_arg_7, __fun0_arg_8, __fun0_arg_9, __fun0_arg_10, __fun0_arg_11, __fun0_arg_12, __fun0_arg_13, __fun0_arg_14, __fun0_arg_15, __fun0_arg_16, __fun0_arg_17)
  }
}
