package io.weldaria.sdk.utils.enums

/**
 * The same cases as PurchaseFailure plus InvalidAdminPin. Because the class is sealed, a when over
 * it needs a branch for each of the six cases or an else.
 */
sealed class RefundFailure {
    /**
     * The refund operation failed.
     */
    object GeneralFailure : RefundFailure()

    /**
     * The refund operation failed due to an authentication error.
     */
    data class AuthenticationFailed(val message: String) : RefundFailure()

    /**
     * The refund operation was rejected.
     */
    data class RefundRejected(val message: String) : RefundFailure()

    /**
     * Invalid Status.
     * This error indicates that the refund operation failed due to an invalid transaction status.
     */
    data class InvalidStatus(val status: List<StatusCheckError>) : RefundFailure()

    /**
     * The refund failed. Invalid admin pin.
     */
    object InvalidAdminPin : RefundFailure()

    /**
     * Refund Declined.
     *
     * This error indicates that the transaction was declined.
     */
    data class RefundDeclined(val transactionData: TransactionData) : RefundFailure()
}
