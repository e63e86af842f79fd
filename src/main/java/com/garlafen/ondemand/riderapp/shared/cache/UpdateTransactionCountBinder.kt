/*
 * Binds each transaction id in iteration order, starting at position 0; an empty collection binds
 * no parameters at all.
 */
package com.garlafen.ondemand.riderapp.shared.cache

import app.cash.sqldelight.db.SqlPreparedStatement

private class UpdateTransactionCountBinder(
  private val transaction_id: Collection<String>,
) : Function1<SqlPreparedStatement, Unit> {
  public override operator fun invoke(statement: SqlPreparedStatement): Unit {
    transaction_id.forEachIndexed { index, transaction_id_ ->
      statement.bindString(index, transaction_id_)
    }
  }
}
