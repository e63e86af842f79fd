package io.garlafen.mobile_library_baseutils.common.network

/**
 * A failed request: the parsed error body, or null when there was none.
 */
data class NetworkError(val error: ErrorResponse?)

data class ErrorResponse(val statusCode: Int = 0, val message: String?)
