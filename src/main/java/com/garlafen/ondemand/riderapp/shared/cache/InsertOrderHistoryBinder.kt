/*
 * Binds one order-history row to a prepared statement, filling parameter positions 0 through 17 on
 * each call. Plain strings, longs and nullable flags are bound as they are. The discount, bill and
 * cash-on-delivery amounts, and the event-details list, first go through encoders taken from the
 * OrderHistoryAdapter held by the queries object. The event-details list becomes a string there.
 * The queries object is used only to reach those adapters.
 */
package com.garlafen.ondemand.riderapp.shared.cache

import app.cash.sqldelight.db.SqlPreparedStatement
import com.garlafen.ondemand.riderapp.framework.data.orderhistory.DominoEventModel

private class InsertOrderHistoryBinder(
  private val id: Long?,
  private val reference_number: String,
  private val date: String,
  private val order_time: Long,
  private val order_number: String,
  private val is_vip: Boolean?,
  private val rider_score: String,
  private val customer_name: String,
  private val customer_address: String,
  private val discount_type: String,
  private val queries: AppDatabaseQueries,
  private val discount_amount: Double,
  private val payment_mode: String,
  private val bill_amount: Double,
  private val cod_amount: Double,
  private val is_canceled: Boolean?,
  private val event_details: List<DominoEventModel>,
  private val hub_name: String,
  private val hub_code: String,
) : Function1<SqlPreparedStatement, Unit> {
  public override operator fun invoke(statement: SqlPreparedStatement): Unit {
    // A null id is passed through unchanged, so position 0 receives a null long.
    statement.bindLong(0, id)
    statement.bindString(1, reference_number)
    statement.bindString(2, date)
    statement.bindLong(3, order_time)
    statement.bindString(4, order_number)
    statement.bindBoolean(5, is_vip)
    statement.bindString(6, rider_score)
    statement.bindString(7, customer_name)
    statement.bindString(8, customer_address)
    statement.bindString(9, discount_type)
    // Each amount is encoded before binding, so the stored value is whatever the adapter produces,
    // not necessarily the raw double.
    statement.bindDouble(10,
        queries.OrderHistoryAdapter.discount_amountAdapter.encode(discount_amount))
    statement.bindString(11, payment_mode)
    statement.bindDouble(12,
        queries.OrderHistoryAdapter.bill_amountAdapter.encode(bill_amount))
    statement.bindDouble(13,
        queries.OrderHistoryAdapter.cod_amountAdapter.encode(cod_amount))
    statement.bindBoolean(14, is_canceled)
    // The event list is non-null here, so its encoder always runs, even for an empty list.
    statement.bindString(15,
        queries.OrderHistoryAdapter.event_detailsAdapter.encode(event_details))
    statement.bindString(16, hub_name)
    statement.bindString(17, hub_code)
  }
}
