/*
 * Outcome of one request: SUCCESS with its result, FAILURE with its NetworkError, or LOADING.
 */
package io.garlafen.mobile_library_baseutils.common.network

sealed class NetworkResponse {

    class SUCCESS(val result: Any?) : NetworkResponse()

    class FAILURE(val error: NetworkError) : NetworkResponse()

    class LOADING(val isLoading: Boolean) : NetworkResponse()
}
