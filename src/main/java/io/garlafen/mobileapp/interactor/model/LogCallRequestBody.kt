/*
 * Holds a list of call logs, serialized under the JSON key call_logs.
 */
package io.garlafen.mobileapp.interactor.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LogCallRequestBody(
    @SerialName("call_logs") val callLogs: List<CallLog>
)
