/*
 * Binds the status at position 0, then each reference number from position 1 on; three references
 * fill positions 1, 2 and 3.
 */
package com.garlafen.ondemand.riderapp.shared.cache

import app.cash.sqldelight.db.SqlPreparedStatement

private class UpdateOrderStatusBinder(
  private val status: String,
  private val reference_number: Collection<String>,
) : Function1<SqlPreparedStatement, Unit> {
  public override operator fun invoke(statement: SqlPreparedStatement): Unit {
    statement.bindString(0, status)
    reference_number.forEachIndexed { index, reference_number_ ->
      statement.bindString(index + 1, reference_number_)
    }
  }
}
