package io.garlafen.mobile_library_baseutils.common.network

import com.google.gson.Gson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.Response

/**
 * Runs one Retrofit call: emits SUCCESS with the Response when it is successful, else FAILURE with
 * the status code and the error body's message (or the exception's message when the call throws).
 */
fun <T> withDefaultFlow(call: suspend () -> Response<T>): Flow<NetworkResponse> = flow {
    val outcome = try {
        val response = call()
        if (response.isSuccessful) {
            NetworkResponse.SUCCESS(response)
        } else {
            val body = response.errorBody()?.string()
            val message = runCatching { Gson().fromJson(body, ErrorResponse::class.java)?.message }.getOrNull()
            NetworkResponse.FAILURE(NetworkError(ErrorResponse(response.code(), message ?: response.message())))
        }
    } catch (e: Exception) {
        NetworkResponse.FAILURE(NetworkError(ErrorResponse(0, e.message)))
    }
    emit(outcome)
}
