/*
 * Sealed setup failure outcomes; AlreadyInstalled, NotInstalled and GeneralFailure carry no data,
 * while authentication and status failures carry details.
 */
package io.weldaria.sdk.utils.enums

sealed class SetupFailure {
    object AlreadyInstalled : SetupFailure()
    object NotInstalled : SetupFailure()
    data class AuthenticationFailed(val message: String) : SetupFailure()
    data class InvalidStatus(val status: List<StatusCheckError>) : SetupFailure()
    object GeneralFailure : SetupFailure()
}
