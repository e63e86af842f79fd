/*
 * Reads one eight-column cursor row in column order and hands the values to the supplied mapper,
 * so the caller picks the resulting type. Column 0 is asserted non-null, and column 4 is read as a
 * Long.
 */
package io.garlafen.mobileapp.db

import app.cash.sqldelight.db.SqlCursor

internal class PendingSyncCursorMapper(
  private val mapper: (
    String,
    String?,
    String?,
    String?,
    Long?,
    String?,
    String?,
    String?
  ) -> Any
) : Function1<SqlCursor, Any> {
  override fun invoke(cursor: SqlCursor): Any = mapper(
      cursor.getString(0)!!,
      cursor.getString(1),
      cursor.getString(2),
      cursor.getString(3),
      cursor.getLong(4),
      cursor.getString(5),
      cursor.getString(6),
      cursor.getString(7)
  )
}
