/*
 * Represents a network call's outcome as exactly one of success with an untyped result, failure or
 * a loading flag.
 */
package com.garlafen.dtdc.riderapp.network

import com.garlafen.dtdc.riderapp.models.NetworkError

sealed class NetworkResponse {

    class SUCCESS(val result: Any?) : NetworkResponse()

    class FAILURE(val error: NetworkError) : NetworkResponse()

    class LOADING(val isLoading: Boolean) : NetworkResponse()

}
