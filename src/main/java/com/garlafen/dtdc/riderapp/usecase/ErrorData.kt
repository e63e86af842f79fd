/*
 * Lists the failure kinds a use case can report, each carrying a message, a network error model or
 * update details.
 */
package com.garlafen.dtdc.riderapp.usecase

sealed class ErrorData {
    data class NetworkError(val error: com.garlafen.dtdc.riderapp.models.NetworkError) : ErrorData()
    data class GeneralError(val error: String) : ErrorData()
    data class WrongTime(val error: String) : ErrorData()
    data class Unauthorised(val error: String) : ErrorData()
    /**
     * Carries update details instead of a message.
     */
    data class AppUpdate(
        val isForceUpdate: Boolean,
        val updateUrl: String,
        val allowS3Update: Boolean,
    ) : ErrorData()
}
