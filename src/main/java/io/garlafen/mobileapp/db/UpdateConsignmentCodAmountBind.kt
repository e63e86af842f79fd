/*
 * Binds the optional cod amount as a double to slot 0 and the reference number to slot 1.
 */
package io.garlafen.mobileapp.db

import app.cash.sqldelight.db.SqlPreparedStatement

private class UpdateConsignmentCodAmountBind(
  private val codAmount: Double?,
  private val referenceNumber: String,
) : Function1<SqlPreparedStatement, Unit> {
  public override operator fun invoke(execute: SqlPreparedStatement) {
    execute.bindDouble(0, codAmount)
    execute.bindString(1, referenceNumber)
  }
}
