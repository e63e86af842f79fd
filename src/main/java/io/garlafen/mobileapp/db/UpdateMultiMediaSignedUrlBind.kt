/*
 * Binds optional signed URL paths to slot 0, then foreignTransctionId and the flow type to slots 1
 * and 2; null paths bind NULL.
 */
package io.garlafen.mobileapp.db

import app.cash.sqldelight.db.SqlPreparedStatement

private class UpdateMultiMediaSignedUrlBind(
  private val mediaSignedUrlPaths: String?,
  private val foreignTransctionId: String,
  private val flowType: String,
) : Function1<SqlPreparedStatement, Unit> {
  public override operator fun invoke(execute: SqlPreparedStatement) {
    execute.bindString(0, mediaSignedUrlPaths)
    execute.bindString(1, foreignTransctionId)
    execute.bindString(2, flowType)
  }
}
