/*
 * Binds sync_status at index 0 and should_retry at index 1 of the given statement, both as
 * strings, from the held query.
 */
package io.garlafen.mobileapp.db

import app.cash.sqldelight.db.SqlPreparedStatement

internal class GetAllTasksBySyncStatusQueryExecuteLambda(
  private val `query`: AppDatabaseQueries.GetAllTasksBySyncStatusQuery,
) : Function1<SqlPreparedStatement, Unit> {
  public override fun invoke(statement: SqlPreparedStatement) {
    statement.bindString(0, query.sync_status)
    statement.bindString(1, query.should_retry)
  }
}
