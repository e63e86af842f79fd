/*
 * Gives view models two event streams that a screen collects, one for view states and one for
 * errors, plus helpers that turn a flow of network responses into success or error callbacks.
 * postEvent and postError launch in viewModelScope, wait for a collector and then emit, so an
 * event posted before a screen subscribes is held until it does. resolve collects responses on the
 * IO dispatcher and routes each one, while resolveData only chooses which of its callbacks to pass
 * on.
 */
package io.garlafen.mobile_library_baseutils.common.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import io.garlafen.mobile_library_baseutils.common.error.ErrorEntity
import io.garlafen.mobile_library_baseutils.common.network.NetworkResponse
import io.garlafen.mobile_library_baseutils.common.util.generalErrorImplementation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

import retrofit2.Response

abstract class BaseViewModel : ViewModel() {

    /**
     * Both flows have no replay: an event waits until a screen collects (screens collect from
     * onResume, after they post their first event in onViewCreated).
     */
    val error = MutableSharedFlow<ErrorEntity>()
    val viewState = MutableSharedFlow<ViewState>()

    fun postEvent(event: ViewState, delayMillis: Long? = 0) {

        viewModelScope.launch {
            // A null delay is treated as zero, so the event is posted at once.
            delay(delayMillis ?: 0)
            // With no replay, an emit that has no collector returns at once and the event is lost,
            // so this suspends until at least one collector is subscribed.
            viewState.subscriptionCount.first { it > 0 }
            viewState.emit(event)
        }
    }

    fun postError(event: ErrorEntity, delayMillis: Long? = 0) {
        viewModelScope.launch {
            delay(delayMillis ?: 0)
            // This waits on the error flow's own collectors, which are counted apart from the view
            // state collectors.
            error.subscriptionCount.first { it > 0 }
            error.emit(event)
        }
    }

    // Unwraps each network response: a successful BaseResponse goes to onSuccess,
    // an unsuccessful one or a network failure goes to onError.
    fun <T> Flow<NetworkResponse>.resolve(
        onSuccess: (T) -> Unit = {},
        onError: (errorEntity: ErrorEntity) -> Unit = { postError(it) },
        success: ((T) -> Unit)? = null,
        failure: ((errorEntity: ErrorEntity) -> Unit)? = null,
    ) {
        // Callbacks run on the IO dispatcher, so any callback that touches views must switch
        // threads itself.
        viewModelScope.launch(Dispatchers.IO) {
            this@resolve.collectLatest { response ->
                when (response) {
                    is NetworkResponse.SUCCESS -> {
                        // This expects the result to be a retrofit Response whose body is a
                        // BaseResponse; any other shape fails the cast.
                        val baseResponse =
                            (response.result as Response<*>).body() as BaseResponse<*>
                        if (baseResponse.success) {
                            // The cast to T is unchecked, so a wrong T only fails where the
                            // callback uses the data.
                            @Suppress("UNCHECKED_CAST")
                            (success ?: onSuccess)(baseResponse.data as T)
                        } else {
                            (failure ?: onError)(ErrorEntity.BadRequest(baseResponse.message))
                        }
                    }
                    is NetworkResponse.FAILURE -> {
                        (failure ?: onError)(generalErrorImplementation.toErrorEntity(response.error))
                    }
                    is NetworkResponse.LOADING -> Unit
                }
            }
        }
    }

    /** The same unwrapping for a flow handed in, under the names the view models use. */
    @JvmName("resolveData")
    fun <T> resolve(
        data: Flow<NetworkResponse>,
        success: ((T?) -> Unit)? = null,
        error: ((errorEntity: ErrorEntity) -> Unit)? = null,
        onResponse: ((T?) -> Unit)? = null,
        onError: ((errorEntity: ErrorEntity) -> Unit)? = null,
        failure: ((errorEntity: ErrorEntity) -> Unit)? = null,
    ) {
        // The first non-null callback wins. On success, success is used before onResponse. On
        // error, the order is error, onError, failure and then a handler that posts to the error
        // flow. For example, with only failure given, every error reaches failure.
        data.resolve<T?>(
            onSuccess = { (success ?: onResponse)?.invoke(it) },
            onError = { (error ?: onError ?: failure ?: paymentStatusFailureHandler())(it) },
        )
    }

    /** Posts a failed request's error to the screen. */
    fun paymentStatusFailureHandler(): (ErrorEntity) -> Unit = { postError(it) }

    /**
     * The job is tied to viewModelScope, so it is cancelled when the view model is cleared.
     */
    fun launch(block: suspend CoroutineScope.() -> Unit): Job = viewModelScope.launch(block = block)

}
