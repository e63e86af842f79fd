/*
 * Closed set of errors: singleton objects for fixed kinds and data classes that carry details, so
 * a when over it can be exhaustive and data-class cases compare by their fields.
 */
package io.garlafen.mobile_library_baseutils.common.error

/**
 * Errors a view model posts to its screen.
 */
sealed class ErrorEntity {
    object NetworkConnection : ErrorEntity()
    object NotFound : ErrorEntity()
    object AuthError : ErrorEntity()
    object UnSupportedMediaType : ErrorEntity()
    object JsonSyntaxException : ErrorEntity()
    object IllegalStateException : ErrorEntity()
    object MalFormedJson : ErrorEntity()
    object AndroidError : ErrorEntity()
    data class ServerError(val statusCode: Int? = null) : ErrorEntity()
    data class ServerErrorWithMessage(val message: String) : ErrorEntity()
    data class BadRequest(val error: String?) : ErrorEntity()
    data class ApiRateLimitExceeded(val message: String?) : ErrorEntity()
    data class ErrorUI(val message: String, val isBlocking: Boolean? = null) : ErrorEntity()
}
