package io.weldaria.sdk.utils.enums

/**
 * No case here carries TransactionData. FailureMessage and AuthenticationFailed both hold only
 * text, so the two can be told apart only by type.
 */
sealed class ReconcileFailure {
    /**
     * The reconcile operation failed due to generic failure.
     */
    object GeneralFailure : ReconcileFailure()

    /**
     * Transaction failure message.
     */
    data class FailureMessage(val message: String) : ReconcileFailure()

    /**
     * Invalid Status.
     * This error indicates that the reconcile operation failed due to an invalid transaction status.
     */
    data class InvalidStatus(val status: List<StatusCheckError>) : ReconcileFailure()

    /**
     * The reconcile operation failed due to an authentication error.
     */
    data class AuthenticationFailed(val message: String) : ReconcileFailure()


    /**
     * The reconciliation failed. Invalid admin pin.
     */
    object InvalidAdminPin : ReconcileFailure()
}
