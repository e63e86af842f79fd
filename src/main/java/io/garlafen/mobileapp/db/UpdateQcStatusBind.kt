package io.garlafen.mobileapp.db

import app.cash.sqldelight.db.SqlPreparedStatement

private class UpdateQcStatusBind(
  private val qcStatus: Boolean?,
  private val referenceNumbers: Collection<String>,
) : Function1<SqlPreparedStatement, Unit> {
  public override operator fun invoke(execute: SqlPreparedStatement) {
    // QC status goes to index 0, the reference numbers follow from index 1
    var indexedIndex = 0
    execute.bindBoolean(indexedIndex++, qcStatus)
    // One placeholder per reference number: three references fill indices 1 to 3; none if empty.
    referenceNumbers.forEach { execute.bindString(indexedIndex++, it) }
  }
}
