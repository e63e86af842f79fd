/*
 * Maps one row of the by-status query to a T by reading 28 columns by index and handing them in
 * that order to the caller's FunctionN. Columns that store structured data as text are decoded
 * with the adapters on queries.CurrentOrdersAdapter. CurrentOrdersByStatusRowCreator takes this
 * exact argument order and builds a CurrentOrders.
 */
package com.garlafen.ondemand.riderapp.shared.cache

import app.cash.sqldelight.db.SqlCursor
import kotlin.jvm.functions.FunctionN

internal class CurrentOrdersByStatusCursorMapper<out T : Any>(
  private val mapper: FunctionN<T>,
  private val queries: AppDatabaseQueries,
) : Function1<SqlCursor, T> {
  override fun invoke(cursor: SqlCursor): T {
    // The adapters are fetched once per row, and each one runs only on non-NULL text, so NULL
    // columns reach the mapper as null.
    val payment_detailsAdapter = queries.CurrentOrdersAdapter.payment_detailsAdapter
    val pieces_detailsAdapter = queries.CurrentOrdersAdapter.pieces_detailsAdapter
    val ondemand_discountAdapter = queries.CurrentOrdersAdapter.ondemand_discountAdapter
    val huDetailsAdapter = queries.CurrentOrdersAdapter.huDetailsAdapter
    val locationAdapter = queries.CurrentOrdersAdapter.locationAdapter
    val order_instructionsAdapter = queries.CurrentOrdersAdapter.order_instructionsAdapter
    // The indexes follow the column order of the query, so a change there needs the same change in
    // this call and in the row creator. A NULL in column 0, 1, 2 or 11 throws NullPointerException
    // through !!.
    return mapper(cursor.getLong(0)!!,
        cursor.getString(1)!!,
        cursor.getString(2)!!,
        cursor.getString(3),
        cursor.getBoolean(4),
        cursor.getDouble(5),
        cursor.getBoolean(6),
        cursor.getBoolean(7),
        cursor.getString(8),
        cursor.getString(9)?.let { payment_detailsAdapter.decode(it) },
        cursor.getString(10)?.let { pieces_detailsAdapter.decode(it) },
        cursor.getString(11)!!,
        cursor.getString(12),
        cursor.getString(13),
        cursor.getLong(14),
        cursor.getDouble(15),
        cursor.getLong(16),
        cursor.getLong(17),
        cursor.getLong(18),
        cursor.getString(19)?.let { ondemand_discountAdapter.decode(it) },
        cursor.getLong(20),
        cursor.getLong(21),
        cursor.getString(22),
        cursor.getString(23)?.let { huDetailsAdapter.decode(it) },
        cursor.getString(24)?.let { locationAdapter.decode(it) },
        cursor.getDouble(25),
        cursor.getDouble(26),
        cursor.getString(27)?.let { order_instructionsAdapter.decode(it) })
  }
}
