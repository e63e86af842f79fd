/*
 * Binds each transaction id in the collection to parameter indices 0, 1, 2 and so on, in the
 * collection's iteration order.
 */
package com.garlafen.ondemand.riderapp.shared.cache

import app.cash.sqldelight.db.SqlPreparedStatement

internal class DeleteByTransactionIdsBinder(
  private val transaction_id: Collection<String>,
) : (SqlPreparedStatement) -> Unit {
  override fun invoke(statement: SqlPreparedStatement) {
    transaction_id.forEachIndexed { index, item ->
      statement.bindString(index, item)
    }
  }
}
