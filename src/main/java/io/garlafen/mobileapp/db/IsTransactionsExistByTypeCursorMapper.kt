/*
 * Pulls one row from the cursor by position and passes the seven values to the supplied mapper,
 * which decides the result type T.
 */
package io.garlafen.mobileapp.db

import app.cash.sqldelight.db.SqlCursor
import kotlin.jvm.functions.Function1

internal class IsTransactionsExistByTypeCursorMapper<out T : Any>(
  private val mapper: (
    transactionId: kotlin.String,
    column1: kotlin.String?,
    column2: kotlin.String?,
    column3: kotlin.Long?,
    foreignId: kotlin.String,
    column5: kotlin.String?,
    column6: kotlin.String?,
  ) -> T,
) : Function1<SqlCursor, T> {
  /**
   * A null at index 0 or 4 makes the !! throw; index 3 is read as a Long, and the others as
   * strings.
   */
  override operator fun invoke(cursor: SqlCursor): T = mapper(
    cursor.getString(0)!!,
    cursor.getString(1),
    cursor.getString(2),
    cursor.getLong(3),
    cursor.getString(4)!!,
    cursor.getString(5),
    cursor.getString(6)
  )
}
