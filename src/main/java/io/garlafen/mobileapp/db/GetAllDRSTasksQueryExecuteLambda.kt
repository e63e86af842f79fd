/*
 * Binds the held query's data_type as the only string parameter, at index 0, of the given prepared
 * statement.
 */
package io.garlafen.mobileapp.db

import app.cash.sqldelight.db.SqlPreparedStatement

internal class GetAllDRSTasksQueryExecuteLambda(
  private val `query`: AppDatabaseQueries.GetAllDRSTasksQuery,
) : Function1<SqlPreparedStatement, Unit> {
  public override fun invoke(statement: SqlPreparedStatement) {
    statement.bindString(0, query.data_type)
  }
}
