/*
 * Binds the held query's foreignTransctionId as a string at index 0, the only parameter this
 * lambda sets on the statement.
 */
package io.garlafen.mobileapp.db

import app.cash.sqldelight.db.SqlPreparedStatement

internal class GetMultiMediaWithForeignTransctionIdQueryExecuteLambda(
  private val `query`: AppDatabaseQueries.GetMultiMediaWithForeignTransctionIdQuery,
) : Function1<SqlPreparedStatement, Unit> {
  public override fun invoke(statement: SqlPreparedStatement) {
    statement.bindString(0, query.foreignTransctionId)
  }
}
