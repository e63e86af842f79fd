/*
 * Binds the held query's data_type to index 0 of a prepared statement; this lambda sets no other
 * parameter.
 */
package io.garlafen.mobileapp.db

import app.cash.sqldelight.db.SqlPreparedStatement

internal class GetAllTaskIdsByTaskTypeQueryExecuteLambda(
  private val `query`: AppDatabaseQueries.GetAllTaskIdsByTaskTypeQuery,
) : Function1<SqlPreparedStatement, Unit> {
  public override fun invoke(statement: SqlPreparedStatement) {
    statement.bindString(0, query.data_type)
  }
}
