/*
 * Binds the held query's type field as a string at index 0 of the prepared statement passed in.
 */
package io.garlafen.mobileapp.db

import app.cash.sqldelight.db.SqlPreparedStatement

internal class GetKMReadingTransactionByTypeQueryExecuteLambda(
  private val `query`: AppDatabaseQueries.GetKMReadingTransactionByTypeQuery,
) : Function1<SqlPreparedStatement, Unit> {
  public override fun invoke(statement: SqlPreparedStatement) {
    statement.bindString(0, query.type)
  }
}
