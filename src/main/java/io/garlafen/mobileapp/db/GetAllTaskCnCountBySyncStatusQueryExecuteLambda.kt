/*
 * Binds sync_status and then should_retry, both as strings, to indexes 0 and 1 of the prepared
 * statement passed in.
 */
package io.garlafen.mobileapp.db

import app.cash.sqldelight.db.SqlPreparedStatement

internal class GetAllTaskCnCountBySyncStatusQueryExecuteLambda(
  private val `query`: AppDatabaseQueries.GetAllTaskCnCountBySyncStatusQuery,
) : Function1<SqlPreparedStatement, Unit> {
  public override fun invoke(statement: SqlPreparedStatement) {
    statement.bindString(0, query.sync_status)
    statement.bindString(1, query.should_retry)
  }
}
