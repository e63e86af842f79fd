/*
 * Binds the held query's reference_number as the one string parameter, at index 0, of the prepared
 * statement it receives.
 */
package io.garlafen.mobileapp.db

import app.cash.sqldelight.db.SqlPreparedStatement

internal class GetConsignmentByReferenceNumberQueryExecuteLambda(
  private val `query`: AppDatabaseQueries.GetConsignmentByReferenceNumberQuery,
) : Function1<SqlPreparedStatement, Unit> {
  public override fun invoke(statement: SqlPreparedStatement) {
    statement.bindString(0, query.reference_number)
  }
}
