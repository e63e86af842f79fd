/*
 * Sealed set of reversal failure outcomes, so a `when` over them can be exhaustive; GeneralFailure
 * carries no details.
 */
package io.weldaria.sdk.utils.enums

sealed class ReversalFailure {
    data class FailureMessage(val message: String) : ReversalFailure()
    data class AuthenticationFailed(val message: String) : ReversalFailure()
    data class InvalidStatus(val status: List<StatusCheckError>) : ReversalFailure()
    object GeneralFailure : ReversalFailure()
}
