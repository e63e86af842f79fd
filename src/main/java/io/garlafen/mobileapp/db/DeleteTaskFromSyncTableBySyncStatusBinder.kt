/*
 * Binds two strings from construction in a fixed order: sync_status to index 0, then shoudl_retry
 * to index 1.
 */
package io.garlafen.mobileapp.db

import app.cash.sqldelight.db.SqlPreparedStatement

internal class DeleteTaskFromSyncTableBySyncStatusBinder(
  private val sync_status: String,
  private val shoudl_retry: String,
) : Function1<SqlPreparedStatement, Unit> {
  override fun invoke(statement: SqlPreparedStatement) {
        statement.bindString(0, sync_status)
        // Swapping these two calls would put each value in the other's placeholder.
        statement.bindString(1, shoudl_retry)
      }
}
