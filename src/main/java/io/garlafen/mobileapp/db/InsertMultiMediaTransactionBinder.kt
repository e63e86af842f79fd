/*
 * Binds the nine values of one multimedia transaction into a prepared statement at indices 0 to 8,
 * in constructor order, with foreignTransctionId at index 2.
 */
package io.garlafen.mobileapp.db

import app.cash.sqldelight.db.SqlPreparedStatement

internal class InsertMultiMediaTransactionBinder(
    private val transactionId: String,
    private val timestamp: String,
    private val foreignTransctionId: String,
    private val mediaLocalPaths: String,
    private val mediaSignedUrlPaths: String,
    private val mediaType: String,
    private val mediaSource: String,
    private val mediaCount: Long?,
    private val flowType: String,
) : Function1<SqlPreparedStatement, Unit> {
  public override operator fun invoke(it: SqlPreparedStatement) {
    it.bindString(0, transactionId)
    it.bindString(1, timestamp)
    it.bindString(2, foreignTransctionId)
    it.bindString(3, mediaLocalPaths)
    it.bindString(4, mediaSignedUrlPaths)
    it.bindString(5, mediaType)
    it.bindString(6, mediaSource)
    // mediaCount is the only nullable value and the only Long, and a null is passed to bindLong
    // unchanged.
    it.bindLong(7, mediaCount)
    it.bindString(8, flowType)
  }
}
