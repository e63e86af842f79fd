/*
 * Binds the sync status string at index 0 and should_retry at index 1, in that order, into the
 * prepared statement when invoked.
 */
package io.garlafen.mobileapp.db

import app.cash.sqldelight.db.SqlPreparedStatement

internal class GetSyncTasksCountBySyncStatusQueryBinder<out T : Any>(
    private val query: AppDatabaseQueries.GetSyncTasksCountBySyncStatusQuery<T>,
) : (SqlPreparedStatement) -> Unit {
  public override fun invoke(executeQuery: SqlPreparedStatement) {
    executeQuery.bindString(0, query.sync_status)
    executeQuery.bindString(1, query.should_retry)
  }
}
