package com.garlafen.dtdc.riderapp.network

import com.garlafen.dtdc.riderapp.models.ErrorResponse
import com.garlafen.dtdc.riderapp.models.NetworkError
import com.garlafen.dtdc.riderapp.utils.ErrorUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.retryWhen
import retrofit2.Response
import java.io.IOException

private const val NO_NETWORK_MESSAGE = "Please check your internet connection"
private const val API_RETRY_COUNT = 3
private const val API_RETRY_DELAY_MS = 1000L

suspend fun FlowCollector<NetworkResponse>.emitLoading() = emit(NetworkResponse.LOADING(true))

@JvmName("emitLoadingTo")
suspend fun emitLoading(collector: FlowCollector<NetworkResponse>) = collector.emitLoading()

suspend fun FlowCollector<NetworkResponse>.emitLoadingComplete() = emit(NetworkResponse.LOADING(false))

@JvmName("emitLoadingCompleteTo")
suspend fun emitLoadingComplete(collector: FlowCollector<NetworkResponse>) = collector.emitLoadingComplete()

/** The call's SUCCESS or FAILURE; a 5xx answer throws (NetworkHandler.getResponse). */
suspend fun <T> getApiResponse(request: suspend () -> Response<T>): NetworkResponse =
    NetworkHandler.getResponse(request)

/** As getApiResponse, for a flow body that emits the outcome itself. */
suspend fun <T> getResponse(
    collector: FlowCollector<NetworkResponse>? = null,
    request: suspend () -> Response<T>
): NetworkResponse = getApiResponse(request)

suspend fun <T> FlowCollector<NetworkResponse>.emitResponse(request: suspend () -> Response<T>) =
    emit(getApiResponse(request))

/** A thrown call becomes a FAILURE: no network gives the message ErrorResponse knows, anything else its own message. */
fun exceptionToFailure(e: Throwable): NetworkResponse.FAILURE {
    if (e is Exception) ErrorUtil.reportException(e)
    val message = if (e is IOException) NO_NETWORK_MESSAGE else e.message
    return NetworkResponse.FAILURE(NetworkError(ErrorResponse(-1, message)))
}

/** Ends the flow with a FAILURE, and loading switched off, when it throws; nothing is retried. */
fun Flow<NetworkResponse>.noRetry(): Flow<NetworkResponse> = catch { e ->
    emit(exceptionToFailure(e))
    emitLoadingComplete()
}

@JvmName("noRetryOf")
fun noRetry(flow: Flow<NetworkResponse>): Flow<NetworkResponse> = flow.noRetry()

/** Runs the flow again after a network exception, up to three times, then ends as noRetry does. */
fun Flow<NetworkResponse>.retryApi(): Flow<NetworkResponse> = retryWhen { cause, attempt ->
    (cause is IOException && attempt < API_RETRY_COUNT).also { if (it) delay(API_RETRY_DELAY_MS * (attempt + 1)) }
}.noRetry()

/** Loading, the call's outcome, loading complete; on the IO dispatcher, with no retry. */
fun <T> withDefaultFlow(request: suspend () -> Response<T>): Flow<NetworkResponse> = flow {
    emitLoading()
    emitResponse(request)
    emitLoadingComplete()
}.noRetry().flowOn(Dispatchers.IO)
