/*
 * Sealed session failure outcomes shaped like the reversal ones: text messages, a list of status
 * check errors, or a detail-free GeneralFailure.
 */
package io.weldaria.sdk.utils.enums

sealed class SessionFailure {
    data class FailureMessage(val message: String) : SessionFailure()
    data class AuthenticationFailed(val message: String) : SessionFailure()
    data class InvalidStatus(val status: List<StatusCheckError>) : SessionFailure()
    object GeneralFailure : SessionFailure()
}
