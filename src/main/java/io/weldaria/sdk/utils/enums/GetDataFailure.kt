/*
 * Failures when getting data: a plain message, an authentication message, a list of
 * StatusCheckError, or a general case.
 */
package io.weldaria.sdk.utils.enums

sealed class GetDataFailure {
    data class FailureMessage(val message: String) : GetDataFailure()
    data class AuthenticationFailed(val message: String) : GetDataFailure()
    data class InvalidStatus(val status: List<StatusCheckError>) : GetDataFailure()
    object GeneralFailure : GetDataFailure()
}
