/*
 * Maps failures into ErrorEntity values for the ErrorHandler contract: thrown exceptions by type,
 * Retrofit responses by HTTP code, and NetworkError bodies by their embedded status code. The two
 * status mappings share the same table, so keep them in step when editing either one.
 */
package io.garlafen.mobile_library_baseutils.common.util

import android.util.MalformedJsonException
import com.google.gson.JsonSyntaxException
import io.garlafen.mobile_library_baseutils.common.error.ErrorEntity
import io.garlafen.mobile_library_baseutils.common.error.ErrorHandler
import io.garlafen.mobile_library_baseutils.common.network.NetworkError
import java.net.ConnectException
import java.net.UnknownHostException
import retrofit2.Response

class GeneralErrorImplementation: ErrorHandler {
    override suspend fun getError(throwable: Throwable): ErrorEntity {
        // Branches are checked top to bottom and the first type match wins; any unlisted
        // throwable, including other IO errors such as timeouts, becomes a ServerError built with
        // its default arguments.
        return when (throwable) {
            is JsonSyntaxException -> ErrorEntity.JsonSyntaxException
            is IllegalStateException -> ErrorEntity.IllegalStateException
            is ConnectException, is UnknownHostException -> ErrorEntity.NetworkConnection
            is MalformedJsonException -> ErrorEntity.MalFormedJson
            is SecurityException -> ErrorEntity.AndroidError
            else -> {
                ErrorEntity.ServerError()
            }
        }
    }

    override suspend fun <T> getHttpErrors(errorResponse: Response<T>): ErrorEntity {
        // Unlisted codes, such as 502, fall back to a ServerError carrying that code; only 400
        // keeps the response's status message.
        return when (errorResponse.code()) {
            404 -> ErrorEntity.NotFound
            401 -> ErrorEntity.AuthError
            500 -> ErrorEntity.ServerError(errorResponse.code())
            415 -> ErrorEntity.UnSupportedMediaType
            400 -> ErrorEntity.BadRequest(errorResponse.message())
            403 -> ErrorEntity.ApiRateLimitExceeded("Api Rate Limit Exceeded")
            else -> ErrorEntity.ServerError(errorResponse.code())
        }
    }

    override suspend fun toErrorEntity(errorResponse: NetworkError): ErrorEntity {
        // A missing error body is treated as status code 0
        val statusCode = errorResponse.error?.statusCode ?: 0
        // With no error body the code is 0, so an empty NetworkError yields ServerError(0).
        return when (statusCode) {
            404 -> ErrorEntity.NotFound
            401 -> ErrorEntity.AuthError
            500 -> ErrorEntity.ServerError(statusCode)
            415 -> ErrorEntity.UnSupportedMediaType
            400 -> ErrorEntity.BadRequest(errorResponse.error?.message)
            403 -> ErrorEntity.ApiRateLimitExceeded("Api Rate Limit Exceeded")
            else -> ErrorEntity.ServerError(statusCode)
        }
    }

}
