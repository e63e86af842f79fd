/*
 * Binds the order number as the statement's only parameter, at index 0.
 */
package com.garlafen.ondemand.riderapp.shared.cache

import app.cash.sqldelight.db.SqlPreparedStatement

internal class DeleteOrderByOrderNumberBinder(
  private val order_number: String,
) : (SqlPreparedStatement) -> Unit {
  override fun invoke(statement: SqlPreparedStatement) {
    statement.bindString(0, order_number)
  }
}
