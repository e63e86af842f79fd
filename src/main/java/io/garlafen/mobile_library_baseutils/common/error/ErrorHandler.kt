package io.garlafen.mobile_library_baseutils.common.error

import io.garlafen.mobile_library_baseutils.common.network.NetworkError
import retrofit2.Response

/**
 * Turns a throwable, an HTTP error or a parsed error body into an ErrorEntity.
 */
interface ErrorHandler {
    suspend fun getError(throwable: Throwable): ErrorEntity
    suspend fun <T> getHttpErrors(errorResponse: Response<T>): ErrorEntity
    suspend fun toErrorEntity(errorResponse: NetworkError): ErrorEntity
}
