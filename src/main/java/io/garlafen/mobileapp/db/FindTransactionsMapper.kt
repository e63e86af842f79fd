/*
 * Turns a seven-argument row callback into a function that reads one cursor row, taking columns 0
 * to 6 by position in that order.
 */
package io.garlafen.mobileapp.db

import app.cash.sqldelight.db.SqlCursor

internal class FindTransactionsMapper(
    private val mapper: (
        transactionId: String,
        task_id: String?,
        awb: String?,
        last_attempt_time: Long?,
        foreignId_: String,
        payload: String?,
        transaction_status: String?,
    ) -> Any?,
) : (SqlCursor) -> Any? {
    /**
     * Only positions 0 and 4 are asserted non-null, so a null there throws; the other five columns
     * go through to the callback as nullable values.
     */
    override fun invoke(cursor: SqlCursor): Any? = mapper(
        cursor.getString(0)!!,
        cursor.getString(1),
        cursor.getString(2),
        cursor.getLong(3),
        cursor.getString(4)!!,
        cursor.getString(5),
        cursor.getString(6)
    )
}
