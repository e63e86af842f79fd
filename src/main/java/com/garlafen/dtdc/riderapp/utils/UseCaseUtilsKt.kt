/*
 * Turns an unsuccessful Retrofit response into a failed UseCaseResult. The error body is parsed
 * first, then the status code picks the error type: 5xx codes give a GeneralError, and every other
 * code gives a NetworkError wrapping the parsed error.
 */
@file:JvmName("UseCaseUtilsKt")

package com.garlafen.dtdc.riderapp.utils

import com.garlafen.dtdc.riderapp.network.NetworkErrorHandler
import com.garlafen.dtdc.riderapp.usecase.ErrorData
import com.garlafen.dtdc.riderapp.usecase.UseCaseResult

import retrofit2.Response

fun <T> getUseCaseError(response: Response<*>): UseCaseResult<T> {
    val error = NetworkErrorHandler.parseError(response.code(), response.errorBody()?.string())
    // Server side failures (5xx) are reported as a general error
    return if (response.code() in 500..599) {
        // For example, a 503 with message "Down" gives "503 Down". A missing message appears as
        // the text "null".
        val errorMsg = "${response.code()} ${error.error?.message}"
        UseCaseResult.failure(ErrorData.GeneralError(errorMsg))
    } else {
        UseCaseResult.failure(ErrorData.NetworkError(error))
    }
}
