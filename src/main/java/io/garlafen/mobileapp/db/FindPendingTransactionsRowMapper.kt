/*
 * Builds a RiderAppTransacton from seven row values; its signature fits the callback that
 * FindPendingTransactionsMapper takes, because RiderAppTransacton is a subtype of Any?.
 */
package io.garlafen.mobileapp.db

internal object FindPendingTransactionsRowMapper : (
    transactionId: String,
    task_id: String?,
    awb: String?,
    last_attempt_time: Long?,
    foreignId_: String,
    payload: String?,
    transaction_status: String?,
) -> RiderAppTransacton {
    /**
     * The foreignId_ argument goes into the constructor's fifth slot, which matches cursor
     * position 4 in the paired mapper.
     */
    override fun invoke(
        transactionId: String,
        task_id: String?,
        awb: String?,
        last_attempt_time: Long?,
        foreignId_: String,
        payload: String?,
        transaction_status: String?,
    ): RiderAppTransacton = RiderAppTransacton(
        transactionId,
        task_id,
        awb,
        last_attempt_time,
        foreignId_,
        payload,
        transaction_status
    )
}
