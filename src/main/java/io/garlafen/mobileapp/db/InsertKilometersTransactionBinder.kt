/*
 * Binds one kilometers transaction's six values into a prepared statement at indices 0 to 5, in
 * constructor order.
 */
package io.garlafen.mobileapp.db

import app.cash.sqldelight.db.SqlPreparedStatement

internal class InsertKilometersTransactionBinder(
    private val transactionId: String,
    private val timestamp: String,
    private val reading: String,
    private val type: String,
    private val localPhotoPath: String,
    private val imageNotTaken: Boolean?,
) : Function1<SqlPreparedStatement, Unit> {
  public override operator fun invoke(it: SqlPreparedStatement) {
    it.bindString(0, transactionId)
    it.bindString(1, timestamp)
    it.bindString(2, reading)
    it.bindString(3, type)
    it.bindString(4, localPhotoPath)
    // imageNotTaken is the only nullable value and is passed to bindBoolean as is.
    it.bindBoolean(5, imageNotTaken)
  }
}
