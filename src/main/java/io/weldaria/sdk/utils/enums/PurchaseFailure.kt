package io.weldaria.sdk.utils.enums

/**
 * InvalidStatus holds a list of StatusCheckError, which may be empty or hold several.
 * PurchaseDeclined holds the whole TransactionData. The objects are singletons, and the data
 * classes compare by value.
 */
sealed class PurchaseFailure {
    /**
     * The purchase operation failed.
     */
    object GeneralFailure : PurchaseFailure()

    /**
     * The purchase operation failed due to an authentication error.
     */
    data class AuthenticationFailed(val message: String) : PurchaseFailure()

    /**
     * The purchase operation was rejected.
     */
    data class PurchaseRejected(val message: String) : PurchaseFailure()

    /**
     * Invalid Status.
     * This error indicates that the purchase operation failed due to an invalid transaction status.
     */
    data class InvalidStatus(val status: List<StatusCheckError>) : PurchaseFailure()

    /**
     * Purchase Declined.
     *
     * This error indicates that the purchase was declined.
     */
    data class PurchaseDeclined(val transactionData: TransactionData) : PurchaseFailure()
}
