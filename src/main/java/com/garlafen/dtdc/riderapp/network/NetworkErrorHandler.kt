/*
 * Builds a NetworkError from an HTTP error body, falling back to the status code and raw text.
 */
package com.garlafen.dtdc.riderapp.network

import com.google.gson.Gson
import com.garlafen.dtdc.riderapp.models.ErrorResponse
import com.garlafen.dtdc.riderapp.models.NetworkError
import com.garlafen.dtdc.riderapp.utils.ErrorUtil

object NetworkErrorHandler {

    val TAG = javaClass.simpleName

    fun parseError(statusCode: Int, error: String?): NetworkError {
        return try {
            // A null or empty body makes fromJson return null, so !! throws and the fallback runs.
            Gson().fromJson(error, NetworkError::class.java)!!
        } catch (e: Exception) {
            ErrorUtil.reportException(e)
            NetworkError(ErrorResponse(statusCode, error))
        }
    }
}
