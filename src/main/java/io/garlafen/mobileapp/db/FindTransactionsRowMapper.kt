/*
 * Builds a RiderAppTransacton from seven row values; its signature fits the callback that
 * FindTransactionsMapper takes, because RiderAppTransacton is a subtype of Any?.
 */
package io.garlafen.mobileapp.db

internal object FindTransactionsRowMapper : (
    transactionId: String,
    task_id: String?,
    awb: String?,
    last_attempt_time: Long?,
    foreignId_: String,
    payload: String?,
    transaction_status: String?,
) -> RiderAppTransacton {
    /**
     * Arguments are passed to the constructor positionally in their order here, so this order must
     * match the order the cursor mapper reads columns.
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
