/*
 * Reads column 0 as a nullable string and hands it to the given callback.
 */
package io.garlafen.mobileapp.db

import app.cash.sqldelight.db.SqlCursor

internal class GetAllConfigHashesMapper(
    private val mapper: (String?) -> Any?,
) : (SqlCursor) -> Any? {
    override fun invoke(cursor: SqlCursor): Any? = mapper(
        cursor.getString(0)
    )
}
