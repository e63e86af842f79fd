/*
 * Converts suspend network calls into UseCaseResult values. getResult wraps a request's value as a
 * success and sends any exception other than cancellation to extractError. extractError maps each
 * exception type to a failure, decoding a NetworkError body from Ktor client (4xx) and server
 * (5xx) errors and falling back to a snackbar GeneralError when decoding fails. executeCatching
 * guards a block that already returns a UseCaseResult.
 */
package com.garlafen.ondemand.core.framework.network

import com.garlafen.ondemand.core.framework.error.PlatformExceptions
import com.garlafen.ondemand.core.framework.exceptions.GeofenceException
import com.garlafen.ondemand.core.framework.logger.Logger
import com.garlafen.ondemand.core.framework.util.JsonHelper
import io.ktor.client.call.body
import io.ktor.client.call.NoTransformationFoundException
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.ServerResponseException
import kotlin.coroutines.cancellation.CancellationException

const val STATUS_CODE_NO_INTERNET = 701

suspend inline fun <reified T> getResult(request: suspend () -> T): UseCaseResult<T> {
    return try {
        val data = request()
        UseCaseResult.success(data)
    } catch (error: CancellationException) {
        // CancellationException is itself an Exception, so it must be caught and rethrown here,
        // ahead of the generic catch. Otherwise coroutine cancellation would become a failure
        // result instead of propagating.
        throw error
    } catch (error: Exception) {
        Logger.e("UseCaseResultError", "error -> $error")
        error.printStackTrace()
        extractError(error)
    }
}
suspend fun <T> executeCatching(run : suspend () -> UseCaseResult<T>): UseCaseResult<T> = try {
    run()
} catch (error : Exception) {
    // A null exception message falls back to this fixed snackbar text.
    UseCaseResult.failure(ErrorData.GeneralError(true, DisplayType.SnackBar(error.message
        ?: "Error processing request!")))
}

suspend fun <T> extractError(error: Exception): UseCaseResult<T> {
    println("extractError -> $error")
    // The first matching type wins. Unmatched exceptions take their snackbar text from
    // PlatformExceptions.getErrorMessage, then from the exception message, then from fixed text.
    when (error) {
        is GeofenceException -> return UseCaseResult.failure(ErrorData.GeofenceError(error.message
            ?: "Location is not in geofence"))
        is ClientRequestException -> {
            return try {
                // Decoding through the client's content negotiation can throw, e.g. when no
                // transformer matches the response; the fallback then decodes the raw text, and a
                // failure there becomes a snackbar failure.
                val data = error.response.call.body<NetworkError>().asErrorData()
                println("error data ==> $data")
                UseCaseResult.failure(data)
            } catch (ignore: Exception) {
                // Fall back to reading the raw body and decoding it manually
                try {
                    // JsonHelper.json is used here in place of the client's content negotiation,
                    // so only its configuration decides whether the raw text parses.
                    val data = JsonHelper.json.decodeFromString<NetworkError>(error.response.call.body<String>())
                    UseCaseResult.failure(data.asErrorData())
                } catch (e: Exception) {
                    UseCaseResult.failure(ErrorData.GeneralError(true, DisplayType.SnackBar(error.message)))
                }
            }
        }
        is ServerResponseException -> {
            return try {
                // Server errors get one decoding attempt, with no raw-text fallback like the one
                // in the client-error branch.
                val data = error.response.call.body<NetworkError>()
                UseCaseResult.failure(data.asErrorData())
            } catch (e: Exception) {
                UseCaseResult.failure(ErrorData.GeneralError(true, DisplayType.SnackBar(error.message)))
            }
        }
        is NoTransformationFoundException ->
            return UseCaseResult.failure(ErrorData.GeneralError(true,
            DisplayType.SnackBar(error.message ?: "something went wrong")))
        else ->
            return UseCaseResult.failure(ErrorData.GeneralError(true,
            DisplayType.SnackBar(
                PlatformExceptions.getErrorMessage(error) ?: error.message ?: "something went wrong")))
    }
}

/**
 * JvmName gives this extension its own JVM name, since it would otherwise share the JVM signature
 * of extractError(error) above.
 */
@JvmName("extractErrorOf")
suspend fun <T> Exception.extractError(): UseCaseResult<T> = extractError(this)
